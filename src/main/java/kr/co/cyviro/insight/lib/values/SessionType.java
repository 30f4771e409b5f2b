package kr.co.cyviro.insight.lib.values;

/** The kinds of payload the insight server takes, named by their JSON key. */
public enum SessionType {
    TYPE_SESSION("session");

    private final String key;

    SessionType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
