/*
 * Renders one of four composable screens, chosen by variant: a focusable row of option chips, the
 * player overlay with status, controls and key hints, a settings panel sized from its box
 * constraints, or an update dialog whose texts and buttons follow the update status. Each
 * constructor decides which concrete object goes into each Object field, and invoke casts the
 * fields back according to variant, so a field must hold what its branch expects. invoke receives
 * a scope argument (read only by variant 2), the Composer and an int of flags, and returns Unit.
 * Every layout node is opened with startReusableNode, created or reused, given its measure policy,
 * local map, key hash and modifier, and closed by endGroup(true) after its children, so opens and
 * closes must stay paired and nested.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Pair;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content lambda shared by several screens; {@link #variant} selects which content is rendered.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Selects the branch of invoke: 0 is the chip row, 1 the player overlay and 2 the settings
     * panel. Any other value falls to the update dialog, including the 3 set by the update-dialog
     * constructor.
     */
    public final byte variant;
    /**
     * The five Object fields have no fixed type; each branch casts them by role. For example,
     * title holds the selected id String for variant 0, the panel title for variant 2 and an
     * UpdateInfo for the update dialog.
     */
    public final Object state;
    public final Object items;
    public final Object viewModel;
    public final Object title;
    public final Object onDismiss;

    /**
     * Builds variant 2. Each argument lands in the field that case 2 casts back to the same type.
     */
    public ScreenContentLambda(ScrollState p_state, PanelState p_items, CoroutineScope p_viewModel, String p_title, xz1 p_onDismiss) {
        variant = 2;
        state = p_state;
        items = p_items;
        viewModel = p_viewModel;
        title = p_title;
        onDismiss = p_onDismiss;
    }

    /**
     * The only constructor that can produce variants 0 and 1. Its parameter order (state,
     * onDismiss, items, title, viewModel) differs from the field order. Any variant byte is
     * accepted, but the argument types must match what that branch casts, or invoke throws
     * ClassCastException.
     */
    public ScreenContentLambda(Object p_state, Object p_onDismiss, Object p_items, Object p_title, Object p_viewModel, byte p_variant) {
        variant = p_variant;
        state = p_state;
        onDismiss = p_onDismiss;
        items = p_items;
        title = p_title;
        viewModel = p_viewModel;
    }

    /**
     * Arguments are stored by role rather than by parameter name: the UpdateState goes to items,
     * the UpdateInfo to title, the controller to viewModel, the Action to onDismiss and the
     * FocusRequester to state. This is exactly how the default branch reads them back.
     */
    public ScreenContentLambda(UpdateState p_state, UpdateInfo p_items, UpdateController p_viewModel, Action p_title, FocusRequester p_items1) {
        variant = 3;
        items = p_state;
        title = p_items;
        viewModel = p_viewModel;
        onDismiss = p_title;
        state = p_items1;
    }

    @Override
    public final Object invoke(Object p_items, Object p_state, Object p_input) {
        // Every remember pattern below compares rememberedValue with EMPTY. It builds and stores
        // its object only when the slot holds nothing yet, or when a compared input changed.
        Object empty = Composer.Companion.getEmpty();
        Modifier baseModifier = Modifier.Companion;
        // This node factory is passed to createNode each time the composer is inserting, for every
        // layout node in every branch.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                // row of selectable option chips
                FocusRequester focusRequester = (FocusRequester) state;
                // For variant 0, state is the row's focus requester, onDismiss the key action,
                // items the option list, title the selected id and viewModel the selection
                // callback.
                Action onKeyAction = (Action) onDismiss;
                ArrayList list = (ArrayList) items;
                String selectedId = (String) title;
                ValueCallback onSelect = (ValueCallback) viewModel;
                Composer composer = (Composer) p_state;
                int flags = (Integer) p_input;
                // shouldExecute gets the lowest flag bit and whether the bits under 0x11 differ
                // from 16. When it returns false, skipToGroupEnd takes the place of all the
                // emission below.
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The focus requester is attached to the whole row before focusGroup is
                    // applied, and it is attached again to the selected chip further down.
                    Modifier groupModifier = FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(baseModifier, focusRequester));
                    // The key handler is rebuilt only when onKeyAction changed or the slot is
                    // still empty, so the same ActionAdapter instance is reused otherwise.
                    boolean actionChanged = composer.changed(onKeyAction);
                    Object keyHandler = composer.rememberedValue();
                    if (actionChanged || keyHandler == empty) {
                        keyHandler = new ActionAdapter(onKeyAction, (byte) 1);
                        composer.updateRememberedValue(keyHandler);
                    }
                    // The key handler sits on the focus group. The row then fills the width and
                    // gets symmetric padding of 4 and 0.
                    Modifier rowModifier = MediaUtils.padSymmetricDefault(KeyInputModifierKt.onKeyEvent(groupModifier, (Function1) keyHandler).then(ModifierFactory.FILL_WIDTH), 4.0F, 0.0F, 2);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // Chips are spaced 2 apart and centred vertically in the row.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(2.0F), centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // The node is created only while the composer is inserting; otherwise the
                    // existing node is reused. Its four properties are then set in a fixed order,
                    // and the endGroup(true) after the loop closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowMeasurePolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                    // The chips sit inside a replace group. endGroup(false) closes it before the
                    // row node's endGroup(true), so the closes run in reverse order of opening.
                    composer.startReplaceGroup(-1288816105);
                    // The loop iterates by index over a size read once. An empty list still emits
                    // the row node, with no chips in it.
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object element = list.get(index);
                        index++;
                        OptionItem item = (OptionItem) element;
                        // Each chip's focused flag starts as false and is created only when its
                        // slot is empty. It is never rebuilt from the item.
                        Object focusedState = composer.rememberedValue();
                        if (focusedState == empty) {
                            focusedState = StateFactory.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(focusedState);
                        }
                        MutableState focused = (MutableState) focusedState;
                        Boolean focusedValue = (Boolean) focused.getValue();
                        // The focus task captures the item, selectedId, onSelect and the focused
                        // state. It is rebuilt when any of the first three changes, and
                        // launchedEffect also receives the current focused value.
                        boolean effectChanged = composer.changed(item) | composer.changed(selectedId) | composer.changed(onSelect);
                        Object effect = composer.rememberedValue();
                        if (effectChanged || effect == empty) {
                            effect = new ItemFocusTask(item, selectedId, onSelect, focused, null, (byte) 16);
                            composer.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(focusedValue, (Function2) effect, composer, 0);
                        // Selection is an id match. For example, if selectedId equals the second
                        // item's id, only that chip gets selected true and the focus border
                        // carrying the row's requester.
                        boolean selected = Intrinsics.areEqual(item.id, selectedId);
                        // The click action captures onSelect and the item, and is rebuilt when
                        // either one changes.
                        boolean clickChanged = composer.changed(onSelect) | composer.changed(item);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new ItemClickAction(onSelect, item, (byte) 27);
                            composer.updateRememberedValue(onClick);
                        }
                        Action clickAction = (Action) onClick;
                        // the selected chip receives the row's focus requester
                        Modifier chipModifier = ModifierFactory.height(baseModifier, 28.0F).then(selected ? BackgroundModifiers.focusBorder(baseModifier, focusRequester) : baseModifier);
                        // The container colour is always TRANSPARENT, so selected and unselected
                        // chips differ only through the selected argument and their label.
                        long containerColor = ComposeBridges.transparentColor();
                        // The focus-change handler is remembered without any compared input. It
                        // writes into this chip's focused state, which likewise keeps its
                        // identity.
                        Object onFocusChanged = composer.rememberedValue();
                        if (onFocusChanged == empty) {
                            onFocusChanged = new FocusChangeHandler(focused, (byte) 19);
                            composer.updateRememberedValue(onFocusChanged);
                        }
                        ValueCallback focusCallback = (ValueCallback) onFocusChanged;
                        // The label lambda is remembered under a fixed key and receives the
                        // selected flag and the item.
                        ComposableLambdaImpl label = ComposeOutlines.rememberComposableLambda(-1901659801, new ChipLabelContent(selected, item, (byte) 1), composer);
                        ChipButtons.render(clickAction, chipModifier, ChipStyle.Fill, null, containerColor, selected, null, focusCallback, label, composer, 113271168, 72);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // player on-screen overlay
                PlayerOverlayState overlayState = (PlayerOverlayState) state;
                // For variant 1, state is the overlay state and onDismiss the now-playing info.
                // items is the option selection state, and title and viewModel are the status and
                // controls overlay states.
                NowPlaying nowPlaying = (NowPlaying) onDismiss;
                // The value is read as an Integer that may be null. A null value switches the hint
                // row to playback hints further down.
                MutableState mutableState = (MutableState) items;
                OverlayState statusState = (OverlayState) title;
                OverlayState controlsState = (OverlayState) viewModel;
                Composer composer = (Composer) p_state;
                int flags = (Integer) p_input;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // The full-size background is a four-stop gradient. Stops 0 and 1.0 carry
                    // colours built by colorFromLong, while stops 0.25 and 0.6 are transparent, so
                    // the band between them stays clear.
                    Modifier touchSlopPan = BackgroundKt.background(fillSize, ComposeBridges.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.0F), ComposeBridges.boxedColor(ColorKt.Color(2147812874L))), new Pair(Float.valueOf(0.25F), ComposeBridges.boxedColor(ComposeBridges.transparentColor())), new Pair(Float.valueOf(0.6F), ComposeBridges.boxedColor(ComposeBridges.transparentColor())), new Pair(Float.valueOf(1.0F), ComposeBridges.boxedColor(ColorKt.Color(3859088906L)))}), RectangleShapeKt.getRectangleShape(), 1.0F);
                    // The outer box aligns its children to the top left. The column inside it
                    // places itself at the bottom left through the alignment transform.
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier touchSlopPan2 = ComposedModifierKt.materializeModifier(composer, touchSlopPan);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node setters are fetched once and reused by every nested node in this
                    // branch.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, boxMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridges.updaterSet(setLocalMap, composer, boxLocalMap);
                    Integer boxedKeyHash = boxKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeBridges.updaterSet(setKeyHash, composer, boxedKeyHash);
                    AppUtilsKt.invalidateComposition(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeBridges.updaterSet(setModifier, composer, touchSlopPan2);
                    // column anchored at the bottom of the overlay
                    BoxScopeInstance emptyTransformer = BoxScopeInstance.INSTANCE;
                    Alignment bottomStart = Alignment.Companion.getBottomStart();
                    Modifier.Companion companion = Modifier.Companion;
                    // The column fills the full width (fraction 1.0) with symmetric padding of 48
                    // and 30. It stacks its children 10 apart, aligned to the start.
                    Modifier columnModifier = MediaUtils.padSymmetric(ModifierFactory.fillWidth(emptyTransformer.align(companion, bottomStart), 1.0F), 48.0F, 30.0F);
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, columnLayout);
                    ComposeBridges.updaterSet(setLocalMap, composer, columnLocalMap);
                    ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, columnMaterialized);
                    PlayerOptionsState player1 = overlayState.options;
                    // The selected option may be null, and it is passed to the options row as it
                    // is.
                    Integer selectedOption = (Integer) mutableState.getValue();
                    Modifier onDismiss4 = MediaUtils.padEachDefault(companion, 0.0F, 0.0F, 0.0F, 6.0F, 7);
                    CoroutineBuilder.render(player1, selectedOption, onDismiss4, null, composer, 384, 8);
                    String subtitle = nowPlaying.subtitle;
                    boolean paused = nowPlaying.paused;
                    // A null subtitle opens an empty replace group under a different key from the
                    // non-null case. Switching between the two therefore replaces the group
                    // instead of updating it in place.
                    if (subtitle == null) {
                        composer.startReplaceGroup(-2145530845);
                    } else {
                        composer.startReplaceGroup(-2145530844);
                        TextLabel.text(subtitle, TextAlign.BODY, null, ColorTheme.MUTED, 1, null, composer, 24576, 36);
                    }
                    composer.endReplaceGroup();
                    // title row
                    Alignment.Vertical bottomCenter = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), bottomCenter, composer, 54);
                    int titleRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap titleRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier touchSlopPan3 = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, rowMeasurePolicy2);
                    ComposeBridges.updaterSet(setLocalMap, composer, titleRowLocalMap);
                    ComposeBridges.updaterSetKeyHash(titleRowKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, touchSlopPan3);
                    String str2 = nowPlaying.title;
                    TextStyle caption = TextAlign.CAPTION;
                    long color7 = ComposeBridges.textStyleFontSize(caption);
                    ColorChecks.validate(color7);
                    TextStyle copy = TextStyleSpec.copy(caption, 0L, HashMixer.blend(0.6F, color7, color7 & 0xff00000000L), null, 0, 0L, 0, 16777213);
                    // With the constant weight 1.0 this precondition never fails, and the clamp
                    // against Float.MAX_VALUE keeps 1.0, so the title's weight is exactly 1.0.
                    if (!(1.0F > 0.0d)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weightModifier2 = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false);
                    TextLabel.text(str2, copy, weightModifier2, 0L, 1, null, composer, 24576, 40);
                    // ChannelStatus follows the title inside the same row. The endGroup(true)
                    // after it closes the title row.
                    PlayerStatusViews.show(overlayState, statusState, composer, 0);
                    composer.endNode();
                    // controls row
                    MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), bottomCenter, composer, 54);
                    int controlsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap controlsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier controlsMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, rowMeasurePolicy3);
                    ComposeBridges.updaterSet(setLocalMap, composer, controlsLocalMap);
                    ComposeBridges.updaterSetKeyHash(controlsKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, controlsMaterialized);
                    // A 36-unit circle with a colorFromInt background holds the play-state icon,
                    // centred.
                    Modifier iconBoxModifier = ComposeBridges.background(ClipKt.clip(ModifierFactory.requiredSize(companion, 36.0F), SurfaceColor.CIRCLE), ColorKt.Color(872415231), AppUtils3.defaultSpec);
                    MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int iconBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap iconBoxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, iconBoxPolicy);
                    ComposeBridges.updaterSet(setLocalMap, composer, iconBoxLocalMap);
                    ComposeBridges.updaterSetKeyHash(iconBoxKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, iconBoxMaterialized);
                    // The icon follows nowPlaying.paused: PAUSED_ICON when paused, PLAYING_ICON
                    // otherwise.
                    IconAsset stateIcon = paused ? ButtonStyles.PAUSED_ICON : ButtonStyles.PLAYING_ICON;
                    SettingsScreens.showTextButton(stateIcon, null, 16.0F, null, composer, 384, 10);
                    composer.endNode();
                    // ResponseLoader renders the controls state beside the icon circle. The
                    // endGroup(true) after it closes the controls row.
                    ResponseLoader.load(controlsState, composer, 6);
                    composer.endNode();
                    // key hints row
                    MeasurePolicy rowMeasurePolicy4 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(18.0F), Alignment.Companion.getTop(), composer, 6);
                    int hintsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap hintsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier hintsMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, rowMeasurePolicy4);
                    ComposeBridges.updaterSet(setLocalMap, composer, hintsLocalMap);
                    ComposeBridges.updaterSetKeyHash(hintsKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, hintsMaterialized);
                    // There are two hint sets, each in its own keyed replace group. A non-null
                    // option value shows the option-navigation hints, and null shows the playback
                    // hints.
                    if ((Integer) mutableState.getValue() != null) {
                        composer.startReplaceGroup(-713601780);
                        DecoderUtils.hint("\u25c0 \u25b6", SettingsScreens.getStringRes(R.string.player_hint_options, composer), null, composer, 6);
                        DecoderUtils.hint("OK", SettingsScreens.getStringRes(R.string.player_hint_open, composer), null, composer, 6);
                        DecoderUtils.hint("\u25bc", SettingsScreens.getStringRes(R.string.player_hint_back_to_film, composer), null, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-713300026);
                        // The OK hint follows the playback state: when paused it shows
                        // player_hint_play, otherwise player_hint_pause.
                        DecoderUtils.hint("OK", SettingsScreens.getStringRes(paused ? R.string.player_hint_play : R.string.player_hint_pause, composer), null, composer, 6);
                        DecoderUtils.hint("\u25c0 \u25b6", SettingsScreens.getStringRes(R.string.player_hint_seek, composer), null, composer, 6);
                        DecoderUtils.hint("\u25b2", SettingsScreens.getStringRes(R.string.player_hint_options_long, composer), null, composer, 6);
                        DecoderUtils.hint(SettingsScreens.getStringRes(R.string.player_key_back, composer), SettingsScreens.getStringRes(R.string.player_hint_exit, composer), null, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(-712817357);
                    composer.endReplaceGroup();
                    // This closes the hints row. The debug block below still sits inside the
                    // column.
                    composer.endNode();
                    // Debug stats render only when showDebug is set and debug is non-null. Each of
                    // the three outcomes uses its own group key.
                    if (overlayState.showDebug) {
                        composer.startReplaceGroup(-1731715960);
                        DebugStats debugStats = overlayState.debug;
                        if (debugStats == null) {
                            composer.startReplaceGroup(-2143587207);
                        } else {
                            composer.startReplaceGroup(-2143587206);
                            PlayerStatusViews.drawStatsRow(debugStats, composer, 0);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2143561259);
                    }
                    composer.endReplaceGroup();
                    // These last two closes end the column and then the outer background box,
                    // matching the two nodes opened first in this branch.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // settings panel content
                int changedFlag = 4;
                ScrollState scroller = (ScrollState) state;
                PanelState panelState = (PanelState) items;
                CoroutineScope scope = (CoroutineScope) viewModel;
                String panelTitle = (String) title;
                xz1 onClose = (xz1) onDismiss;
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) p_items;
                Composer composer = (Composer) p_state;
                int i3 = (Integer) p_input;
                // The branch compares the scope itself only when neither bit of 6 is set. For
                // example, flags 0 with an unchanged scope become 2, and 2 & 0x13 = 2, which is
                // not 18, so shouldExecute receives true as its second argument.
                if ((i3 & 6) == 0) {
                    i3 |= !composer.changed(boxWithConstraintsScope) ? 2 : changedFlag;
                }
                if (composer.shouldExecute((i3 & 0x13) != 18, i3 & 1)) {
                    // The width and the constraints' maximum height are read on each execution.
                    // They are captured by value in the SettingsPanelContent built below, together
                    // with the scroller, panel state, scope, title and close action.
                    float width = ComposeBridges.boxMaxWidth(boxWithConstraintsScope);
                    int maxHeight = ComposeBridges.constraintsMaxHeight(boxWithConstraintsScope);
                    // PANEL_LOCAL is provided as PanelDefaults.VALUE around the whole panel
                    // content, which is remembered under a fixed key.
                    CompositionLocalKt.CompositionLocalProvider(LocalKeys.PANEL_LOCAL.provides(PanelDefaults.VALUE), ComposeOutlines.rememberComposableLambda(1979507370, new SettingsPanelContent(scroller, panelState, width, scope, maxHeight, panelTitle, onClose), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // app update dialog content
                UpdateState de73 = (UpdateState) items;
                UpdateInfo ip2 = (UpdateInfo) title;
                UpdateController jj2 = (UpdateController) viewModel;
                Action onDismiss2 = (Action) onDismiss;
                FocusRequester focusRequester0 = (FocusRequester) state;
                Composer composer = (Composer) p_state;
                int i2 = (Integer) p_input;
                if (composer.shouldExecute((i2 & 0x11) != 16, i2 & 1)) {
                    // The dialog column has symmetric padding of 36 and 28, and centres its
                    // children horizontally, 14 apart.
                    Modifier modifier = MediaUtils.padSymmetric(baseModifier, 36.0F, 28.0F);
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(14.0F), Alignment.Companion.getCenterHorizontally(), composer, 54);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap d1 = composer.getCurrentCompositionLocalMap();
                    Modifier focusRequester3 = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, columnLayout);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridges.updaterSet(setLocalMap, composer, d1);
                    Integer boxedKeyHash = columnKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeBridges.updaterSet(setKeyHash, composer, boxedKeyHash);
                    AppUtilsKt.invalidateComposition(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeBridges.updaterSet(setModifier, composer, focusRequester3);
                    // The status ordinal drives three separate switches: the title text, the body
                    // text and the optional primary action. Ordinals 0 to 5 are handled, and any
                    // other ordinal calls Unreachable.fail and returns null.
                    UpdateStatus ce72 = de73.status;
                    String m1;
                    switch (ce72.ordinal()) {
                        case 0:
                            // Ordinal 0 formats the version into the ready title and ordinal 1
                            // formats the progress. Ordinals 2 and 3 share the allow title.
                            m1 = ResourceStrings.getFormattedString(R.string.app_update_ready, ip2.version);
                            break;
                        case 1:
                            m1 = ResourceStrings.getFormattedString(R.string.app_update_downloading, de73.progress);
                            break;
                        case 2:
                        case 3:
                            m1 = ResourceStrings.getString(R.string.app_update_allow);
                            break;
                        case 4:
                            m1 = ResourceStrings.getString(R.string.app_update_installing);
                            break;
                        case 5:
                            m1 = ResourceStrings.getString(R.string.app_update_failed);
                            break;
                        default: {
                            Unreachable.fail();
                            return null;
                        }
                    }
                    TextStyle top2 = TextAlign.TITLE;
                    TextLabel.text(m1, top2, null, 0L, 0, null, composer, 0, 60);
                    String m2;
                    switch (ce72.ordinal()) {
                        case 0: {
                            Object[] args = new Object[1];
                            // The size in megabytes divides by 1,000,000, truncates, then narrows
                            // to int. For example, 52,400,000 bytes shows 52, and 999,999 bytes
                            // shows 0.
                            int sizeMegabytes = (int) (ip2.sizeBytes / 1000000L);
                            boolean forced = ip2.forced;
                            args[0] = sizeMegabytes;
                            // A forced update only changes which message template receives the
                            // same size argument.
                            m2 = forced ? ResourceStrings.getFormattedString(R.string.app_update_forced_message, args)
                                    : ResourceStrings.getFormattedString(R.string.app_update_message, args);
                            break;
                        }
                        case 1:
                            m2 = ResourceStrings.getString(R.string.app_update_downloading_message);
                            break;
                        case 2:
                            m2 = ResourceStrings.getString(R.string.app_update_permission_message);
                            break;
                        case 3:
                            m2 = ResourceStrings.getString(R.string.app_update_no_permission_screen_message);
                            break;
                        case 4:
                            m2 = ResourceStrings.getString(R.string.app_update_installing_message);
                            break;
                        case 5: {
                            UpdateFailure failure = de73.failure;
                            // The failure is mapped through the switch table by its ordinal. A
                            // null failure gives -1, and like table values 4 and 5 it shows the
                            // generic download failure. Values 1, 2 and 3 pick the storage,
                            // bad-file and install messages.
                            int mapped = failure == null ? -1 : UpdateSwitchMaps.$SwitchMap$unnamed$UpdateStatus[failure.ordinal()];
                            if (mapped == -1) {
                                m2 = ResourceStrings.getString(R.string.app_update_fail_download);
                            } else if (mapped == 1) {
                                m2 = ResourceStrings.getString(R.string.app_update_fail_storage);
                            } else if (mapped == 2) {
                                m2 = ResourceStrings.getString(R.string.app_update_fail_bad_file);
                            } else if (mapped == 3) {
                                m2 = ResourceStrings.getString(R.string.app_update_fail_install);
                            } else if (mapped == 4 || mapped == 5) {
                                m2 = ResourceStrings.getString(R.string.app_update_fail_download);
                            } else {
                                Unreachable.fail();
                                return null;
                            }
                            break;
                        }
                        default: {
                            Unreachable.fail();
                            return null;
                        }
                    }
                    TextStyle horizontal0 = TextAlign.BODY;
                    long mutedColor = ColorTheme.MUTED;
                    TextLabel.text(m2, horizontal0, null, mutedColor, 0, null, composer, 0, 52);
                    // pair4 holds the primary button's label and action. It stays null while the
                    // status is downloading or installing (ordinals 1 and 4).
                    ValuePair pair4;
                    switch (ce72.ordinal()) {
                        case 0:
                            // Each action is bound to a controller method by name and signature:
                            // start for ordinals 0, 3 and 5, and openInstallSettings for ordinal
                            // 2.
                            pair4 = new ValuePair(ResourceStrings.getString(R.string.app_update_now), new SearchGuideAction(0, (Object) jj2, UpdateController.class, "start", "start()V", 0, (byte) 19));
                            break;
                        case 1:
                        case 4:
                            pair4 = null;
                            break;
                        case 2:
                            pair4 = new ValuePair(ResourceStrings.getString(R.string.app_update_open_settings), new SearchGuideAction(0, (Object) jj2, UpdateController.class, "openInstallSettings", "openInstallSettings()V", 0, (byte) 21));
                            break;
                        case 3:
                            pair4 = new ValuePair(ResourceStrings.getString(R.string.app_try_again), new SearchGuideAction(0, (Object) jj2, UpdateController.class, "start", "start()V", 0, (byte) 22));
                            break;
                        case 5:
                            pair4 = new ValuePair(ResourceStrings.getString(R.string.app_try_again), new SearchGuideAction(0, (Object) jj2, UpdateController.class, "start", "start()V", 0, (byte) 20));
                            break;
                        default: {
                            Unreachable.fail();
                            return null;
                        }
                    }

                    // a forced update keeps the caller's dismiss action, otherwise it postpones the update
                    Action onDismiss3 = onDismiss2;
                    if (ip2.forced) {
                        // Both branches open and close a replace group under different keys, so
                        // toggling forced drops the remembered later action instead of reusing it.
                        composer.startReplaceGroup(-358694457);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1765388758);
                        // The later action is rebuilt whenever the controller instance changes,
                        // and is reused from the slot otherwise.
                        boolean controllerChanged = composer.changedInstance(jj2);
                        Object recurringTransaction2 = composer.rememberedValue();
                        if (controllerChanged || recurringTransaction2 == empty) {
                            recurringTransaction2 = new SearchGuideAction(0, (Object) jj2, UpdateController.class, "later", "later()V", 0, (byte) 18);
                            composer.updateRememberedValue(recurringTransaction2);
                        }
                        FunctionBase laterAction = (FunctionBase) recurringTransaction2;
                        composer.endReplaceGroup();
                        onDismiss3 = (Action) laterAction;
                    }

                    int labelGroupKey;
                    int labelRes;
                    // forced takes precedence over the status, so a forced update that is
                    // downloading still shows app_update_exit. Otherwise DOWNLOADING shows
                    // app_cancel, and every other status shows app_update_later; each choice has
                    // its own group key.
                    if (ip2.forced) {
                        labelGroupKey = -358691002;
                        labelRes = R.string.app_update_exit;
                    } else if (ce72 == UpdateStatus.DOWNLOADING) {
                        labelGroupKey = -358687711;
                        labelRes = R.string.app_cancel;
                    } else {
                        labelGroupKey = -358685657;
                        labelRes = R.string.app_update_later;
                    }
                    String alignmentKey2 = ComposeOutlines.groupedStringResource(composer, labelGroupKey, labelRes, composer, false);
                    // The buttons sit in a row, 10 apart and aligned to the top.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getTop(), composer, 6);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap d8 = composer.getCurrentCompositionLocalMap();
                    Modifier focusRequester4 = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, rowMeasurePolicy);
                    ComposeBridges.updaterSet(setLocalMap, composer, d8);
                    ComposeBridges.updaterSetKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, focusRequester4);
                    // When present, the primary button gets true as its fifth argument and carries
                    // the focus requester. When it is absent, an empty replace group with another
                    // key takes its place.
                    if (pair4 != null) {
                        composer.startReplaceGroup(-252685798);
                        DecoderUtils.button((String) pair4.first, (Action) pair4.second, BackgroundModifiers.focusBorder(baseModifier, focusRequester0), null, true, 0.0F, composer, 24576, 40);
                    } else {
                        composer.startReplaceGroup(-252580088);
                    }
                    composer.endReplaceGroup();
                    // The dismiss button gets true in that position only when there is no primary
                    // action, and it takes the focus requester only then. Exactly one button is
                    // ever bound to the requester: during DOWNLOADING, for example, the cancel
                    // button gets both.
                    boolean dismissEnabled = pair4 == null;
                    DecoderUtils.button(alignmentKey2, onDismiss3, pair4 == null ? BackgroundModifiers.focusBorder(baseModifier, focusRequester0) : baseModifier, null, dismissEnabled, 0.0F, composer, 0, 40);
                    // These close the button row and then the dialog column, in reverse order of
                    // opening.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
