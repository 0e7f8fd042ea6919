/*
 * What an engine has found out about the video being played: its frame rate (frames per second,
 * null until known) and its dynamic range (SDR, HDR, Dolby Vision; null until known). Engines
 * replace it with copy, changing one field and keeping the other.
 */
package unnamed;

import com.tordavex.core.playback.DynamicRange;

import java.util.Objects;

public final class VideoFormatInfo {
    public final Float frameRate;
    public final DynamicRange dynamicRange;

    public VideoFormatInfo(Float frameRate, DynamicRange dynamicRange) {
        this.frameRate = frameRate;
        this.dynamicRange = dynamicRange;
    }

    /** Bit 1 of mask keeps the old frame rate, bit 2 the old dynamic range. */
    public static VideoFormatInfo copy(VideoFormatInfo old, Float frameRate, DynamicRange dynamicRange, int mask) {
        return new VideoFormatInfo((mask & 1) != 0 ? old.frameRate : frameRate, (mask & 2) != 0 ? old.dynamicRange : dynamicRange);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoFormatInfo)) {
            return false;
        }
        VideoFormatInfo info = (VideoFormatInfo) other;
        return Objects.equals(this.frameRate, info.frameRate) && this.dynamicRange == info.dynamicRange;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.frameRate) * 31 + Objects.hashCode(this.dynamicRange);
    }

    @Override
    public String toString() {
        return "VideoFormatInfo(frameRate=" + this.frameRate + ", dynamicRange=" + this.dynamicRange + ")";
    }
}
