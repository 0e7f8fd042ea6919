/*
 * Text source whose i runs the pm8 callable on every call and returns its String result; any
 * exception thrown, including a failed cast, is rethrown wrapped in a RuntimeException.
 */
package unnamed;

public final class CallableTextSource extends ns8 {

    public final pm8 callable;

    public CallableTextSource(pm8 callable) {
        super((byte) 0, null, null, false);
        this.callable = callable;
    }

    @Override
    public final String i() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
