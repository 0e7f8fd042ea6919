/*
 * Holds an immutable snapshot of player settings: both track lists, content fit, speed, audio
 * delay, audio output mode, frame rate and video range. Equality compares every field, using
 * identity for the enum fields and null-aware equality for the lists and the Float values.
 * hashCode folds the same fields with the factor 31, so equal states hash alike. The no-argument
 * constructor gives the defaults.
 */
package unnamed;

import com.tordavex.core.playback.AudioOutputMode;
import com.tordavex.core.playback.ContentFit;
import com.tordavex.core.playback.DynamicRange;
import com.tordavex.core.playback.FrameRateMode;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerOptionsState {
    public final List audioTracks;
    public final List subtitleTracks;
    public final ContentFit aspect;
    /**
     * May be null, and hashCode counts a null speed as 0; fps is handled the same way.
     */
    public final Float speed;
    public final int audioDelayMs;
    public final AudioOutputMode audioOutput;
    public final Float fps;
    public final FrameRateMode frameRate;
    /**
     * range is the only enum field that may be null; aspect, audioOutput and frameRate are
     * dereferenced in hashCode and must not be null.
     */
    public final DynamicRange range;
    /** The dynamic range as the player banner (ChannelCardContent) reads it: null until the stream reports one. */
    public final DynamicRange hdrInfo;

    public PlayerOptionsState(List list, List list2, ContentFit aspect, Float f, int i, AudioOutputMode audioOutput, Float f2, FrameRateMode frameRate, DynamicRange videoRange) {
        this.audioTracks = list;
        this.subtitleTracks = list2;
        this.aspect = aspect;
        this.speed = f;
        this.audioDelayMs = i;
        this.audioOutput = audioOutput;
        this.fps = f2;
        this.frameRate = frameRate;
        this.range = videoRange;
        this.hdrInfo = videoRange;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerOptionsState)) {
            return false;
        }
        PlayerOptionsState playerOptionsState = (PlayerOptionsState) obj;
        return Intrinsics.areEqual(this.audioTracks, playerOptionsState.audioTracks) && Intrinsics.areEqual(this.subtitleTracks, playerOptionsState.subtitleTracks) && this.aspect == playerOptionsState.aspect && Intrinsics.areEqual(this.speed, playerOptionsState.speed) && this.audioDelayMs == playerOptionsState.audioDelayMs && this.audioOutput == playerOptionsState.audioOutput && Intrinsics.areEqual(this.fps, playerOptionsState.fps) && this.frameRate == playerOptionsState.frameRate && this.range == playerOptionsState.range;
    }

    public final int hashCode() {
        // Fields are folded in declaration order, each step multiplying the running total by 31,
        // so reordering the steps changes hash values without changing equality.
        int d = HashHelper.addHash(this.audioTracks.hashCode() * 31, 31, this.subtitleTracks);
        int hashCode = (this.aspect.hashCode() + d) * 31;
        Float f = this.speed;
        int b = HashMixer.addInt(this.audioDelayMs, (hashCode + (f != null ? f.hashCode() : 0)) * 31, 31);
        int hashCode2 = (this.audioOutput.hashCode() + b) * 31;
        Float f2 = this.fps;
        int hashCode3 = (hashCode2 + (f2 != null ? f2.hashCode() : 0)) * 31;
        int hashCode4 = (this.frameRate.hashCode() + hashCode3) * 31;
        DynamicRange videoRange = this.range;
        return hashCode4 + (videoRange != null ? videoRange.hashCode() : 0);
    }

    public final String toString() {
        return "PlayerOptionsState(audio=" + this.audioTracks + ", subtitles=" + this.subtitleTracks + ", aspect=" + this.aspect + ", speed=" + this.speed + ", audioDelayMs=" + this.audioDelayMs + ", audioOutput=" + this.audioOutput + ", fps=" + this.fps + ", frameRate=" + this.frameRate + ", range=" + this.range + ")";
    }

    public PlayerOptionsState() {
        // Defaults: both track lists set to nf1.t, FIT content, no speed, 0 ms delay, built-in or
        // HDMI output, no fps, frame-rate mode OFF and no range.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, ContentFit.FIT, null, 0, AudioOutputMode.BUILT_IN_OR_HDMI, null, FrameRateMode.OFF, null);
    }
}
