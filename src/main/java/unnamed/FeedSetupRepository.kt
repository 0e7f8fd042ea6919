/*
 * Fetches server link suggestions for each guide feed and source pair. Well-confirmed links are
 * written straight to the match table, and the rest are kept as suggestions in the workspace
 * cache. refreshSuggestions drives the work under a mutex: it picks the pairs, resolves each
 * feed's link, skips pairs whose setup record is still fresh, and calls syncFeedLinks, which pages
 * through results by cursor. After each successful sync it saves a fingerprint@timestamp record
 * that isSetupFresh checks later, and summarize combines the per-pair parts.
 */
package unnamed

import com.tordavex.core.api.FeedLink
import com.tordavex.core.api.FeedLinksResponse
import com.tordavex.core.data.workspace.FeedSuggestion
import com.tordavex.core.data.workspace.WorkspaceCache
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import com.tordavex.core.api.FeedLinksRequest
import kotlin.Pair as Pair2
import unnamed.ApiFailure as ApiResponseError
import unnamed.ApiSuccess as ApiResponseSuccess
import unnamed.Clock as Action
import unnamed.FailureKind as RepositoryError
import unnamed.ProposalClient as DeviceSessionManager
import unnamed.ProposalSwitch as LocalDataStore
import unnamed.RemoteSender as LinkResolver
import unnamed.SuggestionNotPremium as SuggestionsSkipped
import unnamed.TargetResolved as LinkResolved
import unnamed.TargetUnresolved as LinkFailed
import unnamed.UnknownGuide as NotLinkedError

class FeedSetupRepository(private val database: VersoDatabase, private val service: DeviceSessionManager?, private val linkResolver: LinkResolver, private val detailsSource: DetailsSource, private val workspaceStore: WorkspaceCache, private val enabledFlag: LocalDataStore, private val clock: Action) {
	private val mutex = Mutex()

	/**
	 * Applied and toReview are summed while feedPeople takes the maximum, so parts (2,1,5) and
	 * (3,0,7) give 5, 1 and 7; an empty list gives zeros.
	 */
	fun summarize(list: ArrayList<FeedSetupPart>): SuggestionSummary {
		var applied = 0
		for (part in list) {
			applied += part.applied
		}
		var toReview = 0
		for (part in list) {
			toReview += part.toReview
		}
		val maxFeedPeople = list.maxOfOrNull { it.feedPeople } ?: 0
		return SuggestionSummary(applied, toReview, maxFeedPeople, list.toList())
	}

	suspend fun syncFeedLinks(
		session: DeviceSessionManager,
		feedId: String,
		sourceId: String,
		profileId: String,
		deviceId: String,
		onPage: (Int) -> Unit
	): FeedSyncResult {
		val guides = database.getMovieDao().getAll()
		val matching = guides.filter { it.sourceId == sourceId }
		// Channels sharing a name and group title go into one list, so a single server link
		// reaches every one of them.
		val groups = LinkedHashMap<String, MutableList<ChannelWorkspaceInput>>()
		for (channel in matching) {
			val key = joinWithSeparator(channel.name, channel.groupTitle)
			if (!groups.containsKey(key)) {
				groups[key] = mutableListOf()
			}
			groups[key]!!.add(channel)
		}
		val matches = database.getWatchProgressDao()
			.loadEpgMatches(sourceId)
		
		// If a channelId appears twice, the later match overwrites the earlier one.
		val matchMap = LinkedHashMap<String, EpgMatchEntity>()
		for (match in matches) {
			matchMap[match.channelId] = match
		}
		// Keyed by source|channel, so a suggestion from a later page replaces an earlier one for
		// the same channel; its size becomes the toReview count.
		val suggestionMap = HashMap<String, FeedSuggestion>()
		var cursor: String? = null
		
		var applied = 0
		var feedPeople = 0
		var page = 0
		
		while (true) {
			// An error on any page returns at once: rows upserted from earlier pages stay, but the
			// workspace cache is not updated.
			val result = session.execute { session.getFeedLinks(profileId, deviceId, cursor) }
			val response: FeedLinksResponse = when (result) {
				is ApiResponseError -> return SetupFailure(RepositoryError.fromApi(result.error))
				is ApiResponseSuccess -> result.data
			}
			feedPeople = maxOf(feedPeople, response.feedPeople)
			val now = clock.get()
			val suggestions = ArrayList<EpgMatchEntity>()
			for (link: FeedLink in response.links) {
				val candidates = groups[joinWithSeparator(link.channelName, link.groupTitle)] ?: emptyList()
				for (channel in candidates) {
					val match = matchMap[channel.channelId]
					val status = MatchStatus.parse(match?.status)
					// Channels whose stored status is already auto are never touched.
					if (!status.isAuto()) {
						val pairKey = "${channel.sourceId}|${channel.channelId}"
						val linkClip = link.epgId
						val score = link.confidence
						// Well-confirmed server matches are applied directly; the rest are kept as suggestions.
						if (linkClip != null && link.votes >= 3 && score >= 0.9 && link.confirmations >= 1) {
							// The offset is stored in minutes, as it is for suggestions.
							suggestions.add(
								EpgMatchEntity(channel.sourceId, channel.channelId, feedId, linkClip, "SERVER", score, "AUTO", link.offsetMinutes, now)
							)
						} else if (status != MatchStatus.AUTO) {
							suggestionMap[pairKey] = FeedSuggestion(linkClip, link.offsetMinutes, link.votes, link.confidence)
						}
					}
				}
			}
			// Rows are written in batches of at most 1000.
			for (chunk in suggestions.chunked(1000)) {
				database.getWatchProgressDao().upsertAll(chunk)
			}
			applied += suggestions.size
			onPage(response.links.size)
			val nextCursor = response.nextCursor
			// A cursor that does not advance would refetch the same page forever, so it ends the
			// loop; a null cursor or 1000 pages also stop it.
			if (nextCursor == cursor) {
				break
			}
			cursor = nextCursor
			if (nextCursor == null || ++page >= 1000) {
				break
			}
		}
		// Every channel of the source is passed, not only those that received suggestions.
		val channelKeys = matching.map { "${it.sourceId}|${it.channelId}" }
		workspaceStore.updateFeed(feedId, channelKeys, suggestionMap)
		return SetupSuccess(FeedSetupPart(applied, suggestionMap.size, feedPeople, feedId, sourceId))
	}

