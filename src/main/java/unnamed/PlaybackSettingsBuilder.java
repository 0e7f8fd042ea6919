/*
 * Builds the playback page of the settings screen as Compose UI and the data behind it.
 * buildSettingGroups turns a PlaybackSettingsState into three titled groups of SectionSpec rows:
 * audio, picture and advanced. playbackSettings draws those groups as list rows and places the
 * per-output audio sync rows before the last group. selectedOptionSection rebuilds the same
 * groups, finds the row whose key the StringState holds and opens its choice sheet through
 * settingRow. Every composable keeps the Compose restart-group protocol: change flags are packed
 * into an int, drawing is skipped when nothing changed, and a lambda is registered so the function
 * can be called again.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import com.tordavex.core.playback.AudioOutputMode;
import com.tordavex.core.playback.ContentFit;
import com.tordavex.core.playback.EnginePreference;
import com.tordavex.core.playback.FrameRateMode;
import com.tordavex.core.playback.SubtitleMode;
import com.tordavex.core.playback.TextSize;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stateless holder of composables and helpers; all members are static.
 */
public abstract class PlaybackSettingsBuilder {
    /**
     * Language choices shared by the audio-language and subtitle-language rows, where they always
     * follow a leading null entry.
     */
    public static final List languageOptions = AppUtils.asListOrEmpty(new String[]{"", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});

