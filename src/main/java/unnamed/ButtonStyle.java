/*
 * A button's look (Controls.Button): its container colour while not focused and its label's colour.
 * ButtonStyles holds the three the detail screens use.
 */
package unnamed;

public final class ButtonStyle {
    public final long containerColor;
    public final long contentColor;

    public ButtonStyle(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
