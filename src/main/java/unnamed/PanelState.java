/*
 * The browse gate panel's state (DecoderUtils.rememberValidatedKey's value, made by PlaceholderAction
 * kind 26): the page of the panel that holds the focus (0 hero, 1 sports, 2 merge, 3 close), which
 * SettingsPanelContent scrolls into view.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class PanelState {
    public final MutableIntState page = SnapshotIntStateKt.mutableIntStateOf(0);
}
