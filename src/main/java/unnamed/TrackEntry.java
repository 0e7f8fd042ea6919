/*
 * What TrackMapper builds for a key: the owner and source it captured, held together.
 */
package unnamed;

public final class TrackEntry {
    public final TrackOwner owner;
    public final TrackSource source;

    public TrackEntry(TrackOwner owner, TrackSource source) {
        this.owner = owner;
        this.source = source;
    }
}
