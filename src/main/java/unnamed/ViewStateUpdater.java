/*
 * Two-argument callback whose opcode picks one of three updates on the owner's layout state. It
 * can attach and configure a state for the given keys, set that state's listener, or schedule a
 * measure block on the keys.
 */
package unnamed;

public final class ViewStateUpdater implements SuspendFunction2 {

    public final byte opcode;
    public final ViewOwner owner;

    public ViewStateUpdater(ViewOwner viewOwner, byte opcode) {
        this.opcode = opcode;
        owner = viewOwner;
    }

    @Override
    public final Object invoke(Object metrics, Object drawingContext) {
        byte opcode = this.opcode;
        Unit unitValue = Unit.INSTANCE;
        ViewOwner view = owner;
        switch (opcode) {
            case 0: {
                // Opcode 0: the LayoutState is created once per ComposeKeys and cached on it, so
                // later calls reuse it.
                Config config = view.config;
                ComposeKeys fp = (ComposeKeys) metrics;
                LayoutState ds = fp.layoutState;
                if (ds == null) {
                    ds = new LayoutState(fp, config);
                    fp.layoutState = ds;
                }
                view.currentState = ds;
                view.state().reset();
                LayoutState layoutState = view.state();
                // Invalidation and marking the root dirty happen only when the config actually
                // changed.
                if (layoutState.config != config) {
                    layoutState.config = config;
                    layoutState.invalidate(false);
                    ComposeKeys.markDirty(layoutState.root, false, 7);
                }
                return unitValue;
            }
            case 1: {
                ComposeKeys lr = (ComposeKeys) metrics;
                Listener listener = (Listener) drawingContext;
                // Opcode 1 replaces the current state's listener with the second argument.
                LayoutState state = view.state();
                state.listener = listener;
                return unitValue;
            }
            // Any opcode other than 0 or 1 lands here: the block is wrapped with the current state
            // and its tag, then scheduled on the keys.
            default: {
                ComposeKeys fp = (ComposeKeys) metrics;
                SuspendFunction2 block = (SuspendFunction2) drawingContext;
                LayoutState layoutState = view.state();
                String tag = layoutState.tag;
                fp.schedule(new MeasureWrapper(layoutState, block, tag));
                return unitValue;
            }
        }
    }

}
