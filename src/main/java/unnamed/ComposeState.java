/*
 * What TransitionSpecs.render shows (ComposeLambda2 stores it): a label, and whether it is shown
 * now (a Compose state, so the render follows it).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeState {
    public final String label;
    public final MutableState<Boolean> visible;

    public ComposeState(String label, boolean visible) {
        this.label = label;
        this.visible = SnapshotStateKt.mutableStateOf(visible, SnapshotStateKt.structuralEqualityPolicy());
    }
}
