/*
 * Draws one of seven focusable row layouts from two stored payloads, chosen by kind: a sports
 * event card, a genre tile, a guide provider switch, a help topic entry, a provider guide row, a
 * channel row, and a series provider row for every other value. Each call to invoke unpacks the
 * focus flag, composer and change mask, merges focus into the mask where the layout uses it, and
 * draws only when composer.R accepts the mask. Each layout node opens with the same sequence and
 * later closes with composer.p(true). Optional pieces sit between an a0 key and a p(false), so
 * both outcomes leave the same nesting.
 */
package unnamed;

import android.text.format.DateFormat;

import com.tordavex.direct.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import com.tordavex.core.api.Sport;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.State;

/**
 * Content of focusable list rows; {@code kind} selects the row that is drawn.
 */
public final class SportsRowLambda implements Function4 {
    /**
     * Primary payload, such as a PageItem for kind 0 or a SeriesInfo for the default case; each
     * branch casts it without checking, so a mismatched object throws ClassCastException while
     * drawing.
     */
    public final Object first;
    /**
     * Secondary payload, cast per kind: a DayTab, a possibly null Integer station count, a
     * CategoryItem2, the selected-topic holder, a WorkspaceRowItem, an extra String, or a
     * SeriesProviderInfo.
     */
    public final Object second;
    /**
     * Values 0 through 5 pick their own case; every other value, including negative bytes, reaches
     * the default series provider row.
     */
    public final byte kind;

