/*
 * A name the lowered code still uses for Kotlin's empty set (kotlin.collections.EmptySet, as
 * SetsKt.emptySet() gives it), kept as a holder so those lines stay as written.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class DefaultPolicy {
    public static final Set EMPTY_SET = SetsKt.emptySet();

    private DefaultPolicy() {
    }
}
