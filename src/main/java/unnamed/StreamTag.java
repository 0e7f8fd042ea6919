/*
 * A stream offer's quality tags (MovieStreamRepository's offers, CategoryFilter's ranks): the picture
 * size (SD, HD, FHD, UHD_4K) and the dynamic range (HDR, DOLBY_VISION); then, in the order the series
 * provider row (SportsRowLambda's default kind) labels them by ordinal, the sound (ATMOS, 5.1, 7.1,
 * stereo), 50 fps, catch-up, HEVC and a backup stream.
 */
package unnamed;

public enum StreamTag {
    SD,
    HD,
    FHD,
    UHD_4K,
    HDR,
    DOLBY_VISION,
    ATMOS,
    SURROUND_5_1,
    SURROUND_7_1,
    STEREO,
    FPS_50,
    CATCH_UP,
    HEVC,
    BACKUP
}
