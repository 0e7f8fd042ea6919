/*
 * highlight(modifier): the mark of the element that takes focus when shown (FocusModifiers.highlight),
 * under the holder name the match workspace's tab row calls it by.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class FillModifiers {
    private FillModifiers() {
    }

    public static Modifier highlight(Modifier modifier) {
        return FocusModifiers.highlight(modifier);
    }
}
