package app.collect;

import java.util.AbstractSet;

/**
 * A read-only set of map entries that can hand its entries out as a list or copy them into an
 * array.
 */
public abstract class AbstractEntrySet extends AbstractSet<Object> {
    public abstract int copyTo(Object[] destination);

    /**
     * The entries in iteration order.
     */
    public SourceList toList() {
        Object[] entries = new Object[size()];
        int count = copyTo(entries);
        return SourceList.of(entries, count);
    }
}
