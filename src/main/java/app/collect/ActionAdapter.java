/*
 * Serializes ActionStateA values into a SerializerOutput through the shared INSTANCE, and on class
 * initialization registers a four-level descriptor chain with DescriptorRegistry.
 */
package app.collect;

import core.FieldDescriptors;

import util.DescriptorRegistry;

import androidx.core.graphics.FieldTagEntry;

import java.io.IOException;

import encoding.Serializer;
import encoding.SerializerOutput;

public final class ActionAdapter implements Serializer {
  public static final ActionAdapter INSTANCE = new ActionAdapter();

  static {
    // Built inside out: FieldTagImpl(1) is described, wrapped as an entry tagged 2, described
    // again, then wrapped and described for tags 3 and 4.
    DescriptorRegistry.register(FieldDescriptors.describe(FieldTag.class,
        FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
            FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class,
                FieldTagEntry.of(FieldDescriptors.describe(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)));
  }

  public ActionAdapter() {
  }

  @Override
  public final void serialize(Object value, Object target) throws IOException {
    ActionStateA state = (ActionStateA) value;
    SerializerOutput output = (SerializerOutput) target;
    throw null;
  }
}
