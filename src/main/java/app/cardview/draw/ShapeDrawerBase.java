package app.cardview.draw;

/**
 * Sets up how the card's shapes are drawn.
 */
public abstract class ShapeDrawerBase {
    public abstract void install();
}
