/*
 * The shell's general overlay (HomeScreenContent, while overlayVisible): the exit question drawn over
 * the shell, "Exit the app?" with Stay (hide: the overlay closes and focus goes back to the tab row) and
 * Exit (onClose: the app closes); Back stays. The entries are tagged "exit:stay" and "exit:exit".
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayKt {
    private OverlayKt() {
    }

    /**
     * Builds a full-screen box holding a centred column with the title and two entries; the
     * replace group and the two nodes opened here must close in reverse order at the end, or later
     * composition is misnested.
     */
    public static void renderOverlay(Action hide, Action onClose, Composer composer, int changed) {
        composer.startReplaceGroup(923958677);
        Function0 back = () -> {
            hide.run();
            return Unit.INSTANCE;
        };
        // Always enabled while this overlay is composed: Back runs hide, exactly as Stay does, so
        // Back never closes the app.
        BackHandlerKt.BackHandler(true, back, composer, 0, 0);
        // Fills the whole screen with the deep surface colour so the shell underneath is covered,
        // not just dimmed.
        Modifier layer = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorTheme.deepSurface,
                RectangleShapeKt.getRectangleShape());
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), layer, composer);
        ProfilePickerKt.startNode(ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                Alignment.Companion.getCenterHorizontally(), composer, 0), Modifier.Companion, composer);
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.app_exit_title, composer, 0), TextStyles.title, null,
                ColorTheme.primaryText, 0, null, composer, 0, 4 | 32);
        // Stay comes before Exit in the column; both entries go through the same cell builder and
        // differ only in tag, label and action.
        entry("exit:stay", R.string.app_exit_stay, hide, composer);
        entry("exit:exit", R.string.app_exit_exit, onClose, composer);
        // The first endNode closes the column, the second the outer box.
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * Wraps one label in a padded, tagged cell whose activation runs the given action, adapted to
     * a Function0 returning Unit; the cell's node is closed before returning, so calls stay
     * balanced.
     */
    private static void entry(String tag, int label, Action action, Composer composer) {
        Modifier cell = ComposeBridges.padding(TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, tag), () -> {
            action.run();
            return Unit.INSTANCE;
        }), 16.0F, 8.0F, 16.0F, 8.0F, 0);
        ProfilePickerKt.startNode(ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), cell, composer);
        TextLabel.Text(StringResources_androidKt.stringResource(label, composer, 0), TextStyles.label, null, ColorTheme.primaryText, 1,
                null, composer, 0, 4 | 32);
        composer.endNode();
    }
}
