/*
 * Immutable record for one station row. It holds two ids, a name, an optional group title and
 * guide name, a list of links, a map of guide votes and a split flag. equals, hashCode and
 * toString cover all eight fields, so rows with equal contents behave alike as map keys or set
 * members.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StationRow {
    public final String sourceId;
    public final String remoteKey;
    public final String name;
    public final String groupTitle;
    public final List links;
    public final String guideName;
    public final Map guideVotes;
    public final boolean split;

    public StationRow(String sourceId, String remoteKey, String name, String groupTitle, List links, String guideName, Map guideVotes, boolean split) {
        // Only the first three arguments go to the null check. groupTitle and guideName may be
        // null, and equals and hashCode handle that.
        HashHelper.checkNotNull(sourceId, remoteKey, name);
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.name = name;
        this.groupTitle = groupTitle;
        this.links = links;
        this.guideName = guideName;
        this.guideVotes = guideVotes;
        this.split = split;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true at once without comparing fields.
        if (this != object) {
            if (object instanceof StationRow) {
                StationRow stationRow = (StationRow)object;
                // links and guideVotes are compared with their own equals, so both must be
                // non-null here. The first field that differs makes the result false.
                if (!Intrinsics.areEqual(this.sourceId, stationRow.sourceId) || !Intrinsics.areEqual(this.remoteKey, stationRow.remoteKey) || !Intrinsics.areEqual(this.name, stationRow.name) || !Intrinsics.areEqual(this.groupTitle, stationRow.groupTitle) || !this.links.equals(stationRow.links) || !Intrinsics.areEqual(this.guideName, stationRow.guideName) || !this.guideVotes.equals(stationRow.guideVotes) || this.split != stationRow.split) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null groupTitle adds 0. Every field used in equals feeds the hash, so equal rows
        // always hash equal.
        int n4 = HashHelper.combineString(HashHelper.combineString(this.sourceId.hashCode() * 31, 31, this.remoteKey), 31, this.name) + ((this.groupTitle == null) ? 0 : this.groupTitle.hashCode());
        int n5 = HashHelper.combineList(n4 * 31, 31, this.links);
        // A null guideName also adds 0 before the guide votes are folded in.
        n5 = HashHelper.combineMap(this.guideVotes, (n5 + (this.guideName == null ? 0 : this.guideName.hashCode())) * 31, 31);
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        return Boolean.hashCode(this.split) + n5;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order; a null groupTitle or guideName appears as
        // "null".
        StringBuilder stringBuilder = ExceptionUtils.startBuilder("StationRow(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", name=");
        ExceptionUtils.appendParts(stringBuilder, this.name, ", groupTitle=", this.groupTitle, ", links=");
        stringBuilder.append(this.links);
        stringBuilder.append(", guideName=");
        stringBuilder.append(this.guideName);
        stringBuilder.append(", guideVotes=");
        stringBuilder.append(this.guideVotes);
        stringBuilder.append(", split=");
        stringBuilder.append(this.split);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
