/*
 * The media-server client a watched-state sync goes through (ServerWatchSync's pageLoader.client()):
 * the signed-in MediaServerClient's items calls, answered as the sync's MediaServerReply. getItems
 * reads one page of the played or resumable items, most recently played first; getItemsByIds reads
 * the given comma-separated items with their user data; api.getEpisodes lists a series' episodes.
 * The catalog sync (MediaServerSync) reads the user's libraries, their items page by page, and the
 * user's id when the stored config lacks it.
 */
package com.tordavex.core.mediaserver

import unnamed.ItemPage
import unnamed.MediaFilter
import unnamed.MediaServerReply
import unnamed.PageResult
import unnamed.RemoteItem
import unnamed.StreamCandidate
import unnamed.toReply

class DefaultMediaServerClient(val base: MediaServerClient) {
    /** The episode lookup of the playback client. */
    val api: Episodes = Episodes()

    inner class Episodes {
        suspend fun getEpisodes(session: StreamCandidate, seriesId: String): MediaServerReply<List<ItemDto>> =
            base.lazyItems.value.getEpisodes(session, seriesId).toReply { it.filterIsInstance<ItemDto>() }
    }

    suspend fun getItems(session: StreamCandidate, filter: MediaFilter, startIndex: Int = 0, limit: Int): MediaServerReply<ItemPage> =
        base.lazyViews.value.getItemsPage(session, filter, emptyList(), null, startIndex, limit).toReply(::page)

    /**
     * The items of [itemIds] (comma-separated), user data included. [full] asks for a full pass;
     * the one items query already carries every field the sync reads, so it reads the same.
     */
    suspend fun getItemsByIds(session: StreamCandidate, itemIds: String, full: Boolean): MediaServerReply<ItemPage> {
        val ids = itemIds.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return base.lazyViews.value.getItemsPage(session, null, ids, null, 0, ids.size.coerceAtLeast(1)).toReply(::page)
    }

    /** The libraries (movies and series) of the session's user. */
    suspend fun fetchLibraries(session: StreamCandidate): MediaServerReply<List<RemoteItem>> =
        (base.fetchUserViews(session) as PageResult<*>).toReply { (it as List<*>).filterIsInstance<RemoteItem>() }

    /** One page of a library's movies or series, [limit] items from [startIndex]. */
    suspend fun fetchItems(session: StreamCandidate, library: RemoteItem, startIndex: Int, limit: Int): MediaServerReply<ItemPage> =
        (base.fetchItems(session, library, startIndex, limit) as PageResult<*>).toReply { page(it as unnamed.ItemsPage) }

    /** The id of the user the session's token belongs to. */
    suspend fun fetchUserId(session: StreamCandidate): MediaServerReply<String> =
        (base.getCurrentUserId(session) as PageResult<*>).toReply { it as String }

    private fun page(page: unnamed.ItemsPage) = ItemPage(page.items.filterIsInstance<ItemDto>(), page.total)
}
