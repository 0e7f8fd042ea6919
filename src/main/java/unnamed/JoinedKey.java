/*
 * Immutable two-part key; two keys are equal when both parts are equal under null-aware
 * comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object obj, Object obj2) {
        this.left = obj;
        this.right = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinedKey)) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey) obj;
        if (Intrinsics.areEqual(this.left, joinedKey.left) && Intrinsics.areEqual(this.right, joinedKey.right)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.left;
        // Enum parts hash by ordinal rather than by the identity-based Enum.hashCode, so the hash
        // is the same on every run. For example, an enum of ordinal 2 paired with null hashes to 2
        // * 31 + 0 = 62.
        int ordinal = obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0;
        Object obj2 = this.right;
        return (ordinal * 31) + (obj2 instanceof Enum ? ((Enum) obj2).ordinal() : obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
