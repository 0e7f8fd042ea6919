/*
 * RankedSuggestions' name for the ChannelRef it builds (channel id, display name, score, tier,
 * offset); RecordMatcher reads the same objects as ChannelRef.
 */
package unnamed;

public final class Suggestion extends ChannelRef {
    public Suggestion(String channelId, String displayName, double score, MatchTier confidence, int quality) {
        super(channelId, displayName, score, confidence, quality);
    }
}
