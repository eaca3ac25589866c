package app.collect;

import java.util.AbstractMap;

/**
 * A read-only map; the entry sets of this package look their values up through get.
 */
public abstract class SourceMap extends AbstractMap<Object, Object> {
}
