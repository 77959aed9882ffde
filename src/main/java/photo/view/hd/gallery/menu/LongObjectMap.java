/*
 * Maps long keys to objects using two parallel arrays kept sorted by key and searched by binary
 * search. A deletion only marks its slot with a shared tombstone and sets a garbage flag. compact
 * later squeezes those slots out; it runs before each index-based read (size, keyAt, valueAt) and
 * when a full array needs room. Capacities come from ArraySizes, and append is a fast path for
 * keys larger than any present.
 */
package photo.view.hd.gallery.menu;

final public class LongObjectMap<E> {
    /**
     * Only the first mSize entries are live and in ascending key order; slots past mSize may keep
     * stale data.
     */
    private long mKeys[];
    private Object mValues[];
    private int mSize;

    /**
     * Shared marker for deleted values, compared by identity, so a null value is still a real
     * entry.
     */
    private static final Object TOMBSTONE = new Object();
    private boolean mGarbage = false;

    public LongObjectMap(int initialCapacity) {
        initialCapacity = ArraySizes.idealArraySize(initialCapacity);
        mKeys = new long[initialCapacity];
        mValues = new Object[initialCapacity];
        this.mSize = 0;
    }

    public LongObjectMap() {
        this(10);
    }

    public E get(long key) {
        return get(key, null);
    }

    /**
     * A tombstoned key is reported as missing, the same as a key never added.
     */
    public E get(long key, E valueIfKeyNotFound) {
        int i = binarySearch(mKeys, 0, mSize, key);
        if (i < 0 || mValues[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            @SuppressWarnings("unchecked")
            E value = (E) mValues[i];
            return value;
        }
    }

    /**
     * A missing or already deleted key leaves everything untouched. Otherwise the slot stays in
     * place until the next compaction.
     */
    public void delete(long key) {
        int i = binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            if (mValues[i] != TOMBSTONE) {
                mValues[i] = TOMBSTONE;
                mGarbage = true;
            }
        }
    }

    public void remove(long key) {
        delete(key);
    }

    /**
     * Moves live entries left in order, so keys stay sorted; for example, keys 1,3,5 with 3
     * deleted end as 1,5 with size 2.
     */
    private void compact() {
        int n = mSize;
        long[] keys = mKeys;
        Object[] values = mValues;

        int o = 0;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != TOMBSTONE) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                }
                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    public void put(long key, E value) {
        int i = binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;
            // If the insertion point holds a tombstone, the key fits there without breaking the
            // order, so the slot is reused with no shift.
            if (i < mSize && mValues[i] == TOMBSTONE) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }
            // Compacting only when the arrays are full may free a slot and avoid growing them.
            if (mGarbage && mSize >= mKeys.length) {
                compact();
                // Search again because indices may have changed.
                i = ~binarySearch(mKeys, 0, mSize, key);
            }

            if (mSize >= mKeys.length) {
                // Grows to the next ideal size; a full array of 13 grows to 29 (56 bytes needed
                // rounds up to 116).
                int n = ArraySizes.idealArraySize(mSize + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                mKeys = nkeys;
                mValues = nvalues;
            }
            // Shifts the tail right by one to open slot i.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Compacts first so the count excludes deleted entries.
     */
    public int size() {
        if (mGarbage) {
            compact();
        }
        return mSize;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns the key
     * from the <code>index</code>th key-value mapping that this map
     * stores.
     *
     * <p>
     * The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.
     * </p>
     */
    public long keyAt(int index) {
        // Indices count only live entries, so tombstones are squeezed out before the lookup.
        if (mGarbage) {
            compact();
        }
        return mKeys[index];
    }

    public E valueAt(int index) {
        if (mGarbage) {
            compact();
        }

        @SuppressWarnings("unchecked")
        E value = (E) mValues[index];
        return value;
    }

    /**
     * Drops the value references in the live range; keys are left in place but now lie beyond the
     * new size.
     */
    public void clear() {
        int n = mSize;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }

    /**
     * A key not above the last one goes through put to keep the order. A larger key goes straight
     * to the end with no search.
     */
    public void append(long key, E value) {
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            put(key, value);
            return;
        }
        if (mGarbage && mSize >= mKeys.length) {
            compact();
        }

        if (mSize >= mKeys.length) {
            int n = ArraySizes.idealArraySize(mSize + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
            mKeys = nkeys;
            mValues = nvalues;
        }
        mKeys[mSize] = key;
        mValues[mSize] = value;
        mSize++;
    }

    /**
     * Returns the index of key, or the bitwise complement of where it would be inserted. Example:
     * in 2,5,9, searching for 6 narrows to high 2, finds 9 there and returns ~2 = -3.
     */
    private static int binarySearch(long[] a, int start, int len, long key) {
        int high = start + len, low = start - 1, guess;
        while (high - low > 1) {
            guess = (high + low) / 2;

            if (a[guess] < key)
                low = guess;
            else
                high = guess;
        }
        if (high == start + len)
            high = ~(start + len);
        else if (a[high] != key)
            high = ~high;
        return high;
    }

    public static final class ArraySizes {
        private static Object[] EMPTY_ARRAY = new Object[0];

        private static Object[] POOL = new Object[0x49];

        /**
         * Returns the smallest 2^i − 12 (i from 4 to 31) that is at least need, or need itself if
         * none is; need 40 gives 52.
         */
        public static int idealByteArraySize(final int need) {
            for (int i = 4; i < 32; i++) {
                if (need <= (1 << i) - 12) {
                    return (1 << i) - 12;
                }
            }
            return need;
        }

        /**
         * Works in 4-byte units, so the default 10 becomes 52/4 = 13 slots.
         */
        public static int idealArraySize(int requestedSize) {
            return idealByteArraySize(requestedSize * 4) / 4;
        }
    }

}
