/*
 * Holds task entries in two SparseArrays keyed by request id, one for pending entries and one for
 * ready entries. Lookups by id scan in ascending request-id order and act on the first entry whose
 * id matches, with a null id matching any entry. Each map is guarded by locking on the map itself.
 * acquire only marks a pending entry claimed without removing it, so later acquire calls skip it
 * while takePending and takePendingMatch can still return it.
 */
package unnamed;

import android.util.SparseArray;

public class TaskQueue {
    public final SparseArray<TaskEntry> readyEntries = new SparseArray();
    public final SparseArray<TaskEntry> pendingEntries = new SparseArray();

    public boolean closed = false;

    /**
     * Id of the entry most recently passed to addPending; removals and close leave it unchanged.
     */
    public String lastId = null;

    /**
     * Removes and returns the pending entry stored under reqId, or null if there is none.
     */
    public TaskEntry takePending(int reqId) {
        TaskEntry entry;
        synchronized (pendingEntries) {
            entry = pendingEntries.get(reqId);
            pendingEntries.remove(reqId);
        }
        return entry;
    }

    /**
     * Returns the first unclaimed pending entry whose id matches, marking it claimed but leaving
     * it in the map. A non-null callback replaces the entry's callback; a null one keeps the
     * existing callback. E.g. with unclaimed entries at request ids 2 and 5, both with id "a",
     * acquire("a", cb) returns the one at 2 and the next call returns the one at 5.
     */
    public TaskEntry acquire(String id, TaskCallback callback) {
        synchronized (pendingEntries) {
            for (int i = 0; i < pendingEntries.size(); i++) {
                TaskEntry entry = pendingEntries.valueAt(i);
                if (entry == null) continue;

                if (entry.claimed) {
                    continue;
                }
                if (id == null || id.equals(entry.getId())) {
                    entry.claimed = true;
                    if (callback != null) {
                        entry.callback = callback;
                    }
                    return entry;
                }
            }
            return null;
        }
    }

    /**
     * Matches claimed entries too; for a non-null id the result is that same id whenever a match
     * exists, so it works as a presence test.
     */
    public String findPendingId(String id) {
        TaskEntry entry;
        if (pendingEntries.size() == 0)  return null;

        synchronized (pendingEntries) {
            for (int i = 0; i < pendingEntries.size(); i++) {
                entry = pendingEntries.valueAt(i);
                if (entry == null) continue;

                if (id == null || id.equals(entry.getId())) {
                    return entry.getId();
                }
            }
            return null;
        }
    }

    public void addPending(TaskEntry entry) {
        synchronized (pendingEntries) {
            // An entry with a request id already present replaces the earlier entry under that
            // key.
            pendingEntries.put(entry.getRequestId(), entry);
            lastId = entry.getId();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public String findReadyId(String id) {
        TaskEntry entry;
        if (readyEntries.size() == 0)  return null;

        synchronized (readyEntries) {
            for (int i = 0; i < readyEntries.size(); i++) {
                entry = readyEntries.valueAt(i);
                if (entry == null) continue;

                if (id == null || id.equals(entry.getId())) {
                    return entry.getId();
                }
            }
            return null;
        }
    }

    /**
     * Sets the flag first, then empties each map under its own lock, one map at a time.
     */
    public void close() {
        this.closed = true;
        synchronized (pendingEntries) {
            pendingEntries.clear();
        }
        synchronized (readyEntries) {
            readyEntries.clear();
        }
    }

    public void addReady(TaskEntry entry) {
        synchronized (readyEntries) {
            readyEntries.put(entry.getRequestId(), entry);
        }
    }

    /**
     * Removes and returns the first ready entry matching id, or the entry with the lowest request
     * id when id is null.
     */
    public TaskEntry takeReady(String id) {
        synchronized (readyEntries) {
            for (int i = 0; i < readyEntries.size(); i++) {
                TaskEntry entry = readyEntries.valueAt(i);
                if (entry == null) continue;

                if (id == null || id.equals(entry.getId())) {
                    // Returning right after the removal keeps the loop from continuing over
                    // shifted indices.
                    readyEntries.remove(entry.getRequestId());
                    return entry;
                }
            }
            return null;
        }
    }

    /**
     * Removes whatever entry currently occupies this entry's request id, whether or not it is the
     * same object.
     */
    public void removePending(TaskEntry entry) {
        synchronized (pendingEntries) {
            pendingEntries.remove(entry.getRequestId());
        }
    }

    /**
     * Like acquire, but this removes the match and ignores the claimed flag, so a claimed entry
     * can still be taken here.
     */
    public TaskEntry takePendingMatch(String id) {
        TaskEntry entry;
        synchronized (pendingEntries) {
            for (int i = 0; i < pendingEntries.size(); i++) {
                entry = pendingEntries.valueAt(i);
                if (entry != null) {
                    if (id == null || id.equals(entry.getId())) {
                        pendingEntries.remove(entry.getRequestId());
                        return entry;
                    }
                }
            }

            return null;
        }
    }
}
