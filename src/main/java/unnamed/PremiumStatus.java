/*
 * Immutable premium entitlement snapshot: an optional end time in seconds, whether it renews, and
 * debug, store and website flags, all compared and hashed field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumStatus {
    /**
     * No argument is checked; untilSec may be null and is handled like any other field.
     */
    public PremiumStatus(Long untilSec, boolean renews, boolean debug, boolean fromStore, boolean fromWebsite) {
        this.untilSec = untilSec;
        this.renews = renews;
        this.debug = debug;
        this.fromStore = fromStore;
        this.fromWebsite = fromWebsite;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumStatus)) {
            return false;
        }
        PremiumStatus premiumStatus = (PremiumStatus) obj;
        // Two statuses are equal only when untilSec matches and all four flags are identical.
        if (Intrinsics.areEqual(this.untilSec, premiumStatus.untilSec) && this.renews == premiumStatus.renews && this.debug == premiumStatus.debug && this.fromStore == premiumStatus.fromStore && this.fromWebsite == premiumStatus.fromWebsite) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long untilSec = this.untilSec;
        // untilSec's hash (0 when null) times 31 seeds the fold. renews, debug and fromStore are
        // folded in through HashHelper.combineBoolean, and fromWebsite's hash is added last
        // without a multiply.
        return Boolean.hashCode(this.fromWebsite) + HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineBoolean((untilSec == null ? 0 : untilSec.hashCode()) * 31, 31, this.renews), 31, this.debug), 31, this.fromStore);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PremiumStatus(untilSec=");
        sb.append(this.untilSec);
        sb.append(", renews=");
        sb.append(this.renews);
        sb.append(", debug=");
        // The remaining fields and their labels are handed to HashHelper in field order, ending
        // with the closing parenthesis.
        HashHelper.appendBooleans(sb, this.debug, ", fromStore=", this.fromStore, ", fromWebsite=");
        return HashHelper.appendLast(sb, this.fromWebsite, ")");
    }

    public final boolean debug;
    public final boolean fromStore;
    public final boolean fromWebsite;
    public final boolean renews;
    public final Long untilSec;
}
