/*
 * Describes one guide match as an immutable value: a source and remote key, a Fixture, an optional
 * ReaderOptions, a start-to-end window in milliseconds, and three flags. The mask constructor
 * derives claimOnly and live from bits and always sets loop to false. The full constructor rejects
 * a null id, key or fixture. equals and hashCode cover all nine fields.
 */
package unnamed;

import com.tordavex.core.api.Sport;
import kotlin.jvm.internal.Intrinsics;

public final class GuideHit {
    public final boolean claimOnly;
    public final long endMs;
    public final EventInfo fixture;
    public final boolean live;
    public final boolean loop;
    public final String remoteKey;
    public final String sourceId;
    public final Sport sport;
    public final long startMs;

    public GuideHit(String sourceId, String remoteKey, EventInfo fixture, Sport sport, long startMs, long endMs, boolean live, int mask) {
        // Bit 0x40 turns claimOnly off, and it is true otherwise; bit 0x80 forces live to false.
        // So mask 0x40 with live true gives claimOnly false, live true and loop false.
        this(sourceId, remoteKey, fixture, sport, startMs, endMs, (mask & 0x40) == 0, (mask & 0x80) != 0 ? false : live, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideHit)) {
            return false;
        }
        GuideHit guideHit = (GuideHit) other;
        // sport is compared by reference, while fixture goes through ObjectUtils.areEqual.
        if (!Intrinsics.areEqual(this.sourceId, guideHit.sourceId) || !Intrinsics.areEqual(this.remoteKey, guideHit.remoteKey) || !Intrinsics.areEqual(this.fixture, guideHit.fixture) || this.sport != guideHit.sport || this.startMs != guideHit.startMs || this.endMs != guideHit.endMs || this.claimOnly != guideHit.claimOnly || this.live != guideHit.live || this.loop != guideHit.loop) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iC = DataClassUtils.addStringHash(this.sourceId.hashCode() * 31, 31, this.remoteKey);
        int iFixture = (this.fixture.hashCode() + iC) * 31;
        Sport sportV = this.sport;
        // sport may be null and then adds 0; the other object fields are hashed without a null
        // check and rely on the constructor's getClass guards.
        int iFlags = DataClassUtils.addBooleanHash(DataClassUtils.addBooleanHash(DataClassSupport.addLongHash(DataClassSupport.addLongHash((iFixture + (sportV == null ? 0 : sportV.hashCode())) * 31, 31, this.startMs), 31, this.endMs), 31, this.claimOnly), 31, this.live);
        return Boolean.hashCode(this.loop) + iFlags;
    }

    @Override
    public final String toString() {
        StringBuilder sbQ = DataClassSupport.startBuilder("GuideHit(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", fixture=");
        sbQ.append(this.fixture);
        sbQ.append(", sport=");
        sbQ.append(this.sport);
        sbQ.append(", startMs=");
        sbQ.append(this.startMs);
        DataClassSupport.appendLongValue(sbQ, ", endMs=", this.endMs, ", claimOnly=");
        DataClassUtils.appendBooleanPair(sbQ, this.claimOnly, ", live=", this.live, ", loop=");
        return DataClassUtils.appendBooleanAndClose(sbQ, this.loop, ")");
    }

    public GuideHit(String sourceId, String remoteKey, EventInfo fixture, Sport sport, long startMs, long endMs, boolean claimOnly, boolean live, boolean loop) {
        // getClass throws NullPointerException on null, so sourceId, remoteKey and fixture are
        // required; sport is not checked.
        sourceId.getClass();
        remoteKey.getClass();
        fixture.getClass();
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.fixture = fixture;
        this.sport = sport;
        this.startMs = startMs;
        this.endMs = endMs;
        this.claimOnly = claimOnly;
        this.live = live;
        this.loop = loop;
    }
}
