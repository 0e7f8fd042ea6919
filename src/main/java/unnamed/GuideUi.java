/*
 * Draws a TV programme guide through a composer that records groups, nodes and remembered values.
 * renderGuideCell builds a full-screen box. The box holds a header for the focused channel row
 * (its logo, the programme airing now, the time range, a provider note, the description and the
 * selected channel's artwork), a constraint-sized grid of channel rows, and an optional picker
 * overlay for groups and tags. renderTags draws a compact card with a channel number, logo, the
 * best quality chip and the name. drawBackdrop and drawProgress attach draw-behind lambdas that
 * take the same timeline type that renderGuideCell remembers. Each function opens a restart group,
 * builds change bits, then either emits its children or skips, and finally registers a lambda that
 * replays the call with the same arguments.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.text.TextMeasurer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;

/**
 * Static composable helpers with no instance state; the class is abstract and every member is
 * static.
 */
public abstract class GuideUi {
    // Quality tags shown on the header chip, highest priority first
    public static final List tagPriority = AppUtils.listOf(new QualityTag[]{
            QualityTag.BACKUP, QualityTag.UHD_4K, QualityTag.FHD, QualityTag.HD, QualityTag.SD,
            QualityTag.HEVC, QualityTag.HDR, QualityTag.FPS_50});
    /**
     * Logo width in dp used by both logo calls; the heights differ (24 in renderTags, 22 in the
     * guide header).
     */
    public static final float ICON_SIZE = 40.0F;

