/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: W(text, onClick, modifier, icon, enabled, minWidth, composer, changed, defaults) is
 * the app's text button, as the player's error panel calls it for "Try again". The app's button
 * composable is not in the tree under any name, so this is material3's Button (focusable and
 * clickable, its default colours) holding the text in the body style; an icon, when given, is drawn
 * before the text. The float is not read: its one caller passes 0 (no minimum width).
 * Z(progress, modifier, trackColor, color, height, composer, changed, defaults) is the app's progress bar
 * (Controls.ProgressBar; the tile passes the track before the fill, default bits 4 track, 8 fill, 16 height).
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class bt8 {
    private bt8() {
    }

    /** O0(context, block, continuation): kotlinx's withContext (StreamImportTask kind 0's connect on l21.v). */
    public static Object O0(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    public static void Z(float progress, Modifier modifier, long trackColor, long color, float height, Composer composer, int changed, int defaults) {
        int swapped = (defaults & ~0xC) | ((defaults & 4) << 1) | ((defaults & 8) >> 1);
        Controls.ProgressBar(progress, modifier, color, trackColor, height, composer, changed, swapped);
    }

    public static void W(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled, float minWidth,
            Composer composer, int changed, int defaults) {
        Modifier used = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        Object content = ComposeOutlines.rememberComposableLambda(-1901547201, new Label(text, icon), composer);
        // Defaults: shape, colours, elevation, border, padding and interaction source (bits 3 to 8).
        ButtonKt.Button(onClick, used, enabled, null, null, null, null, null, null, (Function3) content, composer, 0, 0x1F8);
    }

    /** The button's body: the icon, when there is one, then the text. */
    static final class Label implements Function3<RowScope, Composer, Integer, Unit> {
        final String text;
        final ImageVector icon;

        Label(String text, ImageVector icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        public Unit invoke(RowScope scope, Composer composer, Integer changed) {
            if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (icon != null) {
                ComposeOutlines.Icon(icon, null, null, composer, 48, 4);
            }
            hl7.a(text, TextStyles.body, null, 0L, 1, null, composer, 0, 52);
            return Unit.INSTANCE;
        }
    }
}
