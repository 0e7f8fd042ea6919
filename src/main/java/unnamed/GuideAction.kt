/*
 * Events the channel guide screen sends to ChannelGuideViewModel.onAction: pick a category tab,
 * toggle a channel's favourite mark, report the visible row range, refresh, or switch lineup.
 */
package unnamed

interface GuideAction {
    data class SelectCategory(val category: String) : GuideAction

    data class ToggleFavorite(val channelId: String) : GuideAction

    data class VisibleRangeChanged(val first: Int, val last: Int) : GuideAction

    object Refresh : GuideAction

    data class SelectLineup(val id: String) : GuideAction
}
