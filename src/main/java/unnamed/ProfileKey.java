/*
 * A synced record's key as ProfileUtils reads and builds it: its kind, the key string and the
 * record's JSON payload (null when it has none).
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;

public final class ProfileKey {
    public final ProfileType kind;
    public final String key;
    public final JsonElement extra;

    public ProfileKey(ProfileType kind, String key, JsonElement extra) {
        this.kind = kind;
        this.key = key;
        this.extra = extra;
    }
}
