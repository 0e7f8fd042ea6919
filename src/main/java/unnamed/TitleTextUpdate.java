/*
 * The restart block of ArtworkDefaults.titleText: it holds the call's arguments and flags and replays
 * the call when its scope recomposes. The kind byte tells
 * the method's restart points apart (an early return and its end); both replay the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TitleTextUpdate implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final long backgroundColor;
    public final Modifier modifier;
    public final long textColor;
    public final String title;
    public final Color titleColor;
    public final ImageTint contentSize;
    public final int changed;
    public final int defaults;

    public TitleTextUpdate(String text, long backgroundColor, Modifier modifier, long textColor, String title, Color titleColor, ImageTint contentSize, int changed, int defaults, byte kind) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.textColor = textColor;
        this.title = title;
        this.titleColor = titleColor;
        this.contentSize = contentSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        ArtworkDefaults.titleText(text, backgroundColor, modifier, textColor, title, titleColor, contentSize, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
