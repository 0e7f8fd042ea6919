/*
 * Raw R8 holder zp0: the composable vd0 restarts, a.(int, int, boolean, Function0). Read as the app's
 * button over a string resource: the label is the first int's string, the second int the button's
 * height in dp (0: padded to its label, as Buttons.button takes it), the flag makes it primary
 * (accent-filled) and the action is its click. Written lowered; it registers vd0 to be rerun.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

public final class zp0 {
    private zp0() {
    }

    public static void a(int labelRes, int height, boolean primary, xz1 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1570134911);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(labelRes) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(height) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(primary) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 0x492, dirty & 1)) {
            String label = StringResources_androidKt.stringResource(labelRes, composer, dirty & 0xe);
            Buttons.button(label, onClick, null, null, primary, height, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new vd0(labelRes, height, primary, onClick, changed));
        }
    }
}
