/*
 * Pairs an f27 source with an oq2 set of positions, which the constructor checks lie from 0 to
 * source.a - 1. equals and hashCode both use the source and the positions.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;

public final class IndexSet {
    public final f27 source;
    public final oq2 indices;

    public IndexSet(final f27 source, final int a) {
        AbstractCollection indices = oq2.r(a);
        // An empty set skips the check. Otherwise the smallest position must be at least 0 and the
        // largest below source.a: with source.a 3, {0, 2} passes and {1, 3} throws
        // IndexOutOfBoundsException.
        if (!indices.isEmpty() && (((Integer)Collections.min(indices)).intValue() < 0 || ((Integer)Collections.max(indices)).intValue() >= source.a)) {
            throw new IndexOutOfBoundsException();
        }
        this.source = source;
        this.indices = oq2.n(indices);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && IndexSet.class == o.getClass()) {
            final IndexSet indexSet = (IndexSet)o;
            if (this.source.equals(indexSet.source) && this.indices.equals(indexSet.indices)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.source.hashCode() + this.indices.hashCode() * 31;
    }

    static {
        ue7.G(0);
        ue7.G(1);
    }
}
