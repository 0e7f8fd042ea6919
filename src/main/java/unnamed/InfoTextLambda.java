/*
 * PlayerSettingsKt.InfoText's restart block (kind 5): draws the same text again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoTextLambda implements Function2 {
    /**
     * The text drawn again on each restart, as the first call was given it.
     */
    final String text;
    final int changed;
    final byte kind;

    public InfoTextLambda(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The caller's changed bits are reused with bit 1 set, which Compose reads as a forced
        // recomposition, so InfoText redraws the text instead of skipping.
        PlayerSettingsKt.InfoText(text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
