/*
 * A profile's colour, one of eight swatches (ProfileColor in the profile editor). Stored by name in
 * the profile table; a new profile takes the first colour no other profile uses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SyncMode {
    CORAL,
    AMBER,
    LIME,
    TEAL,
    SKY,
    VIOLET,
    PINK,
    GRAPHITE;

    /** The constants in declaration order, as Kotlin's entries list. */
    public static final List<SyncMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
