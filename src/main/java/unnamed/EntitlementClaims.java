/*
 * Immutable value holding entitlement claims, with field-by-field equality and hashing; isActiveAt
 * decides whether the claims grant access at a given time in seconds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EntitlementClaims {
    public final long expiresAtSec;
    public final boolean premium;
    public final boolean renews;
    public final String source;
    public final Long untilSec;

    public EntitlementClaims(boolean premium, String source, Long untilSec, boolean renews, long expiresAtSec) {
        this.premium = premium;
        this.source = source;
        this.untilSec = untilSec;
        this.renews = renews;
        this.expiresAtSec = expiresAtSec;
    }

    /**
     * Active only when premium is set and nowSec is before expiresAtSec. A non-renewing claim is
     * also cut off at untilSec when that is set. Example: expiresAtSec 1000, renews false,
     * untilSec 900: nowSec 800 is active and 950 is not; with renews true, 950 is active.
     */
    public final boolean isActiveAt(long nowSec) {
        if (this.premium && nowSec < this.expiresAtSec) {
            if (!this.renews) {
                Long untilSec = this.untilSec;
                if (untilSec != null && nowSec >= untilSec.longValue()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EntitlementClaims) {
            EntitlementClaims entitlementClaims = (EntitlementClaims) obj;
            // untilSec may be null, so it is compared through av2.q, while source is compared with
            // equals.
            return this.premium == entitlementClaims.premium && this.source.equals(entitlementClaims.source) && Intrinsics.areEqual(this.untilSec, entitlementClaims.untilSec) && this.renews == entitlementClaims.renews && this.expiresAtSec == entitlementClaims.expiresAtSec;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31, and a null untilSec counts as 0, so claims
        // that compare equal hash alike.
        int hash = HashCodes.addStringHash(Boolean.hashCode(this.premium) * 31, 31, this.source);
        Long untilSec = this.untilSec;
        int hash2 = HashCodes.addBooleanHash((hash + (untilSec == null ? 0 : untilSec.hashCode())) * 31, 31, this.renews);
        return Long.hashCode(this.expiresAtSec) + hash2;
    }

    @Override
    public final String toString() {
        boolean premium = this.premium;
        String source = this.source;
        Long untilSec = this.untilSec;
        boolean renews = this.renews;
        long expiresAtSec = this.expiresAtSec;
        StringBuilder sb = new StringBuilder("EntitlementClaims(premium=");
        sb.append(premium);
        sb.append(", source=");
        sb.append(source);
        sb.append(", untilSec=");
        sb.append(untilSec);
        sb.append(", renews=");
        sb.append(renews);
        sb.append(", expiresAtSec=");
        return sb.append(expiresAtSec).append(")").toString();
    }
}
