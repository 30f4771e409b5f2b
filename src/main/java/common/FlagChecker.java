package common;

/** A remote-config flag is on when it reads Y or true. */
public final class FlagChecker {
    private FlagChecker() {
    }

    public static boolean isEnabled(String value) {
        return value != null && ("Y".equalsIgnoreCase(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }
}
