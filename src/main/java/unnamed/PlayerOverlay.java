/*
 * Builds the player's on-screen overlay and the helpers it draws with. The static block prepares a
 * six-stop scrim brush and a table from two sets of digit keys to the digits 0 to 9. playerOverlay
 * keeps remembered state shared by its handlers: two counters starting at 1, banner and switcher
 * flags, a pending number and an options request. Effects, back handlers and one key handler read
 * and write that state, and the layout shows the overlay content, playbackStatus, number-entry
 * text and an options panel. playbackStatus, problemMessage, formatBitrate and handleNumberKey are
 * the pure or stateless pieces it and other callers use.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.direct.R;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Pair;
import androidx.activity.compose.BackHandlerKt;

public abstract class PlayerOverlay {
    /**
     * Built by bn2.v from stops at 0, 0.2, 0.36, 0.56, 0.75 and 1.0. The stops at 0.2 and 0.36
     * both use si0.f, so that band holds a single color.
     */
    public static final Brush scrimBrush;
    /**
     * Has 20 entries. No key repeats, so every listed key resolves to exactly one digit, and a key
     * outside both sets has no entry.
     */
    public static final Map digitKeys;

    static {
        Pair[] stops = new Pair[6];
        stops[0] = new Pair(0.0F, ComposeBridges.boxedColor(sa.G(2147812874L)));
        stops[1] = new Pair(0.2F, ComposeBridges.boxedColor(ComposeBridges.transparentColor()));
        stops[2] = new Pair(0.36F, ComposeBridges.boxedColor(ComposeBridges.transparentColor()));
        stops[3] = new Pair(0.56F, ComposeBridges.boxedColor(sa.G(3087336970L)));
        stops[4] = new Pair(0.75F, ComposeBridges.boxedColor(sa.G(3859088906L)));
        stops[5] = new Pair(1.0F, ComposeBridges.boxedColor(sa.G(4110747146L)));
        scrimBrush = ComposeBridges.verticalGradient(stops);

        // Both sets of digit keys map to the digit they stand for.
        Integer zero = 0;
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Integer four = 4;
        Integer five = 5;
        Integer six = 6;
        Integer seven = 7;
        Integer eight = 8;
        Integer nine = 9;
        // Each boxed digit is created once and shared by its two entries, for example `zero` for
        // both jz2.j and jz2.Q.
        Pair[] keys = new Pair[20];
        keys[0] = new Pair(ComposeBridges.digitKey(0), zero);
        keys[1] = new Pair(ComposeBridges.digitKey(1), one);
        keys[2] = new Pair(ComposeBridges.digitKey(2), two);
        keys[3] = new Pair(ComposeBridges.digitKey(3), three);
        keys[4] = new Pair(ComposeBridges.digitKey(4), four);
        keys[5] = new Pair(ComposeBridges.digitKey(5), five);
        keys[6] = new Pair(ComposeBridges.digitKey(6), six);
        keys[7] = new Pair(ComposeBridges.digitKey(7), seven);
        keys[8] = new Pair(ComposeBridges.digitKey(8), eight);
        keys[9] = new Pair(ComposeBridges.digitKey(9), nine);
        keys[10] = new Pair(ComposeBridges.numPadKey(0), zero);
        keys[11] = new Pair(ComposeBridges.numPadKey(1), one);
        keys[12] = new Pair(ComposeBridges.numPadKey(2), two);
        keys[13] = new Pair(ComposeBridges.numPadKey(3), three);
        keys[14] = new Pair(ComposeBridges.numPadKey(4), four);
        keys[15] = new Pair(ComposeBridges.numPadKey(5), five);
        keys[16] = new Pair(ComposeBridges.numPadKey(6), six);
        keys[17] = new Pair(ComposeBridges.numPadKey(7), seven);
        keys[18] = new Pair(ComposeBridges.numPadKey(8), eight);
        keys[19] = new Pair(ComposeBridges.numPadKey(9), nine);
        // The pairs are built before this call, so the map is complete by the time the class
        // finishes initializing.
        digitKeys = vl3.b0(keys);
    }

    /**
     * Only state and onBackKey are checked for null up front. `i` carries the caller's flag bits,
     * and its low bit also decides whether the passed modifier is used. The same arguments, with
     * the resolved modifier, are stored in rc3 at the end.
     */
    public static final void playerOverlay(PlaybackUiState state, long accent, Function1 onBackKey, Modifier modifier,
            GuideSwitcherPanel guideSwitcherUiState, Function1 onGuideSwitcherDismissed, Function1 onGuideSelected,
            Function0 onToggleZap, OverlayStyle appliedOverlayState, Composer composer, int i) {
        GuideSwitcherPanel visibleSwitcher = guideSwitcherUiState;
        state.getClass();
        onBackKey.getClass();
        composer.startRestartGroup(1721810224);
        // Each parameter adds one of two values depending on the composer check: state 4 or 2,
        // accent 32 or 16, onBackKey 256 or 128, and so on up to appliedOverlayState 67108864 or
        // 33554432. The modifier always gets the fixed 0xc00.
        int dirty = i | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(accent) ? 32 : 16) | (composer.changedInstance(onBackKey) ? 256 : 128)
                | 0xc00 | (composer.changedInstance(guideSwitcherUiState) ? 16384 : 8192)
                | (composer.changedInstance(onGuideSwitcherDismissed) ? 131072 : 65536)
                | (composer.changedInstance(onGuideSelected) ? 1048576 : 524288) | (composer.changedInstance(onToggleZap) ? 8388608 : 4194304)
                | (composer.changed(appliedOverlayState) ? 67108864 : 33554432);
        Modifier modifier2;
        // 38347922 is 0x2492492, the pattern where every parameter got its lower value. So the
        // work branch is skipped only when all eight checked parameters report the lower value and
        // bit 0 of `dirty` is clear. The fixed 0xc00 for the modifier already matches that
        // pattern.
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            composer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            // The caller's modifier is kept only when bit 1 of `i` is set and composer.A() is
            // false. Otherwise q14.b is used, so a passed modifier is ignored by default.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                modifier2 = emptyModifier;
            }
            composer.endDefaults();
            // Each slot below is read with O(). When it equals the sentinel bn0.a, a fresh holder
            // is built and stored with k0, so later passes reuse the same object instead of
            // resetting the state.
            Object focusSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            FocusRequester focusRequester = (FocusRequester) (focusSlot == empty ? zh4.h(composer) : focusSlot);
            Object inputCounterSlot = composer.rememberedValue();
            if (inputCounterSlot == empty) {
                // Both counters start at 1. The overlay's visible flag below tests overlayCounter
                // against 1, so the overlay starts shown.
                inputCounterSlot = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(inputCounterSlot);
            }
            MutableIntState inputCounter = (MutableIntState) inputCounterSlot;
            Object overlayCounterSlot = composer.rememberedValue();
            if (overlayCounterSlot == empty) {
                overlayCounterSlot = SnapshotIntStateKt.mutableIntStateOf(1);
                composer.updateRememberedValue(overlayCounterSlot);
            }
            MutableIntState overlayCounter = (MutableIntState) overlayCounterSlot;
            Object bannerSlot = composer.rememberedValue();
            if (bannerSlot == empty) {
                // The banner and switcher flags start false. pendingNumber and optionsRequest
                // start null, meaning no digit entry and no options panel.
                bannerSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(bannerSlot);
            }
            MutableState bannerVisible = (MutableState) bannerSlot;
            Object switcherSlot = composer.rememberedValue();
            if (switcherSlot == empty) {
                switcherSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(switcherSlot);
            }
            MutableState switcherOpen = (MutableState) switcherSlot;
            Object numberSlot = composer.rememberedValue();
            if (numberSlot == empty) {
                numberSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(numberSlot);
            }
            MutableState pendingNumber = (MutableState) numberSlot;
            Object requestSlot = composer.rememberedValue();
            if (requestSlot == empty) {
                requestSlot = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(requestSlot);
            }
            MutableState optionsRequest = (MutableState) requestSlot;
            // The switcher is hidden when the state is null. Otherwise it is hidden when it is not
            // forceVisible and is either dismissed or has no selection and no items. forceVisible
            // therefore shows it even after dismissal.
            if (guideSwitcherUiState == null || !guideSwitcherUiState.forceVisible
                    && (guideSwitcherUiState.dismissed
                            || guideSwitcherUiState.selected == null && guideSwitcherUiState.items.isEmpty())) {
                visibleSwitcher = null;
            }
            // zu2.m gets these four current values as keys, and the l8 handler is built once over
            // the shared holders. Any change in the input counter, the switcher flag, the pending
            // number or the request reaches it as a new key set.
            Object[] effectKeys = {inputCounter.getIntValue(), ((Boolean) switcherOpen.getValue()).booleanValue(),
                    (Integer) pendingNumber.getValue(), (OptionsRequest) optionsRequest.getValue()};
            Object keysEffect = composer.rememberedValue();
            if (keysEffect == empty) {
                keysEffect = new l8(overlayCounter, switcherOpen, pendingNumber, optionsRequest, bannerVisible, null);
                composer.updateRememberedValue(keysEffect);
            }
            zu2.m(effectKeys, (Function2) keysEffect, composer);
            ChannelSummary channel = state.channel;
            String channelKey = channel != null ? channel.key : null;
            Object channelEffect = composer.rememberedValue();
            if (channelEffect == empty) {
                // Keyed by channelKey, which is null when the state has no channel. The dz handler
                // is built once over the input counter, banner, switcher and pending-number
                // holders.
                channelEffect = new dz(inputCounter, bannerVisible, switcherOpen, pendingNumber, null, (byte) 5);
                composer.updateRememberedValue(channelEffect);
            }
            zu2.j((Function2) channelEffect, composer, channelKey);
            OptionsRequest request = (OptionsRequest) optionsRequest.getValue();
            Object requestEffect = composer.rememberedValue();
            if (requestEffect == empty) {
                requestEffect = new g8(focusRequester, optionsRequest, null, (byte) 13);
                composer.updateRememberedValue(requestEffect);
            }
            zu2.j((Function2) requestEffect, composer, request);
            // Number-entry back handling is enabled only while a number is pending and no options
            // request is open, so the options panel takes precedence.
            boolean numberPending = (Integer) pendingNumber.getValue() != null
                    && (OptionsRequest) optionsRequest.getValue() == null;
            Object numberBack = composer.rememberedValue();
            if (numberBack == empty) {
                numberBack = new pc3(pendingNumber, inputCounter, (byte) 0);
                composer.updateRememberedValue(numberBack);
            }
            BackHandlerKt.BackHandler(numberPending, (Function0) numberBack, composer, 48, 0);
            boolean switcherIsOpen = (Boolean) switcherOpen.getValue();
            boolean switcherChanged = composer.changedInstance(visibleSwitcher);
            int dismissedBits = 0x70000 & dirty;
            // The non-short-circuit `|` evaluates both checks. 131072 means
            // onGuideSwitcherDismissed got its higher flag value, which forces q82 to be rebuilt
            // with the new callback.
            boolean switcherBackChanged = switcherChanged | dismissedBits == 131072;
            Object switcherBack = composer.rememberedValue();
            if (switcherBackChanged || switcherBack == empty) {
                switcherBack = new q82(visibleSwitcher, onGuideSwitcherDismissed, switcherOpen, inputCounter);
                composer.updateRememberedValue(switcherBack);
            }
            BackHandlerKt.BackHandler(switcherIsOpen, (Function0) switcherBack, composer, 0, 0);
            Modifier focused = o98.x(modifier2.then(q76.c), focusRequester);
            int backKeyBits = dirty & 0x380;
            // tc3 captures onBackKey, state, onToggleZap, the visible switcher and the dismiss
            // callback. It is rebuilt when any of these reports a change: 256 for onBackKey,
            // 8388608 for onToggleZap, 131072 for the dismiss callback. Otherwise the stored
            // handler keeps running with its old captures.
            boolean keyHandlerChanged = backKeyBits == 256 | composer.changedInstance(state) | (dirty & 0x1c00000) == 8388608
                    | composer.changedInstance(visibleSwitcher) | dismissedBits == 131072;
            Object keyHandler = composer.rememberedValue();
            if (keyHandlerChanged || keyHandler == empty) {
                tc3 handler = new tc3(onBackKey, state, onToggleZap, visibleSwitcher, onGuideSwitcherDismissed,
                        optionsRequest, pendingNumber, inputCounter, switcherOpen, bannerVisible, overlayCounter);
                composer.updateRememberedValue(handler);
                keyHandler = handler;
            }
            Modifier root = m90.s(a48.D(focused, (Function1) keyHandler), null, 3);
            Alignment topStart = bn2.u;
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = b08.F(composer, root);
            vm0.d.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = z33.m0;
            // When the composer is inserting, a new node is created from z33.m0. Otherwise the
            // existing node is reused with n0(). The setters below run in both cases.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Policy, locals, hash and modifier are applied in this order. The number-entry box
            // and the playbackStatus panels repeat the same sequence for their own nodes.
            Function2 setPolicy = to5.z;
            hi4.o(setPolicy, composer, rootPolicy);
            Function2 setLocals = to5.y;
            hi4.o(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = to5.A;
            hi4.o(setHash, composer, hash);
            hi4.k(composer);
            Function2 setModifier = to5.x;
            hi4.o(setModifier, composer, materialized);
            ChannelSummary shownChannel = state.channel;
            // Shown while overlayCounter is 1 or playback is not PLAYING. Any non-playing status
            // therefore keeps the overlay visible whatever the counter holds.
            lm5.b(overlayCounter.getIntValue() == 1 || state.status != PlayerStatus.PLAYING, null, zg1.b(null, 3),
                    zg1.c(null, 3), null,
                    av2.d0(-1528085998, new qc3(accent, shownChannel, state, visibleSwitcher, bannerVisible,
                            pendingNumber, appliedOverlayState, switcherOpen), composer),
                    composer, 200064, 18);
            Alignment statusAlignment = bn2.y;
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier statusModifier = boxScope.align(emptyModifier, statusAlignment);
            // The retry action passed to playbackStatus is built from onBackKey. It is rebuilt
            // only when onBackKey got its higher flag value, 256.
            boolean retryChanged = backKeyBits == 256;
            Object retry = composer.rememberedValue();
            if (retryChanged || retry == empty) {
                retry = new l4(onBackKey, (byte) 27);
                composer.updateRememberedValue(retry);
            }
            // Only state's bits (dirty & 0xe) are passed on. The modifier and onRetry bits are
            // zero, so playbackStatus computes them itself.
            playbackStatus(state, statusModifier, (Function0) retry, composer, dirty & 0xe);
            String numberEntry = state.numberEntry;
            // The two group keys differ by one, so switching between no entry and an entry changes
            // the group instead of reusing the wrong one.
            if (numberEntry == null) {
                composer.startReplaceGroup(1755425166);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1755425167);
                Modifier entryBox = fx0.W(ComposeBridges.background(ab7.s(fx0.Z(boxScope.align(emptyModifier, bn2.w), 0.0F, 64.0F, 48.0F, 0.0F, 9),
                        tk7.a), sa.G(3422552064L), oz0.f), 18.0F, 8.0F);
                MeasurePolicy entryPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int entryHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap entryLocals = composer.getCurrentCompositionLocalMap();
                Modifier entryMaterialized = b08.F(composer, entryBox);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                hi4.o(setPolicy, composer, entryPolicy);
                hi4.o(setLocals, composer, entryLocals);
                zh4.u(entryHash, composer, setHash, composer);
                hi4.o(setModifier, composer, entryMaterialized);
                TextStyle style = TextStyles.headline;
                long color = ComposeBridges.textStyleFontSize(style);
                ComposeBridges.checkTextUnitArithmetic(color);
                // The text color is derived from the style's own color with factor 0.7, via qq1.c.
                // All other style fields are passed through by the 16777213 mask call.
                hl7.a(numberEntry, ComposeBridges.scaleFontSize(style, 0.7F),
                        null, 0L, 0, null, composer, 0, 60);
                composer.endNode();
                composer.endReplaceGroup();
            }
            OptionsRequest shownRequest = (OptionsRequest) optionsRequest.getValue();
            // The panel exists only while optionsRequest is non-null. closeOptions is built once
            // over that holder, so closing works across passes.
            if (shownRequest == null) {
                composer.startReplaceGroup(1755760090);
            } else {
                composer.startReplaceGroup(1755760091);
                PlayerOptionsState options = state.options;
                PlayerSection target = shownRequest.target;
                Object closeOptions = composer.rememberedValue();
                if (closeOptions == empty) {
                    closeOptions = new a7(optionsRequest, (byte) 24);
                    composer.updateRememberedValue(closeOptions);
                }
                // Shifting by 12 moves onGuideSelected's bits into the third slot. For example,
                // 1048576 >> 12 is 256, which the 0x380 mask keeps, and 0xc00 sets fixed bits for
                // the fourth.
                PlayerOptionsPanel.optionsPanel(options, target, onGuideSelected, (Function0) closeOptions, composer,
                        dirty >> 12 & 0x380 | 0xc00);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // When a scope is returned, rc3 stores the same arguments, including the caller's `i` and
        // the resolved modifier, so this call can be made again as is.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new rc3(state, accent, onBackKey, modifier2, guideSwitcherUiState, onGuideSwitcherDismissed,
                    onGuideSelected, onToggleZap, appliedOverlayState, i));
        }
    }

    public static final void setIntValue(MutableIntState counter, int value) {
        counter.setIntValue(value);
    }

    /**
     * Builds one text line from the stream fields: title, subtitle, latency and rate joined by " ·
     * ", then "  —  " and the tags. It draws it with il7.i and a limit of 2 passed to hl7.a.
     */
    public static final void streamInfoLine(StreamInfo info, Composer composer, int i) {
        info.getClass();
        composer.startRestartGroup(1910557328);
        int dirty = (composer.changedInstance(info) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String title = info.title;
            String subtitle = info.subtitle;
            Number bitrate = info.bitrate;
            // A non-null value prints as its long value plus " ms", for example 120 gives "120
            // ms". Null prints "-".
            String latency = bitrate != null ? bitrate.longValue() + " ms" : "-";
            String rate = formatBitrate(info.codec);
            // The tags text comes from ii0.D0 with "  |  " as its second argument.
            String tags = ii0.D0(info.tags, "  |  ", null, null, null, 62);
            hl7.a(me4.n(new StringBuilder().append(title).append(" \u00b7 ").append(subtitle).append(" \u00b7 ")
                    .append(latency), " \u00b7 ", rate, "  \u2014  ", tags), il7.i, null, lk7.g, 2, null, composer,
                    24576, 36);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new h0(info, i, (byte) 16));
        }
    }

    /**
     * Draws content chosen by the status ordinal, with the modifier applied to the outer node. For
     * ordinal 4 the error panel's button calls onRetry.
     */
    public static final void playbackStatus(PlaybackUiState state, Modifier modifier, Function0 onRetry, Composer composer, int i) {
        Function2 setModifier = to5.x;
        Function2 setHash = to5.A;
        Function2 setLocals = to5.y;
        Function2 setPolicy = to5.z;
        composer.startRestartGroup(1037677795);
        int dirty;
        // Bits are computed only for parameters whose slot in `i` is zero. Bits the caller already
        // set are kept as given.
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int dirty2 = (i & 0x180) == 0 ? dirty | (composer.changedInstance(onRetry) ? 256 : 128) : dirty;
        // 146 is 0x92: state 2, modifier 16, onRetry 128, low bit clear. Only that exact pattern
        // skips the work branch.
        if (composer.shouldExecute((dirty2 & 0x93) != 146, dirty2 & 1)) {
            PlayerStatus status = state.status;
            PlaybackError problem = state.problem;
            // Ordinals 0 and 2 emit an empty group under the same key. Ordinal 1 shows ot2.w,
            // ordinal 3 shows the reconnecting column and ordinal 4 shows the error panel.
            int ordinal = status.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    composer.startReplaceGroup(775952724);
                    ot2.w(modifier, 0.0F, 0L, composer, dirty2 >> 3 & 0xe, 6);
                    composer.endReplaceGroup();
                } else if (ordinal != 2) {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Function0 nodeFactory = z33.m0;
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Reached only for an ordinal above 4. It throws whatever me4.g
                            // returns.
                            throw ComposeOutlines.groupedNoWhenBranch(composer, 775951931, false);
                        }
                        composer.startReplaceGroup(775964916);
                        // The panel is 520 wide with 24 padding, and its children are spaced 10
                        // apart in a column.
                        Modifier panel = fx0.V(ComposeBridges.background(ab7.s(q76.i(modifier, 520.0F), tk7.b), sa.G(3860075542L), oz0.f),
                                24.0F);
                        MeasurePolicy column = bj0.a(ComposeBridges.spacedBy(10.0F), bn2.G, composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = b08.F(composer, panel);
                        vm0.d.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, column);
                        hi4.o(setLocals, composer, locals);
                        zh4.u(hashCode, composer, setHash, composer);
                        hi4.o(setModifier, composer, materialized);
                        // The title uses the title wording, because asTitle is true.
                        hl7.a(problemMessage(problem, true), TextStyles.headline, null, 0L, 0, null, composer, 0, 60);
                        int bodyRes;
                        // A null problem maps to -1 and gets the network body. Cases 4 and 7 share
                        // that body, although problemMessage gives case 4 its own text.
                        switch (problem == null ? -1 : uc3.$SwitchMap$unnamed$cx4[problem.ordinal()]) {
                            case -1:
                            case 4:
                            case 7:
                                bodyRes = R.string.player_problem_network_body;
                                break;
                            case 1:
                                bodyRes = R.string.player_problem_busy_body;
                                break;
                            case 2:
                                bodyRes = R.string.player_problem_refused_body;
                                break;
                            case 3:
                                bodyRes = R.string.player_problem_not_found_body;
                                break;
                            case 5:
                            case 6:
                                bodyRes = R.string.player_problem_unsupported_body;
                                break;
                            case 8:
                                bodyRes = R.string.player_problem_unavailable_body;
                                break;
                            case 9:
                                bodyRes = R.string.player_problem_vpn_body;
                                break;
                            case 10:
                                bodyRes = R.string.player_problem_connection_lost_body;
                                break;
                            default:
                                d01.a();
                                return;
                        }
                        hl7.a(qp4.r(bodyRes), TextStyles.subtitle, null, lk7.i, 0, null, composer, 0, 52);
                        // The button's flags take onRetry's bits from dirty2 >> 3 & 0x70. For
                        // example, 256 becomes 32, its higher value in the button's second slot.
                        bt8.W(StringResources_androidKt.stringResource(R.string.player_try_again, composer, 0), onRetry,
                                fx0.Z(emptyModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), null, true, 0.0F, composer,
                                dirty2 >> 3 & 0x70 | 0x6180, 40);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Shows ot2.w above the reconnecting text, centered, in a column with 12
                        // spacing.
                        composer.startReplaceGroup(-1715204788);
                        Alignment.Horizontal centered = bn2.H;
                        MeasurePolicy column = bj0.a(ComposeBridges.spacedBy(12.0F), centered, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = b08.F(composer, modifier);
                        vm0.d.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, column);
                        hi4.o(setLocals, composer, locals);
                        zh4.u(hashCode, composer, setHash, composer);
                        hi4.o(setModifier, composer, materialized);
                        ot2.w(emptyModifier, 0.0F, 0L, composer, 6, 6);
                        hl7.a(StringResources_androidKt.stringResource(R.string.player_reconnecting, composer, 0), il7.h, null, lk7.i, 0, null, composer, 0,
                                52);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(775982119);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(775982119);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new l(state, modifier, onRetry, i, (byte) 12));
        }
    }

    /**
     * Values are truncated, never rounded. Null or values of 0 or less give "- Mb/s", values below
     * 1000000 give whole kb/s (750000 gives "750 kb/s"), and anything else gives one decimal of
     * Mb/s.
     */
    public static final String formatBitrate(Long l) {
        if (l == null || l.longValue() <= 0) {
            return "- Mb/s";
        }
        if (l.longValue() < 1000000) {
            return (l.longValue() / 1000) + " kb/s";
        }
        // For 2599999, 2599999 / 100000 is 25, so 25 / 10 gives 2 and 25 % 10 gives 5, producing
        // "2.5 Mb/s".
        return (((((l.longValue() / 100000) / 10) + "") + ".") + ((l.longValue() / 100000) % 10)) + " Mb/s";
    }

    /**
     * Returns true when the key was consumed. The three navigation keys are checked first, so they
     * win even if num is non-null.
     */
    public static final boolean handleNumberKey(long key, Integer num, Function1 onNumberEntry, Function0 onNumberEntryComplete) {
        if (jz2.a(key, jz2.e)) {
            onNumberEntry.invoke(new ZapDelta(1));
            return true;
        }
        if (jz2.a(key, jz2.f)) {
            onNumberEntry.invoke(new ZapDelta(-1));
            return true;
        }
        if (jz2.a(key, jz2.j0)) {
            onNumberEntry.invoke(ChannelRecall.INSTANCE);
            return true;
        }
        // A key that is none of the three and has no digit is left unhandled.
        if (num == null) {
            return false;
        }
        onNumberEntry.invoke(new ChannelDigit(num));
        // The digit is sent before the completion callback, so the receiver already holds it when
        // notified.
        onNumberEntryComplete.invoke();
        return true;
    }

    /**
     * Maps a problem to a resource string. asTitle changes only the cases with a separate title
     * resource; busy, no-video, VPN and connection-lost ignore it.
     */
    public static final String problemMessage(PlaybackError problem, boolean asTitle) {
        int res;
        // A null problem becomes -1 and shares the network text with case 7.
        switch (problem == null ? -1 : uc3.$SwitchMap$unnamed$cx4[problem.ordinal()]) {
            case -1:
            case 7:
                res = asTitle ? R.string.player_problem_network_title : R.string.player_problem_network;
                break;
            case 1:
                res = R.string.player_problem_busy;
                break;
            case 2:
                res = asTitle ? R.string.player_problem_refused_title : R.string.player_problem_refused;
                break;
            case 3:
                res = asTitle ? R.string.player_problem_not_found_title : R.string.player_problem_not_found;
                break;
            case 4:
                res = asTitle ? R.string.player_problem_timeout_title : R.string.player_problem_timeout;
                break;
            case 5:
                res = R.string.player_problem_no_video;
                break;
            case 6:
                res = asTitle ? R.string.player_problem_unsupported_title : R.string.player_problem_unsupported;
                break;
            case 8:
                res = asTitle ? R.string.player_problem_unavailable_title : R.string.player_problem_unavailable;
                break;
            case 9:
                res = R.string.player_problem_vpn;
                break;
            case 10:
                res = R.string.player_problem_connection_lost;
                break;
            default:
                d01.a();
                return null;
        }
        return qp4.r(res);
    }
}
