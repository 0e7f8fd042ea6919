/*
 * The Movies and Series tabs' screen (Dest$Movies, Dest$Series), over the tab's MediaBrowseViewModel
 * (the shell session's). The screen composable is in no file of the tree; its rows are: the grid's
 * categories (newest, favourites, all, then the genre shelves or the provider's folders) down the
 * left side, each a category row of ItemRowContent (its filter branch, the chosen one marked), and
 * the chosen category's titles to the right, six poster cards a row (ItemRowContent's card branch,
 * the watched titles marked). Choosing a category selects it in the view model (SelectCategory);
 * choosing a card opens the title's details (Dest$MovieDetail or Dest$SeriesDetail, by its key)
 * through the shell's navigator; the last row asks for the next page while the category has more
 * (LoadMore). Written lowered, like the screens beside it; it draws nothing until the first
 * category is loaded.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.model.MediaCard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MediaGridScreen {
    private MediaGridScreen() {
    }

    /** Poster cards in a row of the grid. */
    static final int COLUMNS = 6;

    public static void show(MediaBrowseViewModel model, boolean series, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(series ? 1480163530 : 1480163529);
        BrowseUiState state = ComposeOutlines.collectAsState(model.getUiState(), composer, 0).getValue();
        Object empty = Composer.Companion.getEmpty();
        Object onCategory = composer.rememberedValue();
        if (onCategory == empty) {
            onCategory = (Function1<Object, Unit>) category -> {
                model.onAction(new SelectCategory((MovieCategory) category));
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onCategory);
        }
        Object onOpen = composer.rememberedValue();
        if (onOpen == empty) {
            onOpen = (Function1<Object, Unit>) card -> {
                String key = ((MediaCard) card).key;
                navigator.navigate(series ? new com.tordavex.app.shell.Dest$SeriesDetail(key) : new com.tordavex.app.shell.Dest$MovieDetail(key));
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onOpen);
        }
        if (state != null) {
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(24.0F), Alignment.Companion.getTop(), composer, 54),
                    ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(modifier, 1.0F), 32.0F, 16.0F, 0));
            // The categories, the chosen one marked.
            ItemRowContent categoryRow = new ItemRowContent(state.categories, state, (Function1) onCategory, (byte) 3);
            int categoryCount = state.categories.size();
            Function1<LazyListScope, Unit> categories = scope -> {
                scope.items(categoryCount, null, index -> null, (Function4) new ComposableLambdaImpl(-1217006811, true, categoryRow));
                return Unit.INSTANCE;
            };
            LazyDslKt.LazyColumn(ComposeBridges.width(Modifier.Companion, 220.0F), null, null, false, ComposeBridges.spacedBy(4.0F), null, null,
                    false, null, categories, composer, 0, 494);
            // The chosen category's titles, COLUMNS a row.
            List<MediaCard> items = state.items;
            List<List<MediaCard>> rows = new ArrayList<>();
            Set<String> watched = new HashSet<>();
            for (int i = 0; i < items.size(); i += COLUMNS) {
                rows.add(items.subList(i, Math.min(items.size(), i + COLUMNS)));
            }
            for (MediaCard card : items) {
                if (card.progress != null && card.progress >= 0.95F) {
                    watched.add(card.contentKey);
                }
            }
            boolean hasMore = state.hasMore;
            Function1 open = (Function1) onOpen;
            Function4<Object, Object, Object, Object, Object> row = (scope, index, c, changed) -> {
                Composer rc = (Composer) c;
                int at = (Integer) index;
                List<MediaCard> cards = rows.get(at);
                ItemRowContent cardRow = new ItemRowContent(cards, watched, open, (byte) 4);
                DesignNodes.open(rc, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(16.0F), Alignment.Companion.getTop(), rc, 54),
                        Modifier.Companion);
                for (int i = 0; i < cards.size(); i++) {
                    rc.startMovableGroup(-1217006810, cards.get(i).key);
                    cardRow.invoke(scope, i, rc, 0);
                    rc.endMovableGroup();
                }
                rc.endNode();
                // The last row shown asks for the category's next page.
                if (hasMore && at == rows.size() - 1) {
                    EffectsKt.LaunchedEffect(cards.get(0).key, (kotlin.jvm.functions.Function2) (coroutineScope, continuation) -> {
                        model.onAction(LoadMore.INSTANCE);
                        return Unit.INSTANCE;
                    }, rc, 0);
                }
                return Unit.INSTANCE;
            };
            int rowCount = rows.size();
            Function1<LazyListScope, Unit> grid = scope -> {
                scope.items(rowCount, null, index -> null, (Function4) new ComposableLambdaImpl(-1217006809, true, row));
                return Unit.INSTANCE;
            };
            LazyDslKt.LazyColumn(ComposeBridges.layoutWeight(1.0F, true), null, null, false, ComposeBridges.spacedBy(16.0F), null, null,
                    false, null, grid, composer, 0, 494);
            composer.endNode();
        }
        composer.endReplaceGroup();
    }
}
