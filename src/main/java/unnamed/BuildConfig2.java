/*
 * Build constants for a release, non-debug library build, with version code 12 and empty flavor
 * and version name.
 */
package unnamed;

public final class BuildConfig2 {
  public static final String LIBRARY_PACKAGE_NAME =
      "com.sothree.slidinguppanel.library";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "";
}
