/*
 * Immutable cast credit: a required name, a role and an optional photo URL, with equality, hashing
 * and text built from all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CastCredit {
    public CastCredit(String name, String role, String photoUrl) {
        // Only name is checked. role is not, but equals calls role.equals, so role must be
        // non-null whenever credits are compared.
        name.getClass();
        this.name = name;
        this.role = role;
        this.photoUrl = photoUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastCredit)) {
            return false;
        }
        CastCredit castCredit = (CastCredit) obj;
        if (Intrinsics.areEqual(this.name, castCredit.name) && this.role.equals(castCredit.role) && Intrinsics.areEqual(this.photoUrl, castCredit.photoUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // name's hash times 31 is folded with role through HashHelper.combineString, and
        // photoUrl's hash (0 when null) is added last.
        int roleHash = HashHelper.combineString(this.name.hashCode() * 31, 31, this.role);
        String photoUrl = this.photoUrl;
        return roleHash + (photoUrl == null ? 0 : photoUrl.hashCode());
    }

    @Override
    public final String toString() {
        return StringHelper.finishWith(StringHelper.builderOf("CastCredit(name=", this.name, ", role=", this.role, ", photoUrl="), this.photoUrl, ")");
    }

    public final String name;
    public final String photoUrl;
    public final String role;
}
