/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static kotlin.NoWhenBranchMatchedException invalidBranch(androidx.compose.runtime.Composer composer, int key, boolean isNode) {
        return ComposeOutlines.groupedNoWhenBranch(composer, key, isNode);
    }

    /** compose-ui's noLocalProvidedFor: a composition local read with no provider. Always throws. */
    public static void throwMissingLocal(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
