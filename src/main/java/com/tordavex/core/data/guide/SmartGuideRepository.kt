/*
 * Stores smart-guide runs as JSON strings in the attempt store under "smartguide.run.<guideId>"
 * and applies review decisions to them. submitChoice and recordFeedback each load a run and find
 * the first review item matching the source and remote key. They remove that item, raise the
 * accepted count when the decision is positive and save the run again. submitChoice also sends the
 * choice through MatchResultsFetcher when a guide API is present, and submitPending repeats it for
 * every guide in the database.
 */
package com.tordavex.core.data.guide

import com.tordavex.core.api.MatchChoice
import com.tordavex.core.database.VersoDatabase
import unnamed.Action
import unnamed.AttemptKey
import unnamed.DeviceSessionManager
import unnamed.LazyHolder
import unnamed.LimitReason
import unnamed.MatchResultsFetcher
import unnamed.RemoteSender
import unnamed.SyncEngine
import unnamed.GuideDao
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import unnamed.KvDao
import unnamed.allGuides
import unnamed.fetchGrouped

class SmartGuideRepository(
    private val database: VersoDatabase,
    private val guideApi: DeviceSessionManager?,
    private val providers: Action,
    private val syncEngine: SyncEngine,
    private val remoteSender: RemoteSender
) {
    private companion object {
        val limitReasons = listOf(LimitReason.UNAVAILABLE, LimitReason.QUOTA, LimitReason.BUDGET)
    }

    suspend fun loadRun(guideId: String): SmartGuideRun? =
        database.attemptStore().find("smartguide.run.$guideId")?.let {
            // A stored run that fails to decode is treated as absent, so every caller returns
            // without changes.
            runCatching { LazyHolder.instance.decodeFromString(it, SmartGuideRun.serializer()) }.getOrNull()
        }

    suspend fun submitChoice(
        guideId: String,
        sourceId: String,
        remoteKey: String,
        channelId: String?
    ) {
        val run = loadRun(guideId) ?: return
        val item = run.review.firstOrNull {
            it.sourceId == sourceId && it.remoteKey == remoteKey
        } ?: return
        val choices = listOf(item to MatchChoice(item.itemId, channelId))
        // Without guideApi the choice is not sent, but the run is still updated and saved.
        guideApi?.let { api ->
            MatchResultsFetcher(api).fetchGrouped(
                choices.map { (reviewItem, choice) ->
                    (reviewItem.jobId.ifEmpty { run.jobId }) to choice
                }
            )
        }
        saveRun(
            run.copyWithReviewAndAccepted(
                review = run.review - item,
                accepted = run.accepted + if (channelId == null) 0 else 1
            )
        )
    }

    suspend fun recordFeedback(guideId: String, sourceId: String, remoteKey: String, accepted: Boolean) {
        val run = loadRun(guideId) ?: return
        val item = run.review.firstOrNull { it.sourceId == sourceId && it.remoteKey == remoteKey } ?: return
        saveRun(run.copyWithReviewAndAccepted(run.review - item, run.accepted + if (accepted) 1 else 0))
    }

    suspend fun submitPending(
        sourceId: String,
        remoteKey: String,
        channelId: String
    ) {
        // Every guide is tried; guides whose run lacks the item are skipped inside submitChoice.
        database.guideDao().getAll().forEach {
            submitChoice(it.id, sourceId, remoteKey, channelId)
        }
    }

    /**
     * Replaces any run already stored for the same guideId and returns the given run unchanged.
     */
    suspend fun saveRun(run: SmartGuideRun): SmartGuideRun {
        database.attemptStore().upsert(
            AttemptKey(
                "smartguide.run.${run.guideId}",
                LazyHolder.instance.encodeToString(SmartGuideRun.serializer(), run)
            )
        )
        return run
    }
}

// The store's names for the tables it works on: the attempt store is the kv table (AttemptKey =
// its row), the guides the guide table; a run copied with its review and accepted count.

private fun Json.decodeFromString(string: String, deserializer: DeserializationStrategy<SmartGuideRun>) =
    decodeFromString(deserializer, string)

private fun VersoDatabase.attemptStore() = getKvDao()

private suspend fun KvDao.find(key: String): String? = get(key)

private fun VersoDatabase.guideDao() = getGuideDao()

private suspend fun GuideDao.getAll() = allGuides()

private fun SmartGuideRun.copyWithReviewAndAccepted(review: List<ReviewItem>, accepted: Int): SmartGuideRun =
    SmartGuideRun.`copyWithReviewAndAccepted$default`(this, ArrayList(review), accepted)