    /**
     * Emits one card row: a logo, then a column holding a number row (number plus the
     * highest-priority quality chip) above the channel name, and finally a 6dp spacer after the
     * card. The caller's $changed carries change bits for each argument in 3-bit slots; bit 0 is
     * handed straight to shouldExecute.
     */
    public static final void renderTags(int currentNumber, String currentChannelName, String channelTag, long channelBrandColor, String channelLogoUrl, List programmeTags, Composer composer, int $changed) {
        composer.startRestartGroup(330325697);
        // Each argument fills its own 3-bit slot: a changed value sets the upper bit of its pair
        // (4, 32, 256, 2048, 16384, 131072) and an unchanged value sets the lower bit (2, 16, 128,
        // 1024, 8192, 65536).
        int $dirty = $changed | (composer.changed(currentNumber) ? 4 : 2) | (composer.changed(currentChannelName) ? 32 : 16) | (composer.changed(channelTag) ? 256 : 128) | (composer.changed(channelBrandColor) ? 2048 : 1024)
                | (composer.changed(channelLogoUrl) ? 16384 : 8192) | (composer.changed(programmeTags) ? 131072 : 65536);
        // 0x12493 masks bit 0 plus every slot's lower bit, and 74898 (0x12492) is that set without
        // bit 0. The body is skipped only when all six arguments report unchanged and bit 0 is
        // clear; one changed argument, for example currentNumber giving 4 instead of 2, makes the
        // comparison unequal.
        if (composer.shouldExecute(($dirty & 0x12493) != 74898, $dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // Card modifier: 144dp wide, full available height, clipped to the medium shape,
            // painted with the colour built from the given ARGB int, with symmetric padding of 7
            // and 0.
            Modifier cardModifier = ComposeBridges.paddingSymmetric(ComposeBridges.background(ClipKt.clip(ComposeBridges.width(base, 144.0F).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), AppShapes.MEDIUM), ColorKt.Color(234881023), RectangleShapeKt.getRectangleShape()), 7.0F, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            // Outer row: children are 7dp apart and centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(7.0F), centerVertically, composer, 54);
            // The key hash and composition locals are captured before the node is started, so they
            // describe this position in the composition.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // While inserting, a fresh layout node is created; on later passes the existing node
            // at this position is reused. Either way the four setters below must follow, because
            // they apply to the node just started.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeKeys.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeKeys.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeKeys.set(setKeyHash, composer, keyHashValue);
            ComposeKeys.applyKeyHash(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeKeys.set(setModifier, composer, materialized);
            long brandColor = ColorKt.Color(channelBrandColor);
            // Logo box of ICON_SIZE by 24dp.
            long logoSize = DpSizes.of(ICON_SIZE, 24.0F);
            // Forwards channelTag's change bits, shifted from its third slot (bits 7–9) down to
            // the first (bits 1–3), and keeps channelLogoUrl's bits in 0xe000, which is already
            // the fifth slot, so the logo can skip when those two are unchanged.
            Overlay.channelLogo(channelTag, brandColor, null, 0L, channelLogoUrl, null, new LayoutBox(logoSize), composer, ((($dirty >> 6) & 0xe) | 0x180000 | ($dirty & 0xe000)), 44);
            // Inner column that stacks the number row above the channel name.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, columnPolicy);
            ComposeKeys.set(setLocals, composer, columnLocalMap);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, columnModifier);
            // Number row: 5dp spacing, vertically centred, holding the number text and the
            // optional chip.
            MeasurePolicy numberRowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(5.0F), centerVertically, composer, 54);
            int numberRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap numberRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier numberRowModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, numberRowPolicy);
            ComposeKeys.set(setLocals, composer, numberRowLocalMap);
            ComposeHelpers.setCompositeKeyHash(numberRowKeyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, numberRowModifier);
            // The channel number is drawn in the caption style with the accent colour.
            CoreViewUtils.text(String.valueOf(currentNumber), TypeStyles.CAPTION, null, ColorTokens.ACCENT, 0, null, composer, 0, 52);
            // Keeps only the programme tags that appear in tagPriority. Each element is cast to
            // QualityTag, so a list holding any other type throws ClassCastException here.
            ArrayList supportedTags = new ArrayList<>();
            List priority = GuideUi.tagPriority;
            for (Object tag : programmeTags) {
                if (priority.contains((QualityTag) tag)) {
                    supportedTags.add(tag);
                }
            }
            // Pick the supported tag with the lowest index in the priority list
            Iterator supportedIterator = supportedTags.iterator();
            Object best;
            if (!supportedIterator.hasNext()) {
                best = null;
            } else {
                best = supportedIterator.next();
                if (supportedIterator.hasNext()) {
                    int bestIndex = priority.indexOf((QualityTag) best);
                    do {
                        Object candidate = supportedIterator.next();
                        int candidateIndex = priority.indexOf((QualityTag) candidate);
                        if (bestIndex > candidateIndex) {
                            best = candidate;
                            bestIndex = candidateIndex;
                        }
                    } while (supportedIterator.hasNext());
                }
            }
            QualityTag topTag = (QualityTag) best;
            // With no supported tag the replaceable group is left empty, so no chip is drawn; the
            // two branches use different group keys so their slots stay apart.
            if (topTag == null) {
                composer.startReplaceableGroup(-1673276255);
            } else {
                composer.startReplaceableGroup(-1673276254);
                String label;
                // The chip label is chosen from the enum ordinal; the stereo, catch-up and backup
                // labels come from string resources, and the others are fixed text.
                switch (topTag.ordinal()) {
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
                        label = Strings.get(R.string.ds_tag_stereo);
                        break;
                    case 10:
                        label = "50 FPS";
                        break;
                    case 11:
                        label = Strings.get(R.string.ds_tag_catch_up);
                        break;
                    case 12:
                        label = "HEVC";
                        break;
                    case 13:
                        label = Strings.get(R.string.ds_tag_backup);
                        break;
                    default:
                        Errors.noWhenBranchMatched();
                        return;
                }
                StatusChip.chip(label, null, false, false, composer, 0, 14);
            }
            // Closes, in order, the chip's replaceable group and then the number row node.
            composer.endReplaceGroup();
            composer.endNode();
            // Channel name in the label style. currentChannelName's change bits are moved from
            // slot 1 (bits 4–6) into slot 0 with >> 3.
            CoreViewUtils.text(currentChannelName, TypeStyles.LABEL, null, 0L, 1, null, composer, (($dirty >> 3) & 0xe) | 0x6000, 44);
            // Closes the inner column and then the outer card row.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(ComposeBridges.width(base, 6.0F), composer, 0);
        } else {
            // Every argument was unchanged, so the previous output for this group is kept as it
            // is.
            composer.skipToGroupEnd();
        }
        // A non-null scope means something read inside may invalidate this group; the lambda
        // captures all the arguments and the original $changed so that a restart replays the same
        // call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeroCardLambda(currentNumber, $changed, channelBrandColor, currentChannelName, channelTag, channelLogoUrl, programmeTags));
        }
    }

    /**
     * Builds the whole guide screen from a GuideRowState snapshot and callbacks. $default bits
     * mark arguments the caller left out: 0x8 preview, 0x10 programme, 0x20 group, 0x40 guide
     * action, 0x80 tag select, 0x100 currentChannel. Each left-out argument is replaced by a
     * remembered default.
     */
    public static final void renderGuideCell(GuideRowState model, Function2 onCategorySelect, Modifier modifier, Function2 onChannelPreviewChange, Function1 onProgrammeChange, Function1 onGroupSelect, Action onGuideAction, Function1 onTagSelect, ChannelSummary currentChannel,
            Composer composer, int $changed, int $default) {
        Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // The model fields used in several places are read once, before the restart group opens.
        boolean guideMissing = model.guideMissing;
        long nowMs = model.nowMs;
        List groups = model.groups;
        List channels = model.channels;
        composer.startRestartGroup(-1357571984);
        // Passed as the changed flags when metaRow is invoked.
        Integer lambdaChanged = 6;
        // The change bits are built one argument slot at a time. The modifier's slot is ORed in as
        // a fixed 0x180 with no comparison, and each defaulted argument gets a fixed pattern
        // instead of a changedInstance check.
        int dirty = $changed | (composer.changedInstance(model) ? 4 : 2);
        int dirtyWithCategory = (composer.changedInstance(onCategorySelect) ? 32 : 16) | dirty;
        int dirtyWithModifier = dirtyWithCategory | 0x180;
        int previewDefault = $default & 8;
        int dirtyWithPreview;
        if (previewDefault != 0) {
            // 0xd80 sets the fixed bits for both the modifier slot and the preview slot, because
            // the preview callback was not supplied.
            dirtyWithPreview = dirtyWithCategory | 0xd80;
        } else {
            dirtyWithPreview = dirtyWithModifier | (composer.changedInstance(onChannelPreviewChange) ? 2048 : 1024);
        }
        int programmeDefault = $default & 0x10;
        int dirtyWithProgramme;
        if (programmeDefault != 0) {
            dirtyWithProgramme = dirtyWithPreview | 0x6000;
        } else {
            dirtyWithProgramme = dirtyWithPreview | (composer.changedInstance(onProgrammeChange) ? 16384 : 8192);
        }
        int groupDefault = $default & 0x20;
        int dirtyWithGroup;
        if (groupDefault != 0) {
            dirtyWithGroup = dirtyWithProgramme | 0x30000;
        } else {
            dirtyWithGroup = dirtyWithProgramme | (composer.changedInstance(onGroupSelect) ? 131072 : 65536);
        }
        int actionDefault = $default & 0x40;
        int dirtyWithAction;
        Action resolvedGuideAction = onGuideAction;
        if (actionDefault != 0) {
            dirtyWithAction = dirtyWithGroup | 0x180000;
        } else {
            dirtyWithAction = dirtyWithGroup | (composer.changedInstance(onGuideAction) ? 1048576 : 524288);
        }
        int tagDefault = $default & 0x80;
        // The tag slot is handled like the others. The currentChannel slot (bits 25–27) always
        // reads unchanged (33554432) when it is defaulted; otherwise it reads changed only if the
        // instance differs.
        int $dirty = (tagDefault != 0 ? dirtyWithAction | 0xc00000 : dirtyWithAction | (composer.changedInstance(onTagSelect) ? 8388608 : 4194304))
                | (($default & 0x100) == 0 && composer.changedInstance(currentChannel) ? 67108864 : 33554432);
        Action guideAction;
        Function1 groupSelect;
        Function1 tagSelect;
        Modifier modifier1;
        Function2 previewChange;
        Function1 programmeChange;
        ChannelSummary channel;
        // 0x2492493 is bit 0 plus the lower bit of each of the nine slots, and 38347922 is
        // 0x2492492. The body is skipped only when every slot reports unchanged and bit 0 is
        // clear.
        if (composer.shouldExecute(($dirty & 0x2492493) != 38347922, $dirty & 1)) {
            // Default values are resolved between startDefaults and endDefaults, so the composer
            // can tell when they need to be recomputed.
            composer.startDefaults();
            Modifier base = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            Function1 programmeChangeValue;
            Function1 tagSelectValue;
            // When bit 0 of $changed is set and the defaults are still valid, this group is
            // skipped and the incoming arguments are used as they are. When currentChannel is
            // defaulted, its slot bits are cleared with 0xf1ffffff so that it does not report as
            // changed.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 0x100) != 0) {
                    modifier1 = modifier;
                    previewChange = onChannelPreviewChange;
                    groupSelect = onGroupSelect;
                    tagSelectValue = onTagSelect;
                    $dirty &= 0xf1ffffff;
                    programmeChangeValue = onProgrammeChange;
                    channel = currentChannel;
                } else {
                    modifier1 = modifier;
                    previewChange = onChannelPreviewChange;
                    groupSelect = onGroupSelect;
                    tagSelectValue = onTagSelect;
                    channel = currentChannel;
                    programmeChangeValue = onProgrammeChange;
                }
            } else {
                // Each missing callback is remembered once, so the same default instance survives
                // recomposition. Remembered values are read in order, so the order of these blocks
                // must stay stable for a given call site.
                if (previewDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NodeProperty((byte) 11);
                        composer.updateRememberedValue(value);
                    }
                    previewChange = (Function2) value;
                } else {
                    previewChange = onChannelPreviewChange;
                }
                if (programmeDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultLambdas((byte) 27);
                        composer.updateRememberedValue(value);
                    }
                    programmeChangeValue = (Function1) value;
                } else {
                    programmeChangeValue = onProgrammeChange;
                }
                if (groupDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultLambdas((byte) 28);
                        composer.updateRememberedValue(value);
                    }
                    groupSelect = (Function1) value;
                } else {
                    groupSelect = onGroupSelect;
                }
                if (actionDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultActionLambdas((byte) 29);
                        composer.updateRememberedValue(value);
                    }
                    resolvedGuideAction = (Action) value;
                }
                if (tagDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultLambdas((byte) 29);
                        composer.updateRememberedValue(value);
                    }
                    tagSelectValue = (Function1) value;
                } else {
                    tagSelectValue = onTagSelect;
                }
                // A missing currentChannel falls back to model.selectedChannel, and its change
                // bits are cleared as in the skip path.
                if (($default & 0x100) != 0) {
                    channel = model.selectedChannel;
                    $dirty &= 0xf1ffffff;
                } else {
                    channel = currentChannel;
                }
                modifier1 = base;
            }
            composer.endDefaults();
            // The timeline is built from baseMs and nowMs only when its slot is empty. Later
            // snapshots with a new nowMs do not rebuild it, because no key is checked.
            long rememberedNow = model.nowMs;
            long baseMs = model.baseMs;
            Object timelineValue = composer.rememberedValue();
            if (timelineValue == empty) {
                timelineValue = new GradientBrush(baseMs, rememberedNow, baseMs);
                composer.updateRememberedValue(timelineValue);
            }
            GradientBrush timeline = (GradientBrush) timelineValue;
            // Three flags start as false: showPicker controls the overlay, while restoreFocus and
            // focusGuard are shared with the picker effect and the open and pick lambdas.
            Object showPickerValue = composer.rememberedValue();
            if (showPickerValue == empty) {
                showPickerValue = AppHelpersKt.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(showPickerValue);
            }
            MutableState showPicker = (MutableState) showPickerValue;
            Object restoreFocusValue = composer.rememberedValue();
            if (restoreFocusValue == empty) {
                restoreFocusValue = AppHelpersKt.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(restoreFocusValue);
            }
            MutableState restoreFocus = (MutableState) restoreFocusValue;
            Object focusGuardValue = composer.rememberedValue();
            if (focusGuardValue == empty) {
                focusGuardValue = AppHelpersKt.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(focusGuardValue);
            }
            MutableState focusGuard = (MutableState) focusGuardValue;
            Object guideRequesterValue = composer.rememberedValue();
            // Two view requesters, one for the guide viewport and one for the channel strip. A new
            // one is created only when the slot is empty.
            BringIntoViewRequester guideViewportBring = (BringIntoViewRequester) (guideRequesterValue == empty ? ComposeHelpers.createRequester(composer) : guideRequesterValue);
            Object channelRequesterValue = composer.rememberedValue();
            BringIntoViewRequester channelStripBring = (BringIntoViewRequester) (channelRequesterValue == empty ? ComposeHelpers.createRequester(composer) : channelRequesterValue);
            Boolean pickerVisible = (Boolean) showPicker.getValue();
            // The focus effect is created once but launched with pickerVisible as its key, so it
            // runs again every time showPicker flips.
            Object pickerEffect = composer.rememberedValue();
            if (pickerEffect == empty) {
                pickerEffect = new PickerFocusEffect(guideViewportBring, channelStripBring, showPicker, focusGuard, restoreFocus, null);
                composer.updateRememberedValue(pickerEffect);
            }
            EffectsKt.LaunchedEffect(pickerVisible, (Function2) pickerEffect, composer, 0);
            Object openPickerValue = composer.rememberedValue();
            if (openPickerValue == empty) {
                // The click action that opens the picker; it captures all three flags.
                openPickerValue = new StateLambdas(restoreFocus, focusGuard, showPicker, (byte) 8);
                composer.updateRememberedValue(openPickerValue);
            }
            Function1 onOpenPicker = (Function1) openPickerValue;
            // Picking is offered only when there is a choice. For example, 1 group and 2 tags
            // gives true, while 1 group and 1 tag gives false.
            boolean canPick = groups.size() > 1 || model.tags.size() > 1;
            boolean hasFavourites = false;
            // A favourites group is detected by the exact id "__fav__"; the loop stops at the
            // first match.
            for (Object group : groups) {
                if (Lambdas.areEqual(((CategoryItem2) group).id, "__fav__")) {
                    hasFavourites = true;
                    break;
                }
            }
            // The root box fills the available size and aligns its children top-start; the picker
            // overlay is later stacked over the content inside it.
            Modifier rootModifier = modifier1.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, boxPolicy);
            ComposeKeys.set(setLocals, composer, localMap);
            ComposeHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, materialized);
            ScreenTracker.track(Screen.GUIDE, null, composer, 6);
            String channelName = model.channelName;
            String channelKey = model.channelKey;
            // Movable group keyed by the channel name and key
            Object joinedKey = composer.joinKey(channelName, channelKey);
            composer.startMovableGroup(644183103, joinedKey == null ? new JoinedKey(channelName, channelKey) : joinedKey);
            // Index of the row the grid reports as focused; it starts at 0 and the header below
            // reads it.
            Object focusedIndexValue = composer.rememberedValue();
            if (focusedIndexValue == empty) {
                focusedIndexValue = new MutableIntHolder(0);
                composer.updateRememberedValue(focusedIndexValue);
            }
            MutableIntHolder focusedIndex = (MutableIntHolder) focusedIndexValue;
            Object gridFocusedValue = composer.rememberedValue();
            if (gridFocusedValue == empty) {
                gridFocusedValue = AppHelpersKt.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(gridFocusedValue);
            }
            MutableState gridFocused = (MutableState) gridFocusedValue;
            // Linear search for the resolved channel's key in the channel rows; a miss leaves -1.
            Iterator rowIterator = channels.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!rowIterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (Lambdas.areEqual(((ChannelRow) rowIterator.next()).channel.key, channel.key)) {
                    break;
                }
                selectedIndex++;
            }
            // Keep a few rows above the selected channel visible
            int firstVisible = selectedIndex - 3;
            LazyListState listState = LazyListStateKt.rememberLazyListState(firstVisible < 0 ? 0 : firstVisible, 0, composer, 0, 2);
            // The scroll effect is rebuilt when the preview callback's slot reports changed (bits
            // 10–12 equal 0x800) or listState is a different object, and it is launched keyed on
            // listState.
            boolean scrollInvalid = ($dirty & 0x1c00) == 2048 | composer.changed(listState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollEffectLambda(listState, previewChange, null, (byte) 28);
                composer.updateRememberedValue(scrollEffect);
            }
            EffectsKt.LaunchedEffect(listState, (Function2) scrollEffect, composer, 0);
            // initialIndex is recomputed only when the channel key changes. It uses the same
            // search as above but maps a miss to 0; for example, key found at position 5 gives 5,
            // and no match gives 0.
            boolean keyChanged = composer.changed(channel.key);
            Object initialIndexValue = composer.rememberedValue();
            if (keyChanged || initialIndexValue == empty) {
                Iterator indexIterator = channels.iterator();
                int index = 0;
                while (true) {
                    if (!indexIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Lambdas.areEqual(((ChannelRow) indexIterator.next()).channel.key, channel.key)) {
                        break;
                    }
                    index++;
                }
                initialIndexValue = index < 0 ? 0 : index;
                composer.updateRememberedValue(initialIndexValue);
            }
            int initialIndex = ((Number) initialIndexValue).intValue();
            // getOrNull yields null when focusedIndex is outside the channel list, for example
            // when the list is empty.
            ChannelRow focusedRow = (ChannelRow) CollectionsKt.getOrNull(channels, focusedIndex.intValue());
            // The programme airing now on the focused row
            Programme programme;
            if (focusedRow != null) {
                Programme found = null;
                Iterator programmeIterator = focusedRow.programmes.iterator();
                while (programmeIterator.hasNext()) {
                    Programme candidate = (Programme) programmeIterator.next();
                    if (timeline.now.longValue() >= candidate.startMs && timeline.now.longValue() < candidate.endMs) {
                        found = candidate;
                        break;
                    }
                }
                programme = found;
            } else {
                programme = null;
            }
            String programmeId = programme != null ? programme.programmeId : null;
            // The programme effect is rebuilt when the programme instance changes or when the
            // onProgrammeChange slot reports changed (0x4000). It is launched keyed on the
            // programme id, so it restarts only when the id differs.
            boolean programmeInvalid = composer.changedInstance(programme) | (0xe000 & $dirty) == 16384;
            Object programmeEffect = composer.rememberedValue();
            programmeChange = programmeChangeValue;
            if (programmeInvalid || programmeEffect == empty) {
                programmeEffect = new ProgrammeChangeEffect(programme, programmeChange, null);
                composer.updateRememberedValue(programmeEffect);
            }
            EffectsKt.LaunchedEffect(programmeId, (Function2) programmeEffect, composer, 0);
            // The description comes from the programme itself, or else from model.descriptions by
            // programme id, or else it is null when there is no programme or no id.
            String description;
            if (programme == null || (description = programme.description) == null) {
                if (programme != null) {
                    String id = programme.programmeId;
                    if (id != null) {
                        description = (String) model.descriptions.get(id);
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Content column: fills the size with padding of 48, 56, 48 and 0.
            Modifier columnModifier = ComposeBridges.padding(fillMaxSize, 48.0F, 56.0F, 48.0F, 0.0F, 8);
            Alignment.Horizontal start = Alignments.START;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, columnPolicy);
            ComposeKeys.set(setLocals, composer, columnLocalMap);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, columnMaterialized);
            // Header row: full width and a fixed 150dp high; children are aligned to the top.
            Modifier headerModifier = ComposeBridges.height(SizeKt.fillMaxWidth(base, 1.0F), 150.0F);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, headerPolicy);
            ComposeKeys.set(setLocals, composer, headerLocalMap);
            ComposeHelpers.setCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, headerMaterialized);
            LayoutWeightElement infoWeight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), start, composer, 6);
            int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, infoPolicy);
            ComposeKeys.set(setLocals, composer, infoLocalMap);
            ComposeHelpers.setCompositeKeyHash(infoKeyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, infoMaterialized);
            // Channel line for the focused row: logo, the text "number · name", and a starts-in
            // label shown only when the programme's startMs is later than model.nowMs.
            if (focusedRow != null) {
                ChannelSummary rowChannel = focusedRow.channel;
                composer.startReplaceableGroup(329679774);
                MeasurePolicy channelRowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), centerVertically, composer, 54);
                int channelRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap channelRowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier channelRowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeKeys.set(setMeasurePolicy, composer, channelRowPolicy);
                ComposeKeys.set(setLocals, composer, channelRowLocalMap);
                ComposeHelpers.setCompositeKeyHash(channelRowKeyHash, composer, setKeyHash, composer);
                ComposeKeys.set(setModifier, composer, channelRowMaterialized);
                String tag = rowChannel.logoText;
                long brandColor = ColorKt.Color(rowChannel.brandColor);
                long logoSize = DpSizes.of(ICON_SIZE, 22.0F);
                Overlay.channelLogo(tag, brandColor, null, 0L, rowChannel.logoUrl, null, new LayoutBox(logoSize), composer, 1572864, 44);
                String channelLine = rowChannel.number + " \u00b7 " + rowChannel.name;
                TextStyle labelStyle = TypeStyles.LABEL;
                CoreViewUtils.text(channelLine, labelStyle, null, ColorTokens.SECONDARY, 0, null, composer, 0, 52);
                long programmeStart;
                if (programme != null && (programmeStart = programme.startMs) > nowMs) {
                    composer.startReplaceableGroup(-871175939);
                    CoreViewUtils.text(TimeFormats.formatStartsIn(nowMs, programmeStart), labelStyle, null, ColorTokens.HIGHLIGHT, 0, null, composer, 0, 52);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-871011608);
                    composer.endReplaceGroup();
                }
                // Closes the channel row node and then its replaceable group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(330361929);
                composer.endReplaceGroup();
            }
            ChannelSummary noteChannel;
            String noteKey;
            ProviderNote note;
            // The provider note is looked up by the focused row's channel key; there is none when
            // the row, its channel or the key is null.
            if (focusedRow != null && (noteChannel = focusedRow.channel) != null && (noteKey = noteChannel.key) != null) {
                note = (ProviderNote) model.providerNotes.get(noteKey);
            } else {
                note = null;
            }
            ProviderStatus providerEmpty = ProviderStatus.PROVIDER_EMPTY;
            String title;
            // Title fallback when there is no programme title. An empty channel list gets the
            // no-channels string. When the guide is present, a provider-empty note, then the
            // updating flag, then a generic no-information text decide it. Otherwise the
            // no-guide-yet text is used.
            if (programme == null || (title = programme.title) == null) {
                if (channels.isEmpty()) {
                    title = ComposeOutlines.groupedStringResource(composer, 703398476, R.string.guide_no_channels_in_group, composer, false);
                } else if (!guideMissing) {
                    // This branch opens and closes an empty group, so it occupies a group position
                    // like the branches that call groupedString.
                    composer.startReplaceableGroup(703402745);
                    composer.endReplaceGroup();
                    boolean updating = model.updating;
                    if (programme != null && (note != null ? note.status : null) == providerEmpty) {
                        title = Strings.get(R.string.ds_no_provider_listings);
                    } else if ((note != null ? note.status : null) == providerEmpty) {
                        title = Strings.get(R.string.ds_empty_row_provider_empty);
                    } else if (updating) {
                        title = Strings.get(R.string.ds_updating_guide);
                    } else {
                        title = Strings.get(R.string.ds_no_information);
                    }
                } else {
                    title = ComposeOutlines.groupedStringResource(composer, 703400836, R.string.guide_no_guide_yet, composer, false);
                }
            }
            // Headline title.
            CoreViewUtils.text(title, TypeStyles.HEADLINE, null, 0L, 1, null, composer, 24576, 44);
            // The metadata row is built once and invoked exactly once: inside the time row when a
            // programme exists, or after the description when there is none.
            ComposableLambdaImpl metaRow = Lambdas.composableLambda(-579191876, new ProgrammeMetaLambdas(programme, model, focusedRow, (byte) 6), composer);
            if (programme == null) {
                composer.startReplaceableGroup(331581375);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(331581376);
                // Time row: the formatted start–end range followed by the metadata, 14dp apart.
                MeasurePolicy timeRowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0F), centerVertically, composer, 54);
                int timeRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap timeRowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier timeRowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeKeys.set(setMeasurePolicy, composer, timeRowPolicy);
                ComposeKeys.set(setLocals, composer, timeRowLocalMap);
                ComposeHelpers.setCompositeKeyHash(timeRowKeyHash, composer, setKeyHash, composer);
                ComposeKeys.set(setModifier, composer, timeRowMaterialized);
                CoreViewUtils.text(TimeFormats.formatRange(programme.startMs, programme.endMs), TypeStyles.LABEL, null, ColorTokens.SECONDARY, 0, null, composer, 0, 52);
                metaRow.invoke(composer, lambdaChanged);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The add-guide hint appears only when there is no current programme and the model
            // reports the guide missing.
            if (programme == null && guideMissing) {
                composer.startReplaceableGroup(331995040);
                CoreViewUtils.text(StringResources_androidKt.stringResource(R.string.guide_add_guide_hint, composer, 0), TypeStyles.BODY, null, ColorTokens.MUTED, 2, null, composer, 24576, 36);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(332157449);
                composer.endReplaceGroup();
            }
            // Note text: with no programme and a provider-empty status, the empty-action text is
            // used. Otherwise the status ordinal picks it: 0 gives provider empty, 1 gives suspect
            // (naming the station when one is known), and 2 gives fixed.
            if (note == null) {
                composer.startReplaceableGroup(332403433);
                composer.endReplaceGroup();
            } else {
                ProviderStatus status = note.status;
                composer.startReplaceableGroup(332403434);
                String noteText;
                if (programme == null && status == providerEmpty) {
                    noteText = Strings.get(R.string.ds_empty_action);
                } else {
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Errors.noWhenBranchMatched();
                                return;
                            }
                            noteText = Strings.get(R.string.ds_note_tag_fixed);
                        } else {
                            String station = note.station;
                            noteText = station != null ? Strings.format(R.string.ds_note_tag_suspect_station, station)
                                    : Strings.get(R.string.ds_note_tag_suspect);
                        }
                    } else {
                        noteText = Strings.get(R.string.ds_note_provider_empty);
                    }
                }
                CoreViewUtils.text(noteText, TypeStyles.BODY, null, ColorTokens.SECONDARY, 1, null, composer, 24576, 36);
                composer.endReplaceGroup();
            }
            if (description == null) {
                composer.startReplaceableGroup(332720129);
            } else {
                composer.startReplaceableGroup(332720130);
                // The numeric argument is 1 when a note was drawn above and 2 when there is none.
                CoreViewUtils.text(description, TypeStyles.BODY, null, ColorTokens.MUTED, note != null ? 1 : 2, null, composer, 0, 36);
            }
            composer.endReplaceGroup();
            if (programme == null) {
                composer.startReplaceableGroup(703474273);
                metaRow.invoke(composer, lambdaChanged);
            } else {
                composer.startReplaceableGroup(332873673);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Now-playing column, 220dp wide with padding values 16, 0, 0, 0, and its children 5dp
            // apart.
            Modifier nowPlayingModifier = ComposeBridges.padding(ComposeBridges.width(base, 220.0F), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy nowPlayingPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(5.0F), start, composer, 6);
            int nowPlayingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap nowPlayingLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier nowPlayingMaterialized = ComposedModifierKt.materializeModifier(composer, nowPlayingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(setMeasurePolicy, composer, nowPlayingPolicy);
            ComposeKeys.set(setLocals, composer, nowPlayingLocalMap);
            ComposeHelpers.setCompositeKeyHash(nowPlayingKeyHash, composer, setKeyHash, composer);
            ComposeKeys.set(setModifier, composer, nowPlayingMaterialized);
            Object[] nowPlayingArgs = new Object[2];
            // The artwork and caption use the resolved channel (the argument or
            // model.selectedChannel), not the focused row, so the header can show one channel
            // while this shows another.
            String artworkUrl = channel.liveArtwork.url;
            Modifier artworkModifier = ComposeBridges.height(SizeKt.fillMaxWidth(base, 1.0F), 124.0F);
            ImageConfig imageConfig = ImageDefaults.DEFAULT;
            // Artwork is full column width and 124dp high, cropped to the small shape, with a
            // graphics-layer lambda applied.
            Overlay.remoteImage(artworkUrl, GraphicsLayerModifierKt.graphicsLayer(artworkModifier, new LayerLambdas((byte) 9)), AppShapes.SMALL, false, null, false, null, ContentScale.Companion.getCrop(), composer, 12582912, 120);
            nowPlayingArgs[0] = String.valueOf(channel.number);
            nowPlayingArgs[1] = channel.name;
            // The caption is formatted with the channel number, as a string, and the channel name.
            CoreViewUtils.text(StringResources_androidKt.stringResource(R.string.guide_now_playing, nowPlayingArgs, composer, 0), TypeStyles.CAPTION, null, ColorTokens.MUTED, 1, null, composer, 24576, 36);
            // Closes the now-playing column and then the header row.
            composer.endNode();
            composer.endNode();
            guideAction = resolvedGuideAction;
            // The grid area sits below the header with 10dp top padding. GuideGridContent receives
            // the timeline, list state, both requesters, the picker opener, the guide action and
            // the shared focus holders that the header reads.
            BoxWithConstraintsKt.BoxWithConstraints(ComposeBridges.padding(fillMaxSize, 0.0F, 10.0F, 0.0F, 0.0F, 13), null, false,
                    Lambdas.composableLambda(2059557085, new GuideGridContent(timeline, model, listState, channelStripBring, canPick, initialIndex, onCategorySelect, hasFavourites, guideViewportBring, guideAction, onOpenPicker, gridFocused, focusedIndex), composer), composer,
                    3078, 6);
            // Closes the content column and then the movable channel group.
            composer.endNode();
            composer.endReplaceGroup();
            // While showPicker is true, a full-size box painted with the given colour is drawn
            // over the guide and the picker is shown on top of it, fed from the current model.
            if ((Boolean) showPicker.getValue()) {
                composer.startReplaceableGroup(-1496329997);
                BoxKt.Box(ComposeBridges.background(fillMaxSize, ColorKt.Color(3003121664L), RectangleShapeKt.getRectangleShape()), composer, 6);
                List pickerGroups = model.groups;
                String pickerChannelKey = model.channelKey;
                List pickerTags = model.tags;
                String pickerChannelName = model.channelName;
                // The group-pick action is rebuilt when the model instance changes or when the
                // onGroupSelect slot reports changed (0x20000). It calls groupSelect and updates
                // restoreFocus and showPicker.
                boolean groupPickInvalid = composer.changedInstance(model) | ($dirty & 0x70000) == 131072;
                Object groupPickValue = composer.rememberedValue();
                if (groupPickInvalid || groupPickValue == empty) {
                    groupPickValue = new PickerLambdas(model, groupSelect, restoreFocus, showPicker, (byte) 4);
                    composer.updateRememberedValue(groupPickValue);
                }
                Function1 onGroupPicked = (Function1) groupPickValue;
                // The tag-pick action is rebuilt only when the onTagSelect slot reports changed
                // (0x800000).
                boolean tagPickInvalid = ($dirty & 0x1c00000) == 8388608;
                Object tagPickValue = composer.rememberedValue();
                tagSelect = tagSelectValue;
                if (tagPickInvalid || tagPickValue == empty) {
                    tagPickValue = new PickerSelectLambdas(tagSelect, restoreFocus, showPicker, (byte) 1);
                    composer.updateRememberedValue(tagPickValue);
                }
                Function1 onTagPicked = (Function1) tagPickValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Dismissing only needs showPicker, so this lambda is remembered with no key.
                    dismissValue = new DismissLambdas(showPicker, (byte) 19);
                    composer.updateRememberedValue(dismissValue);
                }
                GroupPicker.show(pickerGroups, pickerChannelKey, pickerTags, pickerChannelName, onGroupPicked, onTagPicked, (Action) dismissValue, ComposeBridges.padding(base, 48.0F, 56.0F, 0.0F, 24.0F, 4), composer, 1572864);
                composer.endReplaceGroup();
            } else {
                tagSelect = tagSelectValue;
                composer.startReplaceableGroup(-1495321908);
                composer.endReplaceGroup();
            }
            // Closes the root box node.
            composer.endNode();
        } else {
            // On a skip the incoming arguments are kept so that the restart lambda replays them
            // unchanged.
            composer.skipToGroupEnd();
            modifier1 = modifier;
            previewChange = onChannelPreviewChange;
            programmeChange = onProgrammeChange;
            groupSelect = onGroupSelect;
            tagSelect = onTagSelect;
            channel = currentChannel;
            guideAction = resolvedGuideAction;
        }
        // The restart lambda captures the resolved values together with the original $changed and
        // $default bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChannelSessionInvoker(model, onCategorySelect, modifier1, previewChange, programmeChange, groupSelect, guideAction, tagSelect, channel, $changed, $default));
        }
    }

    /**
     * Draws behind a box using the given modifier; the draw lambda captures the colour and the
     * timeline.
     */
    public static final void drawBackdrop(GradientBrush timeline, long color, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(1530010695);
        int $dirty = (composer.changed(timeline) ? 4 : 2) | $changed | (composer.changed(color) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // 0x93 masks bit 0 and the lower bits of the three slots, and 146 is 0x92; the body is
        // skipped only when timeline, colour and modifier all report unchanged and bit 0 is clear.
        if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // The draw lambda is rebuilt when the colour slot reads changed (0x20) or the timeline
            // slot reads changed (0x4). A new modifier alone reuses the lambda and only reaches
            // the box.
            boolean invalid = ($dirty & 0x70) == 32 | ($dirty & 0xe) == 4;
            Object drawValue = composer.rememberedValue();
            if (invalid || drawValue == Composer.Companion.getEmpty()) {
                drawValue = new BackdropDrawLambda((byte) 10, color, timeline);
                composer.updateRememberedValue(drawValue);
            }
            BoxKt.Box(DrawModifierKt.drawBehind(modifier, (Function1) drawValue), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ObjectRestartLambda(timeline, color, modifier, $changed, (byte) 2));
        }
    }

    /**
     * Draws timeline text behind a box, using a remembered text measurer and the label style
     * recoloured to muted.
     */
    public static final void drawProgress(GradientBrush timeline, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-1869976790);
        int $dirty = (composer.changed(timeline) ? 4 : 2) | $changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            TextMeasurer textMeasurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
            TextStyle staticStyle = ComposeBridges.withColor(TypeStyles.LABEL, ColorTokens.MUTED);
            boolean timelineChanged = ($dirty & 0xe) == 4;
            // The draw lambda is rebuilt when the measurer, the timeline slot (0x4) or the style
            // reports changed; otherwise the remembered lambda is reused.
            boolean invalid = composer.changed(textMeasurer) | timelineChanged | composer.changed(staticStyle);
            Object drawValue = composer.rememberedValue();
            if (invalid || drawValue == Composer.Companion.getEmpty()) {
                drawValue = new StateLambdas(timeline, textMeasurer, staticStyle, (byte) 7);
                composer.updateRememberedValue(drawValue);
            }
            BoxKt.Box(DrawModifierKt.drawBehind(modifier, (Function1) drawValue), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // As in the other helpers, the restart lambda replays the call with the same timeline,
        // modifier and $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartLambda($changed, timeline, modifier, (byte) 12));
        }
    }
}