    /**
     * Draws a header and one row per AudioOutputMode, showing that output's current delay from
     * playbackSettingsState.player; clicking a row builds a ChildDescriptors action that carries
     * the delay, the callback and the device.
     */
    public static final void audioSyncSection(PlaybackSettingsState playbackSettingsState, ActionCallback3 actionCallback3, Composer composer, int i) {
        composer.startRestartGroup(920548959);
        // Bit flags recording which arguments changed since the last composition.
        int i2 = i | (composer.changedInstance(playbackSettingsState) ? 4 : 2) | (composer.changedInstance(actionCallback3) ? 32 : 16);
        // The mask 0x13 keeps the force bit and the change bits of both arguments; 18 means both
        // are unchanged and nothing is forced, so only then is the body skipped and the previous
        // output reused.
        if (composer.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            SettingsComponents.SectionHeader(0, composer, null, SettingsScreens.getStringRes(R.string.settings_play_audio_sync, composer));
            List entries = AudioOutputMode.getEntries();
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                AudioOutputMode outputDevice = (AudioOutputMode) it.next();
                int iB = playbackSettingsState.player.audioDelay(outputDevice);
                // The label is picked by ordinal: 0 is the TV output string, 1 is the literal
                // "Bluetooth", and any other ordinal goes to Unreachable.fail, after which no
                // further rows are drawn.
                int ordinal = outputDevice.ordinal();
                String str;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return;
                    }
                    str = "Bluetooth";
                } else {
                    str = ResourceStrings.getString2(R.string.ds_output_tv);
                }
                String audioDelayLabel = TrackLabels.audioDelayLabel(iB);
                // A delay of 0 shows the "unset" text, and any other value, including a negative
                // one, shows the "set" text.
                String syncText = SettingsScreens.getStringRes(iB != 0 ? R.string.settings_play_sync_set : R.string.settings_play_sync_unset, composer);
                // The remembered click action is rebuilt when the delay, the callback (0x70 flag
                // bits equal to 32) or the device ordinal changes; otherwise the cached instance
                // is reused, so rows do not recompose needlessly.
                boolean zChanged = composer.changed(iB) | (i2 & 0x70) == 32 | composer.changed(outputDevice.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new ChildDescriptors(iB, actionCallback3, outputDevice, (byte) 3);
                    composer.updateRememberedValue(objRememberedValue);
                }
                SettingsComponents.SettingsItem(str, (Function0) objRememberedValue, null, syncText, audioDelayLabel, null, false, false, null, null, null, composer, 0, 0, 2020);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger recomposition; otherwise the lambda
        // re-invokes this function with the same arguments and the original flag int i.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new GuideSummaryLambda(i, playbackSettingsState, actionCallback3, (byte) 26));
        }
    }

    /**
     * Opens a choice sheet for one SectionSpec, titled with the spec's title and the playback
     * section title, and lists its options through a SettingsOptionList built from the spec and
     * the close action.
     */
    public static final void settingRow(SectionSpec sectionSpec, Function0 action, Composer composer, int i) {
        composer.startRestartGroup(1183497653);
        int i2 = (composer.changed(sectionSpec) ? 4 : 2) | i | (composer.changedInstance(action) ? 32 : 16);
        if (composer.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            String title = sectionSpec.title;
            String sectionTitle = AppUtils.getSectionTitle(SettingsSection.PLAYBACK);
            String explain = SettingsScreens.getStringRes(R.string.settings_play_choice_explain, composer);
            // The engine choice is shown without the explanation line.
            DecoderUtils.SettingsSheet(title, action, sectionTitle, Intrinsics.areEqual(sectionSpec.key, "engine") ? null : explain, 0.0F, av2.d0(-1422798127, new SettingsOptionList(sectionSpec, action, (byte) 9), composer),
                    composer, i2 & 0x70 | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new GuideSummaryLambda(i, sectionSpec, action, (byte) 25));
        }
    }

    /**
     * Draws the whole playback page: the navigation row, each group's header and rows, then a
     * final details item whose state comes from playbackSettingsState.showDetails.
     */
    public static final void playbackSettings(PlaybackSettingsState playbackSettingsState, ActionCallback3 actionCallback3, boolean z, StringState stringState, Composer composer, int i) {
        composer.startRestartGroup(1457467265);
        int i2 = (composer.changedInstance(playbackSettingsState) ? 4 : 2) | i | (composer.changedInstance(actionCallback3) ? 32 : 16);
        // The z flag is only read from the composer when the caller has left bits 0x180 at zero;
        // otherwise the caller's own value is kept. stringState's change flag lands in bits
        // 0x1c00.
        int i3 = ((i & 0x180) == 0 ? i2 | (composer.changed(z) ? 256 : 128) : i2) | (composer.changed(stringState) ? 2048 : 1024);
        // 0x493 masks the force bit and the flags of all four arguments; 1170 is 2+16+128+1024,
        // meaning every argument is unchanged.
        if (composer.shouldExecute((i3 & 0x493) != 1170, i3 & 1)) {
            SettingsComponents.NavigationRow(AppUtils.getSectionTitle(SettingsSection.PLAYBACK), null, null, composer, 0, 6);
            // The groups are rebuilt on every execution of the body, so the row labels always
            // follow the current state.
            List listBuildSettingGroups = buildSettingGroups(playbackSettingsState, actionCallback3, z);
            composer.startReplaceGroup(466712137);
            int index = 0;
            for (Pair pair2 : (List<Pair>) listBuildSettingGroups) {
                String t = (String) pair2.getFirst();
                Iterable list = (List) pair2.getSecond();
                // The audio sync rows come right before the last group.
                if (index == listBuildSettingGroups.size() - 1) {
                    // Each branch opens a replace group with its own key, so Compose keeps the
                    // audio-sync rows and their absence as separate slot-table entries when the
                    // group count changes.
                    composer.startReplaceGroup(-198322307);
                    audioSyncSection(playbackSettingsState, actionCallback3, composer, i3 & 126);
                } else {
                    composer.startReplaceGroup(-1853000194);
                }
                composer.endReplaceGroup();
                SettingsComponents.SectionHeader(0, composer, null, t);
                composer.startReplaceGroup(466716626);
                for (SectionSpec sectionSpec : (Iterable<SectionSpec>) list) {
                    String b = sectionSpec.title;
                    // The row's open action is rebuilt when stringState changed (flag bits equal
                    // to 2048) or the spec instance differs; clicking it makes a StateLambda over
                    // stringState and the spec.
                    boolean zChangedInstance = (i3 & 0x1c00) == 2048 | composer.changedInstance(sectionSpec);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new StateLambda(stringState, sectionSpec, (byte) 29);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    SettingsComponents.SettingsItem(b, (Function0) objRememberedValue, DecoderUtils.withTitleModifier(stringState, sectionSpec.key), sectionSpec.description, sectionSpec.valueLabel, null, false, false, null, null, null, composer, 0, 0, 2016);
                }
                composer.endReplaceGroup();
                index++;
            }
            composer.endReplaceGroup();
            String details = SettingsScreens.getStringRes(R.string.settings_play_details, composer);
            // Only a change of the callback (flag bits equal to 32) forces a new SaveLambda for
            // the details row.
            boolean zChanged = (i3 & 0x70) == 32;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SaveLambda(actionCallback3, (byte) 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            SettingsComponents.SettingsItem(details, (Function0) objRememberedValue, null, SettingsScreens.getStringRes(R.string.settings_play_details_sub, composer), null, playbackSettingsState.showDetails, false, false, null, null,
                    null, composer, 0, 0, 2004);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // Variant 3 of ReloadLambda re-invokes playbackSettings; the other variants serve the
        // exits of selectedOptionSection.
        scopeUpdateEndRestartGroup.updateScope(new ReloadLambda(playbackSettingsState, actionCallback3, z, stringState, i, (byte) 3));
    }

    /**
     * Shows the option sheet for the row whose key is the current text of stringState, or draws
     * nothing when there is no text or no row has that key.
     */
    public static final void selectedOptionSection(PlaybackSettingsState playbackSettingsState, ActionCallback3 actionCallback3, boolean z, StringState stringState, Composer composer, int i) {
        composer.startRestartGroup(274034950);
        int i2 = (composer.changedInstance(playbackSettingsState) ? 4 : 2) | i | (composer.changedInstance(actionCallback3) ? 32 : 16);
        int i3 = ((i & 0x180) == 0 ? i2 | (composer.changed(z) ? 256 : 128) : i2) | (composer.changed(stringState) ? 2048 : 1024);
        if (composer.shouldExecute((i3 & 0x493) != 1170, i3 & 1)) {
            String text = stringState.getText();
            // Each early exit closes the restart group itself before returning, so the group stays
            // balanced, and it registers its own ReloadLambda variant so a later text change
            // recomposes this function.
            if (text == null) {
                ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup == null) {
                    return;
                }
                scopeUpdateEndRestartGroup.updateScope(new ReloadLambda(playbackSettingsState, actionCallback3, z, stringState, i, (byte) 0));
                return;
            }
            ArrayList arrayList = new ArrayList<>();
            // All groups are flattened in order into one list, so the search below returns the
            // first row with a matching key; for example, text "frameRate" finds the frame-rate
            // spec from the picture group.
            for (Pair pair2 : (Iterable<Pair>) buildSettingGroups(playbackSettingsState, actionCallback3, z)) {
                CollectionMutationKt.addAll(arrayList, (List) pair2.getSecond());
            }
            // Find the option whose key is the selected one.
            Iterator it2 = arrayList.iterator();
            Object found;
            while (true) {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it2.next();
                if (Intrinsics.areEqual(((SectionSpec) next).key, text)) {
                    found = next;
                    break;
                }
            }
            SectionSpec sectionSpec = (SectionSpec) found;
            if (sectionSpec == null) {
                ScopeUpdateScope scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup2 == null) {
                    return;
                }
                scopeUpdateEndRestartGroup2.updateScope(new ReloadLambda(playbackSettingsState, actionCallback3, z, stringState, i, (byte) 1));
                return;
            }
            // The close action is a function reference to StringState.close on this stringState,
            // re-created only when stringState changed.
            boolean zChanged = (i3 & 0x1c00) == 2048;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                CloseReference closeAction = new CloseReference(0, stringState, StringState.class, "close", "close()V", 0, (byte) 11);
                composer.updateRememberedValue(closeAction);
                objRememberedValue = closeAction;
            }
            // Passing 0 as flags lets settingRow compute its own change bits.
            settingRow(sectionSpec, (Function0) (FunctionReferenceImpl) objRememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup3 = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup3 == null) {
            return;
        }
        scopeUpdateEndRestartGroup3.updateScope(new ReloadLambda(playbackSettingsState, actionCallback3, z, stringState, i, (byte) 2));
    }

    /**
     * Maps the engine preference by ordinal to a resource string: 0 is auto, 1 is exo and 2 is
     * mpv; any other ordinal goes to Unreachable.fail.
     */
    public static final String engineLabel(EnginePreference contentType) {
        int ordinal = contentType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return ResourceStrings.getString2(R.string.settings_play_engine_mpv);
                }
                Unreachable.fail();
                return null;
            }
            return ResourceStrings.getString2(R.string.settings_play_engine_exo);
        }
        return ResourceStrings.getString2(R.string.settings_play_engine_auto);
    }

    /**
     * Uses the same ordinal mapping as engineLabel but reads the settings_dx_player strings; this
     * result becomes the engine row's value label.
     */
    public static final String dxPlayerLabel(EnginePreference contentType) {
        int ordinal = contentType.ordinal();
        int i2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Unreachable.fail();
                    return null;
                }
                i2 = R.string.settings_dx_player_mpv;
            } else {
                i2 = R.string.settings_dx_player_exo;
            }
        } else {
            i2 = R.string.settings_dx_player_auto;
        }
        return ResourceStrings.getString2(i2);
    }

    /**
     * Builds the ordered list of Pair(group title, rows). The audio group has three or four rows,
     * and the picture and advanced groups have two rows and one row.
     */
    public static final List buildSettingGroups(PlaybackSettingsState playbackSettingsState, ActionCallback3 actionCallback3, boolean z) {
        EnginePreference engineMode = playbackSettingsState.engineMode;
        PlayerSettings player = playbackSettingsState.player;
        // When TrackLabels has no display name for the device's language, the generic TV-language
        // string is used instead; the result feeds the formatter of the audio-language row.
        String languageDisplayName = TrackLabels.languageDisplayName(Locale.getDefault().getLanguage());
        if (languageDisplayName == null) {
            languageDisplayName = ResourceStrings.getString2(R.string.settings_play_tv_language);
        }
        DatabaseOperation databaseOperation = new DatabaseOperation(languageDisplayName, (byte) 6);
        CharMapper charMapper = new CharMapper((byte) 2);
        List mutableCategoryListNewFloatList = AppUtils.newFloatList();
        // The option list starts with null followed by languageOptions; the row's value label is
        // the current audioLanguage passed through databaseOperation.
        mutableCategoryListNewFloatList.add(new SectionSpec("audio", ResourceStrings.getString2(R.string.settings_play_audio_language), (String) databaseOperation.execute(player.audioLanguage), ListUtils.concat(AppUtils.singletonListOf(null), languageOptions), player.audioLanguage, databaseOperation, null, new ActionCallback2(actionCallback3, (byte) 19), 192));
        String string2 = ResourceStrings.getString2(R.string.settings_play_subtitles);
        String strSubtitleModeLabel = TrackLabels.subtitleModeLabel(player.subtitleMode);
        SubtitleMode subtitleMode = player.subtitleMode;
        TrackLabels trackLabels = TrackLabels.INSTANCE;
        mutableCategoryListNewFloatList.add(new SectionSpec("subtitles", string2, strSubtitleModeLabel, SubtitleMode.entries, subtitleMode, new MethodReference(1, trackLabels, TrackLabels.class, "subtitleMode", "subtitleMode(Lcom/tordavex/core/playback/SubtitleMode;)Ljava/lang/String;", 0, (byte) 19), new MethodReference(1, trackLabels, TrackLabels.class, "subtitleModeDetail", "subtitleModeDetail(Lcom/tordavex/core/playback/SubtitleMode;)Ljava/lang/String;", 0, (byte) 20), new ActionCallback2(actionCallback3, (byte) 20), 128));
        // The subtitle-language row exists only while subtitles are ON, so in that case the audio
        // group grows from three to four rows.
        if (player.subtitleMode == SubtitleMode.ON) {
            mutableCategoryListNewFloatList.add(new SectionSpec("subtitleLanguage", ResourceStrings.getString2(R.string.settings_play_subtitle_language), (String) charMapper.apply(player.subtitleLanguage), ListUtils.concat(AppUtils.singletonListOf(null), languageOptions), player.subtitleLanguage, charMapper, null, new ActionCallback2(actionCallback3, (byte) 14), 192));
        }
        mutableCategoryListNewFloatList.add(new SectionSpec("subtitleSize", ResourceStrings.getString2(R.string.settings_play_subtitle_size), TrackLabels.textSizeLabel(player.textSize), TextSize.entries, player.textSize, new MethodReference(1, trackLabels, TrackLabels.class, "subtitleSize", "subtitleSize(Lcom/tordavex/core/playback/SubtitleSize;)Ljava/lang/String;", 0, (byte) 21), null, new ActionCallback2(actionCallback3, (byte) 15), 192));
        // The audio rows are copied into an immutable list before being paired with their title.
        List immutableList = AppUtils.asImmutableList(mutableCategoryListNewFloatList);
        // SEAMLESS is only offered when z is set.
        ArrayList arrayList = new ArrayList();
        // The kept entries stay in FrameRateMode's declared order.
        List frameRateEntries = FrameRateMode.getEntries();
        Iterator it = frameRateEntries.iterator();
        while (it.hasNext()) {
            Object frameRateMode = it.next();
            if ((FrameRateMode) frameRateMode == FrameRateMode.SEAMLESS && !z) {
                continue;
            }
            arrayList.add(frameRateMode);
        }
        // The picture-size row offers every ContentFit entry, while the frame-rate row below
        // offers only the filtered list.
        SectionSpec sectionSpec = new SectionSpec("picture", ResourceStrings.getString2(R.string.settings_play_picture_size), TrackLabels.aspectRatioLabel(player.aspectRatio), ContentFit.entries, player.aspectRatio, new MethodReference(1, trackLabels, TrackLabels.class, "aspect", "aspect(Lcom/tordavex/core/playback/AspectMode;)Ljava/lang/String;", 0, (byte) 15), new MethodReference(1, trackLabels, TrackLabels.class, "aspectDetail", "aspectDetail(Lcom/tordavex/core/playback/AspectMode;)Ljava/lang/String;", 0, (byte) 16), new ActionCallback2(actionCallback3, (byte) 16), 128);
        String string22 = ResourceStrings.getString2(R.string.settings_play_frame_rate);
        String strFrameRateLabel = TrackLabels.frameRateLabel(player.frameRateMode);
        FrameRateMode frameRateMode2 = player.frameRateMode;
        SectionSpec frameRateSpec = new SectionSpec("frameRate", string22, strFrameRateLabel, arrayList, frameRateMode2, new MethodReference(1, trackLabels, TrackLabels.class, "frameRate", "frameRate(Lcom/tordavex/core/playback/FrameRateMode;)Ljava/lang/String;", 0, (byte) 17), new MethodReference(1, trackLabels, TrackLabels.class, "frameRateDetail", "frameRateDetail(Lcom/tordavex/core/playback/FrameRateMode;)Ljava/lang/String;", 0, (byte) 18), new ActionCallback2(actionCallback3, (byte) 17), 128);
        List pictureList = AppUtils.asListOrEmpty(new SectionSpec[]{sectionSpec, frameRateSpec});
        // The engine row offers every EnginePreference and carries its own click and long-click
        // handlers plus engineLabel as an extra text.
        List engineList = AppUtils.singletonListOf(new SectionSpec("engine", ResourceStrings.getString2(R.string.settings_play_engine), dxPlayerLabel(engineMode), EnginePreference.getEntries(), engineMode, EngineOnClick.INSTANCE, EngineOnLongClick.INSTANCE, engineLabel(engineMode), new ActionCallback2(actionCallback3, (byte) 18)));
        // Group order matters: playbackSettings places the audio sync rows before the last pair,
        // here the advanced group.
        return AppUtils.asListOrEmpty(new Pair[]{new Pair(ResourceStrings.getString2(R.string.settings_play_group_audio), immutableList), new Pair(ResourceStrings.getString2(R.string.settings_play_group_picture), pictureList), new Pair(ResourceStrings.getString2(R.string.settings_play_group_advanced), engineList)});
    }
}
