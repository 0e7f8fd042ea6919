/*
 * Publishes scroll semantics for a node: a flag set to true, a forward action, a range object on
 * the vertical or horizontal key depending on orientation, an optional reverse action, a scroll
 * action and the current status from scrollState. scrollAxisRange and reverseScrollAction are
 * derived only in initScrollHandlers, which the constructor calls, so after changing isReversed
 * that method has to run again for the change to show. applySemantics reads the fields each time
 * it runs.
 */
package unnamed;

public final class ScrollSemanticsModifier extends ModifierNode implements dv5 {
    public ActiveContext scrollAxisRange;
    public ListAction reverseScrollAction;
    public Action context;
    public ScrollSpec scrollState;
    public ScrollAxis orientation;
    public boolean isReversed;
    /**
     * Built once in the constructor, unlike the handlers that initScrollHandlers rebuilds.
     */
    public final ListAction forwardScrollAction;

    public ScrollSemanticsModifier(Action action, ScrollSpec scrollSpec, ScrollAxis scrollAxis, boolean z) {
        this.context = action;
        this.scrollState = scrollSpec;
        this.orientation = scrollAxis;
        this.isReversed = z;
        this.forwardScrollAction = new ListAction(this, (byte) 0);
        initScrollHandlers();
    }

    @Override
    public final boolean isDelegatingEnabled() {
        return false;
    }

    public final void initScrollHandlers() {
        // The range pairs two ScrollCallback instances built with bytes 0 and 1, and both are tied
        // to this node.
        this.scrollAxisRange = new ActiveContext(new ScrollCallback(this, (byte) 0), new ScrollCallback(this, (byte) 1));
        // When isReversed is false the field is cleared, so applySemantics publishes no reverse
        // action.
        this.reverseScrollAction = this.isReversed ? new ListAction(this, (byte) 1) : null;
    }

    @Override
    public final void applySemantics(SemanticsSink semanticsSink) {
        dz2 property6 = SemanticsDelegates.properties[6];
        mv5 flagKey = ContextElements.flagKey;
        flagKey.getClass();
        semanticsSink.set(flagKey, Boolean.TRUE);
        semanticsSink.set(ContextElements.forwardActionKey, this.forwardScrollAction);
        // Only Vertical selects the vertical key; any other orientation, including null, publishes
        // on the horizontal key.
        if (this.orientation == ScrollAxis.Vertical) {
            ActiveContext activeContext = this.scrollAxisRange;
            // Reachable only if the field was set to null after construction, since the
            // constructor always runs initScrollHandlers.
            if (activeContext == null) {
                ObjectUtils.throwUninitialized("scrollAxisRange");
                throw null;
            }
            mv5 verticalRangeKey = ContextElements.verticalRangeKey;
            dz2 property13 = SemanticsDelegates.properties[13];
            verticalRangeKey.getClass();
            semanticsSink.set(verticalRangeKey, activeContext);
        } else {
            ActiveContext activeContext2 = this.scrollAxisRange;
            if (activeContext2 == null) {
                ObjectUtils.throwUninitialized("scrollAxisRange");
                throw null;
            }
            mv5 horizontalRangeKey = ContextElements.horizontalRangeKey;
            dz2 property12 = SemanticsDelegates.properties[12];
            horizontalRangeKey.getClass();
            semanticsSink.set(horizontalRangeKey, activeContext2);
        }
        ListAction listAction = this.reverseScrollAction;
        if (listAction != null) {
            semanticsSink.set(ContextKeys.reverseActionKey, new c3(null, listAction));
        }
        // A fresh ScrollCallback wrapper is created on every call, unlike the forward and reverse
        // actions, which are reused.
        semanticsSink.set(ContextKeys.scrollActionKey, new c3(null, new ActionFunction(new ScrollCallback(this, (byte) 2), (byte) 2)));
        // The status is read from scrollState at the moment of each call, so it reflects the
        // current state rather than a cached value.
        HttpError httpError = this.scrollState.getStatus();
        mv5 statusKey = ContextElements.statusKey;
        dz2 property24 = SemanticsDelegates.properties[24];
        statusKey.getClass();
        semanticsSink.set(statusKey, httpError);
    }
}
