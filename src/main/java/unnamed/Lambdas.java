/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class Lambdas {
    private Lambdas() {
    }

    public static <T> T composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    /** Null-safe equality (kotlin.jvm.internal.Intrinsics.areEqual), as the guide compares group ids and channel keys. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
