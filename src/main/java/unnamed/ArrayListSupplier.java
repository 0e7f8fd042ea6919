/*
 * Shared stateless supplier whose get returns a fresh ArrayList with initial capacity 2, so no two
 * callers share a list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable, ValueSupplier {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    @Override // ValueSupplier
    public Object get() {
        return new ArrayList(2);
    }
}
