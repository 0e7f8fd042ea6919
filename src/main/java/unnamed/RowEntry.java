/*
 * A ListEntry under the name the row choice (SelectionAction) reads it by: Cache.filter makes
 * RowEntry instances, so the list rows and the choice read one object.
 */
package unnamed;

public final class RowEntry extends ListEntry {
    public RowEntry(WorkspaceRowItem item, boolean checked) {
        super(item, checked);
    }
}
