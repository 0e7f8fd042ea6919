/*
 * The match workspace list's scroll position as its screen and effects hand it round: one
 * remembered LazyListState (ScrollStates.remember), read by the lazy column and by the effects
 * that scroll it or watch which rows are shown.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

public final class ListScrollState {
    public final LazyListState state;

    public ListScrollState(LazyListState state) {
        this.state = state;
    }
}
