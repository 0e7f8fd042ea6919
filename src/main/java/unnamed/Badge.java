/*
 * A team's record as the sports schedule shows it beside a team: a label and its colour as a hex
 * string ("#RRGGBB" or "#AARRGGBB"). ResourceStrings.buildServerList turns it into a ColoredBadge
 * once the colour parses. SportsScheduleMerger calls it TeamRecord.
 */
package unnamed;

public final class Badge {

    public final String colorHex;
    public final String label;

    public Badge(String colorHex, String label) {
        this.colorHex = colorHex;
        this.label = label;
    }
}
