/*
 * Declares one permission name as a string constant inside the nested class permission.
 */
package com.obnevan;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.obnevan.permission.C2D_MESSAGE";
    }

}
