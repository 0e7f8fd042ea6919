/*
 * One shown row of the match workspace's list: the row and whether the user has already dealt
 * with it on this screen (approved or changed: Cache keeps it in the list, marked, so it can be
 * undone).
 */
package unnamed;

public class ListEntry {
    public final WorkspaceRowItem item;
    public final boolean checked;

    public ListEntry(WorkspaceRowItem item, boolean checked) {
        this.item = item;
        this.checked = checked;
    }
}