    /**
     * Stores the payloads as given; nothing ties them to kind, so the caller must pass the pair
     * that the chosen branch casts to.
     */
    public SportsRowLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * scope is never read, and the genre tile ignores focusedValue; every branch returns unit
     * except the series row, which returns null for an unknown tag ordinal.
     */
    @Override
    public final Object invoke(Object scope, Object focusedValue, Object composerValue, Object changedValue) {
        byte kind = this.kind;
        // Base modifier that nested children such as title rows and weighted labels start from.
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Passed to composer.k whenever composer.S is true while a layout node is opened.
        Function0 nodeFactory = z33.m0;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Sports event card: an outer start-aligned row holding the artwork box, with its
            // heading image and badge, and the info column.
            case 0:
                {
                    // sports event card
                    PageItem pageItem = (PageItem) first;
                    DayTab tab = (DayTab) second;
                    boolean focused = (Boolean) focusedValue;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    // When both bits of 0x30 are clear, focus is folded in as 32 if
                    // composer.g(focused) returns true and 16 otherwise, so a mask of 0 becomes 16
                    // or 32.
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    // 0x91 is 145, so the second argument is false only when bits 128 and 16 are
                    // set and bit 1 is clear: 144 gives false, 16 or 145 give true. If composer.R
                    // rejects the mask, the branch goes straight to composer.U.
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        Modifier fillSize = q76.c;
                        Alignment.Vertical startAlignment = bn2.D;
                        MeasurePolicy rowPolicy = gn5.a(wj.a, startAlignment, composer, 0);
                        // Every node opening reads the hash of composer.T, then composer.l(), then
                        // b08.F on the modifier, all before composer.d0(), and keeps this order.
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = b08.F(composer, fillSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The four setters run in the same order for every node: policy, locals,
                        // key hash, modifier. Nested nodes in this branch reuse these locals.
                        Function2 setPolicy = to5.z;
                        hi4.o(setPolicy, composer, rowPolicy);
                        Function2 setLocals = to5.y;
                        hi4.o(setLocals, composer, rowLocals);
                        Integer rowKey = rowKeyHash;
                        Function2 setKeyHash = to5.A;
                        hi4.o(setKeyHash, composer, rowKey);
                        // For the first node of a branch, the key hash goes through hi4.o followed
                        // by hi4.k; nested nodes instead pass it to zh4.u with the same setter.
                        hi4.k(composer);
                        Function2 setModifier = to5.x;
                        hi4.o(setModifier, composer, rowModifier);
                        Modifier fillWidth = q76.b;
                        // The artwork is sized from the full width with the factor 1.7777778,
                        // which is 16 divided by 9, and gets a background brush chosen from the
                        // item's category.
                        Modifier aspect = a48.k(fillWidth, 1.7777778F, true);
                        Sport category = pageItem.sport;
                        long startTime = pageItem.startTime;
                        Modifier artModifier = BackgroundKt.background(aspect, LayoutScopes.backgroundBrush(category), RectangleShapeKt.getRectangleShape(), 1.0F);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bn2.u, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = b08.F(composer, artModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, boxPolicy);
                        hi4.o(setLocals, composer, boxLocals);
                        zh4.u(boxKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, boxModifier);
                        String heading = pageItem.logoUrl;
                        // A null heading draws no rounded image, but the branch still opens and
                        // closes its own keyed group.
                        if (heading == null) {
                            composer.startReplaceGroup(223122791);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(223122792);
                            ArtworkDefaults.roundedImage(heading, fillSize, null, composer, 48, 4);
                            composer.endReplaceGroup();
                        }
                        // The badge is aligned to the bottom of the artwork box with 10 of
                        // padding. It shows the live indicator for live items and the day-and-time
                        // text otherwise.
                        Modifier badgeModifier = fx0.V(BoxScopeInstance.INSTANCE.align(modifier, bn2.A), 10.0F);
                        if (pageItem.isLive) {
                            composer.startReplaceGroup(699939130);
                            LoadingIndicators.show(0, 0, composer, badgeModifier);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(699939875);
                            // dayOffset 0 gives the today string and 1 gives the tomorrow string.
                            // Any other value, negative ones included, formats startTime with the
                            // locale's best weekday-and-day pattern.
                            int dayOffset = tab.dayOffset;
                            String day;
                            if (dayOffset != 0) {
                                if (dayOffset != 1) {
                                    Locale locale = Locale.getDefault();
                                    // The pattern and locale are taken from Locale.getDefault() on
                                    // every call, and Date reads startTime as epoch milliseconds.
                                    day = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "EEEd"), locale)
                                            .format(new Date(startTime));
                                } else {
                                    day = ResourceStrings.getString(R.string.browse_sports_tomorrow);
                                }
                            } else {
                                day = ResourceStrings.getString(R.string.browse_sports_today);
                            }
                            // The day text, a middle-dot separator and
                            // AppUtils2.formatTime(startTime) are handed to zh4.l to make the
                            // badge text.
                            LoadingIndicators.showText(0, 0, composer, badgeModifier,
                                    zh4.l(day, " · ", AppUtils2.formatTime(startTime)));
                            composer.endReplaceGroup();
                        }
                        // Closes the artwork box, so the info column that follows becomes its
                        // sibling in the outer row.
                        composer.endNode();
                        // The info column gets weight 1.0 with full width and 14 of padding.
                        Modifier infoModifier = fx0.V(new LayoutWeightElement(1.0F, true).then(fillWidth), 14.0F);
                        MeasurePolicy columnPolicy = bj0.a(wj.b, bn2.G, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = b08.F(composer, infoModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, columnPolicy);
                        hi4.o(setLocals, composer, columnLocals);
                        zh4.u(columnKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, columnModifier);
                        // Title row: 8 of spacing between the subtitle logo and the title text,
                        // aligned to the start.
                        MeasurePolicy titleRowPolicy = gn5.a(ComposeBridges.spacedBy(8.0F), startAlignment,
                                composer, 6);
                        int titleRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier titleRowModifier = b08.F(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, titleRowPolicy);
                        hi4.o(setLocals, composer, titleRowLocals);
                        zh4.u(titleRowKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, titleRowModifier);
                        String subtitle = pageItem.subtitle;
                        // subtitle goes to ArtworkDefaults.placeholderBox at size 40 with 4 of
                        // padding on every side.
                        PaddingValues logoPadding = ComposeBridges.paddingValues(4.0F, 4.0F, 4.0F, 4.0F);
                        ArtworkDefaults.placeholderBox(subtitle, 40.0F, null, logoPadding, 64.0F, is3.b, composer, 224304,
                                4);
                        TextLabel.show(LayoutScopes.title(pageItem), TextStyles.title, null, 0L, 4, null, composer,
                                24576, 44);
                        // Closes the title row; re7.d then receives a weight of 1.0 ahead of the
                        // channel caption.
                        composer.endNode();
                        re7.d(composer, new LayoutWeightElement(1.0F, true));
                        // The caption names the primary channel and counts the others: three
                        // channels give others = 2 and the "more" string, one channel gives 0 and
                        // the plain string.
                        SportsChannelRow channel = LayoutScopes.primaryChannel(pageItem);
                        String channelLine;
                        if (channel != null) {
                            String channelName = channel.channelName;
                            // A count of zero or below, such as -1 for an empty channel list, also
                            // selects the plain string.
                            int others = pageItem.channels.size() - 1;
                            channelLine = others > 0
                                    ? ResourceStrings.formatString(R.string.browse_sports_on_channel_more, channelName,
                                            Integer.valueOf(others))
                                    : ResourceStrings.formatString(R.string.browse_sports_on_channel, channelName);
                        } else {
                            channelLine = null;
                        }
                        // With no primary channel the caption is empty but still drawn, with at
                        // most two lines and a colour that follows focus.
                        TextLabel.show(channelLine == null ? "" : channelLine, TextStyles.caption, null,
                                focused ? HighlightColors.onFocusedCard : ColorTheme.secondaryText, 2, null, composer,
                                24576, 36);
                        // These two closes end the info column and then the outer row, the last
                        // two openings still pending.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Genre tile: focusedValue is never read, so no focus bit is merged into the mask.
            case 1:
                {
                    // genre tile
                    Genre genre = (Genre) first;
                    Number stationCount = (Integer) second;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    // 0x81 is 129, so the gate argument is false only when bit 128 is set and bit
                    // 1 is clear.
                    if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                        Modifier fillSize = q76.c;
                        // The tile fills its space with the brush from AppUtils.createGenreBrush,
                        // and SettingsScreens.genreImage draws the genre at full size on top of
                        // it.
                        Modifier tileModifier = BackgroundKt.background(fillSize, AppUtils.createGenreBrush(genre), RectangleShapeKt.getRectangleShape(), 1.0F);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bn2.u, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = b08.F(composer, tileModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = to5.z;
                        hi4.o(setPolicy, composer, boxPolicy);
                        Function2 setLocals = to5.y;
                        hi4.o(setLocals, composer, boxLocals);
                        Integer boxKey = boxKeyHash;
                        Function2 setKeyHash = to5.A;
                        hi4.o(setKeyHash, composer, boxKey);
                        hi4.k(composer);
                        Function2 setModifier = to5.x;
                        hi4.o(setModifier, composer, boxModifier);
                        SettingsScreens.genreImage(genre, fillSize, composer, 48);
                        Alignment bottom = bn2.A;
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // A full-width strip 70 high, aligned to the tile's bottom and painted
                        // with Scrims.bottom, is drawn before the label column, so the label lies
                        // over it.
                        ComposeOutlines.Box(BackgroundKt.background(q76.c(q76.a(boxScope.align(modifier, bottom), 1.0F), 70.0F), Scrims.bottom, RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
                        // The label column is aligned to the bottom, with 11 start, 6 end and 9
                        // bottom padding and 1 of spacing between lines.
                        Modifier labelModifier = fx0.Z(boxScope.align(modifier, bottom), 11.0F, 0.0F, 6.0F, 9.0F, 2);
                        MeasurePolicy columnPolicy = bj0.a(ComposeBridges.spacedBy(1.0F), bn2.G, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = b08.F(composer, labelModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, columnPolicy);
                        hi4.o(setLocals, composer, columnLocals);
                        zh4.u(columnKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, columnModifier);
                        String label = AppUtils.getGenreLabel(genre);
                        TextStyle labelStyle = TextStyles.headline;
                        long labelColor = ColorTheme.primaryText;
                        // Auto-size runs from 11 up to the headline style's own size in steps of
                        // 0.25, and the label is limited to one line.
                        long minSize = lt4.o(11);
                        long maxSize = ComposeBridges.textStyleFontSize(labelStyle);
                        long step = lt4.n(0.25);
                        TextAutoSize labelAutoSize = SettingsBridges.stepAutoSize(minSize, maxSize, step);
                        TextLabel.show(label, labelStyle, null, labelColor, 1, labelAutoSize, composer, 24576, 4);
                        // A null station count leaves out the caption; a count of 5 picks the
                        // browse_stations plural form for 5.
                        if (stationCount == null) {
                            composer.startReplaceGroup(1008658341);
                        } else {
                            composer.startReplaceGroup(1008658342);
                            TextLabel.show(ResourceStrings.getPlural(R.plurals.browse_stations, stationCount.intValue()),
                                    TextStyles.caption, null, ColorTheme.tertiaryText, 0, null, composer, 0, 52);
                        }
                        // One p(false) closes whichever keyed group was opened above, then the
                        // label column and the tile box close.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Provider group switch: the provider name sits above the channel title in a full-size
            // column with 9 of horizontal padding.
            case 2:
                {
                    // guide provider group switch
                    ProviderChoice providerChoice = (ProviderChoice) first;
                    CategoryItem2 categoryItem = (CategoryItem2) second;
                    boolean focused = (Boolean) focusedValue;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        Modifier columnModifier = fx0.X(q76.c, 9.0F, 0.0F, 2);
                        MeasurePolicy columnPolicy = bj0.a(wj.c, bn2.G, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = b08.F(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(to5.z, composer, columnPolicy);
                        hi4.o(to5.y, composer, columnLocals);
                        Integer columnKey = columnKeyHash;
                        hi4.o(to5.A, composer, columnKey);
                        hi4.k(composer);
                        hi4.o(to5.x, composer, materialized);
                        String providerName;
                        // A null choice yields null, a choice with allProviders set yields the
                        // all-providers string, and any other choice yields its own name, which
                        // may itself be null.
                        if (providerChoice != null) {
                            if (providerChoice.all) {
                                providerName = ResourceStrings.getString(R.string.guide_all_providers);
                            } else {
                                providerName = providerChoice.name;
                            }
                        } else {
                            providerName = null;
                        }
                        // Any null so far falls back to guide_group_switch through
                        // HashMixer.stringOrFallback, which is given its own group key. The
                        // non-null path opens and closes an empty keyed group instead.
                        if (providerName == null) {
                            providerName = HashMixer.stringOrFallback(composer, 760208470, R.string.guide_group_switch,
                                    composer, false);
                        } else {
                            composer.startReplaceGroup(760207819);
                            composer.endReplaceGroup();
                        }
                        TextStyle captionStyle = TextStyles.caption;
                        // The provider line uses a constant colour when focused and hintText
                        // otherwise, and takes one line with TextLabel.autoSize at 0.8.
                        long providerColor = focused ? sa.G(4282927178L) : ColorTheme.hintText;
                        TextAutoSize providerAutoSize = TextLabel.autoSize(captionStyle, 0.8F);
                        TextLabel.show(providerName, captionStyle, null, providerColor, 1, providerAutoSize, composer,
                                24576, 4);
                        String channelTitle;
                        // A null category item and a null title from
                        // BinaryTableEncoder.getChannelTitle both end as an empty title line.
                        if (categoryItem != null) {
                            channelTitle = BinaryTableEncoder.getChannelTitle(categoryItem);
                        } else {
                            channelTitle = null;
                        }
                        String titleText = channelTitle == null ? "" : channelTitle;
                        TextStyle titleStyle = TextStyles.title;
                        TextLabel.show(titleText, titleStyle, null, focused ? ColorTheme.focusedText : ColorTheme.primaryText,
                                1, TextLabel.autoSize(titleStyle, 0.8F), composer, 24576, 4);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Help topic entry: one title line inside a box with 10 of horizontal padding.
            case 3:
                {
                    // help topic entry
                    HelpTopic helpTopic = (HelpTopic) first;
                    // The holder is cast to f94, and getValue() is read on every draw to find the
                    // selected topic.
                    State selectedTopic = (MutableState) second;
                    boolean focused = (Boolean) focusedValue;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        Modifier boxModifier = fx0.X(q76.c, 10.0F, 0.0F, 2);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(bn2.x, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = b08.F(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(to5.z, composer, boxPolicy);
                        hi4.o(to5.y, composer, boxLocals);
                        Integer boxKey = boxKeyHash;
                        hi4.o(to5.A, composer, boxKey);
                        hi4.k(composer);
                        hi4.o(to5.x, composer, materialized);
                        String title;
                        // Only PREMIUM wraps its title resource inside sg_help_topic_premium
                        // through SettingsScreens.formatStringResource. The other path closes its
                        // keyed group before looking up the plain title.
                        if (helpTopic == HelpTopic.PREMIUM) {
                            composer.startReplaceGroup(-246408769);
                            title = SettingsScreens.formatStringResource(R.string.sg_help_topic_premium,
                                    new Object[]{ResourceStrings.getString(helpTopic.titleRes)}, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-246406803);
                            composer.endReplaceGroup();
                            title = ResourceStrings.getString(helpTopic.titleRes);
                        }
                        TextStyle titleStyle = TextStyles.title;
                        // Focus takes priority. Otherwise the topic equal to the selected one gets
                        // primaryText and every other topic gets secondaryText.
                        long titleColor = focused ? ColorTheme.focusedText
                                : helpTopic == (HelpTopic) selectedTopic.getValue() ? ColorTheme.primaryText
                                        : ColorTheme.secondaryText;
                        TextLabel.show(title, titleStyle, null, titleColor, 1, null, composer, 24576, 36);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Provider guide row: an inner row of number, logo and item content, followed by a
            // guide-name line and a provider-detail line.
            case 4:
                {
                    // provider guide row
                    ProviderGuideInfo providerGuideInfo = (ProviderGuideInfo) first;
                    WorkspaceRowItem workspaceRowItem = (WorkspaceRowItem) second;
                    boolean focused = (Boolean) focusedValue;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        // accentColor is shared by the number, the item content and the guide
                        // line, while the detail line uses textColor.
                        long accentColor = Effects.accentColor(focused);
                        long textColor = focused ? ColorTheme.focusedText : ColorTheme.primaryText;
                        Modifier rowModifier = fx0.X(q76.c, 14.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = bn2.E;
                        MeasurePolicy rowPolicy = gn5.a(ComposeBridges.spacedBy(12.0F), centerVertically,
                                composer, 54);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedRow = b08.F(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = to5.z;
                        hi4.o(setPolicy, composer, rowPolicy);
                        Function2 setLocals = to5.y;
                        hi4.o(setLocals, composer, rowLocals);
                        Integer rowKey = rowKeyHash;
                        Function2 setKeyHash = to5.A;
                        hi4.o(setKeyHash, composer, rowKey);
                        hi4.k(composer);
                        Function2 setModifier = to5.x;
                        hi4.o(setModifier, composer, materializedRow);
                        // The inner row takes weight 1.0 of the outer row, with the same 12
                        // spacing and vertical centering.
                        Modifier innerModifier = WeightModifiers.weight(modifier, 1.0F);
                        MeasurePolicy innerPolicy = gn5.a(ComposeBridges.spacedBy(12.0F), centerVertically,
                                composer, 54);
                        int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedInner = b08.F(composer, innerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, innerPolicy);
                        hi4.o(setLocals, composer, innerLocals);
                        zh4.u(innerKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, materializedInner);
                        // A null number still draws an empty label in the 36-wide slot, so the
                        // slot keeps its width.
                        Integer number = workspaceRowItem.number;
                        String numberText;
                        if (number != null) {
                            numberText = String.valueOf(number.intValue());
                        } else {
                            numberText = null;
                        }
                        TextLabel.show(numberText == null ? "" : numberText, TextStyles.label, q76.i(modifier, 36.0F),
                                accentColor, 1, null, composer, 24960, 32);
                        // The logo is a 56 by 32 box given the item's logo text, its logo URL and
                        // its brand colour converted by sa.G.
                        ArtworkDefaults.titleText(workspaceRowItem.logoText, sa.G(workspaceRowItem.brandColor),
                                q76.h(modifier, 56.0F, 32.0F), 0L, workspaceRowItem.logoUrl, null, null, composer, 384, 104);
                        if (!(1.0F > 0.0)) {
                            ks2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false);
                        // MeasureScope1.weighted receives the row item, the accent colour and the
                        // weight of 1.0 built on the line above.
                        MeasureScope1.weighted(workspaceRowItem, accentColor, weight, composer, 0);
                        composer.endNode();
                        // A null guideName becomes sg_your_provider_guide. It goes with
                        // guideRegion through AppUtils.listOfNotNull and then to ii0.D0 with a
                        // middle dot as the separator.
                        String guideName = providerGuideInfo.guideName;
                        String guideLine = ii0.D0(AppUtils.listOfNotNull(new String[]{
                                guideName == null ? ResourceStrings.getString(R.string.sg_your_provider_guide) : guideName,
                                providerGuideInfo.guideRegion}), " · ", null, null, null, 62);
                        TextStyle bodyStyle = TextStyles.body;
                        TextLabel.show(guideLine, bodyStyle, WeightModifiers.weight(modifier, 1.0F), accentColor, 1, null,
                                composer, 24576, 32);
                        ProviderDetails details = providerGuideInfo.provider.details;
                        String detailLabel = details.label;
                        String detailDescription = details.description;
                        // A dayCount of zero or below drops the days part. A positive count picks
                        // its plural form from the raw number.
                        int dayCount = providerGuideInfo.dayCount;
                        Number shownDays = dayCount;
                        if (dayCount <= 0) {
                            shownDays = null;
                        }
                        String moreDays;
                        if (shownDays != null) {
                            Object[] formatArgs = new Object[1];
                            Object[] countArgs = new Object[1];
                            int count = shownDays.intValue();
                            countArgs[0] = count;
                            // The format uses the default locale's grouping, so 1500 becomes
                            // "1,500" where commas group digits; Arrays.copyOf only passes a
                            // one-element copy of the arguments.
                            formatArgs[0] = String.format("%,d", Arrays.copyOf(countArgs, 1));
                            moreDays = ResourceStrings.getPlural(R.plurals.sg_more_days, count, formatArgs);
                        } else {
                            moreDays = null;
                        }
                        // The detail line combines the provider label, the description and the
                        // days part in the same way as the guide line, and is limited to one line.
                        TextLabel.show(ii0.D0(AppUtils.listOfNotNull(new String[]{detailLabel, detailDescription, moreDays}),
                                " · ", null, null, null, 62), bodyStyle, WeightModifiers.weight(modifier, 1.2F), textColor,
                                1, null, composer, 24576, 32);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Channel row: the logo, then a weighted column holding the name and optional tag, the
            // detail caption and the optional time range.
            case 5:
                {
                    // channel row
                    ChannelHit channelInfo = (ChannelHit) first;
                    // extra may be null; it goes to LayoutScopes.detailText together with the
                    // channel's own detail fields.
                    String extra = (String) second;
                    boolean focused = (Boolean) focusedValue;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        Modifier rowModifier = fx0.X(q76.c, 12.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = bn2.E;
                        MeasurePolicy rowPolicy = gn5.a(ComposeBridges.spacedBy(14.0F), centerVertically,
                                composer, 54);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedRow = b08.F(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = to5.z;
                        hi4.o(setPolicy, composer, rowPolicy);
                        Function2 setLocals = to5.y;
                        hi4.o(setLocals, composer, rowLocals);
                        Integer rowKey = rowKeyHash;
                        Function2 setKeyHash = to5.A;
                        hi4.o(setKeyHash, composer, rowKey);
                        hi4.k(composer);
                        Function2 setModifier = to5.x;
                        hi4.o(setModifier, composer, materializedRow);
                        String logoText = channelInfo.logoText;
                        long brandColor = sa.G(channelInfo.brandColor);
                        // The logo shape is built from the size that lm5.d makes from 64 and 36,
                        // and the brand colour is converted by sa.G.
                        long logoSize = lm5.d(64.0F, 36.0F);
                        String logoUrl = channelInfo.logoUrl;
                        ImageTint logoShape = new ImageTint(logoSize);
                        ArtworkDefaults.titleText(logoText, brandColor, null, 0L, logoUrl, null, logoShape, composer,
                                1572864, 44);
                        // The text column takes weight 1.0 of the row, with 3 of spacing between
                        // its lines.
                        Modifier columnModifier = WeightModifiers.weight(modifier, 1.0F);
                        MeasurePolicy columnPolicy = bj0.a(ComposeBridges.spacedBy(3.0F), bn2.G, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedColumn = b08.F(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, columnPolicy);
                        hi4.o(setLocals, composer, columnLocals);
                        zh4.u(columnKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, materializedColumn);
                        MeasurePolicy nameRowPolicy = gn5.a(ComposeBridges.spacedBy(8.0F), centerVertically,
                                composer, 54);
                        int nameRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedNameRow = b08.F(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(setPolicy, composer, nameRowPolicy);
                        hi4.o(setLocals, composer, nameRowLocals);
                        zh4.u(nameRowKeyHash, composer, setKeyHash, composer);
                        hi4.o(setModifier, composer, materializedNameRow);
                        String name = channelInfo.name;
                        TextStyle titleStyle = TextStyles.title;
                        if (!(1.0F > 0.0)) {
                            ks2.a("invalid weight; must be greater than zero");
                        }
                        // The name gets weight 1.0 within the name row, is limited to one line,
                        // and changes colour with focus.
                        TextLabel.show(name, titleStyle, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false),
                                focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, composer, 24576, 32);
                        String tag = channelInfo.tag;
                        // The tag chip is drawn only for a non-null tag; both branches open and
                        // close a keyed group.
                        if (tag == null) {
                            composer.startReplaceGroup(1832913048);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1832913049);
                            // changed << 3 & 0x380 moves the mask's 0x70 bits up three places, so
                            // 32 becomes 256 and 16 becomes 128.
                            AppUtils.showTag(tag, null, focused, composer, changed << 3 & 0x380, 2);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                        // Caption colour: focused rows use one constant. Unfocused rows whose
                        // titleField is not CHANNEL_NAME and that are not highlighted use
                        // secondaryText, and all others use a second constant.
                        TextLabel.show(LayoutScopes.detailText(channelInfo.titleField, channelInfo.highlighted,
                                channelInfo.titleDetail, channelInfo.subtitleDetail, extra, channelInfo.extraDetail),
                                TextStyles.caption, null,
                                focused ? sa.G(4282927178L)
                                        : channelInfo.titleField != ChannelField.CHANNEL_NAME && !channelInfo.highlighted
                                                ? ColorTheme.secondaryText : sa.G(4294942474L),
                                0, null, composer, 0, 52);
                        // Closes the text column, so the time range below becomes its sibling in
                        // the outer row.
                        composer.endNode();
                        Long startTime = channelInfo.startTime;
                        Long endTime = channelInfo.endTime;
                        // The range is drawn only when both times are present; if either is null,
                        // only the group key is opened.
                        if (startTime != null && endTime != null) {
                            composer.startReplaceGroup(-54492434);
                            String timeRange = AppUtils2.formatTimeRange(startTime, endTime);
                            long rangeColor = focused ? sa.G(4282927178L) : ColorTheme.secondaryText;
                            TextLabel.show(timeRange, TextStyles.label, null, rangeColor, 0, null, composer, 0, 52);
                        } else {
                            composer.startReplaceGroup(-1689158781);
                        }
                        // One p(false) closes whichever keyed group was opened, and p(true) then
                        // closes the outer row.
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Series provider row: the default indicator, the provider title, then chips for
            // default, range, UHD and each allowed stream tag, all in one vertically centered row
            // with 6 of spacing.
            default:
                {
                    // series provider row
                    SeriesInfo seriesInfo = (SeriesInfo) first;
                    SeriesProviderInfo seriesProviderInfo = (SeriesProviderInfo) second;
                    boolean focused = (Boolean) focusedValue;
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        long textColor = focused ? ColorTheme.focusedText : ColorTheme.primaryText;
                        Modifier.Companion base = Modifier.Companion;
                        Modifier rowModifier = fx0.W(base, 8.0F, 6.0F);
                        Alignment.Vertical centerVertically = bn2.E;
                        MeasurePolicy rowPolicy = gn5.a(ComposeBridges.spacedBy(6.0F), centerVertically,
                                composer, 54);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedRow = b08.F(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        hi4.o(to5.z, composer, rowPolicy);
                        hi4.o(to5.y, composer, rowLocals);
                        Integer rowKey = rowKeyHash;
                        hi4.o(to5.A, composer, rowKey);
                        hi4.k(composer);
                        hi4.o(to5.x, composer, materializedRow);
                        boolean isDefault = seriesInfo.isDefault;
                        // focusedFlags keeps only the 0x70 bits (32 stays 32, 129 becomes 0) and
                        // goes unshifted to the indicator and the UHD badge.
                        int focusedFlags = changed & 0x70;
                        QualityTags.indicator(isDefault, focused, composer, focusedFlags);
                        composer.startReplaceGroup(-1449186843);
                        String providerName = seriesProviderInfo.name;
                        List tags = seriesProviderInfo.tags;
                        // When hp6.n0 returns true for the provider name, the series_provider
                        // string is shown in its place.
                        String title = hp6.n0(providerName)
                                ? SettingsScreens.stringResource(R.string.series_provider, composer) : providerName;
                        composer.endReplaceGroup();
                        TextStyle titleStyle = TextStyles.title;
                        // The title gets 4 of start padding and weight 1.0 in the row.
                        Modifier titleModifier = fx0.Z(base, 4.0F, 0.0F, 0.0F, 0.0F, 14).then(new LayoutWeightElement(1.0F, true));
                        TextLabel.show(title, titleStyle, titleModifier, textColor, 1, null, composer, 24576, 32);
                        if (seriesInfo.isDefault) {
                            composer.startReplaceGroup(-1449181296);
                            String defaultLabel = SettingsScreens.stringResource(R.string.series_default, composer);
                            // changed << 6 & 0x1c00 moves the 0x70 bits up six places, so 32
                            // becomes 2048 and 16 becomes 1024; every StatusChip in this row gets
                            // the same value.
                            StatusChip.show(defaultLabel, null, false, focused, composer, changed << 6 & 0x1c00, 6);
                        } else {
                            composer.startReplaceGroup(-1974886671);
                        }
                        composer.endReplaceGroup();
                        // A null result from formatOptionalRange hides the range chip.
                        String rangeLabel = AppUtils2.formatOptionalRange(seriesProviderInfo.rangeStart,
                                seriesProviderInfo.rangeEnd);
                        if (rangeLabel == null) {
                            composer.startReplaceGroup(-1974829074);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1974829073);
                            StatusChip.show(rangeLabel, null, false, focused, composer, changed << 6 & 0x1c00, 6);
                            composer.endReplaceGroup();
                        }
                        // UHD_4K in the tags adds the separate UHD badge before the generic tag
                        // chips.
                        if (tags.contains(StreamTag.UHD_4K)) {
                            composer.startReplaceGroup(-1449175033);
                            StatusChip.uhdBadge(focusedFlags, composer, null, focused);
                        } else {
                            composer.startReplaceGroup(-1974731919);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1449172701);
                        // only tags in the allowed set are shown as chips
                        ArrayList shownTags = new ArrayList<>();
                        // The filter keeps the tags' original order and keeps any duplicates.
                        Iterator iterator = tags.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            StreamTag streamTag = (StreamTag) next;
                            if (QualityTags.ALLOWED.contains(streamTag)) {
                                shownTags.add(next);
                            }
                        }
                        // The filtered list is walked by index, with one chip per tag.
                        int size = shownTags.size();
                        int index = 0;
                        while (index < size) {
                            Object item = shownTags.get(index);
                            index++;
                            StreamTag streamTag = (StreamTag) item;
                            String label;
                            // Labels are chosen by ordinal, so they follow the declaration order
                            // of StreamTag, and reordering its constants changes the text. Stereo,
                            // catch-up and backup come from string resources; the other labels are
                            // fixed text.
                            switch (streamTag.ordinal()) {
                                case 0:
                                    label = "SD";
                                    break;
                                case 1:
                                    label = "HD";
                                    break;
                                case 2:
                                    label = "FHD";
                                    break;
                                case 3:
                                    label = "4K";
                                    break;
                                case 4:
                                    label = "HDR";
                                    break;
                                case 5:
                                    label = "DOLBY VISION";
                                    break;
                                case 6:
                                    label = "ATMOS";
                                    break;
                                case 7:
                                    label = "5.1";
                                    break;
                                case 8:
                                    label = "7.1";
                                    break;
                                case 9:
                                    label = ResourceStrings.getString(R.string.ds_tag_stereo);
                                    break;
                                case 10:
                                    label = "50 FPS";
                                    break;
                                case 11:
                                    label = ResourceStrings.getString(R.string.ds_tag_catch_up);
                                    break;
                                case 12:
                                    label = "HEVC";
                                    break;
                                case 13:
                                    label = ResourceStrings.getString(R.string.ds_tag_backup);
                                    break;
                                // An ordinal above 13 calls d01.a() and ends invoke with null
                                // instead of unit.
                                default:
                                    d01.a();
                                    return null;
                            }
                            StatusChip.show(label, null, false, focused, composer, changed << 6 & 0x1c00, 6);
                        }
                        // Closes the keyed group opened before the tag filter, then the row
                        // itself.
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
