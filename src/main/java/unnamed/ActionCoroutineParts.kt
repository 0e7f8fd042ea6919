/*
 * The pieces ActionCoroutine's kinds run on that the tree holds nowhere, written from the kinds:
 * the player sheet's requests the shell's navigation sends (kind 1: open full screen, minimize to
 * the preview, hide); the catalog grouping (kind 2): a provider's channel as it reads it, its parsed
 * metadata and its wrapper, the explicit tag words, the name key and the index by group and by name;
 * the WireGuard start (kind 4): the tunnel's controller, its wg-quick config, the local proxy it
 * exposes and the two outcomes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The player opened full screen (the player destination shown). */
object OpenPlayerEvent : ZapValue

/** The full-screen player shrunk to its preview (a live, guide or channel-check screen shown over it). */
object MinimizePlayerEvent : ZapValue

/** The player sheet hidden (any other screen shown). */
object HidePlayerEvent : ZapValue

/** A provider's channel as the catalog grouping reads it: its id and place, raw name, group, number and tag words. */
class CatalogEntry(
    @JvmField val id: Long,
    @JvmField val position: Int,
    @JvmField val rawTitle: String,
    @JvmField val groupId: Long?,
    @JvmField val number: Int?,
    @JvmField val rawTags: String?,
)

/** What the grouping keeps of a channel's name: the clean title, its subtitle-or-dub type and its QualityFlag tags. */
class ItemMetadata(@JvmField val title: String, @JvmField val subType: SubType?, @JvmField val tags: Set<*>)

/** One channel in the grouping's index: its id, place and group with its metadata. */
class ItemWrapper(@JvmField val id: Long, @JvmField val position: Int, @JvmField val groupId: Long?, @JvmField val metadata: ItemMetadata)

/** The grouping's index over a provider's channels: by their group id and by their name key, each in channel order. */
class CatalogGroups {
    @JvmField val byGroup: MutableMap<Long, MutableList<ItemWrapper>> = LinkedHashMap()
    @JvmField val byName: MutableMap<String, MutableList<ItemWrapper>> = LinkedHashMap()
}

/** The explicit tag words of a channel ("hd, hevc"): each word the title parser knows as a release tag gives its flag. */
object TagParser {
    /** The release-tag words and their flags (TitleParser.qualityTags: a null flag is a word that sets none). */
    @JvmField
    val tagTable: Map<*, *> = TitleParser.qualityTags

    @JvmStatic
    fun parseTags(raw: String?): List<QualityFlag> {
        if (raw == null) return emptyList()
        return raw.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).mapNotNull { tagTable[it] as QualityFlag? }.distinct()
    }
}

/** A channel's name key, under which the grouping files channels of one name (null: no name to key by). */
class DisplayName(@JvmField val key: String?, @JvmField val number: Int?) {
    companion object : DisplayNameFactory()
}

open class DisplayNameFactory {
    companion object {
        /** The key is the name given, else the parsed title's search key; a blank one is no key. */
        @JvmStatic
        fun resolve(info: TitleInfo, number: Int?, name: String?): DisplayName =
            DisplayName((name ?: info.normalizedTitle)?.takeIf { it.isNotBlank() }, number)
    }
}

/** The WireGuard tunnel as ActionCoroutine kind 4 starts it: the log, whether the library loaded, the running handle (0: none). */
class WgTunnelController(@JvmField val logger: zz1, @JvmField val libraryLoaded: xz1) {
    @JvmField
    var handle: Int = 0
}

/** The config the native library starts from (wg-quick form). */
object WgConfigWriter {
    @JvmStatic
    fun write(config: TunnelConfig): String = config.toWgConfig()
}

/** The tunnel's local proxy: the token it asks for and its port. */
class ProxyEndpoint(@JvmField val token: String, @JvmField val port: Int)

class TunnelStarted(@JvmField val endpoint: ProxyEndpoint)

object TunnelStartFailed

/** The bag's kind as the block withContext and launch take (it is a two-argument suspend lambda). */
@Suppress("UNCHECKED_CAST")
fun ActionCoroutine.asBlock(): suspend CoroutineScope.() -> Any? = this as suspend CoroutineScope.() -> Any?
