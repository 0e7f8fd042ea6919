/*
 * The match workspace list's memory of the rows the user dealt with on this screen (kept per tab
 * and category: the screen makes a new one when either changes). A row approved or changed leaves
 * its tab in the next state, but stays in the list, marked checked, where it was, so that the
 * user sees what was done and can undo it. entries holds those rows by key (in the order they
 * were handled); changeCount, the same counter as revision, is raised after each one so the
 * screen filters again.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cache {
    public final Map entries = new LinkedHashMap<>();
    public final MutableIntState revision = SnapshotIntStateKt.mutableIntStateOf(0);
    public final xk4 changeCount = new xk4(revision);
    /** The keys of the last list filter gave, in order: where a handled row that left the state stays. */
    private List<String> lastKeys = new ArrayList<>();

    /**
     * The state's rows as list entries, a handled row marked checked (the state's newer copy of it
     * when it still has one), and each handled row the state no longer lists put back at the place
     * it had in the last list (or last when that place is past the end).
     */
    public List filter(List rows) {
        List<RowEntry> result = new ArrayList<>();
        Set<String> present = new HashSet<>();
        for (Object value : rows) {
            WorkspaceRowItem row = (WorkspaceRowItem) value;
            present.add(row.key);
            result.add(new RowEntry(row, entries.containsKey(row.key)));
        }
        for (int i = 0; i < lastKeys.size(); i++) {
            String key = lastKeys.get(i);
            Object handled = entries.get(key);
            if (handled != null && !present.contains(key)) {
                result.add(Math.min(i, result.size()), new RowEntry((WorkspaceRowItem) handled, true));
                present.add(key);
            }
        }
        for (Object value : entries.values()) {
            WorkspaceRowItem row = (WorkspaceRowItem) value;
            if (!present.contains(row.key)) {
                result.add(new RowEntry(row, true));
            }
        }
        List<String> keys = new ArrayList<>();
        for (RowEntry entry : result) {
            keys.add(entry.item.key);
        }
        lastKeys = keys;
        return result;
    }
}