	// The stored value is "<fingerprint>@<timestamp>" and stays valid for 12 hours.
	suspend fun isSetupFresh(key: String, sourceId: String, deviceId: String): Boolean {
		// A missing record or an unparsable timestamp counts as stale.
		val stored = database.getSourceDao().loadKv("feed.setup.$key.$sourceId") ?: return false
		val stamp = stored.substringAfterLast('@').toLongOrNull() ?: return false
		// The caller passes the profileId|deviceId fingerprint here. 43,200,000 ms is 12 hours, so
		// a record stamped at T stays fresh until just before T plus 43,200,000.
		return stored.substringBefore('@') == deviceId && clock.get() - stamp < 43_200_000L
	}

	suspend fun refreshSuggestions(
		channels: ArrayList<String>?,
		sources: List<String>?,
		force: Boolean,
		progress: (ProgressEvent) -> Unit
	): Any {
		// The unlock in finally releases the lock on every early return and exception.
		mutex.lock()
		try {
			// With no session, or with the flag off, the method returns before reading the
			// database.
			val session = service ?: return SuggestionsSkipped
			if (!enabledFlag.get()) {
				return SuggestionsSkipped
			}
			val feeds = database.getEpgDao().loadFeeds()
			val selected = ArrayList<GuideEntity>()
			for (feed in feeds) {
				// Feeds with no channels are dropped, and a null channels list means every feed is
				// kept.
				if (feed.channelCount > 0 && (channels == null || channels.contains(feed.id))) {
					selected.add(feed)
				}
			}
			val sourceIds = database.getChannelDao().loadChannelIds().map { it.id }
			val filtered = sourceIds.filter { sources == null || sources.contains(it) }
			
			val pairs = ArrayList<Pair2<String, String>>()
			for (feed in selected) {
				// A feed with no sourceId is paired with every filtered source.
				val guideSources = filtered.filter { feed.sourceId == null || feed.sourceId == it }
				pairs.addAll(guideSources.map { Pair2(feed.id, it) })
			}
			
			val parts = ArrayList<FeedSetupPart>()
			var fetchedCount = 0
			for ((index, pair) in pairs.withIndex()) {
				progress(ProgressEvent(index, pairs.size, fetchedCount))
				val feedId = pair.first
				val sourceId = pair.second
				// A source without a device id is skipped with no error.
				val deviceId = detailsSource.findDeviceId(sourceId) ?: continue
				when (val link = linkResolver.resolve(session, feedId)) {
					is LinkResolved -> {
						val details = link.details
						val fingerprint = "${details.profileId}|$deviceId"
						// force bypasses the 12-hour freshness check.
						if (!force && isSetupFresh(feedId, sourceId, fingerprint)) {
							continue
						}
						val result = syncFeedLinks(session, feedId, sourceId, details.profileId, deviceId) { count ->
							fetchedCount += count
							progress(ProgressEvent(index, pairs.size, fetchedCount))
						}
						when (result) {
							is SetupSuccess -> {
								parts.add(result.part)
								// The freshness record is saved only after a successful sync and
								// is stamped with the time after it.
								database.getSourceDao().saveKv(KvEntry("feed.setup.$feedId.$sourceId", "$fingerprint@${clock.get()}"))
							}
							is SetupFailure -> return SuggestionFailure(result.error, summarize(parts))
						}
					}
					is LinkFailed -> {
						// An unlinked feed is skipped, while any other link error aborts and
						// returns the parts gathered so far.
						if (link.error == NotLinkedError) {
							continue
						}
						return SuggestionFailure(link.error, summarize(parts))
					}
				}
			}
			// The final event reports every pair done, even when some were skipped.
			progress(ProgressEvent(pairs.size, pairs.size, fetchedCount))
			return summarize(parts)
		} finally {
			mutex.unlock()
		}
	}

