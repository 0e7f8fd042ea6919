/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: y(flags) updates a restart lambda's changed flags (RecomposeScopeImplKt.updateChangedFlags);
 * r(id) is a string resource read outside a composition (ResourceStrings.getString).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class qp4 {
    private qp4() {
    }

    public static int y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static String r(int id) {
        return ResourceStrings.getString(id);
    }
}
