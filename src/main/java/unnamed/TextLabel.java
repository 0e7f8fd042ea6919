/*
 * The app's one text composable and the pieces that go with it. Text draws a string in a given
 * style with an optional colour, line limit and auto-size rule; the colour falls back to the
 * style's colour and then to the content colour that a surrounding row provides through
 * contentColorLocal, and text that does not fit its lines ends in an ellipsis. It is written
 * lowered, like its callers: it takes the composer and the caller's change and default masks,
 * skips itself when nothing it draws has changed, and registers itself to be rerun alone.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class TextLabel {
    private TextLabel() {
    }

    /** The colour a row or chip hands down to the texts and icons inside it. */
    public static final ProvidableCompositionLocal contentColorLocal = ContentColorKt.getLocalContentColor();

    /**
     * Whether the user asked for less motion (the app's motion setting, MotionSetting.REDUCE_MOTION):
     * the artwork fades and spinners read it and then skip their animation. False where no screen
     * provides it.
     */
    public static final ProvidableCompositionLocal ReduceMotionLocal =
            androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    /** TextOverflow.Ellipsis. */
    private static final int ELLIPSIS = 2;

    /** Defaulted parameters of material3 Text: fontSize .. lineHeight, softWrap, minLines, onTextLayout. */
    private static final int MATERIAL3_DEFAULTS = 0xFF0 | 1 << 13 | 1 << 15 | 1 << 16;

    private static Method material3Text;

    /** Shrinks the style's font size in steps, down to minScale of it, until the text fits its lines. */
    public static TextAutoSize autoSize(TextStyle style, float minScale) {
        return ComposeBridges.autoSizeDownTo(style, minScale);
    }

    /**
     * Draws text. Default bits: 4 modifier, 8 color (then the style's or the content colour), 16
     * maxLines (then unlimited), 32 autoSize (then none). A 0L colour stands for "unspecified".
     */
    public static void Text(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1542862043);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(maxLines) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(autoSize) ? 131072 : 65536;
        }
        if (composer.shouldExecute((dirty & 0x12493) != 0x12492, dirty & 1)) {
            Modifier usedModifier = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
            long usedColor = (defaults & 8) != 0 || color == 0L ? ComposeBridges.unspecifiedColor() : color;
            int usedMaxLines = (defaults & 16) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
            TextAutoSize usedAutoSize = (defaults & 32) != 0 ? null : autoSize;
            // material3 Text(text, modifier, color, autoSize, ..., overflow = Ellipsis, ..., maxLines,
            // ..., style); every other parameter keeps its default.
            invoke(material3Text(), text, usedModifier, usedColor, usedAutoSize, 0L, null, null, null, 0L, null, null, 0L,
                    ELLIPSIS, false, usedMaxLines, 0, null, style, composer, 0, 0, MATERIAL3_DEFAULTS);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                Text(text, style, modifier, color, maxLines, autoSize, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /** material3's Text(String ...) with autoSize; its JVM name is mangled by its value-class parameters. */
    private static Method material3Text() {
        if (material3Text == null) {
            try {
                for (Method m : Class.forName("androidx.compose.material3.TextKt").getMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (m.getName().startsWith("Text-") && p.length == 22 && p[0] == String.class && p[3] == TextAutoSize.class) {
                        material3Text = m;
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return material3Text;
    }

    private static void invoke(Method method, Object... args) {
        try {
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void render(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void show(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void showLabel(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void Show(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void a(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void text(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void draw(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static void invoke(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    public static TextAutoSize scaled(TextStyle style, float minScale) {
        return autoSize(style, minScale);
    }

    public static TextAutoSize scaledStyle(TextStyle style, float minScale) {
        return autoSize(style, minScale);
    }

    public static final ProvidableCompositionLocal b = contentColorLocal;

    public static final ProvidableCompositionLocal localColor = contentColorLocal;

    public static final ProvidableCompositionLocal defaults = contentColorLocal;

    public static final ProvidableCompositionLocal colorProvider = contentColorLocal;

    public static final ProvidableCompositionLocal DEFAULT_PROVIDER = contentColorLocal;

    public static final ProvidableCompositionLocal CONTENT_COLOR = contentColorLocal;
}
