/*
 * A sports event's page (Dest$SportsEvent), over the shell session's ReaderViewModel: the event of the week the
 * destination names (its id among the shown day's competitions and the events on air), drawn by the tree's event
 * list (HeroSection): its card as the hero, the follow item for its competition (it follows the competition, as
 * the week's ActionIntent does), the channels' title and each channel carrying it, or the note that none does.
 * A channel chosen plays it, the event's channels as the zap list (PlayerNavigator, as the week's card did).
 * An id the shown week no longer holds draws nothing.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SportsEventPage {
    private SportsEventPage() {
    }

    public static void show(ReaderViewModel model, PlaybackViewModel player, StateHolder2 navigator, String id, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1021198568);
        ReaderState state = ComposeOutlines.collectAsState(model.getUiState(), composer, 0).getValue();
        PageItem event = find(state, id);
        if (event != null) {
            composer.startReplaceGroup(-1021198569);
            n02 follow = (page, profile) -> {
                PageItem chosen = (PageItem) page;
                model.dispatchIntent(new ActionIntent(new FollowItem(FollowKind.COMPETITION, chosen.c, chosen.b), true));
                return Unit.INSTANCE;
            };
            n02 play = (page, entry) -> {
                List<String> keys = new ArrayList<>();
                for (Object option : ((PageItem) page).o) {
                    keys.add(((EntryItem) option).key);
                }
                new PlayerNavigator(player, navigator, (byte) 0).invoke(((EntryItem) entry).key, keys);
                return Unit.INSTANCE;
            };
            HeroSection list = new HeroSection(event.c != null, event, System.currentTimeMillis(), true, null, follow, play, null);
            // In the primary text colour, the dark theme's content colour, as the sports week provides it (SportsScreen).
            ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                    ComposeOutlines.rememberComposableLambda(-1021198571, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed) -> {
                        LazyDslKt.LazyColumn(ComposeBridges.padding(modifier, 48.0F, 0.0F, 48.0F, 24.0F, 0), null, null, false, ComposeBridges.spacedBy(12.0F),
                                null, null, false, null, (kotlin.jvm.functions.Function1) list, c, 0, 494);
                        return Unit.INSTANCE;
                    }, composer), composer, 48);
        } else {
            composer.startReplaceGroup(-1021198570);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    private static PageItem find(ReaderState state, String id) {
        for (SportsGroupUi group : state.groups) {
            for (Object item : group.events) {
                if (id.equals(((PageItem) item).a)) {
                    return (PageItem) item;
                }
            }
        }
        for (PageItem item : state.items) {
            if (id.equals(item.a)) {
                return (PageItem) item;
            }
        }
        return null;
    }
}
