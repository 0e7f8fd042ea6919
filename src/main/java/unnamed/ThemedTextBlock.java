/*
 * Draws one settings-style row in Compose in one of two forms, chosen by kind. Kind 0 hands its
 * text and state to AppUtilsKt.artworkImage, together with a remembered PanelAction and a nested
 * ThemedTextContent. Kind 1 lays out its own row: an optional leading slot, an optional icon, a
 * title/subtitle column, optional value text, an optional status icon and an optional indicator.
 * Each constructor fixes kind and fills the same fields with different types, so invoke must cast
 * icon, state and tint according to kind. invoke receives the receiver scope, a Boolean, the
 * composer and the changed-flags Integer, and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScope;

public final class ThemedTextBlock implements Function4 {
    /**
     * Set to 0 by the constructor taking the mutable state and to 1 by the one taking the leading
     * slot first; any value other than 0 takes the row-drawing branch of invoke.
     */
    public final byte kind;
    public final String value;
    public final boolean showIndicator;
    public final String title;
    public final boolean dimmed;
    /**
     * Holds a Boolean status for kind 1, drawn through StatusIcon when non-null, and an f94
     * mutable state for kind 0, which keys the remembered PanelAction.
     */
    public final Object state;
    public final Function2 leading;
    /**
     * Holds a TimeDefaults for kind 1, whose a color tints the subtitle, and a Float for kind 0,
     * which is passed into ThemedTextContent.
     */
    public final Object tint;
    public final String subtitle;
    /**
     * Holds a ShapeStyle for kind 1, drawn before the text column at size 13, and a String for
     * kind 0, passed into ThemedTextContent.
     */
    public final Object icon;

    public ThemedTextBlock(Function2 suspendFunction2, ImageVector shapeStyle, String str, Boolean bool, boolean z, String str2, boolean z2, String str3, Color timeDefaults) {
        this.kind = (byte) 1;
        this.leading = suspendFunction2;
        this.icon = shapeStyle;
        this.value = str;
        this.state = bool;
        this.showIndicator = z;
        this.title = str2;
        this.dimmed = z2;
        this.subtitle = str3;
        this.tint = timeDefaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b2 = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.tint;
        Object obj6 = this.state;
        Object obj7 = this.icon;
        switch (b2) {
            case 0: {
                MutableState mutableState = (MutableState) obj6;
                Float f = (Float) obj5;
                String str = (String) obj7;
                BoxScope transformCallback = (BoxScope) obj;
                ((Boolean) obj2).getClass();
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                transformCallback.getClass();
                // The body runs only when R agrees, based on the low flag bit and on whether the
                // flags masked with 129 differ from 128; otherwise U skips the group and Unit is
                // still returned.
                if (composer.shouldExecute((intValue & 129) != 128, intValue & 1)) {
                    Modifier fill = ModifierFactory.fillMaxSize;
                    // The wrapped control is enabled only while no indicator is shown.
                    boolean enabled = !this.showIndicator;
                    boolean changed = composer.changed(mutableState);
                    Object remembered = composer.rememberedValue();
                    // The PanelAction is rebuilt only when mutableState changed since the last
                    // composition or nothing is stored yet, so the same instance is reused across
                    // recompositions with the same state.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PanelAction(mutableState, (byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 actionCallback3 = (Function1) remembered;
                    ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(729886376, new ThemedTextContent((byte) 0, this.leading, f, this.subtitle, str, this.showIndicator), composer);
                    AppUtilsKt.artworkImage(this.value, fill, null, enabled, this.title, this.dimmed, actionCallback3, content, composer, 12582960, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ImageVector shapeStyle = (ImageVector) obj7;
                Boolean bool = (Boolean) obj6;
                Color timeDefaults = (Color) obj5;
                BoxScope transformCallback2 = (BoxScope) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                long highlight = SettingsComponents.errorColor;
                transformCallback2.getClass();
                // Fills in change bits the caller left undetermined. When bits 2 and 4 are clear,
                // 4 means transformCallback changed and 2 means it did not; when bits 16 and 32
                // are clear, 32 or 16 record the same for booleanValue. Example: incoming 0 with
                // both arguments unchanged gives 2 | 16 = 18.
                int changedFlags = intValue2;
                if ((intValue2 & 6) == 0) {
                    changedFlags |= composer2.changed(transformCallback2) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    changedFlags |= composer2.changed(booleanValue) ? 32 : 16;
                }
                // In that example 18 & 147 is 18, not 146, so the second argument of R is true;
                // when R returns false the whole row is skipped.
                if (!composer2.shouldExecute((changedFlags & 147) != 146, changedFlags & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                Modifier padded = MediaUtils.padSymmetric(transformCallback2.align(Modifier.Companion, bn2.x), 12.0f, 6.0f);
                // The row modifier comes from transformCallback.apply and is padded through
                // padSymmetric with 12 and 6; children are spaced 10 apart and aligned by bn2.E.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getCenterVertically(), composer2, 54);
                int i6 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap l = composer2.getCurrentCompositionLocalMap();
                Modifier F = ComposedModifierKt.materializeModifier(composer2, padded);
                ComposeUiNode.Companion.getClass();
                // Starts the row node: while the composer is inserting (S), a new node is created
                // through ComposeKeys.m0, otherwise the existing one is reused. Policy, locals,
                // compound hash and modifier are then set on it in that order.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer2.useNode();
                }
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, rowPolicy);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, l);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(i6));
                ComposeBridges.updaterReconcile(composer2);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, F);
                Function2 leading = this.leading;
                // Every optional slot opens a group with a distinct key on both the present and
                // the absent branch and closes it with p(false) afterwards, so the group structure
                // keeps the same shape whether or not the slot is shown.
                if (leading == null) {
                    composer2.startReplaceGroup(-1611011309);
                } else {
                    composer2.startReplaceGroup(779315886);
                    leading.invoke(composer2, 0);
                }
                composer2.endReplaceGroup();
                if (shapeStyle == null) {
                    composer2.startReplaceGroup(-1610983812);
                } else {
                    composer2.startReplaceGroup(-1610983811);
                    SettingsScreens.showTextButton(shapeStyle, null, 13.0f, null, composer2, 384, 10);
                }
                composer2.endReplaceGroup();
                LayoutWeightElement o43Var = new LayoutWeightElement(1.0f, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0f), Alignment.Companion.getStart(), composer2, 6);
                int i7 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap l2 = composer2.getCurrentCompositionLocalMap();
                Modifier F2 = ComposedModifierKt.materializeModifier(composer2, o43Var);
                // The nested column is opened exactly like the row, with 2 spacing between its
                // children and bn2.G alignment.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer2.useNode();
                }
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, columnPolicy);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, l2);
                ComposeBridges.updaterSetKeyHash(i7, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, F2);
                TextStyle titleStyle = TextStyles.title;
                long titleColor;
                // The title uses warningColor only when dimmed is set and booleanValue is false;
                // otherwise it reads the a color of TextLabel.b's current value. The first branch
                // closes its group before the assignment and the second after the theme read, but
                // each closes it exactly once.
                if (this.dimmed && !booleanValue) {
                    composer2.startReplaceGroup(1768374242);
                    composer2.endReplaceGroup();
                    titleColor = SettingsComponents.warningColor;
                } else {
                    composer2.startReplaceGroup(1768375203);
                    titleColor = ComposeBridges.unboxColor(composer2.consume(TextLabel.b));
                    composer2.endReplaceGroup();
                }
                TextLabel.a(this.title, titleStyle, null, titleColor, 1, null, composer2, 24576, 36);
                String subtitle = this.subtitle;
                if (subtitle == null) {
                    composer2.startReplaceGroup(-1014891412);
                } else {
                    composer2.startReplaceGroup(-1014891411);
                    // The subtitle color falls through three choices: errorColor when booleanValue
                    // is true, else the tint's a when tint is set, else ColorTheme.g.
                    TextLabel.a(subtitle, il7.i, null, booleanValue ? highlight : timeDefaults != null ? ComposeBridges.unboxColor(timeDefaults) : ColorTheme.g, 2, null, composer2, 24576, 36);
                }
                composer2.endReplaceGroup();
                // Closes the column node; the value, status and indicator that follow become row
                // children.
                composer2.endNode();
                String value = this.value;
                if (value == null) {
                    composer2.startReplaceGroup(-1610444877);
                } else {
                    composer2.startReplaceGroup(-1610444876);
                    // The value text uses ColorTheme.i and switches to errorColor when
                    // booleanValue is true, matching the subtitle.
                    TextLabel.a(value, il7.h, ComposeBridges.maxWidth(Modifier.Companion, 190.0f)
, !booleanValue ? ColorTheme.i : highlight, 1, null, composer2, 24960, 32);
                }
                composer2.endReplaceGroup();
                if (bool == null) {
                    composer2.startReplaceGroup(-1610292388);
                } else {
                    composer2.startReplaceGroup(-1610292387);
                    // changedFlags & 112 forwards only the bits that track booleanValue, which
                    // StatusIcon receives as its second argument.
                    SettingsComponents.StatusIcon(bool, booleanValue, composer2, changedFlags & 112);
                }
                composer2.endReplaceGroup();
                if (this.showIndicator) {
                    composer2.startReplaceGroup(779340850);
                    SettingsScreens.showTextButton(qk7.q, null, 10.0f, null, composer2, 384, 10);
                } else {
                    composer2.startReplaceGroup(-1610195140);
                }
                composer2.endReplaceGroup();
                // Closes the row node opened before the leading slot.
                composer2.endNode();
                return unit;
            }
        }
    }

    /**
     * Builds the kind 0 form; the title, value, subtitle, Float and String are later handed to
     * artworkImage and ThemedTextContent.
     */
    public ThemedTextBlock(String str, boolean z, String str2, boolean z2, MutableState mutableState, Function2 suspendFunction2, Float f, String str3, String str4) {
        this.kind = (byte) 0;
        this.value = str;
        this.showIndicator = z;
        this.title = str2;
        this.dimmed = z2;
        this.state = mutableState;
        this.leading = suspendFunction2;
        this.tint = f;
        this.subtitle = str3;
        this.icon = str4;
    }
}
