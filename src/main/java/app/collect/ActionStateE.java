package app.collect;

/**
 * The value one of the encoders of this package writes; no fields or methods.
 */
public final class ActionStateE {
}
