/*
 * Turns every theme change into callback.i(Unit.a). The ThemeProvider value itself is ignored.
 */
package unnamed;

public final class UnitCallbackAdapter implements ThemeObserver {
    public UnitCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    public final ResultCallback callback;

    @Override
    public final void onChanged(ThemeProvider value) {
        this.callback.i(Unit.a);
    }

}
