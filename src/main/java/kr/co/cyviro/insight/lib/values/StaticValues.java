package kr.co.cyviro.insight.lib.values;

public class StaticValues {
    /** BSConfig key of the install date (yyyyMMdd). */
    public static final String PREF_INSTALL_DATE = "installDate";
}
