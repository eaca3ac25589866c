package core;

/**
 * Collects the dimensions that BoundsHolder keeps; unset, it is null.
 */
public final class BoundsSource {
    public Object dimensions;
}
