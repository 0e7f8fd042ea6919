/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static <T> T composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }
}
