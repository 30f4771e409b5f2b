/*
 * Interns symbols in a chained hash table, so that equal text given either as a String or as a
 * char-array slice yields the same interned String. Both add paths hash the text, walk one bucket
 * chain and, on a miss, insert at the head of the chain. Before inserting, they grow the table
 * when count has reached the threshold, or else switch to multiplier hashing when the walk passed
 * too many non-matching entries. The contains methods use the same hashes without inserting.
 */
package unnamed;

public class SymbolTable {
    public static final int COLLISION_FACTOR = 40;
    public static final int DEFAULT_TABLE_SIZE = 101;
    public static final int HASH_MULTIPLIER = 31;
    /**
     * The length of hashMultipliers; positions are masked with 31 to stay inside it.
     */
    public static final int MULTIPLIER_TABLE_SIZE = 32;
    /**
     * bucketCount always equals buckets.length, because the constructor and rehash set both
     * together; hash % bucketCount picks the index.
     */
    public Entry[] buckets = null;
    public int bucketCount;
    /**
     * Checked against rehashThreshold before each insert.
     */
    public transient int count;
    /**
     * Stays null until the first collision-triggered rehash; while it is null, hashes equal
     * String.hashCode with the sign bit cleared.
     */
    public int[] hashMultipliers;
    public float loadFactor;
    /**
     * The length of a chain walk at which an insert re-seeds the hashing; a load factor of 0.75
     * gives (int)(0.75 * 40) = 30.
     */
    public final int maxCollisions;
    /**
     * (int)(size * loadFactor): 101 buckets at 0.75 give 75.
     */
    public int rehashThreshold;

    /**
     * Keeps the interned String and a private char copy, so that slice lookups compare chars
     * without building a String.
     */
    public static final class Entry {
        public final char[] chars;
        public Entry next;
        public final String symbol;

        public Entry(String symbol, Entry next) {
            this.symbol = symbol.intern();
            this.chars = new char[symbol.length()];
            symbol.getChars(0, this.chars.length, this.chars, 0);
            this.next = next;
        }

        public Entry(char[] buffer, int offset, int length, Entry next) {
            this.chars = new char[length];
            System.arraycopy(buffer, offset, this.chars, 0, length);
            this.symbol = new String(this.chars).intern();
            this.next = next;
        }
    }

    public SymbolTable() {
        this(DEFAULT_TABLE_SIZE, 0.75f);
    }

    /**
     * Growth wins over re-seeding; when both apply, only growTable runs. Either way the entries
     * move, so the caller's bucket is stale and must be recomputed.
     */
    private String insertString(String symbol, int bucket, int collisions) {
        if (this.count >= this.rehashThreshold) {
            growTable();
            bucket = hashString(symbol) % this.bucketCount;
        } else if (collisions >= this.maxCollisions) {
            randomizeHash();
            bucket = hashString(symbol) % this.bucketCount;
        }
        Entry entry = new Entry(symbol, this.buckets[bucket]);
        this.buckets[bucket] = entry;
        this.count++;
        return entry.symbol;
    }

    /**
     * Returns the already-interned instance on a match. On a miss, every chain entry walked counts
     * as a collision for insertString.
     */
    public String addSymbol(String symbol) {
        int bucket = hashString(symbol) % this.bucketCount;
        int collisions = 0;
        for (Entry entry = this.buckets[bucket]; entry != null; entry = entry.next) {
            if (!entry.symbol.equals(symbol)) {
                collisions++;
            } else {
                return entry.symbol;
            }
        }
        return insertString(symbol, bucket, collisions);
    }

    /**
     * Checks the length first, then each char; a break counts the entry as a collision. For
     * example, buffer "xabcx" with offset 1 and length 3 matches an entry for "abc" without
     * allocating a String.
     */
    public String addSymbolChars(char[] buffer, int offset, int length) {
        int bucket = hashChars(buffer, offset, length) % this.bucketCount;
        int collisions = 0;
        for (Entry entry = this.buckets[bucket]; entry != null; entry = entry.next) {
            if (length == entry.chars.length) {
                int index = 0;
                while (true) {
                    if (index >= length) {
                        return entry.symbol;
                    }
                    if (buffer[offset + index] != entry.chars[index]) {
                        break;
                    }
                    index++;
                }
            }
            collisions++;
        }
        return insertChars(buffer, offset, length, bucket, collisions);
    }

    /**
     * Uses the same hashing as addSymbol but only reads the table, comparing against each entry's
     * char copy.
     */
    public boolean containsSymbol(String symbol) {
        int bucket = hashString(symbol) % this.bucketCount;
        int length = symbol.length();
        Entry entry = this.buckets[bucket];
        while (true) {
            if (entry == null) {
                return false;
            }
            if (length == entry.chars.length) {
                int index = 0;
                while (index < length) {
                    if (symbol.charAt(index) != entry.chars[index]) {
                        break;
                    }
                    index++;
                }
                if (index >= length) {
                    return true;
                }
            }
            entry = entry.next;
        }
    }

