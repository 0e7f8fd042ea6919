/*
 * Immutable snapshot of a channel's guide-switching screen. It holds the channel, the option in
 * use and its status, and the candidate options with a selected index. It also holds loading,
 * premium and updating flags, plus an optional saved row and note. New states are derived from old
 * ones through copy, whose bit mask picks which fields carry over. Readers resolve the chosen
 * option with selectedOption, which falls back to current when the index lookup gives nothing.
 * Equality, hashing and the text form all cover the same ten fields, so two states with equal
 * values compare equal.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GuideSwitcherUiState {
    public final ChannelSummary channel;
    public final GuideOptionItem current;
    public final MatchStatus currentStatus;
    /**
     * Untyped list; selectedOption casts each element it reads to GuideOptionItem.
     */
    public final List<GuideOptionItem> options;
    /**
     * Position into options; it may lie outside the list, which isIndexValid reports.
     */
    public final int index;
    public final boolean loading;
    public final boolean premium;
    public final RowRecord saved;
    public final ProviderNote note;
    public final boolean updating;
    /**
     * The guide being saved while the state is updating (the option chosen, else the current one); null
     * otherwise. The player banner (ChannelCardContent) shows its programmes while it is pending.
     */
    public final GuideOptionItem pendingSelection;

    /**
     * currentStatus and list must be non-null, because the getClass calls throw
     * NullPointerException before any field is set. channelSummary, guideOptionItem, rowRecord and
     * guideNote may be null, and equals and hashCode handle that.
     */
    public GuideSwitcherUiState(ChannelSummary channelSummary, GuideOptionItem guideOptionItem, MatchStatus channelStatus, List<GuideOptionItem> list, int index, boolean loading, boolean premium, RowRecord rowRecord, ProviderNote guideNote, boolean updating) {
        channelStatus.getClass();
        list.getClass();
        this.channel = channelSummary;
        this.current = guideOptionItem;
        this.currentStatus = channelStatus;
        this.options = list;
        this.index = index;
        this.loading = loading;
        this.premium = premium;
        this.saved = rowRecord;
        this.note = guideNote;
        this.updating = updating;
        this.pendingSelection = updating ? selectedOption() : null;
    }

    /** Whether another guide is being tried (an option is chosen: the index lies in the options), as the player banner asks. */
    public final boolean isActive() {
        return isIndexValid();
    }

    /**
     * Each set bit in mask keeps the source state's field, and each clear bit takes the matching
     * argument. The bits are 1 channel, 2 current, 4 currentStatus, 8 options, 16 index, 32
     * loading, 64 premium, 128 saved, 256 note and 512 updating. For example, mask 1007 (all ten
     * bits except 16) returns a copy that differs only in index.
     */
    public static GuideSwitcherUiState copy(GuideSwitcherUiState guideSwitcherUiState, ChannelSummary channelSummary, GuideOptionItem guideOptionItem, MatchStatus channelStatus, ArrayList arrayList, int index, boolean premium, RowRecord rowRecord, ProviderNote guideNote, boolean updating, int mask) {
        ChannelSummary channelSummary2 = (mask & 1) != 0 ? guideSwitcherUiState.channel : channelSummary;
        GuideOptionItem guideOptionItem2 = (mask & 2) != 0 ? guideSwitcherUiState.current : guideOptionItem;
        MatchStatus channelStatus2 = (mask & 4) != 0 ? guideSwitcherUiState.currentStatus : channelStatus;
        List options = (mask & 8) != 0 ? guideSwitcherUiState.options : arrayList;
        int index2 = (mask & 16) != 0 ? guideSwitcherUiState.index : index;
        // There is no loading argument, so clearing bit 32 always resets loading to false.
        boolean loading2 = (mask & 32) != 0 ? guideSwitcherUiState.loading : false;
        boolean premium2 = (mask & 64) != 0 ? guideSwitcherUiState.premium : premium;
        RowRecord rowRecord2 = (mask & 128) != 0 ? guideSwitcherUiState.saved : rowRecord;
        ProviderNote guideNote2 = (mask & 256) != 0 ? guideSwitcherUiState.note : guideNote;
        boolean updating2 = (mask & 512) != 0 ? guideSwitcherUiState.updating : updating;
        // Same non-null rule as the constructor, checked on the merged values, so a null from
        // either the source state or the arguments fails here.
        guideSwitcherUiState.getClass();
        channelStatus2.getClass();
        options.getClass();
        return new GuideSwitcherUiState(channelSummary2, guideOptionItem2, channelStatus2, options, index2, loading2, premium2, rowRecord2, guideNote2, updating2);
    }

    /**
     * An empty options list makes this false for every index.
     */
    public final boolean isIndexValid() {
        List list = this.options;
        return this.index >= 0 && this.index < list.size();
    }

    public final GuideOptionItem selectedOption() {
        List list = this.options;
        // When the lookup gives null, current is returned instead; current itself may also be
        // null.
        GuideOptionItem option = (GuideOptionItem) ListUtils.getOrNull(this.index, list);
        return option == null ? this.current : option;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideSwitcherUiState)) {
            return false;
        }
        GuideSwitcherUiState guideSwitcherUiState = (GuideSwitcherUiState) obj;
        if (!Intrinsics.areEqual(this.channel, guideSwitcherUiState.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.current, guideSwitcherUiState.current)) {
            return false;
        }
        // currentStatus is compared by identity rather than through areEqual.
        if (this.currentStatus != guideSwitcherUiState.currentStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, guideSwitcherUiState.options) || this.index != guideSwitcherUiState.index || this.loading != guideSwitcherUiState.loading || this.premium != guideSwitcherUiState.premium) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saved, guideSwitcherUiState.saved)) {
            return false;
        }
        return Intrinsics.areEqual(this.note, guideSwitcherUiState.note) && this.updating == guideSwitcherUiState.updating;
    }

    @Override
    public final int hashCode() {
        ChannelSummary channelSummary = this.channel;
        int hashCode = (channelSummary == null ? 0 : channelSummary.hashCode()) * 31;
        GuideOptionItem guideOptionItem = this.current;
        int hashCode2 = (hashCode + (guideOptionItem == null ? 0 : guideOptionItem.hashCode())) * 31;
        // Fields are folded in with multiplier 31 in the same order equals checks them, and null
        // references count as 0.
        int optionsHash = HashHelper.mixHash((this.currentStatus.hashCode() + hashCode2) * 31, 31, this.options);
        int m = HashHelper.mixBoolean(HashHelper.mixBoolean(HashMixer.mixInt(this.index, optionsHash, 31), 31, this.loading), 31, this.premium);
        RowRecord rowRecord = this.saved;
        int hashCode3 = (m + (rowRecord == null ? 0 : rowRecord.hashCode())) * 31;
        ProviderNote guideNote = this.note;
        return Boolean.hashCode(this.updating) + ((hashCode3 + (guideNote != null ? guideNote.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "GuideSwitcherUiState(channel=" + this.channel + ", current=" + this.current + ", currentStatus=" + this.currentStatus + ", options=" + this.options + ", index=" + this.index + ", loading=" + this.loading + ", premium=" + this.premium + ", saved=" + this.saved + ", note=" + this.note + ", updating=" + this.updating + ")";
    }
}
