/*
 * The restart block of ArtworkDefaults.labelWithShadow: it holds the call's arguments and flags and replays
 * the call when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Holds the arguments of one ArtworkDefaults.labelWithShadow call, with that call's changed flags,
 * and calls the label again with them when its recompose scope restarts, so it redraws without its
 * caller running.
 */
public final class LabelWithShadowUpdate implements Function2<Composer, Integer, Unit> {
    public final String text;
    /**
     * textColor is kept in Compose's packed long colour form, while backgroundColor below is held
     * as a boxed Color object.
     */
    public final long textColor;
    public final float cornerRadius;
    public final Modifier modifier;
    public final String imageUrl;
    public final Color backgroundColor;
    public final int changed;

    public LabelWithShadowUpdate(String text, long textColor, float cornerRadius, Modifier modifier, String imageUrl, Color backgroundColor, int changed) {
        this.text = text;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        // changed | 1 sets the low bit before updateChangedFlags adjusts the rest, so the replay
        // is treated as forced; the Integer the scope passes is not read.
        ArtworkDefaults.labelWithShadow(text, textColor, cornerRadius, modifier, imageUrl, backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
