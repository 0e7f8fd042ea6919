/*
 * The states ComposeContentLambda's rows draw (their fields as it reads them): ChipState, a chip's
 * label, leading slot, icon and the icon's content description (variant 1); SheetState, one stream of
 * a channel's stream sheet: its title and subtitle, its quality tags, whether it is failing and
 * whether the user pinned it (variant 3). LeadingContent is a chip's leading slot, drawn with the
 * chip's focus.
 */
package unnamed

import androidx.compose.runtime.Composer

fun interface LeadingContent {
    fun invoke(focused: Boolean, composer: Composer, changed: Int)
}

class ChipState(
    @JvmField val label: String?,
    @JvmField val leading: LeadingContent?,
    @JvmField val icon: IconAsset?,
    @JvmField val contentDescription: String?,
)

class SheetState(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val tags: ArrayList<StreamTag>,
    @JvmField val failing: Boolean,
    @JvmField val pinned: Boolean,
)
