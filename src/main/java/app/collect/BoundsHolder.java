/*
 * Holds a BoundsSource's dimensions, cast to Dimensions when constructed.
 */
package app.collect;

import core.BoundsSource;

public final class BoundsHolder {
  public final Dimensions bounds;

  public BoundsHolder(BoundsSource source) {
    this.bounds = (Dimensions) source.dimensions;
  }
}
