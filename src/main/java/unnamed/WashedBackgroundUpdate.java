/*
 * The restart block of ArtworkDefaults.washedBackground: it holds the call's arguments and flags and replays
 * the call when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WashedBackgroundUpdate implements Function2<Composer, Integer, Unit> {
    public final String url;
    public final int changed;

    public WashedBackgroundUpdate(String url, int changed) {
        this.url = url;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        ArtworkDefaults.washedBackground(url, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
