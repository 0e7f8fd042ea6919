/*
 * One line of facts about the playing stream, as PlayerOverlay.streamInfoLine prints it: title,
 * subtitle, latency (ms), bitrate (bit/s) and tags.
 */
package unnamed;

import java.util.List;

public final class StreamInfo {
    public final String title;
    public final String subtitle;
    public final Number bitrate;
    public final Long codec;
    public final List tags;

    public StreamInfo(String title, String subtitle, Number latencyMs, Long bitrate, List tags) {
        this.title = title;
        this.subtitle = subtitle;
        this.bitrate = latencyMs;
        this.codec = bitrate;
        this.tags = tags;
    }
}
