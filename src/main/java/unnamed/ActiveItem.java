/*
 * The row the matching workspace's search box works on (MatchWorkspaceUiState.search): the row's
 * key and the text typed for it. ActionDispatcher keeps it only while it belongs to another key
 * than the one just changed; SwitchTask's kind 9 starts the text field's state from its value
 * (empty when null). Equal values compare equal, as the state's equality expects of its fields.
 */
package unnamed;

import java.util.Objects;

public final class ActiveItem {
    public final String key;
    public final String value;

    public ActiveItem(String key, String value) {
        key.getClass();
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ActiveItem)) {
            return false;
        }
        ActiveItem item = (ActiveItem) other;
        return key.equals(item.key) && Objects.equals(value, item.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "ActiveItem(key=" + key + ", value=" + value + ")";
    }
}
