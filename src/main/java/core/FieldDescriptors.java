package core;

import java.util.Collections;
import java.util.Map;

/**
 * Builds the field descriptors that the encoders of app.collect register.
 */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    /**
     * A descriptor whose only property is value, kept under its annotation type.
     */
    public static Map<Class<?>, Object> describe(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }
}
