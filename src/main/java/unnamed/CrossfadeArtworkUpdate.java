/*
 * The restart block of ArtworkDefaults.crossfadeArtwork: it holds the call's arguments and flags and replays
 * the call when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Captures one ArtworkDefaults.crossfadeArtwork call, with the artwork URL, its title, the
 * shrink-wrap choice and the modifier, so that invoke can repeat it exactly when its scope
 * restarts.
 */
public final class CrossfadeArtworkUpdate implements Function2<Composer, Integer, Unit> {
    public final String url;
    public final String title;
    public final boolean shrinkWrap;
    public final Modifier modifier;
    public final int changed;

    public CrossfadeArtworkUpdate(String url, String title, boolean shrinkWrap, Modifier modifier, int changed) {
        this.url = url;
        this.title = title;
        this.shrinkWrap = shrinkWrap;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        // changedArg is ignored. OR-ing 1 into the captured flags marks the repeat as forced
        // before updateChangedFlags maps them for the new call.
        ArtworkDefaults.crossfadeArtwork(url, title, shrinkWrap, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
