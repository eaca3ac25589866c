/*
 * Immutable, non-null encoding name that is compared and hashed by its string alone.
 */
package app.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.StringConcat;

import java.util.Objects;

public final class EncodingName {
    public final String name;

    public EncodingName(@NonNull String name) {
        // Rejecting null here lets equals and hashCode use name without checks.
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodingName)) {
            return false;
        }

        return this.name.equals(((EncodingName) o).name);
    }

    @NonNull
    public String toString() {
        return StringConcat.build(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
    public int hashCode() {
        // XOR with 1000003 only mixes the name's hash; for the name "a", 97 ^ 1000003 gives
        // 999970.
        return this.name.hashCode() ^ 1000003;
    }
}
