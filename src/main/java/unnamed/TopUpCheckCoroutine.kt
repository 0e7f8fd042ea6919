/*
 * Finds guides that were fetched before but whose id is no longer among the known sources, and
 * fetches again those short of listings for the next 12 hours. A per-guide setting stores when
 * each guide was last checked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TopUpCheckCoroutine(
    private val repo: GuideTopUp,
) : suspend (CoroutineScope) -> List<GuideResult> {

    override suspend fun invoke(scope: CoroutineScope): List<GuideResult> {
        val preloadedGuides = repo.database.jobDao().all()
        // If any job is in RUNNING state, the whole check is skipped and an empty list is
        // returned.
        if (preloadedGuides.any { it.status == "RUNNING" }) {
            return emptyList() // A refresh is already running
        }

        // Guides with an earlier fetch whose source is no longer known
        val sourceIds = repo.guideRepository.sourceRepository.sources.value.keys
        val now = repo.clock()
        val missingIds = repo.database.guideDao().allGuides()
            .filter { guide ->
                guide.lastFetchAt != null && !sourceIds.contains(guide.id)
            }
        val guidesToTopUp = missingIds.filter { guide ->
            val key = "guide.topup.${guide.id}"
            val lastCheck = repo.database.settingsDao().get(key)?.toLongOrNull()
            // A guide with no stored check time is never counted as short; it only gets its time
            // recorded, so it can be topped up from its second check onward. The listing window
            // starts at the later of its last fetch and its last check.
            val shortOfListings = if (lastCheck != null) {
                repo.database.programDao().isShortOfListings(
                    guide.id,
                    maxOf(guide.lastFetchAt!!, lastCheck),
                    now + 43_200_000L // 12 hours ahead
                )
            } else {
                false
            }
            repo.database.settingsDao().write(SettingEntity(key, now.toString()))
            shortOfListings
        }

        val timeTaken = repo.clock() - now
        repo.log.info("VersoTopUp", "checked in $timeTaken ms: ${guidesToTopUp.size} guides short of listings")
        // Guides whose fetch returns null are left out of the result.
        return guidesToTopUp.mapNotNull { guide ->
            repo.guideRepository.fetchGuide(guide.id, silent = false)
        }
    }
}
