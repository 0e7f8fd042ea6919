/*
 * The channel-groups guide FilterCatalog loads (its owner; FilterCatalog's lines call the owner's type
 * MediaGuideUtils, the name the static helper bag has, so it reaches this class by an import alias): one
 * source's live channels from the channel and category tables a panel sync fills, grouped as the guide grid
 * groups a channel's copies (GuideParts.parseChannelName: the same base name, region and variant), each
 * group with the names of the categories its copies sit in; the groups mapped to one channel each (the
 * one the player plays is active, the time the profile last watched one of its copies its resume point);
 * the last category chosen on Live TV (PlaybackController hands its title to its RemoteSource, this
 * store) kept in the key-value table; the guide grid's two backend switches as its settings. Built per
 * source by the shell's session (SessionState.channelGroups), which starts its first load.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.database.VersoDatabase
import java.util.function.Supplier
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What FilterCatalog publishes to: the owner's state flow. */
typealias UiStateFlow = MutableStateFlow<GroupGuideState?>

/** kotlinx's StateFlowImpl.updateState as FilterCatalog calls it: no expected value (null), so the new state is set. */
fun MutableStateFlow<GroupGuideState?>.updateState(expected: GroupGuideState?, next: GroupGuideState) {
    value = next
}

class ChannelGroupGuide(
    @JvmField val source: GroupSource?,
    @JvmField val repository: ChannelGroupRepository,
    @JvmField val featureToggle: GroupsToggle,
    @JvmField val mapper: GroupChannelMapper,
) : BaseViewModel() {
    @JvmField val sink: UiStateFlow = MutableStateFlow(null)

    init {
        filter(null)
    }

    /** Loads the groups again, narrowed to [query]'s category (null: every group). */
    @Suppress("UNCHECKED_CAST")
    fun filter(query: String?) {
        viewModelScope.launch(block = FilterCatalog(this, query, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Whether the channel groups are shown (FilterCatalog publishes a bare state while it is off). */
fun interface GroupsToggle {
    fun read(): Any?
}

/** The source whose channel groups are shown (its id; "*" every source, as ContentRepository reads it). */
data class GroupSource(@JvmField val id: String)

/** One group of a source's channel copies: its key, the first copy's name, the source, its copies' category names, how many copies. */
data class CategoryGroup(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val source: String,
    @JvmField val categories: List<*>,
    @JvmField val count: Int,
    @JvmField val channels: List<ChannelEntity>,
)

/** A group as the guide lists it: its first copy's key, name and number. */
data class GroupChannel(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val number: Int?,
    @JvmField val active: Boolean,
    @JvmField val resumePoint: Long?,
)

/**
 * What FilterCatalog publishes (its GuideState): the source, whether the groups were loaded, the channel
 * selected, the channels in list order, the categories offered (most channels first, the last used
 * first of all), the category asked for and the two switches. mask names the fields the caller left at
 * their defaults; the values passed are kept as given.
 */
class GroupGuideState(
    @JvmField val source: GroupSource?,
    @JvmField val loaded: Boolean,
    @JvmField val selected: GroupChannel?,
    @JvmField val channels: List<*>?,
    @JvmField val categories: List<*>?,
    @JvmField val query: String?,
    @JvmField val primary: Boolean,
    @JvmField val secondary: Boolean,
    mask: Int,
)

/** The guide grid's backend switches as one settings value. */
data class GuideSettings(@JvmField val mergeSources: Boolean, @JvmField val offlineMode: Boolean)

class GuideSwitches(private val config: BackendConfigRepository) {
    val state: StateFlow<GuideSettings>
        get() = MutableStateFlow(GuideSettings(config.mergeSources.value, config.offlineMode.value))
}

/** The two switches FilterCatalog reads from the settings, in their default order. */
object GuideFilters {
    @JvmStatic fun primaryEnabled(settings: GuideSettings): Boolean = settings.mergeSources
    @JvmStatic fun secondaryEnabled(settings: GuideSettings): Boolean = settings.offlineMode
    @JvmField val defaultOrder: List<(GuideSettings) -> Boolean> = listOf(::primaryEnabled, ::secondaryEnabled)
}

/** The last category chosen (its title), in the key-value table under "usage.category.opened". */
class LastCategory(private val database: VersoDatabase) {
    fun read(completion: vs0): Any? = suspend { database.getKvDao().get(KEY) }.startCoroutineUninterceptedOrReturn(completion)

    companion object {
        const val KEY = "usage.category.opened"
    }
}

/** A source's channel groups; told of each category chosen on Live TV (its RemoteSource), it keeps that title as the last used. */
class ChannelGroupRepository(private val content: ContentRepository) : RemoteSource {
    @JvmField val lastCategory = LastCategory(content.database)
    @JvmField val settings = GuideSwitches(BackendConfigRepository())

    override suspend fun categoryChosen(title: String) {
        content.database.getKvDao().put(SettingWrite(LastCategory.KEY, title))
    }

    fun loadGroups(source: GroupSource?, completion: vs0): Any? = suspend { groups(source?.id ?: "*") }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun groups(sourceId: String): List<CategoryGroup> {
        val names = content.fetchCategories(MediaType2.LIVE, sourceId).associate { it.remoteId to it.name }
        val channels = ArrayList<ChannelEntity>()
        var cursor = PageCursor.START
        do {
            val (page, next) = content.fetchPage(sourceId, null, cursor, 500)
            channels.addAll(page)
            cursor = next
        } while (page.size == 500)
        return channels.groupBy { channel ->
            val parsed = parseChannelName(channel.name)
            "${channel.sourceId}|${parsed.baseName}|${parsed.region}|${parsed.variant}"
        }.map { (key, copies) ->
            val categories = copies.map { names[it.categoryRemoteId] ?: "" }.distinct()
            CategoryGroup(key, copies.first().name, copies.first().sourceId, categories, copies.size, copies)
        }
    }
}

/** Maps groups to the channels listed: the player's channel is active; the profile's last watch of a copy is the resume point. */
class GroupChannelMapper(private val content: ContentRepository, private val playing: Supplier<String?>) {
    fun map(groups: List<*>, completion: vs0): Any? = suspend { channels(groups) }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun channels(groups: List<*>): List<GroupChannel> {
        val profile = content.deviceIdProvider.currentProfileId()
        val watched = content.database.readOn { connection ->
            connection.prepare("SELECT source_id, remote_key, watched_at FROM recent_channel WHERE profile_key = ?").use { statement ->
                statement.bindText(1, profile)
                buildMap { while (statement.step()) put(statement.getText(0) + "|" + statement.getText(1), statement.getLong(2)) }
            }
        }
        val now = playing.get()
        return groups.map { group ->
            val copies = (group as CategoryGroup).channels.map { it.sourceId + "|" + it.remoteKey }
            val first = group.channels.first()
            GroupChannel(copies.first(), group.name, first.number, now != null && now in copies, copies.mapNotNull { watched[it] }.maxOrNull())
        }
    }
}

/** A list grouped by its own elements (kind 6: FilterCatalog's category names counted). */
class ListGrouping(private val items: List<*>, private val kind: Byte) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = items.iterator()
    override fun keyOf(element: Any?): Any? = element
}

/** Map entries by their count, most first (kind 26: FilterCatalog's category counts; equal counts keep their order). */
class EntryComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((b as Map.Entry<*, *>).value as Int).compareTo((a as Map.Entry<*, *>).value as Int)
}

/** [preferred] before every other value, the others left in their order (kind 2). */
class PreferredFirstComparator(private val preferred: Any?, private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (b == preferred).compareTo(a == preferred)
}

/** The guide's channels in list order: by number (numberless last), then by name (kind 15). */
class GuideComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareBy<GroupChannel>({ it.number ?: Int.MAX_VALUE }, { it.name }).compare(a as GroupChannel, b as GroupChannel)
}
