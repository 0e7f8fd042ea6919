/*
 * Collects static helpers that the rest of the program calls. Three composable functions draw the
 * profile settings screens, and each follows one pattern: it records which parameters changed,
 * renders or skips, then registers a lambda that can redraw it with the same arguments. A URI
 * group turns a UriBuilder's scheme, user info, host, port, segments, query and fragment into
 * text, and turns a path string back into segments. A reflective lookup finds a KSerializer for a
 * class by trying several places in a fixed order. The rest are a group-moving routine between two
 * GapBuffers and small conversions for station ids, packed rectangles, programmes and bit flags.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.NamedCompanion;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

/**
 * All members are static, so the class is only a namespace and is never instantiated for its
 * state.
 */
public abstract class ComposeUtilsKt {
    /**
     * Draws one settings row as a SurfaceRow whose content is built from z and alignment. Bit 4 of
     * i2 means the caller left out modifier3, and then ModifierCompanion.INSTANCE is used. i
     * carries change bits from the caller and i2 carries default bits.
     */
    public static final void settingsRow(boolean z, Action action, androidx.compose.ui.Modifier modifier3, Alignment alignment, Composer composer, int i, int i2) {
        int i0;
        androidx.compose.ui.Modifier modifier;
        composer.startRestartGroup(871015972);
        // Each tracked parameter gets a 3-bit field in the change mask: z uses bits 1 to 3 (4 if
        // changed, 2 if not) and action uses bits 4 to 6 (32 or 16). For example, z changed and
        // action unchanged with i = 0 gives 4 | 16 = 20.
        int iChanged2 = i | (composer.changed(z) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16);
        androidx.compose.ui.Modifier modifier32 = modifier3;
        // A defaulted modifier sets both of its field bits (256 | 128 = 384), so its field reads
        // as settled and the composer does not compare it.
        if ((i2 & 4) != 0) {
            iChanged2 |= 384;
        } else {
            if (composer.changed(modifier32)) {
                i0 = 256;
            } else {
                i0 = 128;
            }
            iChanged2 |= i0;
        }
        // Drawing is skipped only when bit 0 is clear and every masked field shows the "unchanged"
        // bit. 1170 is 2 + 16 + 128 + 1024, the unchanged pattern, and 1171 adds bit 0.
        if (composer.shouldExecute((iChanged2 & 1171) != 1170, iChanged2 & 1)) {
            if ((i2 & 4) == 0) {
                modifier = modifier32;
            } else {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // Shifting the mask right by 3 moves action's field into the first parameter slot (&
            // 14) and the modifier's field into the second slot (& 112), matching the order in
            // which SurfaceRow.render takes them.
            SurfaceRow.render(action, modifier, Direction.Lift, ColorTokens.DEFAULT, ComposeBridges.unspecifiedColor(), false, null, null, ComposeOutlines.rememberComposableLambda(-23754747, new ComposeContentLambda(z, alignment, (byte) 4), composer), composer, ((iChanged2 >> 3) & 14) | 100688256 | ((iChanged2 >> 3) & 112), 224);
        } else {
            modifier = modifier32;
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs to redraw this scope. Otherwise the
        // stored block re-calls settingsRow with the resolved modifier and the original i and i2.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SettingsRowLambda(z, action, modifier, alignment, i, i2));
        }
    }

    /**
     * Shows the avatar chooser sheet only while stringState's text equals "avatar". For any other
     * text the function closes its restart group at once and returns without drawing.
     */
    public static final void showAvatarPicker(ProfileState profileState, StringState stringState, ClickAction clickAction, Composer composer, int i) {
        int i5;
        int i6;
        profileState.getClass();
        clickAction.getClass();
        composer.startRestartGroup(-1651389223);
        // The fields follow the same layout as in settingsRow: profileState uses 4/2, stringState
        // 32/16 and clickAction 256/128. 147 masks bit 0 plus the three "unchanged" bits, and 146
        // is their settled pattern.
        int i3 = i | (composer.changedInstance(profileState) ? 4 : 2) | (composer.changed(stringState) ? 32 : 16) | (composer.changedInstance(clickAction) ? 256 : 128);
        boolean z = false;
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // The early path must still call endRestartGroup, because the group was opened above.
            // It registers a PullAction with tag 1, while the normal path below uses tag 0.
            if (!Intrinsics.areEqual(stringState.getText(), "avatar")) {
                ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup != null) {
                    scopeUpdateEndRestartGroup.updateScope(new PullAction(profileState, stringState, clickAction, i, (byte) 1));
                    return;
                }
                return;
            }
            String stringRes = SettingsScreens.getStringRes(R.string.settings_profile_choose_avatar, composer);
            // (i3 & 112) == 32 means the caller marked stringState as changed. Only then is the
            // remembered close action rebuilt; otherwise the cached one is reused.
            if ((i3 & 112) == 32) {
                z = true;
            }
            Object objRememberedValue = composer.rememberedValue();
            // ComposerSentinel.EMPTY marks a slot that has never been filled, so the first
            // composition always creates the action and later ones reuse it.
            if (z || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SearchGuideAction(0, (Object) stringState, (Class) StringState.class, "close", "close()V", 0, (byte) 12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Action action = (Action) ((FunctionBase) objRememberedValue);
            composer.startReplaceableGroup(-2142102538);
            String str = profileState.name;
            // A profile with a null or empty name gets a fallback subtitle: the "me" string for
            // the own profile and the "new" string for any other.
            if (StringUtils.isNullOrEmpty(str)) {
                if (profileState.isSelf()) {
                    i5 = -475326440;
                    i6 = R.string.settings_profile_me;
                } else {
                    i5 = -475324839;
                    i6 = R.string.settings_profile_new;
                }
                str = Formatter.formatStringRes(composer, i5, i6, composer, false);
            }
            composer.endReplaceableGroup();
            // The sheet is 380 wide. Its body is a composable lambda that captures the profile,
            // the click callback and stringState, so choosing an avatar can report back and close
            // the sheet.
            DecoderUtils.SettingsSheet(stringRes, action, str, null, 380.0f, ComposeOutlines.rememberComposableLambda(362232821, new ScreenContent(profileState, clickAction, stringState, (byte) 9), composer), composer, 221184, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup2 == null) {
            return;
        }
        scopeUpdateEndRestartGroup2.updateScope(new PullAction(profileState, stringState, clickAction, i, (byte) 0));
    }

    /**
     * Draws the full profile editor. It shows a header, an icon row with an explanation, name and
     * avatar fields, the kids and copy-favourites switches, an optional warning, the save button
     * and a two-step delete row. A null profileState.id means a profile that is being added rather
     * than edited.
     */
    public static final void profileEditor(ProfileState profileState, ProfileKind profileKind, StringState stringState, ClickAction clickAction, Composer composer, int i) {
        Object objRememberedValue;
        int i5;
        String formatStringRes;
        boolean z;
        profileState.getClass();
        SyncMode syncMode = profileState.colour;
        SyncOption syncOption = profileState.avatar;
        String str = profileState.id;
        String str2 = profileState.name;
        SyncPriority syncPriority = profileState.type;
        clickAction.getClass();
        composer.startRestartGroup(-1289128675);
        // profileKind is compared by ordinal, with -1 standing for null, so a null kind still gets
        // a stable change key. clickAction occupies bits 10 to 12, 2048 if changed and 1024 if
        // not.
        int i2 = i | (composer.changedInstance(profileState) ? 4 : 2) | (composer.changed(profileKind == null ? -1 : profileKind.ordinal()) ? 32 : 16)
                | (composer.changed(stringState) ? 256 : 128) | (composer.changedInstance(clickAction) ? 2048 : 1024);
        int i3;
        int i4;
        if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            String stringRes = SettingsScreens.getStringRes(R.string.settings_profile_me, composer);
            String title;
            // New profiles get the "add" title. Existing ones show their name, or the "me" string
            // if the name is null or empty. The empty group in the else branch keeps the group
            // structure parallel with the formatting call in the if branch.
            if (str == null) {
                title = Formatter.formatStringRes(composer, -1902068533, R.string.settings_profiles_add, composer, false);
            } else {
                composer.startReplaceableGroup(-1902066549);
                composer.endReplaceableGroup();
                title = StringUtils.isNullOrEmpty(str2) ? stringRes : str2;
            }
            SettingsItem.header(title, null, SettingsComponents.getSectionTitle(SettingsSection.PROFILES), composer, 0, 2);
            // A horizontal row with 6 vertical padding, 16 spacing and centre alignment holds the
            // avatar icon and the explanation text beside it.
            androidx.compose.ui.Modifier modifier3PadSymmetricDefault = MediaUtils.padSymmetricDefault(androidx.compose.ui.Modifier.Companion, 0.0f, 6.0f, 1);
            androidx.compose.ui.Alignment.Vertical alignment3 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy2RowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(16.0f), alignment3, composer, 54);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier3Materialized = ComposedModifierKt.materializeModifier(composer, modifier3PadSymmetricDefault);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // When the composer is inserting, a new layout node is created. Otherwise the existing
            // one is reused, and the measure policy, locals, key hash and modifier are written
            // onto it in both cases.
            if (composer.getInserting()) {
                composer.createNode(ComposeNodes.INSTANCE);
            } else {
                composer.useNode();
            }
            ComposeKeys.set(CompositionKeys.MEASURE_POLICY, composer, rowMeasurePolicy2RowPolicy);
            ComposeKeys.set(CompositionKeys.COMPOSITION_LOCAL_MAP, composer, compositionLocalMapCurrentCompositionLocalMap);
            ComposeKeys.set(CompositionKeys.COMPOSITE_KEY_HASH, composer, Integer.valueOf(iHashCode));
            ComposeKeys.setBlock(composer);
            ComposeKeys.set(CompositionKeys.MODIFIER, composer, modifier3Materialized);
            // The icon is 64 in size and is drawn from the avatar and colour. The boolean flags
            // the kids variant when the profile type is KIDS.
            ProfileIconComposables.show(syncOption, syncMode, 64.0f, null, syncPriority == SyncPriority.KIDS, composer, 384, 8);
            // The explanation is chosen in a fixed order: kids text for a KIDS profile, then the
            // main-profile text for the own profile, then the general text. A kids profile that is
            // also the own profile therefore shows the kids text.
            TextLabel.show(syncPriority == SyncPriority.KIDS
                    ? Formatter.formatStringRes(composer, 1541061591, R.string.settings_profile_kids_explain, composer, false)
                    : profileState.isSelf()
                            ? Formatter.formatStringRes(composer, 1541064375, R.string.settings_profile_main_explain, composer, false)
                            : Formatter.formatStringRes(composer, 1541066898, R.string.settings_profile_explain, composer, false),
                    TextStyles.BODY_SMALL, MediaUtils.padEachDefault(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 40.0f, 0.0f, 11), ColorTheme.MUTED_TEXT, 0, null, composer, 384, 48);
            // Closes the row opened around the node above. Everything after this is laid out below
            // the row, not inside it.
            composer.endNode();
            String stringRes2 = SettingsScreens.getStringRes(R.string.settings_profile_name, composer);
            // The name callback wrapper is rebuilt only when clickAction's field reads "changed"
            // (2048 within mask 7168).
            if ((i2 & 7168) == 2048) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            Object objRememberedValue3 = composer.rememberedValue();
            if (i5 != 0 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new ActionCallback2(clickAction, (byte) 23);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ClickAction nameAction = (ClickAction) objRememberedValue3;
            androidx.compose.ui.Modifier modifier3FillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The own profile keeps "me" as placeholder, others show the name hint.
            String placeholder;
            if (profileState.isSelf()) {
                composer.startReplaceableGroup(-1902036801);
                composer.endReplaceableGroup();
                placeholder = stringRes;
            } else {
                placeholder = Formatter.formatStringRes(composer, -1902036501, R.string.settings_profile_name, composer, false);
            }
            FlowUtils.textField(stringRes2, str2, nameAction, modifier3FillWidth, placeholder, false, 0, null, false, composer, 0, 480);
            String stringRes3 = SettingsScreens.getStringRes(R.string.settings_profile_avatar, composer);
            // (i2 & 896) == 256 tests stringState's field, because the avatar row's action
            // captures stringState to open the picker.
            if ((i2 & 896) == 256) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            Object objRememberedValue4 = composer.rememberedValue();
            if (i3 != 0 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new AvatarLambdaHolder(stringState, (byte) 5);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Action action = (Action) objRememberedValue4;
            // The modifier is tied to stringState and the "avatar" key, the same text that
            // showAvatarPicker checks before it shows the sheet.
            androidx.compose.ui.Modifier modifier3WithTitleModifier = DecoderUtils.withTitleModifier(stringState, "avatar");
            // The avatar ordinal picks the symbol name. There are 16 known values, 0 to 15, in
            // declaration order, so adding or reordering enum constants means updating this table.
            switch (syncOption.ordinal()) {
                case 0:
                    i4 = R.string.settings_avatar_moon;
                    break;
                case 1:
                    i4 = R.string.settings_avatar_bolt;
                    break;
                case 2:
                    i4 = R.string.settings_avatar_star;
                    break;
                case 3:
                    i4 = R.string.settings_avatar_leaf;
                    break;
                case 4:
                    i4 = R.string.settings_avatar_wave;
                    break;
                case 5:
                    i4 = R.string.settings_avatar_sun;
                    break;
                case 6:
                    i4 = R.string.settings_avatar_mountain;
                    break;
                case 7:
                    i4 = R.string.settings_avatar_heart;
                    break;
                case 8:
                    i4 = R.string.settings_avatar_cloud;
                    break;
                case 9:
                    i4 = R.string.settings_avatar_flame;
                    break;
                case 10:
                    i4 = R.string.settings_avatar_diamond;
                    break;
                case 11:
                    i4 = R.string.settings_avatar_music;
                    break;
                case 12:
                    i4 = R.string.settings_avatar_crown;
                    break;
                case 13:
                    i4 = R.string.settings_avatar_ball;
                    break;
                case 14:
                    i4 = R.string.settings_avatar_anchor;
                    break;
                case 15:
                    i4 = R.string.settings_avatar_kite;
                    break;
                // Any other ordinal calls Unreachable.fail and returns before the avatar row is
                // drawn.
                default:
                    Unreachable.fail();
                    return;
            }
            String strString2 = ResourceStrings.getString2(i4);
            // i4 is reused for the colour name, with 8 known values. The avatar name has already
            // been read into strString2, so overwriting i4 here is harmless.
            switch (syncMode.ordinal()) {
                case 0:
                    i4 = R.string.settings_colour_coral;
                    break;
                case 1:
                    i4 = R.string.settings_colour_amber;
                    break;
                case 2:
                    i4 = R.string.settings_colour_lime;
                    break;
                case 3:
                    i4 = R.string.settings_colour_teal;
                    break;
                case 4:
                    i4 = R.string.settings_colour_sky;
                    break;
                case 5:
                    i4 = R.string.settings_colour_violet;
                    break;
                case 6:
                    i4 = R.string.settings_colour_pink;
                    break;
                case 7:
                    i4 = R.string.settings_colour_graphite;
                    break;
                default:
                    Unreachable.fail();
                    return;
            }
            // The avatar row's value is a formatted string that combines the avatar name and
            // colour name. For example, ordinals 2 and 4 give the "star" and "sky" strings
            // inserted into settings_avatar_name.
            SettingsItem.row(stringRes3, action, modifier3WithTitleModifier, null, ResourceStrings.getFormattedString(R.string.settings_avatar_name, strString2, ResourceStrings.getString2(i4)), null, true, false, null, null, null, composer, 1572864, 0, 1960);
            // The kids switch is offered only for profiles other than the own one.
            if (!profileState.isSelf()) {
                composer.startReplaceableGroup(1166696900);
                String stringRes4 = SettingsScreens.getStringRes(R.string.settings_profile_kids, composer);
                // The toggle lambda captures both clickAction and profileState, so it is rebuilt
                // when either one changes.
                boolean zChanged = composer.changedInstance(profileState) | ((i2 & 7168) == 2048);
                Object objRememberedValue5 = composer.rememberedValue();
                if (zChanged || objRememberedValue5 == Composer.Companion.getEmpty()) {
                    objRememberedValue5 = new KidsToggleLambda(clickAction, profileState, (byte) 0);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                SettingsItem.row(stringRes4, (Action) objRememberedValue5, null, SettingsScreens.getStringRes(R.string.settings_profile_kids_sub, composer), null, syncPriority == SyncPriority.KIDS, false, false, null, null, null, composer, 0, 0, 2004);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1166974629);
                composer.endReplaceableGroup();
            }
            // Copying favourites is offered only while adding a profile, that is when id is null.
            // The switch shows profileState.copyFavourites.
            if (str == null) {
                composer.startReplaceableGroup(1167005443);
                String stringRes5 = SettingsScreens.getStringRes(R.string.settings_profile_copy_favs, composer);
                boolean zChanged2 = composer.changedInstance(profileState) | ((i2 & 7168) == 2048);
                Object objRememberedValue6 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                    objRememberedValue6 = new KidsToggleLambda(clickAction, profileState, (byte) 1);
                    composer.updateRememberedValue(objRememberedValue6);
                }
                SettingsItem.row(stringRes5, (Action) objRememberedValue6, null, SettingsScreens.getStringRes(R.string.settings_profile_copy_favs_sub, composer), null, profileState.copyFavourites, false, false, null, null, null, composer, 0, 0, 2004);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1167284133);
                composer.endReplaceableGroup();
            }
            // profileKind carries an optional validation result, and a null kind shows nothing.
            if (profileKind == null) {
                composer.startReplaceableGroup(1167312311);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1167312312);
                String strMessage;
                // Only ordinals 2, 3 and 4 have messages: the profile limit, a missing name and a
                // kids profile that needs a PIN. Every other ordinal opens an empty group and
                // leaves the message null.
                switch (profileKind.ordinal()) {
                    case 2:
                        strMessage = Formatter.formatStringRes(composer, 1349286468, R.string.settings_profile_limit, composer, false);
                        break;
                    case 3:
                        strMessage = Formatter.formatStringRes(composer, 1349283593, R.string.settings_profile_needs_name, composer, false);
                        break;
                    case 4:
                        strMessage = Formatter.formatStringRes(composer, 1349289485, R.string.settings_profile_kids_needs_pin, composer, false);
                        break;
                    default:
                        composer.startReplaceableGroup(-1121624152);
                        composer.endReplaceableGroup();
                        strMessage = null;
                        break;
                }
                // The two group keys differ only in the last digit, so the composer can tell "no
                // warning" apart from "warning shown" across recompositions.
                if (strMessage == null) {
                    composer.startReplaceableGroup(-1121592966);
                } else {
                    composer.startReplaceableGroup(-1121592965);
                    TextLabel.show(strMessage, TextStyles.LABEL_SMALL, MediaUtils.padEachDefault(androidx.compose.ui.Modifier.Companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), SettingsItem.warningColor, 0, null, composer, 384, 48);
                }
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
            // The final button reads "add" for a new profile and "save" for an existing one. The
            // remembered save lambda below depends only on clickAction.
            if (str == null) {
                formatStringRes = Formatter.formatStringRes(composer, -1901991989, R.string.settings_profiles_add, composer, false);
            } else {
                formatStringRes = Formatter.formatStringRes(composer, -1901990333, R.string.settings_save, composer, false);
            }
            if ((i2 & 7168) == 2048) {
                z = true;
            } else {
                z = false;
            }
            objRememberedValue = composer.rememberedValue();
            if (z || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SaveLambda(clickAction, (byte) 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            SettingsItem.row(formatStringRes, (Action) objRememberedValue, MediaUtils.padEachDefault(androidx.compose.ui.Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), null, null, null, false, false, IconTokens.DEFAULT, null, null, composer, 384, 0, 1784);
            // Deletion is offered only for existing profiles that are not the own profile.
            if (str != null && !profileState.isSelf()) {
                composer.startReplaceableGroup(1168037929);
                // The armed flag is remembered per profile id. When a different id is shown, the
                // flag starts again at false, so a confirmation can't carry over to another
                // profile.
                boolean zChanged3 = composer.changed(str);
                Object objRememberedValue7 = composer.rememberedValue();
                if (zChanged3 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    objRememberedValue7 = StateFactory.createMutableState(Boolean.FALSE);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                MutableState mutableState = (MutableState) objRememberedValue7;
                boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                // Deletion asks for confirmation: the first click arms the state, the label changes.
                String strFormatStringRes5 = null;
                // Once armed, the label names the profile when it has a non-empty name. Otherwise
                // it uses the generic "delete this" confirmation.
                if (zBooleanValue) {
                    composer.startReplaceableGroup(1168213017);
                    if (StringUtils.isNullOrEmpty(str2)) {
                        str2 = null;
                    }
                    if (str2 == null) {
                        composer.startReplaceableGroup(1168248480);
                    } else {
                        composer.startReplaceableGroup(1168248481);
                        strFormatStringRes5 = SettingsScreens.getFormattedStringRes(R.string.settings_profile_delete_confirm, new Object[]{str2}, composer);
                    }
                    composer.endReplaceableGroup();
                    if (strFormatStringRes5 == null) {
                        strFormatStringRes5 = Formatter.formatStringRes(composer, -1901974918, R.string.settings_profile_delete_confirm_this, composer, false);
                    } else {
                        composer.startReplaceableGroup(-1901978359);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                } else {
                    strFormatStringRes5 = Formatter.formatStringRes(composer, -1901972403, R.string.settings_profile_delete, composer, false);
                }
                String str4 = strFormatStringRes5;
                // The click handler captures both the state and the callback, so it is rebuilt if
                // either one changes.
                boolean zChanged4 = composer.changed(mutableState) | ((i2 & 7168) == 2048);
                Object objRememberedValue8 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                    objRememberedValue8 = new ByteActionHandler(clickAction, mutableState, (byte) 10);
                    composer.updateRememberedValue(objRememberedValue8);
                }
                Action action2 = (Action) objRememberedValue8;
                // A second remembered object, built from the state alone, is attached through
                // ModifierActions.withAction as the row modifier's action.
                boolean zChanged5 = composer.changed(mutableState);
                Object objRememberedValue9 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue9 == Composer.Companion.getEmpty()) {
                    objRememberedValue9 = new Timer2(mutableState, (byte) 5);
                    composer.updateRememberedValue(objRememberedValue9);
                }
                SettingsItem.row(str4, action2, ModifierActions.withAction(androidx.compose.ui.Modifier.Companion, (ClickAction) objRememberedValue9), SettingsScreens.getStringRes(R.string.settings_profile_delete_sub, composer), null, null, false, true, null, null, null, composer, 12582912, 0, 1904);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1168710629);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The stored block redraws the whole editor with the original five arguments and change
        // mask.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new LambdaSwitch(profileState, profileKind, stringState, clickAction, i));
        }
    }

    /**
     * j packs two floats as raw bits, the first in the high 32 bits and the second in the low 32
     * bits. j2 packs a width and height the same way, and the result is the rectangle from the
     * origin to origin plus size.
     */
    public static final FloatRect toPackedRect(long j, long j2) {
        // For example, an origin of 10 and 20 with a size of 30 and 40 gives left 10, top 20,
        // right 40 and bottom 60. Float.intBitsToFloat reads each half without any numeric
        // conversion.
        return new FloatRect(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (j2 & 4294967295L)));
    }

    public static final void appendUri(UriBuilder uriBuilder, StringBuilder sb) {
        // Appendable declares IOException; it is rethrown unchecked.
        try {
            String name = uriBuilder.scheme().name;
            Appendable appendable = (Appendable) sb;
            appendable.append((CharSequence) name);
            String name2 = uriBuilder.scheme().name;
            switch (name2) {
                // Example: userName "a", password "p" and host "h" give "mailto:a:p@h". With
                // userName null, the password is ignored and the result is "mailto:h".
                case "mailto":
                    StringBuilder sb2 = new StringBuilder();
                    String userName = uriBuilder.userName;
                    String password = uriBuilder.password;
                    if (userName != null) {
                        sb2.append(userName);
                        if (password != null) {
                            sb2.append(':');
                            sb2.append(password);
                        }
                        sb2.append("@");
                    }
                    // mailto, tel, data and about return here, so a fragment is never appended for
                    // them.
                    appendable.append((CharSequence) ":");
                    appendable.append((CharSequence) sb2.toString());
                    appendable.append((CharSequence) uriBuilder.host);
                    return;
                case "tel":
                    String host = uriBuilder.host;
                    appendable.append((CharSequence) ":");
                    appendable.append((CharSequence) host);
                    return;
                case "data":
                    String host2 = uriBuilder.host;
                    appendable.append((CharSequence) ":");
                    appendable.append((CharSequence) host2);
                    return;
                case "file":
                    String host3 = uriBuilder.host;
                    String charSequenceBuildPath = buildPath(uriBuilder);
                    appendable.append((CharSequence) "://");
                    appendable.append((CharSequence) host3);
                    if (!StringUtils.startsWithChar('/', charSequenceBuildPath)) {
                        appendable.append('/');
                    }
                    appendable.append((CharSequence) charSequenceBuildPath);
                    // The query is appended with an empty path, because the path has already been
                    // written above.
                    IdGenerator.appendQuery(sb, "", uriBuilder.query, uriBuilder.queryEncoded);
                    break;
                case "about":
                    String host4 = uriBuilder.host;
                    appendable.append((CharSequence) ":");
                    appendable.append((CharSequence) host4);
                    return;
                // Other schemes get the full authority, including user info and any non-default
                // port, and the path is passed to IdGenerator.appendQuery together with the query.
                default:
                    appendable.append((CharSequence) "://");
                    appendable.append((CharSequence) buildAuthority(uriBuilder));
                    IdGenerator.appendQuery(sb, buildPath(uriBuilder), uriBuilder.query, uriBuilder.queryEncoded);
                    break;
            }
            // Only file and the default schemes reach this point. An empty fragment adds nothing,
            // not even '#'.
            if (uriBuilder.fragment.length() > 0) {
                appendable.append('#');
                appendable.append((CharSequence) uriBuilder.fragment);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Finds a serializer for kClass by trying sources in order. An unannotated enum gets an
     * EnumSerializer. Otherwise the lookup tries the Companion's serializer(...) with the given
     * type-argument serializers, then an object's INSTANCE.serializer(), then a static field whose
     * type has NamedCompanion, then a nested "$serializer" class. It returns a
     * PolymorphicSerializer for polymorphic classes and null when nothing matches.
     */
    public static final KSerializer serializerFor(KClass kClass, KSerializer... kSerializerArr) {
        try {
            Object obj;
            Class<?> cls = BackgroundModifiers.toJavaClass(kClass);
            KSerializer[] kSerializerArr2 = (KSerializer[]) Arrays.copyOf(kSerializerArr, kSerializerArr.length);
            // Enums that carry SerializableMarker or PolymorphicMarker skip this shortcut, so
            // their own serializers can be found below.
            if (cls.isEnum() && cls.getAnnotation(Serializable.class) == null && cls.getAnnotation(PolymorphicMarker.class) == null) {
                return new EnumSerializer(cls.getCanonicalName(), (Enum[]) cls.getEnumConstants());
            }
            KSerializer[] kSerializerArr3 = (KSerializer[]) Arrays.copyOf(kSerializerArr2, kSerializerArr2.length);
            KSerializer kSerializerInvokeSerializer = null;
            try {
                // A missing or unreadable Companion field is swallowed as null, so the search goes
                // on instead of failing.
                Field declaredField = cls.getDeclaredField("Companion");
                declaredField.setAccessible(true);
                obj = declaredField.get(null);
            } catch (Throwable unused) {
                obj = null;
            }
            if (obj != null) {
                kSerializerInvokeSerializer = invokeSerializer(obj, (KSerializer[]) Arrays.copyOf(kSerializerArr3, kSerializerArr3.length));
            }
            if (kSerializerInvokeSerializer != null) {
                return kSerializerInvokeSerializer;
            }
            // Kotlin objects: a single static INSTANCE field and a single no-arg serializer() method.
            String canonicalName = cls.getCanonicalName();
            KSerializer kSerializerObject = null;
            // Classes whose names start with "java." or "kotlin." are not searched as objects. A
            // class without a canonical name, such as an anonymous or local class, is skipped as
            // well.
            if (canonicalName != null && !StringMatcher.startsWith(canonicalName, "java.", false) && !StringMatcher.startsWith(canonicalName, "kotlin.", false)) {
                Field[] declaredFields = cls.getDeclaredFields();
                declaredFields.getClass();
                boolean z = false;
                Field field2 = null;
                for (int i = 0; i < declaredFields.length; i++) {
                    Field field3 = declaredFields[i];
                    // A candidate must be a static field named INSTANCE of the class's own type.
                    // Finding a second match clears the candidate and stops the loop, so an
                    // ambiguous class counts as no object.
                    if (Intrinsics.areEqual(field3.getName(), "INSTANCE") && Intrinsics.areEqual(field3.getType(), cls) && Modifier.isStatic(field3.getModifiers())) {
                        if (!z) {
                            field2 = field3;
                            z = true;
                        } else {
                            field2 = null;
                            break;
                        }
                    }
                }
                if (field2 != null) {
                    Object companionObject = field2.get(null);
                    Method[] methods = cls.getMethods();
                    methods.getClass();
                    Method method = null;
                    boolean z2 = false;
                    for (int i2 = 0; i2 < methods.length; i2++) {
                        Method method2 = methods[i2];
                        if (Intrinsics.areEqual(method2.getName(), "serializer")) {
                            Class<?>[] parameterTypes2 = method2.getParameterTypes();
                            parameterTypes2.getClass();
                            // The same uniqueness rule applies to methods: there must be exactly
                            // one public serializer() with no parameters that is declared to
                            // return KSerializer.
                            if (parameterTypes2.length == 0 && Intrinsics.areEqual(method2.getReturnType(), KSerializer.class)) {
                                if (!z2) {
                                    method = method2;
                                    z2 = true;
                                } else {
                                    method = null;
                                    break;
                                }
                            }
                        }
                    }
                    if (method != null) {
                        Object objInvoke = method.invoke(companionObject, (Object[]) null);
                        if (objInvoke instanceof KSerializer) {
                            kSerializerObject = (KSerializer) objInvoke;
                        }
                    }
                }
            }
            if (kSerializerObject != null) {
                return kSerializerObject;
            }
            KSerializer[] kSerializerArr4 = (KSerializer[]) Arrays.copyOf(kSerializerArr2, kSerializerArr2.length);
            Field[] declaredFields2 = cls.getDeclaredFields();
            declaredFields2.getClass();
            Field field = null;
            for (int i3 = 0; i3 < declaredFields2.length; i3++) {
                Field field4 = declaredFields2[i3];
                // The first static field whose declared type carries NamedCompanion is used,
                // and its value is then asked for serializer(...) with the type-argument
                // serializers.
                if (Modifier.isStatic(field4.getModifiers()) && field4.getType().getAnnotation(NamedCompanion.class) != null) {
                    field = field4;
                    break;
                }
            }
            Object value;
            if (field != null) {
                try {
                    field.setAccessible(true);
                    value = field.get(null);
                } catch (Throwable unused2) {
                    value = null;
                }
            } else {
                value = null;
            }
            KSerializer kSerializerInvokeSerializer3 = null;
            if (value != null) {
                kSerializerInvokeSerializer3 = invokeSerializer(value, (KSerializer[]) Arrays.copyOf(kSerializerArr4, kSerializerArr4.length));
            }
            if (kSerializerInvokeSerializer3 == null) {
                try {
                    Class<?>[] declaredClasses = cls.getDeclaredClasses();
                    declaredClasses.getClass();
                    boolean z3 = false;
                    Class<?> cls2 = null;
                    for (int i4 = 0; i4 < declaredClasses.length; i4++) {
                        Class<?> cls3 = declaredClasses[i4];
                        // The nested class must be named exactly "$serializer" and be unique,
                        // otherwise nothing is used. getField only finds a public INSTANCE, and a
                        // missing one ends in null through the catch below.
                        if (cls3.getSimpleName().equals("$serializer")) {
                            if (!z3) {
                                cls2 = cls3;
                                z3 = true;
                            } else {
                                cls2 = null;
                                break;
                            }
                        }
                    }
                    Field field6;
                    Object instance;
                    if (cls2 != null && (field6 = cls2.getField("INSTANCE")) != null) {
                        instance = field6.get(null);
                    } else {
                        instance = null;
                    }
                    if (instance instanceof KSerializer) {
                        kSerializerInvokeSerializer3 = (KSerializer) instance;
                    }
                } catch (NoSuchFieldException unused3) {
                    kSerializerInvokeSerializer3 = null;
                }
            }
            if (kSerializerInvokeSerializer3 != null) {
                return kSerializerInvokeSerializer3;
            }
            // With no marker, or with a SerializableMarker whose "with" class is not
            // PolymorphicSerializer, the lookup gives up and returns null.
            if (cls.getAnnotation(PolymorphicMarker.class) == null) {
                Serializable serializableMarker = (Serializable) cls.getAnnotation(Serializable.class);
                if (serializableMarker == null || !Reflection.kClassOf(serializableMarker.with()).equals(Reflection.kClassOf(PolymorphicSerializer.class))) {
                    return null;
                }
            }
            return new PolymorphicSerializer(Reflection.kClassOf(cls));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads a station name back from an id. The id must start with "station:" and contain no '~';
     * otherwise the method returns null. A null argument throws at the getClass() call.
     */
    public static String parseStationName(String str) {
        str.getClass();
        if (!StringMatcher.startsWith(str, "station:", false) || StringUtils.containsChar(str, '~')) {
            return null;
        }
        // The text after the prefix is narrowed at ':' by StringUtils.substringBeforeChar, and
        // every '-' becomes a space, which undoes the replacement that stationId performs.
        String strReplace = StringUtils.substringBeforeChar(':', StringUtils.afterPrefix(str, "station:")).replace('-', ' ');
        strReplace.getClass();
        // An empty remainder, such as from the id "station:", gives null rather than an empty
        // name.
        if (strReplace.length() > 0) {
            return strReplace;
        }
        return null;
    }

    /**
     * Uses Thread.getId, which stays unique while the thread is alive.
     */
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Compares by value, so two equal boxed longs passed here compare as equal.
     */
    public static final boolean sameLong(long j, long j2) {
        return j == j2;
    }

    /**
     * Builds a programme that starts i minutes after j and lasts i2 minutes, with str used for
     * both of the first two fields. For example, j = 0, i = 5 and i2 = 30 give a start of 300000
     * ms and an end of 2100000 ms.
     */
    public static final Programme createProgramme(int i, int i2, long j, String str) {
        return new Programme(str, str, j + (i * 60000L), j + ((i + i2) * 60000L), null, null, null, null, 240);
    }

    /**
     * Produces "user:password@host:port", where each part is present only when set. The password
     * is written only alongside a user name.
     */
    public static final String buildAuthority(UriBuilder uriBuilder) {
        StringBuilder sb = new StringBuilder();
        String userName = uriBuilder.userName;
        String password = uriBuilder.password;
        if (userName != null) {
            sb.append(userName);
            if (password != null) {
                sb.append(':');
                sb.append(password);
            }
            sb.append("@");
        }
        StringBuilder sb2 = new StringBuilder(sb.toString());
        sb2.append(uriBuilder.host);
        // A port of 0 counts as unset. A port equal to the scheme's default is left out, so 8080
        // on a scheme whose default is 80 gives "host:8080", while 80 gives just "host".
        if (uriBuilder.port != 0 && uriBuilder.port != uriBuilder.scheme().defaultPort) {
            sb2.append(":");
            sb2.append(String.valueOf(uriBuilder.port));
        }
        return sb2.toString();
    }

    /**
     * Joins the segments with '/'. No segments give "", a single empty segment gives "/", and a
     * single segment "a" gives "a". The segments "", "a" give "/a", because the empty first
     * segment produces the leading slash.
     */
    public static final String buildPath(UriBuilder uriBuilder) {
        List listSegments = uriBuilder.segments;
        if (listSegments.isEmpty()) {
            return "";
        }
        if (listSegments.size() == 1) {
            if (((CharSequence) ListUtils.first(listSegments)).length() == 0) {
                return "/";
            }
            return (String) ListUtils.first(listSegments);
        }
        return ListUtils.joinToString(listSegments, "/", null, null, null, 62);
    }

    /**
     * Looks up the action stored under ContextKeys.ACTION and asks it to fill a fresh list. The
     * first entry is returned only when the callback returns true.
     */
    public static final LayoutResult findFirstItem(CoroutineContextHolder coroutineContextHolder) {
        ArrayList arrayList = new ArrayList();
        AccessibilityAction accessibilityAction = (AccessibilityAction) coroutineContextHolder.context.get(ContextKeys.ACTION);
        if (accessibilityAction == null) {
            return null;
        }
        ClickAction clickAction = (ClickAction) accessibilityAction.action;
        // A callback that returns true must have added at least one item, otherwise get(0) throws
        // IndexOutOfBoundsException.
        if (clickAction != null && ((Boolean) clickAction.invoke(arrayList)).booleanValue()) {
            return (LayoutResult) arrayList.get(0);
        }
        return null;
    }

    /**
     * Maps a single-bit type flag to its bit position: 1 gives 0, 2 gives 1, and so on up to 512,
     * which gives 9. Combined flags such as 3, and any value above 512, are rejected.
     */
    public static int typeToIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 4) {
            return 2;
        }
        if (i == 8) {
            return 3;
        }
        if (i == 16) {
            return 4;
        }
        if (i == 32) {
            return 5;
        }
        if (i == 64) {
            return 6;
        }
        if (i == 128) {
            return 7;
        }
        if (i == 256) {
            return 8;
        }
        if (i == 512) {
            return 9;
        }
        // If the reporter returns instead of throwing, 0 is returned, which is the same index as
        // type 1.
        IllegalStateReporter.fail(Formatter.formatInt("type needs to be >= FIRST and <= LAST, type=", i));
        return 0;
    }

    /**
     * Calls obj's declared serializer method, whose parameter count equals the number of
     * serializers passed. With no serializers it looks for serializer() with no parameters; with
     * two it looks for serializer(KSerializer, KSerializer).
     */
    public static final KSerializer invokeSerializer(Object obj, KSerializer... kSerializerArr) {
        try {
            try {
                Class[] clsArr;
                if (kSerializerArr.length == 0) {
                    clsArr = new Class[0];
                } else {
                    clsArr = new Class[kSerializerArr.length];
                    for (int i = 0; i < clsArr.length; i++) {
                        clsArr[i] = KSerializer.class;
                    }
                }
                Method declaredMethod = obj.getClass().getDeclaredMethod("serializer", Arrays.copyOf(clsArr, clsArr.length));
                // Any result that is not a KSerializer, null included, falls through to the final
                // null.
                Object objInvoke = declaredMethod.invoke(obj, (Object[]) Arrays.copyOf(kSerializerArr, kSerializerArr.length));
                if (objInvoke instanceof KSerializer) {
                    return (KSerializer) objInvoke;
                }
            } catch (NoSuchMethodException unused) {
                // no serializer factory on this object
            } catch (InvocationTargetException e) {
                // The wrapped cause's message is copied onto a new InvocationTargetException, so
                // the rethrown error reports the real reason. If the cause has no message, the
                // wrapper's message is used.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                String message = cause.getMessage();
                if (message == null) {
                    message = e.getMessage();
                }
                throw new InvocationTargetException(cause, message);
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Moves group i and all of its nested groups from gapBuffer into gapBuffer2 at the target's
     * current gap. It copies the 5-int group records and their slots, moves the anchors that fall
     * inside the range, and can then remove the range from the source. Returns the moved anchors,
     * or an empty list when none fell in the range.
     */
    public static List moveRange(GapBuffer gapBuffer, int i, GapBuffer gapBuffer2, boolean z, boolean z2, boolean z3) {
        int iGroupLength = gapBuffer.groupLength(i);
        int iGroupLength2 = i + iGroupLength;
        int[] iArr = gapBuffer.groups;
        int iDataIndexOf = gapBuffer.dataIndexOf(gapBuffer.addressOf(i), iArr);
        int[] iArr2 = gapBuffer.groups;
        int iAddressOf = gapBuffer.dataIndexOf(gapBuffer.addressOf(iGroupLength2), iArr2);
        int iDataIndexOf2 = iAddressOf - iDataIndexOf;
        // Bits 201326592 of the record's second int are tested here, while the record is still in
        // the source. A set bit means updateAnchorsAt is called on the target after the move.
        boolean hasMark = i >= 0 && (gapBuffer.groups[gapBuffer.addressOf(i) * 5 + 1] & 201326592) != 0;
        // Space is reserved in the target for the record and slot counts before anything is
        // copied, so the array copies below can't overflow.
        gapBuffer2.reserveGroups(iGroupLength);
        gapBuffer2.reserveData(iDataIndexOf2, gapBuffer2.gapGroupIndex);
        // If the source gap lies inside the range, it is moved past the range first, so the
        // records and the slot span each form one contiguous run.
        if (gapBuffer.gapStart < iGroupLength2) {
            gapBuffer.ensureGroupSpace(iGroupLength2);
        }
        if (gapBuffer.gapEnd < iAddressOf) {
            gapBuffer.ensureDataSpace(iAddressOf, iGroupLength2);
        }
        // Copy the group records and their slots into the target buffer.
        int[] iArr4 = gapBuffer2.groups;
        int i5 = gapBuffer2.gapGroupIndex;
        int[] iArr5 = gapBuffer.groups;
        int i7 = i5 * 5;
        // Each group is 5 ints, so the records are copied from index i*5 up to the range end times
        // 5, starting at the target gap times 5.
        CollectionUtils.copyRange(i7, i * 5, iGroupLength2 * 5, iArr5, iArr4);
        Object[] objArr = gapBuffer2.slots;
        int i6 = gapBuffer2.gapDataIndex;
        System.arraycopy(gapBuffer.slots, iDataIndexOf, objArr, i6, iDataIndexOf2);
        int cursor = gapBuffer2.cursor;
        // The moved root's third int is set to the target cursor. The loop below shifts the same
        // field of every other moved record by i8, the distance between the target and source
        // indices.
        iArr4[i7 + 2] = cursor;
        int i8 = i5 - i;
        int i9 = i5 + iGroupLength;
        int iDataIndexOf3 = i6 - gapBuffer2.dataIndexOf(i5, iArr4);
        int anchorsOrigin = gapBuffer2.anchorCursor;
        int i10 = gapBuffer2.slotGapEnd;
        int length = objArr.length;
        // Each moved record's fifth int is recomputed as an index into the target's slot array,
        // passed through GapBuffer.mapIndex with the target's gap bounds and slot array length.
        for (int i12 = i5; i12 < i9; i12++) {
            if (i12 != i5) {
                iArr4[(i12 * 5) + 2] = iArr4[(i12 * 5) + 2] + i8;
            }
            int iDataIndexOf4 = gapBuffer2.dataIndexOf(i12, iArr4) + iDataIndexOf3;
            int i3;
            // Groups after anchorCursor get 0 as the third argument to mapIndex, and groups up to
            // it get gapEnd. anchorCursor advances whenever it equals the current group, and the
            // final value is stored after the loop.
            if (anchorsOrigin < i12) {
                i3 = 0;
            } else {
                i3 = gapBuffer2.gapEnd;
            }
            iArr4[(i12 * 5) + 4] = GapBuffer.mapIndex(iDataIndexOf4, i3, i10, length);
            if (i12 == anchorsOrigin) {
                anchorsOrigin++;
            }
        }
        gapBuffer2.anchorCursor = anchorsOrigin;
        // The two searches give the slice of sorted source anchors that lie inside the moved
        // range. Each one is shifted by i8 and inserted into the target at its gap position,
        // keeping the target's anchor list sorted.
        int iBinarySearch = AnchorLists.search(gapBuffer.anchors, i, gapBuffer.size());
        int iBinarySearch2 = AnchorLists.search(gapBuffer.anchors, iGroupLength2, gapBuffer.size());
        List list;
        if (iBinarySearch < iBinarySearch2) {
            ArrayList arrayList2 = gapBuffer.anchors;
            ArrayList arrayList3 = new ArrayList(iBinarySearch2 - iBinarySearch);
            list = arrayList3;
            for (int i13 = iBinarySearch; i13 < iBinarySearch2; i13++) {
                Anchor anchor = (Anchor) arrayList2.get(i13);
                anchor.position += i8;
                arrayList3.add(anchor);
            }
            int iBinarySearch3 = AnchorLists.search(gapBuffer2.anchors, gapBuffer2.gapGroupIndex, gapBuffer2.size());
            gapBuffer2.anchors.addAll(iBinarySearch3, list);
            // The moved anchors are removed from the source only after they are inserted into the
            // target, so the same objects now belong to the target list.
            arrayList2.subList(iBinarySearch, iBinarySearch2).clear();
        } else {
            list = EmptyList.EMPTY;
        }
        if (!list.isEmpty()) {
            HashMap map = gapBuffer.anchorEntries;
            HashMap map2 = gapBuffer2.anchorEntries;
            if (map != null && map2 != null) {
                int size = list.size();
                for (int i14 = 0; i14 < size; i14++) {
                    Anchor movedAnchor = (Anchor) list.get(i14);
                    ChainedFilter chainedFilter = (ChainedFilter) map.get(movedAnchor);
                    if (chainedFilter != null) {
                        map.remove(movedAnchor);
                        map2.put(movedAnchor, chainedFilter);
                    }
                }
            }
        }
        int i18 = gapBuffer2.cursor;
        gapBuffer2.setCursor(cursor);
        int iParentOf = gapBuffer.parentOf(i, gapBuffer.groups);
        boolean z4;
        // With z3 false the source keeps its copy of the range, and z4 stays false.
        if (!z3) {
            z4 = false;
        } else if (z) {
            boolean hasParent = iParentOf >= 0;
            if (hasParent) {
                gapBuffer.beginGroup();
                gapBuffer.skipGroups(iParentOf - gapBuffer.gapGroupIndex);
                gapBuffer.beginGroup();
            }
            gapBuffer.skipGroups(i - gapBuffer.gapGroupIndex);
            z4 = gapBuffer.removeGroup();
            if (hasParent) {
                gapBuffer.endGroup();
                gapBuffer.endGroupSet();
                gapBuffer.endGroup();
                gapBuffer.endGroupSet();
            }
        } else {
            // Without z, the groups are removed by index, and the source's anchors are shifted by
            // the removed slot span.
            z4 = gapBuffer.removeGroupsAt(i, iGroupLength);
            gapBuffer.shiftAnchors(iDataIndexOf, iDataIndexOf2, i - 1);
        }
        if (z4) {
            RuntimeLog.warn("Unexpectedly removed anchors");
        }
        int i19 = gapBuffer2.dataCursor;
        int i20 = iArr4[i7 + 1];
        // The target's data cursor advances past the root's slots. It moves by 1 when bit
        // 1073741824 is set in the record's second int, and otherwise by that int's low 26 bits.
        gapBuffer2.dataCursor = i19 + ((1073741824 & i20) != 0 ? 1 : i20 & 67108863);
        // With z2 set, the target's gap jumps past the inserted groups and slots, so the next
        // insertion goes after the moved range.
        if (z2) {
            gapBuffer2.gapGroupIndex = i9;
            gapBuffer2.gapDataIndex = i6 + iDataIndexOf2;
        }
        if (hasMark) {
            gapBuffer2.updateAnchorsAt(cursor);
        }
        return list;
    }

    /**
     * Builds "station:" followed by the name with each space replaced by '-'. A non-zero i adds a
     * signed suffix through HashHelper.join with ":", where positive values get "+" and negative
     * values keep their '-'. When i is 0 nothing is added, so "City News" with 0 gives
     * "station:City-News".
     */
    public static String stationId(String str, int i) {
        str.getClass();
        String strReplace = str.replace(' ', '-');
        strReplace.getClass();
        return StringJoiner.join("station:", strReplace, i != 0 ? HashHelper.join(":", i > 0 ? Formatter.formatInt("+", i) : String.valueOf(i)) : "");
    }

    /**
     * Searches the tree's node-to-holder map linearly for the first node whose id equals i.
     * Returns null when no node matches, and with duplicate ids the first one in map order wins.
     */
    public static final LayoutNodeHolder findHolderById(LayoutNodeTree layoutNodeTree, int i) {
        Object next;
        Iterator it = ((Iterable) layoutNodeTree.getLayoutNodeToHolder().entrySet()).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((ComposeNodes) ((Map.Entry) next).getKey()).id == i) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return (LayoutNodeHolder) entry.getValue();
        }
        return null;
    }

    /**
     * Splits a path into segments for the builder. null throws at getClass(), while an empty
     * string clears the segments.
     */
    public static final void setPathSegments(UriBuilder uriBuilder, String str) {
        str.getClass();
        List segments;
        if (StringUtils.isNullOrEmpty(str)) {
            segments = EmptyList.EMPTY;
        } else if (str.equals("/")) {
            // "/" maps to the ROOT_SEGMENTS list. Any other path is split on '/' and copied into
            // an ArrayList, so "/a/b" gives "", "a", "b".
            segments = FileUtil.ROOT_SEGMENTS;
        } else {
            List list = StringUtils.split(str, new char[]{'/'}, 0, 6);
            segments = new ArrayList(list);
        }
        uriBuilder.setSegments(segments);
    }

    /**
     * Throws with the message "<str> must not be null".
     */
    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str.concat(" must not be null"));
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked Throwable escapes without being
     * wrapped or declared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(th)", so the compiler treats that line as ending the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
