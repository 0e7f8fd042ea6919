/*
 * The composables LambdaSwitch's restart kinds call that no other file holds (ContinueWatchingScreenKt.
 * Error, ItemViewKt.Item, ListViewsKt.SelectableList/ActionList, ChipRowKt.ChipRow, ChannelCardKt.
 * ChannelCard, SettingsViewsKt.OptionPicker/ToggleOption, PlayerControlsKt.ControlBar, PlayerOverlayKt.
 * Overlay, EffectsKt.LabeledPanel, GridKt.Grid, ProfileScreenKt.ProfileContent, and the bodies of
 * DisplayComponents-style names the Java bags forward to: ConfirmDialog, Body, Count, GuideHeader,
 * GuideRow, LabeledAction), each under the class name LambdaSwitch calls, with the parameters its
 * restart passes. No file shows what they draw, so each draws what its name and parameters say, in the
 * plainest way: a text per label, a column or row over its items, a click per action calling the
 * callback it was given, a switch for a toggle. Written lowered (no Compose compiler plugin): each is
 * a restart group that registers its LambdaSwitch kind to be drawn again on its own.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.tordavex.direct.R

/** A column (or row) node over the given modifier, its children drawn by body, spaced by space dp. */
private inline fun column(composer: Composer, modifier: Modifier, space: Float, body: () -> Unit) {
    DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(spacedBy(space), Alignment.Start, composer, 0), modifier)
    body()
    composer.endNode()
}

private inline fun row(composer: Composer, modifier: Modifier, space: Float, body: () -> Unit) {
    DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(spacedBy(space), Alignment.CenterVertically, composer, 0), modifier)
    body()
    composer.endNode()
}

/** One text in the given style and colour (0L: the style's). */
private fun text(value: String, composer: Composer, style: androidx.compose.ui.text.TextStyle = TextStyles.body, color: Long = ColorTheme.primaryText,
                 modifier: Modifier = Modifier) {
    TextLabel.Text(value, style, modifier, color, 0, null, composer, 0, 48)
}

/** One button calling onClick. */
private fun button(label: String, onClick: () -> Unit, composer: Composer) {
    Buttons.button(label, onClick, Modifier, null, true, 0.0f, composer, 0, 40)
}

/** Each item in its own group keyed by its index, so a list that grows or shrinks keeps its slots apart. */
private inline fun <T> eachKeyed(items: List<T>, composer: Composer, body: (Int, T) -> Unit) {
    items.forEachIndexed { index, item ->
        composer.startReplaceGroup(index)
        body(index, item)
        composer.endReplaceGroup()
    }
}

private fun restart(composer: Composer, block: Function2<*, *, *>) {
    composer.endRestartGroup()?.updateScope(restartWith(block))
}

object ContinueWatchingScreenKt {
    /** Continue watching could not load: the shelf's title, the failure text, and Try again / Back / Close. */
    @JvmStatic
    fun Error(onRetry: Callback1, modifier: Modifier, onBack: Callback1, onDismiss: Callback1, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1208310471)
        column(composer, modifier, 8.0f) {
            text(ResourceStrings.getString(R.string.ds_shelf_continue_watching), composer, TextStyles.title)
            text(ResourceStrings.getString(R.string.settings_failed_try_again), composer, color = ColorTheme.secondaryText)
            row(composer, Modifier, 10.0f) {
                button(ResourceStrings.getString(R.string.app_try_again), { onRetry.invoke(Unit) }, composer)
                button(ResourceStrings.getString(R.string.player_key_back), { onBack.invoke(Unit) }, composer)
                button(ResourceStrings.getString(R.string.settings_close), { onDismiss.invoke(Unit) }, composer)
            }
        }
        restart(composer, LambdaSwitch(onBack, onRetry, onDismiss, modifier, changed, 0.toByte()))
    }
}

object ItemViewKt {
    /** A list entry: its position and title on one line, its subtitle under it; clicking it runs onClick. */
    @JvmStatic
    fun Item(model: ItemModel, position: Int?, onClick: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1735104102)
        column(composer, modifier.clickable { onClick.invoke() }, 2.0f) {
            text(if (position == null) model.title else "${position + 1}. ${model.title}", composer)
            model.subtitle?.let { text(it, composer, TextStyles.caption, ColorTheme.secondaryText) }
        }
        restart(composer, LambdaSwitch(model, modifier, position, onClick, changed, 3.toByte()))
    }
}

