/*
 * Renders one focusable row or chip in a compose tree, with the variant byte choosing among six
 * layouts: a guide channel row, a chip, a show/hide toggle row, a stream sheet row, a bordered box
 * around a body, and a paywall offer. Every variant reads its data from captured, its focus flag
 * from the second argument and its change flags from the fourth. It records whether focus changed
 * and then either emits nodes or skips the whole group. Each node is built in the same order: key
 * hash and locals are read, the node is created or reused, then the measure policy, locals, key
 * hash and modifier are set. Every startGroup is matched by an endGroup so the composer's group
 * nesting stays balanced.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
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
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * One class serves all six layouts; a byte selects the branch, so the class does not need one
 * subclass per layout.
 */
public final class ComposeContentLambda implements Function4 {

    /**
     * Values 0 to 4 pick their own cases; every other byte, including negative ones, falls to the
     * paywall branch.
     */
    public final byte variant;

    /**
     * Its type depends on variant: GuideItem, ChipState, String, SheetState, ComposableBody or
     * PaywallOffer. A mismatch throws ClassCastException on the first invoke.
     */
    public final Object captured;

    /**
     * Marks the item as selected. It adds a checkmark, a colour, a caption or a border, depending
     * on the variant.
     */
    public final boolean active;

    public ComposeContentLambda(Object obj, boolean z, byte b) {
        this.variant = b;
        this.captured = obj;
        this.active = z;
    }

