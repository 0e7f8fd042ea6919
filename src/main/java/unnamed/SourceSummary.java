/*
 * Immutable value object holding one source's identity, sync state, account details and failure
 * details, with value-based equals, hashCode and toString. Four fields (sourceId, sourceName,
 * sourceType, syncState) are required and the rest may be null. The flag-mask constructor first
 * drops optional arguments to null, then delegates to the full constructor, which does the null
 * checks. Required fields are never null once constructed, so hashCode dereferences them directly
 * and null-guards only the optional ones.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SourceSummary {
    public final String sourceId;
    public final String sourceName;
    /**
     * Compared by reference in equals, so equal summaries must share the same sourceType instance.
     */
    public final ServerType sourceType;
    public final String syncState;
    public final Long lastSyncAt;
    public final Integer maxConnections;
    public final Long expiresAtSec;
    public final String accountStatus;
    public final Long accountCreatedAtSec;
    public final Integer activeConnections;
    public final Boolean trial;
    public final FailureReason refreshFailure;
    public final FailureInfo lastFailure;
    public final ServerKind serverKind;
    public final boolean paused;

    /**
     * Each set bit in flags discards one optional argument: 0x80 accountStatus, 0x100
     * accountCreatedAtSec, 0x200 activeConnections, 0x400 trial, 0x800 refreshFailure, 0x1000
     * lastFailure, 0x2000 serverKind. For example, flags 0x180 yields a null accountStatus and
     * accountCreatedAtSec and keeps the rest. Other bits have no effect here, and paused is always
     * false.
     */
    public SourceSummary(String sourceId, String sourceName, ServerType sourceType, String syncState,
                         Long lastSyncAt, Integer maxConnections, Long expiresAtSec,
                         String accountStatus, Long accountCreatedAtSec, Integer activeConnections, Boolean trial,
                         FailureReason refreshFailure, FailureInfo lastFailure, ServerKind serverKind,
                         int flags) {
        // Delegating keeps the required-field null checks in one place for both construction
        // paths.
        this(sourceId, sourceName, sourceType, syncState, lastSyncAt, maxConnections, expiresAtSec,
                (flags & 0x80) == 0 ? accountStatus : null,
                (flags & 0x100) == 0 ? accountCreatedAtSec : null,
                (flags & 0x200) == 0 ? activeConnections : null,
                (flags & 0x400) == 0 ? trial : null,
                (flags & 0x800) == 0 ? refreshFailure : null,
                (flags & 0x1000) == 0 ? lastFailure : null,
                (flags & 0x2000) == 0 ? serverKind : null,
                false);
    }

    /** The Kotlin callers' form (SourceRepository.toSourceItems): paused keeps its default, false. */
    public SourceSummary(String sourceId, String sourceName, ServerType sourceType, String syncState,
                         Long lastSyncAt, Integer maxConnections, Long expiresAtSec,
                         String accountStatus, Long accountCreatedAtSec, Integer activeConnections, Boolean trial,
                         FailureReason refreshFailure, FailureInfo lastFailure, ServerKind serverKind) {
        this(sourceId, sourceName, sourceType, syncState, lastSyncAt, maxConnections, expiresAtSec, accountStatus,
                accountCreatedAtSec, activeConnections, trial, refreshFailure, lastFailure, serverKind, false);
    }

    /**
     * Rejects a null sourceId, sourceName, sourceType or syncState by throwing null, which the JVM
     * turns into a NullPointerException. Every other argument is stored as given, null included.
     */
    public SourceSummary(String sourceId, String sourceName, ServerType sourceType, String syncState,
                         Long lastSyncAt, Integer maxConnections, Long expiresAtSec,
                         String accountStatus, Long accountCreatedAtSec, Integer activeConnections, Boolean trial,
                         FailureReason refreshFailure, FailureInfo lastFailure, ServerKind serverKind,
                         boolean paused) {
        if (sourceId == null) {
            throw null;
        }
        if (sourceName == null) {
            throw null;
        }
        if (sourceType == null) {
            throw null;
        }
        if (syncState == null) {
            throw null;
        }
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        this.syncState = syncState;
        this.lastSyncAt = lastSyncAt;
        this.maxConnections = maxConnections;
        this.expiresAtSec = expiresAtSec;
        this.accountStatus = accountStatus;
        this.accountCreatedAtSec = accountCreatedAtSec;
        this.activeConnections = activeConnections;
        this.trial = trial;
        this.refreshFailure = refreshFailure;
        this.lastFailure = lastFailure;
        this.serverKind = serverKind;
        this.paused = paused;
    }

    /**
     * Compares all fifteen fields in declaration order and returns false at the first mismatch.
     * sourceType, refreshFailure and serverKind are compared by reference, the others through
     * ObjectUtils.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceSummary)) return false;
        SourceSummary other2 = (SourceSummary) other;
        if (!Intrinsics.areEqual(sourceId, other2.sourceId)) return false;
        if (!Intrinsics.areEqual(sourceName, other2.sourceName)) return false;
        if (sourceType != other2.sourceType) return false;
        if (!Intrinsics.areEqual(syncState, other2.syncState)) return false;
        if (!Intrinsics.areEqual(lastSyncAt, other2.lastSyncAt)) return false;
        if (!Intrinsics.areEqual(maxConnections, other2.maxConnections)) return false;
        if (!Intrinsics.areEqual(expiresAtSec, other2.expiresAtSec)) return false;
        if (!Intrinsics.areEqual(accountStatus, other2.accountStatus)) return false;
        if (!Intrinsics.areEqual(accountCreatedAtSec, other2.accountCreatedAtSec)) return false;
        if (!Intrinsics.areEqual(activeConnections, other2.activeConnections)) return false;
        if (!Intrinsics.areEqual(trial, other2.trial)) return false;
        if (refreshFailure != other2.refreshFailure) return false;
        if (!Intrinsics.areEqual(lastFailure, other2.lastFailure)) return false;
        if (serverKind != other2.serverKind) {
            return false;
        }
        return paused == other2.paused;
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * each next field, and a null optional field adds 0. paused is added last through
     * Boolean.hashCode, after the final multiply.
     */
    public final int hashCode() {
        int iHashCode = sourceId.hashCode();
        // The required fields are hashed without null checks, which relies on the constructor
        // having rejected nulls.
        int iHashCode2 = HashHelper.combineString(iHashCode * 31, 31, sourceName);
        int iHashCode3 = HashHelper.combineString((sourceType.hashCode() + iHashCode2) * 31, 31, syncState);
        Long l = this.lastSyncAt;
        int iHashCode4 = (iHashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.maxConnections;
        int iHashCode5 = (iHashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        Long l2 = this.expiresAtSec;
        int iHashCode6 = (iHashCode5 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str = this.accountStatus;
        int iHashCode7 = (iHashCode6 + (str == null ? 0 : str.hashCode())) * 31;
        Long l3 = this.accountCreatedAtSec;
        int iHashCode8 = (iHashCode7 + (l3 == null ? 0 : l3.hashCode())) * 31;
        Integer num2 = this.activeConnections;
        int iHashCode9 = (iHashCode8 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.trial;
        int iHashCode10 = (iHashCode9 + (bool == null ? 0 : bool.hashCode())) * 31;
        FailureReason failureReason = this.refreshFailure;
        int iHashCode11 = (iHashCode10 + (failureReason == null ? 0 : failureReason.hashCode())) * 31;
        FailureInfo failureInfo = this.lastFailure;
        int iHashCode12 = (iHashCode11 + (failureInfo == null ? 0 : failureInfo.hashCode())) * 31;
        ServerKind serverKind = this.serverKind;
        return Boolean.hashCode(this.paused) + ((iHashCode12 + (serverKind != null ? serverKind.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Labels sourceId and sourceName as id and name, while every other field appears under its
        // own name. HashHelper.finishString receives the builder, paused and the closing
        // parenthesis.
        StringBuilder sbQ = ExceptionUtils.builderOf("SourceSummary(id=", sourceId, ", name=", sourceName, ", type=");
        sbQ.append(sourceType);
        sbQ.append(", syncState=");
        sbQ.append(syncState);
        sbQ.append(", lastSyncAt=");
        sbQ.append(lastSyncAt);
        sbQ.append(", maxConnections=");
        sbQ.append(maxConnections);
        sbQ.append(", expiresAtSec=");
        sbQ.append(expiresAtSec);
        sbQ.append(", accountStatus=");
        sbQ.append(accountStatus);
        sbQ.append(", accountCreatedAtSec=");
        sbQ.append(accountCreatedAtSec);
        sbQ.append(", activeConnections=");
        sbQ.append(activeConnections);
        sbQ.append(", trial=");
        sbQ.append(trial);
        sbQ.append(", refreshFailure=");
        sbQ.append(refreshFailure);
        sbQ.append(", lastFailure=");
        sbQ.append(lastFailure);
        sbQ.append(", serverKind=");
        sbQ.append(serverKind);
        sbQ.append(", paused=");
        return HashHelper.finishString(sbQ, this.paused, ")");
    }
}
