/*
 * The app's code field: a row of boxes, one per digit of a short code (the sign-in code the
 * onboarding screen asks for), read from the remote's number keys. Each box shows its digit; the
 * box the next digit goes into is ringed in the accent colour while the field has focus. Digits,
 * Delete and Enter are read by CodeInputModifiers.codeField, which hands the whole new code to
 * onChange and calls onSubmit when a complete code is confirmed; the caller keeps the code. It is
 * written lowered, like its callers: it takes the composer and the caller's change and default
 * masks (default bits: 8 modifier, 16 length (then 6)), skips itself when nothing it draws has
 * changed, and registers itself to be rerun alone.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CodeInputs {
    private CodeInputs() {
    }

    /** A digit box's width and height, and the gap between boxes, in dp. */
    private static final float BOX_W = 44.0F;
    private static final float BOX_H = 56.0F;
    private static final float GAP = 8.0F;

    @SuppressWarnings("unchecked")
    public static void codeField(String code, Function1 onChange, Function0 onSubmit, Modifier modifier, int length,
                                 Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1470553419);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(code) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSubmit) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(length) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 1)) {
            Modifier used = (defaults & 8) != 0 || modifier == null ? Modifier.Companion : modifier;
            int digits = (defaults & 16) != 0 ? 6 : length;
            String text = code == null ? "" : code;

            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState focusedState = (MutableState) remembered;
            boolean focused = (Boolean) focusedState.getValue();
            Function1<Boolean, Unit> onFocus = isFocused -> {
                if (!isFocused.equals(focusedState.getValue())) {
                    focusedState.setValue(isFocused);
                }
                return Unit.INSTANCE;
            };
            Modifier row = CodeInputModifiers.codeField(used, text, digits, onChange, onSubmit, onFocus);

            MeasurePolicy policy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(GAP),
                    Alignment.Companion.getCenterVertically(), composer, 54);
            DesignNodes.open(composer, policy, row);
            for (int i = 0; i < digits; i++) {
                String digit = i < text.length() ? text.substring(i, i + 1) : "";
                boolean cursor = focused && i == Math.min(text.length(), digits - 1);
                Modifier box = ComposeBridges.size(Modifier.Companion, BOX_W, BOX_H);
                box = ComposeBridges.background(box, ColorTheme.surface, SurfaceColor.accent);
                box = ComposeBridges.border(box, cursor ? 2.0F : 1.0F, cursor ? ColorTheme.accent : ColorTheme.outline,
                        SurfaceColor.accent);
                DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), box);
                TextLabel.Text(digit, Typography.codeText, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
                composer.endNode();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                codeField(code, onChange, onSubmit, modifier, length, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /** The field's own focus listener for a caller's modifier (the onboarding button's). */
    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }

    /** The app's logo beside a title (Logos' placeholder mark), size in dp. */
    public static void appLogo(float size, Modifier modifier, Composer composer, int changed) {
        Logos.mark(size, modifier, composer);
    }

    /** The brand mark beside the app's name (Logos' placeholder mark, 28 dp; default bit 1: modifier). */
    public static void brandMark(int changed, int defaults, Composer composer, Modifier modifier) {
        Logos.mark(28.0F, (defaults & 1) != 0 ? null : modifier, composer);
    }
}
