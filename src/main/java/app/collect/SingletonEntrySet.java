/*
 * Entry-set view for a one-entry map: iteration and copying delegate to the given entry list,
 * while membership is answered by the map.
 */
package app.collect;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class SingletonEntrySet extends AbstractEntrySet {
    public final transient SourceList list;
    public final transient SourceMap map;

    public SingletonEntrySet(SourceMap map, ArrayBackedList entries) {
        this.map = map;
        this.list = entries;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyTo(Object[] destination) {
        return this.list.copyTo(destination);
    }

    @Override
    public final int size() {
        // the backing map always holds exactly one entry
        return 1;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        // The argument is used as a key, so any object the map maps to a non-null value counts as
        // contained.
        return this.map.get(o) != null;
    }
}
