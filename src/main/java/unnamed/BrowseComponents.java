/*
 * Builds a browse screen as composable functions that write straight to a UiComposer. homeContent
 * lays out a live hero, a row of genre tiles from categoryTiles and a row of station tiles from
 * ChannelCatalog.channels. sportsContent lays out sample fixtures two per row through matchCard,
 * which calls showLabel for team codes; gateBefore, gateAfter, subtitle and roundedBox are smaller
 * panels and pieces. Every method opens a restart group, decides from its changed flags whether to
 * emit or skip, and builds each layout node in one fixed order: startReusableNode, createNode or
 * useNode, the measure-policy, locals, hash and modifier setters, the children, then
 * endReplaceableGroup(true). Starts and ends must stay strictly nested, and a non-null ScopeUpdate
 * gets a block holding the original arguments so the method can run again on its own.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.tordavex.core.api.Sport;
import kotlin.Pair;

/**
 * Has only static members and a static initializer, so every caller uses it through the class name
 * and shares the same tile list and colour.
 */
public abstract class BrowseComponents {

    // Genre tiles paired with their station counts
    public static final List categoryTiles;
    /**
     * Computed once from a fixed long through ComposeUtils.longToHighBits; subtitle reads it as
     * the fill behind its text, so every subtitle box on screen shares this one colour.
     */
    public static final long backgroundColor;

    static {
        // The array length must equal the number of slots filled below, because homeContent casts
        // pair.first and pair.second on every entry and a null slot would fail there.
        Pair[] tiles = new Pair[6];
        // Entry order is tile order on screen, since homeContent walks the list front to back;
        // each count is later passed to quantityString, so 38 selects the browse_stations plural
        // form for 38.
        tiles[0] = new Pair(Genre.NEWS, Integer.valueOf(38));
        tiles[1] = new Pair(Genre.SPORTS, Integer.valueOf(112));
        tiles[2] = new Pair(Genre.MOVIES, Integer.valueOf(64));
        tiles[3] = new Pair(Genre.KIDS, Integer.valueOf(27));
        tiles[4] = new Pair(Genre.DOCS, Integer.valueOf(19));
        tiles[5] = new Pair(Genre.MUSIC, Integer.valueOf(22));
        // Built once at class load and only read afterwards in the shown code, so it is shared by
        // every homeContent call.
        categoryTiles = AppUtils.asListOrEmpty(tiles);
        backgroundColor = ColorKt.Color(4294243574L);
    }

