/*
 * A badge ready for display: the label with its colour already parsed into an ARGB long (see
 * ResourceStrings.parseHexColor).
 */
package unnamed;

public final class ColoredBadge {

    public final long color;
    public final String label;

    public ColoredBadge(long color, String label) {
        this.color = color;
        this.label = label;
    }
}
