/*
 * Immutable pair of two nullable objects with null-safe equals and hashCode.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectPair) {
            ObjectPair other = (ObjectPair) obj;
            return ObjectUtils.equalsNullable(this.first, other.first)
                    && ObjectUtils.equalsNullable(this.second, other.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first hash plus the second, with null counting 0; for example,
        // hashes 1 and 2 give 33.
        int h1 = (first == null ? 0 : first.hashCode()) * 31;
        return h1 + (second == null ? 0 : second.hashCode());
    }

    /**
     * Unlike equals, this calls equals on left and right themselves, so both must be non-null.
     */
    public final boolean matches(Object left, Object right) {
        return left.equals(first) && right.equals(second);
    }
}
