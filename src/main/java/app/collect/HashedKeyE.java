/*
 * Declares a final class that overrides both equals and hashCode from Object.
 */
package app.collect;

import androidx.annotation.Nullable;

public final class HashedKeyE {
  @Override
  public final boolean equals(@Nullable Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
