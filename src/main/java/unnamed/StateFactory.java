/*
 * The app's outlined calls of Compose's mutableStateOf(value) with the default structural
 * equality policy: each member returns a new snapshot MutableState holding the given initial
 * value, under the names the callers use.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState create(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState createMutableState(Object value) {
        return create(value);
    }

    public static MutableState mutableStateOf(Object value) {
        return create(value);
    }

    /**
     * One guide's suggestion for a channel key in SuggestionWorkspace (its open match, stored, feed or
     * proposed suggestion; SuggestionWorkspaceParts.suggestionFor). The extra list is always empty there.
     */
    public static SuggestionState buildSuggestionItems(String key, String guideId, EpgMatchEntity match, com.tordavex.core.data.workspace.StoredSuggestion stored, CachedProposals proposals, java.util.List extra, java.util.Map names, com.tordavex.core.data.workspace.FeedSuggestion feed) {
        return SuggestionWorkspacePartsKt.suggestionFor(key, guideId, match, stored, proposals, names, feed);
    }
}
