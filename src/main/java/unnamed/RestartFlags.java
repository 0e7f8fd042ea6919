/*
 * The restart blocks' change mask (RecomposeScopeImplKt.updateChangedFlags), for the Kotlin ones:
 * the function is internal to Kotlin callers, public to Java.
 */
package unnamed;

final class RestartFlags {
    private RestartFlags() {
    }

    static int of(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
