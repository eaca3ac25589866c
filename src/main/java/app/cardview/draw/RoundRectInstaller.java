package app.cardview.draw;

/**
 *   This class installs {@link RoundRectDrawer} as the hook used
 *   for drawing rounded backgrounds.
 */
public final class RoundRectInstaller extends ShapeDrawerBase {

    /**
     * Sets the round rect renderer hook to a {@link RoundRectDrawer}, which
     * draws with canvas.drawRoundRect.
     */
    public final void install() {
        // Overwrites whatever hook was set before, so the last install call wins.
        RoundRectRenderer.hook = new RoundRectDrawer();
    }
}
