/*
 * Immutable record of a competition's id, name and optional logo URL, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FollowedCompetition {
    public final String id;
    public final String name;
    public final String logoUrl;

    public FollowedCompetition(String id, String name, String logoUrl) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowedCompetition)) return false;
        FollowedCompetition that = (FollowedCompetition) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.logoUrl, that.logoUrl)) return false;
        return true;
    }

    public final int hashCode() {
        int h = this.id.hashCode() * 31;
        int result = DataClassHelpers.hashString(h, 31, this.name);
        // A null logoUrl adds 0 in place of a hash, so a missing logo is allowed here, while id
        // has its hashCode called directly.
        String str = this.logoUrl;
        if (str == null) {
            return result + 0;
        }
        return result + str.hashCode();
    }

    public final String toString() {
        // Builds text such as FollowedCompetition(id=1, name=Cup, logoUrl=null) from the three
        // fields in declaration order.
        return ExceptionUtils.finishBuilder(
                ExceptionUtils.startBuilder("FollowedCompetition(id=", this.id, ", name=", this.name, ", logoUrl="),
                this.logoUrl, ")");
    }
}
