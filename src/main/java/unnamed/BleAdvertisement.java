/*
 * Splits a raw BLE advertisement byte array into its records at construction time, keeping both
 * the bytes and the parsed list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BleAdvertisement {
    public static final String TAG = "BleAdvertisement";

    public byte[] data;
    public List<BleAdRecord> records;

    public List<BleAdRecord> getRecords() {
        return records;
    }

    public BleAdvertisement(byte[] data) {
        this.data = data;
        records = parseRecords();
    }

    public final List<BleAdRecord> parseRecords() {
        List<BleAdRecord> records = new ArrayList<BleAdRecord>();
        int ptr = 0;
        BleAdRecord record;

        // The first parse runs even when data is empty; the loop ends at the first null record or
        // once ptr reaches data.length.
        do {
            record = BleAdRecord.parse(data, ptr);
            if (record != null) {
                // Skips the record by its reported length plus one, e.g. a length of 3 moves ptr
                // from 0 to 4.
                ptr += record.getLength() + 1;
                records.add(record);
            }
        } while (record != null && ptr < data.length);
        return records;
    }
}
