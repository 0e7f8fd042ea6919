/*
 * The Search tab's source tabs' pieces, named by the fifteen arguments of SearchSourceTabs (its
 * restart lambda StreamingJob is all the tree holds of it; written from that and from the guide's
 * provider entries, GroupPicker's "All providers" and one entry per source): the playlist sources
 * the tabs offer, the one chosen and the query's hits they count, and what a tab chosen does.
 */
package unnamed

/** A source a tab offers: a playlist source's id and name (SourceSummary's). */
class ContentSource(@JvmField val sourceId: String, @JvmField val name: String)

/** The tabs: the playlist sources, the one chosen (null: every source) and every hit of the query typed. */
class TabState(@JvmField val sources: List<ContentSource>, @JvmField val selected: ContentSource?, @JvmField val found: SearchResult) {
    companion object {
        @JvmField val NONE = TabState(emptyList(), null, SearchResult.EMPTY)
    }
}

/** What a tab chosen does: the search shows that source's hits (null: every source's). */
fun interface TabOwner {
    fun select(source: ContentSource?)
}

/** The hits of one source (null: all) among a search's hits. */
fun SearchResult.of(source: ContentSource?): SearchResult =
    if (source == null) this
    else SearchResult(channels.filter { it.sourceId == source.sourceId }, movies.filter { it.sourceId == source.sourceId },
        series.filter { it.sourceId == source.sourceId })

/** How many hits a search found. */
fun SearchResult.count(): Int = channels.size + movies.size + series.size

/**
 * Two more of SearchSourceTabs' argument types, which no file gives a member, a value or a caller: the
 * tabs draw from neither and the Search screen passes none.
 */
interface EventSink

interface ExtraOptions
