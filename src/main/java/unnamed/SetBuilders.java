/*
 * R8-outlined static helpers that build sets. Each member stands for one Kotlin standard-library
 * call the compiled code made, and delegates to it.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetBuilders {
    private SetBuilders() {
    }

    /** setOf(element): an immutable set holding the one element. */
    public static Set singletonSet(Object element) {
        return SetsKt.setOf(element);
    }
}
