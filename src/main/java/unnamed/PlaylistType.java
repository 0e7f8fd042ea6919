/*
 * Enum with two constants and an empty constructor, and no fields or methods of its own.
 */
package unnamed;

public enum PlaylistType {
    XTREAM,
    M3U;

    PlaylistType() {
    }
}
