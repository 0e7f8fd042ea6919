/*
 * Emits one channel card into a composition. The card is a full-size box with a card background
 * and a time label at the top right. When a channel is given, a bottom-aligned column follows:
 * status badges; a row with logo, number, name, favourite mark, playback progress and stream tag
 * chips; then the current programme, an optional next-programme line with save status, player
 * hints and an optional stats row. Every layout node follows the same sequence: start it, create
 * or reuse it, set its policy, locals, key hash and modifier, emit its children, then close it
 * with end(true).
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.core.playback.DynamicRange;
import com.tordavex.direct.R;

import java.util.ArrayList;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;

public final class ChannelCardContent implements ChannelResolver {
    /**
     * invoke casts playingState and selectedState to Boolean and loadingState to a nullable
     * Integer. channel and scheduleState may be null, and each null hides part of the card.
     */
    public final long channelId;
    public final ChannelSummary channel;
    public final PlaybackUiState channelState;
    public final GuideSwitcherUiState scheduleState;
    public final MutableState playingState;
    public final MutableState loadingState;
    public final State alphaState;
    public final MutableState selectedState;

    public ChannelCardContent(long id, ChannelSummary ch, PlaybackUiState state, GuideSwitcherUiState schedule,
                              MutableState playing, MutableState loading, State alpha,
                              MutableState selected) {
        this.channelId = id;
        this.channel = ch;
        this.channelState = state;
        this.scheduleState = schedule;
        this.playingState = playing;
        this.loadingState = loading;
        this.alphaState = alpha;
        this.selectedState = selected;
    }

    /**
     * The second argument is the composition writer and the third is an Integer of change flags;
     * the first argument is not used. The method returns UnitValue.INSTANCE, except for a tag with
     * an unmatched ordinal, where it returns null.
     */
    @Override
    public final Object invoke(Object key, Object snapshot, Object composer) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Composer policy2 = (Composer) snapshot;
        int changedFlags = (Integer) composer;
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // Content is emitted only if the writer agrees, given bit 0 of the flags and whether the
        // flags masked with 0x11 differ from 16. For example, flags 16 give false for that second
        // argument, and flags 0 or 17 give true. Otherwise the writer skips to the end of the
        // group and no state is read.
        if (policy2.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
            Modifier rootModifier = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    PlayerStatusViews.cardBackground, RectangleShapeKt.getRectangleShape());
            // Box policy for the root; each child below still chooses its own corner through
            // boxScope.alignWith.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopEnd(), false);
            int keyHash = Long.hashCode(policy2.getCompositeKeyHashCode());
            CompositionLocalMap locals = policy2.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(policy2, rootModifier);
            // Everything emitted between startNode and the matching end(true) at the bottom
            // becomes this node's content. The nested column and rows repeat this open,
            // create-or-reuse, update pattern.
            policy2.startReusableNode();
            boolean inserting = policy2.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // While inserting, a fresh node is built with CONSTRUCTOR. Otherwise the node already
            // at this position is reused, and the updates below apply to it.
            if (inserting) {
                policy2.createNode(constructor);
            } else {
                policy2.useNode();
            }
            // These writes must follow create-or-reuse, because they target whichever node is now
            // current.
            AppUtilsKt.updateIfChanged(setMeasurePolicy, policy2, policy);
            AppUtilsKt.updateIfChanged(setLocals, policy2, locals);
            ExceptionUtils.setCompositeKeyHash(keyHash, policy2, setCompositeKeyHash, policy2);
            AppUtilsKt.updateIfChanged(setModifier, policy2, modifier);
            // The top-right text is whatever AppUtils2.formatTime makes of the channelId field. It
            // is shown even when channel is null.
            String clockText = AppUtils2.formatTime(this.channelId);
            TextStyle headlineStyle = TextStyles.headline;
            Alignment topRight = Alignment.Companion.getTopEnd();
            PlayerTypes boxScope = PlayerTypes.INSTANCE;
            Modifier.Companion baseModifier = Modifier.Companion;
            // Aligned to the top-right corner and offset from it by the 24 and 48 values passed to
            // padEachDefault.
            TextLabel.show(clockText, headlineStyle,
                    MediaUtils.padEachDefault(boxScope.alignWith(baseModifier, topRight), 0.0F, 24.0F, 48.0F, 0.0F, 9),
                    0L, 0, null, policy2, 0, 56);
            ChannelSummary selectedChannel = this.channel;
            // Without a channel, only the time label is drawn, and an empty group with its own key
            // takes this branch's place.
            if (selectedChannel != null) {
                boolean isFavourite = selectedChannel.favourite;
                policy2.startReplaceGroup(-2070753887);
                // The column is anchored bottom-start, fills the full width, and is padded by 48
                // and 30 on its two axes; its children are spaced 10 apart.
                Modifier mod2 = MediaUtils.padSymmetric(
                        SizeKt.fillMaxWidth(boxScope.alignWith(baseModifier, Alignment.Companion.getBottomStart()), 1.0F),
                        48.0F, 30.0F);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                        ComposeBridges.spacedBy(10.0F),
                        Alignment.Companion.getStart(), policy2, 6);
                int subKey = Long.hashCode(policy2.getCompositeKeyHashCode());
                CompositionLocalMap sublocals = policy2.getCurrentCompositionLocalMap();
                Modifier subModifier = ComposedModifierKt.materializeModifier(policy2, mod2);
                policy2.startReusableNode();
                if (policy2.getInserting()) {
                    policy2.createNode(constructor);
                } else {
                    policy2.useNode();
                }
                AppUtilsKt.updateIfChanged(setMeasurePolicy, policy2, columnPolicy);
                AppUtilsKt.updateIfChanged(setLocals, policy2, sublocals);
                ExceptionUtils.setCompositeKeyHash(subKey, policy2, setCompositeKeyHash, policy2);
                AppUtilsKt.updateIfChanged(setModifier, policy2, subModifier);
                State playing = this.playingState;
                boolean isPlaying = (Boolean) playing.getValue();
                PlaybackUiState state = this.channelState;
                State loading = this.loadingState;
                // Badges appear while playing or while the loading value is non-null, so playing
                // false with loading 3 still shows them. Both branches open and close a group with
                // a distinct key, so each outcome has its own group even when it emits nothing.
                if (!isPlaying && (Integer) loading.getValue() == null) {
                    policy2.startReplaceGroup(-437424505);
                    policy2.endReplaceGroup();
                } else {
                    policy2.startReplaceGroup(-1122492225);
                    // The loading value is passed on as it is, and it may be null when only
                    // playing is true.
                    StatusBadges.show(state.mediaInfo, (Integer) loading.getValue(),
                            MediaUtils.padEachDefault(baseModifier, 0.0F, 0.0F, 0.0F, 6.0F, 7), isFavourite, policy2, 384, 0);
                    policy2.endReplaceGroup();
                }
                // The inner row spaces its items 10 apart and centres them vertically.
                MeasurePolicy bottomRow = RowKt.rowMeasurePolicy(
                        ComposeBridges.spacedBy(10.0F),
                        centerVertically, policy2, 54);
                int bottomKey = Long.hashCode(policy2.getCompositeKeyHashCode());
                CompositionLocalMap bottomLocals = policy2.getCurrentCompositionLocalMap();
                Modifier bottomModifier = ComposedModifierKt.materializeModifier(policy2, baseModifier);
                policy2.startReusableNode();
                if (policy2.getInserting()) {
                    policy2.createNode(constructor);
                } else {
                    policy2.useNode();
                }
                AppUtilsKt.updateIfChanged(setMeasurePolicy, policy2, bottomRow);
                AppUtilsKt.updateIfChanged(setLocals, policy2, bottomLocals);
                ExceptionUtils.setCompositeKeyHash(bottomKey, policy2, setCompositeKeyHash, policy2);
                AppUtilsKt.updateIfChanged(setModifier, policy2, bottomModifier);
                // The logo is built from the channel's logo text, its parsed brand colour and its
                // logo URL, at a packed size of 64 by 36.
                String logo = selectedChannel.logoText;
                long brand = ComposeUtils.parseColor(selectedChannel.brandColor);
                long logoSize = TokenSplitter.packSize(64.0F, 36.0F);
                ArtworkDefaults.logo(logo, brand, null, 0L, selectedChannel.logoUrl, null,
                        new ArtworkSize(logoSize), policy2, 1572864, 44);
                String number = String.valueOf(selectedChannel.number);
                TextStyle textStyle = TextStyles.label;
                long primary = ColorTheme.secondaryText;
                TextLabel.show(number, textStyle, null, primary, 0, null, policy2, 0, 52);
                String channelName = selectedChannel.name;
                // The scaled style is the banner's headline (its programme title's): 0.6 of the body's 15 sp drew the name at 9 sp,
                // below every size of the app's scale; 0.6 of the headline's 28 sp is about its subtitle size.
                TextStyle titleStyle = TextStyles.headline;
                long base = ComposeBridges.textStyleFontSize(titleStyle);
                ColorChecks.checkColor(base);
                // The name uses that style with its font size times 0.6 (withAlpha: TextUnit.times),
                // takes a row weight of 1, and is limited by the max-lines argument 1.
                TextLabel.show(channelName,
                        TextStyleSpec.copy(titleStyle, 0L, HashMixer.withAlpha(0.6F, base, 0xff00000000L & base), null, 0,
                                0L, 0, 16777213),
                        new LayoutWeightElement(1.0F, false), 0L, 1, null, policy2, 24576, 40);
                // A favourite channel gets a heart in the secondary text colour; a non-favourite
                // still opens and closes its own empty group.
                if (isFavourite) {
                    policy2.startReplaceGroup(-1146256686);
                    TextLabel.show("\u2665", textStyle, null, primary, 0, null, policy2, 6, 52);
                } else {
                    policy2.startReplaceGroup(-1174162197);
                }
                policy2.endReplaceGroup();
                // Progress reads the playback state together with alphaState.
                ProgrammeProgress.show(state, this.alphaState, policy2, 0);
                policy2.startReplaceGroup(-1146246276);
                Iterable tags = selectedChannel.tags;
                // The video quality and HDR info reported by the stream count only while status is
                // PLAYING. In any other status both become null, so neither hides any tag.
                VideoQuality videoQuality = state.videoQuality;
                PlayerStatus status = state.status;
                PlayerStatus playingStatus = PlayerStatus.PLAYING;
                if (status != playingStatus) {
                    videoQuality = null;
                }
                DynamicRange hdr = state.mediaInfo.hdrInfo;
                if (status != playingStatus) {
                    hdr = null;
                }
                // Audio uses the current track's format; a null track or a null format hides no
                // audio tag.
                MediaTrack activeAudio = state.currentAudioTrack();
                // Drop tags that the live stream already reports on its own
                ArrayList visibleTags = new ArrayList<>();
                for (Object tagValue : tags) {
                    QualityTag tag = (QualityTag) tagValue;
                    // A tag stays visible unless the stream already reports its category. For
                    // example, while PLAYING with a non-null videoQuality, every tag in VIDEO_TAGS
                    // is dropped, yet an AUDIO_TAGS tag remains if the active track has no audio
                    // format. The channel's tag order is preserved.
                    if ((videoQuality == null || !StreamTagSets.VIDEO_TAGS.contains(tag))
                            && (hdr == null || !StreamTagSets.HDR_TAGS.contains(tag))
                            && ((activeAudio != null ? activeAudio.audioFormat : null) == null
                            || !StreamTagSets.AUDIO_TAGS.contains(tag))) {
                        visibleTags.add(tagValue);
                    }
                }
                // Chips are emitted in the filtered order, one StatusChip per remaining tag.
                int tagCount = visibleTags.size();
                int tagIndex = 0;
                while (tagIndex < tagCount) {
                    Object tagValue = visibleTags.get(tagIndex);
                    tagIndex++;
                    QualityTag chipTag = (QualityTag) tagValue;
                    String chipText;
                    // Labels are chosen by enum ordinal, so reordering the StreamTag constants
                    // changes the text each tag shows. Ordinals 9, 11 and 13 come from string
                    // resources; the rest are fixed text.
                    switch (chipTag.ordinal()) {
                        case 0:
                            chipText = "SD";
                            break;
                        case 1:
                            chipText = "HD";
                            break;
                        case 2:
                            chipText = "FHD";
                            break;
                        case 3:
                            chipText = "4K";
                            break;
                        case 4:
                            chipText = "HDR";
                            break;
                        case 5:
                            chipText = "DOLBY VISION";
                            break;
                        case 6:
                            chipText = "ATMOS";
                            break;
                        case 7:
                            chipText = "5.1";
                            break;
                        case 8:
                            chipText = "7.1";
                            break;
                        case 9:
                            chipText = ResourceStrings.get(R.string.ds_tag_stereo);
                            break;
                        case 10:
                            chipText = "50 FPS";
                            break;
                        case 11:
                            chipText = ResourceStrings.get(R.string.ds_tag_catch_up);
                            break;
                        case 12:
                            chipText = "HEVC";
                            break;
                        case 13:
                            chipText = ResourceStrings.get(R.string.ds_tag_backup);
                            break;
                        // An ordinal outside 0 to 13 calls Failures.unexpectedBranch and ends
                        // invoke at once with null instead of UnitValue.INSTANCE.
                        default:
                            Failures.unexpectedBranch();
                            return null;
                    }
                    DecoderUtils.StatusChip(chipText, null, false, false, policy2, 0, 14);
                }
                // Closes the chips group, then end(true) closes the inner row node.
                policy2.endReplaceGroup();
                policy2.endNode();
                GuideSwitcherUiState schedTab = this.scheduleState;
                GuideOptionItem option;
                // option comes from the schedule only when the schedule is active or has a pending
                // selection. Otherwise, or when there is no schedule, option is null.
                if (schedTab != null) {
                    GuideSwitcherUiState activeTab;
                    if (!schedTab.isActive() && schedTab.pendingSelection == null) {
                        activeTab = null;
                    } else {
                        activeTab = schedTab;
                    }
                    if (activeTab != null) {
                        option = activeTab.selectedOption();
                    } else {
                        option = null;
                    }
                } else {
                    option = null;
                }
                Programme nowProg;
                // The same active-or-pending test chooses where both programmes come from: the
                // schedule option first, otherwise the channel's own now and next. Example: a
                // schedule that is present but inactive, with no pending selection, gives
                // channel.now. An active schedule with no selected option gives null, which hides
                // the programme row.
                if (schedTab != null && schedTab.isActive() || (schedTab != null ? schedTab.pendingSelection : null) != null) {
                    if (option != null) {
                        nowProg = option.now;
                    } else {
                        nowProg = null;
                    }
                } else {
                    nowProg = selectedChannel.now;
                }
                Programme nextProg;
                if (schedTab != null && schedTab.isActive() || (schedTab != null ? schedTab.pendingSelection : null) != null) {
                    if (option != null) {
                        nextProg = option.next;
                    } else {
                        nextProg = null;
                    }
                } else {
                    nextProg = selectedChannel.next;
                }
                // The programme row appears only when there is a current programme.
                if (nowProg == null) {
                    policy2.startReplaceGroup(-436057220);
                    policy2.endReplaceGroup();
                } else {
                    policy2.startReplaceGroup(-436057219);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                            ComposeBridges.spacedBy(9.0F),
                            centerVertically, policy2, 54);
                    int rowKey = Long.hashCode(policy2.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = policy2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(policy2, baseModifier);
                    policy2.startReusableNode();
                    if (policy2.getInserting()) {
                        policy2.createNode(constructor);
                    } else {
                        policy2.useNode();
                    }
                    AppUtilsKt.updateIfChanged(setMeasurePolicy, policy2, rowPolicy);
                    AppUtilsKt.updateIfChanged(setLocals, policy2, rowLocals);
                    ExceptionUtils.setCompositeKeyHash(rowKey, policy2, setCompositeKeyHash, policy2);
                    AppUtilsKt.updateIfChanged(setModifier, policy2, rowModifier);
                    String progTitle = nowProg.title;
                    TextStyle progStyle = TextStyles.headline;
                    Object[] rangeArgs = new Object[2];
                    // The title takes a row weight of 1 and one line. The time range after it is
                    // formatted through ds_time_range from the start and end times.
                    TextLabel.show(progTitle, progStyle, new LayoutWeightElement(1.0F, true), 0L, 1, null, policy2, 24576, 40);
                    rangeArgs[0] = AppUtils2.formatTime(nowProg.startMs);
                    rangeArgs[1] = AppUtils2.formatTime(nowProg.endMs);
                    TextLabel.show(SettingsScreens.getFormattedString(R.string.ds_time_range, rangeArgs, policy2),
                            TextStyles.caption, null, ColorTheme.secondaryText, 0, null, policy2, 0, 52);
                    // end(true) closes the programme row node, and end(false) closes the group
                    // around it.
                    policy2.endNode();
                    policy2.endReplaceGroup();
                }
                State selected = this.selectedState;
                // The next-programme line and save status need a schedule plus either playing or
                // selected. Example: schedule present, playing false, selected true shows them.
                if (schedTab != null && ((Boolean) playing.getValue() || (Boolean) selected.getValue())) {
                    policy2.startReplaceGroup(-435536233);
                    // With no next programme the line is left out, but the save status below is
                    // still shown.
                    if (nextProg == null) {
                        policy2.startReplaceGroup(-435508148);
                    } else {
                        policy2.startReplaceGroup(-435508147);
                        TextLabel.show(SettingsScreens.getFormattedString(R.string.player_next_at,
                                        new Object[]{AppUtils2.formatTime(nextProg.startMs), nextProg.title}, policy2),
                                TextStyles.caption, null, ColorTheme.tertiaryText, 1, null, policy2, 24576, 36);
                    }
                    policy2.endReplaceGroup();
                    // Save status receives the schedule and the current selected value.
                    PlayerHints.showSaveStatus(schedTab, (Boolean) selected.getValue(), policy2, 0);
                    policy2.endReplaceGroup();
                } else {
                    policy2.startReplaceGroup(-435274841);
                    policy2.endReplaceGroup();
                }
                // The hint flags are read again from the states here rather than reusing earlier
                // values.
                boolean isSelected = (Boolean) selected.getValue();
                boolean hasSchedule = schedTab != null && schedTab.isActive();
                boolean playingWithSchedule = (Boolean) playing.getValue() && schedTab != null;
                boolean isPlayingNow = (Boolean) playing.getValue();
                boolean hasLoading = (Integer) loading.getValue() != null;
                boolean providerTagFixed;
                // providerTagFixed is true only when the schedule's provider tag kind is
                // PROVIDER_TAG_FIXED and the schedule is not active; a missing schedule or tag
                // gives false.
                if (schedTab != null) {
                    ProviderNote providerTag = schedTab.note;
                    if ((providerTag != null ? providerTag.status : null) == ProviderStatus.FIXED
                            && !schedTab.isActive()) {
                        providerTagFixed = true;
                    } else {
                        providerTagFixed = false;
                    }
                } else {
                    providerTagFixed = false;
                }
                PlayerHints.showPlayerHints(isSelected, hasSchedule, playingWithSchedule, isPlayingNow, hasLoading,
                        providerTagFixed, policy2, 0);
                // The stats row needs both statsVisible and a non-null stats object. With
                // statsVisible true and stats null, only an empty group is emitted.
                if (state.statsVisible) {
                    policy2.startReplaceGroup(-1122411370);
                    PlayerControlCallbacks debugInfo = state.stats;
                    if (debugInfo == null) {
                        policy2.startReplaceGroup(-435014101);
                    } else {
                        policy2.startReplaceGroup(-435014100);
                        PlayerStatusViews.drawStatsRow(debugInfo, policy2, 0);
                    }
                    policy2.endReplaceGroup();
                } else {
                    policy2.startReplaceGroup(-434988153);
                }
                // Closing order: the stats group first, then end(true) for the column node, then
                // the group opened before the column.
                policy2.endReplaceGroup();
                policy2.endNode();
                policy2.endReplaceGroup();
            } else {
                policy2.startReplaceGroup(233896054);
                policy2.endReplaceGroup();
            }
            // Closes the root box node opened at the start.
            policy2.endNode();
        } else {
            policy2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
