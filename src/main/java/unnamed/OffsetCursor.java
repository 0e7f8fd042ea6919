/*
 * Lookahead node that delegates measuring and every offset query to the measurePolicy of the
 * wrapped LayoutBoundsNode. Each call passes this node and the lookahead node reached through the
 * cursor's position. The policy and position are read again on every call, so changes to the
 * wrapped node show up on the next query. measureWith is the one method that computes locally, and
 * it caches its result.
 */
package unnamed;

public final class OffsetCursor extends LookaheadNode {
    public final LayoutBoundsNode cursor;

    public OffsetCursor(LayoutBoundsNode layoutNode) {
        super(layoutNode);
        this.cursor = layoutNode;
    }

    @Override
    public PlacedItem withTimeOffset(long j) {
        // The offset is recorded before resolving; the policy's result is then stored, and this
        // node is returned as the placed item.
        updateOffset(j);
        new OffsetValue(j);
        OffsetResolver measurePolicy = cursor.measurePolicy;
        CursorContext s = cursor.position;
        // These getClass calls fail with a NullPointerException if the position is null or has no
        // lookahead node.
        s.getClass();
        LookaheadNode lookahead = s.lookaheadNode();
        lookahead.getClass();
        setMeasureResult(measurePolicy.resolve(this, lookahead, j));
        return this;
    }

    @Override
    public int getStartOffset(int i) {
        OffsetResolver measurePolicy = cursor.measurePolicy;
        CursorContext s = cursor.position;
        s.getClass();
        LookaheadNode lookahead = s.lookaheadNode();
        lookahead.getClass();
        return measurePolicy.resolveStart(this, lookahead, i);
    }

    @Override
    public int getEndOffset(int i) {
        OffsetResolver measurePolicy = cursor.measurePolicy;
        CursorContext s = cursor.position;
        s.getClass();
        LookaheadNode lookahead = s.lookaheadNode();
        lookahead.getClass();
        return measurePolicy.resolveEnd(this, lookahead, i);
    }

    @Override
    public int getPreviousOffset(int i) {
        OffsetResolver measurePolicy = cursor.measurePolicy;
        CursorContext s = cursor.position;
        s.getClass();
        LookaheadNode lookahead = s.lookaheadNode();
        lookahead.getClass();
        return measurePolicy.resolvePrevious(this, lookahead, i);
    }

    @Override
    public int getNextOffset(int i) {
        OffsetResolver measurePolicy = cursor.measurePolicy;
        CursorContext s = cursor.position;
        s.getClass();
        LookaheadNode lookahead = s.lookaheadNode();
        lookahead.getClass();
        return measurePolicy.resolveNext(this, lookahead, i);
    }

    @Override
    public int measureWith(LineKey line) {
        // The computed value is cached under its line before being returned, so later lookups can
        // reuse it.
        int b = OffsetMath.calculate(this, line);
        offsetCache.store(b, line);
        return b;
    }
}
