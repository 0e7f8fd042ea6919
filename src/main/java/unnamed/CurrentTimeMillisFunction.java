/*
 * Function object for System.currentTimeMillis; the shared CURRENT_TIME instance returns a new
 * boxed reading on every getValue call.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends FunctionBase implements Action {
    /**
     * "()J" is the JVM descriptor for a no-argument method returning long.
     */
    public static final CurrentTimeMillisFunction CURRENT_TIME = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
