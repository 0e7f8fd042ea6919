/*
 * What RecordMatcher.match decides for one source channel: the record's key, the stage that
 * matched (null for none), the guide channel, the "+N" hours offset carried to the match (its
 * quality), the score and confidence, the override that stopped the search, and the ranked
 * shortlist the shortlist stage saw (empty when it did not run).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ChannelMatch {
    public final String key;
    public final MatchField field;
    public final String channelId;
    public final int quality;
    public final double score;
    public final MatchTier confidence;
    public final OverrideRule override;
    public final List shortlist;

    public ChannelMatch(String key, MatchField field, String channelId, int quality, double score, MatchTier confidence, OverrideRule override, List shortlist) {
        this.key = key;
        this.field = field;
        this.channelId = channelId;
        this.quality = quality;
        this.score = score;
        this.confidence = confidence;
        this.override = override;
        this.shortlist = shortlist;
    }

    /** Kotlin's default-argument form: the shortlist left out (mask bit 7) is empty. */
    public ChannelMatch(String key, MatchField field, String channelId, int quality, double score, MatchTier confidence, OverrideRule override, int mask) {
        this(key, field, channelId, quality, score, confidence, override, Collections.emptyList());
    }
}
