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
}
