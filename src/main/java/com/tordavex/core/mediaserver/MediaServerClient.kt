/*
 * Talks to Jellyfin and Emby media servers over HTTP. It probes an address to identify the server,
 * signs in by password or Quick Connect, and reads the user name, the library views and paged
 * library items. Each call builds a URL from the endpoint's base address and takes its headers
 * from MediaGuideUtils.buildHeaders. It sends the request through the one shared CodecAdapter,
 * then rewraps the decoded value in a PageSuccess or passes the FailureResult on unchanged.
 * Sign-in calls return a MediaRequest that carries the user id and api key the later calls need.
 * Quick Connect runs in order: check enabled, initiate to get a code and secret, poll the check
 * with that secret, then authenticate.
 */
package com.tordavex.core.mediaserver

import unnamed.authenticateByNameBody as CachedQueryCall
import unnamed.ClientInfo
import unnamed.MediaServerHttp as CodecAdapter
import unnamed.PageFailureResult as FailureResult
import unnamed.HeaderProvider
import unnamed.HomeTimeoutFailure
import unnamed.HttpMethod
import unnamed.InvalidCredentialsFailure
import unnamed.ItemsPage
import unnamed.LazyLoader
import unnamed.MediaServerRequests as MediaGuideUtils
import unnamed.MediaRequest
import unnamed.StreamCandidate as MediaRequest
import unnamed.MediaServerCalls as MediaServerApi
import unnamed.MediaType2
import unnamed.NetworkFailure
import unnamed.NoQuickConnectFailure
import unnamed.NotSupportedFailure
import unnamed.PageFailure
import unnamed.PageResponse
import unnamed.PageSuccess
import unnamed.ProviderSupplier
import unnamed.QuickConnectBody
import unnamed.QuickConnectInfo
import unnamed.RawBodyCodec
import unnamed.RemoteItem
import unnamed.MediaServerRequests as ScreenRouter
import unnamed.ServerEndpoint
import unnamed.endpointOf as ServerEndpoint
import unnamed.ServerIdentity
import unnamed.ServerKind
import unnamed.ServerNotFoundFailure
import unnamed.TimeoutFailure

/**
 * Keeps no mutable state of its own; clientInfo is passed into every header set this class builds.
 */
