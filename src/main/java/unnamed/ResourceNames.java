/*
 * Turns a class or package plus a resource name into a dotted name or a slash path; class methods
 * delegate via getPackage(), and null arguments throw NullPointerException naming them.
 */
package unnamed;

import com.google.common.base.Preconditions;

public class ResourceNames {

    public static String getClassResourceName( Class<?> context, String resourceName ) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(resourceName, "resourceName");
        return getPackageResourceName(context.getPackage(), resourceName);
    }

    public static String getPackageResourceName( Package context, String resourceName ) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(resourceName, "resourceName");
        return context.getName() + "." + resourceName;
    }

    public static String getClassResourcePath( Class<?> context, String resourceName ) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(resourceName, "resourceName");
        return getPackageResourcePath(context.getPackage(), resourceName);
    }

    public static String getPackageResourcePath( Package context, String resourceName ) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(resourceName, "resourceName");
        // For package org.demo and data.txt this gives org/demo/data.txt, with no leading slash,
        // as ClassLoader.getResource expects.
        return context.getName().replace('.','/') + "/" + resourceName;
    }
}
