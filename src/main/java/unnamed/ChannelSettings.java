/*
 * The per-guide match statistics of the matching workspace (MatchWorkspaceUiState.home), which
 * GuideSectionUi.GuideSummary draws: TV channels, events, likely, matched, guessed, no match, no
 * listings and hidden counts, and the channel kinds (events, loops, radio, separators). Equal
 * values compare equal, as the state's equality calls its equals directly.
 */
package unnamed;

import java.util.Arrays;

/**
 * Twelve fixed counts with value semantics: two instances are equal, and hash alike, exactly when
 * all twelve counts match.
 */
public final class ChannelSettings {
    public final int tvChannelCount;
    public final int eventCount;
    public final int likelyCount;
    public final int matchedCount;
    public final int guessCount;
    public final int noMatchCount;
    public final int noListingsCount;
    public final int hiddenCount;
    public final int eventsKindCount;
    public final int loopsKindCount;
    public final int radioKindCount;
    public final int separatorsKindCount;

    public ChannelSettings(int tvChannelCount, int eventCount, int likelyCount, int matchedCount, int guessCount, int noMatchCount, int noListingsCount, int hiddenCount, int eventsKindCount, int loopsKindCount, int radioKindCount, int separatorsKindCount) {
        this.tvChannelCount = tvChannelCount;
        this.eventCount = eventCount;
        this.likelyCount = likelyCount;
        this.matchedCount = matchedCount;
        this.guessCount = guessCount;
        this.noMatchCount = noMatchCount;
        this.noListingsCount = noListingsCount;
        this.hiddenCount = hiddenCount;
        this.eventsKindCount = eventsKindCount;
        this.loopsKindCount = loopsKindCount;
        this.radioKindCount = radioKindCount;
        this.separatorsKindCount = separatorsKindCount;
    }

    /**
     * Packs every count in declaration order. equals and hashCode both read this array, so a count
     * added to the class but left out here would be ignored by equality and hashing.
     */
    private int[] counts() {
        return new int[] {tvChannelCount, eventCount, likelyCount, matchedCount, guessCount, noMatchCount, noListingsCount, hiddenCount, eventsKindCount, loopsKindCount, radioKindCount, separatorsKindCount};
    }

    @Override
    public boolean equals(Object other) {
        // A null or non-ChannelSettings argument fails instanceof and gives false. Otherwise the
        // arrays are compared position by position: instances that differ only in hiddenCount (say
        // 3 against 4) are unequal.
        return other instanceof ChannelSettings && Arrays.equals(counts(), ((ChannelSettings) other).counts());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal instances always produce equal hash
        // codes.
        return Arrays.hashCode(counts());
    }

    @Override
    public String toString() {
        // Names each count with its value in declaration order, in the form
        // "ChannelSettings(tvChannelCount=12, eventCount=0, ...)".
        return "ChannelSettings(tvChannelCount=" + tvChannelCount + ", eventCount=" + eventCount + ", likelyCount=" + likelyCount + ", matchedCount=" + matchedCount + ", guessCount=" + guessCount + ", noMatchCount=" + noMatchCount + ", noListingsCount=" + noListingsCount + ", hiddenCount=" + hiddenCount + ", eventsKindCount=" + eventsKindCount + ", loopsKindCount=" + loopsKindCount + ", radioKindCount=" + radioKindCount + ", separatorsKindCount=" + separatorsKindCount + ")";
    }
}
