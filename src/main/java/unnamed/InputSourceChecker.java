/*
 * Reports whether pointer input in a MotionClassifier should count as mouse or touchpad input. It
 * returns true when every entry in the position list has type 2. Otherwise it returns true only if
 * the current event is flagged with either the mouse or the touchpad source.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceChecker {

    public static final SourceFilter SOURCE_FILTER = SourceFilters.DEFAULT;

    public static final boolean isMouseOrTouchpad(MotionClassifier source) {
        InputEvent event;
        List list = source.position;
        int size = list.size();
        // Only the first entry whose type is not 2 decides the answer, and an empty list returns
        // true.
        for (int i = 0; i < size; i++) {
            if (((ResourceHandle) list.get(i)).type != 2) {
                // 8194 is the mouse source, 1048584 the touchpad source.
                InputEvent currentEvent = source.currentEvent();
                if (currentEvent == null || !currentEvent.isFromSource(8194)) {
                    event = source.currentEvent();
                    if (!(event != null && event.isFromSource(1048584))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }
}
