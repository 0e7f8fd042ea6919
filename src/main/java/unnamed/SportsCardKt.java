/*
 * Renders a sports event as a card and works out which event a detail card shows. SportsDetail
 * turns a selected key into a PageItem from the map, derives whether artwork should be shown, and
 * passes both to SportsCard. SportsCard may draw ProgramInfo first, then a header, a status row, a
 * market prompt and up to five channel rows; SectionTitle draws each team of a fixture. Every
 * composable packs a change flag per argument into an int, passes a shifted subset to the
 * composable it calls, and stores a lambda holding the same arguments on the returned scope.
 * calculateItemBounds separately measures the on-screen pixel span of the list section that holds
 * a key.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

public abstract class SportsCardKt {

    /**
     * Sums the three parts to 348.0F.
     */
    public static final float ITEM_HEIGHT = 48.0F + 280.0F + 20.0F;
    /**
     * Used for the market prompt and for channel subtitles whose label source is CHANNEL_NAME or
     * whose channel is locked.
     */
    public static final long DIVIDER_COLOR = sa.G(4294942474L);

    /**
     * Draws the top area of a card: a team-colour gradient for fixtures or a sport brush
     * otherwise, a logo image when logoUrl is set, and, while no artwork is shown, either a
     * home/status/away row for fixtures or a centred title. The flag slots in i follow the three
     * parameters in order.
     */
    public static final void ProgramInfo(final PageItem sportsEvent, final long getStartTime, final boolean isVisible, Composer composer, final int i) {
        Long awayColor = sportsEvent.awayColor;
        Long homeColor = sportsEvent.homeColor;
        String logoUrl = sportsEvent.logoUrl;
        composer.startRestartGroup(-455157035);
        int dirty;
        // Each parameter owns three bits of dirty: 4/2 for sportsEvent in bits 1-3, 32/16 for
        // getStartTime, and 256/128 for isVisible. A slot is only probed when the caller left it
        // zero, so flags already set in i pass through unchanged.
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(sportsEvent) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(getStartTime) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(isVisible) ? 256 : 128;
        }
        // The body can be skipped only when every slot holds its low value. For example, 2|16|128
        // = 146 and 146 & 0x93 is 146, so the second argument is false; a changed argument (4
        // instead of 2) breaks the equality and the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            String awayTeam = sportsEvent.awayTeam;
            long startTime = sportsEvent.startTime;
            boolean isTbc = sportsEvent.isTbc;
            String homeTeam = sportsEvent.homeTeam;
            boolean logoChanged = composer.changed(logoUrl);
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The artwork-shown state is recreated with a null value whenever logoUrl changes, so
            // a new logo never inherits the previous logo's value.
            if (logoChanged || rememberedState == empty) {
                rememberedState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState artworkShown = (MutableState) rememberedState;
            // Missing team colours fall back to fixed constants before sa.G converts them; the
            // original nullable Longs are still what SectionTitle receives.
            long homeColorValue = sa.G(homeColor != null ? homeColor.longValue() : 4282006076L);
            long awayColorValue = sa.G(awayColor != null ? awayColor.longValue() : 4281084974L);
            boolean fixture = sportsEvent.isFixture();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier background;
            if (fixture) {
                composer.startReplaceGroup(680762824);
                boolean colorsChanged = composer.changed(homeColorValue) | composer.changed(awayColorValue);
                Object drawAction = composer.rememberedValue();
                // The gradient draw action is rebuilt only when either converted colour changes or
                // nothing has been stored yet; otherwise the object read by composer.O() is
                // reused. The non-short-circuit | makes both e calls run every time.
                if (colorsChanged || drawAction == empty) {
                    drawAction = new GradientDrawAction((byte) 3, homeColorValue, awayColorValue);
                    composer.updateRememberedValue(drawAction);
                }
                background = oz0.B(modifier, (Function1) drawAction);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(680771872);
                composer.endReplaceGroup();
                // Non-fixture events get their background from LayoutScopes.sportBrush for the
                // event's sport instead of team colours.
                background = BackgroundKt.background(modifier, LayoutScopes.sportBrush(sportsEvent.sport), RectangleShapeKt.getRectangleShape(), 1.0F);
            }
            // Fills the width through q76.a(..., 1.0F) and passes 1.7777778 (16/9) to a48.k before
            // the background is applied.
            Modifier boxModifier = AspectRatioKt.aspectRatio(q76.a(modifier, 1.0F), 1.7777778F, false).then(background);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bn2.u, false);
            // Every row and column below is set up in this same order: read the hash and local
            // map, build the modifier, call d0, then k with the factory when composer.S is true or
            // n0 otherwise, and finally store policy, local map, hash and modifier through the to5
            // setters. A matching p(true) closes each one.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = b08.F(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = z33.m0;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = to5.z;
            hi4.o(setPolicy, composer, boxPolicy);
            Function2 setLocalMap = to5.y;
            hi4.o(setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            Function2 setHash = to5.A;
            hi4.o(setHash, composer, hashValue);
            hi4.k(composer);
            Function2 setModifier = to5.x;
            hi4.o(setModifier, composer, materialized);
            composer.startReplaceGroup(1057550212);
            State artworkState;
            // With no logoUrl no image is requested, and artworkState is simply the state created
            // above.
            if (logoUrl == null) {
                composer.startReplaceGroup(1057531269);
                composer.endReplaceGroup();
                artworkState = artworkShown;
            } else {
                composer.startReplaceGroup(1057531270);
                Modifier fillMax = q76.c;
                boolean stateChanged = composer.changed(artworkShown);
                Object callback = composer.rememberedValue();
                // The callback wrapping artworkShown is rebuilt only when that state object is
                // replaced, which happens only when logoUrl changes.
                if (stateChanged || callback == empty) {
                    callback = new Timer2(artworkShown, (byte) 21);
                    composer.updateRememberedValue(callback);
                }
                ActionCallback onState = (ActionCallback) callback;
                artworkState = artworkShown;
                ArtworkDefaults.roundedImage(logoUrl, fillMax, onState, composer, 48, 0);
                composer.endReplaceGroup();
            }
            // The text overlay is only drawn while no artwork is shown
            if (Intrinsics.areEqual((Boolean) artworkState.getValue(), Boolean.TRUE)) {
                composer.endReplaceGroup();
            } else {
                // Fixture layout: the home team, an 80-wide centred column with the time or
                // status, then the away team.
                if (sportsEvent.isFixture()) {
                    composer.startReplaceGroup(172666447);
                    Modifier rowModifier = fx0.X(q76.c, 10.0F, 0.0F, 2);
                    Alignment.Vertical centerVertically = bn2.E;
                    MeasurePolicy rowPolicy = gn5.a(wj.a, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = b08.F(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    hi4.o(setPolicy, composer, rowPolicy);
                    hi4.o(setLocalMap, composer, rowLocalMap);
                    zh4.u(rowKeyHash, composer, setHash, composer);
                    hi4.o(setModifier, composer, rowMaterialized);
                    // getClass throws NullPointerException on a null homeTeam, so a fixture
                    // without a home team name fails here; awayTeam gets the same check below.
                    homeTeam.getClass();
                    SectionTitle(homeTeam, homeColor, sportsEvent.homeBadge, composer, 6);
                    Modifier columnModifier = q76.i(modifier, 80.0F);
                    Alignment.Horizontal centerHorizontally = bn2.H;
                    MeasurePolicy columnPolicy = bj0.a(wj.b, centerHorizontally, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = b08.F(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    hi4.o(setPolicy, composer, columnPolicy);
                    hi4.o(setLocalMap, composer, columnLocalMap);
                    zh4.u(columnKeyHash, composer, setHash, composer);
                    hi4.o(setModifier, composer, columnMaterialized);
                    String status = LayoutScopes.statusText(sportsEvent, isVisible);
                    // Headline preference: the status from LayoutScopes.statusText, else the TBC
                    // string when isTbc, else the formatted start time.
                    TextLabel.render(status == null ? isTbc ? ResourceStrings.getString2(R.string.browse_sports_tbc) : TimeFormats.formatClock(startTime) : status,
                            TextAlign.headline, null, ColorTheme.primaryText, 1, null, composer, 24576, 36);
                    // The small elapsed line, comparing getStartTime with the event's startTime,
                    // is added only when there is no status and the event is not live, not over
                    // and not TBC.
                    if (status == null && !sportsEvent.isLive && !sportsEvent.isOver && !isTbc) {
                        composer.startReplaceGroup(1187364784);
                        TextLabel.render(LayoutScopes.elapsedText(getStartTime, startTime), TextAlign.bodySmall, null, ColorTheme.secondaryText, 1, null,
                                composer, 24576, 36);
                    } else {
                        composer.startReplaceGroup(-1846292609);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    awayTeam.getClass();
                    SectionTitle(awayTeam, awayColor, sportsEvent.awayBadge, composer, 6);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1058412228);
                    // Title fallback: for fixtures, home and away names are formatted into
                    // browse_sports_fixture with empty strings for missing names; otherwise the
                    // event title, else its subtitle, else an empty string.
                    boolean fixtureTitle = sportsEvent.isFixture();
                    String title = "";
                    if (fixtureTitle) {
                        if (homeTeam == null) {
                            homeTeam = "";
                        }
                        if (awayTeam != null) {
                            title = awayTeam;
                        }
                        title = ResourceStrings.getFormattedString(R.string.browse_sports_fixture, homeTeam, title);
                    } else {
                        String eventTitle = sportsEvent.title;
                        if (eventTitle == null) {
                            eventTitle = sportsEvent.subtitle;
                            if (eventTitle != null) {
                                title = eventTitle;
                            }
                        } else {
                            title = eventTitle;
                        }
                    }
                    TextStyle titleStyle = ComposeBridges.withTextAlign(TextAlign.titleLarge, 3);
                    Alignment center = bn2.y;
                    TextLabel.render(title, titleStyle, fx0.X(BoxScopeInstance.INSTANCE.align(modifier, center), 16.0F, 0.0F, 2), ColorTheme.primaryText, 3, null, composer,
                            24576, 32);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Whether the body ran or was skipped, a non-null scope receives a ProgramInfoLambda
        // holding the original arguments and i, not the computed dirty flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgramInfoLambda(sportsEvent, getStartTime, isVisible, i, (byte) 0));
        }
    }

    /**
     * Draws one team as a column: a StatusBadge of size 44.0F followed by the team name in
     * bodySmall text, spaced 6 apart.
     */
    public static final void SectionTitle(final String teamName, final Long teamColor, final ColoredBadge teamBadge, Composer composer, final int i) {
        composer.startRestartGroup(9213224);
        // Slot 0 is never probed, so its bits come only from i; the only caller here passes 6,
        // which sets bit 1 so the skip test can hold. Name, colour and badge use slots 1-3 (32/16,
        // 256/128, 2048/1024).
        int dirty = i | (composer.changed(teamName) ? 32 : 16) | (composer.changed(teamColor) ? 256 : 128) | (composer.changedInstance(teamBadge) ? 2048 : 1024);
        // Skipping requires bits 1, 4, 7 and 10 set and bit 0 clear, i.e. 2|16|128|1024 = 1170
        // with all three arguments unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier columnModifier = in5.a(Modifier.Companion, 1.0F);
            Alignment.Horizontal centerHorizontally = bn2.H;
            MeasurePolicy columnPolicy = bj0.a(ComposeBridges.spacedBy(6.0F), centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = b08.F(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }
            hi4.o(to5.z, composer, columnPolicy);
            hi4.o(to5.y, composer, localMap);
            Integer hashValue = keyHash;
            hi4.o(to5.A, composer, hashValue);
            hi4.k(composer);
            hi4.o(to5.x, composer, materialized);
            // Shifting by 3 moves the name, colour and badge slots down to masks 0xe, 0x70 and
            // 0x380 to match StatusBadge's first three parameters, and 0xc00 fills the slot of the
            // constant 44.0F; TextLabel gets only the name slot plus 0x6000.
            int shifted = dirty >> 3;
            int nameFlags = shifted & 0xe;
            StatusBadge.render(teamName, teamColor, teamBadge, 44.0F, composer, nameFlags | 0xc00 | shifted & 0x70 | shifted & 0x380, 0);
            TextLabel.render(teamName, ComposeBridges.withTextAlign(TextAlign.bodySmall, 3), null, ColorTheme.primaryText, 2, null,
                    composer, nameFlags | 0x6000, 36);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SportsCardLambda(teamName, teamColor, teamBadge, i, (byte) 23));
        }
    }

    /**
     * Builds a full card as a column. The flag slots in i follow the five parameters in order,
     * with modifierWithLocals in bits 13-15 (0x6000).
     */
    public static final void SportsCard(final PageItem event, final long now, final boolean isVisible, final boolean showArtwork, final Modifier modifierWithLocals, Composer composer, final int i) {
        Function2 setModifier = to5.x;
        Function2 setHash = to5.A;
        Function2 setLocalMap = to5.y;
        Function2 setPolicy = to5.z;
        String heading = event.subtitle;
        Alignment.Vertical centerVertically = bn2.E;
        Alignment.Horizontal start = bn2.G;
        composer.startRestartGroup(854622914);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(event) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(now) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(isVisible) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(showArtwork) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(modifierWithLocals) ? 16384 : 8192;
        }
        // With all five slots at their low values, 2|16|128|1024|8192 = 9362, which is the only
        // pattern that allows skipping.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The caller's modifier is extended with tk7.a, then o98.o adds a fixed background
            // colour and oz0.f before it becomes the card's column.
            Modifier cardModifier = ComposeBridges.background(ab7.s(modifierWithLocals, tk7.a), sa.G(4279637528L), oz0.f);
            MeasurePolicy cardPolicy = bj0.a(wj.b, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = b08.F(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = z33.m0;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            hi4.o(setPolicy, composer, cardPolicy);
            hi4.o(setLocalMap, composer, localMap);
            zh4.u(keyHash, composer, setHash, composer);
            hi4.o(setModifier, composer, materialized);
            if (showArtwork) {
                composer.startReplaceGroup(-484894298);
                // dirty & 0x3fe keeps bits 1-9, the slots of event, now and isVisible, which are
                // also ProgramInfo's first three parameters in the same order.
                ProgramInfo(event, now, isVisible, composer, dirty & 0x3fe);
            } else {
                composer.startReplaceGroup(-2146796362);
            }
            composer.endReplaceGroup();
            Modifier.Companion base = Modifier.Companion;
            // The header column holds the subtitle, the title (only without artwork) and the
            // status row, spaced 2 apart.
            Modifier headerModifier = fx0.Y(base, 14.0F, 12.0F, 14.0F, 6.0F);
            MeasurePolicy headerPolicy = bj0.a(ComposeBridges.spacedBy(2.0F), start, composer, 6);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = b08.F(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            hi4.o(setPolicy, composer, headerPolicy);
            hi4.o(setLocalMap, composer, headerLocalMap);
            zh4.u(headerKeyHash, composer, setHash, composer);
            hi4.o(setModifier, composer, headerMaterialized);
            boolean isLive = event.isLive;
            boolean isReplay = event.isReplay;
            List channels = event.channels;
            // heading starts as the subtitle; a null subtitle draws nothing here but may still be
            // replaced by a title below.
            if (heading == null) {
                composer.startReplaceGroup(-873762278);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-873762277);
                TextLabel.render(heading, TextAlign.bodySmall, null, ColorTheme.mutedText, 1, null, composer, 24576, 36);
                composer.endReplaceGroup();
            }
            // Without artwork the card names the event itself: the formatted home/away string for
            // fixtures, else the title, else the subtitle already in heading, else an empty
            // string. With artwork, ProgramInfo already shows this.
            if (!showArtwork) {
                composer.startReplaceGroup(-1136561197);
                boolean fixture = event.isFixture();
                String fixtureTitle = "";
                if (fixture) {
                    String homeTeam = event.homeTeam;
                    if (homeTeam == null) {
                        homeTeam = "";
                    }
                    String awayTeam = event.awayTeam;
                    if (awayTeam != null) {
                        fixtureTitle = awayTeam;
                    }
                    fixtureTitle = ResourceStrings.getFormattedString(R.string.browse_sports_fixture, homeTeam, fixtureTitle);
                    heading = fixtureTitle;
                } else {
                    String title = event.title;
                    if (title != null) {
                        heading = title;
                    } else if (heading == null) {
                        heading = fixtureTitle;
                    }
                }
                TextLabel.render(heading, TextAlign.titleMedium, null, 0L, 2, null, composer, 24576, 44);
            } else {
                composer.startReplaceGroup(-873600116);
            }
            composer.endReplaceGroup();
            MeasurePolicy statusPolicy = gn5.a(ComposeBridges.spacedBy(6.0F), centerVertically, composer, 54);
            int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier statusMaterialized = b08.F(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            hi4.o(setPolicy, composer, statusPolicy);
            hi4.o(setLocalMap, composer, statusLocalMap);
            zh4.u(statusKeyHash, composer, setHash, composer);
            hi4.o(setModifier, composer, statusMaterialized);
            // Status precedence: live replay, live, over, TBC, then the start time joined with the
            // elapsed text. Only a live event that is not a replay uses liveText.
            long startTime = event.startTime;
            TextLabel.render(isLive && isReplay ? ResourceStrings.getFormattedString(R.string.browse_sports_on_now_since, TimeFormats.formatClock(startTime))
                    : isLive ? ResourceStrings.getFormattedString(R.string.browse_sports_live_since, TimeFormats.formatClock(startTime))
                    : event.isOver ? ResourceStrings.getString2(R.string.browse_sports_over)
                    : event.isTbc ? ResourceStrings.getString2(R.string.browse_sports_tbc)
                    : zh4.l(TimeFormats.formatClock(startTime), " \u00b7 ", LayoutScopes.elapsedText(now, startTime)), TextAlign.bodyMedium, null,
                    isLive && !isReplay ? ColorTheme.liveText : ColorTheme.secondaryText, 1, null, composer, 24576, 36);
            // A replay adds a badge after the status text in the same row.
            if (isReplay) {
                composer.startReplaceGroup(-1618335951);
                ji0.e(ResourceStrings.getString2(R.string.browse_sports_replay_badge), null, false, composer, 0, 6);
            } else {
                composer.startReplaceGroup(1371222864);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // channels.size() is called without a null check, so event.channels must not be null;
            // the count covers every channel, including those beyond the five listed.
            String watchOnCount = ResourceStrings.getFormattedString(R.string.browse_sports_watch_on_count, channels.size());
            TextStyle countStyle = TextAlign.labelSmall;
            Modifier countModifier = fx0.Z(base, 14.0F, 8.0F, 0.0F, 2.0F, 4);
            long mutedColor = ColorTheme.mutedText;
            TextLabel.render(watchOnCount, countStyle, countModifier, mutedColor, 0, null, composer, 384, 48);
            // The market prompt names marketName when present and otherwise uses the generic
            // choose-any string.
            if (event.hasMarket) {
                composer.startReplaceGroup(-484865133);
                String marketName = event.marketName;
                TextLabel.render(marketName != null ? ResourceStrings.getFormattedString(R.string.browse_sports_choose_market, marketName)
                        : ResourceStrings.getString2(R.string.browse_sports_choose_market_any), TextAlign.bodySmall, fx0.W(base, 14.0F, 4.0F),
                        DIVIDER_COLOR, 0, null, composer, 3456, 48);
            } else {
                composer.startReplaceGroup(-2145787498);
            }
            composer.endReplaceGroup();
            // An empty channel list shows the not-on-your-channels note, and the loop below then
            // draws no rows.
            if (channels.isEmpty()) {
                composer.startReplaceGroup(-484859716);
                TextLabel.render(ResourceStrings.getString2(R.string.browse_sports_not_on_your_channels), TextAlign.bodySmall, fx0.W(base, 14.0F, 4.0F),
                        mutedColor, 0, null, composer, 384, 48);
            } else {
                composer.startReplaceGroup(-2145610922);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-484853163);
            // At most five channels are listed; the rest are summarised below
            for (SportsChannelRow channelRow : (List<SportsChannelRow>) ii0.U0(channels, 5)) {
                // Each channel is a full-width row: the logo and name block from
                // ArtworkDefaults.titleText, then a column with two text lines.
                Modifier rowModifier = fx0.W(q76.a(base, 1.0F), 14.0F, 6.0F);
                MeasurePolicy rowPolicy = gn5.a(ComposeBridges.spacedBy(10.0F), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = b08.F(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                hi4.o(setPolicy, composer, rowPolicy);
                hi4.o(setLocalMap, composer, rowLocalMap);
                zh4.u(rowKeyHash, composer, setHash, composer);
                hi4.o(setModifier, composer, rowMaterialized);
                String channelName = channelRow.channelName;
                long channelColor = sa.G(channelRow.channelColor);
                long logoSize = lm5.d(44.0F, 25.0F);
                ArtworkDefaults.titleText(channelName, channelColor, null, 0L, channelRow.logoUrl, null, new ImageTint(logoSize), composer, 1572864, 44);
                Modifier weight = new LayoutWeightElement(1.0F, true);
                MeasurePolicy textPolicy = bj0.a(ComposeBridges.spacedBy(1.0F), start, composer, 6);
                int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = b08.F(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                hi4.o(setPolicy, composer, textPolicy);
                hi4.o(setLocalMap, composer, textLocalMap);
                zh4.u(textKeyHash, composer, setHash, composer);
                hi4.o(setModifier, composer, textMaterialized);
                // The first line joins callSign and number through ii0.D0 with a middle-dot
                // separator.
                TextLabel.render(ii0.D0(ji0.M(new String[]{channelRow.callSign, channelRow.number}), " \u00b7 ", null, null, null, 62), TextAlign.bodyMedium,
                        null, ColorTheme.primaryText, 1, null, composer, 24576, 36);
                // The subtitle uses disabledText when its label comes from something other than
                // the channel name and the channel is unlocked; CHANNEL_NAME labels and locked
                // channels use DIVIDER_COLOR.
                TextLabel.render(LayoutScopes.channelSubtitle(channelRow.labelSource, channelRow.isLocked, channelRow.detail, channelRow.quality, event.subtitle,
                        channelRow.extra), TextAlign.bodySmall, null,
                        channelRow.labelSource != LabelSource.CHANNEL_NAME && !channelRow.isLocked ? ColorTheme.disabledText : DIVIDER_COLOR, 1, null,
                        composer, 24576, 36);
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Summarises the overflow: with 8 channels, five rows are drawn and the string
            // receives 8 - 5 = 3.
            if (channels.size() > 5) {
                composer.startReplaceGroup(-484823566);
                TextLabel.render(ResourceStrings.getFormattedString(R.string.browse_sports_more_channels, channels.size() - 5), TextAlign.bodySmall,
                        fx0.W(base, 14.0F, 4.0F), ColorTheme.mutedText, 0, null, composer, 384, 48);
            } else {
                composer.startReplaceGroup(-2144469130);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SportsCardLambda(event, now, isVisible, showArtwork, modifierWithLocals, i));
        }
    }

    /**
     * Resolves a key and an event for the detail card and delegates to SportsCard, storing three
     * derived values that are rebuilt only when the arguments they read change.
     */
    public static final void SportsDetail(final LazyListState timelineSource, final Map playbackSpeedArg, final String selectedKey, final long now, final boolean isVisible, Composer composer, final int i) {
        composer.startRestartGroup(272377292);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(timelineSource) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            // The map slot is probed with f when bit 0x40 of i is clear and with h when it is set;
            // the same bit decides how keyInputsChanged and clickInputsChanged treat the map.
            dirty |= ((i & 0x40) == 0 ? composer.changed(playbackSpeedArg) : composer.changedInstance(playbackSpeedArg)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(selectedKey) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(now) ? 2048 : 1024;
        }
        int flags = (i & 0x6000) == 0 ? dirty | (composer.changed(isVisible) ? 16384 : 8192) : dirty;
        ScopeUpdateScope scope;
        SportsDetailUpdate update;
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            int stateFlags = flags & 0xe;
            int mapFlags = flags & 0x70;
            // keyInputsChanged is 1 when timelineSource's slot reads 4, when the map slot reads 32
            // or bit 0x40 is set and f reports the map, or when selectedKey's slot reads 256; only
            // then is the object built from ChannelLookupLambda replaced.
            int keyInputsChanged = (stateFlags == 4 ? 1 : 0) | (mapFlags != 32 && ((flags & 0x40) == 0 || !composer.changed(playbackSpeedArg)) ? 0 : 1)
                    | ((flags & 0x380) == 256 ? 1 : 0);
            Object rememberedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyInputsChanged != 0 || rememberedKey == empty) {
                rememberedKey = SnapshotStateKt.derivedStateOf(new ChannelLookupLambda(selectedKey, timelineSource, playbackSpeedArg, (byte) 24));
                composer.updateRememberedValue(rememberedKey);
            }
            String key = (String) ((State) rememberedKey).getValue();
            // With no resolved key nothing is drawn, but the scope still gets a SportsDetailUpdate
            // with variant 0 and the same arguments before returning.
            if (key == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SportsDetailUpdate(timelineSource, playbackSpeedArg, selectedKey, now, isVisible, i, (byte) 0);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            // A key that is missing from the map also ends without drawing, using variant 1.
            PageItem event = (PageItem) playbackSpeedArg.get(key);
            if (event == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SportsDetailUpdate(timelineSource, playbackSpeedArg, selectedKey, now, isVisible, i, (byte) 1);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            // showArtwork is derived from timelineSource, key, map and density, and is rebuilt
            // when timelineSource's slot reads 4 or the key, map or density changes.
            boolean artworkInputsChanged = stateFlags == 4 | composer.changed(key) | (mapFlags == 32 || (flags & 0x40) != 0 && composer.changedInstance(playbackSpeedArg)) | composer.changed(density);
            Object artworkState = composer.rememberedValue();
            if (artworkInputsChanged || artworkState == empty) {
                artworkState = SnapshotStateKt.derivedStateOf(new ChannelMatchLambda(timelineSource, key, playbackSpeedArg, density, (byte) 6));
                composer.updateRememberedValue(artworkState);
            }
            boolean showArtwork = (Boolean) ((State) artworkState).getValue();
            // The click object reads timelineSource, key and the map, so a change in any of them
            // replaces it; o98.I attaches it to the card's modifier.
            boolean clickInputsChanged = stateFlags == 4 | composer.changed(key) | (mapFlags == 32 || (flags & 0x40) != 0 && composer.changedInstance(playbackSpeedArg));
            Object rememberedClick = composer.rememberedValue();
            if (clickInputsChanged || rememberedClick == empty) {
                rememberedClick = new SportsCardClick(timelineSource, key, playbackSpeedArg, (byte) 15);
                composer.updateRememberedValue(rememberedClick);
            }
            Function3 onClick = (Function3) rememberedClick;
            // flags >> 6 & 0x3f0 moves now's slot (bits 10-12) to bits 4-6 and isVisible's slot
            // (bits 13-15) to bits 7-9, matching SportsCard's second and third parameters. The
            // event slot is left 0, so SportsCard probes it itself, as it does showArtwork and the
            // modifier.
            SportsCard(event, now, isVisible, showArtwork, o98.I(Modifier.Companion, onClick), composer, flags >> 6 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The normal path registers variant 2 of SportsDetailUpdate.
        update = new SportsDetailUpdate(timelineSource, playbackSpeedArg, selectedKey, now, isVisible, i, (byte) 2);
        scope.updateScope(update);
    }

    // Pixel range of the section around the given key, bounded by "header" and "live" items, or null if it is too small.
    public static final kotlin.Pair calculateItemBounds(final LazyListState listState, final String key, final Set visibleKeys, final Density density) {
        LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
        List items = layoutInfo.getVisibleItemsInfo();
        // Linear search for the layout item whose key equals key; index ends at -1 when nothing
        // matches, which returns null below.
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((LazyListItemInfo) iterator.next()).getKey().equals(key)) {
                break;
            }
            index++;
        }
        Integer foundIndex = index;
        if (index < 0) {
            foundIndex = null;
        }
        if (foundIndex != null) {
            int last = foundIndex;
            int first;
            // Walks back until the previous item is a "header" or "live" marker or the start of
            // the list, so first becomes the section's first laid-out item.
            for (first = last; first > 0; first--) {
                Object previousKey = ((LazyListItemInfo) items.get(first - 1)).getKey();
                if (previousKey.equals("header") || previousKey.equals("live")) {
                    break;
                }
            }
            // Then moves first forward past items for which ii0.q0 with visibleKeys is false,
            // stopping at the found item at the latest.
            for (; first < last && !ii0.q0((Iterable) visibleKeys, ((LazyListItemInfo) items.get(first)).getKey()); first++) {}
            int next;
            // Extends last forward to the item just before the next marker, or to the final
            // laid-out item.
            for (; last < items.size() - 1; last = next) {
                next = last + 1;
                Object nextKey = ((LazyListItemInfo) items.get(next)).getKey();
                if (nextKey.equals("header") || nextKey.equals("live")) {
                    break;
                }
            }
            // Item positions from field l are shifted by -layoutInfo.m, and margin comes from
            // density.S(20.0F).
            int offset = -layoutInfo.getViewportStartOffset();
            int margin = SportsCardParts.roundToPx(density, 20.0F);
            int top = Math.max(((LazyListItemInfo) items.get(first)).getOffset() + offset, margin);
            int sectionEnd;
            // When the section's last item has index o - 1, the end is the low 32 bits of
            // layoutInfo.i() minus margin; otherwise it is that item's l plus m plus offset.
            if (((LazyListItemInfo) items.get(last)).getIndex() == layoutInfo.getTotalItemsCount() - 1) {
                sectionEnd = (int) (SportsCardParts.viewportSize(layoutInfo) & 0xffffffffL) - margin;
            } else {
                sectionEnd = ((LazyListItemInfo) items.get(last)).getOffset() + ((LazyListItemInfo) items.get(last)).getSize() + offset;
            }
            // Example with each S(x) taken as x pixels and low bits of 1000: top 50 and sectionEnd
            // 300 give bottom 300; the 250 span is under 330, so bottom becomes min(300, 380) =
            // 300; 250 is at least 140, so (50, 300) is returned. A sectionEnd of 150 leaves a 100
            // span and returns null.
            int bottom = Math.min(sectionEnd, (int) (SportsCardParts.viewportSize(layoutInfo) & 0xffffffffL) - margin);
            // A span under S(330) is stretched to S(330) below top, but never past the section's
            // own end.
            if (bottom - top < SportsCardParts.roundToPx(density, 330.0F)) {
                bottom = Math.min(sectionEnd, SportsCardParts.roundToPx(density, 330.0F) + top);
            }
            if (bottom - top < SportsCardParts.roundToPx(density, 140.0F)) {
                return null;
            }
            Integer topValue = top;
            Integer bottomValue = bottom;
            return new kotlin.Pair(topValue, bottomValue);
        }
        return null;
    }
}
