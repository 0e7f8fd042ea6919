/*
 * The rails beside a detail hero (HeroDetailsContent): a column 320 wide holding the sections
 * (a composable lambda of the screen's state), then, when the title has related titles, the
 * "More like this" shelf: each related title a focusable card with its name, handed to onItemClick
 * when chosen.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContentRails {
    private ContentRails() {
    }

    /**
     * Draws the column, then the shelf. related must be non-null because isEmpty is called on it.
     * sections must be a two-argument composable lambda, since it is cast to Function2 and invoked
     * with (composer, 0). changed is not read.
     */
    public static void Rail(List related, Function1 onItemClick, Modifier modifier, Object sections, Composer composer, int changed) {
        // Groups close in reverse order of opening: this group ends at the last line, and the node
        // opened next ends just before it.
        composer.startReplaceGroup(-406512831);
        // Opens the column node 320 wide, with its children spaced 10 apart and aligned to the
        // start edge.
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.width(modifier, 320.0F));
        ((Function2) sections).invoke(composer, 0);
        // Both branches open a replace group with a different key, so the composer can tell a
        // frame with the shelf from one without it. Either group is closed by the single
        // endReplaceGroup below.
        if (!related.isEmpty()) {
            composer.startReplaceGroup(-406512830);
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.ds_shelf_more_like_this, composer, 0), TextStyles.label, null,
                    ColorTheme.primaryText, 1, null, composer, 0, 36);
            for (Object item : related) {
                // A movable group keyed by the item keeps each card's remembered state with its
                // item when the list is reordered.
                composer.startMovableGroup(-406512829, item);
                // A related entry that is not a MediaCard is shown by its String.valueOf text.
                String title = item instanceof MediaCard ? ((MediaCard) item).title : String.valueOf(item);
                Function4 content = ComposeOutlines.rememberComposableLambda(-406512828,
                        (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                            TextLabel.Text(title, TextStyles.body, ComposeBridges.paddingSymmetric(Modifier.Companion, 12.0F, 8.0F, 0), 0L, 1, null,
                                    (Composer) c, 0, 32);
                            return Unit.INSTANCE;
                        }, composer);
                // The click hands onItemClick the related item itself, not the title shown on the
                // card.
                Function0<Unit> open = () -> {
                    onItemClick.invoke(item);
                    return Unit.INSTANCE;
                };
                SurfaceRow.Surface(open, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Direction.Fill, SurfaceColor.palette, ColorTheme.surface,
                        false, null, null, content, composer, 0, 192);
                composer.endMovableGroup();
            }
        } else {
            composer.startReplaceGroup(-406512827);
        }
        composer.endReplaceGroup();
        // Closes the column node opened above, after the branch group has ended.
        composer.endNode();
        composer.endReplaceGroup();
    }
}
