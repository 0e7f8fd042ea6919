/*
 * A Home shelf as the tree's Home draws it (AppUtils2.HomeScreen's shelf rows, out): the shelf's title over
 * SettingsComponents2's LazyRow (showIconButton) whose items are ShelfItemContent's media cards (branch 1: the
 * card's title, artwork and quality tag, watched when its content key is in the watched set, keyed for focus
 * "<shelf kind>:<card key>" through the row's FocusRegistry, tagged "home:" for Home's cells). A card chosen
 * (CardAction: its key and kind) goes to onCard as the shelf's card of that key. Home's state holds no watched
 * keys, so no card is marked. Nothing is drawn for a shelf without cards.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.core.presentation.model.MediaShelf;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ShelfRows {
    private ShelfRows() {
    }

    /** The shelf's own label, else titleId's string (the shelf kind's title). */
    public static void media(int titleId, MediaShelf shelf, Function1 onCard, Composer composer) {
        if (shelf.items == null || shelf.items.isEmpty()) {
            composer.startReplaceGroup(1164127494);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(1164127495);
        String title = shelf.label != null ? shelf.label : StringResources_androidKt.stringResource(titleId, composer, 0);
        Object registry = composer.rememberedValue();
        if (registry == Composer.Companion.getEmpty()) {
            registry = new FocusRegistry("home:");
            composer.updateRememberedValue(registry);
        }
        n02 onSelect = (key, kind) -> {
            for (MediaCard card : shelf.items) {
                if (card.key.equals(key)) {
                    onCard.invoke(card);
                    break;
                }
            }
            return Unit.INSTANCE;
        };
        ShelfItemContent content = new ShelfItemContent(shelf.items, Collections.emptySet(), registry, onSelect, shelf, (byte) 1);
        Function4 item = ObjectUtils.rememberComposableLambda(-1479387984, content, composer);
        zz1 items = scope -> {
            ((LazyListScope) scope).items(shelf.items.size(), null, index -> null, item);
            return Unit.INSTANCE;
        };
        // The title in the primary text colour, the dark theme's content colour (no material theme is in the build).
        kotlin.jvm.functions.Function2<Composer, Integer, Unit> row = (c, changed) -> {
            SettingsComponents2.showIconButton(title, null, null, 0.0F, items, c, 0, 2);
            return Unit.INSTANCE;
        };
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                androidx.compose.material3.ContentColorKt.getLocalContentColor().provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                (kotlin.jvm.functions.Function2) ObjectUtils.rememberComposableLambda(-1479387983, row, composer), composer, 0);
        composer.endReplaceGroup();
    }
}
