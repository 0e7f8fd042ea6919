/*
 * Derives one int state for a pointer interaction from the MotionEvent in the optional
 * PointerEventHolder, or, when there is no event, from the candidate ResourceHandle list. The
 * constructor reads classification, button state and meta state once, each through currentEvent,
 * which gives null when no holder was passed. All fields are final except state. With an event,
 * the masked action plus two API 34 classification checks pick a code from 0 to 12. Without an
 * event, the first hidden or highlighted candidate picks 2 or 1, and otherwise the state is 3.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class MotionClassifier {
    public final List<?> candidates;
    public final PointerEventHolder eventHolder;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public int state;

    public MotionClassifier(List<?> candidates, PointerEventHolder eventHolder) {
        int classification;
        int trackpad;

        this.candidates = candidates;
        this.eventHolder = eventHolder;

        // getClassification exists only from API 29, so older devices record 0.
        if (Build.VERSION.SDK_INT >= 29) {
            MotionEvent current = currentEvent();
            classification = current != null ? current.getClassification() : 0;
        } else {
            classification = 0;
        }
        this.classification = classification;

        MotionEvent currentEvent = currentEvent();
        this.buttonState = currentEvent != null ? currentEvent.getButtonState() : 0;

        MotionEvent currentEvent2 = currentEvent();
        this.metaState = currentEvent2 != null ? currentEvent2.getMetaState() : 0;

        // The event branch sets state and returns early, so the candidate list is scanned only
        // when there is no event.
        MotionEvent event = currentEvent();
        if (event != null) {
            // Classifications 3 and 5 are only checked from API 34 on
            boolean isInt = (Build.VERSION.SDK_INT >= 34 && event.getClassification() == 3) ? true : false;
            boolean isTypedInt = (Build.VERSION.SDK_INT >= 34 && event.getClassification() == 5) ? true : false;

            // Example: masked action 5 with classification 3 on API 34 gives 10, with
            // classification 5 gives 7, and with neither gives 1. Actions 3, 4 and any unlisted
            // value give 0.
            switch (event.getActionMasked()) {
                case 0:
                    trackpad = 1;
                    if (isInt) {
                        trackpad = 10;
                    } else if (isTypedInt) {
                        trackpad = 7;
                    }
                    break;
                case 1:
                    trackpad = 2;
                    if (isInt) {
                        trackpad = 12;
                    } else if (isTypedInt) {
                        trackpad = 9;
                    }
                    break;
                // Actions 2 and 7 share one mapping: 11 or 8 for the two classifications, and 3
                // otherwise.
                case 2:
                case 7:
                    trackpad = 3;
                    if (isInt) {
                        trackpad = 11;
                    } else if (isTypedInt) {
                        trackpad = 8;
                    }
                    break;
                case 3:
                case 4:
                default:
                    trackpad = 0;
                    break;
                case 5:
                    if (isInt) {
                        trackpad = 10;
                    } else if (isTypedInt) {
                        trackpad = 7;
                    } else {
                        trackpad = 1;
                    }
                    break;
                case 6:
                    if (isInt) {
                        trackpad = 12;
                    } else if (isTypedInt) {
                        trackpad = 9;
                    } else {
                        trackpad = 2;
                    }
                    break;
                case 8:
                    trackpad = 6;
                    break;
                case 9:
                    trackpad = 4;
                    break;
                case 10:
                    trackpad = 5;
                    break;
            }
            this.state = trackpad;
            return;
        }

        // The scan stops at the first candidate that is hidden (2) or highlighted (1), and the
        // hidden check wins for a handle that is both. An empty list leaves 3. Every element is
        // cast to ResourceHandle, so an element of another type throws ClassCastException.
        int i = 0;
        int mouse = 3;
        int size = candidates.size();
        while (true) {
            if (i >= size) {
                break;
            }
            ResourceHandle resourceHandle = (ResourceHandle) candidates.get(i);

            if (AppHelpersKt.isHidden(resourceHandle)) {
                mouse = 2;
                break;
            } else if (AppHelpersKt.isHighlighted(resourceHandle)) {
                mouse = 1;
                break;
            } else {
                i++;
            }
        }

        this.state = mouse;
    }

    /**
     * Reads the event again on each call instead of caching it. The holder's wrapper is cast to
     * EventWrapper, and its event is cast to MotionEvent.
     */
    public final MotionEvent currentEvent() {
        PointerEventHolder pointerEventHolder = this.eventHolder;
        if (pointerEventHolder != null) {
            return (MotionEvent) ((EventWrapper) pointerEventHolder.wrapper).event;
        }
        return null;
    }
}
