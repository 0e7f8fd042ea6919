/*
 * The composition local the browse gate's scrolling panel is drawn under (ScreenContentLambda's variant
 * 2): the overscroll effect's factory (foundation's LocalOverscrollFactory), provided as PanelDefaults.VALUE.
 */
package unnamed;

import androidx.compose.foundation.OverscrollKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalKeys {
    private LocalKeys() {
    }

    public static final ProvidableCompositionLocal PANEL_LOCAL = OverscrollKt.getLocalOverscrollFactory();
}
