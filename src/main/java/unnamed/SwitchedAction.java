/*
 * Two-argument composable lambda that renders one tile from the captured scope, start time, two
 * actions and modifier. Variant 0 renders PlayerTile and any other value renders GuideTile. The
 * first argument is the composer, and the second, an Integer, is only null-checked. Both branches
 * pass a fresh mask from spreadBits(1) and return VoidResult.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SwitchedAction implements Function2 {
    public final byte variant;
    public final ProgrammeItem scope;
    public final long startTime;
    public final Function0 source;
    public final Function0 target;
    public final Modifier modifier;

    public SwitchedAction(ProgrammeItem playerScope, long startTime, Function0 action, Function0 action2, Modifier modifier3, int i, byte b) {
        this.variant = b;
        this.scope = playerScope;
        this.startTime = startTime;
        this.source = action;
        this.target = action2;
        this.modifier = modifier3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = VoidResult.INSTANCE;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ResourceStrings.updateChangedFlags(1);
                DisplayComponents.PlayerTile(this.scope, this.startTime, this.source, this.target, this.modifier, composer, changed);
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ResourceStrings.updateChangedFlags(1);
                MediaGuideUtils.GuideTile(this.scope, this.startTime, this.source, this.target, this.modifier, composer2, changed2);
                return unit;
            }
        }
    }
}
