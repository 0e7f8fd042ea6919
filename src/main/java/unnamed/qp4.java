/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: y(flags) updates a restart lambda's changed flags (RecomposeScopeImplKt.updateChangedFlags);
 * r(id) is a string resource read outside a composition (ResourceStrings.getString), s(id, args) the same
 * resource formatted with the arguments (ResourceStrings.formatString).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class qp4 {
    /** p(id, n): the plural resource for n, n formatted into it (ResourceStrings.getQuantityString). */
    public static String p(int id, int quantity) {
        return ResourceStrings.getQuantityString(id, quantity);
    }

    private qp4() {
    }

    public static int y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static String r(int id) {
        return ResourceStrings.getString(id);
    }

    public static String s(int id, Object... args) {
        return ResourceStrings.formatString(id, args);
    }
}
