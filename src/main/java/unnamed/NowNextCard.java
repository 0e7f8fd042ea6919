/*
 * Draws a now/next card through the composer passed to o(), using one of two layouts chosen by
 * kind. Kind 0 is built from a PageItem and lays out a header, a weighted block with the optional
 * title and the status, an artwork slot, a star slot, and a progress row for live items. Kind 1 is
 * built from a GuideOptionItem and shows the channel name with an optional shift badge and a
 * confidence badge, a joined summary line, then rows for the current and next programme. Every
 * node and keyed group that o() opens is closed on every branch.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function4;

public final class NowNextCard implements Function4 {
    /**
     * Set to 0 by the PageItem constructor and 1 by the GuideOptionItem one; o() casts state by
     * this value, and any value other than 0 takes the guide-option branch.
     */
    public final byte kind;
    /**
     * Holds either a PageItem or a GuideOptionItem, matching kind.
     */
    public final Object state;
    /**
     * Reference time passed to the header and progress row in kind 0, and to Programme.progressAt
     * in kind 1.
     */
    public final long timeMillis;
    /**
     * In kind 0 it decides whether the item title is shown; in kind 1 it adds the sg_using_now
     * text to the front of the summary.
     */
    public final boolean isUsingNow;
    /**
     * Kind 0 passes it to renderStatus; kind 1 reads it only when there is no current programme,
     * to choose between two captions.
     */
    public final boolean isLoading;

    public NowNextCard(PageItem state, long timeMillis, boolean isUsingNow, boolean isLoading) {
        this.kind = 0;
        this.state = state;
        this.timeMillis = timeMillis;
        this.isUsingNow = isUsingNow;
        this.isLoading = isLoading;
    }

    /**
     * Sets kind 1; the same four values arrive in a different order than in the PageItem
     * constructor.
     */
    public NowNextCard(boolean isUsingNow, GuideOptionItem state, boolean isLoading, long timeMillis) {
        this.kind = 1;
        this.isUsingNow = isUsingNow;
        this.state = state;
        this.isLoading = isLoading;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object scopeArg, Object highlightedArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier.Companion modifier = Modifier.Companion;
        boolean loading = this.isLoading;
        Object stateObject = this.state;
        boolean usingNow = this.isUsingNow;
        switch (kind) {
            case 0:
                PageItem item = (PageItem) stateObject;
                BoxScope content = (BoxScope) scopeArg;
                boolean isHighlighted = ((Boolean) highlightedArg).booleanValue();
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Bits 2 and 4 record whether content changed. They are filled in only when the
                // caller left both clear, from composer.f(content): 4 if it reports true, 2
                // otherwise. Bits 16 and 32 do the same for isHighlighted just below.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(content) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(isHighlighted) ? 32 : 16;
                }
                // The second argument is false only when intValue & 147 equals 146. Example:
                // changedArg 128 with the checks giving 2 and 16 yields 146, so R gets false; a
                // highlight result of 32 gives 162 & 147 = 130, so R gets true. When R returns
                // false, all drawing is skipped through U().
                if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    Modifier mod = fx0.X(q76.c, 12.0f, 0.0f, 2);
                    MeasurePolicy measure = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getCenterVertically(), composer, 54);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, mod);
                    // Each node here follows the same order: read the key hash from T and the
                    // local map, materialize the modifier, call d0, then k(nodeFactory) when S is
                    // set or n0 otherwise, then store the measure policy, local map, key hash and
                    // modifier under the to5 keys. A later p(true) closes the node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The four to5 keys are kept in locals and reused for every nested node in
                    // this branch.
                    Function2 key = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridges.updaterSet(key, composer, measure);
                    Function2 key2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridges.updaterSet(key2, composer, currentCompositionLocalMap);
                    Integer valueOf = Integer.valueOf(keyHash);
                    Function2 key3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeBridges.updaterSet(key3, composer, valueOf);
                    ComposeBridges.updaterReconcile(composer);
                    Function2 key4 = ComposeUiNode.Companion.getSetModifier();
                    ComposeBridges.updaterSet(key4, composer, materialized);
                    // Shifting by 3 and masking with 896 moves the highlight bits 16/32 up to
                    // 128/256; for example, 32 << 3 = 256. renderHeader and renderStatus take
                    // isHighlighted as their third argument and receive these bits along with it.
                    int shifted = intValue << 3;
                    long time = this.timeMillis;
                    NowNextParts.renderHeader(item, time, isHighlighted, composer, shifted & 896);
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                    Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy measure2 = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(1.0f), columnAlignment, composer, 54);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measure2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocalMap);
                    ComposeBridges.updaterSetKeyHash(keyHash2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    ComposeBridges.updaterSet(key4, composer, materialized2);
                    // Both outcomes open a group with a0, and the p(false) after the if closes it,
                    // so the group count matches either way.
                    if (usingNow) {
                        composer.startReplaceGroup(-468155182);
                        String str = item.title;
                        // A null title still opens its own keyed group with nothing drawn inside;
                        // the p(false) that follows closes whichever inner group was opened.
                        if (str == null) {
                            composer.startReplaceGroup(-1627908753);
                        } else {
                            composer.startReplaceGroup(-1627908752);
                            // Highlighted items draw the title in NowNextParts.ACCENT and others
                            // in ColorTheme.DIM.
                            TextLabel.render(str, TextStyles.BODY, null, isHighlighted ? NowNextParts.ACCENT : ColorTheme.DIM, 1, null, composer, 24576, 36);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1627806886);
                    }
                    composer.endReplaceGroup();
                    // The status is drawn inside the weighted node, below the optional title, with
                    // the same shifted bits as the header.
                    NowNextParts.renderStatus(item, loading, isHighlighted, composer, shifted & 896);
                    // Closes the weighted node opened above.
                    composer.endNode();
                    // This slot, sized through q76.i with 44f, is emitted whether or not the item
                    // has artwork.
                    Modifier modifier2 = q76.i(modifier, 44.0f);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, modifier2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    ComposeBridges.updaterSetKeyHash(keyHash3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    ComposeBridges.updaterSet(key4, composer, materialized3);
                    ArtworkInfo artwork = item.artwork();
                    if (artwork == null) {
                        composer.startReplaceGroup(-603230040);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-603230039);
                        String str2 = artwork.imageUrl;
                        // sa.G converts the artwork colour value, and lm5.d packs 44f by 25f into
                        // the la1 that titleText receives.
                        long color = ColorKt.Color(artwork.colorValue);
                        long packSize = lm5.d(44.0f, 25.0f);
                        Modifier thumbModifier = modifier;
                        // Only a highlighted item gets the ab7.m wrapper on its thumbnail
                        // modifier; otherwise the plain modifier is used.
                        if (isHighlighted) {
                            thumbModifier = ab7.m(modifier, 1.0f, sa.F(1073741824), tk7.c);
                        }
                        String str3 = artwork.placeholder;
                        ArtworkDefaults.titleText(str2, color, thumbModifier, 0L, str3, null, new la1(packSize), composer, 1572864, 40);
                        composer.endReplaceGroup();
                    }
                    // Closes the artwork slot.
                    composer.endNode();
                    Modifier modifier3 = q76.i(modifier, 12.0f);
                    MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, modifier3);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap2);
                    ComposeBridges.updaterSetKeyHash(keyHash4, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    ComposeBridges.updaterSet(key4, composer, materialized4);
                    // A starred item shows a ★ label in STAR_COLOR inside the 12f slot; an
                    // unstarred one opens an empty group instead.
                    if (item.isStarred()) {
                        composer.startReplaceGroup(665311408);
                        TextLabel.render("★", TextStyles.BODY, null, NowNextParts.STAR_COLOR, 0, null, composer, 3078, 52);
                    } else {
                        composer.startReplaceGroup(-850137663);
                    }
                    composer.endReplaceGroup();
                    // The first p(true) closes the star slot, and the second closes the outer node
                    // opened at the top of this branch.
                    composer.endNode();
                    composer.endNode();
                    // Live items get a progress row after the outer node, placed through the scope
                    // content with alignment bn2.A and padded by fx0.Z; other items open an empty
                    // group.
                    if (item.isLive) {
                        composer.startReplaceGroup(1266766593);
                        NowNextParts.renderProgressRow(item, time, fx0.Z(content.align(modifier, Alignment.Companion.getBottomStart()), 12.0f, 0.0f, 0.0f, 6.0f, 6), composer, 0);

                    } else {
                        composer.startReplaceGroup(615150016);
                    }
                    composer.endReplaceGroup();
                } else {
                    // Reached when R returns false: nothing is drawn, and the branch still returns
                    // cd7.a.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // scopeArg is never read here, so only the highlight bits 16/32 are tracked.
                GuideOptionItem item2 = (GuideOptionItem) stateObject;
                boolean isHighlighted2 = ((Boolean) highlightedArg).booleanValue();
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.changed(isHighlighted2) ? 32 : 16;
                }
                // Here the mask is 145 and the skip value is 144. Example: changedArg 128 with an
                // unchanged highlight giving 16 makes intValue & 145 equal 144, so R gets false.
                if (composer2.shouldExecute((intValue2 & 145) != 144, intValue2 & 1)) {
                    // One colour, picked from the highlight state, is reused for the summary, the
                    // time labels, the captions and the next-programme title.
                    long mutedHighlight = Effects.selectThemeColor(isHighlighted2);
                    // The outer node is built on q76.a(modifier, 1.0f) and padded through fx0.W
                    // with 16f and 12f. It holds the heading node, the summary and both programme
                    // rows, in that order.
                    Modifier mod2 = fx0.W(q76.a(modifier, 1.0f), 16.0f, 12.0f);
                    MeasurePolicy measureState = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(5.0f), Alignment.Companion.getStart(), composer2, 6);
                    int keyHash5 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap map3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifierKt.materializeModifier(composer2, mod2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, measureState);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, map3);
                    Integer valueOf2 = Integer.valueOf(keyHash5);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, valueOf2);
                    ComposeBridges.updaterReconcile(composer2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized5);
                    // The heading node holds a block with the name and shift badge, followed by
                    // the confidence badge.
                    MeasurePolicy measureRow = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0f), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int keyHash6 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap map4 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized6 = ComposedModifierKt.materializeModifier(composer2, modifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, measureRow);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, map4);
                    ComposeBridges.updaterSetKeyHash(keyHash6, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized6);
                    // in5.a(modifier, 1.0f) supplies the modifier for the block holding the name
                    // and the optional shift badge.
                    Modifier weighted = in5.a(modifier, 1.0f);
                    MeasurePolicy labelRow = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int keyHash7 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap map5 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized7 = ComposedModifierKt.materializeModifier(composer2, weighted);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, labelRow);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, map5);
                    ComposeBridges.updaterSetKeyHash(keyHash7, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized7);
                    // The name falls back in this order: a missing channel id gives the
                    // ds_no_guide string; otherwise name, then channelId, then the empty string.
                    String name = item2.isChannelIdMissing() ? ResourceStrings.getString(R.string.ds_no_guide) : item2.name != null ? item2.name : item2.channelId != null ? item2.channelId : "";
                    TextStyle spec = TextStyles.TITLE;
                    if (!(1.0f > 0.0f)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    TextLabel.render(name, spec, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), 0L, 1, null, composer2, 24576, 40);
                    int offsetHours = item2.offsetHours;
                    // A zero offset gives no badge. Any other value, such as 2 or -1, is formatted
                    // into sg_shift_badge and shown by ProgressLabel together with the highlight
                    // bits.
                    String shiftLabel = offsetHours != 0 ? ResourceStrings.getFormattedString(R.string.sg_shift_badge, offsetHours) : null;
                    if (shiftLabel == null) {
                        composer2.startReplaceGroup(1590632215);
                    } else {
                        composer2.startReplaceGroup(1590632216);
                        Effects.ProgressLabel(shiftLabel, isHighlighted2, composer2, intValue2 & 112);
                    }
                    composer2.endReplaceGroup();
                    // Closes the name block. The confidence badge then follows inside the heading
                    // node, and the next p(true) closes that node.
                    composer2.endNode();
                    Effects.ConfidenceBadge(item2.confidence, isHighlighted2 ? ColorTheme.primaryText : ColorTheme.MUTED, null, composer2, 0, 4);
                    composer2.endNode();
                    String usingNowText;
                    // When isUsingNow is false, an empty keyed group is opened and closed, and the
                    // label stays null.
                    if (usingNow) {
                        usingNowText = ComposeOutlines.groupedStringResource(composer2, -1749561458, R.string.sg_using_now, composer2, false);
                    } else {
                        composer2.startReplaceGroup(1598211284);
                        composer2.endReplaceGroup();
                        usingNowText = null;
                    }
                    String hint = MediaGuideUtils.formatGuideSource(item2);
                    Integer num = item2.daysAhead;
                    // For daysAhead, null gives no text, 0 or less gives the today-only string,
                    // and a positive count such as 3 gives the sg_days plural for that count.
                    String daysText = num == null ? null : num.intValue() <= 0 ? ResourceStrings.getString(R.string.sg_days_today_only) : ResourceStrings.getQuantityString(R.plurals.sg_days, num);
                    String reasonText = MediaGuideUtils.formatReasons(item2.reasons);
                    // The summary is built in two joins: first hint, days and reasons are joined
                    // with " · ", then the using-now label and that result are joined with the
                    // same separator.
                    String summary = ii0.D0(ji0.M(new String[]{usingNowText, ii0.D0(ji0.M(new String[]{hint, daysText, reasonText}), " · ", null, null, null, 62)}), " · ", null, null, null, 62);
                    TextStyle bodySpec = TextStyles.BODY;
                    TextLabel.render(summary, bodySpec, null, mutedHighlight, 2, null, composer2, 24576, 36);
                    Programme nowProgramme = item2.now;
                    // With a current programme, a node holds the start-time label in a 78f slot,
                    // the title with weight 1.0f, and a 48f progress bar fed
                    // progressAt(timeMillis); the bar colours switch on the highlight state.
                    if (nowProgramme != null) {
                        composer2.startReplaceGroup(1598404539);
                        MeasurePolicy mapMeasure = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), composer2, 54);
                        int keyHash8 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap map6 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized8 = ComposedModifierKt.materializeModifier(composer2, modifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, mapMeasure);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, map6);
                        ComposeBridges.updaterSetKeyHash(keyHash8, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized8);
                        String formatted = ComposeOutlines.stringResource(R.string.sg_now_at, new Object[]{TimeFormats.formatTime(nowProgramme.startMs)}, composer2);
                        TextLabel.render(formatted, bodySpec, q76.i(modifier, 78.0f), mutedHighlight, 1, null, composer2, 24960, 32);
                        String nowTitle = nowProgramme.title;
                        TextStyle subtitleSpec = TextStyles.SUBTITLE;
                        if (!(1.0f > 0.0f)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        TextLabel.render(nowTitle, subtitleSpec, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), 0L, 1, null, composer2, 24576, 40);
                        ProgressBars.linear(nowProgramme.progressAt(this.timeMillis), q76.i(modifier, 48.0f), sa.F(isHighlighted2 ? 855638016 : 1308622847), isHighlighted2 ? ColorTheme.primaryText : ColorTheme.MUTED, 0.0f, composer2, 48, 16);
                        // Closes the now node, then its keyed group.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else if (loading) {
                        composer2.startReplaceGroup(-1749535138);
                        TextLabel.render(ComposeOutlines.stringResource(R.string.sg_nothing_listed_now, composer2), TextStyles.CAPTION, null, mutedHighlight, 0, null, composer2, 0, 52);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1749531620);
                        TextLabel.render(ComposeOutlines.stringResource(R.string.sg_reading_whats_on, composer2), TextStyles.CAPTION, null, mutedHighlight, 0, null, composer2, 0, 52);
                        composer2.endReplaceGroup();
                    }
                    Programme nextProgramme = item2.next;
                    // Without a next programme, an empty group is opened and closed. Otherwise a
                    // node shows the sg_next_at start-time label and the next title as a caption.
                    if (nextProgramme == null) {
                        composer2.startReplaceGroup(1599220365);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1599220366);
                        MeasurePolicy nextMeasure = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f), Alignment.Companion.getTop(), composer2, 6);
                        int keyHash9 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap map7 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized9 = ComposedModifierKt.materializeModifier(composer2, modifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, nextMeasure);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, map7);
                        ComposeBridges.updaterSetKeyHash(keyHash9, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized9);
                        String label = ComposeOutlines.stringResource(R.string.sg_next_at, new Object[]{TimeFormats.formatTime(nextProgramme.startMs)}, composer2);
                        TextLabel.render(label, bodySpec, q76.i(modifier, 78.0f), mutedHighlight, 1, null, composer2, 24960, 32);
                        String nextTitle = nextProgramme.title;
                        TextLabel.render(nextTitle, TextStyles.CAPTION, null, mutedHighlight, 1, null, composer2, 24576, 36);
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                    // Closes the outer node opened at the start of this branch.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
