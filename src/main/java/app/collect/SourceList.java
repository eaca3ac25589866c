package app.collect;

import java.util.AbstractList;

/**
 * A read-only list that can copy its elements into an array.
 */
public abstract class SourceList extends AbstractList<Object> {
    /**
     * Copies the elements into destination from index 0 and returns how many were copied.
     */
    public int copyTo(Object[] destination) {
        int size = size();
        for (int i = 0; i < size; i++) {
            destination[i] = get(i);
        }
        return size;
    }

    /**
     * The first size slots of array, seen as a list without copying.
     */
    public static SourceList of(final Object[] array, final int size) {
        return new SourceList() {
            @Override
            public Object get(int index) {
                if (index < 0 || index >= size) {
                    throw new IndexOutOfBoundsException("index " + index + ", size " + size);
                }
                return array[index];
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
