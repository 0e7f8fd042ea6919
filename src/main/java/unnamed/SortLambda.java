/*
 * R8 selector class, the last of CategoryFilter's default rules (kind 0): whether the offer states its
 * language; of two equivalent offers equal in picture size and range, one that says it is in the
 * language beats one only taken to be (its language missing, read as the fallback one).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SortLambda implements Function1 {
    public final byte kind;

    public SortLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        return ((CategoryItem) o).variant != null;
    }
}
