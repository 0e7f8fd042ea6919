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

    /** Five parts concatenated (an outlined string template). */
    public static String concat(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return String.valueOf(a0) + a1 + a2 + a3 + a4;
    }

    /** An int field's hash step: (acc + v) * m (MatchWorkspaceUiState's pendingUploads). */
    public static int hashInt(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }
}