object ListViewsKt {
    /** The options one under another, the chosen one in the accent colour; a click chooses (onSelect), focus reports it (onFocus). */
    @JvmStatic
    fun SelectableList(model: SelectionModel, onSelect: Callback1, modifier: Modifier, onFocus: Callback1, composer: Composer, changed: Int) {
        composer.startRestartGroup(-402175870)
        column(composer, modifier, 4.0f) {
            eachKeyed(model.options, composer) { index, option ->
                val entry = Modifier.onFocusChanged { if (it.isFocused) onFocus.invoke(index) }.clickable { onSelect.invoke(index) }
                text(option, composer, color = if (index == model.selected) ColorTheme.accent else ColorTheme.primaryText, modifier = entry)
            }
        }
        restart(composer, LambdaSwitch(model, onSelect, modifier, onFocus, changed))
    }

    /** Its title, its actions one under another (a click hands the action to onSelect), then its two buttons. */
    @JvmStatic
    fun ActionList(model: ActionListModel, onSelect: Callback1, onPrimary: Callback0, onSecondary: Callback0, composer: Composer, changed: Int) {
        composer.startRestartGroup(1290357427)
        column(composer, Modifier, 6.0f) {
            text(model.title, composer, TextStyles.title)
            eachKeyed(model.actions, composer) { _, action ->
                text(action, composer, modifier = Modifier.clickable { onSelect.invoke(action) })
            }
            row(composer, Modifier, 10.0f) {
                button(model.primaryLabel, { onPrimary.invoke() }, composer)
                button(model.secondaryLabel, { onSecondary.invoke() }, composer)
            }
        }
        restart(composer, LambdaSwitch(model, onSelect, onPrimary as Any, onSecondary, changed, 18.toByte()))
    }
}

object ChipRowKt {
    /** The items side by side as chips (their text on the chip surface); a click hands the item to onSelect. */
    @JvmStatic
    fun ChipRow(items: ArrayList<*>, onSelect: Callback1, modifier: Modifier, style: ChipStyle, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1503413187)
        row(composer, modifier, 8.0f) {
            eachKeyed(items, composer) { _, item ->
                val chip = paddingSymmetric(background(Modifier, DisplayComponents.secondaryColor, roundedCornerShape(16.0f)), 14.0f, 6.0f, 0)
                text(item.toString(), composer, TextStyles.label, modifier = Modifier.clickable { onSelect.invoke(item) }.then(chip))
            }
        }
        restart(composer, LambdaSwitch(items, onSelect, modifier, style, changed, 5.toByte()))
    }
}

object ChannelCardKt {
    /** A channel's number and name; focus selects its id (onSelect), a click opens it (onClick). */
    @JvmStatic
    fun ChannelCard(model: ChannelCardModel, onSelect: Callback1, onClick: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(871580040)
        val card = modifier.onFocusChanged { if (it.isFocused) onSelect.invoke(model.id) }.clickable { onClick.invoke() }
        row(composer, card, 10.0f) {
            model.number?.let { text(it, composer, TextStyles.label, ColorTheme.secondaryText) }
            text(model.name, composer)
        }
        restart(composer, LambdaSwitch(model, onSelect, modifier, onClick, changed, 6.toByte()))
    }
}

object SettingsViewsKt {
    /**
     * A settings option's choices: its label, then each choice (the one it holds in the accent colour);
     * a click hands the choice to onSelect, Close runs onDismiss.
     */
    @JvmStatic
    fun OptionPicker(model: OptionModel, onSelect: Callback1, modifier: Modifier, onDismiss: Callback0, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2071786915)
        column(composer, modifier, 6.0f) {
            text(model.label, composer, TextStyles.title)
            eachKeyed(model.choices, composer) { _, choice ->
                text(choice, composer, color = if (choice == model.value) ColorTheme.accent else ColorTheme.primaryText,
                    modifier = Modifier.clickable { onSelect.invoke(choice) })
            }
            button(ResourceStrings.getString(R.string.settings_close), { onDismiss.invoke() }, composer)
        }
        restart(composer, LambdaSwitch(model, onSelect, modifier, onDismiss, changed, 14.toByte()))
    }

    /** A settings toggle: its label and a switch; the switch hands the new value to onToggle, focus reports the label (onFocus). */
    @JvmStatic
    fun ToggleOption(model: ToggleModel, onToggle: Callback1, onFocus: Callback1, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1617409263)
        row(composer, modifier.onFocusChanged { if (it.isFocused) onFocus.invoke(model.label) }, 12.0f) {
            text(model.label, composer)
            ToggleSwitch.draw(model.checked, { checked: Boolean -> onToggle.invoke(checked); Unit }, Modifier, composer)
        }
        restart(composer, LambdaSwitch(model, onToggle, onFocus, modifier, changed))
    }
}

