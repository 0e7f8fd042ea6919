/*
 * The channel tags the player banner (ChannelCardContent) leaves out while the playing stream reports
 * the same fact itself: VIDEO_TAGS, the picture size (the stream's video quality); HDR_TAGS, the
 * dynamic range (the stream's range); AUDIO_TAGS, the sound layout (the audio track's format). The
 * other tags (50 fps, catch-up, HEVC, backup) are the channel's own and always stay.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public final class StreamTagSets {
    public static final Set<QualityTag> VIDEO_TAGS = EnumSet.of(QualityTag.SD, QualityTag.HD, QualityTag.FHD, QualityTag.UHD_4K);
    public static final Set<QualityTag> HDR_TAGS = EnumSet.of(QualityTag.HDR, QualityTag.DOLBY_VISION);
    public static final Set<QualityTag> AUDIO_TAGS = EnumSet.of(QualityTag.ATMOS, QualityTag.SURROUND_5_1, QualityTag.SURROUND_7_1, QualityTag.STEREO);

    private StreamTagSets() {
    }
}
