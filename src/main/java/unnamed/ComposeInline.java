/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class ComposeInline {
    private ComposeInline() {
    }

    public static void endNodes(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) {
        ComposeOutlines.endGroups(composer, first, second, third);
    }
}
