/*
 * Wraps another timeline node, or the global node when none is given, and narrows it to a start
 * and end bound. The constructor merges the requested bounds with the upstream's bounds. slice and
 * openRange merge again with the stored bounds and pass the result on, and most queries and
 * actions forward to getDelegate. upstreamFirst decides whether the upstream applies the start
 * bound itself or a wrapper applies it over an unbounded upstream result.
 */
package unnamed;

public final class TimeBoundedSource extends TimelineNode {
    public final TimelineNode upstream;
    public final boolean upstreamFirst;
    /**
     * When true, close also closes the upstream; slice sets it on the wrapper it creates, because
     * only that wrapper holds the intermediate slice.
     */
    public final boolean closeUpstream;
    /**
     * Not final; starts as the merged start bound and is what slice, openRange, getStartBound and
     * currentStartBound read.
     */
    public ClickAction startBound;
    public ClickAction endBound;
    public final long id;

    public TimeBoundedSource(
            TimelineNode upstream,
            ClickAction startBound,
            ClickAction endBound,
            boolean upstreamFirst,
            boolean closeUpstream) {
        // Without an upstream node the bounds of the global node are merged in.
        ClickAction parentStart;
        // Falls back to the global node's base bound both when there is no upstream and when the
        // upstream reports a null start bound.
        if (upstream == null || (parentStart = upstream.getStartBound()) == null) {
            parentStart = AppUtils.globalNode.baseStartBound;
        }
        ClickAction mergedStart = AppUtils.mergeStartBound(startBound, parentStart, upstreamFirst);
        ClickAction parentEnd;
        if (upstream == null || (parentEnd = upstream.getEndBound()) == null) {
            parentEnd = AppUtils.globalNode.baseEndBound;
        }
        ClickAction mergedEnd = AppUtils.mergeEndBound(endBound, parentEnd);
        super(0L, Options.DEFAULT, mergedStart, mergedEnd);
        this.upstream = upstream;
        this.upstreamFirst = upstreamFirst;
        this.closeUpstream = closeUpstream;
        // Copies the inherited baseStartBound and baseEndBound into the mutable bound fields.
        this.startBound = baseStartBound;
        this.endBound = baseEndBound;
        this.id = IdGenerator.next();
    }

    @Override
    public final void setMeta(Media media) {
        // Rejected: Failures.unsupported() runs first, and the throw after it means the method
        // never returns normally; pause, unsubscribe, setOptions and setSize behave the same.
        Failures.unsupported();
        throw null;
    }

    @Override
    public final TimelineNode slice(ClickAction start, ClickAction end) {
        // Combines the requested bounds with this node's own bounds before passing them on.
        ClickAction mergedStart = AppUtils.mergeStartBound(start, this.startBound, true);
        ClickAction mergedEnd = AppUtils.mergeEndBound(end, this.endBound);
        // Without upstreamFirst the delegate is cut only at the end, and a new wrapper applies the
        // merged start on top of it.
        if (!this.upstreamFirst) {
            TimelineNode node = getDelegate().slice(null, mergedEnd);
            return new TimeBoundedSource(node, mergedStart, mergedEnd, false, true);
        }
        return getDelegate().slice(mergedStart, mergedEnd);
    }

    public final TimelineNode getDelegate() {
        TimelineNode timelineNode = this.upstream;
        // A null upstream means the global node answers every forwarded call.
        return timelineNode == null ? AppUtils.globalNode : timelineNode;
    }

    @Override
    public final void close() {
        closed = true;
        // An upstream passed in with closeUpstream false is left open.
        if (this.closeUpstream) {
            TimelineNode timelineNode = this.upstream;
            if (timelineNode != null) {
                timelineNode.close();
            }
        }
    }

    @Override
    public final Options getOptions() {
        return getDelegate().getOptions();
    }

    @Override
    public final ClickAction currentStartBound() {
        return this.startBound;
    }

    @Override
    public final boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public final long getSize() {
        return getDelegate().getSize();
    }

    @Override
    public final int getCount() {
        return getDelegate().getCount();
    }

    @Override
    public final ClickAction getEndBound() {
        return this.endBound;
    }

    @Override
    public final void pause() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void unsubscribe() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void flush() {
        getDelegate().flush();
    }

    @Override
    public final void accept(Sink sink) {
        getDelegate().accept(sink);
    }

    @Override
    public final void setOptions(Options options) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setSize(long size) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setLimit(int limit) {
        getDelegate().setLimit(limit);
    }

    @Override
    public final OpenedRange openRange(ClickAction start) {
        ClickAction mergedStart = AppUtils.mergeStartBound(start, this.startBound, true);
        // Mirrors slice: the delegate opens its range with no start, and AppUtils.boundRange
        // applies the merged start on top.
        if (!this.upstreamFirst) {
            return AppUtils.boundRange(getDelegate().openRange(null), mergedStart, true);
        }
        return getDelegate().openRange(mergedStart);
    }

    @Override
    public final ObjectSet getSession() {
        return getDelegate().getSession();
    }

    @Override
    public final Media getMeta() {
        return getDelegate().getMeta();
    }

    @Override
    public final ClickAction getStartBound() {
        return this.startBound;
    }
}
