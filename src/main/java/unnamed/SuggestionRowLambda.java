/*
 * Emits composable row content for one ChannelItem, called with a scope, a focus flag, the
 * composer and a changed bitmask. Both layouts have the same shape: a fill-width row holding a
 * weighted left group (number, logo, progress bar), a weighted title area, and a status area 260
 * wide. Every node follows one sequence: start, create-or-reuse, then set the measure policy,
 * locals, key hash and modifier. Each startReusableNode must be closed by end(true) and each
 * startReplaceGroup by end(false), in nesting order, or the composer's slot table falls out of
 * step.
 */
package unnamed;

import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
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
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;

// Row content for a channel suggestion; label selects one of two layouts.
public final class SuggestionRowLambda implements Function4 {
    /**
     * Always 0 or 1, fixed by which constructor ran; invoke switches on it, and any value other
     * than 0 takes the second layout.
     */
    public final byte label;
    /**
     * When true, the title gets a check-mark prefix and the status area shows an approved label
     * instead of suggestion details.
     */
    public final boolean real;
    /**
     * Read only when real is true, where it picks the undo variant of the approved label.
     */
    public final boolean user_agent;
    /**
     * The channel whose data fills the row. It is read on every invocation and never replaced.
     */
    public final WorkspaceRowItem version;

    /**
     * The argument order real, item, user_agent selects the first layout (label 0).
     */
    public SuggestionRowLambda(boolean real, WorkspaceRowItem version, boolean user_agent) {
        this.label = (byte) 0;
        this.real = real;
        this.version = version;
        this.user_agent = user_agent;
    }

    /**
     * The argument order item, real, user_agent selects the second layout (label 1). The two
     * overloads differ only in parameter order, so swapping arguments at a call site silently
     * changes the layout.
     */
    public SuggestionRowLambda(WorkspaceRowItem version, boolean real, boolean user_agent) {
        this.label = (byte) 1;
        this.version = version;
        this.real = real;
        this.user_agent = user_agent;
    }

