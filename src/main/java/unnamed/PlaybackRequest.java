/*
 * Immutable request to play a channel key in a given mode, with a zap list and an optional
 * ChannelSummary. Equality covers the four stored fields. hashCode and toString also include a
 * muted value that is always false and is not stored.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

import java.util.List;

public final class PlaybackRequest implements ZapValue {
    public final String channelKey;

    public final PlaybackMode mode;

    public final List zapList;

    public final ChannelSummary channel;

    /**
     * i is a default-argument mask, and only bit 16 is read from it.
     */
    public PlaybackRequest(String channelKey, PlaybackMode mode, List zapList, ChannelSummary channelSummary, int i) {
        // Bit 0x10 of the mask marks the channel as left at its default.
        channelSummary = (i & 16) != 0 ? null : channelSummary;
        this.channelKey = channelKey;
        this.mode = mode;
        this.zapList = zapList;
        this.channel = channelSummary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackRequest)) {
            return false;
        }
        PlaybackRequest playbackRequest = (PlaybackRequest) other;
        // mode compares by identity and zapList by List.equals. channelKey and channel use
        // null-tolerant equality.
        return EqualityHelpers.areEqual(this.channelKey, playbackRequest.channelKey) && this.mode == playbackRequest.mode && this.zapList.equals(playbackRequest.zapList) && EqualityHelpers.areEqual(this.channel, playbackRequest.channel);
    }

    @Override
    public final int hashCode() {
        int i = this.channelKey.hashCode() * 31;
        // mixBoolean folds in the fixed muted=false at the place muted takes in toString, just
        // before the channel hash. A null channel adds 0.
        int hash = DataClassHelpers.mixBoolean(DataClassHelpers.mixList((this.mode.hashCode() + i) * 31, 31, this.zapList), 31, false);
        ChannelSummary channelSummary = this.channel;
        return hash + (channelSummary == null ? 0 : channelSummary.hashCode());
    }

    @Override
    public final String toString() {
        return "Play(channelKey=" + this.channelKey + ", mode=" + this.mode + ", zapList=" + this.zapList + ", muted=false, channel=" + this.channel + ")";
    }
}
