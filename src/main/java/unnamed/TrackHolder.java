/*
 * The value TrackMapper maps a new key to: its TrackEntry under an id of its own (a random UUID,
 * fixed for the holder), which DatabaseRowMapper's mode 0 reads as text.
 */
package unnamed;

import java.util.UUID;

public final class TrackHolder {
    public final TrackEntry entry;
    public final UUID id = UUID.randomUUID();

    public TrackHolder(TrackEntry entry) {
        this.entry = entry;
    }
}
