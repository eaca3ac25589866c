package androidx.core.graphics;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Puts a descriptor under the next field tag, so that tags nest from the innermost outwards.
 */
public final class FieldTagEntry {
    private FieldTagEntry() {
    }

    public static Map.Entry<Integer, Object> of(Object inner, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, inner);
    }
}
