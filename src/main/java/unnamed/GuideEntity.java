/*
 * Holds one guide record as an immutable value: identity (id, kind, sourceId, createdAt), location
 * and name, fetch and generation counters, and a sync state with an optional message. The short
 * constructor creates a fresh record. Every later change goes through copy, which builds a whole
 * new instance from a mask of fields to keep. equals, hashCode and toString all cover the same
 * thirteen fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuideEntity {

    public final String id;

    public final long createdAt;
    public final int currentGen;
    public final int channelCount;
    public final int programmeCount;

    public final String kind;

    public final String name;

    public final String sourceId;

    public final String syncMessage;

    public final String urlEnc;

    public final Long lastFetchAt;

    public final Long lastProgrammeMs;

    /**
     * The short constructor starts it at "NEVER". copy sets it to "OK" unless mask bit 0x800 keeps
     * the old value.
     */
    public final String syncState;

    public GuideEntity(String id, String kind, String sourceId, String urlEnc, String name, long createdAt, Long lastFetchAt, int currentGen, int channelCount, int programmeCount, Long lastProgrammeMs, String syncState, String syncMessage) {
        // Only these four go to requireNonNullAll; sourceId, urlEnc, syncMessage and the two Long
        // times are not checked here.
        DataClassUtils.requireNonNullAll(id, kind, name, syncState);
        this.id = id;
        this.kind = kind;
        this.sourceId = sourceId;
        this.urlEnc = urlEnc;
        this.name = name;
        this.createdAt = createdAt;
        this.lastFetchAt = lastFetchAt;
        this.currentGen = currentGen;
        this.channelCount = channelCount;
        this.programmeCount = programmeCount;
        this.lastProgrammeMs = lastProgrammeMs;
        this.syncState = syncState;
        this.syncMessage = syncMessage;
    }

    // Each bit set in mask keeps the entity's current value for that property.
    public static GuideEntity copy(GuideEntity entity, String urlEnc, String name, Long lastFetchAt, int currentGen, int channelCount, int programmeCount, Long lastProgrammeMs, int mask) {
        // id, kind, sourceId and createdAt come from entity whatever the mask says, so copy never
        // changes a record's identity.
        String id = entity.id;
        String kind = entity.kind;
        String sourceId = entity.sourceId;
        // A clear bit takes the argument and a set bit keeps the old value. For example, mask
        // 0x1C00 keeps lastProgrammeMs, syncState and syncMessage, and takes urlEnc, name,
        // lastFetchAt, currentGen and both counts from the arguments.
        String newUrlEnc = (mask & 8) != 0 ? entity.urlEnc : urlEnc;
        String newName;
        if ((mask & 0x10) != 0) {
            newName = entity.name;
        } else {
            newName = name;
        }
        long createdAt = entity.createdAt;
        Long newLastFetchAt = (mask & 0x40) != 0 ? entity.lastFetchAt : lastFetchAt;
        int newCurrentGen = (mask & 0x80) != 0 ? entity.currentGen : currentGen;
        int newChannelCount = (mask & 0x100) != 0 ? entity.channelCount : channelCount;
        int newProgrammeCount = (mask & 0x200) != 0 ? entity.programmeCount : programmeCount;
        Long newLastProgrammeMs = (mask & 0x400) != 0 ? entity.lastProgrammeMs : lastProgrammeMs;
        // Here a clear bit does not take an argument: syncState becomes "OK" and syncMessage
        // becomes null, so a copy made without bits 0x800 and 0x1000 records a successful sync.
        String newSyncState;
        if ((mask & 0x800) != 0) {
            newSyncState = entity.syncState;
        } else {
            newSyncState = "OK";
        }
        String newSyncMessage = (mask & 0x1000) != 0 ? entity.syncMessage : null;
        // getClass throws NullPointerException on null, so a null name passed with bit 0x10 clear
        // fails here, before the constructor runs.
        entity.getClass();
        id.getClass();
        kind.getClass();
        newName.getClass();
        newSyncState.getClass();
        return new GuideEntity(id, kind, sourceId, newUrlEnc, newName, createdAt, newLastFetchAt, newCurrentGen, newChannelCount, newProgrammeCount, newLastProgrammeMs, newSyncState, newSyncMessage);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all thirteen fields: objects through ObjectUtils.areEqual, primitives with !=.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideEntity)) {
            return false;
        }
        GuideEntity guideEntity = (GuideEntity) other;
        if (!Intrinsics.areEqual(this.id, guideEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, guideEntity.kind) || !Intrinsics.areEqual(this.sourceId, guideEntity.sourceId) || !Intrinsics.areEqual(this.urlEnc, guideEntity.urlEnc) || !Intrinsics.areEqual(this.name, guideEntity.name) || this.createdAt != guideEntity.createdAt || !Intrinsics.areEqual(this.lastFetchAt, guideEntity.lastFetchAt) || this.currentGen != guideEntity.currentGen || this.channelCount != guideEntity.channelCount || this.programmeCount != guideEntity.programmeCount || !Intrinsics.areEqual(this.lastProgrammeMs, guideEntity.lastProgrammeMs) || !Intrinsics.areEqual(this.syncState, guideEntity.syncState) || !Intrinsics.areEqual(this.syncMessage, guideEntity.syncMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor-parameter order with multiplier 31, and each null
        // optional field adds 0, so equal records hash alike.
        int iC = DataClassUtils.addStringHash(this.id.hashCode() * 31, 31, this.kind);
        String str = this.sourceId;
        int iHashCode = (iC + (str == null ? 0 : str.hashCode())) * 31;
        String str1 = this.urlEnc;
        int iHashCode2 = DataClassSupport.addLongHash(DataClassUtils.addStringHash((iHashCode + (str1 == null ? 0 : str1.hashCode())) * 31, 31, this.name), 31, this.createdAt);
        Long l = this.lastFetchAt;
        int iC2 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        int i = DataClassHelpers.addIntHash(this.currentGen, iC2, 31);
        int i2 = DataClassHelpers.addIntHash(this.channelCount, i, 31);
        int i3 = DataClassHelpers.addIntHash(this.programmeCount, i2, 31);
        Long l2 = this.lastProgrammeMs;
        int iC3 = DataClassUtils.addStringHash((i3 + (l2 == null ? 0 : l2.hashCode())) * 31, 31, this.syncState);
        String str2 = this.syncMessage;
        return iC3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // lastFetchAt and lastProgrammeMs go through StringBuilder.append, so an absent time
        // prints as null.
        StringBuilder sbQ = DataClassSupport.startBuilder("GuideEntity(id=", this.id, ", kind=", this.kind, ", sourceId=");
        DataClassSupport.appendTwoValues(sbQ, this.sourceId, ", urlEnc=", this.urlEnc, ", name=");
        sbQ.append(this.name);
        sbQ.append(", createdAt=");
        sbQ.append(this.createdAt);
        sbQ.append(", lastFetchAt=");
        sbQ.append(this.lastFetchAt);
        sbQ.append(", currentGen=");
        sbQ.append(this.currentGen);
        DataClassSupport.appendIntPair(this.channelCount, this.programmeCount, ", channelCount=", ", programmeCount=", sbQ);
        return DataClassHelpers.appendAndClose(sbQ.append(", lastProgrammeMs=").append(this.lastProgrammeMs).append(", syncState=").append(this.syncState), ", syncMessage=", this.syncMessage, ")");
    }

    public GuideEntity(long createdAt, String id, String kind, String sourceId, String urlEnc, String name) {
        // Starts a never-fetched record: no fetch or programme time, generation and counts 0,
        // syncState "NEVER", no message.
        this(id, kind, sourceId, urlEnc, name, createdAt, null, 0, 0, 0, null, "NEVER", null);
    }
}
