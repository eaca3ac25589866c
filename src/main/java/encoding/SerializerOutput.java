package encoding;

/**
 * Where a Serializer writes its fields.
 */
public interface SerializerOutput {
}
