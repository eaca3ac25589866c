/*
 * Serializes EmptyStubTwo values to a SerializerOutput through the shared INSTANCE; class
 * initialization registers a three-level descriptor chain with DescriptorRegistry.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class ResultAdapterJ implements Serializer {
  public static final ResultAdapterJ INSTANCE = new ResultAdapterJ();

  static {
    // FieldTagImpl(1) is described innermost, then wrapped in entries tagged 2 and 3, each
    // described in turn.
    DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class,
        FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
            FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)), 3)));
  }

  public ResultAdapterJ() {
  }

  @Override
  public final void serialize(Object value, Object target) throws IOException {
    EmptyStubTwo state = (EmptyStubTwo) value;
    SerializerOutput output = (SerializerOutput) target;
    throw null;
  }
}
