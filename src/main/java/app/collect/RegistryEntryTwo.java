/*
 * Exposes one shared Serializer instance for PayloadTwo values. When the class is first
 * initialised, it registers one nested FieldTag descriptor with DescriptorRegistry, built seven
 * levels deep.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class RegistryEntryTwo implements Serializer {
    public static final RegistryEntryTwo INSTANCE = new RegistryEntryTwo();

    static {
        // FieldTagImpl(1) is described first. Each of the six outer levels wraps the previous
        // result with FieldTagEntry.of and the next number, from 2 up to 7, and describes it
        // again, so the outermost level carries 7.
        DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void serialize(Object value, Object output) throws IOException {
        PayloadTwo payloadTwo = (PayloadTwo) value;
        SerializerOutput serializerOutput = (SerializerOutput) output;
        throw null;
    }
}
