/*
 * The kind of a synced record key (ProfileKey.kind): a favourite, a playback progress, a watched
 * mark, and PROFILED, the kind of a key ProfileUtils.profileKeyFor scoped to a named profile. The
 * lowercased name is the key's kind segment.
 */
package unnamed;

public enum ProfileType {
    FAVOURITE,
    PROGRESS,
    WATCHED,
    PROFILED
}
