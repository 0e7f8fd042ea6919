/*
 * Immutable value record for one guide source: identity and host strings, channel and programme
 * counts, nullable timestamps, a sync state and failure details. equals, hashCode and toString all
 * walk the twelve fields in declaration order. Two summaries are therefore equal only when every
 * field matches, and their hashes agree in that case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuideSummary {
    public final String guideId;
    public final String guideName;
    public final String guideKind;
    public final String guideHost;
    public final int channelCount;
    public final int programmeCount;
    public final Long lastFetchAt;
    public final Long lastProgrammeMs;
    public final String syncState;
    public final FailureReason failure;
    public final TimeRange guideSize;
    public final FailureInfo lastFailure;

    /**
     * The second parameter, str, becomes guideName. No argument is checked, so null values are
     * stored exactly as given.
     */
    public GuideSummary(String guideId, String str, String guideKind, String guideHost, int channelCount, int programmeCount, Long lastFetchAt, Long lastProgrammeMs, String syncState, FailureReason failureReason, TimeRange timeSeriesStatistic, FailureInfo exceptionState) {
        this.guideId = guideId;
        this.guideName = str;
        this.guideKind = guideKind;
        this.guideHost = guideHost;
        this.channelCount = channelCount;
        this.programmeCount = programmeCount;
        this.lastFetchAt = lastFetchAt;
        this.lastProgrammeMs = lastProgrammeMs;
        this.syncState = syncState;
        this.failure = failureReason;
        this.guideSize = timeSeriesStatistic;
        this.lastFailure = exceptionState;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. The two counts
     * are compared as ints, failure by reference, and every other field through av2.q.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideSummary)) {
            return false;
        }
        GuideSummary guideSummary = (GuideSummary) other;
        if (!Intrinsics.areEqual(guideId, guideSummary.guideId)) {
            return false;
        }
        if (!Intrinsics.areEqual(guideName, guideSummary.guideName)) {
            return false;
        }
        if (!Intrinsics.areEqual(guideKind, guideSummary.guideKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(guideHost, guideSummary.guideHost)) {
            return false;
        }
        if (channelCount != guideSummary.channelCount) {
            return false;
        }
        if (programmeCount != guideSummary.programmeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(lastFetchAt, guideSummary.lastFetchAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastProgrammeMs, guideSummary.lastProgrammeMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(syncState, guideSummary.syncState)) {
            return false;
        }
        if (failure != guideSummary.failure) {
            return false;
        }
        if (!Intrinsics.areEqual(guideSize, guideSummary.guideSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastFailure, guideSummary.lastFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // guideId is dereferenced directly, so it must be non-null or this throws
        // NullPointerException; the other nullable fields add 0 when null. The running total is
        // multiplied by 31 between fields, so field order matters: swapping the two counts
        // generally changes the hash.
        int result = HashBuilder.hashString(HashBuilder.hashString(guideId.hashCode() * 31, 31, guideName), 31, guideKind);
        String str = guideHost;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        // channelCount and programmeCount are folded in through HashMath.hashInt, which is given
        // the running total and the same multiplier of 31.
        int withChannels = HashMath.hashInt(channelCount, result2, 31);
        int withProgrammes = HashMath.hashInt(programmeCount, withChannels, 31);
        Long l = lastFetchAt;
        int result3 = (withProgrammes + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = lastProgrammeMs;
        int result4 = HashBuilder.hashString((result3 + (l2 == null ? 0 : l2.hashCode())) * 31, 31, syncState);
        FailureReason failureReason = failure;
        int result5 = (result4 + (failureReason == null ? 0 : failureReason.hashCode())) * 31;
        TimeRange timeSeriesStatistic = guideSize;
        int result6 = (result5 + (timeSeriesStatistic == null ? 0 : timeSeriesStatistic.hashCode())) * 31;
        FailureInfo exceptionState = lastFailure;
        return result6 + (exceptionState == null ? 0 : exceptionState.hashCode());
    }

    @Override
    public final String toString() {
        // Labels drop the guide prefix: guideId prints as id, guideName as name, guideKind as
        // kind, guideHost as host, and guideSize as size.
        StringBuilder sb = zh4.q("GuideSummary(id=", guideId, ", name=", guideName, ", kind=");
        zh4.C(sb, guideKind, ", host=", guideHost, ", channelCount=");
        HashBuilder.appendTwoInts(channelCount, programmeCount, ", programmeCount=", ", lastFetchAt=", sb);
        // From lastFetchAt onward, fields go straight to StringBuilder.append, so a null field
        // prints as the text null.
        sb.append(lastFetchAt);
        sb.append(", lastProgrammeMs=");
        sb.append(lastProgrammeMs);
        sb.append(", syncState=");
        sb.append(syncState);
        sb.append(", failure=");
        sb.append(failure);
        sb.append(", size=");
        sb.append(guideSize);
        sb.append(", lastFailure=");
        sb.append(lastFailure);
        sb.append(")");
        return sb.toString();
    }
}
