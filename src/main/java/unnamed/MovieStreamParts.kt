/*
 * What MovieStreamRepository (a movie's details screen with its offers across the user's sources)
 * holds and the tree has nowhere: an offer (StreamOffer, the CategoryItem CategoryFilter orders: its id
 * "source:item", its source's name, its label, how it is dubbed or subtitled, its language and its
 * quality tags), the movie a screen may be opened with already loaded (PrefetchedMovie), and CategoryFilter's
 * orders typed for offers (StreamOfferOrder).
 */
package unnamed

data class StreamOffer(
    val id: String,
    val name: String,
    val label: String,
    val kind: SubType?,
    val language: String?,
    val tags: List<StreamTag>,
) : CategoryItem(id, kind, language, tags)

class PrefetchedMovie(@JvmField val movie: MediaDetails)

/** CategoryFilter's two orders over offers, typed (its Java methods take and give raw lists). */
object StreamOfferOrder {
    @Suppress("UNCHECKED_CAST")
    fun filterAndSort(offers: List<StreamOffer>, key: String, language: String?, positions: Map<String, Int>, blocked: Set<String>) =
        CategoryFilter.filterAndSort(offers, key, language, positions, blocked) as List<StreamOffer>

    @Suppress("UNCHECKED_CAST")
    fun filterMatching(offers: List<StreamOffer>, key: String, language: String?, positions: Map<String, Int>, blocked: Set<String>) =
        CategoryFilter.filterMatching(offers, key, language, positions, blocked) as List<StreamOffer>
}
