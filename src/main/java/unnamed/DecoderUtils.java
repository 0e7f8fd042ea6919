/*
 * Frame-rate helper of the player engines. snapToFrameRate turns a measured or declared frame rate
 * into the nominal rate it stands for (23.976, 24, 25, 29.97, 30, 50, 59.94, 60 ... within 0.05
 * fps), keeps any other positive rate up to 240 fps as it is, and rejects (null) zero, negative,
 * NaN or larger values. Anyone may APPEND members.
 */
package unnamed;

public final class DecoderUtils {
    private static final float[] NOMINAL_RATES = {
            23.976f, 24f, 25f, 29.97f, 30f, 47.952f, 48f, 50f, 59.94f, 60f, 100f, 119.88f, 120f
    };

    private DecoderUtils() {
    }

    public static Float snapToFrameRate(float rate) {
        if (Float.isNaN(rate) || rate <= 0f || rate > 240f) {
            return null;
        }
        for (float nominal : NOMINAL_RATES) {
            if (Math.abs(rate - nominal) < 0.05f) {
                return nominal;
            }
        }
        return rate;
    }

    /** The status chip, under the name SettingsComponents and the card composables call it by. */
    public static void StatusChip(String label, androidx.compose.ui.Modifier modifier, boolean highlighted, boolean focused,
                                  androidx.compose.runtime.Composer composer, int changed, int defaults) {
        unnamed.StatusChip.chip(label, modifier, highlighted, focused, composer, changed, defaults);
    }

    /** CoroutineBuilders.removeMatchedEntries (the same outline under SearchIndexBuilder's name). */
    public static java.util.ArrayList removeMatchedEntries(java.util.ArrayList channels) {
        return CoroutineBuilders.removeMatchedEntries(channels);
    }

    /** The quality badge of the player's video box (ChannelPlayerOverlay): the status chip under its other name. */
    public static void badge(String label, androidx.compose.ui.Modifier modifier, boolean highlighted, boolean focused,
                             androidx.compose.runtime.Composer composer, int changed, int defaults) {
        StatusChip(label, modifier, highlighted, focused, composer, changed, defaults);
    }

    /** The PIN keypad's '<' key label: the backspace icon. */
    public static final kotlin.jvm.functions.Function2 contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1470520181, false,
            (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, changed) -> {
                ComposeResources.icon(AppIcons.BACKSPACE, null, 18.0F, null, c, 0, 10);
                return kotlin.Unit.INSTANCE;
            });

    /** The PIN keypad's '>' key label: the chevron. */
    public static final kotlin.jvm.functions.Function2 contentLambdaAlt = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1470520180, false,
            (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, changed) -> {
                ComposeResources.icon(SettingsIcons.chevron, null, 18.0F, null, c, 0, 10);
                return kotlin.Unit.INSTANCE;
            });

    /**
     * The playback settings screen's option sheet (PlaybackSettingsBuilder.settingRow): a column with the
     * setting's name over the explanation line (none for the engine) and the section's name, then the
     * choices ([content], with the column scope); back closes it ([close]). [top] is the column's top
     * padding. The tree holds the call, not the body.
     */
    public static void SettingsSheet(String title, kotlin.jvm.functions.Function0 close, String sectionTitle, String explain, float top,
                                     kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1422798128);
        androidx.activity.compose.BackHandlerKt.BackHandler(true, close, composer, 0, 0);
        PlayerLayouts.column(composer, 6.0F, ComposeBridges.padding(androidx.compose.ui.Modifier.Companion, 0.0F, top, 0.0F, 0.0F, 13));
        String section = sectionTitle == null || sectionTitle.isEmpty() ? null : sectionTitle;
        SettingsComponents.NavigationRow(title, explain, section, composer, 0, (explain == null ? 2 : 0) | (section == null ? 4 : 0));
        content.invoke(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * A playback setting's row as the settings navigator knows it (PlaybackSettingsBuilder.playbackSettings):
     * the row's focus requester, kept in the navigator's cache under the setting's key, so that focus can come
     * back to the row whose sheet closes (PlaybackSettingsScreen).
     */
    public static androidx.compose.ui.Modifier withTitleModifier(StringState navigator, String key) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, requesterOf(navigator, key));
    }

    /** The focus requester of the playback setting [key] in the navigator's cache (made on first use). */
    @SuppressWarnings("unchecked")
    public static androidx.compose.ui.focus.FocusRequester requesterOf(StringState navigator, String key) {
        return (androidx.compose.ui.focus.FocusRequester) navigator.cache.computeIfAbsent(key, k -> new androidx.compose.ui.focus.FocusRequester());
    }
}
