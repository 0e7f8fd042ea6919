/*
 * Text colours over a focused card (SportsRowLambda's caption): a focused card is light, so its text
 * takes the theme's dark focused-text colour.
 */
package unnamed;

public final class HighlightColors {
    public static final long onFocusedCard = ColorTheme.focusedText;

    private HighlightColors() {
    }
}
