/*
 * One row of the guide suggestions (SuggestionWorkspace builds them, one per source channel): its
 * key, title, category, trimmed group name, number and logo, its match summary, the proposed
 * programme (null: none), its status, the sort group SortingComparator kind 5 orders the rows by, its
 * event (null: none), its match keys, whether a user override is open on it, and its lanes.
 */
package unnamed;

import java.util.List;

public final class SuggestionRow {
    public final String key;
    public final String title;
    public final String category;
    public final String groupName;
    public final Integer number;
    public final String logo;
    public final RowMatch match;
    public final GuideOption program;
    public final EventType status;
    public final SortGroup sortGroup;
    public final EventKind event;
    public final List keys;
    public final boolean open;
    public final List lanes;

    public SuggestionRow(String key, String title, String category, String groupName, Integer number, String logo, RowMatch match, GuideOption program, EventType status, SortGroup sortGroup, EventKind event, List keys, boolean open, List lanes) {
        this.key = key;
        this.title = title;
        this.category = category;
        this.groupName = groupName;
        this.number = number;
        this.logo = logo;
        this.match = match;
        this.program = program;
        this.status = status;
        this.sortGroup = sortGroup;
        this.event = event;
        this.keys = keys;
        this.open = open;
        this.lanes = lanes;
    }
}
