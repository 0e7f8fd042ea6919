/*
 * Outlined equality step of the generated equals of the app's data classes: two values are equal
 * when both are null or the first equals the second (Intrinsics.areEqual).
 */
package unnamed;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
