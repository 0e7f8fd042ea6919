/*
 * The app's R8-outlined lowered-Compose helpers (see ComposeOutlines) under the name these callers
 * use.
 */
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static <T> T rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    /** A packed Compose colour from an ARGB int (ColorKt.Color(int); the scrims of BrowseScreens and AppDependencyFactory). */
    public static long intToHighBits(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** A string resource read outside composition (StatusBadgeContent's section labels). */
    public static String stringResource(int resId) {
        return ResourceStrings.getString(resId);
    }

    /**
     * A key event's type as compose's KeyEventType value: 2 KeyDown, 1 KeyUp, 0 Unknown (what
     * KeyEvent.type gives on Android; the player's key handler acts on key-down only).
     */
    public static int keyActionType(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
