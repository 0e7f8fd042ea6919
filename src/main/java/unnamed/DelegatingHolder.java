/*
 * ThemeProvider that returns the ThemeState passed to its constructor, the same instance on every
 * call.
 */
package unnamed;

public final class DelegatingHolder implements ThemeProvider {

    public final ThemeState value;

    public DelegatingHolder(ThemeState state) {
        this.value = state;
    }

    @Override
    public final ThemeState getState() {
        return this.value;
    }
}
