/*
 * R8 bag of small helpers. toDisplayName: the name a profile is shown by (PinScreen's "Switch to"
 * line, the profile picker's entries): its own name; a profile without one (the "main" profile the
 * profile session makes, named "") is shown as "Me", as the first commit's profile pages show it
 * (PlayerUi.showProfiles, SettingsScreens). i: a profile's entry with its avatar and, under it, that
 * name (and a kids profile's "Kids" caption), focusable, running the action when chosen
 * (CommonUtils.ProfileAvatar is the avatar alone); ScreenContentComposable kind 0 is its restart lambda.
 */
package unnamed;

public final class ResponseLoader {
    private ResponseLoader() {
    }

    public static String toDisplayName(ProfileItem item) {
        return item.name != null && !item.name.isEmpty() ? item.name : ResourceStrings.getString(com.tordavex.direct.R.string.settings_profile_me);
    }

    /** modifier with a graphics layer that block sets up (an artwork layer's fade: ArtworkDefaults.crossfadeArtwork). */
    public static androidx.compose.ui.Modifier withClickAction(androidx.compose.ui.Modifier modifier, ActionCallback block) {
        return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, (kotlin.jvm.functions.Function1) block);
    }

    public static void i(ProfileItem item, androidx.compose.ui.Modifier modifier, Action action,
                         androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1205734425);
        CommonUtils.profileEntry(item, modifier, action, true, composer);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ScreenContentComposable(item, modifier, action, changed, (byte) 0));
        }
    }

    /** The film overlay's controls text beside the play-state icon (caption, secondary text, one line); nothing when it has none. */
    public static void load(OverlayState controls, androidx.compose.runtime.Composer composer, int changed) {
        if (controls != null && controls.text != null) {
            TextLabel.Text(controls.text, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        }
    }

    /** The modifier with callback told each focus change of its piece (LambdaSwitch kind 1's box). */
    public static androidx.compose.ui.Modifier applyCallback(androidx.compose.ui.Modifier modifier, Callback1 callback) {
        return androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifier, state -> {
            callback.invoke(state);
            return kotlin.Unit.INSTANCE;
        });
    }
}
