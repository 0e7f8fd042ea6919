/*
 * Builds and sends media-server requests that set or clear an item's played mark and read a page
 * of played or resumable items, shaping URLs and date values per server kind. markPlayed formats
 * its timestamp through the companion's datePlayed, then issues a bodyless POST or DELETE on the
 * user's PlayedItems path. getItemsPage assembles one fixed query, wraps it in a Jellyfin or Emby
 * scope, decodes ItemsPageDto and copies its count and items into ItemsPage. Both methods hand a
 * FailureResult2 back unchanged and take every request's headers from headerProvider.
 */
package com.tordavex.core.mediaserver

import unnamed.MediaServerHttp as CodecAdapter
import unnamed.FailureResult2
import unnamed.HeaderProvider
import unnamed.HttpMethod
import unnamed.ItemsPage
import unnamed.MediaFilter
import unnamed.MediaRequest
import unnamed.StreamCandidate as MediaRequest
import unnamed.PageResult as PageResponse
import unnamed.PageSuccess
import unnamed.ServerKind
import unnamed.MediaServerRequests as UiUtils
import unnamed.buildQuery

/**
 * Played-state writes and the paged played/resumable item read, for both
 * Jellyfin and Emby servers.
 */
internal class ItemsApi(
    private val httpClient: CodecAdapter,
    private val headerProvider: HeaderProvider,
) {
    /**
     * Marks [item] played at [at] (epoch millis), or clears its played mark when
     * [played] is false.
     */
    suspend fun markPlayed(
        request: MediaRequest,
        item: String,
        played: Boolean,
        at: Long,
    ): PageResponse<Unit> {
        // Only a played write carries DatePlayed; clearing leaves query empty, so the URL below
        // gets no '?' suffix.
        val query = if (played) buildQuery("DatePlayed" to datePlayed(request.server.kind, at)) else ""
        val url =
            "${request.server.baseUrl}/Users/${request.userId}/PlayedItems/$item" +
                (if (query.isNotEmpty()) "?$query" else "")
        // POST records the play and DELETE removes it; the request body is always null and any
        // success payload is dropped in favour of Unit.
        val method = if (played) HttpMethod.POST else HttpMethod.DELETE
        return when (val reply = httpClient.performRequest(method, url, headerProvider.headersFor(request), null)) {
            is PageSuccess -> PageSuccess(Unit)
            is FailureResult2 -> reply
        }
    }

    /**
     * One page of the user's movies and episodes, most recently played first,
     * optionally narrowed by [filter], [ids] and [parentId], paged by
     * [startIndex] and [limit].
     */
    suspend fun getItemsPage(
        request: MediaRequest,
        filter: MediaFilter?,
        ids: List<String>,
        parentId: String?,
        startIndex: Int,
        limit: Int,
    ): PageResponse<ItemsPage> {
        // A null filter yields a null Filters value, in the same way an empty ids list yields a
        // null Ids value.
        val filters =
            when (filter) {
                null -> null
                MediaFilter.PLAYED -> "IsPlayed"
                MediaFilter.RESUMABLE -> "IsResumable"
            }
        val server = request.server
        // Emby is asked for the last-played date and play count explicitly.
        val fields =
            if (server.kind == ServerKind.EMBY) "ProviderIds,UserDataLastPlayedDate,UserDataPlayCount" else "ProviderIds"
        val q =
            buildQuery(
                "Recursive" to "true",
                "IncludeItemTypes" to "Movie,Episode",
                "Filters" to filters,
                "Ids" to ids.takeIf { it.isNotEmpty() }?.joinToString(","),
                "ParentId" to parentId,
                "SortBy" to "DatePlayed",
                "SortOrder" to "Descending",
                "Fields" to fields,
                "EnableImages" to "false",
                "EnableUserData" to "true",
                "EnableTotalRecordCount" to "true",
                "StartIndex" to startIndex,
                "Limit" to limit,
            )
        // Jellyfin scopes the query to the user with a `userId` parameter;
        // Emby carries the user in the path.
        val scope =
            when (server.kind) {
                // Jellyfin's user parameter is built as its own query and joined to q with '&';
                // Emby gets the same q unchanged after the user path.
                ServerKind.JELLYFIN -> "Items?${buildQuery("userId" to request.userId)}&$q"
                ServerKind.EMBY -> "Users/${request.userId}/Items?$q"
            }
        return when (
            val reply =
                httpClient.fetchJson(
                    "${server.baseUrl}/$scope",
                    headerProvider.headersFor(request),
                    ItemsPageDto.serializer(),
                )
        ) {
            is PageSuccess -> PageSuccess(ItemsPage(reply.value.totalRecordCount, reply.value.items))
            is FailureResult2 -> reply
        }
    }

    companion object {
        /** The `DatePlayed` query value for a server of [kind], at whole-second precision. */
        fun datePlayed(
            kind: ServerKind,
            atMillis: Long,
        ): String {
            // Subtracting the remainder drops sub-second millis, e.g. 12345 becomes 12000; for a
            // negative input the remainder is negative too, so -1500 becomes -1000.
            val instant = UiUtils.instantFromMillis(atMillis - atMillis % 1000L).toString()
            return when (kind) {
                ServerKind.JELLYFIN -> instant
                // The ISO stamp's date and time digits only: yyyyMMddHHmmss.
                ServerKind.EMBY -> instant.take(19).filter(Char::isDigit)
            }
        }
    }
}
