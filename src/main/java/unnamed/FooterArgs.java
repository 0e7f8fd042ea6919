/*
 * The restart of SettingsComponents2.showFooter (the small badge): the resolved modifier with the
 * caller's changed and defaults; the tag is the one R8 gave this lambda (always 1 here).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterArgs implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final byte tag;

    public FooterArgs(Modifier modifier, int changed, int defaults, byte tag) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.tag = tag;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        SettingsComponents2.showFooter(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer,
                this.modifier);
        return Unit.INSTANCE;
    }
}
