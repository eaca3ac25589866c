/*
 * Checks that an index lies in [0, size) and returns it unchanged, so the check can wrap the index
 * where it is used.
 */
package base;

public final class IndexCheck {
    private IndexCheck() {
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size; returns index.
     */
    public static int checkIndex(int index, int size) {
        // A size of 0 or less rejects every index, e.g. checkIndex(0, 0) throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }
}
