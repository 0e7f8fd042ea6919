/*
 * Describes a painter-drawing node and keeps an existing node in step with it: d builds a fresh
 * ek4 from the five settings, f copies them onto an existing ek4, and equals with hashCode let a
 * new element be compared with the old one.
 */
package unnamed;

final class PainterElement extends y14 {
    public final ck4 painter;
    public final v7 alignment;
    public final fs0 contentScale;
    public final float alpha;
    public final eu colorFilter;

    public PainterElement(ck4 painter, v7 alignment, fs0 contentScale, float alpha, eu colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public final s14 d() {
        ek4 node = new ek4();
        node.H = this.painter;
        node.I = true;
        node.J = this.alignment;
        node.K = this.contentScale;
        node.L = this.alpha;
        node.M = this.colorFilter;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;
        PainterElement element = (PainterElement) other;
        // Alpha is compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // matching the float hashing in hashCode.
        return av2.q(this.painter, element.painter) && 
               av2.q(this.alignment, element.alignment) && 
               av2.q(this.contentScale, element.contentScale) && 
               Float.compare(this.alpha, element.alpha) == 0 && 
               av2.q(this.colorFilter, element.colorFilter);
    }

    @Override
    public final void f(s14 node) {
        ek4 modifier = (ek4) node;
        // Layout is only invalidated when the painter's intrinsic size changed
        boolean invalidateLayout = !modifier.I || !o76.a(modifier.H.h(), this.painter.h());
        
        modifier.H = this.painter;
        modifier.I = true;
        modifier.J = this.alignment;
        modifier.K = this.contentScale;
        modifier.L = this.alpha;
        modifier.M = this.colorFilter;
        
        if (invalidateLayout) {
            // lm5.t runs only when layout must be redone, while o98.F below runs on every update.
            lm5.t(modifier);
        }
        o98.F(modifier);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as hash = (previous + field) * 31, with the null colour filter
        // adding 0 at the end.
        int result = me4.e(this.painter.hashCode() * 31, 31, true);
        result = (this.alignment.hashCode() + result) * 31;
        result = (this.contentScale.hashCode() + result) * 31;
        result = qq1.a(this.alpha, result, 31);
        eu filter = this.colorFilter;
        return result + (filter == null ? 0 : filter.hashCode());
    }

    @Override
    public String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, " +
               "alignment=" + this.alignment + ", " +
               "contentScale=" + this.contentScale + ", " +
               "alpha=" + this.alpha + ", " +
               "colorFilter=" + this.colorFilter + ")";
    }
}
