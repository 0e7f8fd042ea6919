/*
 * Restart blocks of two lowered composables R8 merged into one class: BrowseComponents.subtitle (kind 1:
 * its text and style) and GuideSectionUi.GuideList (the per-guide table: its guides and modifier).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;

/**
 * Holds the arguments of one of two composables and replays that call when invoked; kind picks
 * which one, and first and second are cast back to its parameter types.
 */
public final class GuideListLambda implements BiCallback {
    private final int changed;
    private final int defaults;
    private final Object first;
    private final Object second;
    private final byte kind;

    /**
     * Leaves defaults at 0; invoke reaches subtitle only when the kind passed here is 1.
     */
    public GuideListLambda(int changed, String text, TextStyle style, byte kind) {
        this.changed = changed;
        this.defaults = 0;
        this.first = text;
        this.second = style;
        this.kind = kind;
    }

    /**
     * Sets kind to 0, so invoke always takes the GuideList branch.
     */
    public GuideListLambda(List guides, Modifier modifier, int defaults, int changed) {
        this.changed = changed;
        this.defaults = defaults;
        this.first = guides;
        this.second = modifier;
        this.kind = 0;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        // Sets the low bit of the changed mask, which Compose reads as forcing this call to
        // recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 1) {
            BrowseComponents.subtitle((String) first, (TextStyle) second, composer, flags);
        } else {
            GuideSectionUi.GuideList((List) first, (Modifier) second, defaults, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
