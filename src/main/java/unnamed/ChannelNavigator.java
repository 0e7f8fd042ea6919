/*
 * The guide's position in a channel's programme list (KeyHandler, mode 0): the programme focused (by its
 * start) and the clock that says which one is on now. navigate steps to the next or previous programme
 * (from the one on now when none is focused) and says whether it could.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;

import java.util.List;

public final class ChannelNavigator {
    public final Clock clock;
    public Long focusedStart;

    public ChannelNavigator(Clock clock) {
        this.clock = clock;
    }

    public boolean navigate(List programmes, boolean forward) {
        int current = -1;
        long now = clock.now();
        for (int i = 0; i < programmes.size(); i++) {
            Programme programme = (Programme) programmes.get(i);
            if (focusedStart != null ? programme.startMs == focusedStart : now >= programme.startMs && now < programme.endMs) {
                current = i;
                break;
            }
        }
        int target = current < 0 ? (forward ? 0 : -1) : current + (forward ? 1 : -1);
        if (target < 0 || target >= programmes.size()) {
            return false;
        }
        focusedStart = ((Programme) programmes.get(target)).startMs;
        return true;
    }
}
