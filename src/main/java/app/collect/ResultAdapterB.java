/*
 * Serializes ActionStateN values to a SerializerOutput through the shared INSTANCE; class
 * initialization registers a single descriptor built from FieldTagImpl(1), with no FieldTagEntry
 * wrapping.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class ResultAdapterB implements Serializer {
  public static final ResultAdapterB INSTANCE = new ResultAdapterB();

  static {
    // Runs once per class load, after INSTANCE has already been created.
    DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)));
  }

  public ResultAdapterB() {
  }

  @Override
  public final void serialize(Object value, Object target) throws IOException {
    ActionStateN state = (ActionStateN) value;
    SerializerOutput output = (SerializerOutput) target;
    throw null;
  }
}
