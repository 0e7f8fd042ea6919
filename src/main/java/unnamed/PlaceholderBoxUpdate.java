/*
 * The restart block of ArtworkDefaults.placeholderBox: it holds the call's arguments and flags and replays
 * the call when its scope recomposes. The kind byte tells
 * the method's restart points apart (an early return and its end); both replay the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlaceholderBoxUpdate implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final float width;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final float contentSpacerHeight;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public PlaceholderBoxUpdate(String title, float width, Modifier modifier, PaddingValues contentPadding, float contentSpacerHeight, Function2 content, int changed, int defaults, byte kind) {
        this.title = title;
        this.width = width;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.contentSpacerHeight = contentSpacerHeight;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        ArtworkDefaults.placeholderBox(title, width, modifier, contentPadding, contentSpacerHeight, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
