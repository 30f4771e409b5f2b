package unnamed;

public final class BuildConfig
{
  public final static String APPLICATION_ID = "com.example.app";
  public final static String BUILD_TYPE = "release";
  public final static boolean DEBUG = false;

  public static final String SERVER_URL = "https://app.example";
  public static final String API_URL = "https://api.example";

  public final static boolean LOG_ENABLED = false;

  public static final String FLAVOR = "V100";
  public static final String SUFFIX = "";
  public static final String VERSION_NAME = "2.3.3";
}
