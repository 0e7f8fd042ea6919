/*
 * The movie detail's sections beside the hero (HeroDetailsContent's rails, kind 0), from the state:
 * the providers the movie can be played from (MovieDetailUiState.sources: each a label chip, the
 * first highlighted), then the cast's names, one a line.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateSectionContent implements Function2<Object, Object, Object> {
    public final MovieDetailUiState state;
    public final byte kind;

    public StateSectionContent(MovieDetailUiState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (!state.sources.isEmpty()) {
            composer.startReplaceGroup(1790316401);
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(),
                    composer, 54), Modifier.Companion);
            boolean first = true;
            for (Object source : state.sources) {
                StatusChip.chip(String.valueOf(source), null, first, false, composer, 0, 2);
                first = false;
            }
            composer.endNode();
        } else {
            composer.startReplaceGroup(1790316402);
        }
        composer.endReplaceGroup();
        for (Object member : state.cast) {
            String name = member instanceof CastEntry ? ((CastEntry) member).getName() : String.valueOf(member);
            TextLabel.Text(name, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        }
        return Unit.INSTANCE;
    }
}
