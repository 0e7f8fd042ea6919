/*
 * Describes which video codecs, audio codecs and containers a player accepts, the height limit for
 * each codec, and the codecs to transcode into. DEFAULT_CAPABILITIES combines five video codecs, a
 * 2160 cap for h264 and hevc, and the shared audio and container lists. The constructor always
 * sets the transcode targets to h264 video and aac or ac3 audio, so callers cannot choose them,
 * yet they still take part in equality. The fixed maxAudioChannels and imageSubtitles values
 * appear only in hashCode and toString.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCapabilities {
    public static final CapabilitiesCompanion Companion = new CapabilitiesCompanion();
    /**
     * These audio and container lists are shared by the default capabilities and may be passed to
     * any other instance.
     */
    public static final List supportedAudioCodecs = ListUtils.listOf(new String[]{"aac", "mp3", "mp2", "ac3", "eac3", "dts", "truehd", "flac", "opus", "vorbis", "alac", "pcm_s16le", "pcm_s24le", "wmav2"});
    public static final List supportedContainers = ListUtils.listOf(new String[]{"mkv", "mp4", "m4v", "mov", "avi", "ts", "m2ts", "mpegts", "webm", "wmv", "asf", "flv", "ogg", "mpeg", "mpg", "3gp"});
    public static final PlaybackCapabilities DEFAULT_CAPABILITIES;
    public final List videoCodecs;
    public final Map maxHeight;
    public final List audioCodecs;
    public final List containers;
    public final List transcodeVideo;
    public final List transcodeAudio;

    static {
        List videoCodecs = ListUtils.listOf(new String[]{"h264", "hevc", "mpeg2video", "mpeg4", "vc1"});
        Pair[] pairs = new Pair[2];
        // One boxed 2160 serves both map entries. The other default codecs, mpeg2video, mpeg4 and
        // vc1, get no height entry.
        Integer maxHeight = 2160;
        pairs[0] = new Pair("h264", maxHeight);
        pairs[1] = new Pair("hevc", maxHeight);
        DEFAULT_CAPABILITIES = new PlaybackCapabilities(videoCodecs, CapacityUtils.mapOf(pairs), supportedAudioCodecs, supportedContainers);
    }

    public PlaybackCapabilities(List videoCodecs, Map maxHeight, List audioCodecs, List containers) {
        List transcodeVideo = ListUtils.singletonList("h264");
        List transcodeAudio = ListUtils.listOf(new String[]{"aac", "ac3"});
        // getClass() throws a NullPointerException when audioCodecs or containers is null.
        audioCodecs.getClass();
        containers.getClass();
        this.videoCodecs = videoCodecs;
        this.maxHeight = maxHeight;
        this.audioCodecs = audioCodecs;
        this.containers = containers;
        this.transcodeVideo = transcodeVideo;
        this.transcodeAudio = transcodeAudio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PlaybackCapabilities otherCapabilities) {
            // The audio and container lists are compared null-aware, while the other four fields
            // are compared by calling equals on this instance's values.
            if (!this.videoCodecs.equals(otherCapabilities.videoCodecs) || !this.maxHeight.equals(otherCapabilities.maxHeight) || !Intrinsics.areEqual(this.audioCodecs, otherCapabilities.audioCodecs) || !Intrinsics.areEqual(this.containers, otherCapabilities.containers) || !this.transcodeVideo.equals(otherCapabilities.transcodeVideo) || !this.transcodeAudio.equals(otherCapabilities.transcodeAudio)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.videoCodecs.hashCode() * 31;
        // The constant 8 and true stand for the fixed maxAudioChannels and imageSubtitles values.
        int combined = MapInserter.combineObject(MapInserter.combineBoolean(HashMath.combineInt(8, MapInserter.combineObject(MapInserter.combineObject(MapInserter.combineMap(this.maxHeight, i, 31), 31, this.audioCodecs), 31, this.containers), 31), 31, true), 31, this.transcodeVideo);
        // transcodeAudio's hash is added last, without a further multiplication by 31.
        return this.transcodeAudio.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "PlaybackCapabilities(videoCodecs=" + this.videoCodecs + ", maxHeight=" + this.maxHeight + ", audioCodecs=" + this.audioCodecs + ", containers=" + this.containers + ", maxAudioChannels=8, imageSubtitles=true, transcodeVideo=" + this.transcodeVideo + ", transcodeAudio=" + this.transcodeAudio + ")";
    }
}
