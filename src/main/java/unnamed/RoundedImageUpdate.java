/*
 * The restart block of ArtworkDefaults.roundedImage: it holds the call's arguments and flags and replays
 * the call when its scope recomposes (its kind byte, 0, is the only one made).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RoundedImageUpdate implements Function2<Composer, Integer, Unit> {
    public final String url;
    public final Modifier modifier;
    public final ActionCallback onClick;
    public final int changed;
    public final int defaults;

    public RoundedImageUpdate(String url, Modifier modifier, ActionCallback onClick, int changed, int defaults, byte kind) {
        this.url = url;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        ArtworkDefaults.roundedImage(url, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
