/*
 * The pieces ShelfItemContent's branches read, written from its reads (the screens that fill them are in
 * no file of the tree): the focus registry its live and media cards are keyed through (FocusKeys under
 * the name the shelves use), a live card's click and its logo badge, the tile of a tile shelf (branch 3)
 * with its texts, clicks and focus action, and the chosen row's mark of the channel list (branch 2).
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The shelves' focus bookkeeping: keyed(key, initial) is FocusKeys.track (the card with focus, the one to focus
 * first); with a tag prefix each keyed card is also tagged prefix + key (Home's "home:" cells).
 */
class FocusRegistry @JvmOverloads constructor(@JvmField val tagPrefix: String? = null) {
    @JvmField val keys = FocusKeys()

    fun keyed(key: String, initial: Boolean): Modifier =
        keys.track(key, initial).let { if (tagPrefix == null) it else it.testTag(tagPrefix + key) }
}

/** A live channel card chosen (ShelfItemContent's branch 0, kind 0): the channel to the row's play handler. */
class ChannelAction(@JvmField val onPlay: zz1, @JvmField val channel: ChannelSummary, @JvmField val kind: Byte) : xz1 {
    override fun c(): Any? = onPlay.b(channel)
}

/** A live channel card's badge (branch 0's card content, kind 0): the channel's logo, or its logo text on its brand colour. */
class ChannelLogoContent(@JvmField val channel: ChannelSummary, @JvmField val kind: Byte) : n02 {
    override fun k(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        ArtworkDefaults.channelLogo(channel.logoUrl, Color(channel.brandColor).value.toLong(), Modifier.size(56.dp, 32.dp), 0L,
            channel.logoText, null, null, composer, 384, 104)
        return Unit
    }
}

object ShelfSlots {
    /**
     * A composable slot as the cards' n02 badge parameter takes it: the remembered composable lambda
     * (ObjectUtils.composableLambda) behind one remembered n02, so the card sees the same badge each pass.
     */
    @JvmStatic
    fun composable(key: Int, block: Any, composer: Composer): n02 {
        @Suppress("UNCHECKED_CAST")
        val lambda = ComposeOutlines.rememberComposableLambda<Any>(key, block, composer) as Function2<Any?, Any?, Any?>
        composer.startReplaceGroup(key)
        var slot = composer.rememberedValue()
        if (slot === Composer.Empty) {
            slot = object : n02 {
                override fun k(first: Any?, second: Any?): Any? = lambda.invoke(first, second)
            }
            composer.updateRememberedValue(slot)
        }
        composer.endReplaceGroup()
        return slot as n02
    }
}

/**
 * A tile of a tile shelf (ShelfItemContent's branch 3): its key, label (under the cover), subtitle
 * (above the label), cover, watch progress, its tag (the cover's corner text), whether it is live (the
 * live badge) and whether it can be opened (dimmed when not).
 */
data class TileItem(
    @JvmField val key: String,
    @JvmField val label: String,
    @JvmField val subtitle: String?,
    @JvmField val cover: ArtworkRef,
    @JvmField val progress: Float?,
    @JvmField val tag: String?,
    @JvmField val live: Boolean,
    @JvmField val available: Boolean,
)

object TileTexts {
    @JvmStatic
    fun tagOf(tile: TileItem): String? = tile.tag

    /** The line over the label: the subtitle, empty without one. */
    @JvmStatic
    fun subtitleOf(tile: TileItem): String = tile.subtitle ?: ""
}

/** A tile's secondary action (branch 3, kind 1): the tile to the shelf's secondary handler. */
class EntryAction(@JvmField val onSecondary: zz1, @JvmField val tile: TileItem, @JvmField val kind: Byte) : xz1 {
    override fun c(): Any? = onSecondary.b(tile)
}

/** A tile chosen (branch 3, kind 7): a live tile tunes in (onSelectChannel), any other opens (onOpen). */
class EntryClick(@JvmField val onOpen: zz1, @JvmField val tile: TileItem, @JvmField val onSelectChannel: zz1, @JvmField val kind: Byte) : xz1 {
    override fun c(): Any? = if (tile.live) onSelectChannel.b(tile) else onOpen.b(tile)
}

/** A tile's card took focus (branch 3, kind 10): its column's requester asks for focus in the shelf's scope. */
class FocusAction(@JvmField val scope: CoroutineScope, @JvmField val focusRequester: FocusRequester, @JvmField val kind: Byte) : xz1 {
    override fun c(): Any? = scope.launch { focusRequester.requestFocus() }
}

/** The chosen row's mark in a choice list (branch 2): FocusModifiers.highlight, so it takes focus when shown. */
object SelectionStyle {
    @JvmStatic
    fun highlight(modifier: Modifier): Modifier = unnamed.highlight(modifier)
}
