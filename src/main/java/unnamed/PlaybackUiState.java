/*
 * Immutable snapshot of everything the player screen shows: the channel, display mode, player
 * status, error, digit entry, debug info, VOD item, quality, option lists, failover and loading
 * state. New states are made from old ones through copy$default, whose bitmask marks which fields
 * are kept from the original. Equality, hash and text cover all sixteen fields, so states with
 * equal fields compare equal and hash alike. getPlayingItem combines the options' audio tracks
 * with the status.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

import java.util.Iterator;

public final class PlaybackUiState {
    public final ChannelSummary channel;
    public final PlaybackMode mode;
    public final PlayerStatus status;
    public final PlaybackError problem;
    public final String numberEntry;
    public final DebugInfo debug;
    public final boolean showDetails;
    public final VodPlaying vod;
    public final VideoQuality videoQuality;
    public final PlayerOptionsState options;
    public final boolean ended;
    public final String provider;
    public final FailoverState failover;
    public final boolean adjustingQuality;
    public final QualityPrompt askSmaller;
    public final LoadingState loading;
    /** What the player banner (ChannelCardContent) reads of the stream: its tracks and dynamic range, the options' state. */
    public final PlayerOptionsState mediaInfo;
    /** The banner's stats row: shown when the details are asked for (showDetails), from the debug details when they are entries. */
    public final boolean statsVisible;
    public final PlayerControlCallbacks stats;

    // Each bit set in mask replaces the matching argument with its default.
    public PlaybackUiState(PlayerStatus status, boolean showDetails, VodPlaying vod, PlayerOptionsState options, boolean adjustingQuality, LoadingState loading, int mask) {
        // Each bit is 1 shifted by the field's position in the full constructor, so 0x200 is the
        // tenth field, options. Fields with no parameter here always start null or false: channel,
        // numberEntry, debug, videoQuality, ended, provider, failover and askSmaller. For mode and
        // problem the bit picks between two fixed values, so mask 0x0A gives a HIDDEN state with
        // no error, and mask 0 gives FULL with UNAVAILABLE.
        this(null, (mask & 2) != 0 ? PlaybackMode.HIDDEN : PlaybackMode.FULL, (mask & 4) != 0 ? PlayerStatus.IDLE : status,
                (mask & 8) != 0 ? null : PlaybackError.UNAVAILABLE, null, null, (mask & 0x40) != 0 ? false : showDetails,
                (mask & 0x80) != 0 ? null : vod, null, (mask & 0x200) != 0 ? new PlayerOptionsState() : options, false, null, null,
                (mask & 0x2000) != 0 ? false : adjustingQuality, null, (mask & 0x8000) != 0 ? null : loading);
    }

    /**
     * Each field is set by its position, not by the parameter name: showNumber fills showDetails,
     * noError fills ended, dismissThrow fills adjustingQuality and loadEventInfo fills loading.
     */
    public PlaybackUiState(ChannelSummary channelSummary, PlaybackMode displayMode, PlayerStatus state, PlaybackError playbackError, String numberEntry, DebugInfo vfrFrameDetails, boolean showNumber, VodPlaying vod, VideoQuality videoQuality, PlayerOptionsState playerOptionsState, boolean noError, String providerOptionsMessage, FailoverState failover, boolean dismissThrow, QualityPrompt askSmaller, LoadingState loadEventInfo) {
        this.channel = channelSummary;
        this.mode = displayMode;
        this.status = state;
        this.problem = playbackError;
        this.numberEntry = numberEntry;
        this.debug = vfrFrameDetails;
        this.showDetails = showNumber;
        this.vod = vod;
        this.videoQuality = videoQuality;
        this.options = playerOptionsState;
        this.ended = noError;
        this.provider = providerOptionsMessage;
        this.failover = failover;
        this.adjustingQuality = dismissThrow;
        this.askSmaller = askSmaller;
        this.loading = loadEventInfo;
        this.mediaInfo = playerOptionsState;
        this.statsVisible = showNumber;
        this.stats = vfrFrameDetails instanceof PlayerControlCallbacks ? (PlayerControlCallbacks) vfrFrameDetails : null;
    }

    /**
     * Builds a copy in which each field takes the argument unless its bit in i is set, in which
     * case the original's value is kept; bit 1 is channel, 2 is mode, and so on up to 32768 for
     * loading. For example, i = 65531 (every bit except 4) together with a new playerStatus
     * returns the same state with only the status changed.
     */
    /** copy$default as BoundFunctionRef calls it. */
    public static PlaybackUiState copy(PlaybackUiState playbackUiState, ChannelSummary channelSummary, PlaybackMode mode, PlayerStatus playerStatus, PlaybackError playbackError, String str, DebugInfo debug, boolean z, VodPlaying vodPlaying, VideoQuality videoQuality, PlayerOptionsState playerOptionsState, boolean z2, String str2, FailoverState failover, QualityPrompt askSmaller, LoadingState loading, int i) {
        return copy$default(playbackUiState, channelSummary, mode, playerStatus, playbackError, str, debug, z, vodPlaying, videoQuality, playerOptionsState, z2, str2, failover, askSmaller, loading, i);
    }

    public static PlaybackUiState copy$default(PlaybackUiState playbackUiState, ChannelSummary channelSummary, PlaybackMode mode, PlayerStatus playerStatus, PlaybackError playbackError, String str, DebugInfo debug, boolean z, VodPlaying vodPlaying, VideoQuality videoQuality, PlayerOptionsState playerOptionsState, boolean z2, String str2, FailoverState failover, QualityPrompt askSmaller, LoadingState loading, int i) {
        ChannelSummary channelSummary2 = channelSummary;
        if ((i & 1) != 0) {
            channelSummary2 = playbackUiState.channel;
        }
        ChannelSummary channelSummary3 = channelSummary2;
        PlaybackMode mode2 = mode;
        if ((i & 2) != 0) {
            mode2 = playbackUiState.mode;
        }
        PlaybackMode displayMode = mode2;
        PlayerStatus playerStatus2 = playerStatus;
        if ((i & 4) != 0) {
            playerStatus2 = playbackUiState.status;
        }
        PlayerStatus playerStatus3 = playerStatus2;
        PlaybackError playbackError2 = playbackError;
        if ((i & 8) != 0) {
            playbackError2 = playbackUiState.problem;
        }
        PlaybackError playbackError3 = playbackError2;
        String str3 = str;
        if ((i & 16) != 0) {
            str3 = playbackUiState.numberEntry;
        }
        String str4 = str3;
        DebugInfo debug2 = debug;
        if ((i & 32) != 0) {
            debug2 = playbackUiState.debug;
        }
        DebugInfo vfrFrameDetails = debug2;
        boolean z4 = z;
        if ((i & 64) != 0) {
            z4 = playbackUiState.showDetails;
        }
        boolean z5 = z4;
        VodPlaying vodPlaying2 = vodPlaying;
        if ((i & 128) != 0) {
            vodPlaying2 = playbackUiState.vod;
        }
        VodPlaying vodPlaying3 = vodPlaying2;
        VideoQuality videoQuality2 = videoQuality;
        if ((i & 256) != 0) {
            videoQuality2 = playbackUiState.videoQuality;
        }
        VideoQuality videoQuality3 = videoQuality2;
        PlayerOptionsState playerOptionsState2 = playerOptionsState;
        if ((i & 512) != 0) {
            playerOptionsState2 = playbackUiState.options;
        }
        PlayerOptionsState playerOptionsState3 = playerOptionsState2;
        boolean z6 = z2;
        if ((i & 1024) != 0) {
            z6 = playbackUiState.ended;
        }
        boolean z7 = z6;
        String str5 = str2;
        if ((i & 2048) != 0) {
            str5 = playbackUiState.provider;
        }
        String str6 = str5;
        FailoverState failover2 = failover;
        if ((i & 4096) != 0) {
            failover2 = playbackUiState.failover;
        }
        FailoverState failover3 = failover2;
        // No adjustingQuality argument exists, so a clear bit 8192 gives false, and only a set bit
        // keeps the original's flag.
        boolean z9 = false;
        if ((i & 8192) != 0) {
            z9 = playbackUiState.adjustingQuality;
        }
        QualityPrompt askSmaller2 = askSmaller;
        if ((i & 16384) != 0) {
            askSmaller2 = playbackUiState.askSmaller;
        }
        QualityPrompt askSmaller3 = askSmaller2;
        LoadingState loading2 = loading;
        if ((i & 32768) != 0) {
            loading2 = playbackUiState.loading;
        }
        return new PlaybackUiState(channelSummary3, displayMode, playerStatus3, playbackError3, str4, vfrFrameDetails, z5, vodPlaying3, videoQuality3, playerOptionsState3, z7, str6, failover3, z9, askSmaller3, loading2);
    }

    /**
     * Returns the first audio track marked selected, but only while status is PLAYING; any other
     * status, or no selected track, gives null.
     */
    /** The audio track playing (getPlayingItem), as the player banner asks for it. */
    public final MediaTrack currentAudioTrack() {
        return getPlayingItem();
    }

    public final MediaTrack getPlayingItem() {
        Iterator it = this.options.audioTracks.iterator();
        MediaTrack audioTrack;
        while (true) {
            if (!it.hasNext()) {
                audioTrack = null;
                break;
            }
            MediaTrack mediaTrack2 = (MediaTrack) it.next();
            if (mediaTrack2.selected) {
                audioTrack = mediaTrack2;
                break;
            }
        }
        // A track found while the status is IDLE, or any status other than PLAYING, is thrown
        // away, so such states report no playing item even when a track is selected.
        if (this.status == PlayerStatus.PLAYING) {
            return audioTrack;
        }
        return null;
    }

    public final boolean equals(Object other) {
        // All sixteen fields take part, so two states that differ only in a flag such as
        // adjustingQuality are unequal.
        if (this == other) return true;
        if (!(other instanceof PlaybackUiState)) return false;
        PlaybackUiState that = (PlaybackUiState) other;
        if (!EqualityUtils.areEqual(this.channel, that.channel)) return false;
        // The enum-typed fields mode, status, problem and videoQuality are compared by identity;
        // the other fields go through EqualityUtils.areEqual.
        if (this.mode != that.mode) return false;
        if (this.status != that.status) return false;
        if (this.problem != that.problem) return false;
        if (!EqualityUtils.areEqual(this.numberEntry, that.numberEntry)) return false;
        if (!EqualityUtils.areEqual(this.debug, that.debug)) return false;
        if (this.showDetails != that.showDetails) return false;
        if (!EqualityUtils.areEqual(this.vod, that.vod)) return false;
        if (this.videoQuality != that.videoQuality) return false;
        if (!EqualityUtils.areEqual(this.options, that.options)) return false;
        if (this.ended != that.ended) return false;
        if (!EqualityUtils.areEqual(this.provider, that.provider)) return false;
        if (!EqualityUtils.areEqual(this.failover, that.failover)) return false;
        if (this.adjustingQuality != that.adjustingQuality) return false;
        if (!EqualityUtils.areEqual(this.askSmaller, that.askSmaller)) return false;
        if (!EqualityUtils.areEqual(this.loading, that.loading)) return false;
        return true;
    }

    /**
     * Folds each field in declaration order as running value times 31 plus the field's hash, with
     * null counting as 0; boolean fields are mixed in through DataClassHelpers.hashBoolean. mode,
     * status and options have hashCode called without a null check, so those three must be
     * non-null.
     */
    public final int hashCode() {
        int result = 0;
        ChannelSummary channelSummary = this.channel;
        int hashCode = (channelSummary == null ? 0 : channelSummary.hashCode()) * 31;
        int hashCode2 = (this.mode.hashCode() + hashCode) * 31;
        int hashCode3 = (this.status.hashCode() + hashCode2) * 31;
        PlaybackError playbackError = this.problem;
        int hashCode4 = (hashCode3 + (playbackError == null ? 0 : playbackError.hashCode())) * 31;
        String str = this.numberEntry;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        DebugInfo debug = this.debug;
        int hashCode6 = DataClassHelpers.hashBoolean((hashCode5 + (debug == null ? 0 : debug.hashCode())) * 31, 31, this.showDetails);
        VodPlaying vod = this.vod;
        int hashCode7 = (hashCode6 + (vod == null ? 0 : vod.hashCode())) * 31;
        VideoQuality videoQuality = this.videoQuality;
        int hashCode8 = (hashCode7 + (videoQuality == null ? 0 : videoQuality.hashCode())) * 31;
        int hashCode9 = DataClassHelpers.hashBoolean((this.options.hashCode() + hashCode8) * 31, 31, this.ended);
        String provider = this.provider;
        int hashCode10 = (hashCode9 + (provider == null ? 0 : provider.hashCode())) * 31;
        FailoverState failover = this.failover;
        int hashCode11 = DataClassHelpers.hashBoolean((hashCode10 + (failover == null ? 0 : failover.hashCode())) * 31, 31, this.adjustingQuality);
        QualityPrompt askSmaller = this.askSmaller;
        int hashCode12 = (hashCode11 + (askSmaller == null ? 0 : askSmaller.hashCode())) * 31;
        LoadingState loading = this.loading;
        return hashCode12 + (loading != null ? loading.hashCode() : result);
    }

    /**
     * Lists all sixteen fields in declaration order. mode must be non-null because its toString()
     * is called directly.
     */
    public final String toString() {
        ChannelSummary channel = this.channel;
        PlaybackMode mode = this.mode;
        PlayerStatus status = this.status;
        PlaybackError problem = this.problem;
        String numberEntry = this.numberEntry;
        DebugInfo debug = this.debug;
        boolean showDetails = this.showDetails;
        VodPlaying vod = this.vod;
        VideoQuality videoQuality = this.videoQuality;
        PlayerOptionsState options = this.options;
        boolean ended = this.ended;
        String provider = this.provider;
        FailoverState failover = this.failover;
        boolean adjustingQuality = this.adjustingQuality;
        QualityPrompt askSmaller = this.askSmaller;
        LoadingState loading = this.loading;
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        java.lang.String modeText = mode.toString();
        sb.append("PlaybackUiState(channel=" + channel + ", mode=" + modeText + ", status=" + status + ", problem=" + problem);
        // The text is built in two appends and loading is added separately, giving the form
        // PlaybackUiState(channel=null, mode=FULL, ..., loading=null).
        StringBuilder sb2 = sb.append(", numberEntry=" + numberEntry + ", debug=" + debug + ", showDetails=" + showDetails + ", vod=" + vod + ", videoQuality=" + videoQuality + ", options=" + options + ", ended=" + ended + ", provider=" + provider + ", failover=" + failover + ", adjustingQuality=" + adjustingQuality + ", askSmaller=" + askSmaller + ", loading=");
        sb2.append(loading);
        sb2.append(")");
        return sb.toString();
    }
}