class MediaServerClient(
    supplier: ProviderSupplier,
    private val clientInfo: ClientInfo,
) : MediaServerApi {

    /**
     * Every request in this class goes through this single adapter, built from the supplier.
     */
    private val codec = CodecAdapter(supplier)
    /**
     * Each lazy builds, on first use, the sub-client the playback, library and session calls go through.
     */
    @JvmField val lazyItems = lazy { MediaServerClient2(codec, clientInfo, sessionHeaders) }
    @JvmField internal val lazyViews = lazy { ItemsApi(codec, sessionHeaders) }
    @JvmField val lazyServer = lazy { SessionClient(codec, clientInfo, sessionHeaders) }

    /** A signed-in session's headers, as the sub-clients take them. */
    private val sessionHeaders = HeaderProvider { MediaGuideUtils.buildHeaders(it.endpoint.kind, clientInfo, it.apiKey, it.userId) }

    /**
     * The success value is only the DTO's authenticated flag, so callers can poll this with the
     * secret from initiateQuickConnect until it turns true.
     */
    override suspend fun checkQuickConnect(info: QuickConnectInfo): PageResponse {
        val target = "${info.endpoint.baseUrl}/QuickConnect/Connect?${ScreenRouter.joinQueryParams("secret" to info.secret)}"
        // No api key or user id is sent, because no user is signed in at this stage.
        val auth = MediaGuideUtils.buildHeaders(info.endpoint.kind, clientInfo, apiKey = null, userId = null)

        return when (val lookup = codec.fetchJson<QuickConnectStateDto>(target, auth, QuickConnectStateDto.serializer())) {
            is FailureResult -> lookup
            is PageSuccess -> PageSuccess(lookup.value.authenticated)
        }
    }

    override suspend fun isQuickConnectEnabled(endpoint: ServerEndpoint): PageResponse {
        // Emby gets false straight away, and no request is sent.
        if (endpoint.kind != ServerKind.JELLYFIN) return PageSuccess(false)

        val target = "${endpoint.baseUrl}/QuickConnect/Enabled"
        val authHeaders = MediaGuideUtils.buildHeaders(endpoint.kind, clientInfo, apiKey = null, userId = null)

        return when (val lookup = codec.fetchJson(target, authHeaders, RawBodyCodec)) {
            is FailureResult -> {
                // A NotSupportedFailure reads as "disabled" rather than as an error, while any
                // other failure is passed on to the caller.
                if (lookup.failure == NotSupportedFailure) PageSuccess(false) else lookup
            }
            is PageSuccess -> lookup
        }
    }

    /**
     * Posts the Quick Connect info and, on success, turns the authentication result into a session
     * for this server.
     */
    override suspend fun authenticateWithQuickConnect(
        server: ServerIdentity,
        info: QuickConnectInfo,
    ): PageResponse {
        val endpoint = server.endpoint
        val target = "${endpoint.baseUrl}/Users/AuthenticateWithQuickConnect"
        val headers = MediaGuideUtils.buildHeaders(endpoint.kind, clientInfo, apiKey = null, userId = null)

        return when (
            val login = ScreenRouter.normalizeResult(
                codec.performRequest(
                    method = HttpMethod.POST,
                    target = target,
                    authHeaders = headers,
                    serializer = AuthenticationResultDto.serializer(),
                    body = QuickConnectBody(info),
                )
            )
        ) {
            is FailureResult -> login
            is PageSuccess -> PageSuccess(createSession(server, login.value))
        }
    }

    override suspend fun initiateQuickConnect(endpoint: ServerEndpoint): PageResponse {
        // Unlike isQuickConnectEnabled, a non-Jellyfin server is reported here as a failure rather
        // than as false.
        if (endpoint.kind != ServerKind.JELLYFIN) return FailureResult(NoQuickConnectFailure)

        val target = "${endpoint.baseUrl}/QuickConnect/Initiate"
        val headers = MediaGuideUtils.buildHeaders(endpoint.kind, clientInfo, apiKey = null, userId = null)

        return when (
            val result = ScreenRouter.normalizeResult(
                codec.performRequest(
                    method = HttpMethod.POST,
                    target = target,
                    authHeaders = headers,
                    serializer = QuickConnectStateDto.serializer(),
                )
            )
        ) {
            is FailureResult -> {
                // Both of these failures are folded into NoQuickConnectFailure, so callers see a
                // single "unavailable" case.
                if (result.failure == InvalidCredentialsFailure || result.failure == ServerNotFoundFailure) {
                    FailureResult(NoQuickConnectFailure)
                } else {
                    // Any other failure, such as a network failure, is passed on as it came.
                    result
                }
            }
            is PageSuccess -> PageSuccess(
                QuickConnectInfo(
                    code = result.value.code,
                    secret = result.value.secret,
                    endpoint = endpoint,
                )
            )
        }
    }

    /**
     * The credentials travel in the POST body as a CachedQueryCall, not in the URL or headers.
     */
    override suspend fun authenticateByName(
        server: ServerIdentity,
        username: String,
        password: String,
    ): PageResponse {
        val endpoint = server.endpoint
        val target = "${endpoint.baseUrl}/Users/AuthenticateByName"
        val headers = MediaGuideUtils.buildHeaders(endpoint.kind, clientInfo, apiKey = null, userId = null)

        return when (
            val login = ScreenRouter.normalizeResult(
                codec.performRequest(
                    method = HttpMethod.POST,
                    target = target,
                    authHeaders = headers,
                    serializer = AuthenticationResultDto.serializer(),
                    body = CachedQueryCall(name = username, pw = password),
                )
            )
        ) {
            is FailureResult -> login
            is PageSuccess -> PageSuccess(createSession(server, login.value))
        }
    }

    override suspend fun getUser(request: MediaRequest): PageResponse {
        val target = "${request.endpoint.baseUrl}/Users/${request.userId}"
        val headers = MediaGuideUtils.buildHeaders(request.endpoint.kind, clientInfo, request.apiKey, request.userId)

        // A user without a name yields an empty string, never null.
        return when (val lookup = codec.fetchJson<UserDto>(target, headers, UserDto.serializer())) {
            is FailureResult -> lookup
            is PageSuccess -> PageSuccess(lookup.value.userName.orEmpty())
        }
    }

    /** PageSuccess(String): the id of the user the session's token belongs to (/Users/Me). */
    suspend fun getCurrentUserId(request: MediaRequest): PageResponse {
        val target = "${request.endpoint.baseUrl}/Users/Me"
        val headers = MediaGuideUtils.buildHeaders(request.endpoint.kind, clientInfo, request.apiKey, null)
        return when (val lookup = codec.fetchJson<UserDto>(target, headers, UserDto.serializer())) {
            is FailureResult -> lookup
            is PageSuccess -> PageSuccess(lookup.value.userId)
        }
    }

    /**
     * Fetches one page of a library, where offset and cap become StartIndex and Limit. For
     * example, offset 100 and cap 50 ask for items 100 to 149. The total record count is requested
     * so the caller can tell when the last page is reached.
     */
    override suspend fun fetchItems(request: MediaRequest, folder: RemoteItem, offset: Int, cap: Int): PageResponse {
        // Any folder type other than SERIES, MOVIE included, queries movies.
        val seriesMode = if (folder.type == MediaType2.SERIES) "Series" else "Movie"
        val recursive = "true"
        val sortField = "SortName"
        val direction = "Ascending"

        // Series ask for Overview, and movies ask for Width and Height instead.
        val baseColumns =
            if (seriesMode == "Series") "ProviderIds,Genres,DateCreated,Overview"
            else "ProviderIds,Genres,DateCreated,Width,Height"

        // Emby only returns year and rating when they are requested explicitly
        val headerColumns =
            if (request.endpoint.kind == ServerKind.EMBY) "$baseColumns,ProductionYear,CommunityRating"
            else baseColumns

        val query = ScreenRouter.joinQueryParams(
            "ParentId" to folder.id,
            "IncludeItemTypes" to seriesMode,
            "Recursive" to recursive,
            "SortBy" to sortField,
            "SortOrder" to direction,
            "Fields" to headerColumns,
            "EnableImageTypes" to "Primary",
            "ImageTypeLimit" to "1",
            "EnableUserData" to "true",
            "EnableTotalRecordCount" to "true",
            "StartIndex" to offset,
            "Limit" to cap,
            "MinDateLastSaved" to null,
        )

        // The when covers each ServerKind. Jellyfin takes the user as a query parameter, giving
        // "Items?userId=U&...", while Emby puts the user in the path, giving "Users/U/Items?...".
        val endpointPath = when (request.endpoint.kind) {
            ServerKind.JELLYFIN -> "Items?${ScreenRouter.joinQueryParams("userId" to request.userId)}&$query"
            ServerKind.EMBY -> "Users/${request.userId}/Items?$query"
        }

        val target = "${request.endpoint.baseUrl}/$endpointPath"
        val headers = MediaGuideUtils.buildHeaders(request.endpoint.kind, clientInfo, request.apiKey, request.userId)

        // The server's total and item list are repacked into an ItemsPage.
        return when (val items = codec.fetchJson<ItemsPageDto>(target, headers, ItemsPageDto.serializer())) {
            is FailureResult -> items
            is PageSuccess -> PageSuccess(ItemsPage(items.value.totalRecordCount, items.value.items))
        }
    }

    /**
     * Returns the user's libraries as RemoteItems, using the same per-kind URL split as
     * fetchItems.
     */
    override suspend fun fetchUserViews(request: MediaRequest): PageResponse {
        val path = when (request.endpoint.kind) {
            ServerKind.JELLYFIN -> "UserViews?${ScreenRouter.joinQueryParams("userId" to request.userId)}"
            ServerKind.EMBY -> "Users/${request.userId}/Views"
        }

        val target = "${request.endpoint.baseUrl}/$path"
        val headers = MediaGuideUtils.buildHeaders(request.endpoint.kind, clientInfo, request.apiKey, request.userId)

        return when (val views = codec.fetchJson<ItemsPageDto>(target, headers, ItemsPageDto.serializer())) {
            is FailureResult -> views
            is PageSuccess -> PageSuccess(
                // Only movie and TV show libraries are kept
                views.value.items.mapNotNull { view ->
                    val type = when (view.collectionType?.lowercase()) {
                        "movies" -> MediaType2.MOVIE
                        "tvshows" -> MediaType2.SERIES
                        else -> null
                    } ?: return@mapNotNull null

                    // A null or blank view name falls back to the id, so a view with id "a1" and
                    // name "" becomes RemoteItem(type, "a1", "a1").
                    val id = view.id
                    RemoteItem(type, id, view.name?.ifBlank { null } ?: id)
                },
            )
        }
    }

    /**
     * Tries each candidate URL in order and returns the first one whose public info parses into an
     * identity. The headers always use the Jellyfin kind, because the server kind is not known
     * until a reply is read.
     */
    override suspend fun probeServer(baseUrl: String): PageResponse {
        val attempts = normalizeEndpointCandidates(baseUrl)
        // These hold the failures seen so far, and they decide the single failure returned once
        // every candidate has failed.
        var timedOut: PageFailure? = null
        var denied: PageFailure? = null

        for (candidate in attempts) {
            val info = codec.fetchJson<PublicSystemInfoDto>(
                target = "$candidate/System/Info/Public",
                authHeaders = MediaGuideUtils.buildHeaders(ServerKind.JELLYFIN, clientInfo, apiKey = null, userId = null),
                serializer = PublicSystemInfoDto.serializer(),
            )

            // Only the first failure of each kind is kept. Plain timeouts and NotSupportedFailure
            // are recorded as NetworkFailure, so only a HomeTimeoutFailure is kept apart.
            when (info) {
                is PageSuccess -> {
                    val identity = parseServerIdentity(candidate, info.value)
                    if (identity != null) return PageSuccess(identity)
                    // A reply that lacks an id or version counts as a network failure, and the
                    // loop goes on to the next candidate.
                    denied = denied ?: NetworkFailure
                }
                is FailureResult -> when (val failure = info.failure) {
                    is HomeTimeoutFailure -> timedOut = timedOut ?: failure
                    is TimeoutFailure, NotSupportedFailure -> denied = denied ?: NetworkFailure
                    else -> denied = denied ?: failure
                }
            }
        }

        // Any other failure beats a home timeout. With no candidates at all, the result is
        // NetworkFailure.
        return FailureResult(denied ?: timedOut ?: NetworkFailure)
    }

    // Builds the base URLs to try: strips fragment, query and web UI path, and
    // tries both schemes and the "/emby" prefix when they are not given
    private fun normalizeEndpointCandidates(baseUrl: String): List<String> {
        val normalized = baseUrl
            .trim()
            .substringBefore("#")
            .substringBefore("?")
            .trimEnd('/')

        // Empty or blank input gives no candidates, so probeServer returns NetworkFailure.
        if (normalized.isEmpty()) return emptyList()

        val separator = normalized.indexOf("://")
        // Input without "://" leaves protocol empty, and the whole string is treated as host and
        // path.
        val protocol = if (separator == -1) "" else normalized.substring(0, separator).lowercase()
        val endpoint = if (protocol.isNotEmpty()) normalized.substringAfter("://", normalized) else normalized
        // The web UI path is cut at "/web/" or at a trailing "/web". For example,
        // "host:8096/web/index.html" cuts at 9 and leaves "host:8096", and "host/web" cuts at
        // length 8 minus 4 and leaves "host". Otherwise the value is null and nothing is cut.
        val webRoot = endpoint.indexOf("/web/", ignoreCase = true).takeIf { it >= 0 } ?: endpoint
            .takeIf { it.endsWith("/web", ignoreCase = true) }
            ?.length
            ?.minus(4)
        val root = endpoint.substring(0, webRoot ?: endpoint.length).trimEnd('/')

        if (root.isEmpty()) return emptyList()
        val protocols = when {
            // Only an explicit http or https is kept as the single choice. No scheme, or any other
            // scheme, tries https first and then http.
            protocol.equals("https") || protocol.equals("http") -> listOf(protocol)
            else -> listOf("https", "http")
        }
        val roots = if (root.endsWith("/emby", ignoreCase = true)) listOf(root) else listOf(root, "$root/emby")

        return protocols
            .flatMap { item ->
                roots.map { suffix ->
                    "$item://$suffix"
                }
            }
    }

    /**
     * The server id comes from the result's top-level id, then from the user's id, and finally
     * from the identity found when the server was probed.
     */
    private fun createSession(server: ServerIdentity, result: AuthenticationResultDto): MediaRequest {
        val rawId = result.serverId ?: result.user.serverId ?: server.serverId

        return MediaRequest(
            endpoint = server.endpoint,
            serverId = rawId,
            userId = result.user.userId,
            userName = result.user.userName.orEmpty(),
            apiKey = result.accessToken,
        )
    }

    companion object {
        // Returns null when the server reports no id or no version
        fun parseServerIdentity(address: String, info: PublicSystemInfoDto): ServerIdentity? {
            val serverId = info.id?.ifBlank { null } ?: return null
            val version = info.version?.ifBlank { null } ?: return null

            // A missing or blank server name falls back to the probed address.
            return ServerIdentity(
                endpoint = ServerEndpoint(
                    baseUrl = address,
                    kind = if (info.productName?.contains("jellyfin", ignoreCase = true) == true) {
                        ServerKind.JELLYFIN
                    } else {
                        ServerKind.EMBY
                    },
                ),
                serverId = serverId,
                serverName = info.serverName?.ifBlank { null } ?: address,
                version = version,
            )
        }
    }
}
