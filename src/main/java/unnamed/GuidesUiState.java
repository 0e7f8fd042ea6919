/*
 * Immutable UI state snapshot with value-based equals, hashCode and toString. The full constructor
 * rejects a null addState or queued, and the two-argument constructor builds an empty default
 * state. hashCode also dereferences guides and refreshing, so in practice they must be non-null.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GuidesUiState {
    public final List guides;
    public final Set refreshing;
    public final AddState addState;
    public final boolean premium;
    public final Map progress;
    public final AddProgress addProgress;
    public final MatchingState matching;
    public final Set queued;

    public GuidesUiState(List guides, Set refreshing, AddState addState, boolean premium, Map progress, AddProgress addProgress, MatchingState matching, Set queued) {
        if (addState == null) {
            throw null;
        }
        if (queued == null) {
            throw null;
        }
        this.guides = guides;
        this.refreshing = refreshing;
        this.addState = addState;
        this.premium = premium;
        this.progress = progress;
        this.addProgress = addProgress;
        this.matching = matching;
        this.queued = queued;
    }

    /**
     * Defaults are EmptyList.INSTANCE for guides, DefaultPolicy.INSTANCE for refreshing and
     * queued, AddState.IDLE, EmptyMap.INSTANCE for progress, and null for addProgress and
     * matching. premium is z unless bit 8 of i is set. For example, i 0 with z true gives premium
     * true, and i 8 gives false whatever z is.
     */
    public GuidesUiState(int i, boolean z) {
        this(EmptyList.INSTANCE, EmptySet.INSTANCE, AddState.IDLE, (i & 8) != 0 ? false : z, MapsKt.emptyMap(), null, null, EmptySet.INSTANCE);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuidesUiState)) return false;
        GuidesUiState other2 = (GuidesUiState) other;
        if (!Intrinsics.areEqual(guides, other2.guides)) return false;
        if (!Intrinsics.areEqual(refreshing, other2.refreshing)) return false;
        // addState is compared by reference, and the other object fields through
        // ObjectUtils.areEqual.
        if (addState != other2.addState) return false;
        if (premium != other2.premium) return false;
        if (!Intrinsics.areEqual(progress, other2.progress)) return false;
        if (!Intrinsics.areEqual(addProgress, other2.addProgress)) return false;
        if (!Intrinsics.areEqual(matching, other2.matching)) return false;
        if (!Intrinsics.areEqual(queued, other2.queued)) return false;
        return true;
    }

    public final int hashCode() {
        // Starts from guides times 31 plus refreshing. addProgress and matching add 0 when null,
        // and queued is added last without a final multiply.
        int iHashCode = (refreshing.hashCode() + (guides.hashCode() * 31)) * 31;
        int iHashCode2 = HashHelper.combineBoolean((addState.hashCode() + iHashCode) * 31, 31, premium);
        int iHashCode3 = HashHelper.combineObject(progress, iHashCode2, 31);
        int iHashCode4 = (iHashCode3 + (addProgress == null ? 0 : addProgress.hashCode())) * 31;
        int iHashCode5 = (iHashCode4 + (matching == null ? 0 : matching.hashCode())) * 31;
        return queued.hashCode() + iHashCode5;
    }

    public final String toString() {
        return "GuidesUiState(guides=" + guides + ", refreshing=" + refreshing + ", add=" + addState + ", premium=" + premium + ", progress=" + progress + ", addProgress=" + addProgress + ", matching=" + matching + ", queued=" + queued + ")";
    }
}
