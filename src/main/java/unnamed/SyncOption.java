/*
 * A profile's avatar: one of sixteen outlined icons (IconLibrary draws each one). Stored by name
 * in the profile table; a new profile takes the first avatar no other profile uses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SyncOption {
    MOON,
    BOLT,
    STAR,
    LEAF,
    WAVE,
    SUN,
    MOUNTAIN,
    HEART,
    CLOUD,
    FLAME,
    DIAMOND,
    MUSIC,
    CROWN,
    BALL,
    ANCHOR,
    KITE;

    /** The constants in declaration order, as Kotlin's entries list. */
    public static final List<SyncOption> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
