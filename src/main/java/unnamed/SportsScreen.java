/*
 * The sports week (Dest$Sports), over the shell session's ReaderViewModel: under the tab row, the window's
 * days as tabs (browse_sports_today / browse_sports_tomorrow, then the weekday; the chosen one marked) and
 * the chosen day's events per competition (ReaderState.groups, followed competitions first, each titled by LabelContent), in the
 * tree's sports group row (CarouselItemContent kind 4, its cells av2.h), each event the tree's sports card (SportsCardKt.SportsCard, without artwork, scores shown: the competition, the fixture or
 * title, its time or status, the count of the user's channels showing it and up to five of them). An event
 * chosen opens its page (Dest$SportsEvent with the day shown: SportsEventPage). Above them the events on air, in the tree's live row (OutboxWriteAction state 1, tagged
 * "sports:live:<id>"). The tree's list rows (SportsRowLambda) stay out; written
 * lowered like the screens beside it. Cells are tagged "sports:day:<index>" and "sports:event:<id>".
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SportsScreen {
    private SportsScreen() {
    }

    public static void show(ReaderViewModel model, PlaybackViewModel player, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1873406778);
        ReaderState state = ComposeOutlines.collectAsState(model.getUiState(), composer, 0).getValue();
        Modifier screen = ComposeBridges.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false), 48.0F, 0.0F, 48.0F, 24.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(20.0F),
                Alignment.Companion.getStart(), composer, 0), screen);
        // The days of the window (UTC days, as the view model counts them).
        DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getTop(), composer, 0),
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
        SimpleDateFormat weekday = new SimpleDateFormat("EEE d", Locale.getDefault());
        weekday.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < state.times.size(); i++) {
            int index = i;
            String label = i == 0 ? StringResources_androidKt.stringResource(R.string.browse_sports_today, composer, 0)
                    : i == 1 ? StringResources_androidKt.stringResource(R.string.browse_sports_tomorrow, composer, 0)
                    : weekday.format(new Date(state.times.get(i)));
            composer.startMovableGroup(-1873406779, i);
            Modifier tab = TabRowModifiers.cell(TestTagKt.testTag(Modifier.Companion, "sports:day:" + i), i == state.day, () -> {
                model.dispatchIntent(new RefreshScaleIntent(index));
                return Unit.INSTANCE;
            });
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                    ComposeBridges.paddingSymmetric(tab, 12.0F, 6.0F, 0));
            TextLabel.Text(label, TextStyles.label, null, i == state.day ? ColorTheme.accent : ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
            composer.endNode();
            composer.endMovableGroup();
        }
        composer.endNode();
        if (!state.loading) {
            composer.startReplaceGroup(-1873406780);
            long now = System.currentTimeMillis();
            if (!state.items.isEmpty()) {
                composer.startReplaceGroup(-1873406784);
                // The events on air first: the tree's live row (OutboxWriteAction state 1), each chosen plays like a card below.
                ActionCallback3 onSelect = item -> {
                    play((PageItem) item, player, navigator);
                    return Unit.INSTANCE;
                };
                LazyDslKt.LazyRow(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, false, ComposeBridges.spacedBy(12.0F),
                        null, null, false, null, (kotlin.jvm.functions.Function1) new OutboxWriteAction(state, now, onSelect, null, new EventActions(true, false)), composer, 0, 494);
            } else {
                composer.startReplaceGroup(-1873406785);
            }
            composer.endReplaceGroup();
            for (SportsGroupUi group : state.groups) {
                composer.startMovableGroup(-1873406781, group.title);
                DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                        Alignment.Companion.getStart(), composer, 0), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                // The tree's section title of the sports list (LabelContent's title kind).
                // The title and the row in the primary text colour, the dark theme's content colour (no material theme is in the build).
                LabelContent title = new LabelContent(group.title, (byte) 1);
                // The group's events, the tree's sports group row (CarouselItemContent kind 4): each the sports card, tagged
                // "sports:event:<id>", chosen it opens the event's page.
                int day = state.day;
                ln5 cells = new ln5(now, (Function1<Object, Unit>) item -> {
                    navigator.navigate(new com.tordavex.app.shell.Dest$SportsEvent(((PageItem) item).a, day));
                    return Unit.INSTANCE;
                });
                List events = group.events;
                CarouselItemContent row = new CarouselItemContent(events, cells, "sports:event:", group, (byte) 4);
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                        androidx.compose.material3.ContentColorKt.getLocalContentColor().provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                        (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1873406784, true, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed) -> {
                            title.invoke(null, c, 0);
                            LazyDslKt.LazyRow(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, false, null, null, null, false, null,
                            (Function1<LazyListScope, Unit>) scope -> {
                                scope.items(events.size(), index -> ((PageItem) events.get((Integer) index)).a, index -> null,
                                        (Function4) new ComposableLambdaImpl(-1873406783, true, row));
                                return Unit.INSTANCE;
                            }, c, 0, 510);
                            return Unit.INSTANCE;
                        }), composer, 0);
                composer.endNode();
                composer.endMovableGroup();
            }
        } else {
            composer.startReplaceGroup(-1873406782);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** An event chosen plays its first channel, the event's channels as the zap list; one on no channel does nothing. */
    private static void play(PageItem event, PlaybackViewModel player, StateHolder2 navigator) {
        List<String> keys = new ArrayList<>();
        for (Object option : event.o) {
            keys.add(((EntryItem) option).key);
        }
        if (!keys.isEmpty()) {
            new PlayerNavigator(player, navigator, (byte) 0).invoke(keys.get(0), keys);
        }
    }
}
