/*
 * Resource reads and the icon the screens draw through ComposeResources: string(id) and
 * plural(id, count, args) read the app's resources inside composition (stringResource and
 * pluralStringResource), icon(vector, modifier, size, tint) draws a vector icon of the given size
 * in dp, tinted with the given colour or, without one (default bit 8), with the content colour
 * around it. icon is written lowered, like its callers (default bits: 2 modifier, 4 size (then 24),
 * 8 tint).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

public final class ComposeResources {
    private ComposeResources() {
    }

    public static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String plural(int id, int count, Object[] args, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0);
    }

    public static void icon(ImageVector icon, Modifier modifier, float size, Color tint, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1518622297);
        Modifier used = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        float dp = (defaults & 4) != 0 ? 24.0F : size;
        Modifier sized = ComposeBridges.size(used, dp);
        if ((defaults & 8) != 0 || tint == null) {
            ComposeOutlines.Icon(icon, null, sized, composer, 0, 0);
        } else {
            ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(tint),
                    ComposeOutlines.rememberComposableLambda(-1518622296, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, ignored) -> {
                        if (c.shouldExecute((ignored & 3) != 2, ignored & 1)) {
                            ComposeOutlines.Icon(icon, null, sized, c, 0, 0);
                        } else {
                            c.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer),
                    composer, 48);
        }
        composer.endReplaceGroup();
    }
}
