/*
 * The changed-flags step a restart lambda takes before it calls its composable again (StreamingJob):
 * compose's RecomposeScopeImplKt.updateChangedFlags under the name its caller uses.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
