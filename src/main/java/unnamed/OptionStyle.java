/*
 * How ComposeUtils.OptionRow draws its option: primary rows are filled with the accent colour.
 */
package unnamed;

public final class OptionStyle {
    public final boolean primary;

    public OptionStyle(boolean primary) {
        this.primary = primary;
    }
}
