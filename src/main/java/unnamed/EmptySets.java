/*
 * A name the lowered code still uses for Kotlin's empty set (kotlin.collections.EmptySet, as
 * SetsKt.emptySet() gives it), kept as a holder so those lines stay as written.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySets {
    public static final Set instance = SetsKt.emptySet();

    private EmptySets() {
    }
}
