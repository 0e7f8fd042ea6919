/*
 * Two-argument function that takes a composer as its first argument, ignores the second, and calls
 * one of four UI functions. The one called is chosen by opcode, passing a spreadBits(1) value, the
 * flag and the handler. Opcodes 0, 1 and 2 select the section, footer and progress indicator, and
 * any other value draws the divider. The result is always cd7.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ByteOperationAdapter implements SuspendFunction2 {
    public final byte opcode;
    public final boolean flag;
    public final Modifier handler;

    public ByteOperationAdapter(int selector, Modifier handler, boolean flag) {
        // This constructor ignores selector and always selects the progress indicator branch.
        this.opcode = (byte) 2;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Unit result = cd7.INSTANCE;
        Modifier handler = this.handler;
        Composer composer = (Composer) first;

        switch (this.opcode) {
            case 0:
                int changed = this.flag ? 1 : 0;
                ComposeHelpers.showSection(RecomposeScopeImplKt.updateChangedFlags(1), changed, composer, handler);
                return result;
            case 1:
                int bits = this.flag ? 1 : 0;
                SettingsComponents2.showFooter(RecomposeScopeImplKt.updateChangedFlags(1), bits, composer, handler);
                return result;
            case 2:
                int visibleInt = this.flag ? 1 : 0;
                AppUtils2.ProgressIndicator(RecomposeScopeImplKt.updateChangedFlags(1), composer, handler, visibleInt != 0);
                return result;
            default:
                int active = this.flag ? 1 : 0;
                ComposeExtras.showDivider(RecomposeScopeImplKt.updateChangedFlags(1), active, composer, handler);
                return result;
        }
    }

    /**
     * Any nonzero flagBits sets the flag, and selector is ignored.
     */
    public ByteOperationAdapter(Modifier handler, int selector, int flagBits, byte opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.flag = flagBits != 0;
    }
}
