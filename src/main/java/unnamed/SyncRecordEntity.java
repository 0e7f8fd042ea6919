/*
 * Immutable row for one synced record, identified by type and syncKey, with an hlc string, a
 * deleted flag, an optional data payload and pending/applied flags. The seven-argument constructor
 * checks type, syncKey and hlc with checkAllNotNull before storing anything. The five-argument
 * constructor delegates with pending and applied both true. equals, hashCode and toString all
 * cover the seven fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SyncRecordEntity {
    public final String type;
    public final String syncKey;
    public final String hlc;
    public final boolean deleted;
    public final String data;
    public final boolean pending;
    public final boolean applied;

    public SyncRecordEntity(String type, String syncKey, String hlc, boolean deleted, String data, boolean pending, boolean applied) {
        DataClassHelpers.checkAllNotNull(type, syncKey, hlc);
        this.type = type;
        this.syncKey = syncKey;
        this.hlc = hlc;
        this.deleted = deleted;
        this.data = data;
        this.pending = pending;
        this.applied = applied;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncRecordEntity)) {
            return false;
        }
        SyncRecordEntity syncRecordEntity = (SyncRecordEntity) other;
        if (!Intrinsics.areEqual(this.type, syncRecordEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncKey, syncRecordEntity.syncKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hlc, syncRecordEntity.hlc)) {
            return false;
        }
        if (this.deleted != syncRecordEntity.deleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, syncRecordEntity.data)) {
            return false;
        }
        if (this.pending != syncRecordEntity.pending) {
            return false;
        }
        return this.applied == syncRecordEntity.applied;
    }

    @Override
    public final int hashCode() {
        // The hash chains type, syncKey, hlc and deleted, each step multiplied by 31, before data
        // is folded in.
        int hash = DataClassHelpers.mixBoolean(DataClassHelpers.mixString(DataClassHelpers.mixString(this.type.hashCode() * 31, 31, this.syncKey), 31, this.hlc), 31, this.deleted);
        String str = this.data;
        // data is the only field hashed with a null check and adds 0 when absent. pending and
        // applied are then folded in, with applied added last without a multiplier.
        int hash2 = DataClassHelpers.mixBoolean((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.pending);
        return Boolean.hashCode(this.applied) + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = DataClassSupport.startBuilder("SyncRecordEntity(type=", this.type, ", syncKey=", this.syncKey, ", hlc=");
        sb.append(this.hlc);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", applied=");
        // The helper appends applied and the closing parenthesis and returns the finished string.
        return DataClassHelpers.finishWithBoolean(sb, this.applied, ")");
    }

    /**
     * The argument order differs from the primary constructor: data comes before deleted here.
     * Both pending and applied are fixed to true.
     */
    public SyncRecordEntity(String type, String syncKey, String hlc, String data, boolean deleted) {
        this(type, syncKey, hlc, deleted, data, true, true);
    }
}
