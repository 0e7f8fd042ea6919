/*
 * Read-only view built from an xm2: the constructor copies four values, the four getters return
 * them, and w always throws.
 */
package unnamed;

public final class dl2 implements wm2 {
    public final hm2 t;
    public final ie7 u;
    public final jo0 v;
    public final lf2 w;

    public dl2(xm2 builder) {
        this.t = builder.b;
        // u and w are computed once here from builder.a.b() and builder.c.g0(), so later changes
        // in the builder are not seen.
        this.u = builder.a.b();
        this.v = builder.f;
        this.w = builder.c.g0();
    }

    @Override
    public final ie7 L() {
        return this.u;
    }

    @Override
    public final hf2 a() {
        return this.w;
    }

    @Override
    public final hm2 b0() {
        return this.t;
    }

    @Override
    public final jo0 getAttributes() {
        return this.v;
    }

    @Override
    public final il2 w() {
        // Every call throws, whatever the builder held.
        throw new IllegalStateException("Call is not initialized");
    }
}
