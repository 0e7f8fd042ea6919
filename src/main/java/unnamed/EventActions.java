/*
 * How a row of the sports week's live events draws its card (EventRowContent): whether the
 * scores are shown and whether the event's artwork is, SportsCard's two switches.
 */
package unnamed;

public final class EventActions {
    public final boolean showScores;
    public final boolean showArtwork;

    public EventActions(boolean showScores, boolean showArtwork) {
        this.showScores = showScores;
        this.showArtwork = showArtwork;
    }
}