    /**
     * The arguments are a TransformCallback that must be non-null, the focus Boolean, the
     * Composer, and an int of change flags. The return value is UnitResult.VALUE, except when an
     * enum ordinal falls outside the handled range.
     */
    @Override // unnamed.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the chip variant changes this value. It becomes 13 when the chip has a label, 3
        // when it has only a leading slot, and stays 9 when it has neither.
        float horizontalPadding = 9.0F;
        Modifier modifier = Modifier.Companion;
        Object unit = UnitResult.VALUE;
        Function0 serializerFactory = ComposeUiNode.Companion.getConstructor();
        // This flag is ORed into the change bits when the composer reports the focus value
        // unchanged; 32 is used when it changed.
        int unchangedFlag = 16;
        Object captured = this.captured;
        boolean active = this.active;
        // Each variant renders a different focusable row; obj2 is the focus state
        switch (this.variant) {
            case 0: {
                GuideOptionItem guideItem = (GuideOptionItem) captured;
                BoxScope transformCallback = (BoxScope) obj;
                boolean booleanValue = (Boolean) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                transformCallback.getClass();
                // The 0x30 bits hold the focus argument's change state. When neither bit is set,
                // the composer is asked and the answer is recorded. For example, flags 0x80 with
                // unchanged focus become 0x90.
                if ((intValue & 0x30) == 0) {
                    intValue |= composer.changed(booleanValue) ? 32 : unchangedFlag;
                }
                // The body is skipped only when bit 0 is clear, bit 4 is set and bit 7 is set,
                // since that is when the masked value equals 144. For example, 0x90 masks to 144,
                // so false is passed and the composer may choose skipGroup.
                if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                    // The outer row fills the width, with 14 horizontal padding and 12 spacing
                    // between the text column and the trailing label.
                    Modifier padSymmetricDefault = MediaUtils.padSymmetricDefault(ModifierFactory.FILL_WIDTH, 14.0F, 0.0F, 2);
                    Alignment.Vertical centerBias = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), centerBias, composer, 54);
                    // The 64-bit current key is folded to an int with Long.hashCode, which XORs
                    // its two halves. The result is stored on the node through SET_KEY_HASH.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padSymmetricDefault);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused and the setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(serializerFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridges.updaterSet(setLocals, composer, currentLocals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeBridges.updaterSet(setKeyHash, composer, keyHashValue);
                    ComposeBridges.updaterReconcile(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeBridges.updaterSet(setModifier, composer, materialized);
                    // A weight of 1 makes the column take the width left over, so the origin label
                    // or percentage after it keeps its own size at the row end.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(serializerFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(setMeasurePolicy, composer, columnPolicy);
                    ComposeBridges.updaterSet(setLocals, composer, columnLocals);
                    ComposeBridges.updaterSetKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposeBridges.updaterSet(setModifier, composer, columnModifier);
                    // Selected rows prefix the title with a checkmark and a space; other rows get
                    // an empty prefix.
                    String checkmark = active ? "✓ " : "";
                    String str = guideItem.name;
                    int episode = guideItem.aiModels;
                    GuideOrigin origin = guideItem.origin;
                    String str2 = guideItem.guideName;
                    // The subtitle is passed with a dot separator in front of it. For example,
                    // subtitle "Live" becomes "  ·  Live". A null subtitle becomes an empty
                    // string, so no separator is shown.
                    TextLabel.render(CommonUtils.joinLabel(checkmark, str, str2 != null ? "  ·  ".concat(str2) : ""), TextStyles.TITLE, null, 0L, 1, null, composer, 24576, 44);
                    // This group wraps the now/next lookups. Each lookup opens its own keyed group
                    // in both branches, so the composer can tell a missing programme from a
                    // present one.
                    composer.startReplaceGroup(-783889942);
                    Programme programme = guideItem.now;
                    String nowTitle;
                    if (programme == null) {
                        composer.startReplaceGroup(1469044920);
                        composer.endReplaceGroup();
                        nowTitle = null;
                    } else {
                        composer.startReplaceGroup(1469044921);
                        nowTitle = ResourceStrings.getFormattedString(R.string.sg_now_title, new Object[]{programme.title}, composer);
                        composer.endReplaceGroup();
                    }
                    Programme programme2 = guideItem.next;
                    String nextTitle;
                    if (programme2 == null) {
                        composer.startReplaceGroup(1469110330);
                        composer.endReplaceGroup();
                        nextTitle = null;
                    } else {
                        composer.startReplaceGroup(1469110331);
                        // The next line pairs the programme's formatted start time with its title
                        // in the sg_next_at_title format.
                        nextTitle = ResourceStrings.getFormattedString(R.string.sg_next_at_title, new Object[]{AppUtils2.formatTime(programme2.startMs), programme2.title}, composer);
                        composer.endReplaceGroup();
                    }
                    String joinToString = ListUtils.joinToString(AppUtils.nonNullListOf(new String[]{nowTitle, nextTitle}), "   ", null, null, null, 62);
                    // When neither title survives the join, the result is an empty string, and the
                    // no-programmes resource is shown instead.
                    String schedule = joinToString.length() == 0 ? ResourceStrings.getStringRes(R.string.sg_cg_no_programmes, composer) : joinToString;
                    composer.endReplaceGroup();
                    // The schedule line is a single line. It uses the ColorLongs colour while
                    // focused and the muted colour otherwise.
                    TextLabel.render(schedule, TextStyles.BODY, null, booleanValue ? ColorKt.Color(4282927178L) : ColorTheme.MUTED, 1, null, composer, 24576, 36);
                    // Closes the weighted column node opened at its beginNode; the outer row stays
                    // open until the final endGroup(true).
                    composer.endNode();
                    int season = guideItem.people;
                    String originLabel;
                    // The origin label is requested only when there is a positive season, a
                    // positive episode or a non-null origin. For example, season 0, episode 0 and
                    // no origin give null, so the progress percentage is shown instead.
                    if (season <= 0 && episode <= 0 && origin == null) {
                        originLabel = null;
                    } else {
                        originLabel = BodyReader.getOriginLabel(origin, season, episode);
                    }
                    if (originLabel != null) {
                        composer.startReplaceGroup(1433886236);
                        // Shifting left by 3 moves the 0x30 focus-change bits to 0x180, and
                        // masking with 0x380 keeps only that band for ShowLabel's flags.
                        AppUtils.ShowLabel(originLabel, null, booleanValue, composer, intValue << 3 & 0x380, 2);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1433887920);
                        // The progress fraction is scaled and truncated. For example, 0.456
                        // becomes 45.6, is cast to 45, and is shown as "45%".
                        TextLabel.render((int) (guideItem.score * 100.0F) + "%", TextStyles.CAPTION, null, booleanValue ? ColorTheme.focusedText : ColorTheme.secondaryText, 0, null, composer, 0, 52);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    // The composer skipped execution, so the whole row group is skipped and the
                    // nodes it already has are kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ChipState chipState = (ChipState) captured;
                BoxScope transformCallback2 = (BoxScope) obj;
                // The focus flag is kept boxed because the leading slot receives the Boolean
                // object itself.
                Boolean focused = (Boolean) obj2;
                boolean booleanValue2 = focused;
                Composer composer2 = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                transformCallback2.getClass();
                if ((intValue2 & 0x30) == 0) {
                    intValue2 |= composer2.changed(booleanValue2) ? 32 : unchangedFlag;
                }
                if (composer2.shouldExecute((intValue2 & 0x91) != 144, intValue2 & 1)) {
                    long color;
                    // Colour priority is focused first, then active, then secondary. Only the
                    // active branch does composer work inside its group, resolving PRIMARY through
                    // PlaybackOffsets.
                    if (booleanValue2) {
                        composer2.startReplaceGroup(-2133964724);
                        composer2.endReplaceGroup();
                        color = ColorTheme.focusedText;
                    } else if (active) {
                        composer2.startReplaceGroup(-2133962110);
                        color = PlaybackOffsets.resolve(ColorTheme.primaryText, composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-2133959824);
                        composer2.endReplaceGroup();
                        color = ColorTheme.secondaryText;
                    }
                    Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
                    String str4 = chipState.label;
                    LeadingContent leading = chipState.leading;
                    if (str4 != null) {
                        horizontalPadding = 13.0F;
                    } else if (leading != null) {
                        horizontalPadding = 3.0F;
                    }
                    Modifier padSymmetricDefault = MediaUtils.padSymmetricDefault(fillHeight, horizontalPadding, 0.0F, 2);
                    // The chip row fills its height, uses 6 spacing, and centres its children
                    // vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, padSymmetricDefault);
                    ComposeUiNode.Companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(serializerFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, rowPolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, currentLocals3);
                    Integer keyHashValue = keyHash;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, keyHashValue);
                    ComposeBridges.updaterReconcile(composer2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized);
                    // The leading slot is drawn first, before any icon or label. Both branches
                    // open a group and share the single endGroup below.
                    if (leading == null) {
                        composer2.startReplaceGroup(-1736484147);
                    } else {
                        composer2.startReplaceGroup(1745099700);
                        // Shifting right by 3 and masking with 0xe moves the focus-change bits
                        // from 0x30 down to 0x6. For example, 0x20 becomes 0x4.
                        leading.invoke(focused, composer2, intValue2 >> 3 & 0xe);
                    }
                    composer2.endReplaceGroup();
                    IconAsset icon = chipState.icon;
                    // With both an icon and a label, the icon is drawn by a TaggedLambda under the
                    // chip's content colour. With only an icon, it is drawn at size 15 with its
                    // content description. With neither, an empty group keeps the group structure
                    // stable.
                    if (icon != null && str4 != null) {
                        composer2.startReplaceGroup(-1736386651);
                        CompositionLocalKt.CompositionLocalProvider(TextLabel.CONTENT_COLOR.provides(ComposeBridges.boxedColor(color)), ComposeOutlines.rememberComposableLambda(-1176826616, new TaggedLambda(chipState, (byte) 11), composer2), composer2, 56);
                        composer2.endReplaceGroup();
                    } else if (icon != null) {
                        composer2.startReplaceGroup(-1735930548);
                        ResourceStrings.drawIcon(chipState.icon, null, 15.0F, chipState.contentDescription, composer2, 384, 2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1735820033);
                        composer2.endReplaceGroup();
                    }
                    // The label text uses the same focus, active or secondary colour as the icon.
                    // Both branches open a group, and the endGroup after them closes it.
                    if (str4 != null) {
                        composer2.startReplaceGroup(1745122708);
                        TextLabel.render(chipState.label, TextStyles.TITLE, null, color, 0, null, composer2, 0, 52);
                    } else {
                        composer2.startReplaceGroup(-1735723809);
                    }
                    composer2.endReplaceGroup();
                    // Closes the chip's row node.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String str5 = (String) captured;
                BoxScope transformCallback3 = (BoxScope) obj;
                boolean booleanValue3 = (Boolean) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = (Integer) obj4;
                transformCallback3.getClass();
                if ((intValue3 & 0x30) == 0) {
                    intValue3 |= composer3.changed(booleanValue3) ? 32 : unchangedFlag;
                }
                if (composer3.shouldExecute((intValue3 & 0x91) != 144, intValue3 & 1)) {
                    Modifier padSymmetricDefault2 = MediaUtils.padSymmetricDefault(ModifierFactory.FILL_WIDTH, 14.0F, 0.0F, 2);
                    // The toggle row places its children from the start and centres them
                    // vertically, with no extra spacing.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer3, 48);
                    int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals4 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, padSymmetricDefault2);
                    ComposeUiNode.Companion.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(serializerFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, rowPolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, currentLocals4);
                    Integer keyHashValue = keyHash;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3, keyHashValue);
                    ComposeBridges.updaterReconcile(composer3);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer3, materialized);
                    // The name takes all free width through a weight of 1, which pushes the
                    // caption to the row end.
                    TextLabel.render(str5, TextStyles.TITLE, new LayoutWeightElement(1.0F, true), booleanValue3 ? ColorTheme.focusedText : ColorTheme.primaryText, 0, null, composer3, 0, 48);
                    // The caption shows the hide text while active and the show text otherwise.
                    TextLabel.render(active ? Strings.get(R.string.browse_sports_hide) : Strings.get(R.string.browse_sports_show), TextStyles.CAPTION, null, booleanValue3 ? ColorKt.Color(4282927178L) : ColorTheme.secondaryText, 0, null, composer3, 0, 52);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                SheetState sheetState = (SheetState) captured;
                BoxScope transformCallback4 = (BoxScope) obj;
                boolean booleanValue4 = (Boolean) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = (Integer) obj4;
                transformCallback4.getClass();
                if ((intValue4 & 0x30) == 0) {
                    intValue4 |= composer4.changed(booleanValue4) ? 32 : unchangedFlag;
                }
                if (composer4.shouldExecute((intValue4 & 0x91) != 144, intValue4 & 1)) {
                    // The sheet row has 12 padding and 10 spacing. It holds a weighted column with
                    // 4 spacing, whose lines are the title, then a tag row, then an optional
                    // failing notice. A status caption sits after the column.
                    Modifier padSymmetricDefault3 = MediaUtils.padSymmetricDefault(ModifierFactory.FILL_WIDTH, 12.0F, 0.0F, 2);
                    Alignment.Vertical centerBias = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), centerBias, composer4, 54);
                    int keyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals5 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer4, padSymmetricDefault3);
                    ComposeUiNode.Companion.getClass();
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(serializerFactory);
                    } else {
                        composer4.useNode();
                    }
                    Function2 compositionKey4 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeBridges.updaterSet(compositionKey4, composer4, rowPolicy);
                    Function2 compositionKey5 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeBridges.updaterSet(compositionKey5, composer4, currentLocals5);
                    Integer keyHashValue = keyHash;
                    Function2 compositionKey6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeBridges.updaterSet(compositionKey6, composer4, keyHashValue);
                    ComposeBridges.updaterReconcile(composer4);
                    Function2 compositionKey7 = ComposeUiNode.Companion.getSetModifier();
                    ComposeBridges.updaterSet(compositionKey7, composer4, materialized);
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignment.Companion.getStart(), composer4, 6);
                    int columnKeyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals6 = composer4.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer4, weight);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(serializerFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeBridges.updaterSet(compositionKey4, composer4, columnPolicy);
                    ComposeBridges.updaterSet(compositionKey5, composer4, currentLocals6);
                    ComposeBridges.updaterSetKeyHash(columnKeyHash, composer4, compositionKey6, composer4);
                    ComposeBridges.updaterSet(compositionKey7, composer4, columnModifier);
                    TextLabel.render(sheetState.title, TextStyles.TITLE, null, booleanValue4 ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, composer4, 24576, 36);
                    MeasurePolicy tagRowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F), centerBias, composer4, 54);
                    int tagKeyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals7 = composer4.getCurrentCompositionLocalMap();
                    // The tag row uses the empty modifier, so it gets no weight or padding of its
                    // own inside the column.
                    Modifier tagModifier = ComposedModifierKt.materializeModifier(composer4, modifier);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(serializerFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeBridges.updaterSet(compositionKey4, composer4, tagRowPolicy);
                    ComposeBridges.updaterSet(compositionKey5, composer4, currentLocals7);
                    ComposeBridges.updaterSetKeyHash(tagKeyHash, composer4, compositionKey6, composer4);
                    ComposeBridges.updaterSet(compositionKey7, composer4, tagModifier);
                    TextLabel.render(sheetState.subtitle, TextStyles.BODY, null, booleanValue4 ? ColorKt.Color(4282927178L) : ColorTheme.secondaryText, 1, null, composer4, 24576, 36);
                    // This group wraps the chip loop, so the number of chips can change between
                    // compositions inside one group.
                    composer4.startReplaceGroup(-860263912);
                    ArrayList arrayList = sheetState.tags;
                    // The size is read once before the loop. Changing the list during rendering
                    // would therefore not be picked up in this pass.
                    int size = arrayList.size();
                    int i7 = 0;
                    while (i7 < size) {
                        Object element = arrayList.get(i7);
                        i7++;
                        StreamTag streamTag = (StreamTag) element;
                        streamTag.getClass();
                        String tagLabel;
                        // Each StreamTag ordinal from 0 to 13 maps to a fixed label or a localised
                        // string. Any other ordinal throws through Unreachable instead of
                        // rendering a chip.
                        switch (streamTag.ordinal()) {
                            case 0:
                                tagLabel = "SD";
                                break;
                            case 1:
                                tagLabel = "HD";
                                break;
                            case 2:
                                tagLabel = "FHD";
                                break;
                            case 3:
                                tagLabel = "4K";
                                break;
                            case 4:
                                tagLabel = "HDR";
                                break;
                            case 5:
                                tagLabel = "DOLBY VISION";
                                break;
                            case 6:
                                tagLabel = "ATMOS";
                                break;
                            case 7:
                                tagLabel = "5.1";
                                break;
                            case 8:
                                tagLabel = "7.1";
                                break;
                            case 9:
                                tagLabel = Strings.get(R.string.ds_tag_stereo);
                                break;
                            case 10:
                                tagLabel = "50 FPS";
                                break;
                            case 11:
                                tagLabel = Strings.get(R.string.ds_tag_catch_up);
                                break;
                            case 12:
                                tagLabel = "HEVC";
                                break;
                            case 13:
                                tagLabel = Strings.get(R.string.ds_tag_backup);
                                break;
                            default:
                                Unreachable.throwUnreachable();
                                return null;
                        }
                        // Each tag is rendered as its own StatusChip inside the tag row.
                        DecoderUtils.StatusChip(tagLabel, null, false, false, composer4, 0, 14);
                    }
                    composer4.endReplaceGroup();
                    // The failing notice is added under the tags only when the sheet is marked
                    // failing. Both branches open a group, closed by the next endGroup.
                    if (sheetState.failing) {
                        composer4.startReplaceGroup(-860261254);
                        TextLabel.render(Strings.get(R.string.browse_sheet_failing), TextStyles.BODY, null, ColorKt.Color(4294942474L), 0, null, composer4, 3072, 52);
                    } else {
                        composer4.startReplaceGroup(-898226865);
                    }
                    composer4.endReplaceGroup();
                    // These close the tag row node and then the weighted column node, in reverse
                    // order of opening.
                    composer4.endNode();
                    composer4.endNode();
                    // Pinned takes precedence over active, and active over backup. For example, a
                    // pinned item that is also active still shows the pinned text.
                    String string22 = sheetState.pinned ? Strings.get(R.string.browse_sheet_pinned) : active ? Strings.get(R.string.browse_sheet_plays_first) : Strings.get(R.string.browse_sheet_backup);
                    TextLabel.render(string22, TextStyles.LABEL, null, booleanValue4 ? ColorKt.Color(4282927178L) : ColorTheme.MUTED, 0, null, composer4, 0, 52);
                    // Closes the outer sheet row node.
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposableLambdaImpl body = (ComposableLambdaImpl) captured;
                BoxScope transformCallback5 = (BoxScope) obj;
                boolean booleanValue5 = (Boolean) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue5 = (Integer) obj4;
                transformCallback5.getClass();
                if ((intValue5 & 0x30) == 0) {
                    intValue5 |= composer5.changed(booleanValue5) ? 32 : unchangedFlag;
                }
                if (composer5.shouldExecute((intValue5 & 0x91) != 144, intValue5 & 1)) {
                    // Border is drawn only while focused or selected
                    Modifier bordered = MediaUtils.padAll(MediaUtils.padAll(modifier, 3.0F)
                            .then(booleanValue5 || active ? BorderModifiers.border(modifier, 2.0F, booleanValue5 ? ColorTheme.focusedText : ColorKt.Color(2365587455L), Shapes.DEFAULT)
                            : modifier), 3.0F);
                    // The border sits between two layers of 3 padding: 3 outside, then the 2-wide
                    // border, then 3 inside. The border uses the FOCUSED colour while focused and
                    // the ColorLongs colour when only active. The box aligns its content
                    // top-start.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(composer5.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals8 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer5, bordered);
                    ComposeUiNode.Companion.getClass();
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(serializerFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer5, boxPolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer5, currentLocals8);
                    Integer keyHashValue = keyHash;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer5, keyHashValue);
                    ComposeBridges.updaterReconcile(composer5);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer5, materialized);
                    // The captured body is composed inside the box with change flags of 0.
                    body.invoke(composer5, 0);
                    composer5.endNode();
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                PaywallOffer paywallOffer = (PaywallOffer) captured;
                BoxScope transformCallback6 = (BoxScope) obj;
                boolean booleanValue6 = (Boolean) obj2;
                Composer composer6 = (Composer) obj3;
                int intValue6 = (Integer) obj4;
                transformCallback6.getClass();
                // This uses the same change-flag recording as the other variants, written as a
                // single expression.
                int flags = (intValue6 & 0x30) == 0 ? intValue6 | (composer6.changed(booleanValue6) ? 32 : unchangedFlag) : intValue6;
                if (composer6.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                    int highlighted;
                    // A value of 1 means the offer is either active or focused; either one
                    // switches the trial and price text to the highlight colours.
                    if (!active && !booleanValue6) {
                        highlighted = 0;
                    } else {
                        highlighted = 1;
                    }
                    // The offer column has 22 horizontal and 9 vertical padding, and 2 spacing
                    // between the trial and price lines.
                    Modifier padded = MediaUtils.padSymmetric(modifier, 22.0F, 9.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), composer6, 6);
                    int keyHash = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals9 = composer6.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer6, padded);
                    ComposeUiNode.Companion.getClass();
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(serializerFactory);
                    } else {
                        composer6.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer6, columnPolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6, currentLocals9);
                    Integer keyHashValue = keyHash;
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer6, keyHashValue);
                    ComposeBridges.updaterReconcile(composer6);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer6, materialized);
                    BillingPeriod planType = paywallOffer.plan;
                    // A trial length of 14 is passed both as the plural quantity and as the first
                    // format argument, so the two always agree.
                    Integer trialDays = 14;
                    // Ordinal 0 gives the monthly name, 1 the yearly name, and 2 the literal
                    // "Premium". Any other ordinal throws through Unreachable.
                    int ordinal = planType.ordinal();
                    String planName;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Unreachable.throwUnreachable();
                                return null;
                            }
                            planName = "Premium";
                        } else {
                            planName = Strings.get(R.string.paywall_yearly);
                        }
                    } else {
                        planName = Strings.get(R.string.paywall_monthly);
                    }
                    String quantityString = Strings.plural(R.plurals.paywall_start_trial, 14, trialDays, planName);
                    TextStyle titleStyle = TextStyles.TITLE;
                    long j = ComposeBridges.textStyleFontSize(TextStyles.DEFAULT);
                    ColorValidator.check(j);
                    // The trial style copies TITLE with only its colour replaced. That colour is
                    // derived by mixAlpha with 0.9 from the DEFAULT style colour, which is checked
                    // first.
                    TextStyle trialStyle = TextStyleSpec.copy(titleStyle, 0L, HashMixer.mixAlpha(0.9F, j, 0xff00000000L & j), null, 0, 0L, 0, 16777213);
                    TextLabel.render(quantityString, trialStyle, null, highlighted != 0 ? ColorTheme.focusedText : ColorTheme.tertiaryText, 1, null, composer6, 24576, 36);
                    String str6 = paywallOffer.price;
                    // The price wording follows the same ordinal mapping as the plan name: per
                    // month, per year, or a plain price for ordinal 2.
                    int ordinal1 = planType.ordinal();
                    String priceText;
                    if (ordinal1 != 0) {
                        if (ordinal1 != 1) {
                            if (ordinal1 != 2) {
                                Unreachable.throwUnreachable();
                                return null;
                            }
                            priceText = Strings.format(R.string.paywall_then_price, str6);
                        } else {
                            priceText = Strings.format(R.string.paywall_then_per_year, str6);
                        }
                    } else {
                        priceText = Strings.format(R.string.paywall_then_per_month, str6);
                    }
                    Number number = paywallOffer.savings;
                    // When savings is present, it is appended through paywall_with_savings as an
                    // int. For example, 20.7 becomes 20. Without savings, the plain price text is
                    // shown.
                    TextLabel.render(number != null ? Strings.format(R.string.paywall_with_savings, priceText, Integer.valueOf(number.intValue())) : priceText,
                            TextStyles.CAPTION, null, highlighted != 0 ? ColorTheme.ACCENT : ColorTheme.secondaryText, 1, null, composer6, 24576, 36);
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * This constructor takes the active flag first and the captured object second, and assigns the
     * same three fields as the other constructor.
     */
    public ComposeContentLambda(boolean z, Object obj, byte b) {
        this.variant = b;
        this.active = z;
        this.captured = obj;
    }
}
