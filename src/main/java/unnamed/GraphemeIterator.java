/*
 * Finds user-perceived character boundaries in a text by wrapping a JDK character BreakIterator
 * over the text's string form.
 */
package unnamed;

import java.text.BreakIterator;

/** Iterates over the user-character boundaries of a text. */
public final class GraphemeIterator extends BackgroundModifiers {
    public final BreakIterator iterator;

    public GraphemeIterator(CharSequence text) {
        super();
        BreakIterator breakIterator = BreakIterator.getCharacterInstance();
        breakIterator.setText(text.toString());
        iterator = breakIterator;
    }

    @Override
    public int following(int offset) {
        // Returns BreakIterator.DONE when no boundary lies past offset.
        return iterator.following(offset);
    }

    @Override
    public int preceding(int offset) {
        return iterator.preceding(offset);
    }
}
