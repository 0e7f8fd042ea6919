/*
 * The app's buttons, as the onboarding, guide and account screens call them. A button is the
 * focusable surface (SurfaceRow.Surface, Direction.Fill: light while focused) in a pill shape
 * holding an optional icon and its label on one line; a primary button is filled with the accent
 * colour, the others with the surface colour; a size above 0 fixes its height (the guide's header
 * and the upsell gates give 34 and 42, DecoderUtils.PanelCard). A chip is the same
 * pill, smaller, ringed in the accent colour while selected. hintRow is a remote key's name beside
 * what it does; rememberDerived remembers a derived state of the given calculation. They are
 * written lowered, like their callers (button default bits: 4 modifier, 8 icon, 16 primary,
 * 32 height; chip: 8 modifier, 16 icon, 32 onFocusChanged). dialog is the account dialogs' frame
 * (AccountDialogFrames): a rounded surface card, as wide as given (else the page's width), holding
 * the title, the explanation under it when there is one, then the body; Back closes it.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class Buttons {
    private Buttons() {
    }

    public static void button(String label, Function0 onClick, Modifier modifier, ImageVector icon, boolean primary,
                              float height, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1934216145);
        Modifier used = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        ImageVector usedIcon = (defaults & 8) != 0 ? null : icon;
        boolean isPrimary = (defaults & 16) == 0 && primary;
        float usedHeight = (defaults & 32) != 0 ? 0.0F : height;
        if (usedHeight > 0.0F) {
            used = ComposeBridges.height(used, usedHeight);
        }
        Function4 content = ComposeOutlines.rememberComposableLambda(-1934216144,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    // A fixed height centres the label in it instead of padding it.
                    label((Composer) c, label, usedIcon, 20.0F, usedHeight > 0.0F ? -1.0F : 10.0F, TextStyles.label);
                    return Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(onClick, used, Direction.Fill, SurfaceColor.pill, isPrimary ? ColorTheme.accent : ColorTheme.surface,
                false, null, null, content, composer, 0, 224);
        composer.endReplaceGroup();
    }

    public static void chip(String label, boolean selected, Function0 onClick, Modifier modifier, ImageVector icon,
                            Function1 onFocusChanged, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1934216143);
        Modifier used = (defaults & 8) != 0 || modifier == null ? Modifier.Companion : modifier;
        ImageVector usedIcon = (defaults & 16) != 0 ? null : icon;
        Function1 focusListener = (defaults & 32) != 0 ? null : onFocusChanged;
        Function4 content = ComposeOutlines.rememberComposableLambda(-1934216142,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    label((Composer) c, label, usedIcon, 14.0F, 6.0F, TextStyles.caption);
                    return Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(onClick, used, Direction.Fill, SurfaceColor.pill, ColorTheme.surface, selected, null,
                focusListener, content, composer, 0, focusListener == null ? 192 : 64);
        composer.endReplaceGroup();
    }

    /** A remote key's name (in the label style) beside what it does (caption, secondary text). */
    public static void hintRow(String key, String action, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1934216141);
        Modifier used = modifier == null ? Modifier.Companion : modifier;
        MeasurePolicy policy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(),
                composer, 54);
        DesignNodes.open(composer, policy, used);
        StatusChip.chip(key, null, false, false, composer, 0, 14);
        TextLabel.Text(action, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 32);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** derivedStateOf(calculation), remembered while the calculation is the same. */
    public static State rememberDerived(Function0 calculation, Composer composer) {
        boolean invalid = composer.changedInstance(calculation);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.derivedStateOf(calculation);
            composer.updateRememberedValue(remembered);
        }
        return (State) remembered;
    }

    /** A button's or chip's row: the optional icon, then the label on one line, padded. */
    private static void label(Composer composer, String label, ImageVector icon, float padH, float padV,
                              androidx.compose.ui.text.TextStyle style) {
        MeasurePolicy policy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(),
                composer, 54);
        DesignNodes.open(composer, policy, padV < 0.0F
                ? androidx.compose.foundation.layout.SizeKt.fillMaxHeight(ComposeBridges.paddingSymmetric(Modifier.Companion, padH, 0.0F, 0), 1.0F)
                : ComposeBridges.paddingSymmetric(Modifier.Companion, padH, padV, 0));
        if (icon != null) {
            composer.startReplaceGroup(-1934216140);
            ComposeResources.icon(icon, null, 18.0F, null, composer, 0, 10);
        } else {
            composer.startReplaceGroup(-1934216139);
        }
        composer.endReplaceGroup();
        TextLabel.Text(label, style, null, 0L, 1, null, composer, 0, 40);
        composer.endNode();
    }

    /** The account dialogs' frame: title (none when null), explanation (none when null), the body in the card's column; Back closes. */
    public static void dialog(String title, Action onClose, String explanation, float width, Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1934216140);
        Function0 close = () -> {
            onClose.run();
            return Unit.INSTANCE;
        };
        BackHandlerKt.BackHandler(true, close, composer, 0, 0);
        Modifier sized = width > 0.0F ? ComposeBridges.width(Modifier.Companion, width) : SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        Modifier card = ComposeBridges.paddingAll(ComposeBridges.background(sized, ColorTheme.surface, RoundedCornerShapeKt.RoundedCornerShape(12)), 16.0F);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 0), card);
        if (title != null) {
            composer.startReplaceGroup(-1934216139);
            TextLabel.Text(title, TextStyles.title, null, ColorTheme.primaryText, 2, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1934216138);
        }
        composer.endReplaceGroup();
        if (explanation != null) {
            composer.startReplaceGroup(-1934216137);
            TextLabel.Text(explanation, TextStyles.caption, null, ColorTheme.secondaryText, 4, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1934216136);
        }
        composer.endReplaceGroup();
        content.invoke(ColumnScopeInstance.INSTANCE, composer, 1);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
