/*
 * The app's string resources read outside composition under the name the detail hero uses: format
 * fills a string's placeholders. Forwards to ResourceStrings, which reads the application's resources.
 */
package unnamed;

public final class AppStrings {
    private AppStrings() {
    }

    public static String format(int resId, Object... args) {
        return ResourceStrings.formatString(resId, args);
    }
}