	companion object
}

// The tree's names for what the repository reads (MatchItemCache's, DecisionOutboxParts.kt,
// ChannelLookup.kt): the device session's client and its feed-links call, a guide's remote target as
// its link (the fingerprint the links are asked under), a playlist's feed as its device id, the
// switch and clock, the kv rows, the source list, a source's channels with their group titles, and
// its epg_match rows.
private suspend fun <T> DeviceSessionManager.execute(block: suspend () -> ApiResponse<T>): ApiResponse<T> = call(block)
private suspend fun DeviceSessionManager.getFeedLinks(fingerprint: String, feed: String, cursor: String?): ApiResponse<com.tordavex.core.api.FeedLinksResponse> =
	session.withAuthRetry { token -> session.api.fetchFeedLinks(token, FeedLinksRequest(fingerprint, feed, cursor)) }
private suspend fun LinkResolver.resolve(session: DeviceSessionManager, guideId: String): TargetResolution = resolveTarget(session.session, guideId)
private val LinkResolved.details: RemoteTarget get() = target
private val RemoteTarget.profileId: String get() = remoteId
private val LinkFailed.error: Any get() = failure
private suspend fun DetailsSource.findDeviceId(playlistId: String): String? = lookup(playlistId)
private fun LocalDataStore.get(): Boolean = isEnabled()
private fun Action.get(): Long = now()
private fun RepositoryError.Companion.fromApi(error: ApiError): RepositoryError = from(error)
private suspend fun WorkspaceCache.updateFeed(feedId: String, channelKeys: List<String>, updates: HashMap<String, FeedSuggestion>) =
	updateFeed(feedId, ArrayList(channelKeys), updates)
private val com.tordavex.core.api.FeedLinksResponse.nextCursor: String? get() = next
private fun MatchStatus.Companion.parse(value: String?): MatchStatus = MatchStatus.entries.firstOrNull { it.name == value } ?: MatchStatus.NONE
private fun MatchStatus.isAuto(): Boolean = this == MatchStatus.AUTO
private val ChannelWorkspaceInput.channelId: String get() = remoteKey
private val EpgMatchEntity.channelId: String get() = remoteKey

/** A channel's name and group title as one key (the unit separator cannot occur in either). */
private fun joinWithSeparator(name: String?, groupTitle: String?): String = "$name\u001F$groupTitle"

private fun VersoDatabase.getEpgDao(): GuideDao = getGuideDao()
private suspend fun GuideDao.loadFeeds(): List<GuideEntity> = allGuides()
private suspend fun ChannelDao.loadChannelIds(): List<SourceRef> = SourceDao(db).loadChannelIds()
private suspend fun SourceDao.loadKv(key: String): String? = KvDao(db).get(key)
private suspend fun SourceDao.saveKv(entry: KvEntry) = KvDao(db).put(entry)
private suspend fun WatchProgressDao.loadEpgMatches(sourceId: String): List<EpgMatchEntity> = EpgMatchDao(db).matchesOfSource(sourceId)

private suspend fun WatchProgressDao.upsertAll(matches: List<EpgMatchEntity>) {
	for (m in matches) {
		db.guideExec(
			"INSERT OR REPLACE INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) " +
				"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
			m.sourceId, m.remoteKey, m.guideId, m.epgChannelId, m.origin, m.score, m.status, m.offsetMin.toLong(), m.updatedAt,
		)
	}
}

/** Every live channel of the stored sources, with its category's name as its group title. */
private suspend fun MovieDao.getAll(): List<ChannelWorkspaceInput> = db.guideRows(
	"SELECT c.sort AS sort, k.sort AS category_sort, c.number AS number, c.source_id AS source_id, c.remote_key AS remote_key, " +
		"c.name AS name, c.tvg_id AS tvg_id, c.logo_url AS logo_url, c.category_remote_id AS category_remote_id, k.name AS group_title " +
		"FROM channel c LEFT JOIN category k ON k.source_id = c.source_id AND k.media_type = 'LIVE' AND k.remote_id = c.category_remote_id " +
		"ORDER BY c.source_id, c.sort, c.id",
).map {
	ChannelWorkspaceInput(
		(it["sort"] as Long).toInt(), ((it["category_sort"] as Long?) ?: 0L).toInt(), (it["number"] as Long?)?.toInt(),
		it["source_id"] as String, it["remote_key"] as String, it["name"] as String, it["tvg_id"] as String?,
		it["logo_url"] as String?, it["category_remote_id"] as String?, it["group_title"] as String?,
	)
}
