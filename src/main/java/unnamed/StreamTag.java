/*
 * A stream offer's quality tags (MovieStreamRepository's offers, CategoryFilter's ranks): the picture
 * size (SD, HD, FHD, UHD_4K) and the dynamic range (HDR, DOLBY_VISION).
 */
package unnamed;

public enum StreamTag {
    SD,
    HD,
    FHD,
    UHD_4K,
    HDR,
    DOLBY_VISION
}
