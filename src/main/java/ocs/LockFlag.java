package ocs;

/** What a lock screen blocks, as bits of one byte. */
public enum LockFlag {
    REBOOT(1),
    RECENT(1 << 1),
    BACK_HOME(1 << 2),
    BACK(1 << 3);

    private final byte bit;

    LockFlag(int bit) {
        this.bit = (byte) bit;
    }

    public byte byteValue() {
        return bit;
    }
}
