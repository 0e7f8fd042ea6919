/*
 * The app's own composables of the ComposeUtilsKt bag, under the class name their callers use
 * (PullAction restarts showAvatarPicker). ComposeUtilsKt.java stays out of the build: R8 merged
 * library bodies into it (compose-runtime's SlotWriter.moveGroup, ktor's URLBuilder rendering,
 * kotlinx-serialization's platform serializer lookup). showAvatarPicker is the bag's: the profile
 * editor's avatar sheet, drawn while the editor's sub-page (its StringState) is "avatar"; its content
 * is ScreenContent's kind 9 (the profile's colour swatches four to a row, the colour caption, the
 * avatars), each choice sent to the editor as an AvatarChangeEvent. The swatches' colours are not in
 * the tree: each is the plain colour its name says (placeholders, as the app's other art). The
 * avatars go six to a row (the bag's single row of sixteen does not fit the sheet's 380).
 */
@file:JvmName("ComposeUtilsKt")

package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import com.tordavex.direct.R

/** The sub-page name the profile editor's avatar row opens (and the sheet is drawn for). */
const val AVATAR_PAGE = "avatar"

/**
 * The avatar sheet, only while stringState's text is "avatar" (otherwise nothing is drawn): "Choose
 * an avatar" headed by the profile's name (or "Me" for the main profile, "New profile" for a new one
 * without a name), 380 wide; its close action closes the sub-page.
 */
fun showAvatarPicker(profileState: ProfileState, stringState: StringState, onEvent: ActionCallback3, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1651389223)
    val dirty = changed or (if (composer.changedInstance(profileState)) 4 else 2) or (if (composer.changed(stringState)) 32 else 16) or
        (if (composer.changedInstance(onEvent)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
        if (stringState.text != AVATAR_PAGE) {
            composer.endRestartGroup()?.updateScope(restartWith(PullAction(profileState, stringState, onEvent, changed, 1.toByte())))
            return
        }
        val title = ResourceStrings.getString(R.string.settings_profile_choose_avatar)
        var close = composer.rememberedValue()
        if ((dirty and 112) == 32 || close === Composer.Empty) {
            close = Action { stringState.close() }
            composer.updateRememberedValue(close)
        }
        val name = profileState.name
        val subtitle = if (name.isNullOrEmpty()) {
            ResourceStrings.getString(if (profileState.isMain()) R.string.settings_profile_me else R.string.settings_profile_new)
        } else {
            name
        }
        val content = ComposeOutlines.rememberComposableLambda<Function2<Composer, Int, Unit>>(362232821, { c: Composer, _: Int ->
            avatarChoices(profileState, onEvent, c)
        }, composer)
        DecoderUtils.SettingsSheet(title, close as Action, subtitle, null, 380.0f, content, composer, 221184, 8)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(restartWith(PullAction(profileState, stringState, onEvent, changed, 0.toByte())))
}

/** The avatar row's value: the avatar's and the colour's names ("Star, Lime"). */
fun avatarName(avatar: SyncOption, colour: SyncMode): String =
    ResourceStrings.getFormattedString(R.string.settings_avatar_name, ResourceStrings.getString(AVATAR_NAMES[avatar.ordinal]),
        ResourceStrings.getString(COLOUR_NAMES[colour.ordinal]))

private val AVATAR_NAMES = intArrayOf(R.string.settings_avatar_moon, R.string.settings_avatar_bolt, R.string.settings_avatar_star,
    R.string.settings_avatar_leaf, R.string.settings_avatar_wave, R.string.settings_avatar_sun, R.string.settings_avatar_mountain,
    R.string.settings_avatar_heart, R.string.settings_avatar_cloud, R.string.settings_avatar_flame, R.string.settings_avatar_diamond,
    R.string.settings_avatar_music, R.string.settings_avatar_crown, R.string.settings_avatar_ball, R.string.settings_avatar_anchor,
    R.string.settings_avatar_kite)

private val COLOUR_NAMES = intArrayOf(R.string.settings_colour_coral, R.string.settings_colour_amber, R.string.settings_colour_lime,
    R.string.settings_colour_teal, R.string.settings_colour_sky, R.string.settings_colour_violet, R.string.settings_colour_pink,
    R.string.settings_colour_graphite)

/** Each profile colour's swatch, the plain colour of its name (the tree holds no values). */
private val SWATCHES = longArrayOf(0xFFFF6F61, 0xFFFFB000, 0xFF9BD33A, 0xFF2FB5A8, 0xFF5AC8FA, 0xFF9B6BF2, 0xFFFF5C9A, 0xFF6E6E73)

/** The colour's swatch as a compose colour value (the profile's avatar tile, ThemePreviewProgress2). */
fun swatch(colour: SyncMode): Long = Color(SWATCHES[colour.ordinal]).value.toLong()

/**
 * The sheet's content: the colours four to a row, 14 apart (the profile's own ringed and focused
 * first), the "Colour" caption, then the avatars (the profile's own ringed). Choosing one sends an
 * AvatarChangeEvent with it and the profile's other half.
 */
private fun avatarChoices(profile: ProfileState, onEvent: ActionCallback3, composer: Composer) {
    composer.startReplaceGroup(213391849)
    for (row in SyncMode.ENTRIES.chunked(4)) {
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(spacedBy(14.0f), Alignments.top, composer, 6), Modifier)
        for (colour in row) {
            composer.startMovableGroup(-61675092, colour)
            val selected = colour == profile.colour
            val tagged = Modifier.testTag("colour:" + colour.name)
            val modifier = size(if (selected) initialFocus(tagged) else tagged, 40.0f)
            choice(modifier, CircleShape, Color(SWATCHES[colour.ordinal]).value.toLong(), selected, null, composer) {
                onEvent.invoke(AvatarChangeEvent(profile.avatar, colour))
            }
            composer.endMovableGroup()
        }
        composer.endNode()
    }
    composer.endReplaceGroup()
    TextLabel.text(ResourceStrings.getString(R.string.settings_profile_colour), TextStyles.label, padding(Modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13),
        ColorTheme.muted, 0, null, composer, 384, 48)
    composer.startReplaceGroup(1976692025)
    for (row in SyncOption.values().toList().chunked(6)) {
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(spacedBy(2.0f), Alignments.top, composer, 6), Modifier)
        for (avatar in row) {
            composer.startMovableGroup(1987860393, avatar)
            val icon = IconLibrary.ICONS[avatar] as ImageVector?
            choice(size(Modifier.testTag("avatar:" + avatar.name), 48.0f), SurfaceColor.accent, ColorTheme.surface, avatar == profile.avatar, icon,
                composer) {
                onEvent.invoke(AvatarChangeEvent(avatar, profile.colour))
            }
            composer.endMovableGroup()
        }
        composer.endNode()
    }
    composer.endReplaceGroup()
}

/** One choice of the sheet: a lifted surface of the given fill (ringed while selected) with the icon, if any, inside it. */
private fun choice(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape, fill: Long, selected: Boolean, icon: ImageVector?,
                   composer: Composer, onPick: () -> Unit) {
    val content = ComposeOutlines.rememberComposableLambda<Function4<Any?, Any?, Any?, Any?, Any?>>(-1547513135, { _: Any?, _: Any?, c: Any?, _: Any? ->
        if (icon != null) {
            val inner = c as Composer
            ComposeOutlines.Icon(icon, null, paddingAll(Modifier, 8.0f), inner, 48, 0)
        }
        Unit
    }, composer)
    SurfaceRow.Surface({ onPick(); Unit }, modifier, Direction.Lift, shape, fill, selected, null, null, content, composer, 0, 192)
}
