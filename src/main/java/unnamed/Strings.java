/*
 * The app's string resources read outside composition (in lambdas, view models and branches that
 * pick a label), under the names the screens use: get and string read a string, format fills a
 * string's placeholders, plural picks the plural form for a count. Each forwards to
 * ResourceStrings, which reads the application's resources.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String get(int resId) {
        return ResourceStrings.getString(resId);
    }

    public static String string(int resId) {
        return ResourceStrings.getString(resId);
    }

    public static String format(int resId, Object... args) {
        return ResourceStrings.formatString(resId, args);
    }

    public static String plural(int resId, int quantity, Object... args) {
        return ResourceStrings.getQuantityString(resId, quantity, args);
    }

    /** a + b + c (the device facts' "manufacturer model"). */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
