/*
 * Quality and release tags found in channel and title names (resolution, codec, HDR, frame rate,
 * VIP, backup feed, multi-audio, raw). Title and channel parsers keep a set of them as an int bit
 * mask indexed by ordinal and turn the mask back into a set in ALL order; sorting follows the
 * declaration order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum QualityFlag {
    SD,
    HD,
    FHD,
    UHD,
    HEVC,
    HDR,
    HIGH_FRAME_RATE,
    VIP,
    BACKUP,
    MULTI_AUDIO,
    RAW;

    /** Every flag in declaration order. */
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(values()));
}
