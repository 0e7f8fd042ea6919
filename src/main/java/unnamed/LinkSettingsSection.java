/*
 * Renders a settings section for linking devices, driven entirely by the fields of $state and
 * $linkInfo. invoke casts its three untyped arguments and passes them to the typed method. That
 * method emits, in order: optional premium and sync-lock lines; a card holding this device's code,
 * its remaining lifetime or an error or loading state; a divider row around an "or" label; a text
 * field for another device's code; and either a footer or a status line. User input reaches
 * $onAction only through two remembered wrappers, which are rebuilt only when that callback
 * changes.
 */
package unnamed;

import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LinkSettingsSection implements ChannelResolver {
    public final Modifier2 $state;
    public final ActionCallback3 $onAction;
    public final PairingCode $linkInfo;

    /**
     * Fixed when this object is built. The remaining-minutes text is measured against this value,
     * not the current time.
     */
    public final long $startTimeMillis;

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        return this.LinkSettingsSection(((ColumnScope)object0), ((Composer)object1), ((int)(((Integer)object2))));
    }

    public LinkSettingsSection(Modifier2 state, ActionCallback3 onAction, PairingCode linkInfo, long startTimeMillis) {
        this.$state = state;
        this.$onAction = onAction;
        this.$linkInfo = linkInfo;
        this.$startTimeMillis = startTimeMillis;
    }

    public final Object LinkSettingsSection(ColumnScope scope, Composer composer0, int v) {
        // When the composer reports the body need not run, execution jumps to skipToGroupEnd below
        // and nothing is emitted.
        if(composer0.shouldExecute((v & 17) != 16, v & 1)) {
            // Read once here. The status switch and the colour choice near the end both use this
            // snapshot.
            LinkStatus linkStatus1 = this.$state.linkStatus;
            // Both branches open and close a group, the empty one included, so the composer sees a
            // group on either path.
            if(this.$state.premiumActive) {
                composer0.startReplaceGroup(512813114);
                StatusViews.TextLine(0, 0, ColorTheme.positive, composer0, StringResources_androidKt.stringResource(R.string.settings_link_premium_active, composer0, 0));
                composer0.endReplaceGroup();
            }
            else {
                composer0.startReplaceGroup(-1282587690);
                composer0.endReplaceGroup();
            }
            // Same paired-group pattern as above: the lock line appears only when syncLocked is
            // true.
            if(!this.$state.syncLocked) {
                composer0.startReplaceGroup(-1282390282);
                composer0.endReplaceGroup();
            }
            else {
                composer0.startReplaceGroup(512820164);
                StatusViews.TextLine(0, 2, 0L, composer0, StringResources_androidKt.stringResource(R.string.settings_link_sync_locked, composer0, 0));
                composer0.endReplaceGroup();
            }
            // The card spans the full width, has a rounded card background, and gets 14 of padding
            // on every side.
            Modifier modifier0 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier modifier1 = MediaUtils.padAll(ComposeBridges.background(modifier0, SettingsComponents.cardBackground, ComposeBridges.roundedCornerShape(10.0f)), 14.0f);
            Arrangement.HorizontalOrVertical arrangement$Spaced0 = ComposeBridges.spacedBy(6.0f);
            // The column spaces its children 6 apart and aligns them to the start edge.
            MeasurePolicy columnMeasurePolicy0 = ColumnKt.columnMeasurePolicy(arrangement$Spaced0, Alignment.Companion.getStart(), composer0, 6);
            int v3 = Long.hashCode(composer0.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfig0 = composer0.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer0, modifier1);
            ComposeUiNode.Companion.getClass();
            composer0.startReusableNode();
            // When the composer is inserting, a new layout node is created; otherwise the existing
            // node is reused. Either way, the policy, locals, key hash and modifier are written
            // afterwards.
            if(composer0.getInserting()) {
                composer0.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer0.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer0, columnMeasurePolicy0);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer0, defaultConfig0);
            ComposeBridges.updaterSetKeyHash(v3, composer0, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer0);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer0, modifier2);
            // The column stays open from here until endGroup(true) below, so every label up to
            // that call is placed inside the card.
            TextLabel.render(StringResources_androidKt.stringResource(R.string.settings_link_your_code, composer0, 0), TextStyles.caption, null, ColorTheme.label, 0, null, composer0, 0, 52);
            PairingCode pairingCode0 = this.$linkInfo;
            if(pairingCode0 != null) {
                composer0.startReplaceGroup(157455106);
                String code = pairingCode0.code;
                // Show only the letters and digits of the code
                StringBuilder stringBuilder0 = new StringBuilder();
                int v4 = code.length();
                // Example: the code "AB-12 3" becomes "AB123", because the dash and space are
                // dropped.
                for(int v5 = 0; v5 < v4; ++v5) {
                    char c = code.charAt(v5);
                    if(Character.isLetterOrDigit(c)) {
                        stringBuilder0.append(c);
                    }
                }
                String s = stringBuilder0.toString();
                // The cleaned code is rendered before s is reused, so overwriting s with the
                // expiry text below does not change what is shown.
                TextLabel.render(s, TextStyles.headline, null, 0L, 1, null, composer0, 0x6000, 44);
                // Integer division truncates to whole minutes. Example: an expiry 200000 ms after
                // the start time gives 200000 / 60000 = 3. A past expiry gives a negative value,
                // which the next line clamps to 0.
                long v6 = (pairingCode0.expiresAtMs - this.$startTimeMillis) / 60000L;
                long v7 = v6 < 0L ? 0L : v6;
                // Less than one full minute left, including an expired code, shows the fixed
                // "less" string instead of a plural count.
                if(v7 > 0L) {
                    composer0.startReplaceGroup(-964745061);
                    String s1 = StringResources_androidKt.pluralStringResource(R.plurals.settings_link_works_for, ((int)v7), new Object[]{(int)v7}, composer0, 0);
                    composer0.endReplaceGroup();
                    s = s1;
                }
                else {
                    String s2 = HashMixer.resolveString(composer0, -964742061, R.string.settings_link_works_less, composer0, false);
                    s = s2;
                }
                TextLabel.render(s, TextStyles.body, null, ColorTheme.hint, 0, null, composer0, 0, 52);
                TextLabel.render(StringResources_androidKt.stringResource(R.string.settings_link_enter_at, composer0, 0), TextStyles.body, null, ColorTheme.hint, 0, null, composer0, 0, 52);
                composer0.endReplaceGroup();
            }
            else {
                // No code is available yet. TOO_MANY_REQUESTS gets its own message, any other
                // non-null error shows the offline text, and a null error means the request is
                // still pending, so a spinner is shown.
                LinkError linkError0 = this.$state.error;
                if(linkError0 == LinkError.TOO_MANY_REQUESTS) {
                    composer0.startReplaceGroup(-964731961);
                    TextLabel.render(StringResources_androidKt.stringResource(R.string.settings_link_too_many, composer0, 0), TextStyles.status, null, ColorTheme.secondary, 0, null, composer0, 0, 52);
                    composer0.endReplaceGroup();
                }
                else if(linkError0 != null) {
                    composer0.startReplaceGroup(-964727263);
                    TextLabel.render(StringResources_androidKt.stringResource(R.string.settings_offline, composer0, 0), TextStyles.status, null, ColorTheme.secondary, 0, null, composer0, 0, 52);
                    composer0.endReplaceGroup();
                }
                else {
                    composer0.startReplaceGroup(-964723509);
                    StatusViews.LoadingSpinner(null, 0.0f, 0L, composer0, 0, 7);
                    composer0.endReplaceGroup();
                }
            }
            // Closes the card column node that was opened before the code label.
            composer0.endNode();
            Modifier modifier3 = MediaUtils.padSymmetricDefault(Modifier.Companion, 0.0f, 10.0f, 1);
            // The row spaces its children 8 apart and centres them vertically. It holds two
            // equal-weight bars with the "or" label between them.
            MeasurePolicy rowMeasurePolicy0 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), composer0, 54);
            int v8 = Long.hashCode(composer0.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfig1 = composer0.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier(composer0, modifier3);
            ComposeUiNode.Companion.getClass();
            composer0.startReusableNode();
            if(composer0.getInserting()) {
                composer0.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer0.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer0, rowMeasurePolicy0);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer0, defaultConfig1);
            ComposeBridges.updaterSetKeyHash(v8, composer0, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer0);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer0, modifier4);
            // With weight 1 each, the two bars share the width left over after the label equally,
            // and each fills the row's height.
            Modifier modifier5 = ModifierFactory.fillHeight(WeightModifiers.weight(Modifier.Companion, 1.0f), 1.0f);
            long v9 = ColorKt.Color(452984831);
            Shape shape0 = RectangleShapeKt.getRectangleShape();
            Modifier modifier6 = ComposeBridges.background(modifier5, v9, shape0);
            BoxKt.Box(modifier6, composer0, 0);
            TextLabel.render(StringResources_androidKt.stringResource(R.string.settings_link_or, composer0, 0), TextStyles.caption, null, ColorTheme.label, 0, null, composer0, 0, 52);
            Modifier modifier7 = ModifierFactory.fillHeight(WeightModifiers.weight(Modifier.Companion, 1.0f), 1.0f);
            BoxKt.Box(ComposeBridges.background(modifier7, ColorKt.Color(452984831), shape0), composer0, 0);
            composer0.endNode();
            TextLabel.render(StringResources_androidKt.stringResource(R.string.settings_link_enter_other, composer0, 0), TextStyles.prompt, null, ColorTheme.secondary, 0, null, composer0, 0, 52);
            String s3 = this.$state.enteredCode;
            // Each wrapper is rebuilt only when $onAction has changed or its slot still holds the
            // empty sentinel. Otherwise the remembered instance is reused across runs.
            int v10 = composer0.changed(this.$onAction) ? 1 : 0;
            Object object0 = composer0.rememberedValue();
            Object empty0 = Composer.Companion.getEmpty();
            if(v10 != 0 || object0 == empty0) {
                object0 = new ActionCallback2(this.$onAction, (byte) 8);
                composer0.updateRememberedValue(object0);
            }
            ActionCallback3 function00 = (ActionCallback3)object0;
            int v11 = composer0.changed(this.$onAction) ? 1 : 0;
            Object object1 = composer0.rememberedValue();
            if(v11 != 0 || object1 == empty0) {
                object1 = new NavHandler(this.$onAction, (byte) 25);
                composer0.updateRememberedValue(object1);
            }
            // The field shows enteredCode. Edits go through the first wrapper and the second is
            // passed as the field's action; both wrappers forward to $onAction.
            DatabaseKt.textField(s3, function00, ((Action)object1), InputModifiers.decorate(Modifier.Companion), 0, composer0, 0, 16);
            LinkPhase linkPhase0 = this.$state.phase;
            // Any phase other than IDLE, UNLOCKED or NO_PREMIUM hands the bottom area to
            // renderFooter. Those three phases instead show an optional spinner and a status line.
            if(linkPhase0 != LinkPhase.IDLE && linkPhase0 != LinkPhase.UNLOCKED && linkPhase0 != LinkPhase.NO_PREMIUM) {
                composer0.startReplaceGroup(-1280136148);
                ComposeUtils.renderFooter(this.$state, composer0, 0);
                composer0.endReplaceGroup();
            }
            else {
                composer0.startReplaceGroup(-1280065034);
                composer0.endReplaceGroup();
                // Both branches open a group that the shared endGroup after them closes, so the
                // spinner group and the empty group stay balanced.
                if(this.$state.retrying) {
                    composer0.startReplaceGroup(512897759);
                    Modifier modifier8 = MediaUtils.padEachDefault(Modifier.Companion, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                    StatusViews.LoadingSpinner(modifier8, 20.0f, 0L, composer0, 54, 4);
                }
                else {
                    composer0.startReplaceGroup(-1279989642);
                }
                composer0.endReplaceGroup();
                String statusText;
                // A null status maps to -1 and shows the join hint. Other statuses are mapped
                // through the ordinal table to cases 1–4, and any unmapped value throws through
                // BranchErrors.noMatch.
                switch((linkStatus1 == null ? -1 : LinkStatusSwitchMap.ordinals[linkStatus1.ordinal()])) {
                    case -1: {
                        statusText = HashMixer.resolveString(composer0, 512912956, R.string.settings_join_code_hint, composer0, false);
                        break;
                    }
                    case 1: {
                        statusText = HashMixer.resolveString(composer0, 512902297, R.string.settings_link_linked, composer0, false);
                        break;
                    }
                    case 2: {
                        statusText = HashMixer.resolveString(composer0, 512905151, R.string.settings_join_invalid_code, composer0, false);
                        break;
                    }
                    case 3: {
                        statusText = HashMixer.resolveString(composer0, 512908021, R.string.settings_offline, composer0, false);
                        break;
                    }
                    case 4: {
                        statusText = HashMixer.resolveString(composer0, 512910558, R.string.settings_failed_try_again, composer0, false);
                        break;
                    }
                    default: {
                        throw ComposeOutlines.groupedNoWhenBranch(composer0, 512900694, false);
                    }
                }
                // LINKED uses the positive colour, a null status uses the neutral label colour,
                // and every other status uses the error colour.
                long v12 = linkStatus1 == LinkStatus.LINKED ? ColorTheme.positive : (linkStatus1 == null ? ColorTheme.label : SettingsComponents.errorColor);
                TextLabel.render(statusText, TextStyles.body, null, v12, 0, null, composer0, 0, 52);
            }
            return UnitResult.INSTANCE;
        }
        // The body did not run, so the composer skips past everything this group would have
        // emitted.
        composer0.skipToGroupEnd();
        return UnitResult.INSTANCE;
    }
}
