/*
 * Draws a channel-guide summary screen through a Composer: a headline and stacked status bar with
 * per-status count rows for one ChannelSettings, a four-column per-guide table, and a colour
 * legend. Every function follows the same protocol: open a group, fold per-parameter change bits
 * into an int, and ask shouldSkip whether the body must run. If it must, the function emits layout
 * nodes (created when inserting, reused otherwise, then given policy, locals, key hash and
 * modifier) and calls its children. If not, it skips to the group end. Afterwards, each function
 * stores a lambda holding its own arguments on the restart scope so that scope can re-run alone.
 * GuideSummary drives StatusBars, CountRow and VerticalSpacer, GuideList drives LabelRow, and
 * MatchLegend drives ColorDot.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public abstract class GuideSectionUi {
    /**
     * Shared line colour, computed once when the class initialises: VerticalSpacer uses it for its
     * thin unhighlighted line and GuideList for the dividers between table rows.
     */
    public static final long outlineColor = ColorKt.Color(4280953904L);

    /**
     * Draws a 7-unit dot in the given colour, outlined when z is true and filled otherwise; bit 2
     * of defaults means z was omitted, which makes it false.
     */
    public static final void ColorDot(long color, boolean z, Composer composer, int i, int defaults) {
        composer.startReplaceGroup(320643233);
        // Bits 4 and 2 form the colour's slot: 4 means the value differs from the previous
        // composition, 2 means it is the same; the caller's flags in i are merged in.
        int changed = (composer.changed(color) ? 4 : 2) | i;
        // When z is defaulted its slot is forced to 48 (both bits), so it is never compared and
        // cannot by itself force a redraw.
        int defaults2 = defaults & 2;
        if (defaults2 != 0) {
            changed |= 48;
        } else if ((i & 48) == 0) {
            changed |= composer.changed(z) ? 32 : 16;
        }
        // The mask 19 keeps bit 1 and the "same" bits of both slots; only the value 18 (16|2,
        // nothing changed) lets the body be skipped, e.g. a new colour sets 4 instead of 2 and the
        // dot is redrawn.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (defaults2 != 0) {
                // Defaults are applied only in the executing branch, because the skipped branch
                // never reads z.
                z = false;
            }
            Modifier dot = ClipKt.clip(ModifierFactory.size(Modifier.Companion, 7.0f), ComposeBridges.roundedCornerShape(2.0f));
            // Outlined dots get a border in the color, filled ones a background.
            SpacerKt.Spacer(z ? ComposeBridges.border(dot, 1.0f, color, ComposeBridges.roundedCornerShape(2.0f)) : ComposeBridges.background(dot, color, RectangleShapeKt.getRectangleShape()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the scope's
        // block is set to a ColorDotLambda holding the same arguments and flags so the dot can
        // recompose alone.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ColorDotLambda(i, defaults, color, z));
        }
    }

    /**
     * Renders one row: the icon slot, the label str, an optional note str2, then the count i with
     * digit grouping; z switches label and count to the strong style. Bit 8 of defaults means z
     * was omitted.
     */
    public static final void CountRow(int i, String str, String str2, boolean z, Function2 icon, Composer composer, int i2, int defaults) {
        composer.startReplaceGroup(-2080043657);
        // Slots: i uses 4/2, str 32/16, str2 256/128 (compared only when the caller's bits 384
        // don't already settle it), z 2048/1024. icon is never compared here, so its slot bits
        // come only from i2.
        int changed2 = (composer.changed(i) ? 4 : 2) | i2 | (composer.changed(str) ? 32 : 16);
        if ((i2 & 384) == 0) {
            changed2 |= composer.changed(str2) ? 256 : 128;
        }
        int defaults2 = defaults & 8;
        if (defaults2 != 0) {
            changed2 |= 3072;
        } else if ((i2 & 3072) == 0) {
            changed2 |= composer.changed(z) ? 2048 : 1024;
        }
        // 9363 keeps bit 1 and the "same" bit of each slot (2, 16, 128, 1024, 8192); skipping
        // needs all of them, and 8192 can only come from the caller's i2, which GuideSummary
        // always supplies (24576 or 28032).
        if (composer.shouldExecute((changed2 & 9363) != 9362, changed2 & 1)) {
            if (defaults2 != 0) {
                z = false;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full width with 5 units of vertical padding and no horizontal padding.
            Modifier padded = MediaUtils.padSymmetricDefault(ModifierFactory.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 5.0f, 1);
            Alignment.Vertical alignment3 = Alignments.CENTER_BIAS;
            // Children are spaced 10 units apart and centred vertically.
            MeasurePolicy rememberPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), alignment3, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, padded);
            ComposeNodes.companion.getClass();
            // Emit the layout node and apply its policy, locals, key hash and modifier.
            composer.startReusableNode();
            // While inserting, the slot is new and a node must be created; on later passes the
            // existing node is reused. The NodeUpdates calls that follow always run in the same
            // order: policy, locals, key hash, markUpdated, modifier.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(CompositionKeys.policyKey, composer, rememberPolicy);
            NodeUpdates.set(CompositionKeys.localMapKey, composer, localMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(CompositionKeys.hashKey, composer, valueOf);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(CompositionKeys.modifierKey, composer, materialized);
            // The icon composes first, so it sits at the start of the row.
            icon.invoke(composer, 6);
            // Shifting changed2 right by 3 and masking with 14 moves str's 32/16 bits into the
            // first-slot position, so TextLabel sees whether its text changed.
            TextLabel.render(str, z ? TextStyles.strong : TextStyles.subdued, null, 0L, 1, null, composer, changed2 >> 3 & 14 | 24576, 44);
            Unit noteShown;
            // The null-note path opens and closes an empty group so the group structure stays
            // parallel to the note path; noteShown records which branch ran.
            if (str2 == null) {
                composer.startReplaceableGroup(-1663645157);
                composer.endReplaceGroup();
                noteShown = null;
            } else {
                composer.startReplaceableGroup(-1663645156);
                // The note gets weight 1, so it absorbs the free width between label and count and
                // pushes the count to the far end.
                TextLabel.render("· ".concat(str2), TextStyles.subdued, WeightModifiers.weight(modifierCompanion, 1.0f), ColorTheme.accent, 1, null, composer, 24576, 32);
                composer.endReplaceGroup();
                noteShown = Unit.INSTANCE;
            }
            // Without a note, a weighted spacer pushes the count to the end.
            if (noteShown == null) {
                // The two branches use different group keys so the slot table stays aligned when a
                // note appears or disappears between compositions.
                composer.startReplaceableGroup(-1300588490);
                RowSpacers.spacer(composer, WeightModifiers.weight(modifierCompanion, 1.0f));
            } else {
                composer.startReplaceableGroup(-1300592117);
            }
            composer.endReplaceGroup();
            // "%,d" groups digits by the default locale, e.g. 12345 becomes "12,345" in an English
            // locale; Arrays.copyOf only builds the one-element varargs array.
            TextLabel.render(String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)), z ? TextStyles.strong : TextStyles.subdued, null, 0L, 1, null, composer, 24576, 44);
            // endGroup(true) closes the reusable row node opened by startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CountLabelLambda(i, str, str2, z, icon, i2, defaults));
        }
    }

    /**
     * Draws a full-width horizontal line: with z true it is 1.5 units tall in the accent colour at
     * 0.6 alpha, otherwise 0.5 units in outlineColor. Note the argument order (flags, then
     * composer, then z); bit 1 of flags means z was omitted.
     */
    public static final void VerticalSpacer(int i, int flags, Composer composer, boolean z) {
        composer.startReplaceGroup(1700633287);
        int defaults = flags & 1;
        int changed;
        if (defaults != 0) {
            // A defaulted z marks its slot 6 (both bits), so it is never compared; GuideSummary
            // passes i = 6 with an explicit true for the same effect.
            changed = i | 6;
        } else if ((i & 6) == 0) {
            changed = (composer.changed(z) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Only the value 2 in the low two bits (z unchanged and no forced run) allows skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (defaults != 0) {
                z = false;
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier t2 = ComposeBridges.background(ModifierFactory.height(ModifierFactory.fillMaxWidth(companion, 1.0f), z ? 1.5f : 0.5f), z ? ComposeBridges.colorWithAlpha(ColorTheme.accent, 0.6f) : outlineColor, RectangleShapeKt.getRectangleShape());
            SpacerKt.Spacer(t2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SpacerLambda(i, flags, z));
        }
    }

    /**
     * Renders a four-column row with weights 1.6, 1.3, 1 and 1. z selects header mode (headline
     * style, accent colour in every column, tighter padding). z2 only affects the first column of
     * a data row, turning it from dim to accent. Defaults bits 16 and 32 mean z and z2 were
     * omitted.
     */
    public static final void LabelRow(String str, String str2, String str3, String str4, boolean z, boolean z2, Composer composer, int i, int defaults) {
        composer.startReplaceGroup(-640755254);
        // Each of the first three strings always gets its slot compared (4/2, 32/16, 256/128);
        // str4 is compared only if the caller's bits 3072 are clear.
        int changed = (composer.changed(str) ? 4 : 2) | i | (composer.changed(str2) ? 32 : 16) | (composer.changed(str3) ? 256 : 128);
        if ((i & 3072) == 0) {
            changed |= composer.changed(str4) ? 2048 : 1024;
        }
        int defaults2 = defaults & 16;
        if (defaults2 != 0) {
            changed |= 24576;
        } else if ((i & 24576) == 0) {
            changed |= composer.changed(z) ? 16384 : 8192;
        }
        int defaults3 = defaults & 32;
        if (defaults3 != 0) {
            changed |= 196608;
        } else if ((196608 & i) == 0) {
            changed |= composer.changed(z2) ? 131072 : 65536;
        }
        // 74899 keeps bit 1 plus the "same" bit of all six slots (2, 16, 128, 1024, 8192, 65536);
        // only 74898, every argument unchanged, allows skipping.
        if (composer.shouldExecute((74899 & changed) != 74898, changed & 1)) {
            if (defaults2 != 0) {
                z = false;
            }
            if (defaults3 != 0) {
                z2 = false;
            }
            // The header uses the headline style everywhere; a data row uses the subdued style
            // except in the first column, which is switched to strong below.
            TextStyle textStyle = z ? TextStyles.headline : TextStyles.subdued;
            TextStyle midStyle = ComposeBridges.withTextAlign(textStyle, 6);
            long accent = ColorTheme.accent;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // 12 units of horizontal padding; header rows get 6 vertical units, data rows 7.
            Modifier padSymmetric = MediaUtils.padSymmetric(ModifierFactory.fillMaxWidth(modifierCompanion, 1.0f), 12.0f, z ? 6.0f : 7.0f);
            MeasurePolicy rememberPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f), Alignments.CENTER_BIAS, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, padSymmetric);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(CompositionKeys.policyKey, composer, rememberPolicy);
            NodeUpdates.set(CompositionKeys.localMapKey, composer, localMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(CompositionKeys.hashKey, composer, valueOf);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(CompositionKeys.modifierKey, composer, materialized);
            // changed & 14 passes str's slot unshifted; the next three calls shift by 3, 6 and 9
            // to bring str2, str3 and str4's slots to the same position.
            TextLabel.render(str, !z ? TextStyles.strong : textStyle, WeightModifiers.weight(modifierCompanion, 1.6f), !z && !z2 ? ColorTheme.dim : accent, 1, null, composer, changed & 14 | 24576, 32);
            TextLabel.render(str2, midStyle, WeightModifiers.weight(modifierCompanion, 1.3f), z ? accent : ColorTheme.dim, 1, null, composer, changed >> 3 & 14 | 24576, 32);
            TextLabel.render(str3, midStyle, WeightModifiers.weight(modifierCompanion, 1.0f), z ? accent : ColorTheme.muted, 1, null, composer, changed >> 6 & 14 | 24576, 32);
            TextLabel.render(str4, midStyle, WeightModifiers.weight(modifierCompanion, 1.0f), !z ? ColorTheme.muted : accent, 1, null, composer, changed >> 9 & 14 | 24576, 32);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DescriptionLambda(str, str2, str3, str4, z, z2, i, defaults));
        }
    }

    /**
     * Renders the per-guide table in a bordered column: a header LabelRow, then rows for regular
     * guides, a "more" caption when there are over six, then one row per entry whose kind is
     * "other". list.getClass() throws NullPointerException for a null list before any group is
     * opened.
     */
    public static final void GuideList(List list, Modifier modifier, int i, Composer composer, int defaults) {
        Shape shape = RectangleShapeKt.getRectangleShape();
        list.getClass();
        composer.startReplaceGroup(14705545);
        // 432 sets both bits in the slots of modifier (48) and i (384), so only a change in list
        // can force the body to run.
        int changed = (composer.changed(list) ? 4 : 2) | defaults | 432;
        Modifier modifier2;
        // 147 keeps bit 1 and the "same" bits of the three slots (2, 16, 128); 146 means nothing
        // changed.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            modifier2 = companion;
            Modifier t2 = ComposeBridges.background(ClipKt.clip(ModifierFactory.fillMaxWidth(companion, 1.0f), ComposeBridges.roundedCornerShape(10.0f)), ColorKt.Color(4279111441L), shape);
            MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, t2);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(CompositionKeys.policyKey, composer, columnLayout);
            NodeUpdates.set(CompositionKeys.localMapKey, composer, localMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(CompositionKeys.hashKey, composer, valueOf);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(CompositionKeys.modifierKey, composer, materialized);
            // Header row: flag 24576 marks z as static and given (true), defaults 32 leaves z2
            // false.
            LabelRow(SettingsScreens.getStringRes(R.string.sg_hf_guide, composer), SettingsScreens.getStringRes(R.string.sg_col_in_your_guide, composer), SettingsScreens.getStringRes(R.string.sg_col_guesses, composer), SettingsScreens.getStringRes(R.string.sg_col_in_file, composer), true, false, composer, 24576, 32);
            ArrayList list2 = new ArrayList();
            ArrayList list3 = new ArrayList();
            // Partitions the entries in one pass with order kept: kind "other" goes to list2 and
            // everything else to list3.
            for (Object obj : list) {
                if (SharedHelpers.isEqual(((GuideEntry) obj).kind, "other")) {
                    list2.add(obj);
                } else {
                    list3.add(obj);
                }
            }
            composer.startReplaceableGroup(1701614937);
            // Each entry returned by ListHelpers.take(list3, 6) gets a thin divider and a data
            // row; the "more" count below assumes six were shown.
            Iterator it = ListHelpers.take(list3, 6).iterator();
            long lineColor = outlineColor;
            while (it.hasNext()) {
                GuideEntry guideEntry = (GuideEntry) it.next();
                SpacerKt.Spacer(ComposeBridges.background(ModifierFactory.height(ModifierFactory.fillMaxWidth(companion, 1.0f), 0.5f), lineColor, shape), composer, 6);
                String str = guideEntry.name;
                String format = String.format("%,d", Arrays.copyOf(new Object[]{guideEntry.inGuideCount}, 1));
                String format2 = String.format("%,d", Arrays.copyOf(new Object[]{guideEntry.guessCount}, 1));
                String format3 = String.format("%,d", Arrays.copyOf(new Object[]{guideEntry.inFileCount}, 1));
                // Defaults 48 leave z and z2 false, so these are plain data rows with counts shown
                // in grouped-digit form.
                LabelRow(str, format, format2, format3, false, false, composer, 0, 48);
            }
            composer.endReplaceGroup();
            // Example: nine regular entries give six rows, then a divider and a caption built from
            // the sg_more_guides plural with quantity 3 and the text "3".
            if (list3.size() > 6) {
                composer.startReplaceableGroup(1210686261);
                SpacerKt.Spacer(ComposeBridges.background(ModifierFactory.height(ModifierFactory.fillMaxWidth(companion, 1.0f), 0.5f), lineColor, shape), composer, 6);
                int moreCount = list3.size() - 6;
                String quantityString = ResourceStrings.getQuantityString(R.plurals.sg_more_guides, moreCount, String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(moreCount)}, 1)));
                TextLabel.render(quantityString, TextStyles.caption, MediaUtils.padSymmetric(companion, 12.0f, 6.0f), ColorTheme.accent, 0, null, composer, 384, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1210926511);
                composer.endReplaceGroup();
            }
            // Each "other" entry shows the shared sg_other_guides label and "—" in the last
            // column. Flag 199680 marks str4 and z2 static, and z2 is true so the label is
            // accent-coloured; defaults 16 leaves z false.
            composer.startReplaceableGroup(1701630819);
            int size = list2.size();
            for (int i3 = 0; i3 < size; i3++) {
                GuideEntry guideEntry2 = (GuideEntry) list2.get(i3);
                SpacerKt.Spacer(ComposeBridges.background(ModifierFactory.height(ModifierFactory.fillMaxWidth(companion, 1.0f), 0.5f), lineColor, shape), composer, 6);
                LabelRow(ResourceStrings.getString(R.string.sg_other_guides), String.format("%,d", Arrays.copyOf(new Object[]{guideEntry2.inGuideCount}, 1)), String.format("%,d", Arrays.copyOf(new Object[]{guideEntry2.guessCount}, 1)), "—", false, true, composer, 199680, 16);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The restart lambda is built from i and modifier2, so after a run it is given 6 and
            // the companion modifier, the values the body actually used.
            i = 6;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GuideListLambda(list, modifier2, i, defaults));
        }
    }

    /**
     * Builds the summary for one ChannelSettings: a pluralised headline, the stacked status bar,
     * one CountRow per status, a TV channel total, an events row with a per-kind caption, and a
     * highlighted grand total.
     */
    public static final void GuideSummary(ChannelSettings guide, Modifier modifier, Composer composer, int i) {
        Function2 modifierKey = CompositionKeys.modifierKey;
        Function2 hashKey = CompositionKeys.hashKey;
        Function2 localMapKey = CompositionKeys.localMapKey;
        Function2 policyKey = CompositionKeys.policyKey;
        Alignment.Horizontal verticalAlignment = Alignment.Companion.getStart();
        // i2 holds the TV channel count, i3 the likely count and i4 the matched count; all three
        // are read before the group opens and used in several places.
        int i2 = guide.tvChannelCount;
        int i3 = guide.likelyCount;
        int i4 = guide.matchedCount;
        composer.startReplaceGroup(370560808);
        // 48 marks the modifier slot static, and the guide is compared with changedObject, so only
        // a different guide object forces a rerun.
        int changed = i | (composer.changed(guide) ? 4 : 2) | 48;
        Modifier modifier2;
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Each DecisionKey holds a colour wrapper, a (label, note) pair and a count. The array
            // order matters: StatusBars draws segments in this order, and the row loop below
            // always shows the first four.
            Triple[] rows = new Triple[6];
            rows[0] = new Triple(ComposeBridges.boxedColor(ColorConstants.matched), new Pair(SettingsScreens.getStringRes(R.string.sg_status_matched, composer), SettingsScreens.getStringRes(R.string.sg_count_matched_note, composer)), Integer.valueOf(i4));
            rows[1] = new Triple(ComposeBridges.boxedColor(ColorConstants.likely), new Pair(SettingsScreens.getStringRes(R.string.sg_conf_likely, composer), SettingsScreens.getStringRes(R.string.sg_count_likely_note, composer)), Integer.valueOf(i3));
            rows[2] = new Triple(ComposeBridges.boxedColor(ColorConstants.guess), new Pair(SettingsScreens.getStringRes(R.string.sg_count_guesses, composer), SettingsScreens.getStringRes(R.string.sg_count_guesses_note, composer)), Integer.valueOf(guide.guessCount));
            rows[3] = new Triple(ComposeBridges.boxedColor(ColorConstants.noMatch), new Pair(SettingsScreens.getStringRes(R.string.sg_status_no_match, composer), SettingsScreens.getStringRes(R.string.sg_count_no_match_note, composer)), Integer.valueOf(guide.noMatchCount));
            rows[4] = new Triple(ComposeBridges.boxedColor(ColorConstants.noListings), new Pair(SettingsScreens.getStringRes(R.string.sg_count_no_listings, composer), SettingsScreens.getStringRes(R.string.sg_count_no_listings_note, composer)), Integer.valueOf(guide.noListingsCount));
            rows[5] = new Triple(ComposeBridges.boxedColor(ColorConstants.hidden), new Pair(SettingsScreens.getStringRes(R.string.sg_count_hidden, composer), SettingsScreens.getStringRes(R.string.sg_count_hidden_note, composer)), Integer.valueOf(guide.hiddenCount));
            Iterable asListOrEmpty = AppUtils.asListOrEmpty(rows);
            Arrangement.HorizontalOrVertical spaced = ComposeBridges.spacedBy(8.0f);
            MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(spaced, verticalAlignment, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(policyKey, composer, columnLayout);
            NodeUpdates.set(localMapKey, composer, localMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(hashKey, composer, valueOf);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(modifierKey, composer, materialized);
            // The plural is chosen by the TV channel count i2, and it receives matched plus likely
            // and i2 as grouped text, e.g. 40 matched, 10 likely and 120 channels give "50" and
            // "120".
            TextLabel.render(ResourceStrings.getQuantityString(R.plurals.sg_with_listing, i2, String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(i4 + i3)}, 1)), String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1))), TextStyles.title, null, 0L, 2, null, composer, 24576, 44);
            // sizeOrDefault only sizes the new list (10 when the size is unknown); the list gets
            // one (colour, count) pair per status for StatusBars.
            ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(asListOrEmpty, 10));
            for (Triple decisionKey : (Iterable<Triple>) asListOrEmpty) {
                arrayList.add(new Pair(decisionKey.getFirst(), decisionKey.getThird()));
            }
            StatusBars(arrayList, composer, 0);
            Modifier padEachDefault = MediaUtils.padEachDefault(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13);
            MeasurePolicy columnLayout2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalAlignment, composer, 0);
            int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = UiHelpers.rememberSubcompositionKeyed(composer, padEachDefault);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(policyKey, composer, columnLayout2);
            NodeUpdates.set(localMapKey, composer, localMap2);
            Integer valueOf2 = compositeKeyHash2;
            NodeUpdates.set(hashKey, composer, valueOf2);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(modifierKey, composer, materialized2);
            // A leading divider; flags 1 defaults z to false, giving the thin line.
            VerticalSpacer(0, 1, composer, false);
            composer.startReplaceableGroup(-828882101);
            int i5 = 0;
            for (Object obj : asListOrEmpty) {
                // i5 can only be negative after int overflow, which is reported through
                // throwIndexOverflow before the row is used.
                int i6 = i5 + 1;
                if (i5 < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                Triple decisionKey3 = (Triple) obj;
                long color = ComposeBridges.unboxColor(decisionKey3.getFirst());
                Pair pair2 = (Pair) decisionKey3.getSecond();
                int intValue = ((Number) decisionKey3.getThird()).intValue();
                // The first four rows always show; later ones only when non-empty.
                if (i5 >= 4 && intValue <= 0) {
                    composer.startReplaceableGroup(-411416939);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-411536103);
                    // The row's icon is a MatchLineLambda in the status colour, wrapped by
                    // composableLambda under a fixed key; defaults 8 leaves z false.
                    CountRow(intValue, (String) pair2.getFirst(), (String) pair2.getSecond(), false, SharedHelpers.composableLambda(849873092, new MatchLineLambda(color), composer), composer, 24576, 8);
                    VerticalSpacer(0, 1, composer, false);
                    composer.endReplaceGroup();
                }
                i5 = i6;
            }
            composer.endReplaceGroup();
            // The TV channel row is highlighted (z true) and has no note; flags 28032 mark str2
            // and z as static.
            CountRow(guide.tvChannelCount, SettingsScreens.getStringRes(R.string.sg_count_tv_channels, composer), null, true, CountIcons.tvChannels, composer, 28032, 0);
            VerticalSpacer(0, 1, composer, false);
            CountRow(guide.eventCount, SettingsScreens.getStringRes(R.string.sg_count_events, composer), SettingsScreens.getStringRes(R.string.sg_count_events_note, composer), false, CountIcons.events, composer, 24576, 8);
            // Each kind count above zero becomes its own pluralised text, e.g. 3 events; a zero
            // count yields null, which nonNullListOf drops.
            int i10 = guide.eventsKindCount;
            Integer numValueOf = i10 > 0 ? Integer.valueOf(i10) : null;
            String eventsText = numValueOf != null ? ResourceStrings.getQuantityString(R.plurals.sg_kind_events, numValueOf.intValue(), String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(numValueOf.intValue())}, 1))) : null;
            int i11 = guide.loopsKindCount;
            Integer numValueOf2 = i11 > 0 ? Integer.valueOf(i11) : null;
            String loopsText = numValueOf2 != null ? ResourceStrings.getQuantityString(R.plurals.sg_kind_loops, numValueOf2.intValue(), String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(numValueOf2.intValue())}, 1))) : null;
            int i12 = guide.radioKindCount;
            Integer numValueOf3 = i12 > 0 ? Integer.valueOf(i12) : null;
            String radioText = numValueOf3 != null ? ResourceStrings.getQuantityString(R.plurals.sg_kind_radio, numValueOf3.intValue(), String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(numValueOf3.intValue())}, 1))) : null;
            int i13 = guide.separatorsKindCount;
            Integer numValueOf4 = i13 > 0 ? Integer.valueOf(i13) : null;
            String separatorsText = numValueOf4 != null ? ResourceStrings.getQuantityString(R.plurals.sg_kind_separators, numValueOf4.intValue(), String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(numValueOf4.intValue())}, 1))) : null;
            // The remaining texts are joined with " · ", e.g. events 3 and radio 2 give the events
            // text, " · ", then the radio text.
            String strJoinToString$default = ListHelpers.joinWithSeparator(AppUtils.nonNullListOf(new String[]{eventsText, loopsText, radioText, separatorsText}), " · ", null, null, null, 62);
            // An empty join (all four kinds zero) becomes null, so no caption is drawn and the
            // empty group below keeps the structure stable.
            if (strJoinToString$default.length() == 0) {
                strJoinToString$default = null;
            }
            if (strJoinToString$default == null) {
                composer.startReplaceableGroup(75044236);
            } else {
                composer.startReplaceableGroup(75044237);
                // The caption is indented 17 units at the start, with 5 units below it.
                Modifier padEachDefault2 = MediaUtils.padEachDefault(companion, 17.0f, 0.0f, 0.0f, 5.0f, 6);
                TextLabel.render(strJoinToString$default, TextStyles.caption, padEachDefault2, ColorTheme.accent, 1, null, composer, 24960, 32);
            }
            composer.endReplaceGroup();
            // Highlighted divider (flags 6 marks z static, value true) separating the grand total.
            VerticalSpacer(6, 0, composer, true);
            // The grand total adds TV channels and events, e.g. 120 + 35 shows "155" in the strong
            // style.
            CountRow(i2 + guide.eventCount, SettingsScreens.getStringRes(R.string.sg_count_all, composer), null, true, CountIcons.all, composer, 28032, 0);
            // The two endGroup(true) calls close the inner and then the outer column node, in
            // reverse order of opening.
            composer.endNode();
            composer.endNode();
            modifier2 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GuideSummaryLambda(i, guide, modifier2, (byte) 20));
        }
    }

    /**
     * Draws an 8-unit bar of coloured segments with 2-unit gaps, one segment per (colour, count)
     * pair whose count is positive, each as wide as its count's share of the positive total.
     */
    public static final void StatusBars(ArrayList list, Composer composer, int i) {
        Shape brushSpec = RectangleShapeKt.getRectangleShape();
        composer.startReplaceGroup(-1282335393);
        int changed = (composer.changed(list) ? 4 : 2) | i;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full width, 8 units tall, with a width-4 border brush applied.
            Modifier t = ClipKt.clip(ModifierFactory.height(ModifierFactory.fillMaxWidth(modifierCompanion, 1.0f), 8.0f), ComposeBridges.roundedCornerShape(4.0f));
            Arrangement.HorizontalOrVertical spaced = ComposeBridges.spacedBy(2.0f);
            MeasurePolicy rememberPolicy = RowKt.rowMeasurePolicy(spaced, Alignment.Companion.getTop(), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, t);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(CompositionKeys.policyKey, composer, rememberPolicy);
            NodeUpdates.set(CompositionKeys.localMapKey, composer, localMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(CompositionKeys.hashKey, composer, valueOf);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(CompositionKeys.modifierKey, composer, materialized);
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                // Only positive counts become segments, so no segment gets a zero or negative
                // weight.
                if (((Number) ((Pair) obj).getSecond()).intValue() > 0) {
                    arrayList.add(obj);
                }
            }
            // An empty bar is drawn when no segment has a count.
            if (arrayList.isEmpty()) {
                composer.startReplaceableGroup(2144366476);
                // The placeholder takes the whole width in the surface colour.
                SpacerKt.Spacer(ComposeBridges.background(ModifierFactory.height(WeightModifiers.weight(modifierCompanion, 1.0f), 8.0f), ColorTheme.surface, brushSpec), composer, 0);
            } else {
                composer.startReplaceableGroup(2050921471);
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(2144369309);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Pair pair2 = (Pair) it.next();
                long color = ComposeBridges.unboxColor(pair2.getFirst());
                // The count is the weight, e.g. counts 30, 10 and 0 give two segments splitting
                // the free width 3:1.
                SpacerKt.Spacer(ComposeBridges.background(ModifierFactory.height(WeightModifiers.weight(modifierCompanion, ((Number) pair2.getSecond()).intValue()), 8.0f), color, brushSpec), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is a TaggedLambda built with tag 19 around the same list and
            // flags.
            endRestartGroup.updateScope(new TaggedLambda(list, i, (byte) 19));
        }
    }

    /**
     * Draws a bordered legend column of four rows, each a filled dot, a status label and a "· "
     * key text. The modifier argument is never read in the body.
     */
    public static final void MatchLegend(Modifier modifier, Composer composer, int i) {
        Function2 modifierKey = CompositionKeys.modifierKey;
        Function2 hashKey = CompositionKeys.hashKey;
        Function2 localMapKey = CompositionKeys.localMapKey;
        Function2 policyKey = CompositionKeys.policyKey;
        composer.startReplaceGroup(1615634642);
        // The modifier slot is forced static (6), so the body runs only when the caller's bit 1 is
        // set or the composer requires it.
        int changed = i | 6;
        Modifier modifier2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Pair[] entries = new Pair[4];
            // Unlike the summary, these strings come from ResourceStrings.getString, not the
            // composer-aware getStringRes.
            entries[0] = new Pair(ComposeBridges.boxedColor(ColorConstants.matched), new Pair(ResourceStrings.getString(R.string.sg_status_matched), ResourceStrings.getString(R.string.sg_key_matched)));
            entries[1] = new Pair(ComposeBridges.boxedColor(ColorConstants.likely), new Pair(ResourceStrings.getString(R.string.sg_conf_likely), ResourceStrings.getString(R.string.sg_key_likely)));
            entries[2] = new Pair(ComposeBridges.boxedColor(ColorConstants.guess), new Pair(ResourceStrings.getString(R.string.sg_conf_guess), ResourceStrings.getString(R.string.sg_key_guess)));
            entries[3] = new Pair(ComposeBridges.boxedColor(ColorConstants.noMatch), new Pair(ResourceStrings.getString(R.string.sg_status_no_match), ResourceStrings.getString(R.string.sg_key_no_match)));
            Iterable asListOrEmpty = AppUtils.asListOrEmpty(entries);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full width with a 0.5-wide outline in a fixed colour and a width-10 border brush,
            // padded 12 horizontally and 10 vertically.
            Modifier t = MediaUtils.padSymmetric(ComposeBridges.border(ModifierFactory.fillMaxWidth(modifierCompanion, 1.0f), 0.5f, ColorKt.Color(4280427560L), ComposeBridges.roundedCornerShape(10.0f)), 12.0f, 10.0f);
            MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0f), Alignment.Companion.getStart(), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiHelpers.rememberSubcompositionKeyed(composer, t);
            ComposeNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(policyKey, composer, columnLayout);
            NodeUpdates.set(localMapKey, composer, localMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(hashKey, composer, valueOf);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.set(modifierKey, composer, materialized);
            composer.startReplaceableGroup(-1271583049);
            for (Pair pair2 : (Iterable<Pair>) asListOrEmpty) {
                long j = ComposeBridges.unboxColor(pair2.getFirst());
                Pair pair22 = (Pair) pair2.getSecond();
                // Each legend entry opens its own row node inside the loop, closed by the
                // endGroup(true) at the end of that iteration.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0f), Alignments.CENTER_BIAS, composer, 54);
                int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = UiHelpers.rememberSubcompositionKeyed(composer, modifierCompanion);
                ComposeNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(policyKey, composer, rowPolicy);
                NodeUpdates.set(localMapKey, composer, localMap2);
                Integer valueOf2 = compositeKeyHash2;
                NodeUpdates.set(hashKey, composer, valueOf2);
                NodeUpdates.markUpdated(composer);
                NodeUpdates.set(modifierKey, composer, materialized2);
                // Defaults 2 leaves z false, so every legend dot is filled.
                ColorDot(j, false, composer, 0, 2);
                String label = (String) pair22.getFirst();
                TextStyle caption = TextStyles.caption;
                // The label is dim and the key text muted, both in the caption style.
                TextLabel.render(label, caption, null, ColorTheme.dim, 1, null, composer, 24576, 36);
                TextLabel.render("· " + pair22.getSecond(), caption, null, ColorTheme.muted, 1, null, composer, 24576, 36);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            modifier2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts through a KeyedAction with tag 5, given the companion modifier when the
            // body ran or the caller's modifier when it was skipped.
            endRestartGroup.updateScope(new KeyedAction(modifier2, i, (byte) 5));
        }
    }
}
