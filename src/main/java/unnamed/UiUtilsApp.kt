/*
 * The app's own members of the UiUtils bag, under the class name their callers use. UiUtils.kt stays
 * out of the build (R8 merged library bodies into it: Room's database-impl lookup, kotlin.time's
 * Instant parser, ResourcesCompat's font loading, okhttp's HTTP/2 frame checks), so the composables
 * other files call on it live here. PreparingContent and LoadingIndicator are the bag's preparingPanel
 * and loadingRow (the restart kinds 3 and 4 KeyedAction replays): same layout, texts and colours.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.tordavex.direct.R

class UiUtils {
    companion object {
        /**
         * A column with a spinner of size 28, the preparing title and the preparing body, 10 apart,
         * with horizontal padding 48 and a width cap of 560 (the bag's preparingPanel). The modifier
         * slot is forced, so the column builds on the empty modifier like the bag's.
         */
        @JvmStatic
        fun PreparingContent(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2035894863)
            val dirty = changed or 6
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                resultModifier = Modifier
                val sized = maxWidth(paddingSymmetric(resultModifier, 48.0f, 0.0f, 2), 560.0f)
                val policy = ComposeOutlines.columnMeasurePolicy(spacedBy(10.0f), Alignments.start, composer, 6)
                DesignNodes.open(composer, policy, sized)
                ot2.w(null, 28.0f, 0L, composer, 48, 5)
                TextLabel.text(ResourceStrings.getString(R.string.browse_preparing_title), TextStyles.headline, null, 0L, 0, null, composer, 0, 60)
                TextLabel.text(ResourceStrings.getString(R.string.browse_preparing_body), TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            composer.endRestartGroup()?.updateScope { c, _ -> PreparingContent(resultModifier, c, ResourceStrings.spreadBits(changed or 1)) }
        }

        /**
         * A row with a small spinner and the loading text in the secondary text colour, 10 apart,
         * vertically centred, with horizontal padding 48 (the bag's loadingRow).
         */
        @JvmStatic
        fun LoadingIndicator(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(69028232)
            val dirty = changed or 6
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                resultModifier = Modifier
                val padded = paddingSymmetric(resultModifier, 48.0f, 0.0f, 2)
                val policy = BoxLayout.rowPolicy(spacedBy(10.0f), Alignments.centerVertically, composer, 54)
                DesignNodes.open(composer, policy, padded)
                val color = ColorTheme.secondaryText
                ot2.w(null, 18.0f, color, composer, 48, 1)
                TextLabel.text(ResourceStrings.getString(R.string.browse_loading), TextStyles.footnote, null, color, 0, null, composer, 0, 52)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            composer.endRestartGroup()?.updateScope { c, _ -> LoadingIndicator(resultModifier, c, ResourceStrings.spreadBits(changed or 1)) }
        }

        /**
         * The match workspace's category picker in the place of its list (ChannelGuideScreens while the
         * picker is open; the current section is not needed to draw it): MatchWorkspaceParts.chooseCategory.
         */
        @JvmStatic
        fun ChooseSection(state: MatchWorkspaceUiState, onEvent: ActionCallback3, onClose: Action, modifier: Modifier, section: EventType,
                          composer: Composer, changed: Int, defaults: Int) {
            MatchWorkspaceParts.chooseCategory(state, onEvent, onClose, modifier, composer)
        }

        /**
         * The bag's playerOverlay (Function2Lambda's kind 4 restarts it under this name): the live
         * player's overlay over the whole screen on the surface colour: the clock at the top end, and at
         * the bottom start a panel with the channel's number and name, the programme's title and two lines
         * of its description, the LIVE badge with the programme's start and end and how far it has run,
         * the next programme's title, and the remote's key hints. Without a programme the panel shows the
         * channel alone. The focused slot is forced (the bag registers its restart with true).
         */
        @JvmStatic
        fun ProgrammeDetails(data: ProgrammeData, modifier: Modifier, focused: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(1513665520)
            val dirty = changed or (if (composer.changedInstance(data)) 4 else 2) or 0x1b0
            val resultModifier: Modifier
            var resultFocused = focused
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val channel = data.channel
                val programme = data.programme ?: channel.now
                DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignments.topStart, false),
                    background(Modifier.fillMaxSize(), ColorTheme.deepSurface, RectangleShape))
                TextLabel.text(AppUtils2.formatTime(data.now), TextStyles.title,
                    padding(Modifier.fillMaxWidth().wrapContentWidth(Alignment.End), 0.0f, 24.0f, 48.0f, 0.0f, 9), 0L, 0, null, composer, 0, 56)
                val panel = paddingAll(Modifier.fillMaxSize().wrapContentSize(Alignment.BottomStart), 48.0f)
                DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(spacedBy(8.0f), Alignments.start, composer, 0), panel)
                TextLabel.text(channel.number.toString() + "  " + channel.name, TextStyles.label, null, ColorTheme.secondaryText, 1, null, composer, 0, 36)
                if (programme != null) {
                    composer.startReplaceGroup(-1130563164)
                    TextLabel.text(programme.title, TextStyles.headline, null, 0L, 2, null, composer, 0, 44)
                    val description = programme.description
                    if (!description.isNullOrBlank()) {
                        TextLabel.text(description, TextStyles.body, maxWidth(Modifier, 560.0f), ColorTheme.muted, 2, null, composer, 0, 32)
                    }
                    DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(spacedBy(12.0f), Alignments.centerVertically, composer, 0), Modifier)
                    TextLabel.text(ResourceStrings.getString(R.string.ds_live_badge), TextStyles.footnote, null, ColorTheme.alert, 0, null, composer, 0, 52)
                    TextLabel.text(AppUtils2.formatTime(programme.startMs), TextStyles.caption, null, ColorTheme.muted, 0, null, composer, 0, 52)
                    val track = background(size(Modifier, 360.0f, 4.0f), ColorTheme.outline, SurfaceColor.pill)
                    DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignments.topStart, false), track)
                    ComposeOutlines.Box(background(Modifier.fillMaxHeight().fillMaxWidth(programme.progressAt(data.now)), ColorTheme.accent, SurfaceColor.pill), composer, 0)
                    composer.endNode()
                    TextLabel.text(AppUtils2.formatTime(programme.endMs), TextStyles.caption, null, ColorTheme.muted, 0, null, composer, 0, 52)
                    composer.endNode()
                    val next = channel.next
                    if (next != null) {
                        TextLabel.text(ResourceStrings.getFormattedString(R.string.player_next_title, next.title), TextStyles.caption, null,
                            ColorTheme.muted, 1, null, composer, 0, 36)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1130401218)
                    composer.endReplaceGroup()
                }
                DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(spacedBy(24.0f), Alignments.centerVertically, composer, 0), Modifier)
                Buttons.hintRow("\u25b2 \u25bc", ResourceStrings.getString(R.string.player_hint_change_channel), null, composer, 0)
                Buttons.hintRow("\u25c0", ResourceStrings.getString(R.string.player_hint_rewind), null, composer, 0)
                Buttons.hintRow("OK", ResourceStrings.getString(R.string.player_hint_channel_list), null, composer, 0)
                Buttons.hintRow(ResourceStrings.getString(R.string.player_key_back), ResourceStrings.getString(R.string.player_hint_last_channel), null, composer, 0)
                composer.endNode()
                composer.endNode()
                composer.endNode()
                resultModifier = Modifier
                resultFocused = true
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            composer.endRestartGroup()?.updateScope(restartWith(Function2Lambda(data, resultModifier, resultFocused, changed, 4.toByte())))
        }

        /**
         * The add-server form of a media-server user's page (LambdaSwitch kind 20): its title and lead, the
         * server address, user name and password (AddMediaServerScreen's fields over the state's), the
         * refusal's message, Sign in (the view model signs in and stores the server, then onBack closes the
         * page) and Cancel (onBack). The page hands an empty onDismiss: the form closes only by going back.
         * defaults bit 32 leaves the modifier empty.
         */
        @JvmStatic
        fun AddServerDialog(state: AddServerState, onEvent: Callback1, onDismiss: Callback0, onBack: Callback0, text: DialogText, modifier: Modifier?,
                            composer: Composer, changed: Int, defaults: Int) {
            composer.startReplaceGroup(-1313946217)
            val used = if (defaults and 32 != 0 || modifier == null) Modifier else modifier
            val policy = ComposeOutlines.columnMeasurePolicy(spacedBy(10.0f), Alignments.start, composer, 6)
            DesignNodes.open(composer, policy, paddingSymmetric(used, 48.0f, 16.0f, 0))
            TextLabel.Text(text.title, TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 52)
            TextLabel.Text(text.lead, TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52)
            AddMediaServerScreen.field(ResourceStrings.getString(R.string.settings_ms_server_address), state.address, false, composer)
            AddMediaServerScreen.field(ResourceStrings.getString(R.string.onboarding_username), state.user, false, composer)
            AddMediaServerScreen.field(ResourceStrings.getString(R.string.onboarding_password), state.password, true, composer)
            val failure = state.failure
            if (failure != null) {
                composer.startReplaceGroup(-1313946218)
                TextLabel.Text(ResourceStrings.getString(failure), TextStyles.caption, null, ColorTheme.alert, 0, null, composer, 0, 52)
            } else {
                composer.startReplaceGroup(-1313946219)
            }
            composer.endReplaceGroup()
            val policyRow = ComposeOutlines.rowMeasurePolicy(spacedBy(10.0f), androidx.compose.ui.Alignment.Top, composer, 54)
            DesignNodes.open(composer, policyRow, Modifier)
            Buttons.button(ResourceStrings.getString(R.string.settings_ms_sign_in), {
                onEvent.invoke(com.tordavex.core.presentation.vm.MsAddEvent.SignIn { onBack.invoke() })
            }, null, null, true, 0.0f, composer, 0, 44)
            Buttons.button(ResourceStrings.getString(R.string.app_cancel), { onBack.invoke() }, null, null, false, 0.0f, composer, 0, 60)
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
}