    /**
     * Draws a 24-unit square in the badge palette with a fixed background colour and centres str
     * in it in the headline style; matchCard calls it once for each team short code it has.
     */
    public static final void showLabel(final String str, Composer composer, final int iUpdateChangedFlags) {
        composer.startRestartGroup(1984364287);
        // Sets the bits for str from an equality check: 4 when str differs from the last run, 2
        // when it matches. With incoming flags 0 and an unchanged str this gives 2; a changed str
        // gives 4.
        int iUpdateChangedFlags2 = (composer.changed(str) ? 4 : 2) | iUpdateChangedFlags;
        // The second argument is true unless the low two bits equal 2. Tracing the values above: 2
        // & 3 = 2, so an unchanged str can be skipped; 4 & 3 = 0, so a changed str is emitted.
        if (composer.shouldExecute((iUpdateChangedFlags2 & 3) != 2, iUpdateChangedFlags2 & 1)) {
            // Modifiers apply in call order: size 24 first, then the badge brush, then the fixed
            // colour with AppUtils3.defaultSpec, so the colour fills the sized, brushed area.
            Modifier badgeModifier = ComposeBridges.background(ClipKt.clip(ModifierFactory.size(Modifier.Companion, 24.0F), SurfaceColor.badge), ColorKt.Color(3875536895L), RectangleShapeKt.getRectangleShape());
            MeasurePolicy center = BoxLayout.boxMeasurePolicy(Alignments.center, false);
            // Folds the composer's long key hash into an int the same way java.lang.Long.hashCode
            // does, by XOR of its high and low halves; the result is stored on the node below.
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // The materialized modifier is computed before the node is opened, so it must be ready
            // here rather than after startReusableNode.
            Modifier materializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, badgeModifier);
            Stage.instance.getClass();
            composer.startReusableNode();
            // On the first pass the node is created from ComposeKeys.constructor; on later passes
            // the existing node is reused and the setters below only write values that differ.
            if (composer.getInserting()) {
                composer.createNode(ComposeKeys.constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are written in this
            // fixed order, the same order every node in this class uses.
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, center);
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalMap);
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compoundKeyHash));
            // Only the outermost node of each method follows the hash with invalidateComposition;
            // nested nodes go through ComposeHelpers.setCompoundKeyHash instead.
            AppUtilsKt.invalidateComposition(composer);
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier);
            // Masks the flags with 0xe to forward only the bits for str, so TextLabel learns
            // whether the text changed without comparing it again.
            TextLabel.render(str, TextStyles.headline, null, ColorTheme.text, 0, null, composer, iUpdateChangedFlags2 & 0xe, 52);
            // Closes the reusable node opened above; removing or moving this call would leave the
            // group structure unbalanced.
            composer.endNode();
        } else {
            // Taken when shouldExecute says no: the composer jumps past this group and keeps what
            // the previous run emitted.
            composer.skipToGroupEnd();
        }
        // A null result means nothing can ask this group to run again, so no restart block is
        // needed.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // The block captures the caller's original flags, not the locally widened ones, so a rerun
        // recomputes the change bits from scratch.
        scopeUpdateEndRestartGroup.updateScope(new ShowLabelUpdate(str, iUpdateChangedFlags, (byte) 6));
    }

    /**
     * Draws one fixture card as a column: a header row with the game label and a live badge,
     * curated chip or nothing; a score row with optional team codes around the middle text; and an
     * info column with channel and title.
     */
    public static final void matchCard(final SampleGame sampleGame, final Modifier cardSize, Composer composer, final int iUpdateChangedFlags) {
        composer.startRestartGroup(-1148308192);
        // Each parameter has its own bit field: sampleGame sets 4 or 2 and cardSize sets 32 or 16.
        // With incoming flags 0 and both unchanged the result is 2 | 16 = 18.
        int iUpdateChangedFlags2 = iUpdateChangedFlags | (composer.changed(sampleGame) ? 4 : 2) | (composer.changed(cardSize) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bits of both fields. Unchanged inputs give 18 & 0x13 =
        // 18, so the card may skip; a changed sampleGame gives 4 | 16 = 20, and 20 & 0x13 = 16 is
        // not 18, so it is emitted.
        if (composer.shouldExecute((iUpdateChangedFlags2 & 0x13) != 18, iUpdateChangedFlags2 & 1)) {
            // cardSize is the base of the chain; height 118 is applied on it, then the accent
            // brush, then the brush picked from sampleGame.sport, and finally 12 units of padding
            // on every side.
            Modifier cardModifier = MediaUtils.padAll(BackgroundKt.background(ClipKt.clip(ModifierFactory.height(cardSize, 118.0F), SurfaceColor.accent), SportStyles.sportBrush(sampleGame.sport), RectangleShapeKt.getRectangleShape(), 1.0F), 12.0F);
            Alignment.Horizontal start = Alignments.start;
            // The local is named spaceBetween but holds Arrangements.listKeys; the same value is
            // reused for the header row below.
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spaceBetween, start, composer, 6);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, cardModifier);
            Stage.instance.getClass();
            // Opens the card's outer column node, which stays open until the last
            // endReplaceableGroup(true) of this method.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeKeys.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, columnPolicy);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap);
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            AppUtilsKt.updateIfChanged(hashSetter, composer, Integer.valueOf(compoundKeyHash));
            AppUtilsKt.invalidateComposition(composer);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier);
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 lets the header row take the space left in the card column after the score
            // row and info column.
            Modifier headerModifier = ModifierFactory.weight(companion, 1.0F);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int compoundKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = UiHelpers.rememberSubcompositionKeyed(composer, headerModifier);
            // Opens the header row node; it is closed after the badge branch below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, headerPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap2);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash2, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier2);
            TextStyle labelStyle = TextStyles.label;
            long tertiaryText = ColorTheme.tertiaryText;
            // The label is always drawn first in the header, before any badge or chip.
            TextLabel.render(sampleGame.label, labelStyle, null, tertiaryText, 0, null, composer, 0, 52);
            // The three outcomes use three different replaceable-group keys, so switching a card
            // between live, curated and plain is seen as a change of group rather than an edit in
            // place.
            if (sampleGame.live) {
                composer.startReplaceableGroup(17165125);
                Widgets.liveBadge(0, 1, composer, null);
                composer.endReplaceableGroup();
            } else if (sampleGame.curated) {
                composer.startReplaceableGroup(17166739);
                // The chip is a 1-unit brushed background in the muted palette with a fixed
                // colour, padded 4 horizontally and 1 vertically around the curated text.
                Modifier modifierWidth = MediaUtils.padSymmetric(ComposeBridges.border(companion, 1.0F, ColorKt.Color(3019898879L), SurfaceColor.muted), 4.0F, 1.0F);
                MeasurePolicy topStart = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                int compoundKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier3 = UiHelpers.rememberSubcompositionKeyed(composer, modifierWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.updateIfChanged(measurePolicySetter, composer, topStart);
                AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap3);
                ComposeHelpers.setCompoundKeyHash(compoundKeyHash3, composer, hashSetter, composer);
                AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier3);
                List labels = LabelCatalog.labels;
                TextLabel.render(ResourceStrings.getString(R.string.browse_sports_curated), TextStyles.headline, null, ColorTheme.highlight, 0, null, composer, 0, 52);
                // The first call closes the chip box node, the second closes the curated
                // replaceable group; their order must match the opening order.
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                // An empty group is still opened and closed so the plain case keeps a group of its
                // own, distinct from the other two.
                composer.startReplaceableGroup(532391336);
                composer.endReplaceableGroup();
            }
            // Closes the header row node opened before the label.
            composer.endNode();
            // The score row spaces its children 7 units apart and centres them vertically.
            MeasurePolicy scorePolicy = RowLayout.rowMeasurePolicy(ComposeBridges.spacedBy(7.0F), centerVertically, composer, 54);
            int compoundKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, scorePolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap3);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash3, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier3);
            // A null home code skips the badge but still opens a group, so the group count stays
            // the same whether or not the code is present.
            String str = sampleGame.homeShort;
            if (str == null) {
                // The null and non-null paths use keys that differ by one, so a code appearing or
                // disappearing replaces the group instead of reusing it.
                composer.startReplaceableGroup(1950424639);
            } else {
                composer.startReplaceableGroup(1950424640);
                showLabel(str, composer, 0);
            }
            composer.endReplaceableGroup();
            String middle = sampleGame.middle;
            TextStyle caption = TextStyles.caption;
            // The middle text sits between the two team badges; it has no null check, unlike the
            // short codes.
            TextLabel.render(middle, caption, null, 0L, 0, null, composer, 0, 60);
            String str2 = sampleGame.awayShort;
            if (str2 == null) {
                composer.startReplaceableGroup(1950520863);
            } else {
                composer.startReplaceableGroup(1950520864);
                showLabel(str2, composer, 0);
            }
            // Closes whichever of the two away-code groups was opened above.
            composer.endReplaceableGroup();
            // Closes the score row node.
            composer.endNode();
            // The info column stacks channel and title with 2 units between them and left-aligned.
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), start, composer, 6);
            int compoundKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier4 = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, infoPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap4);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash4, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier4);
            // Channel and title are passed the same flag value 24576 that subtitle also sets, and
            // render in caption and label styles.
            TextLabel.render(sampleGame.channel, caption, null, 0L, 1, null, composer, 24576, 44);
            TextLabel.render(sampleGame.title, labelStyle, null, tertiaryText, 1, null, composer, 24576, 36);
            // The first call closes the info column, the second closes the card's outer column
            // opened at the top.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // The rerun block gets the caller's original flags first, then both inputs, so it can call
        // matchCard again with the same arguments.
        scopeUpdateEndRestartGroup.updateScope(new LabelCardUpdate(iUpdateChangedFlags, sampleGame, cardSize, (byte) 28));
    }

    /**
     * Draws str on a padded box filled with backgroundColor, in the given style and
     * ColorTheme.text; homeContent and gateAfter use it for channel names.
     */
    public static final void subtitle(final String str, final TextStyle textStyleSpec, Composer composer, final int iUpdateChangedFlags) {
        composer.startRestartGroup(1076112059);
        // If bits 1 and 2 of the incoming flags are already set, they are trusted and str is not
        // compared; otherwise changed(str) sets 4 or 2. gateAfter passes 6, so 6 & 6 = 6 and the
        // caller's bits are used as given.
        int i = ((iUpdateChangedFlags & 6) == 0 ? (composer.changed(str) ? 4 : 2) | iUpdateChangedFlags : iUpdateChangedFlags) | (composer.changed(textStyleSpec) ? 32 : 16);
        // With the 6 from gateAfter and an unchanged style: 6 | 16 = 22, and 22 & 0x13 = 18, so
        // the box may skip. A changed style gives 6 | 32 = 38, and 38 & 0x13 = 2, so it is
        // emitted.
        if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
            // Padding of 8 horizontally and 5 vertically is applied last, so it sits inside the
            // coloured area rather than around it.
            Modifier modifier3PadSymmetric = MediaUtils.padSymmetric(ComposeBridges.background(ClipKt.clip(Modifier.Companion, SurfaceColor.muted), backgroundColor, RectangleShapeKt.getRectangleShape()), 8.0F, 5.0F);
            MeasurePolicy topStart = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, modifier3PadSymmetric);
            Stage.instance.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeKeys.constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, topStart);
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalMap);
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compoundKeyHash));
            AppUtilsKt.invalidateComposition(composer);
            AppUtilsKt.updateIfChanged(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier);
            // Forwards the str bits (mask 0xe) and the style bits (mask 0x70) so TextLabel sees
            // which inputs changed, and combines them with the fixed 0x6000.
            TextLabel.render(str, textStyleSpec, null, ColorTheme.text, 1, null, composer, i & 0xe | 0x6000 | i & 0x70, 36);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // Rerun block keeps the caller's flags and both arguments, so a restart redraws with the
        // same text and style.
        scopeUpdateEndRestartGroup.updateScope(new GuideListLambda(iUpdateChangedFlags, str, textStyleSpec, (byte) 1));
    }

    /**
     * Renders a fixed preview panel: a heading, a 182-unit card on a news gradient with a channel
     * subtitle, live badge, show name, next-show line and two chips, then a note below the card.
     */
    public static final void gateAfter(final Modifier modifier3, Composer composer, final int iUpdateChangedFlags) {
        composer.startRestartGroup(273911274);
        // No changed check on modifier3, so skipping depends only on the caller's flags; a caller
        // passing 0 gives 0 & 3 = 0, which is not 2, so the panel is always emitted.
        if (composer.shouldExecute((iUpdateChangedFlags & 3) != 2, iUpdateChangedFlags & 1)) {
            Arrangement.HorizontalOrVertical spacing = ComposeBridges.spacedBy(6.0F);
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, start, composer, 6);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // The caller's modifier is materialized for the outer column, so caller size and
            // padding apply to the whole panel.
            Modifier modifier3MaterializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, modifier3);
            Stage.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeKeys.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, columnPolicy);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap);
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            AppUtilsKt.updateIfChanged(hashSetter, composer, Integer.valueOf(compoundKeyHash));
            AppUtilsKt.invalidateComposition(composer);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier);
            List labels = LabelCatalog.labels;
            // The heading uses the eyebrow style with colour 0L, leaving the colour choice to
            // TextLabel.
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_after), TextStyles.eyebrow, null, 0L, 0, null, composer, 0, 60);
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 comes before height 182, then the surface brush, the news gradient and 16
            // units of padding on every side.
            Modifier previewModifier = MediaUtils.padAll(BackgroundKt.background(ClipKt.clip(ModifierFactory.height(ModifierFactory.weight(companion, 1.0F), 182.0F), SurfaceColor.surface), AppUtils.createGenreBrush(Genre.NEWS), RectangleShapeKt.getRectangleShape(), 1.0F), 16.0F);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            MeasurePolicy previewPolicy = ColumnKt.columnMeasurePolicy(spaceBetween, start, composer, 6);
            int compoundKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3MaterializeModifier2 = UiHelpers.rememberSubcompositionKeyed(composer, previewModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, previewPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap2);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash2, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier2);
            Modifier modifier3Weight = ModifierFactory.weight(companion, 1.0F);
            Alignment.Vertical top = Alignments.top;
            // The top row of the card uses listKeys with top alignment for the channel subtitle
            // and the live badge.
            MeasurePolicy topRowPolicy = RowLayout.rowMeasurePolicy(spaceBetween, top, composer, 6);
            int compoundKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3MaterializeModifier3 = UiHelpers.rememberSubcompositionKeyed(composer, modifier3Weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, topRowPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap3);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash3, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier3);
            // Passes 6 so subtitle treats its text as already known and only checks the style; see
            // the trace in subtitle.
            subtitle("CHANNEL 1", TextStyles.caption, composer, 6);
            Widgets.liveBadge(0, 1, composer, null);
            // Closes the top row; the show column that follows is a sibling inside the preview
            // card.
            composer.endNode();
            MeasurePolicy showPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), start, composer, 6);
            int compoundKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3MaterializeModifier4 = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, showPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap4);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash4, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier4);
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_sample_show), TextStyles.detail, null, 0L, 0, null, composer, 0, 60);
            // The time and the sample next-show name are filled into the browse_next format
            // string, in that order.
            String nextShow = ResourceStrings.formatString(R.string.browse_next, "19:30", ResourceStrings.getString(R.string.browse_gate_sample_next_show));
            TextStyle meta = TextStyles.meta;
            long tertiaryText = ColorTheme.tertiaryText;
            TextLabel.render(nextShow, meta, null, tertiaryText, 0, null, composer, 0, 52);
            // Of the four padding values only the second is non-zero, giving the chip row 4 units
            // of padding.
            Modifier modifier3PadEachDefault = MediaUtils.padEachDefault(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            MeasurePolicy chipsPolicy = RowLayout.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F), top, composer, 6);
            int compoundKeyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3MaterializeModifier5 = UiHelpers.rememberSubcompositionKeyed(composer, modifier3PadEachDefault);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, chipsPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap5);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash5, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier5);
            // The first chip's text comes from the browse_feeds plural for 7.
            Widgets.statusChip(ResourceStrings.quantityString(R.plurals.browse_feeds, 7), null, true, false, composer, 384, 10);
            // The second chip has fixed text and a flag value 390 instead of the 384 used for the
            // first chip.
            Widgets.statusChip("4K \u00b7 FHD \u00b7 HD \u00b7 SD", null, true, false, composer, 390, 10);
            // These three calls close, in order, the chips row, the show column and the preview
            // card; they must mirror the opening order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The note is a child of the outer column, so it sits below the card rather than
            // inside it.
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_after_note), TextStyles.label, null, tertiaryText, 0, null, composer, 0, 52);
            // Closes the outer column opened with the caller's modifier.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // Same KeyedAction type as the other panels; the byte argument is the only value that
        // differs between the reruns of these methods.
        scopeUpdateEndRestartGroup.updateScope(new KeyedAction(modifier3, iUpdateChangedFlags, (byte) 11));
    }

    /**
     * Renders a fixed panel: an eyebrow heading, a weighted box listing every entry of
     * LabelCatalog.labels, and a note beneath.
     */
    public static final void gateBefore(final Modifier modifier3, Composer composer, final int iUpdateChangedFlags) {
        composer.startRestartGroup(-1316692885);
        // As in gateAfter, there is no equality check on modifier3, so only the caller's flags
        // decide whether the panel can skip.
        if (composer.shouldExecute((iUpdateChangedFlags & 3) != 2, iUpdateChangedFlags & 1)) {
            Arrangement.HorizontalOrVertical spacing = ComposeBridges.spacedBy(6.0F);
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, start, composer, 6);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier3MaterializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, modifier3);
            Stage.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeKeys.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, columnPolicy);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap);
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            AppUtilsKt.updateIfChanged(hashSetter, composer, Integer.valueOf(compoundKeyHash));
            AppUtilsKt.invalidateComposition(composer);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier);
            List labels = LabelCatalog.labels;
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_before), TextStyles.eyebrow, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier3Weight = ModifierFactory.weight(companion, 1.0F);
            Shape colorPalette = SurfaceColor.accent;
            // The list box is weighted 1, brushed in the accent palette, filled with
            // ColorTheme.text, given a 1-unit scrim brush, and then padded with the second padding
            // value 5.
            Modifier modifier3PadSymmetricDefault = MediaUtils.padSymmetricDefault(ComposeBridges.border(ComposeBridges.background(ClipKt.clip(modifier3Weight, colorPalette), ColorTheme.text, RectangleShapeKt.getRectangleShape()), 1.0F, ColorTheme.outline, colorPalette), 0.0F, 5.0F, 1);
            // Arrangements.rowKeys is used here with flags 0, unlike the other columns in this
            // class, which pass 6.
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
            int compoundKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3MaterializeModifier2 = UiHelpers.rememberSubcompositionKeyed(composer, modifier3PadSymmetricDefault);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, listPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap2);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash2, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier2);
            // A replaceable group wraps the loop so the variable number of label lines forms one
            // group.
            composer.startReplaceableGroup(-944146857);
            Iterator it = LabelCatalog.labels.iterator();
            while (it.hasNext()) {
                // Each line gets a copy of the meta style, 12 by 5 padding and
                // ColorTheme.mutedText; the style copy is made again on every iteration.
                TextLabel.render((String) it.next(), TextStyleSpec.copy(TextStyles.meta, 0L, 0L, null, 0, 0L, 0, 16777183), MediaUtils.padSymmetric(companion, 12.0F, 5.0F), ColorTheme.mutedText, 1, null, composer, 24960, 32);
            }
            // Closes the loop group first, then the list box node.
            composer.endReplaceableGroup();
            composer.endNode();
            List noteLabels = LabelCatalog.labels;
            // The note is a child of the outer column, placed after the list box.
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_before_note), TextStyles.label, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // The rerun block keeps the caller's modifier and flags for another call.
        scopeUpdateEndRestartGroup.updateScope(new KeyedAction(modifier3, iUpdateChangedFlags, (byte) 9));
    }

    /**
     * Lays out a flow row on the caller's modifier, with spacing of 5 in both directions, and
     * AppUtils3.defaultLambda as its content.
     */
    public static final void roundedBox(final Modifier modifier3, Composer composer, final int iUpdateChangedFlags) {
        composer.startRestartGroup(1076466479);
        // Like the gate panels, there is no equality check on modifier3, so a caller that passes 0
        // always gets the flow row emitted.
        if (composer.shouldExecute((iUpdateChangedFlags & 3) != 2, iUpdateChangedFlags & 1)) {
            FlowLayoutKt.FlowRow(modifier3, ComposeBridges.spacedBy(5.0F), ComposeBridges.spacedBy(5.0F), null, 0, 0, AppUtils3.defaultLambda, composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        scopeUpdateEndRestartGroup.updateScope(new KeyedAction(modifier3, iUpdateChangedFlags, (byte) 12));
    }

    /**
     * Draws the sports panel: a surface card with a "today" badge and an eyebrow heading, followed
     * by sample fixtures two per row through matchCard.
     */
    public static final void sportsContent(final Modifier modifier3, Composer composer, final int iUpdateChangedFlags) {
        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
        Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        composer.startRestartGroup(2118961191);
        // Unlike the gate panels this one compares modifier3: an unchanged modifier with flags 0
        // gives 2, and 2 & 3 = 2, so the panel can skip.
        int iUpdateChangedFlags2 = (composer.changed(modifier3) ? 4 : 2) | iUpdateChangedFlags;
        if (composer.shouldExecute((iUpdateChangedFlags2 & 3) != 2, iUpdateChangedFlags2 & 1)) {
            Shape surfaceShape = SurfaceColor.surface;
            Modifier clipped = ClipKt.clip(modifier3, surfaceShape);
            long overlay = ColorTheme.surface;
            Shape defaultSpec = RectangleShapeKt.getRectangleShape();
            // The chain is surface brush, overlay fill, a 1-unit scrim brush, and 18 units of
            // padding on every side.
            Modifier defaultSpec4 = MediaUtils.padAll(ComposeBridges.border(ComposeBridges.background(clipped, overlay, defaultSpec), 1.0F, ColorTheme.outline, surfaceShape), 18.0F);
            // The outer column spaces its children 12 units apart.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignments.start, composer, 6);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, defaultSpec4);
            Stage.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeKeys.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, columnPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier);
            Shape badgeShape = SurfaceColor.badge;
            Modifier.Companion companion = Modifier.Companion;
            // The badge is a highlight fill in the badge palette, padded 12 horizontally and 4
            // vertically.
            Modifier modifier3PadSymmetric = MediaUtils.padSymmetric(ComposeBridges.background(ClipKt.clip(companion, badgeShape), ColorTheme.highlight, defaultSpec), 12.0F, 4.0F);
            MeasurePolicy topStart = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
            int compoundKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = UiHelpers.rememberSubcompositionKeyed(composer, modifier3PadSymmetric);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, topStart);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap2);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash2, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier2);
            List labels = LabelCatalog.labels;
            TextLabel.render(ResourceStrings.getString(R.string.browse_sports_today), TextStyles.caption, null, ColorTheme.accent, 0, null, composer, 0, 52);
            // Closes the badge box; the heading below is a sibling in the outer column.
            composer.endNode();
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_live_and_next), TextStyles.eyebrow, null, ColorTheme.mutedText, 0, null, composer, 0, 52);
            // This group wraps every fixture row; it is closed after the loop, just before the
            // outer column.
            composer.startReplaceableGroup(-1258345820);
            List channels = ChannelCatalog2.channels;
            Sport soccer = Sport.SOCCER;
            Sport basketball = Sport.BASKETBALL;
            Sport motorsport = Sport.MOTORSPORT;
            // Sample fixtures, laid out two cards per row
            ArrayList windowed = ListUtils.windowed(AppUtils.asListOrEmpty(new SampleGame[]{
                new SampleGame(soccer, SportStyles.sportLabel(soccer), ResourceStrings.formatString(R.string.browse_sports_fixture, "Riverside", "Northgate"), "RIV", "NG", "2 \u2013 1", SportStyles.channelLabel("Sport One", 2), true, false),
                new SampleGame(Sport.AMERICAN_FOOTBALL, ResourceStrings.getString(R.string.browse_gate_sport_american_football), ResourceStrings.formatString(R.string.browse_sports_fixture, "Harbor City", "Lakeport"), "HC", "LP", "18:25", SportStyles.channelLabel("Gridiron HD", 0), false, true),
                new SampleGame(basketball, SportStyles.sportLabel(basketball), ResourceStrings.formatString(R.string.browse_sports_fixture, "Summit", "Bayview"), "SUM", "BAY", "00:30", SportStyles.channelLabel("Hoops 1", 1), false, true),
                new SampleGame(motorsport, SportStyles.sportLabel(motorsport), ResourceStrings.getString(R.string.browse_gate_sample_race), null, null, "13:00", ResourceStrings.formatString(R.string.browse_gate_sample_race_channel, "Motor TV"), false, false)
            }), 2, 2, true);
            // The list is windowed with size 2 and step 2, so the four sample games form two rows
            // of two; the fourth entry has null in both team-code slots, so matchCard draws no
            // team badges for it.
            int size = windowed.size();
            int index = 0;
            // An index loop over the windowed rows; the size is read once before the loop.
            while (index < size) {
                Object row = windowed.get(index);
                index++;
                Iterable games = (List) row;
                // Each row spaces its cards 10 units apart and aligns them to the top.
                MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignments.top, composer, 6);
                int compoundKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifier3MaterializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, companion);
                Stage.instance.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.updateIfChanged(measurePolicySetter, composer, rowPolicy);
                AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap3);
                ComposeHelpers.setCompoundKeyHash(compoundKeyHash3, composer, hashSetter, composer);
                AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier);
                // A replaceable group per row wraps the card loop, so rows of different lengths
                // stay separate groups.
                composer.startReplaceableGroup(165090277);
                for (SampleGame sampleGame : (Iterable<SampleGame>) games) {
                    // A new CardSize is built for every card, and flags 0 leave matchCard to
                    // compare both arguments itself.
                    matchCard(sampleGame, new LayoutWeightElement(1.0F, true), composer, 0);
                }
                // Closes the per-row card group, then the row node.
                composer.endReplaceableGroup();
                composer.endNode();
            }
            // Closes the group around all rows, then the outer column.
            composer.endReplaceableGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // The rerun block keeps the caller's modifier and flags.
        scopeUpdateEndRestartGroup.updateScope(new KeyedAction(modifier3, iUpdateChangedFlags, (byte) 10));
    }

    /**
     * Builds the home layout at width 600: a live header, a hero card on a news gradient with a
     * feeds chip, a show name, an "until" line and a progress bar, then a genre tile row and a
     * station tile row.
     */
    public static final void homeContent(final Modifier modifier3, Composer composer, final int iUpdateChangedFlags) {
        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
        Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Vertical top = Alignments.top;
        Alignment bottomStart = Alignment.Companion.getBottomStart();
        Alignment topStart = Alignments.topStart;
        Alignment.Vertical centerVertically = Alignments.centerVertically;
        Alignment.Horizontal start = Alignments.start;
        composer.startRestartGroup(-1039555507);
        // No equality check on modifier3, so a caller that passes 0 always has the layout emitted.
        if (composer.shouldExecute((iUpdateChangedFlags & 3) != 2, iUpdateChangedFlags & 1)) {
            // Width 600 is applied on top of the caller's modifier, so it takes effect after any
            // earlier constraints in that chain.
            Modifier modifier3Width = ModifierFactory.width(modifier3, 600.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(11.0F), start, composer, 6);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = UiHelpers.rememberSubcompositionKeyed(composer, modifier3Width);
            Stage.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeKeys.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, columnPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier);
            // The header row spaces the live badge and the "happening now" text 6 units apart,
            // centred vertically.
            MeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F), centerVertically, composer, 54);
            int compoundKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier32 = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, headerPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap2);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash2, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier32);
            Widgets.liveBadge(0, 1, composer, null);
            String happeningNow = ResourceStrings.getString(R.string.browse_happening_now);
            TextStyle eyebrow = TextStyles.eyebrow;
            long tertiaryText = ColorTheme.tertiaryText;
            TextLabel.render(happeningNow, eyebrow, null, tertiaryText, 0, null, composer, 0, 52);
            // Closes the header row; the hero box that follows is its sibling in the outer column.
            composer.endNode();
            // The hero is 500 by 160 with the surface brush and the news gradient.
            Modifier heroModifier = BackgroundKt.background(ClipKt.clip(ModifierFactory.height(ModifierFactory.width(companion, 500.0F), 160.0F), SurfaceColor.surface), AppUtils.createGenreBrush(Genre.NEWS), RectangleShapeKt.getRectangleShape(), 1.0F);
            MeasurePolicy heroPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int compoundKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier33 = UiHelpers.rememberSubcompositionKeyed(composer, heroModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, heroPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap3);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash3, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier33);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // The content is aligned to the bottom-left corner of the hero box and padded 20, so
            // it sits above the lower edge.
            Modifier heroContentModifier = MediaUtils.padAll(boxScope.align(companion, bottomStart), 20.0F);
            MeasurePolicy heroColumnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(5.0F), start, composer, 6);
            int compoundKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = UiHelpers.rememberSubcompositionKeyed(composer, heroContentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, heroColumnPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap4);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash4, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier2);
            // The chip text comes from the browse_feeds plural for 5.
            Widgets.statusChip(ResourceStrings.quantityString(R.plurals.browse_feeds, 5), null, true, false, composer, 384, 10);
            List labels = LabelCatalog.labels;
            TextLabel.render(ResourceStrings.getString(R.string.browse_gate_sample_show), TextStyles.heading, null, 0L, 0, null, composer, 0, 60);
            List channels = ChannelCatalog2.channels;
            // The channel name and time are filled into the browse_gate_sample_until format
            // string.
            TextLabel.render(ResourceStrings.formatString(R.string.browse_gate_sample_until, "Channel One", "19:30"), TextStyles.meta, null, tertiaryText, 0, null, composer, 0, 52);
            // A fixed progress of 0.62 is drawn in a bar 210 wide.
            Widgets.progressBar(0.62F, ModifierFactory.width(companion, 210.0F), 0L, 0L, 0.0F, composer, 54, 28);
            // Closes the hero content column, then the hero box.
            composer.endNode();
            composer.endNode();
            // The section title gets padding from the second value only, 5 units, and flag value
            // 384.
            TextLabel.render(ResourceStrings.getString(R.string.browse_what_to_watch), TextStyles.caption, MediaUtils.padEachDefault(companion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 0L, 0, null, composer, 384, 56);
            MeasurePolicy genreRowPolicy = RowLayout.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), top, composer, 6);
            int compoundKeyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier34 = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, genreRowPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap5);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash5, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier34);
            // A replaceable group wraps the tile loop so that the number of genre tiles can change
            // without affecting the groups around it.
            composer.startReplaceableGroup(-753765819);
            // first is cast to Genre and second to Number, so any entry added to categoryTiles
            // must keep that pair shape.
            for (Pair pair : (List<Pair>) categoryTiles) {
                Genre genre = (Genre) pair.getFirst();
                int iIntValue = ((Number) pair.getSecond()).intValue();
                // Each tile is 95 by 63 in the accent palette and uses the gradient for its own
                // genre.
                Modifier modifier3BackgroundBrush = BackgroundKt.background(ClipKt.clip(ModifierFactory.height(ModifierFactory.width(companion, 95.0F), 63.0F), SurfaceColor.accent), AppUtils.createGenreBrush(genre), RectangleShapeKt.getRectangleShape(), 1.0F);
                MeasurePolicy tilePolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                int compoundKeyHash6 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier3 = UiHelpers.rememberSubcompositionKeyed(composer, modifier3BackgroundBrush);
                Stage.instance.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.updateIfChanged(measurePolicySetter, composer, tilePolicy);
                AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap6);
                ComposeHelpers.setCompoundKeyHash(compoundKeyHash6, composer, hashSetter, composer);
                AppUtilsKt.updateIfChanged(modifierSetter, composer, materializeModifier3);
                // The tile text sits at the bottom-left of the tile with 7 units of padding.
                Modifier tileContentModifier = MediaUtils.padAll(boxScope.align(companion, bottomStart), 7.0F);
                MeasurePolicy tileColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                int compoundKeyHash7 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
                Modifier modifier3MaterializeModifier4 = UiHelpers.rememberSubcompositionKeyed(composer, tileContentModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.updateIfChanged(measurePolicySetter, composer, tileColumnPolicy);
                AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap7);
                ComposeHelpers.setCompoundKeyHash(compoundKeyHash7, composer, hashSetter, composer);
                AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier3MaterializeModifier4);
                TextLabel.render(AppUtils.genreLabel(genre), TextStyles.meta, null, 0L, 1, null, composer, 24576, 44);
                // The count picks the browse_stations plural; the first entry, 38, shows the
                // plural text for 38.
                TextLabel.render(ResourceStrings.quantityString(R.plurals.browse_stations, iIntValue), TextStyles.headline, null, ColorTheme.tertiaryText, 0, null, composer, 0, 52);
                // Closes the tile text column, then the tile box; both closes are needed on every
                // iteration.
                composer.endNode();
                composer.endNode();
            }
            // Closes the tile loop group, then the genre row node.
            composer.endReplaceableGroup();
            composer.endNode();
            TextLabel.render(ResourceStrings.getString(R.string.browse_your_stations), TextStyles.caption, MediaUtils.padEachDefault(companion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 0L, 0, null, composer, 384, 56);
            MeasurePolicy stationRowPolicy = RowLayout.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), top, composer, 6);
            int compoundKeyHash8 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap();
            Modifier modifier35 = UiHelpers.rememberSubcompositionKeyed(composer, companion);
            Stage.instance.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(measurePolicySetter, composer, stationRowPolicy);
            AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap8);
            ComposeHelpers.setCompoundKeyHash(compoundKeyHash8, composer, hashSetter, composer);
            AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier35);
            // A replaceable group wraps the station loop, in the same way as the genre tiles.
            composer.startReplaceableGroup(1123503202);
            for (DemoChannelEntry channelEntry : ChannelCatalog2.channels) {
                // Station tiles keep the 95 by 63 size of the genre tiles but use a flat
                // ColorTheme.tile fill instead of a gradient.
                Modifier defaultSpec4 = ComposeBridges.background(ClipKt.clip(ModifierFactory.height(ModifierFactory.width(companion, 95.0F), 63.0F), SurfaceColor.accent), ColorTheme.tile, RectangleShapeKt.getRectangleShape());
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                // Unlike the other spacings in this class, this one is built with false and a
                // different reporter tag; children are centred horizontally.
                MeasurePolicy stationPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedByCenteredVertically(5.0F), centerHorizontally, composer, 54);
                int compoundKeyHash9 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap9 = composer.getCurrentCompositionLocalMap();
                Modifier modifier36 = UiHelpers.rememberSubcompositionKeyed(composer, defaultSpec4);
                Stage.instance.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                AppUtilsKt.updateIfChanged(measurePolicySetter, composer, stationPolicy);
                AppUtilsKt.updateIfChanged(localsSetter, composer, currentCompositionLocalMap9);
                ComposeHelpers.setCompoundKeyHash(compoundKeyHash9, composer, hashSetter, composer);
                AppUtilsKt.updateIfChanged(modifierSetter, composer, modifier36);
                String name = channelEntry.name;
                TextStyle headline = TextStyles.headline;
                // Passes flags 0, so subtitle compares the channel name itself.
                subtitle(name, headline, composer, 0);
                // The channel's feedCount picks the browse_feeds plural shown under the name.
                TextLabel.render(ResourceStrings.quantityString(R.plurals.browse_feeds, channelEntry.feedCount), headline, null, ColorTheme.mutedText, 0, null, composer, 0, 52);
                // Closes this station's column node; it is the only node opened per iteration.
                composer.endNode();
            }
            // At this point the station loop group, the station row and the outer column are still
            // open, and the three flags follow the same false, true, true order that closing them
            // separately would use.
            ComposeHelpers.finishSection(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // The rerun block keeps the caller's modifier and flags.
        scopeUpdateEndRestartGroup.updateScope(new KeyedAction(modifier3, iUpdateChangedFlags, (byte) 8));
    }

    // The upsell gates (BrowseGateKt) call this class's panels by other names: the merge gate's two
    // panels are gateBefore and gateAfter, the sports gate's preview sportsContent and its footer
    // roundedBox (the sport chips), the hero gate's backdrop homeContent.
    public static final void MergeSourcePanel(final Modifier modifier, Composer composer, final int changed) {
        gateBefore(modifier, composer, changed);
    }

    public static final void MergeTargetPanel(final Modifier modifier, Composer composer, final int changed) {
        gateAfter(modifier, composer, changed);
    }

    public static final void SportsPreview(final Modifier modifier, Composer composer, final int changed) {
        sportsContent(modifier, composer, changed);
    }

    public static final void SportsFooter(final Modifier modifier, Composer composer, final int changed) {
        roundedBox(modifier, composer, changed);
    }

    public static final void HeroBackdrop(final Modifier modifier, Composer composer, final int changed) {
        homeContent(modifier, composer, changed);
    }

    /**
     * A browse section's title (the hub's "What to watch", BrowseScreenContent): the title, an optional
     * line under it, "Nothing here yet." once the section is read with nothing in it, and "Loading…" while
     * it is read (defaults bit 2 the line, bit 8 loading: false).
     */
    public static void sectionTitle(String title, String line, boolean empty, boolean loading, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1161504305);
        boolean isLoading = (defaults & 8) == 0 && loading;
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), composer, 0),
                ComposeBridges.paddingSymmetric(Modifier.Companion, 48.0F, 0.0F, 2));
        TextLabel.Text(title, TextStyles.title, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
        String under = (defaults & 2) != 0 ? null : line;
        if (under == null && empty) {
            under = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.browse_nothing_yet, composer, 0);
        } else if (under == null && isLoading) {
            under = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.browse_loading, composer, 0);
        }
        if (under != null) {
            composer.startReplaceGroup(-1161504304);
            TextLabel.Text(under, TextStyles.caption, null, ColorTheme.secondaryText, 2, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1161504303);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * A tile of the hub's row: a focusable surface (light while focused) holding its label and, when it
     * has one, its count in a chip; choosing it runs onClick.
     */
    public static void categoryTile(TextResource label, Integer badgeCount, ClickHandler onClick, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1161504302);
        String text = label.resolve(composer);
        Function0 click = () -> {
            onClick.run();
            return kotlin.Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(-1161504301,
                (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    Composer tile = (Composer) c;
                    DesignNodes.open(tile, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), tile, 0),
                            ComposeBridges.paddingSymmetric(Modifier.Companion, 16.0F, 14.0F, 0));
                    TextLabel.Text(text, TextStyles.label, null, (Boolean) focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, tile, 0, 36);
                    if (badgeCount != null) {
                        tile.startReplaceGroup(-1161504300);
                        StatusChip.chip(String.valueOf(badgeCount), null, false, false, tile, 0, 2);
                    } else {
                        tile.startReplaceGroup(-1161504299);
                    }
                    tile.endReplaceGroup();
                    tile.endNode();
                    return kotlin.Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(click, modifier == null ? Modifier.Companion : modifier, Direction.Fill, SurfaceColor.pill, ColorTheme.surface, false, null, null,
                content, composer, 0, 224);
        composer.endReplaceGroup();
    }
}
