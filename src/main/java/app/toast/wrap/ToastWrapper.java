package app.toast.wrap;

/**
 * A toast placement: gravity and vertical offset, over the style it replaces.
 */
public final class ToastWrapper {
    public final ToastWrapper base;
    public final int gravity;
    public final int yOffset;

    public ToastWrapper(ToastWrapper base, int gravity, int yOffset) {
        this.base = base;
        this.gravity = gravity;
        this.yOffset = yOffset;
    }
}
