/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static kotlin.NoWhenBranchMatchedException unexpectedBranch(androidx.compose.runtime.Composer composer, int key, boolean isNode) {
        return ComposeOutlines.groupedNoWhenBranch(composer, key, isNode);
    }
}
