/*
 * The restart block ProgressIndicatorHolder.DrawProgressIndicator leaves in its scope (kind 18): draws
 * the sparkline panel again with the same type, modifier and change flags (forced bit 0).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final SparklineStyle style;
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final byte kind;

    public RestartLambda(SparklineStyle style, Modifier modifier, boolean flag, int changed, byte kind) {
        this.style = style;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ProgressIndicatorHolder.DrawProgressIndicator(style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
