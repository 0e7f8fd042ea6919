/*
 * Composable tiles for a day tab and a programme item. Each is drawn as a SurfaceRow using the
 * shared corner and colour constants, and each can be restarted on its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class DisplayComponents {
    public static final RoundedCornerShape cornerRadius = ComposeBridges.roundedCornerShape(16.0F);
    public static final long primaryColor = ColorKt.Color(4279769113L);
    public static final long secondaryColor = ColorKt.Color(4280098078L);
    public static final long accentColor = ColorKt.Color(4282006078L);

    public static final void DeviceTile(DayTab dayTab, Function0 action0, Function0 action02, Modifier modifier3, Composer composer, int i) {
        dayTab.getClass();
        action0.getClass();
        action02.getClass();
        composer.startRestartGroup(1328006710);
        // Each argument gets a pair of change bits, with the higher bit meaning changed; the
        // remaining bits come from the caller's flags in i.
        int dirty = (composer.changedInstance(dayTab) ? 4 : 2) | i | (composer.changedInstance(action0) ? 32 : 16) | (composer.changedInstance(action02) ? 256 : 128) | (composer.changed(modifier3) ? 2048 : 1024);
        // When all four tracked arguments are unchanged, their bits sum to 2|16|128|1024 = 1170
        // under mask 1171. That makes the second argument false, while the first carries bit 0 of
        // the flags.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The shifts move action02's change bits from positions 7–9 up to 19–21 and action0's
            // from 4–6 down to 1–3, placing them for the render call.
            SurfaceRow.render(action0, ModifierFactory.width(modifier3, 140.0F), null, cornerRadius, primaryColor, false, action02, null, ComposeOutlines.rememberComposableLambda(-398818763, new SportsRowLambda(dayTab.day, dayTab, (byte) 0), composer), composer, ((dirty << 12) & 3670016) | 100690944 | ((dirty >> 3) & 14), 164);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Storing a restart action with the same arguments lets this tile be recomposed on its
            // own later.
            scope.updateScope(new ComposeRestartAction(dayTab, action0, action02, modifier3, i, (byte) 2));
        }
    }

    public static final void PlayerTile(ProgrammeItem programmeItem, long time, Function0 action0, Function0 action02, Modifier modifier3, Composer composer, int i) {
        programmeItem.getClass();
        action0.getClass();
        action02.getClass();
        composer.startRestartGroup(-165628999);
        int dirty = i | (composer.changedInstance(programmeItem) ? 4 : 2) | (composer.changed(time) ? 32 : 16) | (composer.changedInstance(action0) ? 256 : 128) | (composer.changedInstance(action02) ? 2048 : 1024) | (composer.changed(modifier3) ? 16384 : 8192);
        // Same scheme with five tracked arguments: when all are unchanged, the bits give 9362
        // under mask 9363.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Here action02's bits 10–12 shift to 19–21 and action0's bits 7–9 shift to 1–3.
            SurfaceRow.render(action0, ModifierFactory.size(modifier3, 236.0f, 64.0f), null, SurfaceColor.defaultShape, secondaryColor, false, action02, null, ComposeOutlines.rememberComposableLambda(1813513882, new ProgrammeTileContent(programmeItem, time, (byte) 0), composer), composer, ((dirty << 9) & 3670016) | 100687872 | ((dirty >> 6) & 14), 164);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchedAction(programmeItem, time, action0, action02, modifier3, i, (byte) 0));
        }
    }

    /** LambdaSwitch kind 2's name for the sports day tile (its restart, ComposeRestartAction kind 2, has kind 2's slots). */
    public static void Section(DayTab dayTab, Function0 action0, Function0 action02, Modifier modifier3, Composer composer, int i) {
        DeviceTile(dayTab, action0, action02, modifier3, composer, i);
    }
}
