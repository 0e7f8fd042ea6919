/*
 * Renders one of many small UI pieces, chosen by a byte tag, from three captured objects. The
 * pieces are a PIN keypad, section headers, a sources list, an exit dialog, genre and region
 * filters, a VPN country list, parental-control actions, a renewal QR panel, a profile colour and
 * avatar picker, and a versions list; one tag instead reports an undelivered channel element and
 * another measures and places a single child. The constructor stores the tag and the objects, and
 * render switches on the tag, casts the objects and its own arguments to the types that branch
 * needs, and either emits nodes or calls a private helper. Every emitting branch first checks the
 * change flags and skips its whole group when nothing needs redrawing; otherwise it opens nodes,
 * sets their measure policy, locals, key hash and modifier, emits children and closes every group
 * it opened. Click handlers are kept in the composer's remembered slots and rebuilt only when one
 * of their inputs reports a change.
 */
package unnamed;

import com.tordavex.core.vpn.LocationChoice$Automatic;
import com.tordavex.core.vpn.LocationChoice$Country;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import kotlin.Unit;

/**
 * Has no state beyond the four final fields set at construction, so one instance always draws the
 * same piece; callers must pair the tag with objects of the types that branch casts to, otherwise
 * render fails with a ClassCastException on the first cast.
 */
public final class ScreenContent implements ChannelResolver {
    /**
     * Selects the branch in render: 0 to 16 each have a case, and any other byte value, including
     * negative ones, falls to the default versions-list branch.
     */
    public final byte kind;
    /**
     * First captured object; its type depends on kind, for example PinPadState for 8, a
     * FocusMemory for 3, 14 and 15, and the element being reported for 0.
     */
    public final Object first;
    /**
     * Second captured object, for example the digits entered so far for 8, the channel for 0 and
     * the section key for 15.
     */
    public final Object second;
    /**
     * Third captured object, for example the PIN change callback for 8, a continuation for 0 and
     * the map whose key set feeds the span calculation for 15.
     */
    public final Object third;

