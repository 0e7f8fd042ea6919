/*
 * One choice of a row of option chips (ScreenContentLambda's variant 0): the id the row's selection
 * is compared with and handed on when the chip is chosen, and the label its chip shows.
 */
package unnamed;

public final class OptionItem {
    public final String id;
    public final String label;

    public OptionItem(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
