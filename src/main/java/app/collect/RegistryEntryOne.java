/*
 * Exposes one shared Serializer instance for PayloadOne values. When the class is first
 * initialised, it registers one nested FieldTag descriptor with DescriptorRegistry.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class RegistryEntryOne implements Serializer {
    public static final RegistryEntryOne INSTANCE = new RegistryEntryOne();

    static {
        // The innermost call describes FieldTagImpl(1). Each outer level wraps the previous result
        // with FieldTagEntry.of and the next number, 2 and then 3, and describes it again.
        DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void serialize(Object value, Object output) throws IOException {
        PayloadOne payloadOne = (PayloadOne) value;
        SerializerOutput serializerOutput = (SerializerOutput) output;
        throw null;
    }
}