    @Override
    public final Object invoke(Object scope, Object focusedArg, Object composerArg, Object changedArg) {
        byte label = this.label;
        // Used by every node below whenever the composer is inserting rather than reusing.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Used in place of the check-mark prefix when real is false.
        String empty = "";
        boolean user_agent = this.user_agent;
        boolean real = this.real;
        String text = null;
        Object result = null;
        switch (label) {
            case 0:
                {
                    boolean focused = (Boolean) focusedArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Bits 0x30 tell whether the caller already knows if focused changed. When
                    // both are clear, the composer is asked, and the answer is recorded as 32
                    // (changed) or 16 (same).
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changed(focused) ? 32 : 16;
                    }
                    // The body runs unless shouldExecute allows keeping the previous output.
                    // Example: changed 0 with an unchanged focus becomes 16, and 16 & 0x91 is 16,
                    // not 144, so the second argument is true. An incoming 128 with an unchanged
                    // focus becomes 144, which gives false with bit 0 clear.
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        // Computed once from focus and reused for the number, arrow, captions and
                        // status text.
                        long textColor = SuggestionStyles.textColor(focused);
                        Modifier rowModifier = ComposeBridges.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 14.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Horizontal arrangement spaced by 12, with children vertically centred.
                        // An identical policy is rebuilt for the inner left group.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), centerVertically, composer, 54);
                        // Long.hashCode folds the 64-bit composite key into an int by XOR of its
                        // two halves, because the key-hash setter takes an Integer.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        // When inserting, a new node is created from the factory. Otherwise the
                        // node already in this slot is reused and the setters below update its
                        // properties.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridges.updaterSet(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeBridges.updaterSet(setKeyHash, composer, keyHashValue);
                        // Later nodes pass their key hash through CommonHelpers.setKeyHash at this
                        // same point in the sequence, instead of these two calls.
                        ComposeBridges.updaterReconcile(composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeBridges.updaterSet(setModifier, composer, materialized);
                        // The left group has weight 1.0 against the title's 1.2. Of the width left
                        // after the fixed-width status box, it gets about 1.0/2.2, roughly 45%,
                        // and the title about 55%.
                        Modifier leftModifier = WeightModifiers.weight(emptyModifier, 1.0F);
                        MeasurePolicy leftPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), centerVertically, composer, 54);
                        int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                        Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, leftPolicy);
                        ComposeBridges.updaterSet(setLocals, composer, leftLocals);
                        ComposeBridges.updaterSetKeyHash(leftKeyHash, composer, setKeyHash, composer);
                        ComposeBridges.updaterSet(setModifier, composer, leftMaterialized);
                        // Number, suggestion and section are read once here; the status branches
                        // below test section and suggestion several times.
                        WorkspaceRowItem version = this.version;
                        Integer number = version.number;
                        GuideOptionItem suggestion = version.suggestion;
                        EventType section = version.section;
                        String numberText;
                        // A missing channel number still renders a 36-wide empty text, so the logo
                        // keeps the same horizontal position in every row.
                        if (number != null) {
                            numberText = String.valueOf(number.intValue());
                        } else {
                            numberText = null;
                        }
                        String shownNumber = numberText == null ? "" : numberText;
                        TextStyle labelStyle = TextStyles.LABEL;
                        Texts.text(shownNumber, labelStyle, ComposeBridges.width(emptyModifier, 36.0F), textColor, 1, null, composer, 24960, 32);
                        // The logo is sized 56 by 32 and receives logoUrl, logoFallback and a
                        // colour derived from version.title.
                        ArtworkDefaults.channelLogo(version.logoUrl, ChannelText.logoColor(version.name), ComposeBridges.size(emptyModifier, 56.0F, 32.0F), 0L, version.logoText, null, null, composer, 384, 104);
                        // The badge and no-badge cases use different replace-group keys so the
                        // composer does not reuse slots across them; both cases close at the
                        // shared end(false).
                        if (version.event) {
                            composer.startReplaceGroup(2112470973);
                            StatusChip.show(ComposeOutlines.stringResource(R.string.sg_event_badge, composer), null, false, false, composer, 0, 14);
                        } else {
                            composer.startReplaceGroup(1062138775);
                        }
                        composer.endReplaceGroup();
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 passes the positive-weight check above, and the
                        // Float.MAX_VALUE clamp leaves it at 1.0; fill is false.
                        ChannelProgress.bar(version, textColor, new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), composer, 0);
                        Texts.text("\u2192", labelStyle, null, textColor, 0, null, composer, 6, 52);
                        // Closes the left-group node opened by the second startReusableNode.
                        composer.endNode();
                        long color;
                        if (focused) {
                            color = ColorTheme.focusedText;
                        } else {
                            color = ColorTheme.secondaryText;
                        }
                        // A real item is prefixed with a check mark and a space before its display
                        // name; otherwise the empty prefix leaves the name unchanged.
                        String title = (real ? "\u2713 " : empty).concat(ChannelText.displayName(version));
                        TextStyle titleStyle = TextStyles.TITLE;
                        Modifier titleModifier = WeightModifiers.weight(emptyModifier, 1.2F);
                        EventType needsYou = EventType.NEEDS_YOU;
                        // An undecided item in the NEEDS_YOU section keeps the focus-derived
                        // textColor; every other title uses the FOCUSED or SECONDARY palette
                        // colour.
                        Texts.text(title, titleStyle, titleModifier, section == needsYou && !real ? textColor : color, 1, null, composer, 24576, 32);
                        // The status area is a start-aligned box of fixed width 260, so it does
                        // not depend on how the weighted groups share the rest.
                        Modifier statusModifier = ComposeBridges.width(emptyModifier, 260.0F);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
                        Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composer, statusModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, boxPolicy);
                        ComposeBridges.updaterSet(setLocals, composer, statusLocals);
                        ComposeBridges.updaterSetKeyHash(statusKeyHash, composer, setKeyHash, composer);
                        ComposeBridges.updaterSet(setModifier, composer, statusMaterialized);
                        // Only suggestions still waiting for a decision are shown with their confidence.
                        GuideOptionItem shownSuggestion;
                        if (suggestion != null && section == needsYou && !real) {
                            shownSuggestion = suggestion;
                        } else {
                            shownSuggestion = null;
                        }
                        // The status contents are mutually exclusive: the approved label when
                        // real, the confidence row when shownSuggestion is set, and otherwise a
                        // text describing how the current choice came about.
                        if (real) {
                            composer.startReplaceGroup(-825063681);
                            int groupKey;
                            int stringId;
                            // Each string variant has its own group key, which is passed to
                            // groupString together with its resource id.
                            if (user_agent) {
                                groupKey = -825063150;
                                stringId = R.string.sg_approved_undo;
                            } else {
                                groupKey = -825061651;
                                stringId = R.string.sg_approved;
                            }
                            Texts.text(ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false), labelStyle, null, color, 1, null, composer, 24576, 36);
                            composer.endReplaceGroup();
                        } else if (shownSuggestion != null) {
                            composer.startReplaceGroup(193027385);
                            // A nested row spaced by 8 holds the confidence icon and, when
                            // reasonsText returns non-null, a caption with the reasons.
                            MeasurePolicy suggestionPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), centerVertically, composer, 54);
                            int suggestionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap suggestionLocals = composer.getCurrentCompositionLocalMap();
                            Modifier suggestionMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeBridges.updaterSet(setMeasurePolicy, composer, suggestionPolicy);
                            ComposeBridges.updaterSet(setLocals, composer, suggestionLocals);
                            ComposeBridges.updaterSetKeyHash(suggestionKeyHash, composer, setKeyHash, composer);
                            ComposeBridges.updaterSet(setModifier, composer, suggestionMaterialized);
                            // The icon colour follows focus: FOCUSED when focused, MUTED
                            // otherwise.
                            SuggestionStyles.confidenceIcon(shownSuggestion.confidence, focused ? ColorTheme.focusedText : ColorTheme.muted, null, composer, 0, 4);
                            String reasons = ChannelText.reasonsText(shownSuggestion.reasons);
                            if (reasons == null) {
                                composer.startReplaceGroup(-1679259935);
                            } else {
                                composer.startReplaceGroup(-1679259934);
                                Texts.text(reasons, TextStyles.CAPTION, null, textColor, 2, null, composer, 24576, 36);
                            }
                            // These three calls close, in order, the reasons group, the nested row
                            // node and the confidence replace group.
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(193408282);
                            if (section == needsYou) {
                                if (suggestion != null) {
                                    SuggestionKind confidence = suggestion.confidence;
                                    int ordinal = confidence.ordinal();
                                    String confidenceText;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                Unreachable.fail();
                                                return result;
                                            }
                                            confidenceText = ResourceStrings.getString(R.string.sg_conf_guess);
                                        } else {
                                            confidenceText = ResourceStrings.getString(R.string.sg_conf_likely);
                                        }
                                    } else {
                                        confidenceText = ResourceStrings.getString(R.string.sg_conf_sure);
                                    }
                                    text = ResourceStrings.getFormattedString(R.string.sg_how_suggested, confidenceText);
                                    result = text;
                                }
                            } else if (section == EventType.EVENTS) {
                                text = ResourceStrings.getString(R.string.sg_how_event);
                                result = text;
                            } else {
                                // Singleton origins are matched with Equality.areEqual and
                                // subclasses with instanceof. A null origin leaves text null, so
                                // no status text is drawn.
                                GuideOrigin origin = version.current.origin();
                                if (Equality.areEqual(origin, UserMatch.INSTANCE)) {
                                    text = ResourceStrings.getString(R.string.sg_how_you_chose);
                                    result = text;
                                } else if (Equality.areEqual(origin, TvgIdMatch.INSTANCE)) {
                                    text = ResourceStrings.getString(R.string.sg_conf_sure);
                                    result = text;
                                } else if (origin == CrowdMatch.INSTANCE) {
                                    // A positive count selects the plural string for that count;
                                    // for example, 3 picks the plural form for 3. A zero or
                                    // negative count falls back to OriginLabels.label(origin, 0,
                                    // 0).
                                    int count = version.current.people();
                                    if (count > 0) {
                                        text = count == 0 ? ResourceStrings.getString(R.string.ds_origin_same_setup)
                                                : ResourceStrings.getQuantityString(R.plurals.ds_origin_same_setup_n, count);
                                        result = text;
                                    } else {
                                        text = OriginLabels.label(origin, 0, 0);
                                        result = text;
                                    }
                                } else if (origin instanceof ModelCount) {
                                    text = ResourceStrings.getString(R.string.sg_ai);
                                    result = text;
                                } else if (Equality.areEqual(origin, NameMatch.INSTANCE)) {
                                    text = ResourceStrings.getString(R.string.sg_how_name_match);
                                    result = text;
                                } else if (origin != null) {
                                    Unreachable.fail();
                                    return result;
                                }
                            }
                            // The empty and text cases use separate group keys. The two end(false)
                            // calls after this close this group and the enclosing else-branch
                            // group.
                            if (text == null) {
                                composer.startReplaceGroup(193408281);
                            } else {
                                composer.startReplaceGroup(193408282);
                                Texts.text(text, labelStyle, null, textColor, 1, null, composer, 24576, 36);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        }
                        // Closes the status box, then the outer row node, balancing the first and
                        // third startReusableNode calls.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        // Nothing needs redrawing, so the previously emitted row is kept.
                        composer.skipToGroupEnd();
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            default:
                {
                    boolean focused = (Boolean) focusedArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The same change-bit handling as the first layout, kept in a separate dirty
                    // value rather than reassigning changed.
                    int dirty = (changed & 0x30) == 0 ? changed | (composer.changed(focused) ? 32 : 16) : changed;
                    if (composer.shouldExecute((dirty & 0x91) != 144, dirty & 1)) {
                        // The palette colour is chosen up front because the title and the approved
                        // label both use it here.
                        long textColor = SuggestionStyles.textColor(focused);
                        long color;
                        if (focused) {
                            color = ColorTheme.focusedText;
                        } else {
                            color = ColorTheme.secondaryText;
                        }
                        Modifier rowModifier = ComposeBridges.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 14.0F, 0.0F, 2);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeBridges.updaterSet(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeBridges.updaterSet(setKeyHash, composer, keyHashValue);
                        ComposeBridges.updaterReconcile(composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeBridges.updaterSet(setModifier, composer, materialized);
                        // Weight 1.1 against the title column's 1.2 gives the left group about
                        // 1.1/2.3, roughly 48% of the remaining width, against about 45% in the
                        // first layout.
                        Modifier leftModifier = WeightModifiers.weight(emptyModifier, 1.1F);
                        MeasurePolicy leftPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), centerVertically, composer, 54);
                        int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                        Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, leftPolicy);
                        ComposeBridges.updaterSet(setLocals, composer, leftLocals);
                        ComposeBridges.updaterSetKeyHash(leftKeyHash, composer, setKeyHash, composer);
                        ComposeBridges.updaterSet(setModifier, composer, leftMaterialized);
                        WorkspaceRowItem version = this.version;
                        Integer number = version.number;
                        GuideOptionItem suggestion = version.suggestion;
                        // result doubles as a flag: it becomes non-null only when a number exists,
                        // so shownNumber is either the number's text or an empty string.
                        if (number != null) {
                            text = String.valueOf(number.intValue());
                            result = text;
                        }
                        String shownNumber = result == null ? "" : text;
                        TextStyle labelStyle = TextStyles.LABEL;
                        Texts.text(shownNumber, labelStyle, ComposeBridges.width(emptyModifier, 36.0F), textColor, 1, null, composer, 24960, 32);
                        ArtworkDefaults.channelLogo(version.logoUrl, ChannelText.logoColor(version.name), ComposeBridges.size(emptyModifier, 56.0F, 32.0F), 0L, version.logoText, null, null, composer, 384, 104);
                        // This layout has no event badge and no arrow; the left group ends after
                        // the progress bar.
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        ChannelProgress.bar(version, textColor, new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), composer, 0);
                        composer.endNode();
                        // The title area is a top-start column, so a suggestion caption can sit
                        // under the name.
                        Modifier titleModifier = WeightModifiers.weight(emptyModifier, 1.2F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
                        ComposeBridges.updaterSet(setLocals, composer, titleLocals);
                        ComposeBridges.updaterSetKeyHash(titleKeyHash, composer, setKeyHash, composer);
                        ComposeBridges.updaterSet(setModifier, composer, titleMaterialized);
                        // The title colour depends only on focus here, unlike the first layout's
                        // NEEDS_YOU rule.
                        Texts.text((real ? "\u2713 " : empty).concat(ChannelText.displayName(version)), TextStyles.TITLE, null, color, 1, null, composer, 24576, 36);
                        // The outer group splits on whether a suggestion exists, and the inner one
                        // on whether suggestionText returned text. A suggestion without text draws
                        // nothing under the title.
                        if (suggestion == null) {
                            composer.startReplaceGroup(15855841);
                        } else {
                            composer.startReplaceGroup(15855842);
                            String suggestionText = ChannelText.suggestionText(suggestion);
                            if (suggestionText == null) {
                                composer.startReplaceGroup(2084918690);
                            } else {
                                composer.startReplaceGroup(2084918691);
                                Texts.text(suggestionText, TextStyles.CAPTION, null, textColor, 1, null, composer, 24576, 36);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        // The status area is a 260-wide row spaced by 8, instead of the first
                        // layout's box, so the icon and reasons sit side by side.
                        Modifier statusModifier = ComposeBridges.width(emptyModifier, 260.0F);
                        MeasurePolicy statusPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), centerVertically, composer, 54);
                        int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
                        Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composer, statusModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeBridges.updaterSet(setMeasurePolicy, composer, statusPolicy);
                        ComposeBridges.updaterSet(setLocals, composer, statusLocals);
                        ComposeBridges.updaterSetKeyHash(statusKeyHash, composer, setKeyHash, composer);
                        ComposeBridges.updaterSet(setModifier, composer, statusMaterialized);
                        // The approved label takes precedence over any suggestion whenever real is
                        // true.
                        if (real) {
                            composer.startReplaceGroup(-548562736);
                            int groupKey;
                            int stringId;
                            if (user_agent) {
                                groupKey = -548562205;
                                stringId = R.string.sg_approved_undo;
                            } else {
                                groupKey = -548560706;
                                stringId = R.string.sg_approved;
                            }
                            Texts.text(ComposeOutlines.groupedStringResource(composer, groupKey, stringId, composer, false), labelStyle, null, color, 1, null, composer, 24576, 36);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(174612726);
                            // Without a suggestion, the group is opened and closed empty, leaving
                            // the status row blank.
                            if (suggestion == null) {
                                composer.startReplaceGroup(174612725);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(174612726);
                                SuggestionStyles.confidenceIcon(suggestion.confidence, focused ? ColorTheme.focusedText : ColorTheme.muted, null, composer, 0, 4);
                                // The reasons sit in a box of weight 1.0, so they take whatever
                                // width of the 260 remains after the icon.
                                Modifier reasonsModifier = WeightModifiers.weight(emptyModifier, 1.0F);
                                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                                int reasonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap reasonsLocals = composer.getCurrentCompositionLocalMap();
                                Modifier reasonsMaterialized = ComposedModifierKt.materializeModifier(composer, reasonsModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                ComposeBridges.updaterSet(setMeasurePolicy, composer, boxPolicy);
                                ComposeBridges.updaterSet(setLocals, composer, reasonsLocals);
                                ComposeBridges.updaterSetKeyHash(reasonsKeyHash, composer, setKeyHash, composer);
                                ComposeBridges.updaterSet(setModifier, composer, reasonsMaterialized);
                                String reasons = ChannelText.reasonsText(suggestion.reasons);
                                if (reasons == null) {
                                    composer.startReplaceGroup(1693721425);
                                } else {
                                    composer.startReplaceGroup(1693721426);
                                    Texts.text(reasons, TextStyles.CAPTION, null, textColor, 2, null, composer, 24576, 36);
                                }
                                // Closes the reasons group, the box node and the suggestion group;
                                // the end(false) after this closes the branch group.
                                composer.endReplaceGroup();
                                composer.endNode();
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // Closes the status row, then the outer row, balancing the first and
                        // fourth startReusableNode calls of this layout.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns Unit.INSTANCE whether the body ran or was skipped.
                    return Unit.INSTANCE;
                }
        }
    }
}
