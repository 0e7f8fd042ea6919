/*
 * Immutable value for one partner's renewal reminder: two required strings, a stage and two Long
 * counts that may be null, with field-wise equality and hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerRenewalState {
    public final String sourceId;
    public final String providerName;
    public final ReminderEvent stage;
    public final Long daysLeft;
    public final Long endsAtSec;

    public PartnerRenewalState(String str, String str2, ReminderEvent reminderEvent, Long l, Long l2) {
        // getClass() throws NullPointerException for a null sourceId or providerName, so those two
        // are always present; the other three are stored unchecked.
        str.getClass();
        str2.getClass();
        this.sourceId = str;
        this.providerName = str2;
        this.stage = reminderEvent;
        this.daysLeft = l;
        this.endsAtSec = l2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerRenewalState)) {
            return false;
        }
        PartnerRenewalState other = (PartnerRenewalState) obj;
        // stage is compared by reference; the other fields go through ObjectUtils.equal.
        return Intrinsics.areEqual(this.sourceId, other.sourceId) && Intrinsics.areEqual(this.providerName, other.providerName) && this.stage == other.stage && Intrinsics.areEqual(this.daysLeft, other.daysLeft) && Intrinsics.areEqual(this.endsAtSec, other.endsAtSec);
    }

    @Override
    public final int hashCode() {
        int combine = HashHelper.combine(this.sourceId.hashCode() * 31, 31, this.providerName);
        // A null stage hashes as 0, matching equals and toString.
        int i = ((this.stage == null ? 0 : this.stage.hashCode()) + combine) * 31;
        Long l = this.daysLeft;
        // A null Long hashes as 0, so absent counts are allowed.
        int i3 = (i + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.endsAtSec;
        return i3 + (l2 != null ? l2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ToStringHelper.begin("PartnerRenewalState(sourceId=", this.sourceId, ", providerName=", this.providerName, ", stage=").append(this.stage)
                .append(", daysLeft=").append(this.daysLeft).append(", endsAtSec=").append(this.endsAtSec).append(")").toString();
    }
}
