/*
 * Loads one slice of ids from the cache and turns them into rows, returning the rows together with
 * the total id count.
 */
package unnamed

import kotlin.Pair as Pair2

class EpisodeIdBatchLoader(

    private val source: EventType,

    private val queryText: String,

    private val pageSize: Int,

    private val step: Byte,

    private val converter: WorkspaceRepository,

) {

    suspend operator fun invoke(cache: GuideCacheManager): Pair2<List<WorkspaceRowItem>, Int> {

        val episodeIds = cache.filterPages(source, queryText)

        // Skips pageSize ids and takes step of them. With 50 ids, pageSize 20 and step 10, this
        // takes ids 20 through 29.
        val pagedIds = episodeIds.asSequence().drop(pageSize).take(step.toInt())

        val idSelector = RemovalEvent(10)

        val batches = pagedIds.map(idSelector).toList()

        // Runs before the lookups below, so that pages it fetches can be found.
        converter.fetchMissing(cache, batches, true)

        val collected = ArrayList<WorkspaceRowItem>()

        for (pageId in batches) {

            val page = cache.findPage(pageId)

            val row = if (page != null) converter.toPageState(page) else null

            // Ids with no page or no row are dropped, so there can be fewer rows than ids.
            if (row != null) collected.add(row)

        }

        return Pair2(collected, episodeIds.size)

    }

}
