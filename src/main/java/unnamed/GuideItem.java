/*
 * Immutable value record for one guide entry: an id, a name, a kind, a host, channel and programme
 * counts, optional timestamps and byte sizes, an HTTP status and two failure flags. The
 * constructor stores all sixteen values as given. equals, hashCode and toString each walk the
 * fields in declaration order. A new field must be added to all three and to the constructor, or
 * equal objects may hash differently and the field will be missing from the text form.
 */
package unnamed;

public final class GuideItem {
    public final String guideId;
    public final String name;
    public final GuideKind kind;
    public final String host;
    public final int channelCount;
    public final int programmeCount;
    /**
     * Boxed fields like this one may be null. equals compares them with Equality.areEqual, and
     * hashCode counts a null as 0.
     */
    public final Long updatedAtMs;
    public final Long lastProgrammeMs;
    public final boolean failed;
    public final Integer usedBy;
    public final GuideProblem problem;
    public final Long downloadBytes;
    public final Long fileBytes;
    public final Integer httpStatus;
    public final boolean unreadable;
    public final Long failedAtMs;

    /**
     * Each argument is assigned to its field with no validation. Nullable fields stay null, and
     * the counts may be any int, including negatives.
     */
    public GuideItem(String guideId, String name, GuideKind kind, String host, int channelCount, int programmeCount, Long updatedAtMs, Long lastProgrammeMs, boolean failed, Integer usedBy, GuideProblem problem, Long downloadBytes, Long fileBytes, Integer httpStatus, boolean unreadable, Long failedAtMs) {
        this.guideId = guideId;
        this.name = name;
        this.kind = kind;
        this.host = host;
        this.channelCount = channelCount;
        this.programmeCount = programmeCount;
        this.updatedAtMs = updatedAtMs;
        this.lastProgrammeMs = lastProgrammeMs;
        this.failed = failed;
        this.usedBy = usedBy;
        this.problem = problem;
        this.downloadBytes = downloadBytes;
        this.fileBytes = fileBytes;
        this.httpStatus = httpStatus;
        this.unreadable = unreadable;
        this.failedAtMs = failedAtMs;
    }

    @Override
    public final boolean equals(Object o) {
        // Two items are equal only when all sixteen fields match. The enums kind and problem are
        // compared by identity, primitives with !=, and the boxed or String fields null-aware
        // through Equality.areEqual. The first mismatch returns false at once.
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuideItem)) {
            return false;
        }
        GuideItem other = (GuideItem) o;
        if (!Equality.areEqual(guideId, other.guideId)) {
            return false;
        }
        if (!Equality.areEqual(name, other.name)) {
            return false;
        }
        if (kind != other.kind) {
            return false;
        }
        if (!Equality.areEqual(host, other.host)) {
            return false;
        }
        if (channelCount != other.channelCount) {
            return false;
        }
        if (programmeCount != other.programmeCount) {
            return false;
        }
        if (!Equality.areEqual(updatedAtMs, other.updatedAtMs)) {
            return false;
        }
        if (!Equality.areEqual(lastProgrammeMs, other.lastProgrammeMs)) {
            return false;
        }
        if (failed != other.failed) {
            return false;
        }
        if (!Equality.areEqual(usedBy, other.usedBy)) {
            return false;
        }
        if (problem != other.problem) {
            return false;
        }
        if (!Equality.areEqual(downloadBytes, other.downloadBytes)) {
            return false;
        }
        if (!Equality.areEqual(fileBytes, other.fileBytes)) {
            return false;
        }
        if (!Equality.areEqual(httpStatus, other.httpStatus)) {
            return false;
        }
        if (unreadable != other.unreadable) {
            return false;
        }
        if (!Equality.areEqual(failedAtMs, other.failedAtMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual 31 multiplier. Each step adds one field's hash to the running
        // value and multiplies by 31, starting from guideId. guideId and kind are dereferenced
        // directly, so hashing needs both to be non-null, even though equals accepts nulls there.
        int nameHash = DataClassHelpers.hashString(guideId.hashCode() * 31, 31, this.name);
        int kindHash = (this.kind.hashCode() + nameHash) * 31;
        int none = 0;
        String host = this.host;
        // A null host adds 0, so this step reduces to kindHash * 31. Every nullable field below
        // follows the same rule.
        int hostHash = (kindHash + (host == null ? 0 : host.hashCode())) * 31;
        int channelHash = ValueHelpers.hashInt(this.channelCount, hostHash, 31);
        int programmeHash = ValueHelpers.hashInt(programmeCount, channelHash, 31);
        Long updatedAtMs = this.updatedAtMs;
        int updatedHash = (programmeHash + (updatedAtMs == null ? 0 : updatedAtMs.hashCode())) * 31;
        Long lastProgrammeMs = this.lastProgrammeMs;
        int failedHash = DataClassHelpers.hashBoolean((updatedHash + (lastProgrammeMs == null ? 0 : lastProgrammeMs.hashCode())) * 31, 31, this.failed);
        Integer usedBy = this.usedBy;
        int usedByHash = (failedHash + (usedBy == null ? 0 : usedBy.hashCode())) * 31;
        GuideProblem problem = this.problem;
        int problemHash = (usedByHash + (problem == null ? 0 : problem.hashCode())) * 31;
        Long downloadBytes = this.downloadBytes;
        int downloadHash = (problemHash + (downloadBytes == null ? 0 : downloadBytes.hashCode())) * 31;
        Long fileBytes = this.fileBytes;
        int fileHash = (downloadHash + (fileBytes == null ? 0 : fileBytes.hashCode())) * 31;
        Integer httpStatus = this.httpStatus;
        int unreadableHash = DataClassHelpers.hashBoolean((fileHash + (httpStatus == null ? 0 : httpStatus.hashCode())) * 31, 31, unreadable);
        Long failedAtMs = this.failedAtMs;
        // The last field is added without a final multiply by 31. With failedAtMs null, the result
        // is exactly unreadableHash.
        return unreadableHash + (failedAtMs != null ? failedAtMs.hashCode() : none);
    }

    @Override
    public final String toString() {
        // The text form labels guideId as id; every other label matches its field name.
        StringBuilder builder = CommonHelpers.startBuilder("GuideItem(id=", guideId, ", name=", name, ", kind=");
        builder.append(kind);
        builder.append(", host=");
        builder.append(host);
        builder.append(", channelCount=");
        // The helper writes both counts with their labels and ends on the updatedAtMs label, so
        // the chain below starts with that value.
        DataClassHelpers.appendInts(channelCount, programmeCount, ", programmeCount=", ", updatedAtMs=", builder);
        return builder.append(updatedAtMs).append(", lastProgrammeMs=").append(lastProgrammeMs).append(", failed=").append(failed)
                .append(", usedBy=").append(usedBy).append(", problem=").append(problem).append(", downloadBytes=").append(downloadBytes)
                .append(", fileBytes=").append(fileBytes).append(", httpStatus=").append(httpStatus).append(", unreadable=").append(unreadable)
                .append(", failedAtMs=").append(failedAtMs).append(")").toString();
    }
}
