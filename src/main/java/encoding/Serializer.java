package encoding;

import java.io.IOException;

/**
 * Writes one value to an output.
 */
public interface Serializer {
    void serialize(Object value, Object target) throws IOException;
}
