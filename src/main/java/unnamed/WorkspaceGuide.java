/*
 * Immutable value holding a guide's id, name, optional source id, optional last fetch time and
 * channel count, with equality, hashing and a text form built from all five fields. equals checks
 * each field in declaration order through Equality.areEqual, which lets the nullable ones match
 * when both are null. hashCode folds the same fields with a multiply-by-31 chain, so equal
 * instances hash alike.
 */
package unnamed;

public final class WorkspaceGuide {
    public final String id;
    public final String name;
    public final String sourceId;
    public final Long lastFetchAt;
    public final int channelCount;

    public WorkspaceGuide(String id, String name, String sourceId, Long lastFetchAt, int channelCount) {
        this.id = id;
        this.name = name;
        this.sourceId = sourceId;
        this.lastFetchAt = lastFetchAt;
        this.channelCount = channelCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceGuide)) {
            return false;
        }
        WorkspaceGuide other = (WorkspaceGuide) o;
        if (!Equality.areEqual(id, other.id)) {
            return false;
        }
        if (!Equality.areEqual(name, other.name)) {
            return false;
        }
        if (!Equality.areEqual(sourceId, other.sourceId)) {
            return false;
        }
        if (!Equality.areEqual(lastFetchAt, other.lastFetchAt)) {
            return false;
        }
        return channelCount == other.channelCount;
    }

    @Override
    public final int hashCode() {
        // Calls id.hashCode() directly, so hashing assumes a non-null id; the nullable sourceId
        // and lastFetchAt add 0 when absent.
        int result = DataClassSupport.addStringHash(id.hashCode() * 31, 31, name);
        String sourceId = this.sourceId;
        int i = (result + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
        Long lastFetchAt = this.lastFetchAt;
        int i1 = (i + (lastFetchAt != null ? lastFetchAt.hashCode() : 0)) * 31;
        // channelCount is the last term, so it is added without a further multiply by 31.
        return Integer.hashCode(channelCount) + i1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("WorkspaceGuide(id=", id, ", name=", name, ", sourceId=")
                .append(sourceId)
                .append(", lastFetchAt=").append(lastFetchAt).append(", channelCount=");
        return DataClassSupport.finishWithInt(channelCount, ")", builder);
    }
}
