/*
 * A read-only list view over an array whose elements are interleaved with other slots, reporting a
 * fixed length rather than the array's length.
 */
package app.collect;

import base.IndexCheck;

import java.util.Objects;

public final class ArrayBackedList extends SourceList {
    public final transient Object[] array;
    public final transient int length;
    public final transient int offset;

    public ArrayBackedList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IndexCheck.checkIndex(index, this.length);
        // elements sit in every second slot, starting at offset
        Object value = this.array[index + index + this.offset];
        Objects.requireNonNull(value);
        return value;
    }
}
