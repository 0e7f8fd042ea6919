/*
 * The value the browse gate's panel provides for LocalKeys.PANEL_LOCAL: no overscroll factory, so the
 * panel's pages stop at their ends without a stretch or glow (a TV panel moved by focus).
 */
package unnamed;

public final class PanelDefaults {
    private PanelDefaults() {
    }

    public static final Object VALUE = null;
}
