/*
 * Exposes a StateHolder as both StateSource and AnimatedState, reading its enabled flag and its
 * flow's current value on every call.
 */
package unnamed;

public final class StateValueAdapter implements StateSource, AnimatedState {
    public final StateHolder delegate;

    public StateValueAdapter(StateHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isEnabled() {
        return delegate.enabled;
    }

    @Override
    public final Object getValue() {
        return delegate.flow.getValue();
    }
}
