/*
 * Holds one captured target with a flag and two bit fields, and kind picks which composition
 * function invoke calls. Kind 0 composes text from a String target, and every other kind composes
 * an entry from a Modifier3 target. Both branches return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class TwoArgAction implements Function2 {
    public final byte kind;
    public final Object target;
    public final boolean flag;
    public final byte changed;
    public final byte defaults;

    /**
     * The changed and defaults values are narrowed to byte, so any value above 127 wraps around.
     */
    public TwoArgAction(Object target, boolean flag, int changed, int defaults, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.changed = (byte) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        byte defaults = this.defaults;
        byte changed = this.changed;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String text = (String) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ComposeUtils.composeText(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, text, flag);
                    return unit;
                }
            default:
                {
                    Modifier modifier = (Modifier) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    IdGenerator.composeEntry(modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
        }
    }
}
