/*
 * kotlinx.coroutines' CLOSED marker of its concurrent linked lists (ConcurrentLinkedListKt.CLOSED,
 * private there): a segment list reads it where no segment stands (SettingsScreens2.requireSegment).
 */
package unnamed;

public final class UtilityKit {
    private UtilityKit() {
    }

    public static final Object CLOSED_SEGMENT = closed();

    private static Object closed() {
        try {
            java.lang.reflect.Field field = Class.forName("kotlinx.coroutines.internal.ConcurrentLinkedListKt").getDeclaredField("CLOSED");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
