/*
 * Turns key-down events into playback and guide actions and returns whether each key was consumed.
 * A key is handled only while stateHolder is null; once it holds a StateValue, every event returns
 * false. The handler picks one of three modes from shared state: index mode while indexState holds
 * a number, guide mode while flagState is true and sessionGate exists, and a default mode
 * otherwise. Each mode updates these holders, sends events to eventSink or hintSink, or falls back
 * to PlayerStatusViews.handleKeyPress, and it increments counter whenever it switches mode or
 * takes a step.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class KeyEventHandler implements ActionCallback3 {
    public final ActionCallback3 eventSink;
    public final PlaybackUiState playerState;
    public final Action navigator;
    public final GuideSwitcherUiState sessionGate;
    public final ActionCallback3 hintSink;
    /**
     * While non-null, this blocks all further key handling; the open key and an OpenResult both
     * set it.
     */
    public final MutableState stateHolder;
    /**
     * A non-null value selects index mode; resolveKey moves it, ClearResult empties it, and the
     * toggle key in default mode sets it to 0.
     */
    public final MutableState indexState;
    public final MutableIntState counter;
    /**
     * True selects guide mode when sessionGate is non-null; select sets it after confirmation and
     * the toggle key clears it.
     */
    public final MutableState flagState;
    /**
     * Set by a digit or activate key in default mode; select and toggle act only once it is true
     * and steps counts exactly 1.
     */
    public final MutableState pendingState;
    public final MutableIntState steps;

    public KeyEventHandler(ActionCallback3 eventSink, PlaybackUiState playerState,
                           Action navigator, GuideSwitcherUiState sessionGate, ActionCallback3 hintSink,
                           MutableState stateHolder, MutableState indexState, MutableIntState counter,
                           MutableState flagState, MutableState pendingState, MutableIntState steps) {
        this.eventSink = eventSink;
        this.playerState = playerState;
        this.navigator = navigator;
        this.sessionGate = sessionGate;
        this.hintSink = hintSink;
        this.stateHolder = stateHolder;
        this.indexState = indexState;
        this.counter = counter;
        this.flagState = flagState;
        this.pendingState = pendingState;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object eventWrapper) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) eventWrapper).getNativeKeyEvent();

        // Only action type 2 is handled; any other type falls through to return false.
        boolean isKeyDown = ComposeUtils.keyActionType(event) == 2;
        if (isKeyDown) {
            OptionsRequest value = (OptionsRequest) stateHolder.getValue();
            if (value == null) {
                Map errorMessages = PlayerStatusViews.errorMessages;
                // The key code is moved into the high 32 bits; this long form is the map key for
                // the error resource and the value for every KeyCodes.matches test.
                long longKeyCode = CommonUtils.shiftToHigh32(event.getKeyCode());
                Object keyWrapper = ComposeBridges.boxedKey(longKeyCode);
                // errorResId is null when the key has no entry, and it is only passed on to
                // handleKeyPress.
                Integer errorResId = (Integer) errorMessages.get(keyWrapper);

                boolean isDigit = KeyCodes.matches(longKeyCode, KeyCodes.KEY_DIGIT) ||
                        KeyCodes.matches(longKeyCode, KeyCodes.KEY_DIGIT_ALT);

                MutableState indexHolder = this.indexState;
                Integer currentIndex = (Integer) indexHolder.getValue();

                ActionCallback3 sink = this.eventSink;

                // Stays true in every branch that handles the key itself; only the handleKeyPress
                // fallbacks can change it.
                boolean result = true;
                // The step keys are checked before any mode is chosen, so they work in all three
                // modes.
                if (KeyCodes.matches(longKeyCode, KeyCodes.KEY_STEP_UP)) {
                    sink.invoke(new ZapDelta(1));
                } else if (KeyCodes.matches(longKeyCode, KeyCodes.KEY_STEP_DOWN)) {
                    sink.invoke(new ZapDelta(-1));
                } else if (KeyCodes.matches(longKeyCode, KeyCodes.KEY_OPEN)) {
                    // A StateValue with a null payload is still non-null, so handleEvent returns
                    // false for every key until stateHolder is set back to null.
                    stateHolder.setValue(new OptionsRequest(null));
                } else {
                    PlaybackUiState playerState = this.playerState;
                    MutableIntState retryCounter = this.counter;

                    if (currentIndex != null) {
                        retryCounter.setIntValue(retryCounter.getIntValue() + 1);

                        // resolveKey gets the current index, the player's options and whether a
                        // channel is present, and returns one of the result objects dispatched
                        // below.
                        boolean recordingReady = playerState.channel != null;
                        KeyResult action = CoroutineBuilder.resolveKey(
                                longKeyCode,
                                currentIndex,
                                playerState.options,
                                recordingReady
                        );

                        if (action instanceof IndexResult) {
                            IndexResult nav = (IndexResult) action;
                            indexHolder.setValue(nav.index);
                        } else if (action instanceof OpenResult) {
                            OpenResult cmd = (OpenResult) action;
                            stateHolder.setValue(new OptionsRequest(cmd.payload));
                        } else if (Intrinsics.areEqual(action, ClearResult.INSTANCE)) {
                            indexHolder.setValue(null);
                        } else if (!Intrinsics.areEqual(action, IgnoredResult.INSTANCE)) {
                            if (Intrinsics.areEqual(action, NavigateResult.INSTANCE)) {
                                this.navigator.run();
                            } else {
                                if (action != null) {
                                    Unreachable.fail();
                                    return null;
                                }
                                // A null result means resolveKey had no action, so the key goes to
                                // handleKeyPress with mode 0.
                                result = PlayerStatusViews.handleKeyPress(longKeyCode, errorResId, sink,
                                        new CounterAction(retryCounter, (byte) 0));
                            }
                        }
                    } else {
                        MutableState guideCloseFlag = this.flagState;
                        // The unboxing requires flagState to hold a Boolean, never null.
                        if ((Boolean) guideCloseFlag.getValue() && this.sessionGate != null) {
                            boolean isBack = KeyCodes.matches(longKeyCode, KeyCodes.KEY_BACK);
                            ActionCallback3 hintSink = this.hintSink;

                            if (isBack) {
                                hintSink.handleEvent(GuideBackEvent.INSTANCE);
                            } else if (KeyCodes.matches(longKeyCode, KeyCodes.KEY_FORWARD)) {
                                hintSink.handleEvent(GuideForwardEvent.INSTANCE);
                            } else if (isDigit) {
                                GuideSwitcherUiState session = this.sessionGate;
                                if (session.isIndexValid()) {
                                    hintSink.handleEvent(GuideConfirmEvent.INSTANCE);
                                }
                            } else if (KeyCodes.matches(longKeyCode, KeyCodes.KEY_TOGGLE)) {
                                GuideSwitcherUiState session = this.sessionGate;
                                if (session.isIndexValid()) {
                                    hintSink.handleEvent(GuideToggleEvent.INSTANCE);
                                }
                                // The toggle key always leaves guide mode, whether or not the
                                // toggle event was sent.
                                guideCloseFlag.setValue(Boolean.FALSE);
                                retryCounter.setIntValue(retryCounter.getIntValue() + 1);
                            } else if (!KeyCodes.matches(longKeyCode, KeyCodes.KEY_SELECT)) {
                                result = PlayerStatusViews.handleKeyPress(longKeyCode, errorResId, sink,
                                        new CounterAction(retryCounter, (byte) 1));
                            }
                        } else {
                            boolean isSelect = KeyCodes.matches(longKeyCode, KeyCodes.KEY_SELECT);
                            MutableState confirmPending = this.pendingState;
                            MutableIntState confirmCount = this.steps;

                            // Entering guide mode needs all of select, a pending confirmation,
                            // steps at exactly 1 and a session gate; if any is missing, the key
                            // goes on to the checks below.
                            if (isSelect && ((Boolean) confirmPending.getValue()).booleanValue() &&
                                    confirmCount.getIntValue() == 1 && this.sessionGate != null) {
                                guideCloseFlag.setValue(Boolean.TRUE);
                            } else if (KeyCodes.matches(longKeyCode, KeyCodes.KEY_TOGGLE)
                                    && ((Boolean) confirmPending.getValue()).booleanValue()
                                    && confirmCount.getIntValue() == 1
                                    && playerState.status == PlayerStatus.PLAYING) {
                                // Index 0 switches the next key into index mode, starting from
                                // index 0.
                                indexHolder.setValue(0);
                                retryCounter.setIntValue(retryCounter.getIntValue() + 1);
                            } else if (!isDigit && !KeyCodes.matches(longKeyCode, KeyCodes.KEY_ACTIVATE)) {
                                result = PlayerStatusViews.handleKeyPress(longKeyCode, errorResId, sink,
                                        new CounterAction(retryCounter, (byte) 2));
                            } else if (playerState.status == PlayerStatus.FAILED) {
                                sink.handleEvent(RetryRequest.INSTANCE);
                            } else {
                                confirmPending.setValue(Boolean.TRUE);
                                retryCounter.setIntValue(retryCounter.getIntValue() + 1);
                            }
                        }
                    }
                }
                return result;
            }
        }
        return Boolean.FALSE;
    }
}