object PlayerControlsKt {
    /** The player's buttons in a row: play or pause (by whether it plays) runs onPrimary, the second runs onSecondary. */
    @JvmStatic
    fun ControlBar(model: PlayerControlsModel, style: ControlBarStyle, onPrimary: Callback0, onSecondary: Callback0, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1136209548)
        row(composer, Modifier, style.spacing) {
            val primary = ResourceStrings.getString(if (model.playing) R.string.player_hint_pause else R.string.player_hint_play)
            button(primary, { onPrimary.invoke() }, composer)
            button(model.secondaryLabel, { onSecondary.invoke() }, composer)
        }
        restart(composer, LambdaSwitch(model, style, onPrimary, onSecondary, changed, 15.toByte()))
    }
}

object PlayerOverlayKt {
    /** Over the video: the title and, under it, the controls bar. */
    @JvmStatic
    fun Overlay(model: PlayerControlsModel, onPrimary: Callback0, onSecondary: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(391925009)
        column(composer, modifier, 10.0f) {
            text(model.title, composer, TextStyles.title)
            PlayerControlsKt.ControlBar(model, ControlBarStyle(10.0f), onPrimary, onSecondary, composer, 0)
        }
        restart(composer, LambdaSwitch(model, onPrimary, onSecondary, modifier, changed, 16.toByte()))
    }
}

object EffectsKt {
    /** LaunchedEffect(key) running the effect (Effects.rememberDialogState's body, zu2.j). */
    @JvmStatic
    fun launchedEffect(effect: Callback2, composer: Composer, key: Any?) {
        zu2.j(effect, composer, key)
    }

    /** A panel: its label in the caption style over its text; clicking it runs onClick. */
    @JvmStatic
    fun LabeledPanel(model: PanelModel, label: String, onClick: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-587611266)
        val panel = paddingAll(background(modifier.clickable { onClick.invoke() }, DisplayComponents.primaryColor, roundedCornerShape(16.0f)), 16.0f)
        column(composer, panel, 4.0f) {
            text(label, composer, TextStyles.caption, ColorTheme.secondaryText)
            text(model.text, composer)
        }
        restart(composer, LambdaSwitch(model, label, onClick, modifier, changed, 21.toByte()))
    }
}

object GridKt {
    /** Items per row of the grid. */
    const val COLUMNS = 4

    /** The items in rows of four, each drawn by block; a click hands the item to onSelect. */
    @JvmStatic
    fun Grid(items: List<*>, onSelect: Callback1, modifier: Modifier, block: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1882420233)
        column(composer, modifier, 12.0f) {
            eachKeyed(items.chunked(COLUMNS), composer) { _, line ->
                row(composer, Modifier, 12.0f) {
                    eachKeyed(line, composer) { _, item ->
                        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.TopStart, false), Modifier.clickable { onSelect.invoke(item) })
                        block.invoke(item, composer, 0)
                        composer.endNode()
                    }
                }
            }
        }
        restart(composer, LambdaSwitch(items, onSelect, modifier, block, changed, 23.toByte()))
    }
}

object ProfileScreenKt {
    /** A profile's entry: its name in a box of the style's size, taking the focus handle; a click hands the profile's id to onSelect. */
    @JvmStatic
    fun ProfileContent(model: ProfileModel, style: ProfileStyle, focus: FocusHandle, onSelect: Callback1, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1417010101)
        val entry = Modifier.focusRequester(focus.requester).clickable { onSelect.invoke(model.id) }
        column(composer, size(entry, style.size), 4.0f) {
            text(model.name, composer)
        }
        restart(composer, LambdaSwitch(model, style, focus, onSelect, changed))
    }
}

