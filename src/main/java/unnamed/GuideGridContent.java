/*
 * The guide's grid, drawn inside renderGuideCell's BoxWithConstraints: a ruler row (the picker's
 * entry when there is a choice: the tree's group switch naming the lineup and group shown; then the
 * timeline's half-hour marks, drawProgress)
 * over a lazy column of channel rows. Each row is the channel's card (GuideUi.renderTags: number,
 * quality chip from its name, logo, name) beside the timeline band (drawBackdrop), on which each
 * programme overlapping the window [windowStart, windowStart + SPAN_MS) is a focusable cell placed
 * and sized by its times (the window's width over its span); a row without one shows a cell saying
 * so. Choosing a cell plays the channel (onPlay with its key and no related keys; without a guide,
 * the guide action); focusing one makes its row the header's focused row and its time the
 * timeline's now. Moving through time: Right on a programme that reaches the window's end moves
 * the window half an hour later, Left on one that starts before it half an hour earlier (not before
 * the origin); otherwise the keys move focus between cells.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class GuideGridContent implements Function3<BoxWithConstraintsScope, Composer, Integer, Unit> {
    /** The channel card's width (renderTags' 144 dp card and its 6 dp spacer). */
    private static final float CHANNEL_WIDTH = 150.0F;
    private static final float ROW_HEIGHT = 64.0F;
    private static final float RULER_HEIGHT = 48.0F;

    public final GradientBrush timeline;
    public final GuideRowState model;
    public final LazyListState listState;
    public final BringIntoViewRequester channelStripBring;
    public final boolean canPick;
    public final int initialIndex;
    public final Function2 onPlay;
    public final boolean hasFavourites;
    public final BringIntoViewRequester guideViewportBring;
    public final Action guideAction;
    public final Function1 onOpenPicker;
    public final MutableState gridFocused;
    public final MutableIntHolder focusedIndex;

    public GuideGridContent(GradientBrush timeline, GuideRowState model, LazyListState listState, BringIntoViewRequester channelStripBring,
                            boolean canPick, int initialIndex, Function2 onPlay, boolean hasFavourites, BringIntoViewRequester guideViewportBring,
                            Action guideAction, Function1 onOpenPicker, MutableState gridFocused, MutableIntHolder focusedIndex) {
        this.timeline = timeline;
        this.model = model;
        this.listState = listState;
        this.channelStripBring = channelStripBring;
        this.canPick = canPick;
        this.initialIndex = initialIndex;
        this.onPlay = onPlay;
        this.hasFavourites = hasFavourites;
        this.guideViewportBring = guideViewportBring;
        this.guideAction = guideAction;
        this.onOpenPicker = onOpenPicker;
        this.gridFocused = gridFocused;
        this.focusedIndex = focusedIndex;
    }

    @Override
    public Unit invoke(BoxWithConstraintsScope scope, Composer composer, Integer changed) {
        int flags = changed;
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        if (!composer.shouldExecute((flags & 0x13) != 0x12, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        float bandWidth = Math.max(0.0F, GuideModifiers.maxWidth(scope) - CHANNEL_WIDTH);
        Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0),
                GuideModifiers.bringIntoView(fill, guideViewportBring));
        // The ruler: the picker's entry under the channel cards, the half-hour marks over the band.
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0),
                GuideModifiers.bringIntoView(ComposeBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), RULER_HEIGHT), channelStripBring));
        Modifier entry = ComposeBridges.height(ComposeBridges.width(Modifier.Companion, CHANNEL_WIDTH - 6.0F), RULER_HEIGHT - 4.0F);
        if (canPick) {
            composer.startReplaceGroup(-2024715201);
            // The tree's group switch (SportsRowLambda's kind 2): the lineup shown (All providers, or the
            // provider's name) over the chosen group's name; "Switch group" when no lineup is named.
            SurfaceRow.Surface(() -> {
                onOpenPicker.invoke(null);
                return Unit.INSTANCE;
            }, entry, Direction.Fill, AppShapes.SMALL, ColorTheme.surface, false, null, null,
                    ComposeOutlines.rememberComposableLambda(-2024715203, new SportsRowLambda(provider(model), group(model, composer), (byte) 2), composer),
                    composer, 0, 0xC0);
        } else {
            composer.startReplaceGroup(-2024715202);
            SpacerKt.Spacer(entry, composer, 0);
        }
        composer.endReplaceGroup();
        SpacerKt.Spacer(ComposeBridges.width(Modifier.Companion, 6.0F), composer, 0);
        GuideUi.drawProgress(timeline, ComposeBridges.height(ComposeBridges.width(Modifier.Companion, bandWidth), RULER_HEIGHT), composer, 0);
        composer.endNode();
        List channels = model.channels;
        Function1<LazyListScope, Unit> rows = list -> {
            list.items(channels.size(), index -> ((ChannelRow) channels.get(index)).channel.key, index -> null,
                    (Function4<Object, Integer, Composer, Integer, Unit>) (item, index, c, itemChanged) -> {
                        row(index, (ChannelRow) channels.get(index), bandWidth, c);
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        };
        LazyDslKt.LazyColumn(ComposeBridges.layoutWeight(1.0F, true), listState, null, false, null, null, null, false, null, rows,
                composer, 0, 0x1FC);
        composer.endNode();
        return Unit.INSTANCE;
    }

    /** The lineup shown as the group switch names it: all providers ("*"), a source by its name, else none. */
    private static ProviderChoice provider(GuideRowState model) {
        if ("*".equals(model.lineupId)) {
            return new ProviderChoice("*", "", true);
        }
        for (SourceSummary source : model.sources) {
            if (source.sourceId.equals(model.lineupId)) {
                return new ProviderChoice(source.sourceId, source.sourceName, false);
            }
        }
        return null;
    }

    /** The group shown (the state's category among its tabs, every channel and favourites named as the picker names them), or none. */
    private static CategoryItem2 group(GuideRowState model, Composer composer) {
        for (CategoryItem2 tab : model.tabs) {
            if (tab.key.equals(model.category)) {
                return "__all__".equals(tab.key) ? new CategoryItem2(tab.count, tab.key, ComposeOutlines.stringResource(R.string.ds_all, composer))
                        : "__fav__".equals(tab.key) ? new CategoryItem2(tab.count, tab.key, ComposeOutlines.stringResource(R.string.movies_favourites, composer))
                        : tab;
            }
        }
        return null;
    }

    /** The programme of [row] the timeline's now falls in, if any. */
    private Programme current(ChannelRow row) {
        long now = timeline.now.longValue();
        for (Object item : row.programmes) {
            Programme p = (Programme) item;
            if (now >= p.startMs && now < p.endMs) {
                return p;
            }
        }
        return null;
    }

    /** Right and Left on a row's cell: move the window when the focused programme reaches past its edge. */
    private boolean onKey(ChannelRow row, int keyCode) {
        Programme focused = current(row);
        if (focused == null) {
            return false;
        }
        long start = timeline.windowStart.longValue();
        if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT && focused.endMs >= timeline.windowEnd()) {
            timeline.move(1);
        } else if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT && focused.startMs < start && start > timeline.originMs) {
            timeline.move(-1);
        } else {
            return false;
        }
        timeline.now.set(Math.max(focused.startMs, timeline.windowStart.longValue()));
        return true;
    }

    private void row(int index, ChannelRow row, float bandWidth, Composer composer) {
        ChannelSummary channel = row.channel;
        composer.startReplaceGroup(-1375532114);
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0),
                ComposeBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ROW_HEIGHT));
        GuideUi.renderTags(channel.number, channel.name, channel.logoText, channel.brandColor, channel.logoUrl,
                new ArrayList<>(GuidePartsKt.parseChannelName(channel.name).tags), composer, 0);
        Modifier band = ComposeBridges.height(ComposeBridges.width(Modifier.Companion, bandWidth), ROW_HEIGHT);
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                GuideModifiers.onKeyDown(GuideModifiers.clip(band), (Function1<Integer, Boolean>) keyCode -> onKey(row, keyCode)));
        GuideUi.drawBackdrop(timeline, index % 2 == 0 ? ColorKt.Color(0x14FFFFFFL) : ColorKt.Color(0x0AFFFFFFL),
                SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composer, 0);
        long start = timeline.windowStart.longValue();
        long end = timeline.windowEnd();
        float perMs = bandWidth / GradientBrush.SPAN_MS;
        boolean shown = false;
        for (Object item : row.programmes) {
            Programme programme = (Programme) item;
            if (programme.endMs <= start || programme.startMs >= end) {
                continue;
            }
            shown = true;
            long from = Math.max(programme.startMs, start);
            float x = (from - start) * perMs;
            float width = (Math.min(programme.endMs, end) - from) * perMs;
            composer.startMovableGroup(-1375532115, programme.programmeId);
            cell(programme.title, TimeFormats.formatRange(programme.startMs, programme.endMs), GuideModifiers.cell(x, width, "programme:" + programme.programmeId),
                    () -> {
                        onPlay.invoke(channel.key, Collections.emptyList());
                        return Unit.INSTANCE;
                    }, (Function1<Boolean, Unit>) isFocused -> {
                        if (isFocused) {
                            focusedIndex.set(index);
                            timeline.now.set(Math.max(programme.startMs, timeline.windowStart.longValue()));
                            gridFocused.setValue(Boolean.TRUE);
                        }
                        return Unit.INSTANCE;
                    }, composer);
            composer.endMovableGroup();
        }
        if (!shown) {
            composer.startReplaceGroup(-1375532116);
            String text = model.guideMissing ? ComposeOutlines.stringResource(R.string.guide_no_guide_yet, composer)
                    : ComposeOutlines.stringResource(R.string.ds_no_information, composer);
            cell(text, null, GuideModifiers.cell(0.0F, bandWidth, "programme:none:" + channel.key), () -> {
                if (model.guideMissing) {
                    guideAction.run();
                } else {
                    onPlay.invoke(channel.key, Collections.emptyList());
                }
                return Unit.INSTANCE;
            }, (Function1<Boolean, Unit>) isFocused -> {
                if (isFocused) {
                    focusedIndex.set(index);
                    gridFocused.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }, composer);
        } else {
            composer.startReplaceGroup(-1375532117);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** One programme's cell: its title over its time range, lit while focused. */
    private static void cell(String title, String range, Modifier modifier, kotlin.jvm.functions.Function0 onClick, Function1 onFocus, Composer composer) {
        Function4 content = (Function4<Object, Boolean, Composer, Integer, Unit>) (box, focused, c, changed) -> {
            DesignNodes.open(c, ComposeOutlines.columnMeasurePolicy(Arrangements.TOP, Alignments.START, c, 0),
                    ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 8.0F, 4.0F, 0));
            CoreViewUtils.text(title, TypeStyles.LABEL, null, focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, c, 0, 36);
            if (range != null) {
                c.startReplaceGroup(-1375532118);
                CoreViewUtils.text(range, TypeStyles.CAPTION, null, focused ? ColorTheme.focusedText : ColorTheme.secondaryText, 1, null, c, 0, 36);
            } else {
                c.startReplaceGroup(-1375532119);
            }
            c.endReplaceGroup();
            c.endNode();
            return Unit.INSTANCE;
        };
        SurfaceRow.Surface(onClick, modifier, Direction.Fill, AppShapes.SMALL, ColorTheme.surface, false, null, onFocus, content, composer, 0, 0x40);
    }
}
