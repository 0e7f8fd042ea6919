/*
 * What the live player's overlay (UiUtils.ProgrammeDetails, Function2Lambda's kind 4; the bag's
 * playerOverlay reads it as PlayerOverlayState) draws from: the channel playing, its programme (the
 * channel's current one unless given) and the time the overlay shows and measures the programme's
 * progress at.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;

public final class ProgrammeData {
    public final ChannelSummary channel;
    public final Programme programme;
    public final long now;

    public ProgrammeData(ChannelSummary channel, Programme programme, long now) {
        this.channel = channel;
        this.programme = programme;
        this.now = now;
    }
}
