/*
 * Immutable snapshot of a workspace screen's state: guides, category and row lists, counts,
 * selection and focus keys, and the state of batch, bulk, search, refresh and suggestion work. The
 * constructor null-checks the required fields and stores everything by reference. copy builds a
 * changed snapshot by taking each field either from the old snapshot or from a new argument, as a
 * bit mask directs. equals, hashCode and toString cover all twenty-seven fields in declaration
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MatchWorkspaceUiState {
    /**
     * Required and non-null: guides, section, counts, categoryCounts, categories, rows, proposals,
     * feedSetup, refresh, moreSuggestions and undoable. The other reference fields may be null,
     * except home: equals and hashCode call it directly, so it must be set too.
     */
    public final List guides;
    public final String startKey;
    public final boolean premium;
    public final boolean loading;
    public final LoadStep loadStep;
    public final EventType section;
    public final Map counts;
    public final Map categoryCounts;
    public final List categories;
    public final String selectedCategoryKey;
    public final List rows;
    public final String focusedKey;
    public final RowRecord notice;
    public final BatchState batch;
    public final ActiveItem search;
    public final ProposalList proposals;
    /**
     * A plain count, compared with == in equals and folded into the hash by MiscUtils.hashInt.
     */
    public final int pendingUploads;
    public final ProgressState feedSetup;
    public final ChannelSettings home;
    public final String checkOne;
    public final WorkspaceRowItem checkRow;
    public final boolean helpSeen;
    public final RefreshState refresh;
    public final SuggestionState moreSuggestions;
    public final List moved;
    public final BulkState bulk;
    public final Set undoable;
    /**
     * The names the all-channels screen (ChannelGuideScreens.GuideContent) reads the same values by:
     * filter is section, categoryId the selected category's key, loadingState the load step,
     * groupCounts the channels per section over all channels (the header's total) and tabCounts
     * the per-section counts the tabs show (categoryCounts).
     */
    public final EventType filter;
    public final String categoryId;
    public final LoadStep loadingState;
    public final Map groupCounts;
    public final Map tabCounts;

    public MatchWorkspaceUiState(List guides, String startKey, boolean premium, boolean loading, LoadStep loadStep, EventType section, Map counts, Map categoryCounts, List categories, String selectedCategoryKey, List rows, String focusedKey, RowRecord notice, BatchState batch, ActiveItem search, ProposalList proposals, int pendingUploads, ProgressState feedSetup, ChannelSettings home, String checkOne, WorkspaceRowItem checkRow, boolean helpSeen, RefreshState refresh, SuggestionState moreSuggestions, List moved, BulkState bulk, Set undoable) {
        // Each getClass call throws NullPointerException when its argument is null, so the state
        // is rejected before any field is assigned.
        guides.getClass();
        section.getClass();
        counts.getClass();
        categoryCounts.getClass();
        categories.getClass();
        rows.getClass();
        proposals.getClass();
        feedSetup.getClass();
        refresh.getClass();
        moreSuggestions.getClass();
        undoable.getClass();
        // Lists, maps and sets are kept as given, not copied, so later changes to them alter this
        // snapshot's equality and hash.
        this.guides = guides;
        this.startKey = startKey;
        this.premium = premium;
        this.loading = loading;
        this.loadStep = loadStep;
        this.section = section;
        this.counts = counts;
        this.categoryCounts = categoryCounts;
        this.categories = categories;
        this.selectedCategoryKey = selectedCategoryKey;
        this.rows = rows;
        this.focusedKey = focusedKey;
        this.notice = notice;
        this.batch = batch;
        this.search = search;
        this.proposals = proposals;
        this.pendingUploads = pendingUploads;
        this.feedSetup = feedSetup;
        this.home = home;
        this.checkOne = checkOne;
        this.checkRow = checkRow;
        this.helpSeen = helpSeen;
        this.refresh = refresh;
        this.moreSuggestions = moreSuggestions;
        this.moved = moved;
        this.bulk = bulk;
        this.undoable = undoable;
        this.filter = section;
        this.categoryId = selectedCategoryKey;
        this.loadingState = loadStep;
        this.groupCounts = counts;
        this.tabCounts = categoryCounts;
    }

    /**
     * Each field has a mask flag, and the flags double in field order: 1 guides, 2 startKey, 4
     * premium, 8 loading, 16 loadStep, and so on up to 67108864 for undoable. A set flag keeps the
     * field from state, and a clear flag takes the matching argument. For mask 5, guides and
     * premium come from state and every other field from the arguments.
     */
    public static MatchWorkspaceUiState copy(MatchWorkspaceUiState state, ArrayList guides, String startKey, boolean premium, LoadStep loadStep, EventType section, Map counts, Map categoryCounts, List categories, String selectedCategoryKey, List rows, String focusedKey, RowRecord notice, BatchState batch, ActiveItem search, ProposalList proposals, int pendingUploads, ProgressState feedSetup, ChannelSettings home, String checkOne, WorkspaceRowItem checkRow, boolean helpSeen, RefreshState refresh, SuggestionState moreSuggestions, List moved, BulkState bulk, Set undoable, int mask) {
        // With flag 1 set, the guides argument is ignored and may be null; the argument is typed
        // ArrayList, while the field accepts any List.
        List newGuides = (mask & 1) != 0 ? state.guides : guides;
        String newStartKey = (mask & 2) != 0 ? state.startKey : startKey;
        boolean newPremium = (mask & 4) != 0 ? state.premium : premium;
        // There is no loading argument, so with flag 8 clear the new snapshot always has loading
        // false; setting flag 8 carries the old value over.
        boolean newLoading = (mask & 8) != 0 ? state.loading : false;
        LoadStep newLoadStep = (mask & 16) != 0 ? state.loadStep : loadStep;
        EventType newSection = (mask & 32) != 0 ? state.section : section;
        Map newCounts = (mask & 64) != 0 ? state.counts : counts;
        Map newCategoryCounts = (mask & 128) != 0 ? state.categoryCounts : categoryCounts;
        List newCategories = (mask & 256) != 0 ? state.categories : categories;
        String newSelectedCategoryKey = (mask & 512) != 0 ? state.selectedCategoryKey : selectedCategoryKey;
        List newRows = (mask & 1024) != 0 ? state.rows : rows;
        String newFocusedKey = (mask & 2048) != 0 ? state.focusedKey : focusedKey;
        RowRecord newNotice = (mask & 4096) != 0 ? state.notice : notice;
        BatchState newBatch = (mask & 8192) != 0 ? state.batch : batch;
        ActiveItem newSearch = (mask & 16384) != 0 ? state.search : search;
        ProposalList newProposals = (32768 & mask) != 0 ? state.proposals : proposals;
        int newPendingUploads = (65536 & mask) != 0 ? state.pendingUploads : pendingUploads;
        ProgressState newFeedSetup = (131072 & mask) != 0 ? state.feedSetup : feedSetup;
        ChannelSettings newHome = (262144 & mask) != 0 ? state.home : home;
        String newCheckOne = (524288 & mask) != 0 ? state.checkOne : checkOne;
        WorkspaceRowItem newCheckRow = (1048576 & mask) != 0 ? state.checkRow : checkRow;
        boolean newHelpSeen = (2097152 & mask) != 0 ? state.helpSeen : helpSeen;
        RefreshState newRefresh = (4194304 & mask) != 0 ? state.refresh : refresh;
        SuggestionState newMoreSuggestions = (8388608 & mask) != 0 ? state.moreSuggestions : moreSuggestions;
        List newMoved = (16777216 & mask) != 0 ? state.moved : moved;
        BulkState newBulk = (33554432 & mask) != 0 ? state.bulk : bulk;
        // 67108864 is the highest flag tested, so higher mask bits have no effect.
        Set newUndoable = (mask & 67108864) != 0 ? state.undoable : undoable;
        // These checks run after the merge, so a null argument is rejected only when its flag is
        // clear; home is checked here although the constructor does not check it. A null state
        // already fails above if any flag is set, and fails here at the latest.
        state.getClass();
        newGuides.getClass();
        newSection.getClass();
        newCounts.getClass();
        newCategoryCounts.getClass();
        newCategories.getClass();
        newRows.getClass();
        newProposals.getClass();
        newFeedSetup.getClass();
        newHome.getClass();
        newRefresh.getClass();
        newMoreSuggestions.getClass();
        newUndoable.getClass();
        // The merged values pass through the constructor, which repeats the non-null checks; the
        // result is always a new instance, even when mask keeps every field.
        return new MatchWorkspaceUiState(newGuides, newStartKey, newPremium, newLoading, newLoadStep, newSection, newCounts, newCategoryCounts, newCategories, newSelectedCategoryKey, newRows, newFocusedKey, newNotice, newBatch, newSearch, newProposals, newPendingUploads, newFeedSetup, newHome, newCheckOne, newCheckRow, newHelpSeen, newRefresh, newMoreSuggestions, newMoved, newBulk, newUndoable);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a
        // MatchWorkspaceUiState and every field must match.
        if (this != obj) {
            if (!(obj instanceof MatchWorkspaceUiState)) {
                return false;
            }
            MatchWorkspaceUiState other = (MatchWorkspaceUiState) obj;
            // Most fields compare by value through ObjectHelper.areEqual. loadStep, section and
            // proposals compare by reference, and home through its own equals. The chain stops at
            // the first mismatch.
            return ObjectHelper.areEqual(this.guides, other.guides) && ObjectHelper.areEqual(this.startKey, other.startKey) && this.premium == other.premium && this.loading == other.loading && this.loadStep == other.loadStep && this.section == other.section && ObjectHelper.areEqual(this.counts, other.counts) && ObjectHelper.areEqual(this.categoryCounts, other.categoryCounts) && ObjectHelper.areEqual(this.categories, other.categories) && ObjectHelper.areEqual(this.selectedCategoryKey, other.selectedCategoryKey) && ObjectHelper.areEqual(this.rows, other.rows) && ObjectHelper.areEqual(this.focusedKey, other.focusedKey) && ObjectHelper.areEqual(this.notice, other.notice) && ObjectHelper.areEqual(this.batch, other.batch) && ObjectHelper.areEqual(this.search, other.search) && this.proposals == other.proposals && this.pendingUploads == other.pendingUploads && ObjectHelper.areEqual(this.feedSetup, other.feedSetup) && this.home.equals(other.home) && ObjectHelper.areEqual(this.checkOne, other.checkOne) && ObjectHelper.areEqual(this.checkRow, other.checkRow) && this.helpSeen == other.helpSeen && ObjectHelper.areEqual(this.refresh, other.refresh) && ObjectHelper.areEqual(this.moreSuggestions, other.moreSuggestions) && ObjectHelper.areEqual(this.moved, other.moved) && ObjectHelper.areEqual(this.bulk, other.bulk) && ObjectHelper.areEqual(this.undoable, other.undoable);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from guides' hash times 31 and folds in the fields in the order equals uses,
        // multiplying by 31 between steps; a null nullable field contributes 0.
        int result = this.guides.hashCode() * 31;
        String startKey = this.startKey;
        // The two booleans are folded by HashHelper.hashBoolean with the same multiplier rather
        // than by a plain multiply.
        result = HashHelper.hashBoolean(HashHelper.hashBoolean((result + (startKey == null ? 0 : startKey.hashCode())) * 31, 31, this.premium), 31, this.loading);
        LoadStep loadStep = this.loadStep;
        result = (result + (loadStep == null ? 0 : loadStep.hashCode())) * 31;
        result = (this.section.hashCode() + result) * 31;
        // Maps and lists go through HashHelper helpers, each given the running result and 31.
        result = HashHelper.hashMap(this.counts, result, 31);
        // The helpers nest: the result of folding in categoryCounts feeds the step that folds in
        // the categories list.
        result = HashHelper.hashList(HashHelper.hashMap(this.categoryCounts, result, 31), 31, this.categories);
        String selectedCategoryKey = this.selectedCategoryKey;
        result = HashHelper.hashList((result + (selectedCategoryKey == null ? 0 : selectedCategoryKey.hashCode())) * 31, 31, this.rows);
        String focusedKey = this.focusedKey;
        result = (result + (focusedKey == null ? 0 : focusedKey.hashCode())) * 31;
        RowRecord notice = this.notice;
        result = (result + (notice == null ? 0 : notice.hashCode())) * 31;
        BatchState batch = this.batch;
        result = (result + (batch == null ? 0 : batch.hashCode())) * 31;
        ActiveItem search = this.search;
        result = (result + (search == null ? 0 : search.hashCode())) * 31;
        result = (this.proposals.hashCode() + result) * 31;
        result = MiscUtils.hashInt(this.pendingUploads, result, 31);
        result = (this.feedSetup.hashCode() + result) * 31;
        result = (this.home.hashCode() + result) * 31;
        String checkOne = this.checkOne;
        result = (result + (checkOne == null ? 0 : checkOne.hashCode())) * 31;
        WorkspaceRowItem checkRow = this.checkRow;
        result = HashHelper.hashBoolean((result + (checkRow == null ? 0 : checkRow.hashCode())) * 31, 31, this.helpSeen);
        result = (this.refresh.hashCode() + result) * 31;
        result = (this.moreSuggestions.hashCode() + result) * 31;
        List moved = this.moved;
        result = (result + (moved == null ? 0 : moved.hashCode())) * 31;
        BulkState bulk = this.bulk;
        result = (result + (bulk == null ? 0 : bulk.hashCode())) * 31;
        // undoable's hash is added last, with no further multiply by 31.
        return this.undoable.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces MatchWorkspaceUiState(guides=..., startKey=..., ...) with every field in
        // declaration order; null fields print as null.
        StringBuilder sb = new StringBuilder("MatchWorkspaceUiState(guides=");
        sb.append(this.guides);
        sb.append(", startKey=");
        sb.append(this.startKey);
        sb.append(", premium=");
        sb.append(this.premium);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", loadStep=");
        sb.append(this.loadStep);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(", counts=");
        sb.append(this.counts);
        sb.append(", categoryCounts=");
        sb.append(this.categoryCounts);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", selectedCategoryKey=");
        sb.append(this.selectedCategoryKey);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", focusedKey=");
        sb.append(this.focusedKey);
        sb.append(", notice=");
        sb.append(this.notice);
        sb.append(", batch=");
        sb.append(this.batch);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", proposals=");
        sb.append(this.proposals);
        sb.append(", pendingUploads=");
        sb.append(this.pendingUploads);
        sb.append(", feedSetup=");
        sb.append(this.feedSetup);
        sb.append(", home=");
        sb.append(this.home);
        sb.append(", checkOne=");
        sb.append(this.checkOne);
        sb.append(", checkRow=");
        sb.append(this.checkRow);
        sb.append(", helpSeen=");
        sb.append(this.helpSeen);
        sb.append(", refresh=");
        sb.append(this.refresh);
        sb.append(", moreSuggestions=");
        sb.append(this.moreSuggestions);
        sb.append(", moved=");
        sb.append(this.moved);
        sb.append(", bulk=");
        sb.append(this.bulk);
        sb.append(", undoable=");
        sb.append(this.undoable);
        sb.append(")");
        return sb.toString();
    }
}
