/*
 * Renders one of thirty small, fixed pieces of screen content for a composable UI, chosen by the
 * byte given to the constructor: empty-state messages, loading indicators, section titles, help
 * paragraphs, hint rows, a divider, a skeleton browse row and a strip of sport chips. Each call to
 * invoke gets the composer as its second argument and an Integer of flags as its third, asks the
 * composer whether to run, and then either emits the content or skips to the end of the group.
 * Branches that build layout nodes follow one order: start a reusable node, create or reuse it,
 * set its properties, emit its children, end it. Every path returns the same UnitResult instance.
 */
package unnamed;

import com.tordavex.core.api.Sport;
import com.tordavex.direct.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * One class serves as many separate renderers, so a new piece of content is added as a new case
 * value rather than a new class.
 */
public final class ScreenContentRenderer implements ChannelResolver {
    /**
     * Fixed at construction, so each instance always renders the same branch; values 0 to 28 pick
     * a case and any other value falls to the sport-chip strip.
     */
    public final byte kind;

    /**
     * No range check is made here; an unknown id renders the default branch rather than failing.
     */
    public ScreenContentRenderer(byte id) {
        kind = id;
    }

    /**
     * obj is read only by case 4, where it must be a BrushHolder; obj2 must always be a UiComposer
     * and obj3 an Integer, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The switch runs on a local copy of kind.
        byte id = kind;
        // Factory passed to createNode whenever a branch has to build a new layout node instead of
        // reusing one.
        Function0 composer_androidKt = ComposeUiNode.Companion.getConstructor();
        // Base modifier that the padding, width, height and background helpers below build on.
        Modifier.Companion rememberedValue = Modifier.Companion;
        // Returned from every branch whether it drew or skipped, so callers cannot tell the two
        // apart by the result.
        Unit unit = Unit.INSTANCE;
        switch (id) {
            // Case 0 draws nothing when it runs; it only skips the group when the composer
            // declines.
            case 0:
                // The mask tests the flags for bit 16 set with bit 1 clear: flags 16 give 16 & 17
                // = 16, so false is passed; flags 0 or 17 give 0 or 17, so true is passed.
                // Together with the low bit, this is what shouldExecute weighs.
                if (!((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ((Composer) obj2).skipToGroupEnd();
                }
                // The skip and no-op paths alike return unit.
                return unit;
            // Renders the same overlay hint as case 6; changing one does not change the other.
            case 1:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    BodyReader.EmptyOverlayHint(null, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Skeleton browse row: a column holding the "on now" heading and a padded row of six
            // placeholder tiles.
            case 2:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    Composer composer = (Composer) obj2;
                    // Column with spacing 10 between children, aligned to the start edge.
                    MeasurePolicy column$default = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getStart(), composer, 6);
                    // Long.hashCode folds the 64-bit key into an int as high half XOR low half, so
                    // a contextKey of 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int compoundHashKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, rememberedValue);
                    // The node must be started and then created or reused before any
                    // NodeUpdater.set call, since those calls write to this node.
                    composer.startReusableNode();
                    // On first composition inserting is true and a fresh node comes from the
                    // factory; on later passes the existing node is reused and only its properties
                    // are rewritten.
                    if (composer.getInserting()) {
                        composer.createNode(composer_androidKt);
                    } else {
                        composer.useNode();
                    }
                    // Every node here gets its measure policy, local map and hash key first;
                    // reconcile runs after the hash key and before the content modifier, and later
                    // branches keep the same order.
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, column$default);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositeKeyHash);
                    Integer valueOf = Integer.valueOf(compoundHashKey);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, valueOf);
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier);
                    // The heading is emitted inside the column node, before the nested row is
                    // opened.
                    TextComposables.showText(ResourceStrings.getString2(R.string.browse_on_now), null, false, true, composer, 3504, 0);
                    // The padded modifier is used only for the nested row, not for the outer
                    // column.
                    Modifier padRow = MediaUtils.padRow(Modifier.Companion, 48.0f, 0.0f, 2);
                    // Row with spacing 12 between tiles, top-aligned.
                    MeasurePolicy arrangement2 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0f), Alignment.Companion.getTop(), composer, 6);
                    int compoundHashKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, padRow);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composer_androidKt);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, arrangement2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositeKeyHash2);
                    // Sets the row's hash key through one helper, where other branches call
                    // NodeUpdater.set and NodeUpdater.reconcile directly.
                    ComposeBridges.updaterSetKeyHash(compoundHashKey2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier2);
                    // The group key is a fixed constant, so every run of this branch opens the
                    // same group around the tiles.
                    composer.startReplaceableGroup(-2003550576);
                    // Always exactly six tiles, whatever content is later shown in their place.
                    for (int i = 0; i < 6; i++) {
                        BodyReader.placeholderTile(0, composer);
                    }
                    // No endNode call follows in this branch; this one call is the last step after
                    // the tiles, so the group and both nodes opened above end here.
                    ExceptionUtils.endScope(composer, false, true, true);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Same message, style, padding and 520 width as case 9.
            case 3:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    TextLabel.render(ResourceStrings.getString2(R.string.browse_nothing_yet), TextStyles.MESSAGE, ModifierFactory.width(MediaUtils.padRow(Modifier.Companion, 48.0f, 0.0f, 2), 520.0f), ColorTheme.MUTED, 0, null, (Composer) obj2, 0, 48);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Full-width divider whose colour comes from the BrushHolder passed as obj.
            case 4:
                BrushHolder brushHolder = (BrushHolder) obj;
                Composer composer2 = (Composer) obj2;
                // Copied into a local so the changed bits below can be merged in without touching
                // obj3.
                int intValue = (Integer) obj3;
                // If neither bit 2 nor bit 4 is set yet, the composer is asked whether brushHolder
                // changed, and 4 (changed) or 2 (unchanged) is added: flags 0 become 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(brushHolder) ? 4 : 2;
                }
                // This branch masks with 19 and compares with 18, so bit 2 counts here: flags 18
                // give 18 and pass false, while flags 4 or 2 give a non-18 value and pass true.
                boolean z = composer2.shouldExecute((intValue & 19) != 18, intValue & 1);
                if (z) {
                    // fillFraction 1.0 spans the full width, height comes from
                    // Spacing.dividerHeight, and the brush is painted over a rectangle.
                    ComposeOutlines.Box(Backgrounds.background(ModifierFactory.height(ModifierFactory.fillFraction(MediaUtils.padRow(rememberedValue, 0.0f, Spacing.dividerPadding, 1), 1.0f), Spacing.dividerHeight), brushHolder.brush, RectangleShapeKt.getRectangleShape()), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Loading indicator with padding 10 on all sides, the same as case 15.
            case 5:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    DecoderUtils.LoadingIndicator(6, 0, (Composer) obj2, MediaUtils.padAll(rememberedValue, 10.0f));
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Identical to case 1.
            case 6:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    BodyReader.EmptyOverlayHint(null, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Draws the overlay placeholder rather than the hint shown by cases 1 and 6.
            case 7:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    BodyReader.OverlayPlaceholder(null, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Header row for the station list: a title and a long-press caption side by side.
            case 8:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    Modifier padRow2 = MediaUtils.padRow(rememberedValue, 48.0f, 0.0f, 2);
                    Composer composer7 = (Composer) obj2;
                    // Row with spacing 14, centred vertically.
                    MeasurePolicy arrangement3 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0f), Alignment.Companion.getCenterVertically(), composer7, 54);
                    int compoundHashKey3 = Long.hashCode(composer7.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash3 = composer7.getCurrentCompositionLocalMap();
                    Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer7, padRow2);
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(composer_androidKt);
                    } else {
                        composer7.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer7, arrangement3);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer7, currentCompositeKeyHash3);
                    Integer valueOf2 = Integer.valueOf(compoundHashKey3);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer7, valueOf2);
                    ComposeBridges.updaterReconcile(composer7);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer7, materializeModifier3);
                    // Both labels are emitted inside the row node, so they sit next to each other.
                    TextLabel.render(ResourceStrings.getString2(R.string.browse_all_stations), TextStyles.TITLE, null, 0L, 0, null, composer7, 0, 60);
                    TextLabel.render(ResourceStrings.getString2(R.string.browse_long_press), TextStyles.CAPTION, null, ColorTheme.ACCENT, 0, null, composer7, 0, 52);
                    // Closes the row started above; leaving it out would let later content nest
                    // inside this row.
                    composer7.endNode();
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Identical to case 3.
            case 9:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    TextLabel.render(ResourceStrings.getString2(R.string.browse_nothing_yet), TextStyles.MESSAGE, ModifierFactory.width(MediaUtils.padRow(Modifier.Companion, 48.0f, 0.0f, 2), 520.0f), ColorTheme.MUTED, 0, null, (Composer) obj2, 0, 48);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Cases 10 and 11 differ only in the string resource they pass to the section title.
            case 10:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    GuideSections.sectionTitle(ScreenScaffoldText.getStringRes(R.string.guide_providers, (Composer) obj2), (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            case 11:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    GuideSections.sectionTitle(ScreenScaffoldText.getStringRes(R.string.guide_groups, (Composer) obj2), (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Same loading indicator as cases 5 and 15, with padding 7 instead of 10.
            case 12:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    DecoderUtils.LoadingIndicator(6, 0, (Composer) obj2, MediaUtils.padAll(rememberedValue, 7.0f));
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Logo fixed at height 70.
            case 13:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    SettingsScreens2.Logo((Composer) obj2, ModifierFactory.height(rememberedValue, 70.0f));
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Live title with padding set on two sides only; padEachDefault fills the rest.
            case 14:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    TextLabel.render(ScreenScaffoldText.getStringRes(R.string.live_title, (Composer) obj2), TextStyles.TITLE, MediaUtils.padEachDefault(rememberedValue, 9.0f, 0.0f, 0.0f, 10.0f, 6), 0L, 0, null, (Composer) obj2, 384, 56);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Identical to case 5.
            case 15:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    DecoderUtils.LoadingIndicator(6, 0, (Composer) obj2, MediaUtils.padAll(rememberedValue, 10.0f));
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Two hint rows: a tap action and a hold action.
            case 16:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    // The "OK" key label is a literal and is not translated, unlike the hold-OK
                    // label in the next row.
                    DecoderUtils.HintRow("OK", ScreenScaffoldText.getStringRes(R.string.live_hint_play, (Composer) obj2), null, (Composer) obj2, 6);
                    DecoderUtils.HintRow(ScreenScaffoldText.getStringRes(R.string.live_key_hold_ok, (Composer) obj2), ScreenScaffoldText.getStringRes(R.string.live_hint_favourite, (Composer) obj2), null, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Loading message for the local settings screen.
            case 17:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    TextLabel.render(ResourceStrings.getString2(R.string.settings_local_loading), TextStyles.BODY, null, ColorTheme.MUTED, 0, null, (Composer) obj2, 0, 52);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Empty message with width 620 and padding on one side.
            case 18:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    TextLabel.render(ResourceStrings.getString2(R.string.settings_local_no_markets), TextStyles.BODY, MediaUtils.padEachDefault(ModifierFactory.width(rememberedValue, 620.0f), 0.0f, 10.0f, 0.0f, 0.0f, 13), ColorTheme.MUTED, 0, null, (Composer) obj2, 384, 48);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Cases 19 to 21, 25 and 26 all render one body paragraph and differ only in the
            // string resource.
            case 19:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ComposeUtils.bodyParagraph(ScreenScaffoldText.getStringRes(R.string.sg_hs_quickest_body, (Composer) obj2), false, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            case 20:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ComposeUtils.bodyParagraph(ScreenScaffoldText.getStringRes(R.string.sg_hc_why_refresh_body, (Composer) obj2), false, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Paragraph built from sg_hn_lots_body.
            case 21:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ComposeUtils.bodyParagraph(ScreenScaffoldText.getStringRes(R.string.sg_hn_lots_body, (Composer) obj2), false, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Worked example of guide timing: two example rows and a closing caption.
            case 22:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    // The first row pairs an 18:00 entry with a 21:00 entry; each entry is built
                    // from formatHourTime, two spaces and a programme label.
                    DecoderUtils.ExampleRow(ScreenScaffoldText.getStringRes(R.string.sg_ht_as_guide, (Composer) obj2), ExceptionUtils.joinParts(DecoderUtils.formatHourTime(18), "  ", ScreenScaffoldText.getStringRes(R.string.sg_ht_evening_report, (Composer) obj2)), ExceptionUtils.joinParts(DecoderUtils.formatHourTime(21), "  ", ScreenScaffoldText.getStringRes(R.string.sg_ht_late_desk, (Composer) obj2)), (Composer) obj2, 0);
                    // The second row shows the same evening report at 21:00, beside an "earlier"
                    // note in place of a second time.
                    DecoderUtils.ExampleRow(ScreenScaffoldText.getStringRes(R.string.sg_ht_on_channel, (Composer) obj2), ExceptionUtils.joinParts(DecoderUtils.formatHourTime(21), "  ", ScreenScaffoldText.getStringRes(R.string.sg_ht_evening_report, (Composer) obj2)), ScreenScaffoldText.getStringRes(R.string.sg_ht_earlier, (Composer) obj2), (Composer) obj2, 0);
                    // Caption drawn below both rows, padded on one side only.
                    TextLabel.render(ScreenScaffoldText.getStringRes(R.string.sg_ht_same_later, (Composer) obj2), TextStyles.SUBTITLE, MediaUtils.padEachDefault(rememberedValue, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0, null, (Composer) obj2, 384, 56);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Badge whose text is a plural resource formatted with the fixed count 14.
            case 23:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    // The count is a literal, not taken from data.
                    ComposeUtils.badgeText(ResourceStrings.getPlural(R.plurals.ds_origin_same_setup_n, 14), (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Badge built from a string resource instead of a plural.
            case 24:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ComposeUtils.badgeText(ScreenScaffoldText.getStringRes(R.string.sg_hp_ai_badge, (Composer) obj2), (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            case 25:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ComposeUtils.bodyParagraph(ScreenScaffoldText.getStringRes(R.string.sg_hp_sends_body, (Composer) obj2), false, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Paragraph built from sg_hp_never_body.
            case 26:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    ComposeUtils.bodyParagraph(ScreenScaffoldText.getStringRes(R.string.sg_hp_never_body, (Composer) obj2), false, (Composer) obj2, 0);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Sample guide entry: a row of four labels, then a caption drawn after the row.
            case 27:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    Composer composer13 = (Composer) obj2;
                    // Row with spacing 10, centred vertically.
                    MeasurePolicy arrangement4 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getCenterVertically(), composer13, 54);
                    int compoundHashKey4 = Long.hashCode(composer13.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash4 = composer13.getCurrentCompositionLocalMap();
                    Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer13, rememberedValue);
                    composer13.startReusableNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(composer_androidKt);
                    } else {
                        composer13.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer13, arrangement4);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer13, currentCompositeKeyHash4);
                    Integer valueOf3 = Integer.valueOf(compoundHashKey4);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer13, valueOf3);
                    ComposeBridges.updaterReconcile(composer13);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer13, materializeModifier4);
                    // The channel name and arrow labels below are literals, so only this label and
                    // the caption after it are translated.
                    TextLabel.render(ScreenScaffoldText.getStringRes(R.string.sg_hf_guide, composer13), TextStyles.HEADLINE, null, ColorTheme.ACCENT, 0, null, composer13, 0, 52);
                    TextLabel.render("Yarrow Sports 2", TextStyles.SUBTITLE, null, 0L, 0, null, composer13, 6, 60);
                    TextLabel.render(ScreenScaffoldText.getStringRes(R.string.sg_hf_us_guide, composer13), TextStyles.CAPTION, null, ColorTheme.MUTED, 0, null, composer13, 0, 52);
                    TextLabel.render("◀ ▶", TextStyles.BODY, null, ColorTheme.ACCENT, 0, null, composer13, 6, 52);
                    // Ends the row before the next label, so that label is a sibling of the row
                    // and not a fifth item inside it.
                    composer13.endNode();
                    // Emitted after endNode, outside the row.
                    TextLabel.render(ScreenScaffoldText.getStringRes(R.string.sg_hf_guide_line, composer13), TextStyles.CAPTION, null, ColorTheme.ACCENT, 0, null, composer13, 0, 52);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Empty message padded on one side, with style BODY rather than MESSAGE.
            case 28:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    TextLabel.render(ScreenScaffoldText.getStringRes(R.string.movies_nothing_here, (Composer) obj2), TextStyles.BODY, MediaUtils.padRow(rememberedValue, 0.0f, 12.0f, 1), ColorTheme.MUTED, 0, null, (Composer) obj2, 384, 48);
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
            // Any kind outside 0 to 28 lands here and draws a strip of sport chips, one box node
            // per name.
            default:
                if (((Composer) obj2).shouldExecute((((Integer) obj3) & 17) != 16, ((Integer) obj3) & 1)) {
                    Composer composer15 = (Composer) obj2;
                    List sharedValues = ListHolder.VALUES;
                    // Chips appear in list order; two names come from string resources and the
                    // other eight from ReaderOptions.sportName.
                    for (String sport : (List<String>) AppUtils.asListOrEmpty(new String[]{ReaderOptions.sportName(Sport.SOCCER), ResourceStrings.getString2(R.string.browse_gate_sport_american_football), ReaderOptions.sportName(Sport.BASKETBALL), ResourceStrings.getString2(R.string.browse_gate_sport_ice_hockey), ReaderOptions.sportName(Sport.BASEBALL), ReaderOptions.sportName(Sport.MOTORSPORT), ReaderOptions.sportName(Sport.TENNIS), ReaderOptions.sportName(Sport.GOLF), ReaderOptions.sportName(Sport.RUGBY), ReaderOptions.sportName(Sport.MMA)})) {
                        // Every chip builds its own modifier chain: brush, then surface
                        // background, then padding 8 and 3.
                        Modifier alpha = ClipKt.clip(rememberedValue, SurfaceColor.brush);
                        Modifier backgroundBrush$default = ComposeBridges.background(alpha, ColorTheme.SURFACE, RectangleShapeKt.getRectangleShape());
                        Modifier padSymmetric = MediaUtils.padSymmetric(backgroundBrush$default, 8.0f, 3.0f);
                        // Box policy aligned to the top-start corner and computed anew for each
                        // chip.
                        MeasurePolicy rememberBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int compoundHashKey5 = Long.hashCode(composer15.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositeKeyHash5 = composer15.getCurrentCompositionLocalMap();
                        // Each chip's node goes through the same start, create-or-reuse and
                        // property steps as the other branches, once per sport.
                        Modifier materializeModifier5 = ComposedModifierKt.materializeModifier(composer15, padSymmetric);
                        composer15.startReusableNode();
                        if (composer15.getInserting()) {
                            composer15.createNode(composer_androidKt);
                        } else {
                            composer15.useNode();
                        }
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer15, rememberBoxMeasurePolicy2);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer15, currentCompositeKeyHash5);
                        Integer valueOf4 = Integer.valueOf(compoundHashKey5);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer15, valueOf4);
                        ComposeBridges.updaterReconcile(composer15);
                        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer15, materializeModifier5);
                        // Chip text in the highlight colour.
                        TextLabel.render(sport, TextStyles.CAPTION, null, ColorTheme.HIGHLIGHT, 0, null, composer15, 0, 52);
                        // Each chip's node is closed before the next iteration, so the ten boxes
                        // are siblings and do not nest.
                        composer15.endNode();
                    }
                } else {
                    ((Composer) obj2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
