/*
 * Small int helpers that reject zero by throwing NullPointerException through throw null, plus a
 * prefix copy of a fixed table holding 1 to 10.
 */
package app.util;

public final class IntArrays {
    public static final int[] DEFAULT_IDS = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static final boolean isEqual(int value, int other) {
        // Zero is not a valid value
        if (value == 0) {
            throw null;
        }
        return value == other;
    }

    public static final int[] copyOf(int length) {
        int[] ids = new int[length];
        // length must be from 0 to 10, and other values throw; for example, copyOf(3) returns {1,
        // 2, 3}.
        System.arraycopy(DEFAULT_IDS, 0, ids, 0, length);
        return ids;
    }

    public static final int checkedDecrement(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
