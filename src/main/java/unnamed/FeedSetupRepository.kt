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
							// The offset is stored in seconds, so 90 minutes becomes 5400.
							suggestions.add(
								EpgMatchEntity(channel.sourceId, channel.channelId, feedId, linkClip, "SERVER", score, "AUTO", link.offsetMinutes * 60, now)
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
