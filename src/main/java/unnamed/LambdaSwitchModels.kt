/*
 * The values LambdaSwitch's restart kinds hand to their composables (LambdaSwitchViews.kt), each with
 * only what LambdaSwitch and those composables read. No other file names them, so each holds what its
 * composable's name and parameters say it draws: a label per text, a list per row of choices, a flag
 * per toggle. ScreenModel is the type LambdaSwitch's kind-taking constructor gives its first slot: the
 * models that stand there (kinds 3, 7, 8, 11, 16, 21) are ScreenModels.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle

/** A model LambdaSwitch's first slot holds (its kind-taking constructor's first parameter). */
interface ScreenModel

/** A list entry (ItemViewKt.Item): its title and, when it has one, a second line. */
class ItemModel(@JvmField val title: String, @JvmField val subtitle: String?) : ScreenModel

/** The choices of a selectable list (ListViewsKt.SelectableList) and the index now chosen (-1: none). */
class SelectionModel(@JvmField val options: List<String>, @JvmField val selected: Int)

/** A channel's card (ChannelCardKt.ChannelCard): its id (what focus selects), number and name. */
class ChannelCardModel(@JvmField val id: String, @JvmField val number: String?, @JvmField val name: String)

/** A confirmation (MediaGuideUtils.ConfirmDialog): its title, message and the two buttons' labels. */
class DialogModel(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val confirmLabel: String,
    @JvmField val dismissLabel: String,
) : ScreenModel

/** A block of text (BodyReader.Body). */
class BodyModel(@JvmField val text: String) : ScreenModel

/** The style the body's text is drawn in. */
class BodyStyle(@JvmField val textStyle: TextStyle)

/** A count with its label (CountLambdas.Count), e.g. a number of channels. */
class CountModel(@JvmField val label: String, @JvmField val count: Int)

/** The colour (ARGB) a count's number is drawn in. */
class CountStyle(@JvmField val color: Long)

/** The guide's header (GuideScreen.GuideHeader): the day shown and its subtitle (the time span). */
class GuideHeaderModel(@JvmField val title: String, @JvmField val subtitle: String?) : ScreenModel

/** A guide row (GuideScreen.GuideRow): its channel's name and its programmes' titles. */
class GuideRowModel(@JvmField val channelName: String, @JvmField val programmes: List<String>)

/** The sizes of a guide row: its height and each programme cell's width (dp). */
class GuideRowLayout(@JvmField val height: Float, @JvmField val cellWidth: Float)

/** A focus requester a composable attaches to the piece that takes the focus first. */
class FocusHandle {
    @JvmField val requester = FocusRequester()
}

/** The player's controls (PlayerControlsKt.ControlBar, PlayerOverlayKt.Overlay): the title shown and whether it plays. */
class PlayerControlsModel(@JvmField val title: String, @JvmField val playing: Boolean, @JvmField val secondaryLabel: String) : ScreenModel

/** The controls bar's spacing between its buttons (dp). */
class ControlBarStyle(@JvmField val spacing: Float)

/** A list of actions (ListViewsKt.ActionList): its title, the actions, and its two buttons' labels. */
class ActionListModel(
    @JvmField val title: String,
    @JvmField val actions: List<String>,
    @JvmField val primaryLabel: String,
    @JvmField val secondaryLabel: String,
)

/** A panel (EffectsKt.LabeledPanel): the text it holds under its label. */
class PanelModel(@JvmField val text: String) : ScreenModel

/** A settings toggle (SettingsViewsKt.ToggleOption): its label and whether it is on. */
class ToggleModel(@JvmField val label: String, @JvmField val checked: Boolean)

/** A profile's entry (ProfileScreenKt.ProfileContent): its id and name. */
class ProfileModel(@JvmField val id: String, @JvmField val name: String)

/** The size of a profile's entry (dp). */
class ProfileStyle(@JvmField val size: Float)

/** What LambdaSwitch's kind 1 draws its box's host content with: the content, given the box's reset action. */
fun interface ScaffoldHost {
    fun content(action: Callback0, composer: Composer, changed: Int)
}
