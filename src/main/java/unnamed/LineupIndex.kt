/*
 * The all-sources index ContentRepository serves the playlist id "*" from (AllSourcesIndex), over
 * LineupRepository: live pages, counts, categories and variants from the merged live lineup, movie
 * and series pages, categories and genres from the merged VOD lineups (DatabaseSyncRepository),
 * the newest titles of every source through LineupRepository.pickUniqueItems with
 * SettingWriteAction as the per-source search, and the profile's recent channels of every source,
 * each shown by its entry's first row.
 */
package unnamed

import com.tordavex.core.data.vod.VodGenre

class LineupIndex(private val lineups: LineupRepository) : AllSourcesIndex {

    override val genres: GenreShelves = object : GenreShelves {
        override suspend fun forType(type: MediaType2): List<VodGenre> = lineups.getGenres(type)
    }

    override val state get() = lineups.revisionState

    /** The title's variants in every source (itself included), by its key "sourceId|remoteKey". */
    override suspend fun syncedRefs(type: MediaType2, key: String): List<ContentRef> =
        lineups.getVariants(type, listOf(key), false)[key] ?: emptyList()

    /** A page of live entries of a merged category (null: of the whole lineup), each by its first row. */
    override suspend fun channelPage(categoryId: String?, cursor: PageCursor, limit: Int) =
        lineups.loadPagedEntries(categoryId ?: "", cursor, limit)

    override suspend fun seriesPage(categoryId: String, cursor: PageCursor, limit: Int) = lineups.loadSeriesPage(categoryId, cursor, limit)

    override suspend fun moviePage(categoryId: String, cursor: PageCursor, limit: Int) = lineups.loadMoviePage(categoryId, cursor, limit)

    /** The live lineup with each entry's first row loaded; keys are those rows' (source, category). */
    override suspend fun liveIndex(): LiveIndex {
        val lineup = lineups.currentLineup()
        val firstRows = (0 until lineup.entryCount).map { lineup.firstRowOf(it) }
        val rowsById = lineups.db.getChannelDao().getByIds(firstRows).associateBy { it.id }
        val channels = firstRows.mapNotNull { rowsById[it] }
        return object : LiveIndex {
            override val categories: List<IndexedCategory> = lineup.categories.map { LineupCategory(it.remoteId) }
            override val channels: List<ChannelEntity> = channels
            override val keys: List<Pair<String, String?>> = channels.map { it.sourceId to it.categoryRemoteId }

            override fun channelsIn(categoryId: String): List<ChannelEntity> =
                lineup.entriesIn(categoryId).mapNotNull { rowsById[lineup.firstRowOf(it)] }
        }
    }

    /** Live entries of a merged category; without a category, every entry of the lineup (the only count asked without one). */
    override suspend fun countChannels(type: MediaType2, categoryId: String?): Int =
        if (categoryId == null) lineups.currentLineup().entryCount else lineups.countEntries(type, categoryId)

    override suspend fun categories(type: MediaType2): List<CacheRow> = lineups.getCategories(type)

    /** Each external key ("sourceId|remoteKey") with the variants of its entry. */
    override suspend fun lookup(type: MediaType2, items: List<*>, flag: Boolean): Any =
        lineups.getVariants(type, items.map { it.toString() }, flag)

    /**
     * The profile's recent channels of every source (its newest 100 recent rows), newest first, each
     * shown by the first row of its lineup entry; channels of one entry count once, up to [limit].
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun recentChannels(limit: Int, profileKey: String): List<ChannelEntity> {
        val lineup = lineups.currentLineup()
        val recent = lineups.db.getChannelDao().db.readOn { connection ->
            (DatabaseOperation(profileKey, 11.toByte()).invoke(connection) as List<RecentChannelEntity>)
                .mapNotNull { CachedQueryCall(it.sourceId, it.remoteKey, 0x02.toByte()).invoke(connection) as ChannelEntity? }
        }
        val ids = LinkedHashSet<Long>()
        for (row in recent) {
            val entry = lineup.entryOf(row.id)
            ids += if (entry >= 0) lineup.firstRowOf(entry) else row.id
        }
        val shown = ids.take(limit)
        val rows = lineups.db.getChannelDao().getByIds(shown)
        return LineupRepository.orderByIds(shown, rows) { it.id }
    }

    /**
     * The newest titles of every source (the loader's kind: 0 movies, 1 series), at most [limit],
     * one per identity: each source searched by SettingWriteAction, ordered by [key], then source.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> collectLatest(limit: Int, loader: IndexPageLoader, key: IndexSelector, order: IndexSelector, tie: Any): List<T> {
        val search = SettingWriteAction(loader.kind.toByte(), lineups)
        return lineups.pickUniqueItems(
            limit,
            { sourceId, count -> search(sourceId, count) as List<T> },
            { key.select(it) as Comparable<*>? },
            { order.select(it) as String },
            { (tie as Selector).select(it) as IdentityKeys },
        )
    }
}

/** A merged live category of the index, by its key ("m:news"). */
private class LineupCategory(override val id: String) : IndexedCategory
