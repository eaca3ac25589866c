/*
 * Serializes ActionStateC values to a SerializerOutput through the shared INSTANCE, and registers
 * a six-level descriptor chain, the deepest among these adapters, when the class initializes.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class ResultAdapterC implements Serializer {
  public static final ResultAdapterC INSTANCE = new ResultAdapterC();

  static {
    // Inside out: FieldTagImpl(1) is described, then each level wraps the previous description in
    // an entry tagged 2 through 6 and describes it again.
    DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class,
        FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
            FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
                FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
                    FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
                        FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)), 6)));
  }

  public ResultAdapterC() {
  }

  @Override
  public final void serialize(Object value, Object target) throws IOException {
    ActionStateC state = (ActionStateC) value;
    SerializerOutput output = (SerializerOutput) target;
    throw null;
  }
}
