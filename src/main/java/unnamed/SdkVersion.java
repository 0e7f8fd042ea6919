/*
 * Reads Build.VERSION.SDK_INT once through reflection, and any throwable from the lookup is
 * caught. A failure, a value that is not an Integer, or a value of zero or below leaves sdkInt
 * null.
 */
package unnamed;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer numValueOf;
        try {
            Integer value = null;
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                value = (Integer) obj;
            }
            numValueOf = value;
        } catch (Throwable unused) {
            numValueOf = null;
        }
        sdkInt = numValueOf != null && numValueOf.intValue() > 0 ? numValueOf : null;
    }
}
