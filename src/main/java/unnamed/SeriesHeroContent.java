/*
 * Renders the series detail hero inside a box. A scrolling column holds a full-width row, and that
 * row holds a fixed-width info column with the new-episode weekday, title, tags with season count,
 * description, and play and favourite buttons. Below the row come an optional notice, the episodes
 * section and a horizontal season list. Outside the column sit a status indicator aligned in the
 * box and, when toggled, an episodes overlay. All data comes from SeriesState and the constructor
 * callbacks, and callback wrappers are kept in the composer's remembered slots and rebuilt only
 * when their inputs change.
 */
package unnamed;

import com.tordavex.core.presentation.model.Hero;
import com.tordavex.direct.R;

import java.text.DateFormatSymbols;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.focus.FocusModifierKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class SeriesHeroContent implements ChannelResolver {
    /**
     * Makes the outer column scrollable and is also captured by the button row's event handler, so
     * a new instance rebuilds that handler.
     */
    public final ScrollState scrollState;
    public final SeriesState state;
    public final ToggleState toggleState;
    public final Function1 onSectionEvent;
    public final Function0 onSectionAction;
    public final Function1 onSeasonEvent;
    public final Function1 onListEvent;
    public final Function1 onPlay;
    /**
     * Shared by the button row's event handler and the season list content; a change of instance
     * rebuilds both.
     */
    public final CoroutineScope coroutineScope;
    public final Hero hero;
    public final Function0 onToggleFavourite;

    public SeriesHeroContent(ScrollState scrollState, SeriesState state, ToggleState toggleState, Function1 onSectionEvent,
            Function0 onSectionAction, Function1 onSeasonEvent, Function1 onListEvent, Function1 onPlay,
            CoroutineScope coroutineScope, Hero hero, Function0 onToggleFavourite) {
        this.scrollState = scrollState;
        this.state = state;
        this.toggleState = toggleState;
        this.onSectionEvent = onSectionEvent;
        this.onSectionAction = onSectionAction;
        this.onSeasonEvent = onSeasonEvent;
        this.onListEvent = onListEvent;
        this.onPlay = onPlay;
        this.coroutineScope = coroutineScope;
        this.hero = hero;
        this.onToggleFavourite = onToggleFavourite;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxScope boxScope = (BoxScope) o;
        Composer composer = (Composer) o1;
        int changedFlags = (Integer) o2;
        // When the two low bits are clear, the caller did not report whether boxScope changed, so
        // the composer is asked and 4 (changed) or 2 (unchanged) is added.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The second argument is false only when the masked bits equal 18: for example, flags 0x12
        // give 0x12 & 0x13 = 18. In that case the composer may skip the body and jump to the group
        // end.
        if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            ScrollState scrollState = this.scrollState;
            Modifier columnModifier = ComposeBridges.padding(ScrollKt.verticalScroll(fillMaxSize, scrollState, true, null, false), 0.0F,
                    56.0F, 0.0F, 48.0F, 5);
            // Puts gaps of 10 between the outer column's children; the info column below uses 9
            // and the season list uses 14.
            Arrangement.HorizontalOrVertical columnSpacing = ComposeBridges.spacedBy(10.0F);
            Alignment.Horizontal horizontal = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, horizontal, composer, 6);
            // The key hash, local map and materialized modifier are read before startNode so they
            // can be written into the node once it is created or reused.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Every layout node here follows the same order: startNode, createNode on first
            // insertion or useNode otherwise, then measure policy, locals, key hash and modifier.
            // Leaving out createNode or useNode would put the composer's node sequence out of
            // step.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, boxedHash);
            // Only the outer column calls initNode, between the key hash and the modifier; the
            // nested nodes set their key hash through ComposeInline.setCompositeKeyHash instead.
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, materialized);
            Modifier.Companion modifier = Modifier.Companion;
            // Spans the full width with 48 of symmetric padding and contains only the info column.
            Modifier rowModifier = ComposeBridges.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 48.0F, 0.0F, 2);
            Alignment.Vertical vertical = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, rowLocalMap);
            ComposeBridges.updaterSetKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, rowMaterialized);
            // Fixed at 460 wide; its children are spaced 9 apart.
            Modifier infoModifier = ComposeBridges.width(modifier, 460.0F);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(
                    ComposeBridges.spacedBy(9.0F), horizontal, composer, 6);
            int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, infoPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, infoLocalMap);
            ComposeBridges.updaterSetKeyHash(infoKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, infoMaterialized);
            SeriesState state = this.state;
            Number weekday = state.newEpisodeWeekday;
            List seasons = state.seasons;
            // Each branch opens and closes its own replace group with a distinct key, so moving
            // between having and not having a weekday replaces this slot instead of reusing it.
            if (weekday == null) {
                composer.startReplaceGroup(-1673533965);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1673533964);
                // The day is clamped to 1..7, then shifted: day 1 gives 1 % 7 + 1 = 2 and day 7
                // gives 7 % 7 + 1 = 1. Both land in the 1..7 range of the getWeekdays array, whose
                // index 0 is unused.
                int day = weekday.intValue();
                // Monday-based day number mapped onto the Sunday-first weekday table
                String dayName = DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays()[RangesKt.coerceIn(day, 1, 7) % 7
                        + 1];
                if (dayName.length() > 0) {
                    char first = dayName.charAt(0);
                    Locale locale = Locale.getDefault();
                    dayName = CharsKt.titlecase(first, locale) + dayName.substring(1);
                }
                Object[] args = new Object[1];
                // Upper-casing with Locale.ROOT makes the formatted label independent of the
                // default locale's case rules.
                args[0] = dayName.toUpperCase(Locale.ROOT);
                TextLabel.Text(StringResources_androidKt.stringResource(R.string.series_new_episode_every, args, composer, 0),
                        TextStyles.label, null, ColorTheme.muted, 0, null, composer, 0, 52);
                composer.endReplaceGroup();
            }
            Hero hero = this.hero;
            TextLabel.Text(hero.title, TextStyles.title, null, 0L, 2, null, composer, 24576, 44);
            // Tags come from the hero; a plural season label is appended only when the series has
            // at least one season.
            MetadataItems tags = ItemSpacing.heroMetadata(hero);
            int size = seasons.size();
            Number seasonCount = size;
            String seasonsLabel = null;
            // A count of zero becomes null, so no plural string is requested. With 3 seasons, the
            // series_seasons plural is resolved for 3 and passed as its argument.
            if (size <= 0) {
                seasonCount = null;
            }
            if (seasonCount == null) {
                composer.startReplaceGroup(-1673223128);
            } else {
                composer.startReplaceGroup(-1673223127);
                Object[] args = new Object[1];
                int count = seasonCount.intValue();
                args[0] = count;
                seasonsLabel = StringResources_androidKt.pluralStringResource(R.plurals.series_seasons, count, args, composer, 0);
            }
            // This shared end closes whichever of the two groups above was started.
            composer.endReplaceGroup();
            ItemSpacing.MetadataRow(null, CollectionsKt.plus(tags, CollectionsKt.listOfNotNull(seasonsLabel)), hero.rating, composer, 0, 1);
            TextLabel.Text(hero.synopsis, TextStyles.body, null, ColorTheme.muted, 3, null, composer, 24576, 36);
            CoroutineScope scope = coroutineScope;
            // The non-short-circuit | runs both change checks on every composition, whatever the
            // first returns.
            boolean scopeChanged = composer.changedInstance(scope) | composer.changed(scrollState);
            Object handler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Reuses the handler from an earlier composition unless scope or scrollState changed
            // or nothing has been remembered yet.
            if (scopeChanged || handler == empty) {
                handler = new ScopedLambda((byte) 3, scope, scrollState);
                composer.updateRememberedValue(handler);
            }
            // The buttons row receives the remembered handler through ListLayouts.onEvent.
            Modifier buttonsModifier = ListLayouts.onEvent(modifier, (Function1) handler);
            MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(
                    ComposeBridges.spacedBy(10.0F), vertical, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, buttonsPolicy);
            ComposeBridges.updaterSet(setLocalMap, composer, buttonsLocalMap);
            ComposeBridges.updaterSetKeyHash(buttonsKeyHash, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, buttonsMaterialized);
            EpisodeProgress nextEpisode = state.nextEpisode;
            Function1 onPlay = this.onPlay;
            // Without a next episode, only an empty group is emitted and no play button appears.
            if (nextEpisode == null) {
                composer.startReplaceGroup(569651620);
                composer.endReplaceGroup();
            } else {
                int season = nextEpisode.season;
                int episode = nextEpisode.episode;
                Float progress = nextEpisode.progress;
                composer.startReplaceGroup(569651621);
                List episodes = state.episodes;
                boolean started;
                // Started becomes true as soon as any listed episode is watched or has progress.
                // Otherwise it becomes false only when the next episode has no progress, is
                // episode 1 or lower, and its season is not after the first listed season (1 if
                // seasons is empty).
                resolved: {
                    hasProgress: {
                        if (episodes == null || !episodes.isEmpty()) {
                            for (EpisodeProgress item : (List<EpisodeProgress>) episodes) {
                                if (!item.watched && item.progress == null) {
                                    continue;
                                }
                                break hasProgress;
                            }
                        }
                        // For example, with season 1, episode 1, no progress, seasons [1, 2] and
                        // nothing watched, started is false and the plain play label is used.
                        if (progress == null && episode <= 1) {
                            Integer firstSeason = (Integer) ListUtils.firstOrNull(seasons);
                            if (season <= (firstSeason != null ? firstSeason.intValue() : 1)) {
                                started = false;
                                break resolved;
                            }
                        }
                    }
                    started = true;
                }
                // Label priority: watched gives watch-again, then any progress gives resume, then
                // started gives continue, otherwise play. Season and episode are the format
                // arguments.
                String playLabel = StringResources_androidKt.stringResource(nextEpisode.watched ? R.string.series_watch_again_se
                        : progress != null ? R.string.series_resume_se
                        : started ? R.string.series_continue_se : R.string.series_play_se, new Object[]{season, episode}, composer, 0);
                ImageVector playIcon = AppIcons.play;
                Modifier playModifier = FocusModifierKt.focusTarget(modifier);
                // The click wrapper is rebuilt only when onPlay or the next episode instance
                // changes, so the pill button keeps a stable callback otherwise.
                boolean playChanged = composer.changed(onPlay) | composer.changedInstance(nextEpisode);
                Object playClick = composer.rememberedValue();
                if (playChanged || playClick == empty) {
                    playClick = new CallbackLambda(onPlay, nextEpisode, (byte) 13);
                    composer.updateRememberedValue(playClick);
                }
                ActionButtons.pillButton(playLabel, (Function0) playClick, playModifier, playIcon, true, 0.0F, composer, 24576, 32);
                composer.endReplaceGroup();
            }
            Boolean favourite = state.isFavourite;
            Function0 toggleFavourite;
            // The favourite button needs both a known favourite flag and a toggle callback; the
            // flag picks both the label and the filled or outlined icon.
            if (favourite != null && (toggleFavourite = onToggleFavourite) != null) {
                composer.startReplaceGroup(570581001);
                ActionButtons.pillButton(StringResources_androidKt.stringResource(favourite.booleanValue() ? R.string.series_in_favourites : R.string.series_add_to_favourites, composer, 0),
                        toggleFavourite, null, favourite.booleanValue() ? AppIcons.favorite : AppIcons.favoriteBorder, false, 0.0F, composer, 0, 52);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(570821251);
                composer.endReplaceGroup();
            }
            // Four nodes were started above (outer column, row, info column, buttons row). This
            // call pairs with the three inner ones, and composer.end(true) after the season list
            // closes the outer column.
            ComposeOutlines.endGroups(composer, true, true, true);
            String notice = state.notice;
            // Like the season label, both branches share the end call below; only the group key
            // differs.
            if (notice == null) {
                composer.startReplaceGroup(-420226326);
            } else {
                composer.startReplaceGroup(-420226325);
                SeriesNotice.render(notice, composer, 0);
            }
            composer.endReplaceGroup();
            // Offsets the episodes section by 18 from the content above it.
            Modifier sectionModifier = ComposeBridges.padding(modifier, 0.0F, 18.0F, 0.0F, 0.0F, 13);
            ToggleState toggleState = this.toggleState;
            Function1 onSectionEvent = this.onSectionEvent;
            SeriesScreenParts.episodesSection(state, toggleState, onSectionEvent, this.onSectionAction, sectionModifier, composer, 24576);
            PaddingValues contentPadding = ComposeBridges.paddingValues(48.0F, 8.0F, 48.0F, 8.0F);
            Arrangement.HorizontalOrVertical itemSpacing = ComposeBridges.spacedBy(14.0F);
            boolean stateChanged = composer.changedInstance(state);
            Function1 onSeasonEvent = this.onSeasonEvent;
            boolean seasonChanged = stateChanged | composer.changed(onSeasonEvent);
            Function1 onListEvent = this.onListEvent;
            // The season list content captures state, both list callbacks, onPlay and scope, so a
            // change in any of them rebuilds it.
            boolean listChanged = seasonChanged | composer.changed(onListEvent) | composer.changed(onPlay) | composer.changedInstance(scope);
            Object listContent = composer.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = new SeasonListContent(state, onSeasonEvent, onListEvent, onPlay, scope);
                composer.updateRememberedValue(listContent);
            }
            // Horizontal season list with 48 and 8 of content padding and 14 between items.
            ListLayouts.lazyRow(null, null, contentPadding, itemSpacing, null, null, false, null, (Function1) listContent, composer, 24576, 491);
            composer.endNode();
            boolean showIndicator = state.showIndicator;
            // Emitted after the outer column closes, so the indicator sits directly in the box,
            // aligned by boxAlignment. Its visibility comes from state.showIndicator.
            StatusIndicator.render(0, composer, ComposeBridges.padding(boxScope.align(modifier, Alignment.Companion.getTopEnd()), 0.0F, 27.0F, 48.0F, 0.0F, 9), showIndicator);
            // The overlay appears only while the toggle is visible and there are overlay items;
            // otherwise an empty group keeps the slot structure stable.
            if ((Boolean) toggleState.visible.getValue() && !state.overlayItems.isEmpty()) {
                composer.startReplaceGroup(-1816759616);
                SeriesScreenParts.episodesOverlay(state, toggleState, onSectionEvent, composer, 0);
            } else {
                composer.startReplaceGroup(-484922313);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
