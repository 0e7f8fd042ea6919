/*
 * Turns remote-control key events into guide actions, in one of two modes set by the constructor.
 * Mode 0 moves a ChannelNavigator through a programme list on next and previous keys, and hands
 * the programme airing now to a listener on select keys. Mode 1 reacts only to held skip keys. It
 * scales a step by how long the key has been down and keeps at most one delayed emit job in a
 * shared RepeatTracker. invoke returns a Boolean saying whether the key was consumed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.tordavex.core.presentation.model.Programme;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class KeyHandler implements ActionCallback3 {
    /**
     * Picks the branch in invoke: 0 from the navigator constructor, 1 from the repeat constructor.
     * state, items, fallback and listener are cast to different types in each branch.
     */
    public final byte mode;
    public final Object state;
    public final Function0 fallback;
    public final Object items;
    public final Object listener;

    public KeyHandler(ChannelNavigator state, List items, Function0 fallback, ActionCallback3 listener) {
        this.mode = 0;
        this.state = state;
        this.items = items;
        this.fallback = fallback;
        this.listener = listener;
    }

    public KeyHandler(RepeatTracker state, Function0 fallback, CoroutineScope items, Function1 listener) {
        this.mode = 1;
        this.state = state;
        this.fallback = fallback;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        boolean handled = false;
        int i = 0;
        KeyEvent keyEvent;
        Object obj3;
        switch (mode) {
            case 0: {
                keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                List list = (List) items;
                ChannelNavigator channelNavigator = (ChannelNavigator) state;
                obj3 = Boolean.FALSE;
                keyEvent.getClass();
                // Only events whose action type is 2 are handled; any other event returns FALSE so
                // the key passes on.
                if (ComposeUtils.keyActionType(keyEvent) != 2) {
                    return obj3;
                }
                long j = KeyCode.fromNative(keyEvent.getKeyCode());
                if (KeyCodes.isSame(j, KeyCodes.NEXT_KEY)) {
                    handled = channelNavigator.navigate(list, true);
                } else if (KeyCodes.isSame(j, KeyCodes.PREVIOUS_KEY)) {
                    // When the navigator cannot move back, the optional fallback runs instead and
                    // the key counts as handled; with no fallback the key is left unhandled.
                    if (!channelNavigator.navigate(list, false)) {
                        if (fallback != null) {
                            fallback.invoke();
                            handled = true;
                        }
                    } else {
                        handled = true;
                    }
                } else if (KeyCodes.isSame(j, KeyCodes.SELECT_KEY) || KeyCodes.isSame(j, KeyCodes.CONFIRM_KEY) || KeyCodes.isSame(j, KeyCodes.ALT_CONFIRM_KEY)) {
                    ActionCallback3 actionCallback3 = (ActionCallback3) listener;
                    Iterator it = list.iterator();
                    // Takes the first programme whose start-inclusive, end-exclusive span holds
                    // the clock's current time. If none matches, the listener gets null and the
                    // key is still consumed.
                    while (it.hasNext()) {
                        Object next = it.next();
                        Programme programme = (Programme) next;
                        // the programme that is airing now
                        if (channelNavigator.clock.now() >= programme.startMs && channelNavigator.clock.now() < programme.endMs) {
                            obj2 = next;
                            break;
                        }
                    }
                    actionCallback3.invoke(obj2);
                    handled = true;
                }
                return handled;
            }
            default: {
                keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                RepeatTracker repeatTracker = (RepeatTracker) state;
                obj3 = Boolean.FALSE;
                keyEvent.getClass();
                // A first press (repeat count 0), or any event whose action type is not 2, clears
                // the tracker so acceleration starts over on the next hold.
                if (ComposeUtils.keyActionType(keyEvent) != 2 || keyEvent.getRepeatCount() == 0) {
                    repeatTracker.active = false;
                    return obj3;
                }
                long j2 = KeyCode.fromNative(keyEvent.getKeyCode());
                if (KeyCodes.isSame(j2, KeyCodes.SKIP_FORWARD_KEY)) {
                    i = 6;
                } else if (KeyCodes.isSame(j2, KeyCodes.SKIP_BACK_KEY)) {
                    i = 5;
                } else {
                    return obj3;
                }
                long downTime = keyEvent.getEventTime() - keyEvent.getDownTime();
                // Hold time picks the multiplier: under 1 s gives 1, under 2 s gives 2, under 3 s
                // gives 4, otherwise 8. For example, 2500 ms held gives 4.
                int i2 = downTime < 1000 ? 1 : downTime < 2000 ? 2 : downTime < 3000 ? 4 : 8;
                // Acceleration needs at least 1 s of holding (multiplier 2 or more) and a fallback
                // count of 3 or more; otherwise FALSE comes back and the tracker is untouched.
                if (i2 >= 2 && ((Number) fallback.invoke()).intValue() >= 3) {
                    if (!repeatTracker.active) {
                        // On the first accelerated repeat the last time is set 50 ms back, so the
                        // gap clamps to 50 and the first delay equals the multiplier.
                        repeatTracker.lastTime = keyEvent.getEventTime() - 50;
                    }
                    repeatTracker.active = true;
                    // Events more than 150 ms old are still consumed but start no job, so stale
                    // queued repeats cannot pile up launches.
                    if (SystemClock.uptimeMillis() - keyEvent.getEventTime() <= 150) {
                        Job cancellable = repeatTracker.job;
                        if (cancellable == null || !cancellable.isActive()) {
                            // The clamped gap since the last launch, times the multiplier, over
                            // 50. For example, a 200 ms gap held 2.5 s gives 200 * 4 / 50 = 16; a
                            // 20 ms gap counts as 50.
                            long delay = (ColumnIndex.clamp(keyEvent.getEventTime() - repeatTracker.lastTime, 50L, 400L) * i2) / 50;
                            repeatTracker.lastTime = keyEvent.getEventTime();
                            CoroutineScope coroutineScope = (CoroutineScope) items;
                            DelayedEmitCoroutine args = new DelayedEmitCoroutine((Function1) listener, delay, i, null);
                            repeatTracker.job = DecoderUtils.launchLazyStateInDefault(coroutineScope, null, CoroutineStart.UNDISPATCHED, args, 1);
                        }
                    }
                    return Boolean.TRUE;
                }
                return obj3;
            }
        }
    }
}
