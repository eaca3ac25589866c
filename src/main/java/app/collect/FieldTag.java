package app.collect;

/**
 * The number under which an encoder writes a field.
 */
public interface FieldTag {
    int tag();
}
