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

public final class NowNextCard implements p02 {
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
    public final Object o(Object scopeArg, Object highlightedArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        cd7 unit = cd7.a;
        uv2 nodeFactory = z33.m0;
        q14 modifier = q14.b;
        boolean loading = this.isLoading;
        Object stateObject = this.state;
        boolean usingNow = this.isUsingNow;
        switch (kind) {
            case 0:
                PageItem item = (PageItem) stateObject;
                tv content = (tv) scopeArg;
                boolean isHighlighted = ((Boolean) highlightedArg).booleanValue();
                j12 composer = (j12) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Bits 2 and 4 record whether content changed. They are filled in only when the
                // caller left both clear, from composer.f(content): 4 if it reports true, 2
                // otherwise. Bits 16 and 32 do the same for isHighlighted just below.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(content) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.g(isHighlighted) ? 32 : 16;
                }
                // The second argument is false only when intValue & 147 equals 146. Example:
                // changedArg 128 with the checks giving 2 and 16 yields 146, so R gets false; a
                // highlight result of 32 gives 162 & 147 = 130, so R gets true. When R returns
                // false, all drawing is skipped through U().
                if (composer.R(intValue & 1, (intValue & 147) != 146)) {
                    t14 mod = fx0.X(q76.c, 12.0f, 0.0f, 2);
                    hn5 measure = gn5.a(new tj(10.0f, true, new b30((byte) 6)), bn2.E, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    iq4 currentCompositionLocalMap = composer.l();
                    t14 materialized = b08.F(composer, mod);
                    // Each node here follows the same order: read the key hash from T and the
                    // local map, materialize the modifier, call d0, then k(nodeFactory) when S is
                    // set or n0 otherwise, then store the measure policy, local map, key hash and
                    // modifier under the to5 keys. A later p(true) closes the node.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The four to5 keys are kept in locals and reused for every nested node in
                    // this branch.
                    im0 key = to5.z;
                    hi4.o(key, composer, measure);
                    im0 key2 = to5.y;
                    hi4.o(key2, composer, currentCompositionLocalMap);
                    Integer valueOf = Integer.valueOf(keyHash);
                    im0 key3 = to5.A;
                    hi4.o(key3, composer, valueOf);
                    hi4.k(composer);
                    im0 key4 = to5.x;
                    hi4.o(key4, composer, materialized);
                    // Shifting by 3 and masking with 896 moves the highlight bits 16/32 up to
                    // 128/256; for example, 32 << 3 = 256. renderHeader and renderStatus take
                    // isHighlighted as their third argument and receive these bits along with it.
                    int shifted = intValue << 3;
                    long time = this.timeMillis;
                    NowNextParts.renderHeader(item, time, isHighlighted, composer, shifted & 896);
                    o43 weightModifier = new o43(1.0f, true);
                    et columnAlignment = bn2.H;
                    dj0 measure2 = bj0.a(new tj(1.0f, true, new b30((byte) 6)), columnAlignment, composer, 54);
                    int keyHash2 = Long.hashCode(composer.T);
                    iq4 columnLocalMap = composer.l();
                    t14 materialized2 = b08.F(composer, weightModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    hi4.o(key, composer, measure2);
                    hi4.o(key2, composer, columnLocalMap);
                    ExceptionUtils.setCompositeKeyHash(keyHash2, composer, key3, composer);
                    hi4.o(key4, composer, materialized2);
                    // Both outcomes open a group with a0, and the p(false) after the if closes it,
                    // so the group count matches either way.
                    if (usingNow) {
                        composer.a0(-468155182);
                        String str = item.title;
                        // A null title still opens its own keyed group with nothing drawn inside;
                        // the p(false) that follows closes whichever inner group was opened.
                        if (str == null) {
                            composer.a0(-1627908753);
                        } else {
                            composer.a0(-1627908752);
                            // Highlighted items draw the title in NowNextParts.ACCENT and others
                            // in ColorTheme.DIM.
                            TextLabel.render(str, TextStyles.BODY, null, isHighlighted ? NowNextParts.ACCENT : ColorTheme.DIM, 1, null, composer, 24576, 36);
                        }
                        composer.p(false);
                    } else {
                        composer.a0(-1627806886);
                    }
                    composer.p(false);
                    // The status is drawn inside the weighted node, below the optional title, with
                    // the same shifted bits as the header.
                    NowNextParts.renderStatus(item, loading, isHighlighted, composer, shifted & 896);
                    // Closes the weighted node opened above.
                    composer.p(true);
                    // This slot, sized through q76.i with 44f, is emitted whether or not the item
                    // has artwork.
                    t14 modifier2 = q76.i(modifier, 44.0f);
                    vs3 measurePolicy = iv.c(bn2.y, false);
                    int keyHash3 = Long.hashCode(composer.T);
                    iq4 localMap = composer.l();
                    t14 materialized3 = b08.F(composer, modifier2);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    hi4.o(key, composer, measurePolicy);
                    hi4.o(key2, composer, localMap);
                    ExceptionUtils.setCompositeKeyHash(keyHash3, composer, key3, composer);
                    hi4.o(key4, composer, materialized3);
                    ArtworkInfo artwork = item.artwork();
                    if (artwork == null) {
                        composer.a0(-603230040);
                        composer.p(false);
                    } else {
                        composer.a0(-603230039);
                        String str2 = artwork.imageUrl;
                        // sa.G converts the artwork colour value, and lm5.d packs 44f by 25f into
                        // the la1 that titleText receives.
                        long color = sa.G(artwork.colorValue);
                        long packSize = lm5.d(44.0f, 25.0f);
                        t14 thumbModifier = modifier;
                        // Only a highlighted item gets the ab7.m wrapper on its thumbnail
                        // modifier; otherwise the plain modifier is used.
                        if (isHighlighted) {
                            thumbModifier = ab7.m(modifier, 1.0f, sa.F(1073741824), tk7.c);
                        }
                        String str3 = artwork.placeholder;
                        ArtworkDefaults.titleText(str2, color, thumbModifier, 0L, str3, null, new la1(packSize), composer, 1572864, 40);
                        composer.p(false);
                    }
                    // Closes the artwork slot.
                    composer.p(true);
                    t14 modifier3 = q76.i(modifier, 12.0f);
                    vs3 measurePolicy2 = iv.c(bn2.u, false);
                    int keyHash4 = Long.hashCode(composer.T);
                    iq4 localMap2 = composer.l();
                    t14 materialized4 = b08.F(composer, modifier3);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    hi4.o(key, composer, measurePolicy2);
                    hi4.o(key2, composer, localMap2);
                    ExceptionUtils.setCompositeKeyHash(keyHash4, composer, key3, composer);
                    hi4.o(key4, composer, materialized4);
                    // A starred item shows a ★ label in STAR_COLOR inside the 12f slot; an
                    // unstarred one opens an empty group instead.
                    if (item.isStarred()) {
                        composer.a0(665311408);
                        TextLabel.render("★", TextStyles.BODY, null, NowNextParts.STAR_COLOR, 0, null, composer, 3078, 52);
                    } else {
                        composer.a0(-850137663);
                    }
                    composer.p(false);
                    // The first p(true) closes the star slot, and the second closes the outer node
                    // opened at the top of this branch.
                    composer.p(true);
                    composer.p(true);
                    // Live items get a progress row after the outer node, placed through the scope
                    // content with alignment bn2.A and padded by fx0.Z; other items open an empty
                    // group.
                    if (item.isLive) {
                        composer.a0(1266766593);
                        NowNextParts.renderProgressRow(item, time, fx0.Z(content.a(modifier, bn2.A), 12.0f, 0.0f, 0.0f, 6.0f, 6), composer, 0);
                    } else {
                        composer.a0(615150016);
                    }
                    composer.p(false);
                } else {
                    // Reached when R returns false: nothing is drawn, and the branch still returns
                    // cd7.a.
                    composer.U();
                }
                return unit;
            default:
                // scopeArg is never read here, so only the highlight bits 16/32 are tracked.
                GuideOptionItem item2 = (GuideOptionItem) stateObject;
                boolean isHighlighted2 = ((Boolean) highlightedArg).booleanValue();
                j12 composer2 = (j12) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.g(isHighlighted2) ? 32 : 16;
                }
                // Here the mask is 145 and the skip value is 144. Example: changedArg 128 with an
                // unchanged highlight giving 16 makes intValue & 145 equal 144, so R gets false.
                if (composer2.R(intValue2 & 1, (intValue2 & 145) != 144)) {
                    // One colour, picked from the highlight state, is reused for the summary, the
                    // time labels, the captions and the next-programme title.
                    long mutedHighlight = Effects.selectThemeColor(isHighlighted2);
                    // The outer node is built on q76.a(modifier, 1.0f) and padded through fx0.W
                    // with 16f and 12f. It holds the heading node, the summary and both programme
                    // rows, in that order.
                    t14 mod2 = fx0.W(q76.a(modifier, 1.0f), 16.0f, 12.0f);
                    dj0 measureState = bj0.a(new tj(5.0f, true, new b30((byte) 6)), bn2.G, composer2, 6);
                    int keyHash5 = Long.hashCode(composer2.T);
                    iq4 map3 = composer2.l();
                    t14 materialized5 = b08.F(composer2, mod2);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    hi4.o(to5.z, composer2, measureState);
                    hi4.o(to5.y, composer2, map3);
                    Integer valueOf2 = Integer.valueOf(keyHash5);
                    hi4.o(to5.A, composer2, valueOf2);
                    hi4.k(composer2);
                    hi4.o(to5.x, composer2, materialized5);
                    // The heading node holds a block with the name and shift badge, followed by
                    // the confidence badge.
                    hn5 measureRow = gn5.a(new tj(12.0f, true, new b30((byte) 6)), bn2.E, composer2, 54);
                    int keyHash6 = Long.hashCode(composer2.T);
                    iq4 map4 = composer2.l();
                    t14 materialized6 = b08.F(composer2, modifier);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    hi4.o(to5.z, composer2, measureRow);
                    hi4.o(to5.y, composer2, map4);
                    ExceptionUtils.setCompositeKeyHash(keyHash6, composer2, to5.A, composer2);
                    hi4.o(to5.x, composer2, materialized6);
                    // in5.a(modifier, 1.0f) supplies the modifier for the block holding the name
                    // and the optional shift badge.
                    t14 weighted = in5.a(modifier, 1.0f);
                    hn5 labelRow = gn5.a(new tj(8.0f, true, new b30((byte) 6)), bn2.E, composer2, 54);
                    int keyHash7 = Long.hashCode(composer2.T);
                    iq4 map5 = composer2.l();
                    t14 materialized7 = b08.F(composer2, weighted);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    hi4.o(to5.z, composer2, labelRow);
                    hi4.o(to5.y, composer2, map5);
                    ExceptionUtils.setCompositeKeyHash(keyHash7, composer2, to5.A, composer2);
                    hi4.o(to5.x, composer2, materialized7);
                    // The name falls back in this order: a missing channel id gives the
                    // ds_no_guide string; otherwise name, then channelId, then the empty string.
                    String name = item2.isChannelIdMissing() ? ResourceStrings.getString(R.string.ds_no_guide) : item2.name != null ? item2.name : item2.channelId != null ? item2.channelId : "";
                    e07 spec = TextStyles.TITLE;
                    if (!(1.0f > 0.0f)) {
                        ks2.a("invalid weight; must be greater than zero");
                    }
                    TextLabel.render(name, spec, new o43(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), 0L, 1, null, composer2, 24576, 40);
                    int offsetHours = item2.offsetHours;
                    // A zero offset gives no badge. Any other value, such as 2 or -1, is formatted
                    // into sg_shift_badge and shown by ProgressLabel together with the highlight
                    // bits.
                    String shiftLabel = offsetHours != 0 ? ResourceStrings.getFormattedString(R.string.sg_shift_badge, offsetHours) : null;
                    if (shiftLabel == null) {
                        composer2.a0(1590632215);
                    } else {
                        composer2.a0(1590632216);
                        Effects.ProgressLabel(shiftLabel, isHighlighted2, composer2, intValue2 & 112);
                    }
                    composer2.p(false);
                    // Closes the name block. The confidence badge then follows inside the heading
                    // node, and the next p(true) closes that node.
                    composer2.p(true);
                    Effects.ConfidenceBadge(item2.confidence, isHighlighted2 ? ColorTheme.PRIMARY : ColorTheme.MUTED, null, composer2, 0, 4);
                    composer2.p(true);
                    String usingNowText;
                    // When isUsingNow is false, an empty keyed group is opened and closed, and the
                    // label stays null.
                    if (usingNow) {
                        usingNowText = SettingsScreens.stringResource(composer2, -1749561458, R.string.sg_using_now, composer2, false);
                    } else {
                        composer2.a0(1598211284);
                        composer2.p(false);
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
                    e07 bodySpec = TextStyles.BODY;
                    TextLabel.render(summary, bodySpec, null, mutedHighlight, 2, null, composer2, 24576, 36);
                    Programme nowProgramme = item2.now;
                    // With a current programme, a node holds the start-time label in a 78f slot,
                    // the title with weight 1.0f, and a 48f progress bar fed
                    // progressAt(timeMillis); the bar colours switch on the highlight state.
                    if (nowProgramme != null) {
                        composer2.a0(1598404539);
                        hn5 mapMeasure = gn5.a(new tj(8.0f, true, new b30((byte) 6)), bn2.E, composer2, 54);
                        int keyHash8 = Long.hashCode(composer2.T);
                        iq4 map6 = composer2.l();
                        t14 materialized8 = b08.F(composer2, modifier);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.n0();
                        }
                        hi4.o(to5.z, composer2, mapMeasure);
                        hi4.o(to5.y, composer2, map6);
                        ExceptionUtils.setCompositeKeyHash(keyHash8, composer2, to5.A, composer2);
                        hi4.o(to5.x, composer2, materialized8);
                        String formatted = ci4.t(R.string.sg_now_at, new Object[]{TimeFormats.formatTime(nowProgramme.startMs)}, composer2);
                        TextLabel.render(formatted, bodySpec, q76.i(modifier, 78.0f), mutedHighlight, 1, null, composer2, 24960, 32);
                        String nowTitle = nowProgramme.title;
                        e07 subtitleSpec = TextStyles.SUBTITLE;
                        if (!(1.0f > 0.0f)) {
                            ks2.a("invalid weight; must be greater than zero");
                        }
                        TextLabel.render(nowTitle, subtitleSpec, new o43(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), 0L, 1, null, composer2, 24576, 40);
                        ProgressBars.linear(nowProgramme.progressAt(this.timeMillis), q76.i(modifier, 48.0f), sa.F(isHighlighted2 ? 855638016 : 1308622847), isHighlighted2 ? ColorTheme.PRIMARY : ColorTheme.MUTED, 0.0f, composer2, 48, 16);
                        // Closes the now node, then its keyed group.
                        composer2.p(true);
                        composer2.p(false);
                    } else if (loading) {
                        composer2.a0(-1749535138);
                        TextLabel.render(ci4.s(R.string.sg_nothing_listed_now, composer2), TextStyles.CAPTION, null, mutedHighlight, 0, null, composer2, 0, 52);
                        composer2.p(false);
                    } else {
                        composer2.a0(-1749531620);
                        TextLabel.render(ci4.s(R.string.sg_reading_whats_on, composer2), TextStyles.CAPTION, null, mutedHighlight, 0, null, composer2, 0, 52);
                        composer2.p(false);
                    }
                    Programme nextProgramme = item2.next;
                    // Without a next programme, an empty group is opened and closed. Otherwise a
                    // node shows the sg_next_at start-time label and the next title as a caption.
                    if (nextProgramme == null) {
                        composer2.a0(1599220365);
                        composer2.p(false);
                    } else {
                        composer2.a0(1599220366);
                        hn5 nextMeasure = gn5.a(new tj(8.0f, true, new b30((byte) 6)), bn2.D, composer2, 6);
                        int keyHash9 = Long.hashCode(composer2.T);
                        iq4 map7 = composer2.l();
                        t14 materialized9 = b08.F(composer2, modifier);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.n0();
                        }
                        hi4.o(to5.z, composer2, nextMeasure);
                        hi4.o(to5.y, composer2, map7);
                        ExceptionUtils.setCompositeKeyHash(keyHash9, composer2, to5.A, composer2);
                        hi4.o(to5.x, composer2, materialized9);
                        String label = ci4.t(R.string.sg_next_at, new Object[]{TimeFormats.formatTime(nextProgramme.startMs)}, composer2);
                        TextLabel.render(label, bodySpec, q76.i(modifier, 78.0f), mutedHighlight, 1, null, composer2, 24960, 32);
                        String nextTitle = nextProgramme.title;
                        TextLabel.render(nextTitle, TextStyles.CAPTION, null, mutedHighlight, 1, null, composer2, 24576, 36);
                        composer2.p(true);
                        composer2.p(false);
                    }
                    // Closes the outer node opened at the start of this branch.
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }
}