/** The bodies the Java bags (MediaGuideUtils, BodyReader, CountLambdas, GuideScreen, ComposeSupport) forward to. */
object LambdaSwitchViews {
    /** A confirmation: its title, its message, and the confirm and dismiss buttons. */
    @JvmStatic
    fun ConfirmDialog(model: DialogModel, onConfirm: Callback0, onDismiss: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-640931460)
        column(composer, paddingAll(modifier, 24.0f), 8.0f) {
            text(model.title, composer, TextStyles.title)
            text(model.message, composer, color = ColorTheme.secondaryText)
            row(composer, Modifier, 10.0f) {
                button(model.confirmLabel, { onConfirm.invoke() }, composer)
                button(model.dismissLabel, { onDismiss.invoke() }, composer)
            }
        }
        restart(composer, LambdaSwitch(model, onConfirm, onDismiss, modifier, changed, 7.toByte()))
    }

    /** A block of text in its style; clicking it runs onClick. */
    @JvmStatic
    fun Body(model: BodyModel, style: BodyStyle, onClick: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1196408167)
        text(model.text, composer, style.textStyle, 0L, modifier.clickable { onClick.invoke() })
        restart(composer, LambdaSwitch(model, style, onClick, modifier, changed, 8.toByte()))
    }

    /** A count: its number in the style's colour beside its label; clicking it runs onClick. */
    @JvmStatic
    fun Count(onClick: Callback0, modifier: Modifier, model: CountModel, style: CountStyle, composer: Composer, changed: Int) {
        composer.startRestartGroup(-96624214)
        row(composer, modifier.clickable { onClick.invoke() }, 6.0f) {
            text(model.count.toString(), composer, TextStyles.subtitle, style.color)
            text(model.label, composer, color = ColorTheme.secondaryText)
        }
        // No LambdaSwitch constructor takes a callback in its first slot with a model beside it (kind 9's
        // order), so the count restarts through a plain block.
        composer.endRestartGroup()?.updateScope { c, _ -> Count(onClick, modifier, model, style, c, changed or 1) }
    }

    /** The guide's header: the previous-day arrow, the day with its subtitle under it, the next-day arrow. */
    @JvmStatic
    fun GuideHeader(model: GuideHeaderModel, onPrevious: Callback0, onNext: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1518961340)
        row(composer, modifier, 16.0f) {
            text("‹", composer, TextStyles.title, modifier = Modifier.clickable { onPrevious.invoke() })
            column(composer, Modifier, 2.0f) {
                text(model.title, composer, TextStyles.title)
                model.subtitle?.let { text(it, composer, TextStyles.caption, ColorTheme.secondaryText) }
            }
            text("›", composer, TextStyles.title, modifier = Modifier.clickable { onNext.invoke() })
        }
        restart(composer, LambdaSwitch(model, onPrevious, onNext, modifier, changed, 11.toByte()))
    }

    /** A guide row: its channel's name, then its programmes in cells of the layout's width; the first cell takes the focus handle, a click hands the title to onSelect. */
    @JvmStatic
    fun GuideRow(model: GuideRowModel, onSelect: Callback1, focus: FocusHandle, layout: GuideRowLayout, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1703597441)
        row(composer, height(Modifier, layout.height), 8.0f) {
            text(model.channelName, composer, TextStyles.label, modifier = width(Modifier, layout.cellWidth))
            eachKeyed(model.programmes, composer) { index, title ->
                val cell = width(if (index == 0) Modifier.focusRequester(focus.requester) else Modifier, layout.cellWidth)
                text(title, composer, modifier = cell.clickable { onSelect.invoke(title) })
            }
        }
        restart(composer, LambdaSwitch(model, onSelect, focus as Any, layout, changed, 13.toByte()))
    }

    /** An action entry: its title and its subtitle under it; clicking it runs onClick. */
    @JvmStatic
    fun LabeledAction(title: String, subtitle: String, onClick: Callback0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1999713004)
        column(composer, modifier.clickable { onClick.invoke() }, 2.0f) {
            text(title, composer)
            text(subtitle, composer, TextStyles.caption, ColorTheme.secondaryText)
        }
        restart(composer, LambdaSwitch(title, subtitle, onClick, modifier, changed, 12.toByte()))
    }
}
