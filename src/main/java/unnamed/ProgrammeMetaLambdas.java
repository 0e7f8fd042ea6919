/*
 * The guide header's metadata row (kind 6): chips for the focused programme's category and, when
 * the focused row's channel keeps catch-up, the catch-up mark. Drawn after the programme's time
 * range, or under the description when no programme is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the metadata row as a composable lambda; the three fields are read on each invocation, and
 * either chip is left out when its data is missing.
 */
public final class ProgrammeMetaLambdas implements Function2<Composer, Integer, Unit> {
    public final Programme programme;
    public final GuideRowState model;
    public final ChannelRow focusedRow;

    public ProgrammeMetaLambdas(Programme programme, GuideRowState model, ChannelRow focusedRow, byte kind) {
        this.programme = programme;
        this.model = model;
        this.focusedRow = focusedRow;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips when the change mask's low two bits equal 2 (no input changed) and the composer
        // allows skipping; the group's earlier output is then kept.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Opens a row with 6 dp gaps and vertical centring; the endNode near the end closes it, so
        // each chip drawn in between becomes a child of the row.
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignments.CENTER_VERTICALLY, composer, 0),
                Modifier.Companion);
        String category = programme != null ? programme.category : null;
        // A null programme, a null category or an empty one all take the empty group, so no chip
        // appears.
        if (category != null && !category.isEmpty()) {
            // Each branch opens its own replace-group key, so the chip's slot stays apart from the
            // empty branch; both branches close with the shared endReplaceGroup below.
            composer.startReplaceGroup(-1848006397);
            StatusChip.chip(category, null, false, false, composer, 0, 14);
        } else {
            composer.startReplaceGroup(-1848006398);
        }
        composer.endReplaceGroup();
        // Catch-up is marked only when the focused row's channel keeps one or more days; zero days
        // or a null row shows nothing.
        if (focusedRow != null && focusedRow.channel.catchUpDays > 0) {
            composer.startReplaceGroup(-1848006399);
            StatusChip.chip(ComposeOutlines.stringResource(R.string.ds_tag_catch_up, composer), null, false, false, composer, 0, 14);
        } else {
            composer.startReplaceGroup(-1848006400);
        }
        composer.endReplaceGroup();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
