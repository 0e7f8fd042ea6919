/*
 * Codec names the media3 engine checks formats against. DOLBY_VISION_CODECS holds the four-letter
 * RFC 6381 sample-entry prefixes of Dolby Vision video (dvhe/dvh1 over HEVC, dvav/dva1 over AVC).
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class TrackNames {
    public static final Set DOLBY_VISION_CODECS = SetsKt.setOf("dvhe", "dvh1", "dvav", "dva1");

    private TrackNames() {
    }
}
