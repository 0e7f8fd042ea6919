/*
 * Whether a title's audio is the original with subtitles or a dubbed track, as read from tag
 * words such as vostfr, sub or dub.
 */
package unnamed;

public enum SubType {
    SUBTITLED,
    DUBBED
}
