/*
 * Builds a profile-switch PIN entry screen as composable UI. PinScreen finds the selected profile,
 * and an optional locked one, in the state's profile list and shows their avatars and prompt
 * texts. Below them come a row of four digit boxes filled up to the entered PIN's length, an
 * optional lock-state error line, and a keypad of equal-width KeyButton cells. Each key's callback
 * closes over onClick and the current pin string, is cached in the composer's remembered slots,
 * and is rebuilt only when pin changes or onClick is reported as changed. COLOR_DIGITS is a static
 * table pairing ten colors with the characters '0' to '9'.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import kotlin.Pair;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.key.KeyInputModifierKt;

public abstract class PinScreens {

    /**
     * Keys are ArgbColor wrappers and values the characters '0' to '9'; it is filled once in the
     * static initializer at the end of the class.
     */
    public static final Map COLOR_DIGITS;

    /**
     * Draws one 36-unit keypad cell through SurfaceRow with an 8-unit rounded shape, passing
     * action as the click target and wrapping content in a composable lambda; the caller supplies
     * content's change bits, and every call in this file passes 384.
     */
    public static final void KeyButton(Modifier modifier, Function0 action, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(540367159);
        // Each parameter has a three-bit slot in $changed: modifier uses bits 1-3 (4 changed, 2
        // same) and action uses bits 4-6 (32 changed, 16 same); content's slot is taken only from
        // the caller's value, since it is not compared here.
        int $changed = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16);
        // 0x93 selects bit 0 and the low bit of each of the three slots; the second argument is
        // false only when the result equals 146 (2+16+128), meaning modifier, action and content
        // all report unchanged and bit 0 is clear. Because callers pass 384 for content, a redraw
        // follows any change of modifier or action.
        if (composer.shouldExecute(($changed & 0x93) != 146, $changed & 1)) {
            // Shifting $changed right by 3 and masking with 0xe moves action's slot into the
            // first-parameter position, since action is SurfaceRow's first argument.
            SurfaceRow.draw(action, ComposeBridges.size(modifier, 36.0f), FillMode.Fill, ComposeBridges.roundedCornerShape(8.0f), ColorKt.Color(352321535), false, null, null, ComposeOutlines.rememberComposableLambda(-1245147624, new KeyContentLambda(content, (byte) 0), composer), composer, $changed >> 3 & 0xe | 0x6006180, 224);
        } else {
            // When skipped, the composer jumps past this group and keeps the previously drawn
            // cell.
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a block that reruns KeyButton with the same four arguments and the
        // original changed bits, so this cell can be redrawn without its parent.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StartAction(modifier, action, content, changed, (byte) 0));
        }
    }

    /**
     * Draws the whole PIN screen for state and routes every key press to onClick; nothing is drawn
     * when no profile's key equals state.selectedKey.
     */
    public static final void PinScreen(ProfilePinState state, Function1 onClick, Composer composer, int changed) {
        // These slot setters are reused, in the same order, for every layout node emitted below.
        Function2 setModifier = LayoutSlots.SET_MODIFIER;
        Function2 setKeyHash = LayoutSlots.SET_KEY_HASH;
        Function2 setLocals = LayoutSlots.SET_LOCALS;
        Function2 setMeasurePolicy = LayoutSlots.SET_MEASURE_POLICY;
        Alignment center = Alignment.Companion.getCenter();
        Alignment.Vertical startBias = Alignment.Companion.getTop();
        Iterable profiles = state.profiles;
        composer.startRestartGroup(-170606268);
        // Column.INSTANCE occupies the first parameter slot (bits 1-3) and is later used to align
        // the box that holds the error text.
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        int $changed;
        // A slot is compared only when the caller left it zero; otherwise the caller's bits are
        // kept as given. state takes bits 4-6 and onClick bits 7-9, where 256 means changed and
        // 128 same.
        if ((changed & 6) == 0) {
            $changed = (composer.changed(columnScope) ? 4 : 2) | changed;
        } else {
            $changed = changed;
        }
        if ((changed & 0x30) == 0) {
            $changed |= composer.changedInstance(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $changed |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Same skip rule as in KeyButton: the body is skipped only when all three slots report
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(($changed & 0x93) != 146, $changed & 1)) {
            // Linear search for the first profile whose key equals selectedKey; running out of
            // items leaves active null. Example: keys [a, b] with selectedKey b stops on the
            // second item.
            Iterator it = profiles.iterator();
            Object active;
            do {
                if (!it.hasNext()) {
                    active = null;
                    break;
                }
                active = it.next();
            } while (!ComposeHelpers.areEqual(((ProfileItem) active).key, state.selectedKey));
            ProfileItem active2 = (ProfileItem) active;
            // With no matching profile, the restart group is closed before any content is emitted,
            // and the scope still gets a rerun block so the screen can appear once state changes;
            // both branches return.
            if (active2 == null) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PinScreenUpdate(state, onClick, changed, (byte) 0));
                    return;
                }
                return;
            }
            // pin is read once here and used by the digit boxes and by every key callback below.
            String pin = state.pin;
            Object it2 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The helper remembers the new requester itself.
            FocusRequester focusRequester = (FocusRequester) (it2 == empty ? NodeHelpers.rememberValueBox(composer) : it2);
            String key = active2.key;
            // The focus callback, built around focusRequester, is created only on the first
            // composition and then read back from the remembered slot. It is handed to
            // Effects.rememberDialogState together with the active profile's key.
            Object it3 = composer.rememberedValue();
            if (it3 == empty) {
                it3 = new FocusCallback(focusRequester, null, (byte) 1);
                composer.updateRememberedValue(it3);
            }
            EffectsKt.LaunchedEffect(key, (Function2) it3, composer, 0);
            Alignment.Vertical centerBias = Alignment.Companion.getCenterVertically();
            // Row with 10 units between children, centered by centerBias, holding the locked
            // avatar, the switch icon and the active avatar.
            MeasurePolicy measurer = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), centerBias, composer, 54);
            // The compound key hash marks this node's position in the composition and is stored on
            // the node along with the locals and the modifier.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            // Node setup follows a fixed order: createNode when the composer is inserting new
            // content, useNode when it is walking existing content, then the four slot setters;
            // the matching composer.end(true) closes the node.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtilsKt.setSlot(setMeasurePolicy, composer, measurer);
            AppUtilsKt.setSlot(setLocals, composer, currentCompositionLocalMap);
            ComposeBridges.updaterSetKeyHash(keyHash, composer, setKeyHash, composer);
            AppUtilsKt.setSlot(setModifier, composer, materializeModifier);
            // Same search as for the active profile, but against lockedKey; locked is null when
            // nothing matches.
            Iterator it6 = profiles.iterator();
            Object lockedCandidate;
            do {
                if (!it6.hasNext()) {
                    lockedCandidate = null;
                    break;
                }
                lockedCandidate = it6.next();
            } while (!ComposeHelpers.areEqual(((ProfileItem) lockedCandidate).key, state.lockedKey));
            ProfileItem locked = (ProfileItem) lockedCandidate;
            // The empty branch and the avatar branch use different group keys, so the composer can
            // tell them apart when lockedKey starts or stops matching instead of reusing one
            // branch's slots for the other.
            if (locked == null) {
                composer.startReplaceableGroup(-1741013494);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1741013493);
                ThemePreviewProgress2.show(locked.avatar, locked.colour, 30.0f, null, false, composer, 384, 24);
                composer.endReplaceGroup();
            }
            ResourceStrings.showIcon(AppIcons.SWITCH_ICON, null, 14.0f, null, composer, 384, 10);
            // The active avatar is always drawn at 30 units, after the switch icon, so the icon
            // sits between the two profiles.
            ThemePreviewProgress2.show(active2.avatar, active2.colour, 30.0f, null, false, composer, 384, 24);
            // Closes the avatar row node.
            composer.endNode();
            // Three stacked texts follow: the title with 8 units of top padding, the switch-to
            // line formatted with the active profile's display name, and the enter-PIN prompt with
            // 6 units of bottom padding.
            String stringRes = StringResources_androidKt.stringResource(R.string.home_leaving_kids, composer, 0);
            TextStyle textStyle = TextStyles.title;
            Modifier padEachDefault = MediaUtils.padEachDefault(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            long textColor = ColorTheme.primaryText;
            Object[] displayName = new Object[1];
            TextLabel.Text(stringRes, textStyle, padEachDefault, textColor, 0, null, composer, 384, 48);
            // displayName is filled before getFormattedString reads it on the next line.
            displayName[0] = ResponseLoader.toDisplayName(active2);
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.home_switch_to, displayName, composer, 0), TextStyles.body, null, 0L, 1, null, composer, 24576, 44);
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.home_enter_pin, composer, 0), TextStyles.subtitle, MediaUtils.padEachDefault(companion, 0.0f, 0.0f, 0.0f, 6.0f, 7), ColorTheme.secondaryText, 0, null, composer,
                    384, 48);
            // Row of dots showing how many PIN digits were entered.
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The dot row fills the width and keeps 8 units between boxes.
            // The boxes are centred in the row, under the heading.
            MeasurePolicy measurer2 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f, Alignment.Companion.getCenterHorizontally()), startBias, composer, 6);
            int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtilsKt.setSlot(setMeasurePolicy, composer, measurer2);
            AppUtilsKt.setSlot(setLocals, composer, currentCompositionLocalMap2);
            ComposeBridges.updaterSetKeyHash(keyHash2, composer, setKeyHash, composer);
            AppUtilsKt.setSlot(setModifier, composer, materializeModifier2);
            composer.startReplaceableGroup(544029245);
            // There are always four boxes, whatever the pin length. The box at index pin.length()
            // gets a 1-unit border, and boxes below that index get a 9-unit-high bar. Example: pin
            // "12" fills boxes 0 and 1, borders box 2 and leaves box 3 plain; with four or more
            // characters every box is filled and none is bordered.
            for (int it8 = 0; it8 < 4; it8++) {
                Shape shape = ComposeBridges.roundedCornerShape(7.0f);
                Modifier background = ComposeBridges.background(ComposeBridges.size(companion, 28.0f, 36.0f), ColorKt.Color(352321535), shape);
                Modifier border;
                if (it8 == pin.length()) {
                    border = ComposeBridges.border(companion, 1.0f, ColorKt.Color(2583691263L), shape);
                } else {
                    border = companion;
                }
                // The border, or the no-op companion, is appended after the 28 by 36 filled
                // background, so both share the same rounded shape.
                Modifier digitModifier = background.then(border);
                MeasurePolicy measurer3 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, digitModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.setSlot(setMeasurePolicy, composer, measurer3);
                AppUtilsKt.setSlot(setLocals, composer, currentCompositionLocalMap3);
                ComposeBridges.updaterSetKeyHash(keyHash3, composer, setKeyHash, composer);
                AppUtilsKt.setSlot(setModifier, composer, materializeModifier3);
                // The two branches use different group keys; the else group stays empty.
                if (it8 < pin.length()) {
                    composer.startReplaceableGroup(-1750642905);
                    SpacerKt.Spacer(ComposeBridges.background(ComposeBridges.height(companion, 9.0f), ColorTheme.outline, SurfaceColor.DEFAULT_SHAPE), composer, 0);
                } else {
                    composer.startReplaceableGroup(1564713987);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            // Closes the loop's group and then the dot row node.
            composer.endReplaceGroup();
            composer.endNode();
            // A box of a fixed 20-unit height aligned by the column scope holds the error line, so the
            // keypad's position does not depend on whether a message is shown.
            Modifier spacerModifier = columnScope.align(ComposeBridges.height(companion, 20.0f), Alignment.Companion.getCenterHorizontally());
            MeasurePolicy measurer4 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer, spacerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtilsKt.setSlot(setMeasurePolicy, composer, measurer4);
            AppUtilsKt.setSlot(setLocals, composer, currentCompositionLocalMap4);
            ComposeBridges.updaterSetKeyHash(keyHash4, composer, setKeyHash, composer);
            AppUtilsKt.setSlot(setModifier, composer, materializeModifier4);
            // A null lockState maps to -1 and shows nothing; otherwise the ordinal goes through
            // WhenMappings, where 1 shows the wrong-PIN text, 2 the blocked text, and any other
            // value nothing.
            AttemptResult lockState = state.lockState;
            int it9;
            if (lockState == null) {
                it9 = -1;
            } else {
                it9 = WhenMappings.$EnumSwitchMapping$0[lockState.ordinal()];
            }
            if (it9 != 1) {
                if (it9 != 2) {
                    composer.startReplaceableGroup(738932194);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(738928604);
                    // Both messages share the error style and the same color; only the string
                    // resource and the group key differ.
                    TextLabel.Text(StringResources_androidKt.stringResource(R.string.home_pin_blocked, composer, 0), TextStyles.caption, null, ColorKt.Color(4294929249L), 0, null, composer, 3072, 52);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceableGroup(738924570);
                TextLabel.Text(StringResources_androidKt.stringResource(R.string.home_pin_wrong, composer, 0), TextStyles.caption, null, ColorKt.Color(4294929249L), 0, null, composer, 3072, 52);
                composer.endReplaceGroup();
            }
            // Closes the error box node.
            composer.endNode();
            // The keypad column is 200 units wide and is itself clickable.
            Modifier keypadWidthModifier = ComposeBridges.width(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 200.0f);
            // The column's PinInputCallback holds the pin it was built with, so it is rebuilt when
            // pin changes or when onClick's slot equals 256 (changed); otherwise the remembered
            // instance would keep the old pin string.
            boolean pinChanged = composer.changed(pin);
            // onClickBits is reused by every key below for the same changed check.
            int onClickBits = $changed & 0x380;
            boolean invalidHandler = pinChanged | onClickBits == 256;
            Object it10 = composer.rememberedValue();
            if (invalidHandler || it10 == empty) {
                it10 = new PinInputCallback(onClick, pin);
                composer.updateRememberedValue(it10);
            }
            Modifier clickable = KeyInputModifierKt.onKeyEvent(keypadWidthModifier, (Function1) it10);
            // The keypad rows are stacked with 6 units of spacing and centered horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(6.0f), Alignment.Companion.getCenterHorizontally(), composer, 6);
            int keyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier5 = ComposedModifierKt.materializeModifier(composer, clickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtilsKt.setSlot(setMeasurePolicy, composer, measurePolicy);
            AppUtilsKt.setSlot(setLocals, composer, currentCompositionLocalMap5);
            ComposeBridges.updaterSetKeyHash(keyHash5, composer, setKeyHash, composer);
            AppUtilsKt.setSlot(setModifier, composer, materializeModifier5);
            composer.startReplaceableGroup(2112341392);
            // Keypad rows; '<' and '>' are the special keys beside zero.
            for (String row : (List<String>) ListFactory.asListOrEmpty(new String[]{"123", "456", "789", "<0>"})) {
                // Each key row spaces its cells 6 units apart.
                MeasurePolicy rowMeasurer = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(6.0f), startBias, composer, 6);
                int keyHash6 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier6 = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.setSlot(setMeasurePolicy, composer, rowMeasurer);
                AppUtilsKt.setSlot(setLocals, composer, currentCompositionLocalMap6);
                ComposeBridges.updaterSetKeyHash(keyHash6, composer, setKeyHash, composer);
                AppUtilsKt.setSlot(setModifier, composer, materializeModifier6);
                composer.startReplaceableGroup(1255614785);
                for (int col = 0; col < row.length(); col++) {
                    char label = row.charAt(col);
                    // Weight 1 gives each key an equal share of the row's width; in a row of
                    // three, each key gets about a third of 200 units, less the 6-unit gaps.
                    Modifier weight = new LayoutWeightElement(1.0f, true);
                    Modifier focus;
                    // Only the '5' key carries the focus requester, so the remembered focus
                    // callback targets the middle of the keypad.
                    if (label == '5') {
                        focus = FocusRequesterModifierKt.focusRequester(companion, focusRequester);
                    } else {
                        focus = companion;
                    }
                    Modifier keyModifier = weight.then(focus);
                    if (label != '<') {
                        if (label != '>') {
                            composer.startReplaceableGroup(-819393996);
                            // A digit's action is rebuilt when onClick or pin changed, or when the
                            // character stored in this call's next slot differs from label. In
                            // that case the slot is overwritten with the new label, so the next
                            // pass compares against it.
                            boolean invalidDigit = onClickBits == 256 | composer.changed(pin);
                            Object slot = composer.rememberedValue();
                            boolean labelChanged;
                            if (slot instanceof Character && label == ((Character) slot).charValue()) {
                                labelChanged = false;
                            } else {
                                composer.updateRememberedValue(label);
                                labelChanged = true;
                            }
                            boolean invalidAction = invalidDigit | labelChanged;
                            Object it14 = composer.rememberedValue();
                            if (invalidAction || it14 == empty) {
                                it14 = new DigitAction(label, pin, onClick);
                                composer.updateRememberedValue(it14);
                            }
                            // 384 sets both bits of content's slot, which KeyButton's skip test
                            // reads as unchanged, so only modifier and action changes redraw a
                            // key.
                            KeyButton(keyModifier, (Function0) it14, ComposeOutlines.rememberComposableLambda(-291597148, new DigitLabel((byte) 0, label), composer), composer, 384);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-819397686);
                            // The '>' key's NavHandler depends only on onClick, so a change of pin
                            // alone never rebuilds it.
                            boolean invalidNav = onClickBits == 256;
                            Object it13 = composer.rememberedValue();
                            if (invalidNav || it13 == empty) {
                                it13 = new NavHandler(onClick, (byte) 20);
                                composer.updateRememberedValue(it13);
                            }
                            KeyButton(keyModifier, (Function0) it13, DecoderUtils.contentLambdaAlt, composer, 384);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceableGroup(-819404032);
                        // The '<' key's BackspaceAction holds both onClick and pin, so it is
                        // rebuilt when either changes.
                        boolean invalidBackspace = onClickBits == 256 | composer.changed(pin);
                        Object it15 = composer.rememberedValue();
                        if (invalidBackspace || it15 == empty) {
                            it15 = new BackspaceAction(onClick, pin, (byte) 1);
                            composer.updateRememberedValue(it15);
                        }
                        KeyButton(keyModifier, (Function0) it15, DecoderUtils.contentLambda, composer, 384);
                        composer.endReplaceGroup();
                    }
                }
                // Closes the row's group and then its node; the two ends at the bottom do the same
                // for the keypad column.
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // When skipped, the composer keeps the previously drawn screen as is.
            composer.skipToGroupEnd();
        }
        // As in KeyButton, a non-null scope gets a block that reruns PinScreen with the same
        // state, onClick and changed bits.
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new PinScreenUpdate(state, onClick, changed, (byte) 1));
        }
    }

    static {
        Key.Companion initialized = Key.Companion;
        // Pairs each ArgbColor constant, COLOR_0 to COLOR_9, with the matching digit character.
        Pair pairArg = new Pair(ComposeBridges.digitKey(0), '0');
        Pair pairArg2 = new Pair(ComposeBridges.digitKey(1), '1');
        Pair pairArg3 = new Pair(ComposeBridges.digitKey(2), '2');
        Pair pairArg4 = new Pair(ComposeBridges.digitKey(3), '3');
        Pair pairArg5 = new Pair(ComposeBridges.digitKey(4), '4');
        Pair pairArg6 = new Pair(ComposeBridges.digitKey(5), '5');
        Pair pairArg7 = new Pair(ComposeBridges.digitKey(6), '6');
        Pair pairArg8 = new Pair(ComposeBridges.digitKey(7), '7');
        Pair pairArg9 = new Pair(ComposeBridges.digitKey(8), '8');
        Pair pairArg10 = new Pair(ComposeBridges.digitKey(9), '9');
        // MapCapacity.mapOf builds the map from these ten pairs in digit order.
        COLOR_DIGITS = MapCapacity.mapOf(new Pair[]{pairArg, pairArg2, pairArg3, pairArg4, pairArg5, pairArg6, pairArg7, pairArg8, pairArg9, pairArg10});
    }
}
