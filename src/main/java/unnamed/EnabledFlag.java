/*
 * Reports an on/off flag read from a mutable state holder that starts out false.
 */
package unnamed;

public final class EnabledFlag implements FlagProvider {

    public final StateHolder enabledState = AppHelpersKt.createMutableState(Boolean.FALSE);

    public final boolean isEnabled() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }
}
