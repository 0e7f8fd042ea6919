/*
 * The player's controls bar over the shell (HomeScreenContent, while showControls): the bar's hints in a
 * row at the bottom, each an entry (tagged "controls:<index>") that hands its position to the loader.
 * The navigator handed with it is not read here.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;

public final class ControlsKt {
    private ControlsKt() {
    }

    public static void ControlsOverlay(ControlsState controls, Loader loader, StateHolder2 tabState, Composer composer, int changed) {
        composer.startReplaceGroup(923956267);
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getBottomCenter(), false),
                ComposeBridges.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 0.0F, 0.0F, 24.0F, 0), composer);
        ProfilePickerKt.startNode(ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getCenterVertically(),
                composer, 0), Modifier.Companion, composer);
        for (int i = 0; i < controls.hints.size(); i++) {
            int index = i;
            composer.startMovableGroup(923956268, index);
            Modifier cell = ComposeBridges.padding(TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "controls:" + index), () -> {
                loader.load(index);
                return Unit.INSTANCE;
            }), 16.0F, 8.0F, 16.0F, 8.0F, 0);
            ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), cell, composer);
            TextLabel.Text(controls.hints.get(index), TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
            composer.endNode();
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
