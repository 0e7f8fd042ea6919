/*
 * Measures one page item by index. measure looks up the item's key and content type from source
 * and obtains its placeables through u with the given constraints. It then packs them, with layout
 * direction, both spacings, the base offset and owner data, into a ChunkInfo.
 */
package unnamed;

import java.util.List;

public final class h53 extends j98 {
    public final d53 source;
    public final l63 scope;
    public final int slot;
    public final l63 measureScope;
    public final t53 owner;
    public final int spacingA;
    public final int spacingB;
    public final long baseOffset;

    public h53(d53 d53Var, l63 l63Var, int i, t53 t53Var, int i2, int i3, long j) {
        super((byte) 2);
        this.measureScope = l63Var;
        this.owner = t53Var;
        this.spacingA = i2;
        this.spacingB = i3;
        this.baseOffset = j;
        this.source = d53Var;
        this.scope = l63Var;
        this.slot = i;
    }

    public final ChunkInfo measure(int pageIndex, long constraints, int leadingSpace, int trailingSpace, int subIndex) {
        Object key = this.source.b(pageIndex);
        Object contentType = this.source.b.D0(pageIndex);
        List placeables = u(this.scope, pageIndex, constraints);
        int j;
        // The size passed on is the fixed value from the constraints: j is used when vq0.f holds;
        // otherwise vq0.e must hold, or ps2.a reports that the height is not fixed, and i is used.
        if (vq0.f(constraints)) {
            j = vq0.j(constraints);
        } else {
            if (!vq0.e(constraints)) {
                ps2.a("does not have fixed height");
            }
            j = vq0.i(constraints);
        }
        return new ChunkInfo(pageIndex, key, j, subIndex, this.measureScope.u.getLayoutDirection(), this.spacingA, this.spacingB, placeables, this.baseOffset, contentType, this.owner.m, constraints, leadingSpace, trailingSpace);
    }
}
