/*
 * The player banner's guide save status and remote-key hints (ChannelCardContent), the app composables
 * R8 merged into PlayerUi (access$showSaveStatus, access$showPlayerHints), standing on their own: PlayerUi
 * stays out (it merges library bodies). The hints are PlayerUi's: one set, in this order of precedence,
 * options open (the row of choices entered), trying guides (the switcher open), banner up, plain
 * player. The save status is PlayerUi's bar, 560 by 36, accent while focused, holding the guide the
 * switcher has chosen (its guide name, else its name; the bar's content lambda is in no file), and
 * under it one status line: the saved record (Saved, or how many other channels the save also
 * updated), else the channel's guide note (provider empty, suspect with or without its station, fixed),
 * else "Updating the guide" while a chosen guide is being saved.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.tordavex.direct.R;

public final class PlayerHints {
    private PlayerHints() {
    }

    public static void showSaveStatus(GuideSwitcherUiState uiState, boolean focused, Composer composer, int changed) {
        composer.startReplaceGroup(-1351882941);
        PlayerLayouts.column(composer, 4.0F, Modifier.Companion);
        Modifier bar = ComposeBridges.paddingSymmetric(ComposeBridges.background(ClipKt.clip(ComposeBridges.size(Modifier.Companion, 560.0F, 36.0F),
                AppShapes.SMALL), focused ? ColorTheme.focusColor : ColorKt.Color(654311423), RectangleShapeKt.getRectangleShape()), 12.0F, 0.0F, 0);
        PlayerLayouts.box(composer, Alignment.Companion.getCenterStart(), bar);
        GuideOptionItem chosen = uiState.selectedOption();
        String guide = chosen == null ? "" : chosen.guideName != null ? chosen.guideName : chosen.name;
        TextLabel.Text(guide == null ? "" : guide, TextStyles.body, null, focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null,
                composer, 0, 36);
        composer.endNode();
        String status = null;
        if (uiState.saved != null) {
            int updated = uiState.saved.updatedCount;
            status = updated > 0 ? ResourceStrings.getQuantityString(R.plurals.ds_saved_also_updated, updated)
                    : ResourceStrings.getString(R.string.ds_saved);
        } else if (uiState.note != null) {
            switch (uiState.note.status) {
                case PROVIDER_EMPTY:
                    status = ResourceStrings.getString(R.string.ds_note_provider_empty);
                    break;
                case SUSPECT:
                    status = uiState.note.station != null ? ResourceStrings.formatString(R.string.ds_note_tag_suspect_station, uiState.note.station)
                            : ResourceStrings.getString(R.string.ds_note_tag_suspect);
                    break;
                default:
                    status = ResourceStrings.getString(R.string.ds_note_tag_fixed);
                    break;
            }
        } else if (uiState.pendingSelection != null) {
            status = ResourceStrings.getString(R.string.ds_updating_guide);
        }
        if (status == null) {
            composer.startReplaceGroup(1660018496);
        } else {
            composer.startReplaceGroup(1660018497);
            TextLabel.Text(status, AppTextStyles.statusStyle, ComposeBridges.width(Modifier.Companion, 560.0F), ColorTheme.secondaryText, 2, null,
                    composer, 0, 32);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static void showPlayerHints(boolean tryingGuides, boolean canKeepGuide, boolean hasGuide, boolean overlayVisible, boolean optionsOpen,
                                       boolean canKeepMine, Composer composer, int changed) {
        composer.startReplaceGroup(-227211575);
        PlayerLayouts.column(composer, 18.0F, Modifier.Companion);
        if (optionsOpen) {
            composer.startReplaceGroup(-1970177464);
            hint("\u25c0 \u25b6", R.string.player_hint_options, composer);
            hint("OK", R.string.player_hint_open, composer);
            hint("\u25bc", R.string.player_hint_back_to_channel, composer);
            hint("CH \u00b1", R.string.player_hint_change_channel, composer);
        } else if (tryingGuides) {
            composer.startReplaceGroup(-1969813617);
            hint("\u25c0 \u25b6", R.string.player_hint_try_guides, composer);
            if (canKeepGuide) {
                hint("OK", R.string.player_hint_keep_guide, composer);
            }
            if (canKeepMine) {
                hint(ResourceStrings.getString(R.string.player_key_back), R.string.player_hint_keep_mine, composer);
            }
            hint("\u25b2", R.string.player_hint_back_to_channel, composer);
            hint("CH \u00b1", R.string.player_hint_change_channel, composer);
        } else if (overlayVisible) {
            composer.startReplaceGroup(-1969307449);
            hint("\u25b2", R.string.player_hint_options_long, composer);
            if (hasGuide) {
                hint("\u25bc", R.string.player_hint_guide, composer);
            }
            hint("CH \u00b1", R.string.player_hint_change_channel, composer);
            hint("0\u20139", R.string.player_hint_channel_number, composer);
            hint(ResourceStrings.getString(R.string.player_key_back), R.string.player_hint_exit, composer);
        } else {
            composer.startReplaceGroup(-1968831103);
            hint("\u25b2 \u25bc", R.string.player_hint_change_channel, composer);
            hint("0\u20139", R.string.player_hint_channel_number, composer);
            hint("0", R.string.player_hint_last_channel, composer);
            hint(ResourceStrings.getString(R.string.player_key_back), R.string.player_hint_exit, composer);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    private static void hint(String key, int action, Composer composer) {
        DecoderUtils.HintRow(key, ResourceStrings.getString(action), null, composer, 0);
    }
}
