/*
 * Renders three parts of the app's screens and adds a set of helpers used around them. The
 * renderers are the guide save-status bar, the remote-key hints over the player and the profiles
 * settings section. The helpers cover blocking waits on a TaskHandle, Bundle-to-state conversion,
 * line boundary search in text, row key strings for profiles, a Play services signature check, bit
 * packing and a map merge. Each renderer ORs per-argument change bits into a dirty mask and passes
 * composer.R a flag that is false only when every slot reports unchanged; when R returns false it
 * takes the composer.U path. Otherwise it emits nested layout nodes in a fixed write order. Either
 * way it ends by storing a lambda with the same arguments in the ScopeUpdate from composer.t, so
 * the body can run again. The profiles renderer uses profileKey to match a requested row key
 * against the rows it draws, and both awaitTask methods end in getTaskResult.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.tordavex.direct.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Instances carry only the kind byte; every other member is static and independent of it.
 */
public abstract class PlayerUi {
    /**
     * Fixed at construction; only the value 4 changes behaviour, making toString the class's
     * simple name and hashCode follow from that name.
     */
    public final byte kind;

    public PlayerUi(byte b) {
        this.kind = b;
    }

    /**
     * Draws a 560-wide focusable bar whose content SaveStatusLambda supplies, and under it an
     * optional one-line status chosen from the save result, the guide note or a pending guide
     * update.
     */
    public static final void access$showSaveStatus(GuideSwitcherUiState uiState, boolean isFocused, Composer composer, int i) {
        // A null uiState throws NullPointerException here, before any node is emitted.
        uiState.getClass();
        composer.startRestartGroup(-1351882941);
        // Slot values are 4 or 2 for uiState and 32 or 16 for isFocused, depending on what
        // composer.h and composer.g report, ORed with the caller's bits in i.
        int dirty = (composer.changedInstance(uiState) ? 4 : 2) | i | (composer.changed(isFocused) ? 32 : 16);
        // With i = 0 and both slots reporting 2 and 16, dirty is 18, so 18 & 0x13 equals 18 and
        // the flag is false; if focus reports 32 instead, dirty is 34, 34 & 0x13 is 2 and the flag
        // is true.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy objectToState = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rememberSubcompositionKeyed = UiHelpers.rememberSubcompositionKeyed(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // From here to the setModifier write, one node is created or reused: composer.S picks
            // composer.k with the constructor or composer.n0, then measure policy, locals, key
            // hash and modifier are written in this order, the same order every node in this file
            // uses.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setMeasurePolicy, composer, objectToState);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocals, composer, currentCompositionLocalMap);
            Integer keyHash = keyHashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, rememberSubcompositionKeyed);
            // The bar is 560 by 36, painted with SurfaceColor.brush and a background that is
            // focusColor when focused and a fixed color otherwise, then padded with 12.0 and 0.0.
            Modifier barModifier = MediaUtils.padSymmetricDefault(ComposeBridges.background(ClipKt.clip(ModifierFactory.height(ModifierFactory.width(modifier, 560.0F), 36.0F), SurfaceColor.brush), isFocused ? ColorTheme.focusColor : ColorKt.Color(654311423), oz0.f),
                    12.0F, 0.0F, 2);
            // The bar's box aligns its child to CENTER_LEFT.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int keyHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberSubcompositionKeyed2 = UiHelpers.rememberSubcompositionKeyed(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, boxPolicy);
            ComposeBridges.updaterSet(setLocals, composer, currentCompositionLocalMap2);
            // updateCompositeKeyHash takes the place of the separate key-hash write and hi4.k call
            // used for the outer node.
            ComposeBridges.updaterSetKeyHash(keyHashCode2, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, rememberSubcompositionKeyed2);
            ProvidableCompositionLocal colorProvider = TextLabel.colorProvider;
            // The same focus flag that picks the bar background also picks the text color handed
            // to the bar content: accent when focused, muted otherwise.
            long contentColor = isFocused ? ColorTheme.accentColor : ColorTheme.mutedColor;
            CompositionLocalKt.CompositionLocalProvider(colorProvider.provides(ComposeBridges.boxedColor(contentColor)), ComposeOutlines.rememberComposableLambda(-857394809, new SaveStatusLambda(uiState, isFocused), composer), composer, 56);
            // Closes the bar node only; the outer node stays open until the second p(true) after
            // the status text.
            composer.endNode();
            // Status line under the bar: save result, guide note or a pending guide update.
            SaveResult savedResult = uiState.savedResult;
            GuideNote note = uiState.note;
            // When hidesStatus is true, status stays null and no status text is drawn, whatever
            // the save result or note holds.
            boolean hidesStatus = uiState.hidesStatus();
            String status = null;
            if (!hidesStatus) {
                // A save result wins over a note and over a pending update; for example a result
                // with updatedCount 3 shows the plural text for 3 even while a note is present.
                if (savedResult != null) {
                    int updatedCount = savedResult.updatedCount;
                    status = updatedCount > 0 ? ResourceStrings.getQuantityString(R.plurals.ds_saved_also_updated, updatedCount) : ResourceStrings.getString(R.string.ds_saved);
                } else if (note != null) {
                    // Ordinal 0 gives the empty-provider text, 1 the suspect text and 2 the fixed
                    // text; a null station on ordinal 1 uses the variant without a station name.
                    int ordinal = note.kind.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any other ordinal calls Unreachable.fail and leaves the method
                                // without the closing calls below.
                                Unreachable.fail();
                                return;
                            }
                            status = ResourceStrings.getString(R.string.ds_note_tag_fixed);
                        } else {
                            String station = note.station;
                            status = station != null ? ResourceStrings.formatString(R.string.ds_note_tag_suspect_station, station)
                                    : ResourceStrings.getString(R.string.ds_note_tag_suspect);
                        }
                    } else {
                        status = ResourceStrings.getString(R.string.ds_note_provider_empty);
                    }
                } else if (uiState.updating && uiState.getPendingGuide() != null) {
                    status = ResourceStrings.getString(R.string.ds_updating_guide);
                }
            }
            // The two branches open groups with different keys, so switching between text and no
            // text is seen as a change of group.
            if (status == null) {
                composer.startReplaceGroup(1660018496);
            } else {
                composer.startReplaceGroup(1660018497);
                TextStyle statusStyle = AppTextStyles.statusStyle;
                long hintColor = ColorTheme.hintColor;
                // The status text uses the same 560 width as the bar so both share one left edge.
                TextLabel.render(status, statusStyle, ModifierFactory.width(modifier, 560.0F), hintColor, 2, null, composer, 24960, 32);
            }
            // Closes the branch group, then the outer node opened at the top of the body.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda holding the same uiState, focus and bits, used to run
        // this method again.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SaveStatusLambda(uiState, isFocused, i));
        }
    }

    // Remote-key hints over the player; the shown set depends on the current mode.
    public static final void access$showPlayerHints(boolean tryingGuides, boolean canKeepGuide, boolean hasGuide, boolean overlayVisible, boolean optionsOpen, boolean canKeepMine, Composer composer, int i) {
        composer.startRestartGroup(-227211575);
        // Six boolean slots, each 3 bits wide, take the high value when composer.g reports a
        // change and the low one otherwise, starting from the caller's bits in i.
        int dirty = i | (composer.changed(tryingGuides) ? 4 : 2) | (composer.changed(canKeepGuide) ? 32 : 16) | (composer.changed(hasGuide) ? 256 : 128) | (composer.changed(overlayVisible) ? 2048 : 1024)
                | (composer.changed(optionsOpen) ? 16384 : 8192) | (composer.changed(canKeepMine) ? 131072 : 65536);
        // 74898 is the sum of all six low values (2, 16, 128, 1024, 8192, 65536) and 0x12493 is
        // those bits plus bit 0; if overlayVisible reports 2048 instead of 1024, the masked value
        // drops to 73874 and the body runs.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The hints sit in one container built from an 18.0 tj and START_BIAS, with each
            // hintRow as a child.
            MeasurePolicy objectToState = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(18.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberSubcompositionKeyed = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, objectToState);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalMap);
            Integer keyHash = keyHashCode;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rememberSubcompositionKeyed);
            // Only one set is shown, in this order: options open, then trying guides, then overlay
            // visible, then the plain player; with optionsOpen and tryingGuides both true, only
            // the options keys appear.
            if (optionsOpen) {
                composer.startReplaceGroup(-1970177464);
                DecoderUtils.hintRow("◀ ▶", SettingsScreens.getStringRes(R.string.player_hint_options, composer), null, composer, 6);
                DecoderUtils.hintRow("OK", SettingsScreens.getStringRes(R.string.player_hint_open, composer), null, composer, 6);
                DecoderUtils.hintRow("▼", SettingsScreens.getStringRes(R.string.player_hint_back_to_channel, composer), null, composer, 6);
                DecoderUtils.hintRow("CH ±", SettingsScreens.getStringRes(R.string.player_hint_change_channel, composer), null, composer, 6);
                composer.endReplaceGroup();
            } else if (tryingGuides) {
                composer.startReplaceGroup(-1969813617);
                DecoderUtils.hintRow("◀ ▶", SettingsScreens.getStringRes(R.string.player_hint_try_guides, composer), null, composer, 6);
                // Optional rows still open and close a group with their own key when hidden, so
                // the calls stay balanced whichever way the flag goes.
                if (canKeepGuide) {
                    composer.startReplaceGroup(1876123499);
                    DecoderUtils.hintRow("OK", SettingsScreens.getStringRes(R.string.player_hint_keep_guide, composer), null, composer, 6);
                } else {
                    composer.startReplaceGroup(-1969654091);
                }
                composer.endReplaceGroup();
                // The back-key row for keeping the current guide appears only when canKeepMine is
                // true; its key label is a string resource rather than a literal.
                if (canKeepMine) {
                    composer.startReplaceGroup(1876126510);
                    DecoderUtils.hintRow(SettingsScreens.getStringRes(R.string.player_key_back, composer), SettingsScreens.getStringRes(R.string.player_hint_keep_mine, composer), null, composer, 0);
                } else {
                    composer.startReplaceGroup(-1969527115);
                }
                composer.endReplaceGroup();
                DecoderUtils.hintRow("▲", SettingsScreens.getStringRes(R.string.player_hint_back_to_channel, composer), null, composer, 6);
                DecoderUtils.hintRow("CH ±", SettingsScreens.getStringRes(R.string.player_hint_change_channel, composer), null, composer, 6);
                composer.endReplaceGroup();
            } else if (overlayVisible) {
                composer.startReplaceGroup(-1969307449);
                DecoderUtils.hintRow("▲", SettingsScreens.getStringRes(R.string.player_hint_options_long, composer), null, composer, 6);
                if (hasGuide) {
                    composer.startReplaceGroup(1876139845);
                    DecoderUtils.hintRow("▼", SettingsScreens.getStringRes(R.string.player_hint_guide, composer), null, composer, 6);
                } else {
                    composer.startReplaceGroup(-1969153131);
                }
                composer.endReplaceGroup();
                DecoderUtils.hintRow("CH ±", SettingsScreens.getStringRes(R.string.player_hint_change_channel, composer), null, composer, 6);
                DecoderUtils.hintRow("0–9", SettingsScreens.getStringRes(R.string.player_hint_channel_number, composer), null, composer, 6);
                DecoderUtils.hintRow(SettingsScreens.getStringRes(R.string.player_key_back, composer), SettingsScreens.getStringRes(R.string.player_hint_exit, composer), null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1968831103);
                DecoderUtils.hintRow("▲ ▼", SettingsScreens.getStringRes(R.string.player_hint_change_channel, composer), null, composer, 6);
                DecoderUtils.hintRow("0–9", SettingsScreens.getStringRes(R.string.player_hint_channel_number, composer), null, composer, 6);
                DecoderUtils.hintRow("0", SettingsScreens.getStringRes(R.string.player_hint_last_channel, composer), null, composer, 6);
                DecoderUtils.hintRow(SettingsScreens.getStringRes(R.string.player_key_back, composer), SettingsScreens.getStringRes(R.string.player_hint_exit, composer), null, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a lambda with all six flags and i so the hints can be drawn again with the
            // same inputs.
            endRestartGroup.updateScope(new PlayerHintsLambda(tryingGuides, canKeepGuide, hasGuide, overlayVisible, optionsOpen, canKeepMine, i));
        }
    }

    /**
     * Draws the profiles section: title and subtitle, an optional deleted notice, a PIN entry row,
     * one row per profile, an add or premium row, the ask-for-PIN toggle, then a content card. The
     * row whose key matches str, or else the last row, gets the selection highlight.
     */
    public static final void access$showProfiles(ProfileListState profileListState, StringState stringState, String str, ActionCallback onAskToggle, ActionCallback onAction, Composer composer, int i) {
        String requestedKey = str;
        // The state and both callbacks are checked for null before the composer is touched.
        profileListState.getClass();
        String currentKey = profileListState.currentKey;
        List list = profileListState.profiles;
        boolean pinLocked = profileListState.pinLocked;
        boolean subscribed = profileListState.subscribed;
        onAskToggle.getClass();
        onAction.getClass();
        composer.startRestartGroup(1075200295);
        // Five 3-bit slots; onAction occupies the bits under 0xe000 and stringState those under
        // 0x70, which the handler rebuild checks below read back.
        int dirty = i | (composer.changedInstance(profileListState) ? 4 : 2) | (composer.changed(stringState) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(onAskToggle) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192);
        // 9362 is the sum of the five low slot values (2, 16, 128, 1024, 8192), so the flag is
        // false only when every slot reported unchanged and bit 0 of i is clear.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Key of the row after the profiles: "add profile" or the premium offer.
            String extraKey;
            // The trailing row is add-profile when subscribed with fewer than 6 profiles and no
            // PIN lock, premium when not subscribed and not lapsed, and absent otherwise; a
            // subscriber with 6 profiles gets none.
            if (subscribed && list.size() < 6 && !pinLocked) {
                extraKey = profileKey(AddProfileKey.INSTANCE);
            } else if (!subscribed && !profileListState.isLapsed()) {
                extraKey = profileKey(PremiumKey.INSTANCE);
            } else {
                extraKey = null;
            }
            // Keys follow the list order and use the same profileKey form the loop below compares
            // against.
            ArrayList keys = new ArrayList<>(AppUtils.collectionSizeOrDefault(list, 10));
            for (ProfileItem item : (List<ProfileItem>) list) {
                keys.add(profileKey(new ProfileIdKey(item.key)));
            }
            ArrayList plus = ListUtils.plus(keys, AppUtils.singletonOrEmpty(extraKey));
            String last;
            // A requested key present in the rows is kept; an unknown one falls back to the last
            // row. With rows profile-a, profile-b and add-profile, a request for profile-z
            // highlights add-profile, and a null request highlights nothing.
            if (str != null) {
                last = plus.contains(str) ? requestedKey : (String) ListUtils.last(plus);
            } else {
                last = null;
            }
            String title = AppUtils.getSectionTitle(SettingsSection.PROFILES);
            String subtitle;
            if (profileListState.isLapsed()) {
                composer.startReplaceGroup(-1819606631);
                Iterator it2 = list.iterator();
                Object next;
                // Finds the first profile marked main; next is null when none is.
                do {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it2.next();
                } while (!((ProfileItem) next).main);
                ProfileItem profileItem = (ProfileItem) next;
                String mainName;
                if (profileItem != null) {
                    mainName = profileItem.name;
                    // A main profile without a name is shown under the generic "me" string.
                    if (mainName == null) {
                        mainName = ResourceStrings.getString(R.string.settings_profile_me);
                    }
                } else {
                    mainName = null;
                }
                // With no main profile, the "me" string comes from HashMixer.resolveString; the
                // other branch opens and closes an empty group with its own key so both paths emit
                // the same number of groups.
                if (mainName == null) {
                    mainName = ComposeOutlines.groupedStringResource(composer, -1819603501, R.string.settings_profile_me, composer, false);
                } else {
                    composer.startReplaceGroup(-1819605082);
                    composer.endReplaceGroup();
                }
                subtitle = SettingsScreens.getFormattedString(R.string.settings_profiles_lapsed, new Object[]{mainName}, composer);
                composer.endReplaceGroup();
            } else {
                // When not lapsed, the subtitle only depends on whether the account is subscribed.
                subtitle = !subscribed ? ComposeOutlines.groupedStringResource(composer, -1819600998, R.string.settings_profiles_sub_free, composer, false)
                        : ComposeOutlines.groupedStringResource(composer, -1819598699, R.string.settings_profiles_sub, composer, false);
            }
            SettingsComponents.NavigationRow(title, subtitle, null, composer, 0, 4);
            // A DELETED status adds an error line under the title; otherwise an empty group is
            // emitted instead.
            if (profileListState.status == ProfileKind.DELETED) {
                composer.startReplaceGroup(-1819594990);
                TextLabel.render(SettingsScreens.getStringRes(R.string.settings_profiles_deleted, composer), AppTextStyles.errorStyle, null, ColorTheme.errorColor, 0, null, composer, 0, 52);
            } else {
                composer.startReplaceGroup(-572767013);
            }
            composer.endReplaceGroup();
            MeasurePolicy objectToState = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(20.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = Modifier.Companion;
            Modifier rememberSubcompositionKeyed = UiHelpers.rememberSubcompositionKeyed(composer, modifier2);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridges.updaterSet(setMeasurePolicy, composer, objectToState);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridges.updaterSet(setLocals, composer, currentCompositionLocalMap);
            Integer keyHash = keyHashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeBridges.updaterSet(setKeyHash, composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridges.updaterSet(setModifier, composer, rememberSubcompositionKeyed);
            // The profile column takes weight 1.0 inside the row container, so it fills whatever
            // space the card beside it leaves.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            MeasurePolicy objectToState2 = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(5.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberSubcompositionKeyed2 = UiHelpers.rememberSubcompositionKeyed(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, objectToState2);
            ComposeBridges.updaterSet(setLocals, composer, currentCompositionLocalMap2);
            ComposeBridges.updaterSetKeyHash(keyHashCode2, composer, setKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, rememberSubcompositionKeyed2);
            Object empty = Composer.Companion.getEmpty();
            // The PIN entry row appears only for a subscribed, PIN-locked account; its modifier is
            // tagged with stringState and "pin".
            if (subscribed && pinLocked) {
                composer.startReplaceGroup(-1781610837);
                String stringRes = SettingsScreens.getStringRes(R.string.settings_profiles_enter_pin, composer);
                Modifier withTitleModifier = DecoderUtils.withTitleModifier(stringState, "pin");
                String stringRes2 = SettingsScreens.getStringRes(R.string.settings_profiles_enter_pin_sub, composer);
                ShapeStyle shapeStyle = SettingsDefaults.primaryStyle;
                // changed is 1 when either onAction or stringState reported a change in the dirty
                // mask.
                int changed = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                Object rememberedValue = composer.rememberedValue();
                // The handler from the slot is reused unless an input changed or the slot still
                // holds the empty marker bn0.a, in which case a new ActionDispatcher2 is stored
                // with composer.k0.
                if (changed != 0 || rememberedValue == empty) {
                    rememberedValue = new ActionDispatcher2(onAction, stringState, (byte) 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                SettingsComponents.SettingsItem(stringRes, (ActionHandle) rememberedValue, withTitleModifier, stringRes2, null, null, true, false, shapeStyle, null, null, composer, 1572864, 0, 1712);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1781268287);
                composer.endReplaceGroup();
            }
            String header;
            if (subscribed) {
                composer.startReplaceGroup(358183359);
                // The plural form is chosen with the cap 6, while the format arguments are the
                // current count and 6.
                header = SettingsScreens.getPluralString(R.plurals.settings_profiles_count, 6, new Object[]{list.size(), 6}, composer);
                composer.endReplaceGroup();
            } else {
                header = ComposeOutlines.groupedStringResource(composer, 358187510, R.string.settings_profiles_on_this_tv, composer, false);
            }
            SettingsComponents.SectionHeader(0, composer, null, header);
            composer.startReplaceGroup(358190665);
            Iterator it3 = list.iterator();
            int index = 0;
            while (it3.hasNext()) {
                Object next2 = it3.next();
                int nextIndex = index + 1;
                // index only turns negative after int overflow, which AppUtils.throwIndexOverflow
                // reports.
                if (index < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                ProfileItem profileItem2 = (ProfileItem) next2;
                // Without a subscription only the main profile can be used.
                boolean waiting;
                if (!subscribed && !profileItem2.main) {
                    waiting = true;
                } else {
                    waiting = false;
                }
                profileItem2.getClass();
                String name = profileItem2.name;
                if (name == null) {
                    name = ResourceStrings.getString(R.string.settings_profile_me);
                }
                String itemKey = profileItem2.key;
                // The row handler is rebuilt when onAction, the waiting flag or the item itself
                // reported a change.
                boolean changed2 = (dirty & 0xe000) == 16384 | composer.changed(waiting) | composer.changedInstance(profileItem2);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ProfileItemLambda((byte) 3, onAction, profileItem2, waiting);
                    composer.updateRememberedValue(rememberedValue2);
                }
                ActionHandle actionHandle2 = (ActionHandle) rememberedValue2;
                String rowKey = profileKey(new ProfileIdKey(itemKey));
                // The highlight applies first when the row key equals last, then a 0.55 alpha is
                // chained on for waiting rows.
                Modifier rowModifier = (rowKey != null && rowKey.equals(last) ? SelectionHighlight.apply(modifier2) : modifier2).then(waiting ? AlphaKt.alpha(modifier2, 0.55F) : modifier2);
                SyncPriority profileType = profileItem2.kind;
                SyncPriority kids = SyncPriority.KIDS;
                String description;
                if (waiting) {
                    description = ResourceStrings.getString(profileType == kids ? R.string.settings_profiles_kids_waiting : R.string.settings_profiles_waiting);
                } else {
                    boolean main = profileItem2.main;
                    // The first match wins: kids, then main and current, then main, then current,
                    // then own; a main profile whose key equals currentKey reads as
                    // main-and-watching.
                    description = profileType == kids ? ResourceStrings.getString(R.string.settings_profiles_kids)
                            : main && itemKey.equals(currentKey) ? ResourceStrings.getString(R.string.settings_profiles_main_watching)
                            : main ? ResourceStrings.getString(R.string.settings_profiles_main)
                            : itemKey.equals(currentKey) ? ResourceStrings.getString(R.string.settings_profiles_watching)
                            : ResourceStrings.getString(R.string.settings_profiles_own);
                }
                // Rows are clickable only when the profile is usable and the PIN lock is off.
                SettingsComponents.SettingsItem(name, actionHandle2, rowModifier, description, null, null, !waiting && !pinLocked, false, null, null,
                        ComposeOutlines.rememberComposableLambda(559634423, new TaggedLambda(profileItem2, (byte) 28), composer), composer, 0, 6, 944);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Same condition as the add-profile key above, so the highlight check matches the row
            // that is drawn.
            if (subscribed && list.size() < 6 && !pinLocked) {
                composer.startReplaceGroup(358211677);
                String stringRes3 = SettingsScreens.getStringRes(R.string.settings_profiles_add, composer);
                // Only the onAction slot feeds this handler, so the check reads just those bits.
                int changed3 = (dirty & 0xe000) == 16384 ? 1 : 0;
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 != 0 || rememberedValue3 == empty) {
                    rememberedValue3 = new SaveLambda(onAction, (byte) 4);
                    composer.updateRememberedValue(rememberedValue3);
                }
                SettingsComponents.ActionRow(stringRes3, (ActionHandle) rememberedValue3, extraKey != null && extraKey.equals(last) ? SelectionHighlight.apply(modifier2) : modifier2, composer, 0);
                composer.endReplaceGroup();
            } else if (!subscribed && !profileListState.isLapsed()) {
                composer.startReplaceGroup(358217581);
                String stringRes4 = SettingsScreens.getStringRes(R.string.settings_profiles_add, composer);
                int changed4 = (dirty & 0xe000) == 16384 ? 1 : 0;
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 != 0 || rememberedValue4 == empty) {
                    rememberedValue4 = new SaveLambda(onAction, (byte) 5);
                    composer.updateRememberedValue(rememberedValue4);
                }
                ActionHandle actionHandle4 = (ActionHandle) rememberedValue4;
                Modifier premiumModifier = extraKey != null && extraKey.equals(last) ? SelectionHighlight.apply(modifier2) : modifier2;
                // A null TrialOffer from composer.j means no trial badge is built.
                TrialOffer trialOffer = (TrialOffer) composer.consume(SharedStateHolder.defaultPolicy);
                String badge;
                if (trialOffer == null) {
                    composer.startReplaceGroup(-1779998745);
                    composer.endReplaceGroup();
                    badge = null;
                } else {
                    composer.startReplaceGroup(-1779998744);
                    // The trial badge wraps the plural day count from trialOffer.trialDays in the
                    // premium-trial format.
                    badge = SettingsScreens.getFormattedString(R.string.settings_profiles_premium_trial,
                            new Object[]{ResourceStrings.getQuantityString(R.plurals.ds_trial_days_free, trialOffer.trialDays)}, composer);
                    composer.endReplaceGroup();
                }
                // Without a trial, the plain premium badge text is resolved; the other branch
                // emits an empty group to keep group counts equal.
                if (badge == null) {
                    badge = ComposeOutlines.groupedStringResource(composer, 358225616, R.string.settings_premium_badge, composer, false);
                } else {
                    composer.startReplaceGroup(358221958);
                    composer.endReplaceGroup();
                }
                SettingsComponents.SettingsItem(stringRes4, actionHandle4, premiumModifier, null, badge, null, false, false, SettingsDefaults.defaultStyle, null, null, composer, 0, 0, 1768);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(358228677);
                composer.endReplaceGroup();
            }
            // Subscribers get a second header and the ask-for-PIN toggle, whose checked state is
            // profileListState.askForPin.
            if (subscribed) {
                composer.startReplaceGroup(-1779749752);
                SettingsComponents.SectionHeader(0, composer, null, SettingsScreens.getStringRes(R.string.settings_profiles_on_this_tv, composer));
                String stringRes5 = SettingsScreens.getStringRes(R.string.settings_profiles_ask, composer);
                // The toggle handler is rebuilt when onAskToggle's slot (bits under 0x1c00)
                // reports a change or the state itself differs.
                boolean toggleChanged = (dirty & 0x1c00) == 2048;
                boolean changed5 = composer.changedInstance(profileListState) | toggleChanged;
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == empty) {
                    rememberedValue5 = new AskToggleLambda(onAskToggle, profileListState, (byte) 3);
                    composer.updateRememberedValue(rememberedValue5);
                }
                SettingsComponents.SettingsItem(stringRes5, (ActionHandle) rememberedValue5, null, SettingsScreens.getStringRes(R.string.settings_profiles_ask_sub, composer), null, profileListState.askForPin, false, false, null,
                        null, null, composer, 0, 0, 2004);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1779387455);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The card follows the profile column inside the same row container and gets the state
            // and onAction through UiBlockLambda.
            SettingsComponents.ContentCard(MediaUtils.padEachDefault(modifier2, 0.0F, 4.0F, 0.0F, 0.0F, 13), ComposeOutlines.rememberComposableLambda(-95413776, new UiBlockLambda(profileListState, onAction, (byte) 10), composer), composer, 54, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a lambda with every argument, including str, so the section redraws with the
            // same requested key.
            endRestartGroup.updateScope(new ProfilesLambda(profileListState, stringState, str, onAskToggle, onAction, i, (byte) 6));
        }
    }

    // Packs two floats into one long, the first in the high 32 bits.
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        // The mask keeps a negative second float from sign-extending over the first: 1.0f and
        // -2.0f give 0x3F800000C0000000, not all ones in the high half.
        return Float.floatToRawIntBits(f2) & 4294967295L | high << 32;
    }

    /**
     * Blocks the calling thread until the task settles, then returns its result or throws via
     * getTaskResult.
     */
    public static Object awaitTask(TaskHandle taskHandle) throws InterruptedException, ExecutionException {
        // Guard against use on the main thread, carrying that message.
        vi4.i("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        // On a thread named GoogleApiHandler it calls IllegalStateReporter.n and returns null if
        // that call returns.
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            IllegalStateReporter.n("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        boolean complete;
        // The completion flag is read under the task's own lock so the check sees the state other
        // threads wrote.
        synchronized (taskHandle.lock) {
            complete = taskHandle.complete;
        }
        // A task already done returns at once without listeners or waiting.
        if (complete) {
            return getTaskResult(taskHandle);
        }
        DataStore dataStore = new DataStore((byte) 25);
        TaskExecutor taskExecutor = TaskExecutors.defaultExecutor;
        PointerEventHolder pointerEventHolder = taskHandle.notifier;
        // The same dataStore is registered as complete, error and success listener on the default
        // executor, each followed by taskHandle.flush.
        pointerEventHolder.addListener(new ListenerCallback((Executor) taskExecutor, (CompleteCallback) dataStore));
        taskHandle.flush();
        pointerEventHolder.addListener(new ListenerCallback((Executor) taskExecutor, (ErrorCallback) dataStore));
        taskHandle.flush();
        pointerEventHolder.addListener(new ListenerCallback((Executor) taskExecutor, (SuccessCallback) dataStore));
        taskHandle.flush();
        ((CountDownLatch) dataStore.latch).await();
        // Reached once the wait on dataStore's latch has returned.
        return getTaskResult(taskHandle);
    }

    /**
     * Like awaitTask, but also checks the task and time unit for null and gives up after 30000
     * milliseconds.
     */
    public static Object awaitTaskWithTimeout(TaskHandle taskHandle) throws InterruptedException, ExecutionException, TimeoutException {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        vi4.i("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            IllegalStateReporter.n("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        vi4.k(taskHandle, "Task must not be null");
        vi4.k(timeUnit, "TimeUnit must not be null");
        boolean complete;
        synchronized (taskHandle.lock) {
            complete = taskHandle.complete;
        }
        if (complete) {
            return getTaskResult(taskHandle);
        }
        DataStore dataStore = new DataStore((byte) 25);
        TaskExecutor taskExecutor = TaskExecutors.defaultExecutor;
        PointerEventHolder pointerEventHolder = taskHandle.notifier;
        pointerEventHolder.addListener(new ListenerCallback((Executor) taskExecutor, (CompleteCallback) dataStore));
        taskHandle.flush();
        pointerEventHolder.addListener(new ListenerCallback((Executor) taskExecutor, (ErrorCallback) dataStore));
        taskHandle.flush();
        pointerEventHolder.addListener(new ListenerCallback((Executor) taskExecutor, (SuccessCallback) dataStore));
        taskHandle.flush();
        // await returns false when the 30000 ms pass before the latch reaches zero, which leads to
        // the TimeoutException below.
        if (((CountDownLatch) dataStore.latch).await(30000L, timeUnit)) {
            return getTaskResult(taskHandle);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    /**
     * Builds a RequestBuilderHolder whose AppRepository holds a copy of a bundle's entries, or
     * of1.t when there is no bundle.
     */
    public static RequestBuilderHolder stateFromBundles(Bundle bundle, Bundle bundle2) {
        // The first bundle wins whenever it is non-null; the second is only a fallback.
        if (bundle != null) {
            bundle2 = bundle;
        }
        // With both bundles null, the repository gets of1.t instead of a copied index.
        if (bundle2 == null) {
            RequestBuilderHolder requestBuilderHolder = new RequestBuilderHolder();
            new LinkedHashMap<>();
            requestBuilderHolder.builder = new AppRepository(of1.t);
            return requestBuilderHolder;
        }
        ClassLoader classLoader = RequestBuilderHolder.class.getClassLoader();
        classLoader.getClass();
        // Bundle values are unparceled with this class loader, so stored app classes can be read
        // back when bundle2.get runs.
        bundle2.setClassLoader(classLoader);
        // The index is sized to the bundle's entry count and built once after every key is copied.
        GenreIndex genreIndex = new GenreIndex(bundle2.size());
        for (String str : bundle2.keySet()) {
            str.getClass();
            genreIndex.put(str, bundle2.get(str));
        }
        GenreIndex builtIndex = genreIndex.build();
        RequestBuilderHolder requestBuilderHolder2 = new RequestBuilderHolder();
        new LinkedHashMap<>();
        requestBuilderHolder2.builder = new AppRepository(builtIndex);
        return requestBuilderHolder2;
    }

    /**
     * Returns the index of the first newline at or after i, or the length; for "ab\ncd", i = 0
     * gives 2 and i = 3 gives 5, and any i at or past the length gives the length.
     */
    public static final int findLineEnd(CharSequence charSequence, int i) {
        int length = charSequence.length();
        for (int i2 = i; i2 < length; i2++) {
            if (charSequence.charAt(i2) == '\n') {
                return i2;
            }
        }
        return charSequence.length();
    }

    /**
     * Returns the index just after the nearest newline before i, or 0; for "ab\ncd", i = 4 and i =
     * 3 both give 3, and i = 2 gives 0.
     */
    public static final int findLineStart(CharSequence charSequence, int i) {
        while (i > 0) {
            int i2 = i - 1;
            if (charSequence.charAt(i2) == '\n') {
                return i;
            }
            i = i2;
        }
        return 0;
    }

    /**
     * Maps a row key object to the string used for highlight matching: ids get HashHelper.concat
     * with "profile-", the two singletons get fixed strings and NoneKey gives null.
     */
    public static final String profileKey(ProfileKey profileKey) {
        if (profileKey instanceof ProfileIdKey) {
            return HashHelper.concat("profile-", ((ProfileIdKey) profileKey).id);
        }
        if (profileKey.equals(AddProfileKey.INSTANCE)) {
            return "add-profile";
        }
        if (profileKey.equals(PremiumKey.INSTANCE)) {
            return "premium";
        }
        if (profileKey.equals(NoneKey.INSTANCE)) {
            return null;
        }
        // Any other ProfileKey type calls Unreachable.fail, then returns null if that call
        // returns.
        Unreachable.fail();
        return null;
    }

    /**
     * True only when uid i owns the Play services package and that package's signature matches a
     * release key, or a test key the build accepts.
     */
    public static boolean isGoogleSignedPackage(Context context, int i) {
        // Ownership is checked first, so a uid that does not own the package never reaches the
        // package manager.
        if (isPackageOpAllowed(context, i, "com.google.android.gms")) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which loads the signatures the checks
                // below compare.
                packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
            } catch (PackageManager.NameNotFoundException unused) {
                // Level 3 is Log.DEBUG, so the missing-package note is written only when debug
                // logging is on for that tag.
                if (Log.isLoggable("UidVerifier", 3)) {
                    Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
                }
                return false;
            }
            SignatureVerifier verifier = SignatureVerifier.getInstance(context);
            if (packageInfo != null) {
                // Release signatures first; test keys only where the build accepts them.
                if (!SignatureVerifier.matchesSignature(packageInfo, false)) {
                    // Neither release nor test signature matching means false.
                    if (!SignatureVerifier.matchesSignature(packageInfo, true)) {
                        return false;
                    }
                    // A test-key match still fails when a42.a rejects the verifier's context.
                    if (!a42.a((Context) verifier.context)) {
                        Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                        return false;
                    }
                }
                return true;
            }
        }
        // Also reached when getPackageInfo returned null.
        return false;
    }

    // Packs four 15-bit values into one long with the top bit set.
    public static long packInts(int i, int i2, int i3, int i4) {
        return (long) (i2 & 32767) << 15 | i & 32767 | (long) (i3 & 32767) << 30 | (long) (i4 & 32767) << 45
                | 0x8000000000000000L;
    }

    /**
     * Runs suspendFunction2 through re5.v and LifecycleBlockLambda unless the lifecycle is already
     * DESTROYED, in which case it returns cd7.a without running anything.
     */
    public static final Object runIfStarted(ThemeState lifecycle, n02 suspendFunction2, SuspendLambdaBase suspendLambdaBase) {
        if (lifecycle.lifecycleState == LifecycleState.DESTROYED) {
            return Unit.INSTANCE;
        }
        Object withContext = re5.v(new LifecycleBlockLambda(lifecycle, suspendFunction2, null, (byte) 8), suspendLambdaBase);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any finished result
        // is replaced by cd7.a.
        if (withContext == nv0.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses AppOpsManager.checkPackage, which throws SecurityException when package str does not
     * belong to uid i; that case returns false.
     */
    public static boolean isPackageOpAllowed(Context context, int i, String str) {
        AppContextHolder from = AppContextProvider.from(context);
        try {
            AppOpsManager systemService = (AppOpsManager) from.context.getSystemService("appops");
            // A missing app-ops service throws NullPointerException, which the catch below does
            // not handle.
            if (systemService == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            systemService.checkPackage(i, str);
            return true;
        } catch (SecurityException unused) {
            return false;
        }
    }

    /**
     * Turns a settled task into its result, a CancellationException when canceled, or an
     * ExecutionException wrapping its exception.
     */
    public static Object getTaskResult(TaskHandle taskHandle) throws ExecutionException {
        if (taskHandle.isComplete() && !taskHandle.canceled && taskHandle.getException() == null) {
            return taskHandle.getResult();
        }
        if (taskHandle.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(taskHandle.getException());
    }

    // Returns the first map with the second one's entries added; an empty second map leaves it untouched.
    public static final MutableMapBuilder mergeMaps(Object target, Object source) {
        MutableMapBuilder mutableMapBuilder = (MutableMapBuilder) target;
        AbstractMap sourceMap = (MutableMapBuilder) source;
        if (!sourceMap.isEmpty()) {
            // When target's frozen flag is false the entries go into a copy, which is returned;
            // when it is true, target itself is marked mutable and changed.
            if (!mutableMapBuilder.frozen) {
                mutableMapBuilder = mutableMapBuilder.copy();
            }
            mutableMapBuilder.markMutable();
            if (!sourceMap.isEmpty()) {
                mutableMapBuilder.putAll(sourceMap);
            }
        }
        return mutableMapBuilder;
    }

    /**
     * Does nothing here.
     */
    public void reset() {
    }

    @Override
    public int hashCode() {
        // With kind 4, equal class names give equal hash codes; other kinds use the identity hash.
        switch (this.kind) {
            case 4:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        // With kind 4 the text is the simple class name from nh5.a(getClass()).d(); other kinds
        // use Object's default form.
        switch (this.kind) {
            case 4:
                String simpleName = nh5.a(getClass()).d();
                simpleName.getClass();
                return simpleName;
            default:
                return super.toString();
        }
    }
}
