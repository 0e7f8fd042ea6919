/*
 * Holds a scheme type and an array of SchemeData entries sorted by uuid, and moves them through an
 * Android Parcel. The public constructor sorts the array with this object's own compare, so
 * equality and hashing see the same order whatever order the entries arrived in. writeToParcel
 * writes the type and then the array, and the Parcel constructor reads them back in that same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new DrmInitDataCreator((byte)2);
    /**
     * Zero means not yet computed; hashCode fills it on first use.
     */
    public int cachedHashCode;
    public final String schemaType;
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    /**
     * Reads fields in the order writeToParcel wrote them and keeps the array as read, without
     * sorting it again.
     */
    public DrmInitData(Parcel parcel) {
        this.schemaType = parcel.readString();
        SchemeData[] entries = parcel.createTypedArray(SchemeData.CREATOR);
        String info = SystemProps.INFO;
        this.schemeDatas = entries;
        this.schemeDataCount = entries.length;
    }
    
    public DrmInitData(String schemaType, boolean clone, SchemeData... schemeDatas) {
        this.schemaType = schemaType;
        // Without clone, the caller's array is sorted in place and then shared by this object.
        if (clone) {
            schemeDatas = (SchemeData[]) schemeDatas.clone();
        }
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
        Arrays.sort(schemeDatas, this);
    }

    public final DrmInitData withSchemeType(String str) {
        if (Objects.equals(this.schemaType, str)) {
            return this;
        }
        // Passes clone as false, so the new object shares this array. The array is already sorted,
        // so the constructor's sort leaves its order unchanged.
        return new DrmInitData(str, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SchemeData data = (SchemeData) obj;
        SchemeData otherData = (SchemeData) obj2;
        // An entry whose uuid equals CommonUuids.NIL ties with another NIL entry and orders after
        // any other entry; in all other cases UUID.compareTo decides.
        UUID uuid = CommonUuids.NIL;
        if (uuid.equals(data.uuid)) {
            if (uuid.equals(otherData.uuid)) {
                return 0;
            }
            return 1;
        }
        if (uuid.equals(otherData.uuid)) {
            return -1;
        }
        return data.uuid.compareTo(otherData.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (DrmInitData.class == cls) {
                DrmInitData other = (DrmInitData) obj;
                if (Objects.equals(this.schemaType, other.schemaType) && Arrays.equals(this.schemeDatas, other.schemeDatas)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        // A hash that really computes to 0 is never cached and is recomputed on every call.
        if (hash == 0) {
            String schema = this.schemaType;
            hash = ((schema == null ? 0 : schema.hashCode()) * 31) + Arrays.hashCode(this.schemeDatas);
            this.cachedHashCode = hash;
        }
        return hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.schemaType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }
}
