/*
 * Outlined static helpers shared by unrelated classes. scopedKey gives a settings key its profile:
 * the main profile keeps the bare key, any other profile prefixes "p.<profile>.", the form the
 * cloud sync reads back per profile.
 */
package unnamed;

public final class IdGenerator {
    private IdGenerator() {
    }

    /** "trakt.scrobble" stays as is for "main" and becomes "p.kids.trakt.scrobble" for "kids". */
    public static String scopedKey(String profileId, String key) {
        return profileId.equals("main") ? key : "p." + profileId + "." + key;
    }
}
