/*
 * The restart of SettingsComponents2.showIconButton (a titled row of items): its arguments as
 * resolved (the list state and spacing the defaults gave), with the caller's changed and defaults.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonArgs implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final Modifier modifier;
    public final LazyListState state;
    public final float spacing;
    public final zz1 content;
    public final int changed;
    public final int defaults;

    public IconButtonArgs(String label, Modifier modifier, LazyListState state, float spacing, zz1 content, int changed,
            int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        SettingsComponents2.showIconButton(this.label, this.modifier, this.state, this.spacing, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
