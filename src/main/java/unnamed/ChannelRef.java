/*
 * One ranked suggestion of a guide channel for a name (RankedSuggestions builds them as
 * Suggestion): the guide channel's id, the display name that matched, the score, its tier and
 * the "+N" hours offset to apply (quality).
 */
package unnamed;

public class ChannelRef {
    public final String channelId;
    public final String displayName;
    public final double score;
    public final MatchTier confidence;
    public final int quality;

    public ChannelRef(String channelId, String displayName, double score, MatchTier confidence, int quality) {
        this.channelId = channelId;
        this.displayName = displayName;
        this.score = score;
        this.confidence = confidence;
        this.quality = quality;
    }
}