    /**
     * Stores the values as given, with no checks; note that the tag is the last constructor
     * argument but the first field.
     */
    public ScreenContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // PIN entry: four dots, error or progress line, numeric keypad and a hint.
    private final Object renderPinPad(Object arg, Object composerArg, Object flagsArg) {
        // The four node setters are held locally because every node emitted below (dot row, each
        // dot slot, status box, keypad column and key rows) applies them in the same order:
        // measure policy, locals, key hash, then modifier.
        Function2 setModifier = NodeSetters.SET_MODIFIER;
        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
        Function2 setLocals = NodeSetters.SET_LOCALS;
        Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
        // For kind 8 the captured objects are the pad state (error and loading), the digits
        // entered so far, and the callback that receives the edited PIN; render supplies the
        // column scope, the composer and the change flags boxed as an Integer.
        PinPadState state = (PinPadState) this.first;
        String pin = (String) this.second;
        Action1 onPinChange = (Action1) this.third;
        ColumnScope scope = (ColumnScope) arg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        Alignment topStart = Alignments.TOP_START;
        Alignment.Vertical top = Alignments.TOP;
        // Dereferences the scope so that a null scope fails here with a NullPointerException
        // before anything is emitted.
        scope.getClass();
        // When bits 1 and 2 of the flags say nothing about the scope, the composer is asked, and
        // the answer is recorded as 4 if the scope changed or 2 if it did not, so the check below
        // sees a definite state for this parameter.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument to shouldExecute is false only when bits 0, 1 and 4 of the flags
        // read exactly 18; for example, flags 18 or 22 give false, while 20 (masked to 16) and 19
        // (bit 0 set) give true. When the call returns false, the else branch skips the whole
        // group.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // The dot row has vertical padding of 6 and its children 8 apart; the composer's
            // compound key hash and current locals are read before the node opens, so they belong
            // to this position.
            Modifier dotsModifier = ComposeBridges.paddingSymmetric(new LayoutModifier(), 0.0F, 6.0F, 1);
            MeasurePolicy dotsPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), top, composer, 6);
            // Long.hashCode folds the 64-bit compound key into the int that SET_KEY_HASH stores on
            // the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier dotsMaterialized = ComposedModifierKt.materializeModifier(composer, dotsModifier);
            UiNodeType.COMPANION.getClass();
            // This node emission pattern repeats throughout: open a reusable node, create it while
            // the composer is inserting and reuse the existing one otherwise, then push the four
            // properties; the matching endGroup(true) closes the node.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, dotsPolicy);
            Updaters.set(setLocals, composer, locals);
            ComposeBridges.updaterSetKeyHash(keyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, dotsMaterialized);
            // This replace group wraps the four dot slots; it is closed by the endGroup(false)
            // after the loop, which runs before the row's own endGroup(true).
            composer.startReplaceGroup(1999118699);
            int index = 0;
            Modifier.Companion base;
            // Each pass resets base to EmptyModifier.INSTANCE, and it stays set after the break,
            // so the status box, key rows and keys below build their modifier chains from this
            // same empty modifier.
            while (true) {
                base = Modifier.Companion;
                if (index >= 4) {
                    break;
                }
                RoundedCornerShape dotShape = ComposeBridges.roundedCornerShape(7.0F);
                // Each slot is 30 by 38 with a rounded background, and only the slot whose index
                // equals the PIN length gets a 1-wide border. With two digits entered, slots 0 and
                // 1 get filled dots, slot 2 gets the border and slot 3 gets neither. With four or
                // more digits, all four slots are filled and none has a border.
                Modifier dotModifier = ComposeBridges.background(ComposeBridges.size(base, 30.0F, 38.0F), ColorKt.Color(352321535), dotShape)
                        .then(index == pin.length() ? ComposeBridges.border(base, 1.0F, ColorKt.Color(2583691263L), dotShape) : base);
                MeasurePolicy dotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int dotKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap dotLocals = composer.getCurrentCompositionLocalMap();
                Modifier dotMaterialized = ComposedModifierKt.materializeModifier(composer, dotModifier);
                UiNodeType.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, dotPolicy);
                Updaters.set(setLocals, composer, dotLocals);
                ComposeBridges.updaterSetKeyHash(dotKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, dotMaterialized);
                // The digits themselves are never shown, only a circular dot of size 9 for each
                // entered character; the empty branch still opens a group, under a different key,
                // so filled and empty slots have distinct groups.
                if (index < pin.length()) {
                    composer.startReplaceGroup(-256451212);
                    BoxKt.Box(ComposeBridges.background(ComposeBridges.size(base, 9.0F), ColorTheme.primaryText, RoundedCornerShapeKt.getCircleShape()), composer, 0);
                } else {
                    composer.startReplaceGroup(640016214);
                }
                // Closes the dot-or-nothing replace group first and the slot's node second, the
                // reverse of the order in which they were opened.
                composer.endReplaceGroup();
                composer.endNode();
                index++;
            }
            // Closes the dot loop's replace group and then the dot row node.
            composer.endReplaceGroup();
            composer.endNode();
            // The error is mapped through a switch table indexed by its ordinal. Indexes 1 to 4
            // select the wrong, differ, too-short and blocked messages in that order; a null error
            // becomes -1 and, like any other index, produces no message.
            PinError error = state.error;
            int errorIndex;
            if (error == null) {
                errorIndex = -1;
            } else {
                errorIndex = PinPadSwitchMaps.$SwitchMap$unnamed$rs4[error.ordinal()];
            }
            String errorText;
            int groupKey;
            int messageRes;
            if (errorIndex != 1) {
                if (errorIndex != 2) {
                    if (errorIndex != 3) {
                        if (errorIndex != 4) {
                            // With no message this branch still opens and closes an empty group
                            // under its own key, while the message branches pass their own group
                            // keys to ResourceGroups.stringInGroup.
                            composer.startReplaceGroup(200599423);
                            composer.endReplaceGroup();
                            errorText = null;
                        } else {
                            groupKey = 976300203;
                            messageRes = R.string.settings_pin_blocked;
                            errorText = ResourceGroups.stringInGroup(composer, groupKey, messageRes, composer, false);
                        }
                    } else {
                        groupKey = 976297421;
                        messageRes = R.string.settings_pin_too_short;
                        errorText = ResourceGroups.stringInGroup(composer, groupKey, messageRes, composer, false);
                    }
                } else {
                    groupKey = 976294538;
                    messageRes = R.string.settings_pin_differ;
                    errorText = ResourceGroups.stringInGroup(composer, groupKey, messageRes, composer, false);
                }
            } else {
                groupKey = 976291753;
                messageRes = R.string.settings_pin_wrong;
                errorText = ResourceGroups.stringInGroup(composer, groupKey, messageRes, composer, false);
            }
            // The status box has a fixed height of 20 within the column scope, so its size does
            // not depend on whether it shows the spinner, an error or nothing.
            Modifier statusModifier = scope.scoped(ComposeBridges.height(base, 20.0F));
            MeasurePolicy statusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
            Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composer, statusModifier);
            UiNodeType.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, statusPolicy);
            Updaters.set(setLocals, composer, statusLocals);
            ComposeBridges.updaterSetKeyHash(statusKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, statusMaterialized);
            // Loading takes precedence over the error: while state.loading is true, a spinner of
            // size 16 is shown and any errorText is ignored.
            if (state.loading) {
                composer.startReplaceGroup(1479189305);
                Spinners.spinner(null, 16.0F, 0L, composer, 48, 5);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1389735126);
                // Inside the non-loading group, the no-text and text branches use different nested
                // keys; the message is drawn in body style with SettingsRows.ERROR_COLOR.
                if (errorText == null) {
                    composer.startReplaceGroup(-1389735127);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1389735126);
                    Texts.text(errorText, TextStyles.BODY, null, SettingsRows.ERROR_COLOR, 0, null, composer, 0, 52);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Closes the status box node. Every replace group opened inside it has already been
            // closed by its branch.
            composer.endNode();
            // The keypad column has a fixed width of 210 and its rows 7 apart; it carries the
            // remembered key handler through KeyModifiers.onKey, in addition to the click handler
            // on each key.
            Modifier keypadWidth = ComposeBridges.width(new LayoutModifier(), 210.0F);
            // The non-short-circuit | makes both changed() calls run on every pass. The key
            // handler captures the current PIN and the callback, so it is rebuilt when either
            // changes, or when the slot still holds Remembered.EMPTY; otherwise the stored
            // instance is reused.
            boolean keyHandlerChanged = composer.changed(pin) | composer.changed(onPinChange);
            Object keyHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyHandlerChanged || keyHandler == empty) {
                keyHandler = new PinKeyHandler(pin, onPinChange);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier keypadModifier = KeyInputModifierKt.onKeyEvent(keypadWidth, (Function1) keyHandler);
            // The column's children are start-aligned and 7 apart, matching the 7 spacing of the
            // keys inside each row.
            MeasurePolicy keypadPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(7.0F), Alignments.START, composer, 6);
            int keypadKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap keypadLocals = composer.getCurrentCompositionLocalMap();
            Modifier keypadMaterialized = ComposedModifierKt.materializeModifier(composer, keypadModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, keypadPolicy);
            Updaters.set(setLocals, composer, keypadLocals);
            ComposeBridges.updaterSetKeyHash(keypadKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, keypadMaterialized);
            composer.startReplaceGroup(2122255707);
            // '<' deletes the last digit, '>' submits the PIN
            for (String keyRow : (List<String>) ListFactory.listOf(new String[]{"123", "456", "789", "<0>"})) {
                // Each row's policy, key hash and locals are read again on every iteration from
                // the composer, just as for the outer nodes; the row's modifier is the bare empty
                // modifier.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(7.0F), top, composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
                UiNodeType.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, rowPolicy);
                Updaters.set(setLocals, composer, rowLocals);
                ComposeBridges.updaterSetKeyHash(rowKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, rowMaterialized);
                composer.startReplaceGroup(1820818772);
                for (int keyIndex = 0; keyIndex < keyRow.length(); keyIndex++) {
                    char keyChar = keyRow.charAt(keyIndex);
                    // Weight 1 on every key splits each row's 210 width evenly among its three
                    // keys. Only the '5' key also requests initial focus, so focus starts in the
                    // middle of the grid.
                    Modifier keyModifier = new LayoutWeightElement(1.0F, true).then(keyChar == '5' ? FocusModifiers.initialFocus(base) : base);
                    if (keyChar != '<') {
                        if (keyChar != '>') {
                            composer.startReplaceGroup(1265804766);
                            // For digit keys the character itself is kept in a slot: nextSlot
                            // reads what this position held on the last pass, and updateValue
                            // stores the new character when it differs. The handler is therefore
                            // rebuilt when a different key occupies this position, and also when
                            // the pin or the callback change.
                            boolean inputsChanged = composer.changed(pin) | composer.changed(onPinChange);
                            Object slot = composer.rememberedValue();
                            boolean charChanged;
                            if (slot instanceof Character && keyChar == ((Character) slot).charValue()) {
                                charChanged = false;
                            } else {
                                composer.updateRememberedValue(keyChar);
                                charChanged = true;
                            }
                            boolean digitChanged = charChanged | inputsChanged;
                            Object onDigit = composer.rememberedValue();
                            if (digitChanged || onDigit == empty) {
                                // DigitPress captures the current PIN, the digit and the callback,
                                // so a change to any of the three forces a new instance.
                                onDigit = new DigitPress(pin, keyChar, onPinChange);
                                composer.updateRememberedValue(onDigit);
                            }
                            // The key's label is a composable lambda with a fixed id that wraps
                            // DigitLabel for this character.
                            PinKeys.key(keyModifier, (Action0) onDigit, ComposeUtil.composableLambda(-567057014, new DigitLabel((byte) 1, keyChar), composer), composer, 384);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1265799313);
                            // The submit handler depends only on the callback, because
                            // InvokeAction does not capture the PIN; it keeps the same instance
                            // while digits are entered.
                            boolean submitChanged = composer.changed(onPinChange);
                            Object onSubmit = composer.rememberedValue();
                            if (submitChanged || onSubmit == empty) {
                                onSubmit = new InvokeAction(onPinChange, (byte) 29);
                                composer.updateRememberedValue(onSubmit);
                            }
                            PinKeys.key(keyModifier, (Action0) onSubmit, LayoutHelpers.CONFIRM_KEY_CONTENT, composer, 384);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1265793315);
                        // DeleteDigit captures both the callback and the PIN, so it is rebuilt
                        // when either changes; this branch runs the two changed() checks in the
                        // opposite order from the digit branch.
                        boolean deleteChanged = composer.changed(onPinChange) | composer.changed(pin);
                        Object onDelete = composer.rememberedValue();
                        if (deleteChanged || onDelete == empty) {
                            onDelete = new DeleteDigit(onPinChange, pin);
                            composer.updateRememberedValue(onDelete);
                        }
                        PinKeys.key(keyModifier, (Action0) (FunctionBase) onDelete, LayoutHelpers.DELETE_KEY_CONTENT, composer, 384);
                        composer.endReplaceGroup();
                    }
                }
                // Closes the keys' replace group and then the row node. After all four rows, the
                // next two calls close the rows' replace group and the keypad column.
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // A caption-style hint drawn under the keypad in the muted colour, with a small
            // padding.
            Texts.text(UiResources.string(R.string.settings_pin_remote_hint, composer), TextStyles.CAPTION, LayoutHelpers.paddingSides(new LayoutModifier(), 0.0F, 6.0F, 0.0F, 0.0F, 13),
                    ThemeColors.MUTED, 0, null, composer, 0, 48);
        } else {
            // When nothing changed, the composer skips the whole group and keeps what it emitted
            // on the last pass; the method still returns UnitResult.INSTANCE.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: passes the libraries list to LibraryRows.libraryRow, together with the raw
     * two-argument event callback and three single-argument handlers derived from it.
     */
    private final Object renderLibraries(Object arg, Object composerArg, Object flagsArg) {
        LibrariesState librariesState = (LibrariesState) this.first;
        Action2 onItemEvent = (Action2) this.second;
        LibraryListState listState = (LibraryListState) this.third;
        LazyItemScope scope = (LazyItemScope) arg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        scope.getClass();
        // The change check uses mask 0x11 with target 16, because this branch does not first query
        // the composer about the scope, unlike the PIN pad.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            List libraries = librariesState.libraries;
            // Two adapters wrap the same callback with different tags, 7 and 8. Each occupies its
            // own remembered slot, read one after the other, and is rebuilt only when onItemEvent
            // changes.
            boolean firstChanged = composer.changed(onItemEvent);
            Object firstHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (firstChanged || firstHandler == empty) {
                firstHandler = new Action2Adapter(onItemEvent, (byte) 7);
                composer.updateRememberedValue(firstHandler);
            }
            Action1 onOpen = (Action1) firstHandler;
            boolean secondChanged = composer.changed(onItemEvent);
            Object secondHandler = composer.rememberedValue();
            if (secondChanged || secondHandler == empty) {
                secondHandler = new Action2Adapter(onItemEvent, (byte) 8);
                composer.updateRememberedValue(secondHandler);
            }
            Action1 onFocus = (Action1) secondHandler;
            // The third handler has no inputs, so it is built once, when its slot still holds the
            // empty marker, and reused on every later pass.
            Object noOp = composer.rememberedValue();
            if (noOp == empty) {
                noOp = new NoOpAction((byte) 14);
                composer.updateRememberedValue(noOp);
            }
            LibraryRows.libraryRow(libraries, onItemEvent, onOpen, onFocus, (Action1) noOp, listState, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: passes the profile being edited and the focus tags to ProfileWidgets.editor, with a
     * callback bound to the view model's onEvent method.
     */
    private final Object renderProfiles(Object arg, Object composerArg, Object flagsArg) {
        ProfileEditState profile = (ProfileEditState) this.first;
        FocusTags focusTags = (FocusTags) this.second;
        ProfilesViewModel viewModel = (ProfilesViewModel) this.third;
        ContentScope scope = (ContentScope) arg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The bound reference is remembered per view-model instance. changedInstance decides
            // whether to reuse it, so a new view model produces a new FunctionRef, while the same
            // view model keeps the cached one across passes.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onEvent = composer.rememberedValue();
            if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                FunctionRef reference = new FunctionRef(1, viewModel, ProfilesViewModel.class, "onEvent",
                        "onEvent(Lcom/tordavex/core/presentation/vm/ProfilesEvent;)V", 0, (byte) 14);
                composer.updateRememberedValue(reference);
                onEvent = reference;
            }
            ProfileWidgets.editor(profile, focusTags, (Action1) (FunctionBase) onEvent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14: a padded row of up to three toggle chips, one for each of the primary, secondary
     * and tertiary ids that is not null.
     */
    private final Object renderOptionalActions(Object arg, Object composerArg, Object flagsArg) {
        FocusMemory memory = (FocusMemory) this.first;
        DetailActionsState actions = (DetailActionsState) this.second;
        Action2 onAction = (Action2) this.third;
        LazyItemScope scope = (LazyItemScope) arg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The row's modifier is wired to the captured FocusMemory through restoreFocus and
            // then given symmetric padding of 48 and 6; the chips are spaced 10 apart.
            Modifier rowModifier = ComposeBridges.paddingSymmetric(FocusRestore.restoreFocus(Modifier.Companion, memory, composer, 6), 48.0F, 6.0F, 0);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignments.TOP, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            UiNodeType.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            // Unlike the PIN pad, which uses the KeyHashUpdaters helper, this node sets the boxed
            // key hash directly and then calls Updaters.checkKeyHash; both sequences come after
            // the locals and before the modifier.
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            Updaters.checkKeyHash(composer);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, rowMaterialized);
            String primary = actions.primaryId;
            Object empty = Composer.Companion.getEmpty();
            // A missing id still opens a group, under a key that differs from the present case, so
            // each of the three slots always produces one group, whether or not it has a chip.
            if (primary == null) {
                composer.startReplaceGroup(2028053432);
            } else {
                composer.startReplaceGroup(2028053433);
                boolean selected = actions.primarySelected;
                // The click handler captures the callback, this id and the whole actions state, so
                // it is rebuilt when any of them changes; apart from the id, only the trailing
                // byte 0, 1 or 2 differs between the three slots.
                boolean clickChanged = composer.changed(onAction) | composer.changed(primary) | composer.changedInstance(actions);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new ActionClick(onAction, primary, actions, (byte) 0);
                    composer.updateRememberedValue(onClick);
                }
                // Each chip gets its own selected flag from the state; its click handler is the
                // remembered ActionClick for this slot.
                ActionChips.toggleChip(primary, selected, (Action1) onClick, composer, 0);
            }
            composer.endReplaceGroup();
            String secondary = actions.secondaryId;
            if (secondary == null) {
                composer.startReplaceGroup(2028178424);
            } else {
                composer.startReplaceGroup(2028178425);
                boolean selected = actions.secondarySelected;
                boolean clickChanged = composer.changed(onAction) | composer.changed(secondary) | composer.changedInstance(actions);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new ActionClick(onAction, secondary, actions, (byte) 1);
                    composer.updateRememberedValue(onClick);
                }
                ActionChips.toggleChip(secondary, selected, (Action1) onClick, composer, 0);
            }
            composer.endReplaceGroup();
            String tertiary = actions.tertiaryId;
            if (tertiary == null) {
                composer.startReplaceGroup(2028310794);
            } else {
                composer.startReplaceGroup(2028310795);
                boolean selected = actions.tertiarySelected;
                boolean clickChanged = composer.changed(onAction) | composer.changed(tertiary) | composer.changedInstance(actions);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new ActionClick(onAction, tertiary, actions, (byte) 2);
                    composer.updateRememberedValue(onClick);
                }
                ActionChips.toggleChip(tertiary, selected, (Action1) onClick, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the row node; each chip's replace group was already closed straight after its
            // branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15 uses render's three arguments for a layout call: a layout scope, the child to
     * measure and the incoming constraints. It returns a layout result instead of UnitResult.
     */
    private final Object measureLayout(Object arg, Object measurableArg, Object constraintsArg) {
        FocusMemory memory = (FocusMemory) this.first;
        String key = (String) this.second;
        Map entries = (Map) this.third;
        LayoutScope scope = (LayoutScope) arg;
        MeasurableItem measurable = (MeasurableItem) measurableArg;
        LayoutConstraints constraints = (LayoutConstraints) constraintsArg;
        scope.getClass();
        measurable.getClass();
        // The span is computed from the focus memory, the key and the map's key set. A null span
        // means there is nothing to place, and the result is a zero-size layout whose placement is
        // EmptyPlacement.
        IntSpan span = DetailLayout.computeSpan(memory, key, entries.keySet(), scope);
        EmptyAlignmentLines noLines = EmptyAlignmentLines.INSTANCE;
        int zero = 0;
        if (span == null) {
            return scope.layout(0, 0, noLines, new EmptyPlacement((byte) 4));
        }
        // The child is measured with exact constraints: the width is fixed at 280 converted to
        // pixels, and the height is span.second minus span.first. For example, a span from 120 to
        // 400 gives a height of 280.
        int width = scope.roundToPx(280.0F);
        int height = ((Number) span.second).intValue() - ((Number) span.first).intValue();
        // Both values must be non-negative; a span whose second value is below its first, such as
        // 400 to 120, gives a height of -280, which is reported through
        // Preconditions.illegalArgument before the measure call.
        if (((height >= 0 ? 1 : zero) & (width >= 0 ? 1 : 0)) == 0) {
            Preconditions.illegalArgument("width and height must be >= 0");
        }
        PlacedItem placed = measurable.measure(ConstraintsFactory.create(width, width, height, height));
        // The layout takes the full maximum width and height of the incoming constraints, not the
        // child's measured size; PlaceContent receives the measured child, the constraints, the
        // width and the span, which it uses to place the child.
        return scope.layout(LayoutConstraints.maxWidth(constraints.value), LayoutConstraints.maxHeight(constraints.value), noLines, new PlaceContent(placed, constraints, width, span, (byte) 5));
    }

    /**
     * Kind 16: draws the section through ComposeUtil.section, with a modifier wired to the
     * captured FocusMemory through restoreFocus.
     */
    private final Object renderSection(Object arg, Object composerArg, Object flagsArg) {
        SectionState section = (SectionState) this.first;
        Action1 onOpen = (Action1) this.second;
        FocusMemory memory = (FocusMemory) this.third;
        LazyItemScope scope = (LazyItemScope) arg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ComposeUtil.section(section, onOpen, FocusRestore.restoreFocus(Modifier.Companion, memory, composer, 6), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. The three arguments change meaning by branch: usually a scope, the
     * composer and the boxed change flags, but a cause, an unused argument and a coroutine context
     * for 0, and a layout scope, a measurable and constraints for 15. Values that several branches
     * use are read once at the top.
     */
    @Override
    public final Object render(Object arg, Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        // Starting value for the renewal branch's fallback line; the line shows this value
        // unchanged when there is neither a checkout URL nor a link.
        String fallbackText = "";
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        Modifier.Companion base = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Always false here, so in branches 10 and 12 the conditional expression in the change
        // check reduces to the same test the other branches use.
        boolean noChange = false;
        switch (kind) {
            case 0:
                {
                    // For kind 0, first is the element, second the channel and third the
                    // continuation; the arg and flagsArg casts are not used in this branch.
                    BufferedChannelImpl channel = (BufferedChannelImpl) second;
                    ContinuationRef continuation = (ContinuationRef) third;
                    Throwable cause = (Throwable) arg;
                    CoroutineCtx context = (CoroutineCtx) flagsArg;
                    // The NO_VALUE marker means there is no element to report, so the callback is
                    // skipped; otherwise SharedUtils.callUndelivered receives the channel's
                    // onUndelivered, the element and the continuation's context.
                    if (first != ChannelSymbols.NO_VALUE) {
                        SharedUtils.callUndelivered(channel.onUndelivered, first, continuation.context);
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1: the sources panel, a padded column holding a header row, an
                    // empty-state message, the sources list and a hint.
                    ArrayList sources = (ArrayList) first;
                    FocusHandle focusHandle = (FocusHandle) second;
                    Action1 onSelect = (Action1) third;
                    ContentScope scope = (ContentScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The column has padding 14 on all sides; its children are start-aligned
                        // and 4 apart.
                        Modifier columnModifier = ComposeBridges.paddingAll(base, 14.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignments.START, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        UiNodeType.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updaters.set(setPolicy, composer, columnPolicy);
                        Function2 setLocals = NodeSetters.SET_LOCALS;
                        Updaters.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                        Updaters.set(setKeyHash, composer, keyHashValue);
                        Updaters.checkKeyHash(composer);
                        Function2 setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.set(setModifier, composer, columnMaterialized);
                        // The header row fills the width and places its children at both ends, so
                        // the title sits at the start and the count, when shown, at the end.
                        Modifier headerModifier = ComposeBridges.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0F), 6.0F, 2.0F, 0);
                        Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                        MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setPolicy, composer, headerPolicy);
                        Updaters.set(setLocals, composer, headerLocals);
                        ComposeBridges.updaterSetKeyHash(headerKeyHash, composer, setKeyHash, composer);
                        Updaters.set(setModifier, composer, headerMaterialized);
                        Texts.text(UiResources.string(R.string.series_sources, composer), TextStyles.TITLE, null, 0L, 0, null, composer, 0, 60);
                        // The count appears only when there are two or more sources. With 3
                        // sources, the plural string for 3 is shown with 3 as its argument; with 1
                        // source, the title is shown alone.
                        if (sources.size() > 1) {
                            composer.startReplaceGroup(-1169557606);
                            Texts.text(UiResources.plural(R.plurals.series_sources_count, sources.size(), new Object[]{sources.size()}, composer),
                                    TextStyles.CAPTION, null, ThemeColors.MUTED, 0, null, composer, 0, 52);
                        } else {
                            composer.startReplaceGroup(-1896415759);
                        }
                        composer.endReplaceGroup();
                        // Closes the header row node; the column stays open for the rest of the
                        // panel.
                        composer.endNode();
                        // An empty list gets a subtitle and a body message. The list below is
                        // still emitted, but with nothing in it.
                        if (sources.isEmpty()) {
                            composer.startReplaceGroup(-1420879736);
                            Texts.text(UiResources.string(R.string.series_not_on_providers, composer), TextStyles.SUBTITLE, LayoutHelpers.paddingSymmetric(base, 6.0F, 4.0F), 0L, 0, null,
                                    composer, 384, 56);
                            Texts.text(UiResources.string(R.string.series_not_on_providers_body, composer), TextStyles.BODY, LayoutHelpers.paddingAxes(base, 6.0F, 0.0F, 2),
                                    ThemeColors.SECONDARY, 0, null, composer, 384, 48);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1420567411);
                            composer.endReplaceGroup();
                        }
                        // The list is emitted inside a provider that sets LocalProviders.DEFAULT
                        // to LocalValues.DISABLED for everything SourcesList draws; SourcesList
                        // receives the focus handle, the sources and the selection callback.
                        SharedUtils.provide(LocalProviders.DEFAULT.provides(LocalValues.DISABLED), ComposeUtil.composableLambda(767534165, new SourcesList(focusHandle, sources, onSelect, (byte) 3), composer), composer, 56);
                        // The hint follows the same two-or-more rule as the count, so a single
                        // source shows neither.
                        if (sources.size() > 1) {
                            composer.startReplaceGroup(231291536);
                            Texts.text(UiResources.string(R.string.series_sources_hint, composer), TextStyles.CAPTION, LayoutHelpers.paddingSymmetric(base, 6.0F, 4.0F), ThemeColors.MUTED, 0, null,
                                    composer, 384, 48);
                        } else {
                            composer.startReplaceGroup(-1419748019);
                        }
                        composer.endReplaceGroup();
                        // Closes the panel's column node.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2: the exit dialog, a headline title above a row holding a stay button
                    // and an exit button.
                    FocusHandle stayFocus = (FocusHandle) first;
                    Action0 onStay = (Action0) second;
                    Action0 onExit = (Action0) third;
                    ContentScope scope = (ContentScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The dialog column has symmetric padding of 36 and 28; its children are
                        // centred horizontally and 18 apart.
                        Modifier columnModifier = ComposeBridges.paddingSymmetric(base, 36.0F, 28.0F, 0);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(18.0F), Alignment.Companion.getCenterHorizontally(), composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        UiNodeType.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updaters.set(setPolicy, composer, columnPolicy);
                        Function2 setLocals = NodeSetters.SET_LOCALS;
                        Updaters.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                        Updaters.set(setKeyHash, composer, keyHashValue);
                        Updaters.checkKeyHash(composer);
                        Function2 setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.set(setModifier, composer, columnMaterialized);
                        Texts.text(UiResources.string(R.string.app_exit_title, composer), TextStyles.HEADLINE, null, 0L, 0, null, composer, 0, 60);
                        MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignments.TOP, composer, 6);
                        int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, base);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setPolicy, composer, buttonsPolicy);
                        Updaters.set(setLocals, composer, buttonsLocals);
                        ComposeBridges.updaterSetKeyHash(buttonsKeyHash, composer, setKeyHash, composer);
                        Updaters.set(setModifier, composer, buttonsMaterialized);
                        // Only the stay button is attached to the captured FocusHandle, so
                        // requesting focus through that handle focuses stay rather than exit.
                        WidgetKit.dialogButton(UiResources.string(R.string.app_exit_stay, composer), onStay, ModifierExtensions.focusRequester(base, stayFocus), null, true, 0.0F, composer, 24576, 40);
                        WidgetKit.dialogButton(UiResources.string(R.string.app_exit_exit, composer), onExit, null, null, false, 0.0F, composer, 0, 60);
                        // Two node closes: the first closes the button row and the second closes
                        // the dialog column.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3: the genre header row, with a title, optional region filter chips and
                    // an optional loader, all in one row wired to the captured FocusMemory.
                    FocusMemory memory = (FocusMemory) first;
                    GenreBrowseState browse = (GenreBrowseState) second;
                    Action1 onRegion = (Action1) third;
                    LazyItemScope scope = (LazyItemScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier.Companion rowBase = Modifier.Companion;
                        // The row is padded 48 on one axis, wrapped by restoreFocus, and centres
                        // its children vertically, 10 apart.
                        Modifier rowModifier = FocusRestore.restoreFocus(ComposeBridges.paddingSymmetric(rowBase, 48.0F, 0.0F, 2), memory, composer, 0);
                        Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        UiNodeType.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                        Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        Updaters.checkKeyHash(composer);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer, rowMaterialized);
                        Genre genre = browse.genre;
                        String selectedRegion = browse.selectedRegion;
                        List regions = browse.regions;
                        genre.getClass();
                        int titleRes;
                        // The title string follows the genre's ordinal from 0 to 6. Any other
                        // ordinal is reported through Errors.noWhenBranch, and the method returns
                        // null instead of UnitResult.
                        switch (genre.ordinal()) {
                            case 0:
                                titleRes = R.string.browse_genre_news;
                                break;
                            case 1:
                                titleRes = R.string.browse_genre_sports;
                                break;
                            case 2:
                                titleRes = R.string.browse_genre_kids;
                                break;
                            case 3:
                                titleRes = R.string.browse_genre_music;
                                break;
                            case 4:
                                titleRes = R.string.browse_genre_docs;
                                break;
                            case 5:
                                titleRes = R.string.browse_genre_movies;
                                break;
                            case 6:
                                titleRes = R.string.browse_genre_entertainment;
                                break;
                            default:
                                Errors.noWhenBranch();
                                return null;
                        }
                        // A headline-style title with 10 of padding on one side, placed before the
                        // chips.
                        Texts.text(Strings.string(titleRes), TextStyles.HEADLINE, LayoutHelpers.paddingSides(rowBase, 0.0F, 0.0F, 10.0F, 0.0F, 11), 0L, 0, null, composer, 384, 56);
                        // Chips appear only when there are at least two regions; with one or none,
                        // the row holds just the title and, while loading, the loader.
                        if (regions.size() > 1) {
                            composer.startReplaceGroup(-1171389680);
                            String allRegions = Strings.string(R.string.browse_all_regions);
                            // The all-regions chip is selected exactly when selectedRegion is
                            // null; its handler captures only the callback.
                            boolean allSelected = selectedRegion == null;
                            boolean clearChanged = composer.changed(onRegion);
                            Object onClear = composer.rememberedValue();
                            if (clearChanged || onClear == empty) {
                                onClear = new ClearRegion(onRegion, (byte) 14);
                                composer.updateRememberedValue(onClear);
                            }
                            WidgetKit.filterChip(allRegions, allSelected, (Action0) onClear, null, null, null, composer, 0, 56);
                            for (String region : (List<String>) regions) {
                                region.getClass();
                                // Two specific region values get their own label strings; every
                                // other region code is shown as it is.
                                String regionLabel = region.equals("") ? Strings.string(R.string.browse_edition_none)
                                        : region.equals("GB") ? Strings.string(R.string.browse_edition_gb) : region;
                                boolean selected = ComposeUtil.areEqual(selectedRegion, region);
                                // Each chip's handler captures the callback and its region, and is
                                // rebuilt when either changes; its selection is decided by
                                // ComposeUtil.areEqual against selectedRegion.
                                boolean selectChanged = composer.changed(onRegion) | composer.changed(region);
                                Object onSelect = composer.rememberedValue();
                                if (selectChanged || onSelect == empty) {
                                    onSelect = new RegionSelect(onRegion, region, (byte) 0);
                                    composer.updateRememberedValue(onSelect);
                                }
                                WidgetKit.filterChip(regionLabel, selected, (Action0) onSelect, null, null, null, composer, 0, 56);
                            }
                            // Closes the chips' replace group; the chips sit directly in the row
                            // node, which stays open for the loader.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1171152313);
                            composer.endReplaceGroup();
                        }
                        // While browse.loading is set, a loader is drawn after the chips with 6 of
                        // padding on one side; otherwise an empty group takes its place.
                        if (browse.loading) {
                            composer.startReplaceGroup(2040432165);
                            Loaders.loader(6, 0, composer, LayoutHelpers.paddingSides(rowBase, 6.0F, 0.0F, 0.0F, 0.0F, 14));
                        } else {
                            composer.startReplaceGroup(-1171071961);
                        }
                        composer.endReplaceGroup();
                        // Closes the header row node.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4: a genre card with two click actions. Each GenreAction binds one
                    // callback to this item, with tag 0 for the primary action and 1 for the
                    // secondary, and is rebuilt when its callback or the item instance changes.
                    GenreItem item = (GenreItem) first;
                    Action1 onPrimary = (Action1) second;
                    Action1 onSecondary = (Action1) third;
                    LazyItemScope scope = (LazyItemScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        boolean primaryChanged = composer.changed(onPrimary) | composer.changedInstance(item);
                        Object primaryClick = composer.rememberedValue();
                        if (primaryChanged || primaryClick == empty) {
                            primaryClick = new GenreAction(onPrimary, item, (byte) 0);
                            composer.updateRememberedValue(primaryClick);
                        }
                        Action0 onPrimaryClick = (Action0) primaryClick;
                        boolean secondaryChanged = composer.changed(onSecondary) | composer.changedInstance(item);
                        Object secondaryClick = composer.rememberedValue();
                        if (secondaryChanged || secondaryClick == empty) {
                            secondaryClick = new GenreAction(onSecondary, item, (byte) 1);
                            composer.updateRememberedValue(secondaryClick);
                        }
                        // The card uses the same paddingAxes values as the kind 3 header row, so
                        // both are indented by 48 on one axis.
                        GenreCards.card(item, onPrimaryClick, (Action0) secondaryClick, LayoutHelpers.paddingAxes(base, 48.0F, 0.0F, 2), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5: the VPN location picker, with an automatic row followed by either a
                    // spinner, while the country list is null, or a header and one row per
                    // country.
                    Action1 onChoose = (Action1) first;
                    Action0 onDone = (Action0) second;
                    VpnState vpn = (VpnState) third;
                    ColumnScope scope = (ColumnScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // ChoiceHandler combines the choose and done callbacks into the single
                        // handler every row uses; a new instance also rebuilds the row handlers,
                        // because each row checks changed(onLocation).
                        boolean chooseChanged = composer.changed(onChoose) | composer.changed(onDone);
                        Object chooseHandler = composer.rememberedValue();
                        if (chooseChanged || chooseHandler == empty) {
                            chooseHandler = new ChoiceHandler(onChoose, onDone, (byte) 4);
                            composer.updateRememberedValue(chooseHandler);
                        }
                        Action1 onLocation = (Action1) chooseHandler;
                        VpnLocation choice = vpn.choice;
                        LocationChoice$Automatic automatic = LocationChoice$Automatic.INSTANCE;
                        // The automatic row is selected when the current choice equals the
                        // Automatic singleton; being selected gives the row initial focus and the
                        // check-mark trailing text.
                        boolean autoSelected = ComposeUtil.areEqual(choice, automatic);
                        String autoLabel = Strings.locationName(automatic);
                        boolean autoChanged = composer.changed(onLocation);
                        Object onAuto = composer.rememberedValue();
                        if (autoChanged || onAuto == empty) {
                            onAuto = new InvokeAction(onLocation, (byte) 20);
                            composer.updateRememberedValue(onAuto);
                        }
                        SettingsRows.row(autoLabel, (Action0) onAuto, autoSelected ? FocusModifiers.initialFocus(base) : base, UiResources.string(R.string.settings_vpn_auto_sub, composer),
                                autoSelected ? "\u2713" : null, null, false, false, null, null, null, composer, 0, 0, 2016);
                        Iterable countries = vpn.countries;
                        // A null country list shows a spinner in place of the countries. The
                        // empty-group branch below then draws the header and the rows.
                        if (countries == null) {
                            composer.startReplaceGroup(298503569);
                            Spinners.spinner(null, 0.0F, 0L, composer, 0, 7);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(298537204);
                            composer.endReplaceGroup();
                            SettingsRows.header(0, composer, null, UiResources.string(R.string.settings_vpn_countries, composer));
                            // The free-tier flag is computed once per pass, and on a FREE plan
                            // every plus country is locked; the same plus entry on any other tier
                            // can be selected.
                            int freeTier = vpn.tier == PlanTier.FREE ? 1 : 0;
                            for (VpnCountry entry : (Iterable<VpnCountry>) countries) {
                                // The selected code is read again from vpn.choice for each entry.
                                // Only a Country choice carries a code, so an Automatic choice
                                // selects no country row.
                                VpnLocation current = vpn.choice;
                                LocationChoice$Country country;
                                if (current instanceof LocationChoice$Country) {
                                    country = (LocationChoice$Country) current;
                                } else {
                                    country = null;
                                }
                                String selectedCode = country != null ? country.code : null;
                                String label = entry.code;
                                // The entry's code is compared with the selected code through
                                // TextCompare.equalsText, with its third argument set to true.
                                boolean selected = TextCompare.equalsText(selectedCode, label, true);
                                boolean plus = entry.plus;
                                boolean locked;
                                if (plus && freeTier != 0) {
                                    locked = true;
                                } else {
                                    locked = false;
                                }
                                // Both branches replace the code with its country name in the
                                // default locale when that name is not blank, for example DE
                                // becomes Germany under an English default; plus entries are then
                                // wrapped in the settings_vpn_country_plus format. Each branch
                                // opens its own group key.
                                if (plus) {
                                    composer.startReplaceGroup(1958526246);
                                    label.getClass();
                                    String displayCountry = new Locale("", label).getDisplayCountry(Locale.getDefault());
                                    if (!StringUtils.isBlank(displayCountry)) {
                                        label = displayCountry;
                                    }
                                    label = UiResources.stringWithArgs(R.string.settings_vpn_country_plus, new Object[]{label}, composer);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(1958529097);
                                    composer.endReplaceGroup();
                                    label.getClass();
                                    String displayCountry = new Locale("", label).getDisplayCountry(Locale.getDefault());
                                    if (!StringUtils.isBlank(displayCountry)) {
                                        label = displayCountry;
                                    }
                                }
                                // The country handler captures the locked flag, the location
                                // handler and the entry, so a tier change that locks or unlocks a
                                // row also rebuilds its handler.
                                boolean clickChanged = composer.changed(locked) | composer.changed(onLocation) | composer.changedInstance(entry);
                                Object countryClick = composer.rememberedValue();
                                if (clickChanged || countryClick == empty) {
                                    countryClick = new CountryClick((byte) 1, onLocation, entry, locked);
                                    composer.updateRememberedValue(countryClick);
                                }
                                Action0 onCountry = (Action0) countryClick;
                                Modifier rowModifier = selected ? FocusModifiers.initialFocus(base) : base;
                                String subtitle;
                                // Locked rows show the not-in-plan message. Other rows list at
                                // most three cities joined by a middle dot: Paris, Lyon, Nice,
                                // Lille gives Paris · Lyon · Nice.
                                if (locked) {
                                    subtitle = ResourceGroups.stringInGroup(composer, 1958535691, R.string.settings_vpn_not_in_plan, composer, false);
                                } else {
                                    composer.startReplaceGroup(1958537965);
                                    composer.endReplaceGroup();
                                    subtitle = ListUtils.joinToString(ListUtils.take(entry.cities, 3), " \u00b7 ", null, null, null, 62);
                                }
                                String trailing = selected ? "\u2713" : null;
                                Color labelColor;
                                // A locked row's label is drawn in the muted colour; unlocked rows
                                // pass null for the label colour.
                                if (locked) {
                                    long muted = ThemeColors.MUTED;
                                    labelColor = ComposeBridges.boxedColor(muted);
                                } else {
                                    labelColor = null;
                                }
                                // The row gains initial focus and a check mark only when it
                                // matches the selected country.
                                SettingsRows.row(label, onCountry, rowModifier, subtitle, trailing, null, false, false, null, labelColor, null, composer, 0, 0, 1504);
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6: parental controls while unlocked, with an open-lock icon and title,
                    // a subtitle, and rows to lock now, change the PIN and turn parental control
                    // off.
                    Action1 onAction = (Action1) first;
                    FocusTags focusTags = (FocusTags) second;
                    ParentalState parental = (ParentalState) third;
                    ColumnScope scope = (ColumnScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
                        UiNodeType.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                        Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        Updaters.checkKeyHash(composer);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer, rowMaterialized);
                        // An open-lock icon of size 14 sits beside the title in a vertically
                        // centred row. The row closes before the subtitle, which sits directly in
                        // the caller's column.
                        UiResources.icon(UiIcons.LOCK_OPEN, null, 14.0F, null, composer, 384, 10);
                        Texts.text(UiResources.string(R.string.settings_parental_unlocked, composer), TextStyles.TITLE, null, 0L, 0, null, composer, 0, 60);
                        composer.endNode();
                        Texts.text(UiResources.string(R.string.settings_parental_unlocked_sub, composer), TextStyles.CAPTION, null, ThemeColors.SECONDARY, 0, null, composer, 0, 52);
                        String lockNow = UiResources.string(R.string.settings_parental_lock_now, composer);
                        boolean lockChanged = composer.changed(onAction) | composer.changedInstance(parental);
                        Object onLock = composer.rememberedValue();
                        if (lockChanged || onLock == empty) {
                            // Lock now and turn off both wrap the callback and the parental state,
                            // with tags 9 and 8; their remembered handlers are rebuilt when the
                            // callback or the parental state changes.
                            onLock = new ParentalAction(onAction, parental, (byte) 9);
                            composer.updateRememberedValue(onLock);
                        }
                        SettingsRows.row(lockNow, (Action0) onLock, null, null, null, null, false, false, null, null, null, composer, 0, 0, 2044);
                        String changePin = UiResources.string(R.string.settings_parental_change_pin, composer);
                        boolean changePinChanged = composer.changed(onAction) | composer.changed(focusTags);
                        Object onChangePin = composer.rememberedValue();
                        if (changePinChanged || onChangePin == empty) {
                            // The change-PIN row is tagged "pin" through WidgetKit.focusTag, and
                            // its handler also captures the focus tags, so it is rebuilt when
                            // either the callback or the tags change.
                            onChangePin = new ChangePinAction(onAction, focusTags, (byte) 6);
                            composer.updateRememberedValue(onChangePin);
                        }
                        SettingsRows.row(changePin, (Action0) onChangePin, WidgetKit.focusTag(focusTags, "pin"), null, null, null, false, false, null, null, null, composer, 0, 0,
                                2040);
                        String turnOff = UiResources.string(R.string.settings_parental_turn_off, composer);
                        boolean turnOffChanged = composer.changed(onAction) | composer.changedInstance(parental);
                        Object onTurnOff = composer.rememberedValue();
                        if (turnOffChanged || onTurnOff == empty) {
                            onTurnOff = new ParentalAction(onAction, parental, (byte) 8);
                            composer.updateRememberedValue(onTurnOff);
                        }
                        SettingsRows.row(turnOff, (Action0) onTurnOff, null, null, null, null, false, true, null, null, null, composer, 12582912, 0, 1916);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7: the renewal panel, with a QR code of size 170 for qrContent
                    // described using the plan name, a caption below it and a fallback line of
                    // text.
                    String qrContent = (String) first;
                    RenewState renew = (RenewState) second;
                    RenewInfo info = (RenewInfo) third;
                    ColumnScope scope = (ColumnScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Object[] qrArgs = {renew.planName};
                        String checkoutUrl = renew.checkoutUrl;
                        QrCodes.qrCode(qrContent, null, 170.0F, UiResources.stringWithArgs(R.string.settings_renew_qr, qrArgs, composer), composer, 384, 2);
                        // With a checkout URL, the caption is the scan prompt. Otherwise it is the
                        // formatted info title, or an empty caption when info is null or
                        // formatLabel returns null.
                        String caption;
                        if (checkoutUrl != null) {
                            caption = ResourceGroups.stringInGroup(composer, 1937284538, R.string.settings_renew_scan, composer, false);
                        } else {
                            composer.startReplaceGroup(1937287255);
                            composer.endReplaceGroup();
                            if (info != null) {
                                caption = ActionChips.formatLabel(info.title);
                            } else {
                                caption = null;
                            }
                            if (caption == null) {
                                caption = "";
                            }
                        }
                        Texts.text(caption, TextStyles.BODY, null, ThemeColors.TERTIARY, 0, null, composer, 0, 52);
                        if (checkoutUrl != null) {
                            fallbackText = StringUtils.substringBefore('?', StringUtils.removePrefix(qrContent, "https://"));
                        } else {
                            String link;
                            if (info != null) {
                                link = info.link;
                            } else {
                                link = null;
                            }
                            if (link != null) {
                                fallbackText = link;
                            }
                        }
                        // The fallback line is drawn muted, in caption style.
                        Texts.text(fallbackText, TextStyles.CAPTION, null, ThemeColors.MUTED, 2, null, composer, 24576, 36);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                // Kinds 8, 11, 13, 14, 15 and 16 call the private helpers above, passing on the
                // same three arguments.
                return renderPinPad(arg, composerArg, flagsArg);
            case 9:
                {
                    Function2 setModifier = NodeSetters.SET_MODIFIER;
                    Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                    Function2 setLocals = NodeSetters.SET_LOCALS;
                    Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    // Kind 9: the profile appearance picker, with a grid of colour swatches four
                    // per row, a colour caption under the grid, and one row of all avatars.
                    ProfileEditState profile = (ProfileEditState) first;
                    Action1 onEvent = (Action1) second;
                    FocusTags focusTags = (FocusTags) third;
                    ColumnScope scope = (ColumnScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    Alignment.Vertical top = Alignments.TOP;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        composer.startReplaceGroup(213391849);
                        // ProfileColor.ENTRIES is split into lists of four, with the last list
                        // possibly shorter: 10 colours give rows of 4, 4 and 2.
                        ArrayList colorRows = ListUtils.chunked(ProfileColor.ENTRIES, 4);
                        int size = colorRows.size();
                        int rowIndex = 0;
                        Modifier.Companion rowBase;
                        // An index loop over the chunk list. rowBase is set to
                        // EmptyModifier.INSTANCE on each pass and stays set after the break for
                        // the caption and the avatar row.
                        while (true) {
                            rowBase = Modifier.Companion;
                            if (rowIndex >= size) {
                                break;
                            }
                            Object row = colorRows.get(rowIndex);
                            rowIndex++;
                            Iterable rowColors = (List) row;
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0F), top, composer, 6);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowBase);
                            UiNodeType.COMPANION.getClass();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            Updaters.set(setPolicy, composer, rowPolicy);
                            Updaters.set(setLocals, composer, locals);
                            // The int key hash is boxed automatically here and is followed by
                            // checkKeyHash, as in the other branches.
                            Updaters.set(setKeyHash, composer, keyHash);
                            Updaters.checkKeyHash(composer);
                            Updaters.set(setModifier, composer, rowMaterialized);
                            composer.startReplaceGroup(-61675092);
                            for (ProfileColor color : (Iterable<ProfileColor>) rowColors) {
                                ProfileColor currentColor = profile.color;
                                boolean selected = color == currentColor;
                                // The swatch for the current colour is marked selected and also
                                // given initial focus, so focus starts on the active colour.
                                Modifier swatchModifier = color == currentColor ? FocusModifiers.initialFocus(rowBase) : rowBase;
                                boolean eventChanged = composer.changed(onEvent);
                                // The pick handler depends on the colour's ordinal, the callback,
                                // the profile instance and the focus tags; all four checks run,
                                // because | does not short-circuit.
                                boolean pickChanged = composer.changed(color.ordinal()) | eventChanged | composer.changedInstance(profile) | composer.changed(focusTags);
                                Object onPick = composer.rememberedValue();
                                if (pickChanged || onPick == empty) {
                                    onPick = new ColorPick(onEvent, color, profile, focusTags, (byte) 4);
                                    composer.updateRememberedValue(onPick);
                                }
                                // Each swatch's content is a composable lambda around ColorSwatch
                                // for this colour and profile.
                                ProfileWidgets.choice(selected, (Action0) onPick, swatchModifier, ComposeUtil.composableLambda(-1547513135, new ColorSwatch(color, profile, (byte) 29), composer), composer, 3072, 0);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                        }
                        // Closes the grid's replace group after every row node has been closed
                        // inside the loop.
                        composer.endReplaceGroup();
                        // The caption for the colour grid comes after the grid, in label style and
                        // the muted colour, with 10 of padding on one side.
                        Texts.text(UiResources.string(R.string.settings_profile_colour, composer), TextStyles.LABEL,
                                LayoutHelpers.paddingSides(rowBase, 0.0F, 10.0F, 0.0F, 0.0F, 13), ThemeColors.MUTED, 0, null, composer, 384, 48);
                        MeasurePolicy avatarPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(2.0F), top, composer, 6);
                        int avatarKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
                        Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, rowBase);
                        UiNodeType.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setPolicy, composer, avatarPolicy);
                        Updaters.set(setLocals, composer, avatarLocals);
                        Updaters.set(setKeyHash, composer, avatarKeyHash);
                        Updaters.checkKeyHash(composer);
                        Updaters.set(setModifier, composer, avatarMaterialized);
                        composer.startReplaceGroup(1976692025);
                        // All avatars go in one row, 2 apart. Unlike the colour swatches, avatars
                        // pass no modifier, so the current avatar is marked selected but gets no
                        // initial focus.
                        for (ProfileAvatar avatar : (Iterable<ProfileAvatar>) ProfileAvatar.ENTRIES) {
                            boolean selected = avatar == profile.avatar;
                            boolean pickChanged = composer.changed(onEvent) | composer.changedInstance(profile) | composer.changed(avatar.ordinal());
                            Object onPick = composer.rememberedValue();
                            if (pickChanged || onPick == empty) {
                                onPick = new AvatarPick(onEvent, profile, avatar, (byte) 18);
                                composer.updateRememberedValue(onPick);
                            }
                            ProfileWidgets.choice(selected, (Action0) onPick, null, ComposeUtil.composableLambda(1987860393, new ItemContent(profile, avatar, (byte) 0), composer), composer, 3072, 4);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        // This branch returns from inside the if; the skip path follows outside
                        // it.
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 10:
                {
                    // Kind 10: the header for the movie search results, with a more action.
                    // SectionAction captures the search state, the open callback and the selected
                    // ids, with tag 19.
                    Set selectedIds = (Set) first;
                    SearchState search = (SearchState) second;
                    Action1 onOpen = (Action1) third;
                    LazyItemScope scope = (LazyItemScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : noChange, changed & 1)) {
                        String title = UiResources.string(R.string.search_movies, composer);
                        // Instance checks on the search state and the id set, plus a value check
                        // on the callback, decide when the action is rebuilt.
                        boolean actionChanged = composer.changedInstance(search) | composer.changed(onOpen) | composer.changedInstance(selectedIds);
                        Object onMore = composer.rememberedValue();
                        if (actionChanged || onMore == empty) {
                            onMore = new SectionAction(search, onOpen, selectedIds, (byte) 19);
                            composer.updateRememberedValue(onMore);
                        }
                        SectionHeaders.header(title, null, null, 0.0F, (Action1) onMore, composer, 0, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                return renderLibraries(arg, composerArg, flagsArg);
            case 12:
                {
                    // Kind 12: the libraries section header. Its action captures the libraries
                    // state, the list state and the open callback, with tag 22, and is rebuilt
                    // when any of them changes.
                    LibrariesState librariesState = (LibrariesState) first;
                    LibraryListState listState = (LibraryListState) second;
                    Action1 onOpen = (Action1) third;
                    LazyItemScope scope = (LazyItemScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : noChange, changed & 1)) {
                        String title = UiResources.string(R.string.home_libraries, composer);
                        boolean actionChanged = composer.changedInstance(librariesState) | composer.changed(listState) | composer.changed(onOpen);
                        Object onMore = composer.rememberedValue();
                        if (actionChanged || onMore == empty) {
                            onMore = new SectionAction(librariesState, listState, onOpen, (byte) 22);
                            composer.updateRememberedValue(onMore);
                        }
                        SectionHeaders.header(title, null, null, 0.0F, (Action1) onMore, composer, 0, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                return renderProfiles(arg, composerArg, flagsArg);
            case 14:
                return renderOptionalActions(arg, composerArg, flagsArg);
            case 15:
                return measureLayout(arg, composerArg, flagsArg);
            case 16:
                return renderSection(arg, composerArg, flagsArg);
            default:
                {
                    // Any kind not listed above renders the versions panel: a header block
                    // supplied by the caller, a title when there are versions, and the list.
                    ComposableLambdaImpl header = (ComposableLambdaImpl) first;
                    Collection versions = (List) second;
                    Action1 onSelect = (Action1) third;
                    ContentScope scope = (ContentScope) arg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier columnModifier = ComposeBridges.paddingAll(base, 14.0F);
                        // The column has padding 14 on all sides; its children are start-aligned
                        // and 6 apart.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignments.START, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        UiNodeType.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        Updaters.checkKeyHash(composer);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer, columnMaterialized);
                        // The header block is rendered with the shared ColumnScopeImpl.INSTANCE
                        // rather than the caller's scope, and with 6 as its flags.
                        header.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
                        // The available-versions title is drawn only for a non-empty list, but the
                        // list itself is always emitted.
                        if (!versions.isEmpty()) {
                            composer.startReplaceGroup(-1089948119);
                            Texts.text(UiResources.string(R.string.ds_available_versions, composer), TextStyles.SUBTITLE, null, 0L, 0, null, composer, 0, 60);
                        } else {
                            composer.startReplaceGroup(571416834);
                        }
                        composer.endReplaceGroup();
                        // As in the sources panel, the list runs with LocalProviders.DEFAULT set
                        // to LocalValues.DISABLED; ItemContent receives the versions and the
                        // selection callback, with tag 10.
                        SharedUtils.provide(LocalProviders.DEFAULT.provides(LocalValues.DISABLED), ComposeUtil.composableLambda(-2048911008, new ItemContent(versions, onSelect, (byte) 10), composer), composer, 56);
                        composer.startReplaceGroup(572961470);
                        composer.endReplaceGroup();
                        // Closes the versions column node, the last group this branch opened.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
