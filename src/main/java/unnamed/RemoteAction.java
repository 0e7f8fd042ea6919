/*
 * One entry of a shelf's choice list (ShelfItemContent's channel-list branch, where it is read as
 * ChannelEntry): its id, which the row compares with the chosen one to highlight it, and the label
 * UpdateStateTask publishes when the entry is picked. Equal values compare equal.
 */
package unnamed;

import java.util.Objects;

public final class RemoteAction {
    public final String id;
    public final String label;

    public RemoteAction(String id, String label) {
        id.getClass();
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RemoteAction)) {
            return false;
        }
        RemoteAction action = (RemoteAction) other;
        return id.equals(action.id) && Objects.equals(label, action.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label);
    }

    @Override
    public String toString() {
        return "RemoteAction(id=" + id + ", label=" + label + ")";
    }
}
