/*
 * Immutable UI state for a guide-fix screen holding the channel now playing and a list of
 * candidates; equality and hashing use only these two fields, while every other value shown in
 * toString is fixed text.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SmartGuideFixUiState {
    public final ChannelSummary playing;
    public final List candidates;

    public SmartGuideFixUiState(ChannelSummary channelSummary, List list) {
        // Throws NullPointerException at construction when playing is null; the candidate list is
        // stored without any check.
        channelSummary.getClass();
        this.playing = channelSummary;
        this.candidates = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SmartGuideFixUiState) {
            SmartGuideFixUiState other = (SmartGuideFixUiState) o;
            // Only playing and candidates decide equality, since every other value of the state is
            // constant.
            if (Intrinsics.areEqual(playing, other.playing) && candidates.equals(other.candidates)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fixed values shown in toString() are folded into the constants below.
        int e = HashHelper.hashWithBoolean(IntHashHelper.hashInt(11, IntHashHelper.hashInt(0, HashHelper.hashWith((playing.hashCode() - 542775247) * 31, 31, candidates), 31), 31), 31, true);
        int i = ((Integer.hashCode(1240) + e) * 31 - 1845054116) * 31;
        return Integer.hashCode(4212) + i;
    }

    @Override
    public final String toString() {
        return "SmartGuideFixUiState(providerRawName=UK| CINE+ PREMIERE FHD \u25c9 (backup), playing=" + playing
                + ", candidates=" + candidates
                + ", offsetHours=0, similarCount=11, fixSimilar=true, sharedCount=1240, guideFileName=guide.xml.gz, guideChannelCount=4212)";
    }
}
