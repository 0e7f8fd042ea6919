/*
 * The series hero's buttons. pillButton: a focusable pill-shaped surface (SurfaceRow, filled while
 * focused) holding the icon (when given, sized to the text and tinted with it) and the label in a row,
 * in the accent colour when primary, else the raised surface; default bits 4 modifier, 8 icon,
 * 16 primary, 32 minimum width (the settings screens' text button's).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ActionButtons {
    private ActionButtons() {
    }

    public static void pillButton(String label, Function0 onClick, Modifier modifier, ImageVector icon, boolean primary, float minWidth,
                                  Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1902316551);
        Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        Modifier sized = (defaults & 32) != 0 || minWidth <= 0.0F ? base : ComposeBridges.width(base, minWidth);
        ImageVector shown = (defaults & 8) != 0 ? null : icon;
        boolean accent = (defaults & 16) == 0 && primary;
        Function4 content = ComposeOutlines.rememberComposableLambda(-1902316550,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    Composer rc = (Composer) c;
                    DesignNodes.open(rc, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(),
                            rc, 54), ComposeBridges.paddingSymmetric(Modifier.Companion, 20.0F, 10.0F, 0));
                    if (shown != null) {
                        rc.startReplaceGroup(-1902316549);
                        SettingsScreens.showTextButton(shown, null, 16.0F, null, rc, 0, 10);
                    } else {
                        rc.startReplaceGroup(-1902316548);
                    }
                    rc.endReplaceGroup();
                    TextLabel.Text(label, TextStyles.bodyStrong, null, 0L, 1, null, rc, 0, 36);
                    rc.endNode();
                    return Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(onClick, sized, Direction.Fill, ComposeBridges.roundedCornerShape(24.0F), accent ? ColorTheme.accent : ColorTheme.surface,
                false, null, null, content, composer, 0, 192);
        composer.endReplaceGroup();
    }
}
