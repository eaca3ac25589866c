/*
 * Serializes ActionStateE values to a SerializerOutput through the shared INSTANCE, and registers
 * a two-level descriptor chain when the class initializes.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class ResultAdapterE implements Serializer {
  public static final ResultAdapterE INSTANCE = new ResultAdapterE();

  static {
    // The described FieldTagImpl(1) is wrapped once in an entry tagged 2 and described again
    // before registration.
    DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class,
        FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)));
  }

  public ResultAdapterE() {
  }

  @Override
  public final void serialize(Object value, Object target) throws IOException {
    ActionStateE state = (ActionStateE) value;
    SerializerOutput output = (SerializerOutput) target;
    throw null;
  }
}
