/*
 * Entry-set view backed by an array of entries and their owning map: iteration and copying go
 * through a list built from the array and count, while membership is checked against the map.
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableEntrySet extends AbstractEntrySet {
    public final transient Object[] array;
    public final transient SourceMap map;

    public ImmutableEntrySet(SourceMap map, Object[] entries, int size) {
        this.map = map;
        this.array = entries;
        this.count = size;
    }

    @Override
    public final Iterator iterator() {
        return toList().listIterator(0);
    }

    @Override
    public final int copyTo(Object[] destination) {
        return toList().copyTo(destination);
    }

    @Override
    public final SourceList toList() {
        return SourceList.of(this.array, this.count);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        // Only a Map.Entry whose value is non-null and equals the map's value for its key counts;
        // for example, an entry with a null value returns false even when its key is present.
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            Object k = e.getKey();
            Object v = e.getValue();
            if (v == null) {
                return false;
            } else {
                return v.equals(this.map.get(k));
            }
        } else {
            return false;
        }
    }

    public final transient int count;
}
