/*
 * Lookahead node that keeps its own offset, measure result and a map of line values, and hands
 * density, layout direction and parent data to its CursorContext. Placement goes through c0: the
 * position is stored, dependents are notified when it changes, and the result is placed unless G
 * is set. Parents are found through the context chain, and offsetTo sums positions along that
 * chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadNode extends rh3 implements LookaheadParticipant {
    public final CursorContext context;
    public long position;
    /**
     * Created lazily in setMeasureResult, then reused, cleared and refilled.
     */
    public LinkedHashMap lines;
    public final LookaheadScopeImpl scope;
    public final LineCache cache;
    public ws3 measureResult;

    public LookaheadNode(CursorContext cursorContext) {
        this.context = cursorContext;
        this.position = 0L;
        this.scope = new LookaheadScopeImpl(this);
        LineCache emptyCache = vd4.a;
        this.cache = new LineCache();
    }

    @Override
    public final rh3 A0() {
        CursorContext parent = this.context.P;
        if (parent != null) {
            return parent.Q0();
        }
        return null;
    }

    @Override
    public final long B0() {
        return this.position;
    }

    @Override
    public final void F0() {
        c0(this.position, 0.0F, null);
    }

    public void placeResult() {
        z0().d();
    }

    public final void updatePosition(long j) {
        // Only a real change of position notifies the holder and calls rh3.D0; an equal value
        // skips both.
        if (!au2.a(this.position, j)) {
            this.position = j;
            CursorContext wrapper = this.context;
            NodeHolder holder = wrapper.N.a0.q;
            if (holder != null) {
                holder.p0();
            }
            rh3.D0(wrapper);
        }
        // z0 throws when no measure result has been set, so this fails before measuring unless H
        // is set.
        if (!this.H) {
            p0(z0());
        }
    }

    /**
     * Adds each node's position with au2.c, starting at this node and stopping at other without
     * adding other's own position; with skipFlagged, nodes whose E flag is set add nothing. other
     * must be an ancestor, since running out of parents throws at getClass.
     */
    public final long offsetTo(LookaheadNode other, boolean skipFlagged) {
        LookaheadNode node = this;
        long j = 0L;
        while (!node.equals(other)) {
            if (!node.E || !skipFlagged) {
                j = au2.c(j, node.position);
            }
            CursorContext parent = node.context.P;
            parent.getClass();
            node = parent.Q0();
            node.getClass();
        }
        return j;
    }

    public final void setMeasureResult(ws3 measureResult) {
        if (measureResult != null) {
            int w = measureResult.b();
            // b() goes in the high 32 bits and a() in the low 32; the mask keeps a negative a()
            // from filling the high half. Example: b() 3 and a() 5 pack to 0x0000000300000005.
            this.e0(measureResult.a() & 0xFFFFFFFFL | (long) w << 32);
        } else {
            this.e0(0L);
        }
        if (!ObjectUtils.q(this.measureResult, measureResult) && measureResult != null) {
            Map map = this.lines;
            // The holder is invalidated and the map refilled only when the maps differ and one of
            // them is non-empty, so two empty maps cost nothing.
            if ((map != null && !map.isEmpty() || !measureResult.c().isEmpty())
                    && !ObjectUtils.q(measureResult.c(), this.lines)) {
                NodeHolder holder = this.context.N.a0.q;
                holder.getClass();
                holder.J.f();
                LinkedHashMap copy = this.lines;
                if (copy == null) {
                    copy = new LinkedHashMap<>();
                    this.lines = copy;
                }
                copy.clear();
                copy.putAll(measureResult.c());
            }
        }
        // Stored only after the comparison above, which needs the previous result.
        this.measureResult = measureResult;
    }

    @Override
    public final float b() {
        return this.context.b();
    }

    @Override
    public final void c0(long j, float f, ActionCallback3 callback) {
        updatePosition(j);
        if (this.G) {
            return;
        }
        // Skipped when G is set, leaving only the position update.
        placeResult();
    }

    @Override
    public final Allocator getLayoutDirection() {
        return this.context.N.T;
    }

    @Override
    public final Object i() {
        return this.context.i();
    }

    @Override
    public final float m() {
        return this.context.m();
    }

    @Override
    public final rh3 r0() {
        CursorContext cursorContext = this.context.O;
        if (cursorContext != null) {
            return cursorContext.Q0();
        }
        return null;
    }

    @Override
    public final j33 s0() {
        return this.scope;
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u0() {
        return this.measureResult != null;
    }

    @Override
    public final ComposeKeys v0() {
        return this.context.N;
    }

    @Override
    public final ws3 z0() {
        ws3 result = this.measureResult;
        if (result == null) {
            throw zh4.g("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return result;
    }
}