    public boolean containsChars(char[] buffer, int offset, int length) {
        int bucket = hashChars(buffer, offset, length) % this.bucketCount;
        Entry entry = this.buckets[bucket];
        while (true) {
            if (entry == null) {
                return false;
            }
            if (length == entry.chars.length) {
                int index = 0;
                while (index < length) {
                    if (buffer[offset + index] != entry.chars[index]) {
                        break;
                    }
                    index++;
                }
                if (index >= length) {
                    return true;
                }
            }
            entry = entry.next;
        }
    }

    /**
     * Must agree with hashChars for the same text, or a symbol added one way would not be found
     * the other way.
     */
    public int hashString(String symbol) {
        if (this.hashMultipliers == null) {
            return symbol.hashCode() & Integer.MAX_VALUE;
        }
        return hashStringWithMultipliers(symbol);
    }

    /**
     * The loop computes the same polynomial as String.hashCode: for "ab", 97 * 31 + 98 = 3105.
     * Masking with Integer.MAX_VALUE keeps the modulo index non-negative.
     */
    public int hashChars(char[] buffer, int offset, int length) {
        if (this.hashMultipliers == null) {
            int hash = 0;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + buffer[offset + index];
            }
            return hash & 2147483647;
        }
        return hashCharsWithMultipliers(buffer, offset, length);
    }

    /**
     * Char i is weighted by multipliers[i & 31], so the 32 values repeat every 32 chars; the
     * char-array variant indexes the same way, so both paths agree.
     */
    public final int hashStringWithMultipliers(String symbol) {
        int length = symbol.length();
        int[] multipliers = this.hashMultipliers;
        int hash = 0;
        for (int index = 0; index < length; index++) {
            hash = (hash * multipliers[index & 31]) + symbol.charAt(index);
        }
        return hash & Integer.MAX_VALUE;
    }

    public final int hashCharsWithMultipliers(char[] buffer, int offset, int length) {
        int[] multipliers = this.hashMultipliers;
        int hash = 0;
        for (int index = 0; index < length; index++) {
            hash = (hash * multipliers[index & 31]) + buffer[offset + index];
        }
        return hash & Integer.MAX_VALUE;
    }

    /**
     * Installs the new array and threshold before moving entries, because the modulo uses newSize
     * and hashString reads the current multipliers. Entries are relinked, not copied, each at the
     * head of its new chain.
     */
    private void rehash(int newSize) {
        Entry[] oldBuckets = this.buckets;
        int oldLength = oldBuckets.length;
        Entry[] newBuckets = new Entry[newSize];
        this.rehashThreshold = (int) (((float) newSize) * this.loadFactor);
        this.buckets = newBuckets;
        this.bucketCount = newBuckets.length;
        for (int index = oldLength - 1; index >= 0; index--) {
            Entry next;
            for (Entry entry = oldBuckets[index]; entry != null; entry = next) {
                next = entry.next;
                int bucket = hashString(entry.symbol) % newSize;
                entry.next = newBuckets[bucket];
                newBuckets[bucket] = entry;
            }
        }
    }

    /**
     * Allocates the multiplier array once, refills it through MultiplierGenerator.fill, and then
     * rehashes at the same size. The fill must come first so that entries land where the new hash
     * will look.
     */
    public void randomizeHash() {
        if (this.hashMultipliers == null) {
            this.hashMultipliers = new int[32];
        }
        MultiplierGenerator.fill(this.hashMultipliers);
        rehash(this.buckets.length);
    }

    public SymbolTable(int initialCapacity) {
        this(initialCapacity, 0.75f);
    }

    /**
     * The new size is 2n + 1: 101 buckets become 203, with threshold (int)(203 * 0.75) = 152.
     */
    public void growTable() {
        rehash((this.buckets.length * 2) + 1);
    }

    /**
     * Mirrors insertString for char slices, recomputing the bucket with hashChars after any
     * rehash.
     */
    private String insertChars(char[] buffer, int offset, int length, int bucket, int collisions) {
        if (this.count >= this.rehashThreshold) {
            growTable();
            bucket = hashChars(buffer, offset, length) % this.bucketCount;
        } else if (collisions >= this.maxCollisions) {
            randomizeHash();
            bucket = hashChars(buffer, offset, length) % this.bucketCount;
        }
        Entry entry = new Entry(buffer, offset, length, this.buckets[bucket]);
        this.buckets[bucket] = entry;
        this.count++;
        return entry.symbol;
    }

    /**
     * A negative capacity, or a load factor that is zero, negative or NaN, throws. Capacity 0
     * becomes 1; its threshold is then (int)(1 * 0.75) = 0, so the first insert grows the table to
     * 3 buckets.
     */
    public SymbolTable(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException(new StringBuffer().append("Illegal Capacity: ").append(initialCapacity).toString());
        } else if (loadFactor <= 0.0f || Float.isNaN(loadFactor)) {
            throw new IllegalArgumentException(new StringBuffer().append("Illegal Load: ").append(loadFactor).toString());
        } else {
            if (initialCapacity == 0) {
                initialCapacity = 1;
            }
            this.loadFactor = loadFactor;
            this.bucketCount = initialCapacity;
            this.buckets = new Entry[initialCapacity];
            this.rehashThreshold = (int) (((float) initialCapacity) * loadFactor);
            this.maxCollisions = (int) (loadFactor * 40.0f);
            this.count = 0;
        }
    }
}
