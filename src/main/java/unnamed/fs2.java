/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines stay
 * as written: b is the composition local BrowseGateKt.BrowseGateScreen reads its scroll listener from
 * (a Function1 told the panel's scroll position; ScrollReportEffect). Its default is none, and no file
 * provides one. a(modifier) marks the element that takes focus when first shown (FocusModifiers.initialFocus;
 * a section list's first entry).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class fs2 {
    private fs2() {
    }

    public static final ProvidableCompositionLocal b = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    public static androidx.compose.ui.Modifier a(androidx.compose.ui.Modifier modifier) {
        return FocusModifiers.initialFocus(modifier);
    }
}
