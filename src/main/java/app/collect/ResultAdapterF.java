/*
 * Serializes ActionStateF values to a SerializerOutput through the shared INSTANCE; class
 * initialization registers a three-level descriptor chain with DescriptorRegistry.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class ResultAdapterF implements Serializer {
  public static final ResultAdapterF INSTANCE = new ResultAdapterF();

  static {
    // Inside out: FieldTagImpl(1) is described, then wrapped in entries tagged 2 and 3, with each
    // wrapper described again.
    DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class,
        FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
            FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)), 3)));
  }

  public ResultAdapterF() {
  }

  @Override
  public final void serialize(Object value, Object target) throws IOException {
    ActionStateF state = (ActionStateF) value;
    SerializerOutput output = (SerializerOutput) target;
    throw null;
  }
}
