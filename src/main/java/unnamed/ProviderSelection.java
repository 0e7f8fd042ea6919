/*
 * The sources the user picked (HomeScreenContent's providerSelection): their ids. The renewal dialog is
 * told whether the reminded source is among them.
 */
package unnamed;

import java.util.Set;

public final class ProviderSelection {
    public final Set selectedIds;

    public ProviderSelection(Set selectedIds) {
        this.selectedIds = selectedIds;
    }
}
