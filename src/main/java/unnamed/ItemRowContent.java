/*
 * Draws the row for one index of items, with kind picking one of five layouts: series tiles, two
 * styles of category row, filter options and poster cards. Each branch first folds change bits for
 * the scope and the index into flags. When the composer lets the body run, the branch reads the
 * item, works out selection from extra, remembers a click action built from callback and the item,
 * and draws inside a replaceable group. Otherwise it skips to the end of the group. Every call
 * returns Unit.
 */
package unnamed;

import com.tordavex.core.presentation.model.ArtworkRef;
import com.tordavex.core.presentation.model.MediaCard;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.graphics.Shape;

public final class ItemRowContent implements Function4 {
    /**
     * Chooses the row layout in invoke: 0 gives a series tile, 1 and 2 category rows, 3 a filter
     * option, and any other value a poster card.
     */
    public final byte kind;
    public final List items;
    /**
     * Per-kind context that invoke casts: a SeriesPanelState, a selected key string, a
     * LiveTvUiState, a FilterState, or a set of content keys.
     */
    public final Object extra;
    public final Function1 callback;

    /**
     * Sets the same four fields as the other constructor, which takes extra and callback in the
     * opposite order.
     */
    public ItemRowContent(List list, Function1 actionCallback3, Object obj, byte b) {
        this.kind = b;
        this.items = list;
        this.callback = actionCallback3;
        this.extra = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        Modifier modifier = Modifier.Companion;
        Object extra = this.extra;
        Object empty = Composer.Companion.getEmpty();
        List items = this.items;
        Function1 callback = this.callback;
        // Every branch receives the same four arguments: a scope, the item index boxed as a
        // Number, the composer, and a flags int.
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                SeriesPanelState panelState = (SeriesPanelState) extra;
                // When the caller left the scope bits (mask 6) clear, records 4 if the composer
                // reports scope as changed and 2 if it does not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // The same for the index under mask 48: 32 when it changed, 16 when it did not.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when flags & 147 equals 146: scope unchanged
                // (2), index unchanged (16), bit 128 set and bit 1 clear. For example, caller
                // flags of 128 with nothing changed become 146, and the row may then be skipped.
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    // index must lie within items, or get throws.
                    SeriesItem item = (SeriesItem) items.get(index);
                    // The group key is constant for each branch, which keeps this row's remembered
                    // slots apart from those of the other kinds.
                    composer.startReplaceGroup(1744945196);
                    SeriesItem selectedSeries = panelState.selected;
                    // A series counts as selected only when both key and subKey match the panel's
                    // selection; a null selection selects nothing.
                    boolean isSelected = selectedSeries != null && Intrinsics.areEqual(selectedSeries.key, item.key) && Intrinsics.areEqual(selectedSeries.subKey, item.subKey);
                    // Uses | rather than || so that both change checks always run.
                    boolean changed = composer.changed(callback) | composer.changedInstance(item);
                    Object slot = composer.rememberedValue();
                    // The click action is rebuilt only when callback or item changed, or when
                    // nothing was remembered yet; otherwise the same instance is reused, so the
                    // tile sees a stable action.
                    if (changed || slot == empty) {
                        slot = new ItemClickAction(callback, item, (byte) 0);
                        composer.updateRememberedValue(slot);
                    }
                    // The first of the panel's entries is drawn with the highlight modifier
                    // whatever its selection state.
                    CommonUtils.drawCheckableTile(item, isSelected, (Function0) slot, Intrinsics.areEqual(item, ListUtils.firstOrNull(panelState.entries)) ? FocusModifiers.highlight(modifier) : modifier, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Skipping leaves the row's previous output in place without running any of
                    // the drawing code.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    CategoryItem2 item = (CategoryItem2) items.get(index);
                    composer.startReplaceGroup(2128068705);
                    // extra is the selected category key; a match both marks the row as selected
                    // and adds the highlight modifier.
                    boolean isSelected = Intrinsics.areEqual(item.key, (String) extra);
                    boolean changed = composer.changed(callback) | composer.changedInstance(item);
                    Object slot = composer.rememberedValue();
                    if (changed || slot == empty) {
                        slot = new CategoryClickAction(callback, item, (byte) 0);
                        composer.updateRememberedValue(slot);
                    }
                    // Rows are full width and 34 tall; the highlight is chained after the size, so
                    // only selected rows carry it.
                    Modifier rowModifier = ModifierFactory.height(ModifierFactory.fillMaxWidth(modifier, 1.0f), 34.0f).then(isSelected ? FocusModifiers.highlight(modifier) : modifier);
                    Shape color = SurfaceColor.palette;
                    long fallback = TimeDefaults.fallback;
                    ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(905758195, new HeaderRowContent(item, isSelected, (byte) 1), composer);
                    SurfaceRow.render((Function0) slot, rowModifier, Direction.Fill, color, fallback, isSelected, null, null, content, composer, 100688256, 192);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                LiveTvUiState liveTvUiState = (LiveTvUiState) extra;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    CategoryItem2 item = (CategoryItem2) items.get(index);
                    composer.startReplaceGroup(-849347423);
                    boolean changed = composer.changed(callback) | composer.changedInstance(item);
                    Object slot = composer.rememberedValue();
                    if (changed || slot == empty) {
                        slot = new CategoryClickAction(callback, item, (byte) 1);
                        composer.updateRememberedValue(slot);
                    }
                    // Unlike kind 1, this row is 30 tall and never adds the highlight modifier;
                    // the selection, checked against the live TV state's key, goes only to the
                    // surface row.
                    Modifier rowModifier = ModifierFactory.height(ModifierFactory.fillMaxWidth(modifier, 1.0f), 30.0f);
                    Shape color = SurfaceColor.palette;
                    long fallback = TimeDefaults.fallback;
                    boolean isSelected = Intrinsics.areEqual(item.key, liveTvUiState.selectedCategoryKey);
                    ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(1337421333, new CategoryLabelContent(item, liveTvUiState, (byte) 0), composer);
                    SurfaceRow.render((Function0) slot, rowModifier, Direction.Fill, color, fallback, isSelected, null, null, content, composer, 100688304, 192);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    MovieCategory item = (MovieCategory) items.get(index);
                    composer.startReplaceGroup(1975735449);
                    // An option is selected when it equals the filter state's current choice.
                    boolean isSelected = Intrinsics.areEqual(item, ((BrowseUiState) extra).category);
                    boolean changed = composer.changed(callback) | composer.changedInstance(item);
                    Object slot = composer.rememberedValue();
                    if (changed || slot == empty) {
                        slot = new ItemClickAction(callback, item, (byte) 8);
                        composer.updateRememberedValue(slot);
                    }
                    Modifier rowModifier = ModifierFactory.height(ModifierFactory.fillMaxWidth(modifier, 1.0f), 30.0f);
                    Shape color = SurfaceColor.palette;
                    long fallback = TimeDefaults.fallback;
                    ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(-1079431142, new HeaderRowContent(item, isSelected, (byte) 2), composer);
                    SurfaceRow.render((Function0) slot, rowModifier, Direction.Fill, color, fallback, isSelected, null, null, content, composer, 100688304, 192);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    MediaCard card = (MediaCard) items.get(index);
                    composer.startReplaceGroup(-2141756597);
                    String title = card.title;
                    ArtworkRef artwork = card.artwork;
                    String seed = artwork.seed;
                    boolean changed = composer.changed(callback) | composer.changedInstance(card);
                    Object slot = composer.rememberedValue();
                    if (changed || slot == empty) {
                        slot = new CardClickAction(callback, card, (byte) 2);
                        composer.updateRememberedValue(slot);
                    }
                    // Title, artwork seed and URL come from the card, so artwork must be non-null;
                    // whether extra's set contains the card's content key reaches PosterCard as a
                    // boolean.
                    PosterCard.render(title, seed, (Function0) slot, null, 0.0f, null, null, artwork.url, ListUtils.contains((Set) extra, card.contentKey), null, composer, 0, 632);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ItemRowContent(List list, Object obj, Function1 actionCallback3, byte b) {
        this.kind = b;
        this.items = list;
        this.extra = obj;
        this.callback = actionCallback3;
    }
}
