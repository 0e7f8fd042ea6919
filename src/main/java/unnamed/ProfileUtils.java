/*
 * Derives the storage key for a named profile from a base key: the name "main" reuses the base
 * key, and any other name gets a PROFILED key built from the name, the lowercased kind and the
 * base key string.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;
import kotlinx.serialization.json.JsonElement;

public abstract class ProfileUtils {
    public static final Set FILTERED_TYPES = ArrayUtils.setOf(new ProfileType[]{ProfileType.FAVOURITE, ProfileType.PROGRESS, ProfileType.WATCHED});

    public static ProfileKey profileKeyFor(String profileName, ProfileKey baseKey) {
        // getClass throws NullPointerException on null, so both arguments must be non-null.
        profileName.getClass();
        baseKey.getClass();
        if (profileName.equals("main")) {
            return baseKey;
        }
        ProfileType profiled = ProfileType.PROFILED;
        String name = baseKey.kind.name();
        Locale locale = Locale.ROOT;
        name.getClass();
        String key = baseKey.key;
        JsonElement extra = baseKey.extra;
        return new ProfileKey(profiled, HashHelper.join(profileName, "/", name.toLowerCase(locale), "/", key), extra);
    }
}
