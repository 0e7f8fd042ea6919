/*
 * Caches match proposals per prefix and candidate key in one map guarded by a coroutine mutex, and
 * fills misses from a remote match service. Both getters and the hit scan in resolveMatches read
 * the map only under that mutex. resolveMatches gathers cached hits first, then resolves a link
 * for the prefix and sends the remaining candidates in batches. Each batch's results are written
 * back before the combined hits are returned. The lock is released before any remote call.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ApiFailure as ApiResponse
import unnamed.LookupEntry as MatchCandidate
import unnamed.ProposalClient as DeviceSessionManager
import unnamed.ProposalRequest as MatchRequest
import unnamed.ProposalSwitch as FeatureFlags
import unnamed.RemoteSender as LinkResolver
import unnamed.TargetResolved as RepositorySuccess
import unnamed.TargetUnresolved as RepositoryFailure

internal class MatchItemCache(
    private val client: DeviceSessionManager?,
    private val repository: LinkResolver,
    private val featureFlags: FeatureFlags,
    private val listener: DetailsSource?
) {
    private val mutex          = Mutex()
    // Entries are keyed as "<prefix>#<candidate key>".
    private val cache = HashMap<String, CachedProposals>()

    suspend fun getCachedItem(prefix:String, key:String): CachedProposals? {
        val k = "${prefix}#${key}"
        mutex.withLock { return cache[k] }
    }

    suspend fun getCachedItemsForPrefix(prefix: String): Map<String, CachedProposals> {
        val p = "$prefix#"
        // Matching entries are copied while the lock is held, and the prefix is stripped
        // afterwards, so a stored key "a#x" comes back as "x" for prefix "a".
        val r = mutex.withLock { cache.entries.filter { it.key.startsWith(p) }.associate { it.key to it.value } }
        return r.entries.associate { it.key.removePrefix(p) to it.value }
    }

    suspend fun resolveMatches(prefix: String, candidates: List<MatchCandidate>): ResolveMatchesState {
        // Without a client, or with the flag off, nothing is read from or written to the cache.
        val client = client ?: return ResolveSkipped
        if (!featureFlags.isEnabled()) return ResolveSkipped
        val hits = HashMap<String, CachedProposals>()
        val misses = mutex.withLock {
            val missing = mutableListOf<MatchCandidate>()
            candidates.forEach { source ->
                val hit = cache["${prefix}#${source.key}"]
                if (hit != null) hits[source.key] = hit else missing.add(source)
            }
            missing
        }
        // Candidates sharing a key are requested once, since hits and cache entries are keyed by
        // that key alone.
        val pending = misses.distinctBy { it.key }
        if (pending.isEmpty()) return ResolveSuccess(hits)
        return when (val embedding = repository.resolveLink(client, prefix)) {
            is RepositoryFailure -> ResolveError(embedding.error)
            is RepositorySuccess  -> {
                val groups = pending.groupBy { it.input.sourceId }.flatMap { (sourceId, group) ->
                    val listener = listener?.detailsFor(sourceId)
                    // Each source's candidates are split into batches of at most 200, so 450
                    // candidates become batches of 200, 200 and 50, all sharing that source's
                    // details.
                    group.chunked(200).map { listener to it }
                }
                groups.forEach { (listener, candidateBatch) ->
                    val indexed = candidateBatch.mapIndexedNotNull { i, candidate ->
                        val item = MatchItemMapper.fromRequest("p$i", MatchRequest(0, sourceId = candidate.input.sourceId, remoteKey = candidate.input.remoteKey, title = candidate.input.name, tvgId = candidate.input.tvgId, groupTitle = candidate.input.groupTitle)) ?: return@mapIndexedNotNull null
                        item to candidate
                    }

                    if (indexed.isEmpty()) return@forEach

                    val keyByItemId = indexed.associate { it.first.itemId to it.second.key }
                    // A failed response ends the whole call: it returns the hits gathered so far,
                    // or an error if there are none.
                    when (val response = client.call { client.matchRepository.resolve(embedding.value, indexed, listener) }) {
                        is ApiResponse -> if (hits.isEmpty()) return ResolveError(FailureKind.from(response.error)) else return ResolveSuccess(hits)
                        is ApiSuccess  -> {
                            val byItemId = response.data.items.associateBy { it.itemId }
                            val write = keyByItemId.map { (item, key) ->
                                val result = byItemId[item]
                                // Items missing from the response are cached as empty proposals so
                                // they are not requested again, and at most 8 proposals are kept.
                                key to (if (result != null) CachedProposals(result.noGuidePeople, result.proposals.take(8), result.providerTagSuspect) else CachedProposals(0, emptyList(), false))
                            }

                            mutex.withLock { write.forEach { (key, cached) -> cache["${prefix}#$key"] = cached } }

                            hits.putAll(write)
                        }
                    }
                }

                ResolveSuccess(hits)
            }
        }
    }
}

// The tree's names for what the cache reads (MatchProposals.kt, DecisionOutboxParts.kt): a guide's
// remote target is the decision outbox's (RemoteSender), a candidate is a channel of the channel
// lookup, a playlist's details are the feed its decisions are shared under.
private suspend fun LinkResolver.resolveLink(client: DeviceSessionManager, guideId: String): TargetResolution =
    resolveTarget(client.session, guideId)
private val RepositorySuccess.value: RemoteTarget get() = target
private val RepositoryFailure.error: Any get() = failure
private suspend fun DetailsSource.detailsFor(playlistId: String): String? = lookup(playlistId)
private val MatchCandidate.input: LookupChannel get() = channel
private val LookupChannel.sourceId: String get() = playlistId
private val LookupChannel.remoteKey: String get() = channelKey
private val ApiSuccess<com.tordavex.core.api.MatchProposalsResponse>.data: ProposalsAnswer get() = ProposalsAnswer(value)
