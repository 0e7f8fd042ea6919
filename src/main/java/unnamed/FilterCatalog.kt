/*
 * Loads the guide's channel groups, optionally narrows them to one category, maps them to
 * channels, picks a channel to select, builds the category filter list and publishes a GuideState
 * to the owner's sink. The work has up to three suspension steps, tracked by label: loading the
 * groups, mapping them and reading the last used category. Everything a later step needs is saved
 * into the fields before each suspending call, because a resumption starts invokeSuspend from the
 * top and restores the locals from those fields. When the feature toggle is off, it publishes a
 * bare state and stops.
 */
package unnamed

import unnamed.vs0 as Continuation
import kotlin.Function2 as SuspendFunction2
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import unnamed.ChannelGroupGuide as MediaGuideUtils
import unnamed.GroupChannel as ChannelEntry
import unnamed.GroupSource as GuideSource
import unnamed.GroupGuideState as GuideState
import unnamed.GroupingCounts as Grouping
import unnamed.ResultChecks as ResultKt
import unnamed.SuspendMarker as CoroutineSingletons

import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

/**
 * query is the category to filter by, or null to keep every group.
 */
class FilterCatalog(val owner: MediaGuideUtils, val query: String?, completion: Continuation?) : SuspendLambdaBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    var selectedChannel: ChannelEntry? = null
    var sortedChannels: List<*>? = null
    var categoryLists: ArrayList<Any?>? = null
    /**
     * Set to true just before the last suspension and restored as hasResult when step 3 resumes.
     */
    var loaded = false
    /**
     * Marks the point to resume from: 0 to start, 1 after loading groups, 2 after mapping, 3 after
     * reading the last category. Any other value throws.
     */
    var label: Byte = 0
    /**
     * Keeps every loaded group, not only the filtered ones, across the mapping step; it is cleared
     * once the category lists are built.
     */
    var items: List<*>? = null
    var sink: UiStateFlow? = null
    var sourceInfo: GuideSource? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope2
        return (create(o1 as Continuation, scope) as FilterCatalog).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, o: Any?): Continuation {
        return FilterCatalog(owner, query, completion)
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val o: Any? = resumed.getOrThrow()
        val guide = owner
        var source: GuideSource? = guide.source
        var stateSink: UiStateFlow? = guide.sink
        val repository = guide.repository
        val step = label
        val done = Unit
        val category = query
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val lists: ArrayList<Any?>
        val result: Any?
        val channels: List<*>?
        var selected: ChannelEntry?
        val hasResult: Boolean
        // Resuming at step 3 restores every local that the final part needs from the fields saved
        // before the last suspension.
        if (step.toInt() == 3) {
            hasResult = loaded
            lists = categoryLists!!
            channels = sortedChannels
            selected = selectedChannel
            source = sourceInfo
            stateSink = sink
            ResultKt.throwOnFailure(o)
            result = o
        } else {
            val allGroups: List<*>
            val mapped: Any?
            if (step.toInt() == 2) {
                allGroups = items!!
                ResultKt.throwOnFailure(o)
                mapped = o
            } else {
                val fetched: Any?
                if (step.toInt() == 1) {
                    ResultKt.throwOnFailure(o)
                    fetched = o
                } else if (step.toInt() == 0) {
                    ResultKt.throwOnFailure(o)
                    // With the toggle off, the published state carries only the source, and
                    // nothing is loaded.
                    if (!(guide.featureToggle.read() as Boolean)) {
                        val state = GuideState(guide.source, false, null, null, null, null, false, false, 508)
                        stateSink!!.updateState(null, state)
                        return done
                    }
                    label = 1
                    fetched = repository.loadGroups(source, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                } else {
                    StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                allGroups = fetched as List<*>
                val filtered: List<*>
                if (category == null) {
                    filtered = allGroups
                } else {
                    // A group is kept only if its categories contain the query, and kept groups
                    // stay in their original order.
                    val matching = ArrayList<Any?>()
                    val iterator = allGroups.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as CategoryGroup).categories.contains(category)) {
                            matching.add(next)
                        }
                    }
                    val reordered = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(matching, 10))
                    filtered = reordered
                    val size = matching.size
                    var i = 0
                    while (i < size) {
                        val next = matching[i]
                        i++
                        val group = next as CategoryGroup
                        // The requested category is moved to the front of each group's categories
                        val categories = CollectionUtils.plus(ListUtils.listOf(category), CollectionUtils.minus(group.categories, category))
                        // For example, categories [News, Sports, Kids] with query Sports become
                        // [Sports, News, Kids]. Every other field of the group is copied
                        // unchanged.
                        reordered.add(CategoryGroup(group.id, group.name, group.source, categories, group.count, group.channels))
                    }
                }
                val mapper = guide.mapper
                // items holds the unfiltered groups, so the category counts below cover every
                // group even when a query narrows the channels.
                items = allGroups
                label = 2
                mapped = mapper.map(filtered, this)
                if (mapped === suspended) {
                    return suspended
                }
            }
            val mappedChannels = mapped as List<*>
            // The selected channel is the first active one. Failing that it is the first with a
            // resume point, then the first channel, or null if the mapped list is empty.
            val iterator = mappedChannels.iterator()
            var found: Any?
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                found = iterator.next()
            } while (!(found as ChannelEntry).active)
            selected = found as ChannelEntry?
            if (selected == null) {
                val iterator2 = mappedChannels.iterator()
                var withResume: Any?
                do {
                    if (!iterator2.hasNext()) {
                        withResume = null
                        break
                    }
                    withResume = iterator2.next()
                } while ((withResume as ChannelEntry).resumePoint == null)
                selected = withResume as ChannelEntry?
                if (selected == null) {
                    selected = CollectionUtils.first(mappedChannels) as ChannelEntry?
                }
            }
            // Sorting happens after selection, so the selection follows the mapper's order, not
            // the display order.
            channels = CollectionUtils.sortedWith(mappedChannels, GuideComparator(15.toByte()))
            // Each group adds one entry, its own category list, so lists.size equals the number of
            // groups.
            lists = ArrayList(ListUtils.collectionSizeOrDefault(allGroups, 10))
            val groupIterator = allGroups.iterator()
            while (groupIterator.hasNext()) {
                lists.add((groupIterator.next() as CategoryGroup).categories)
            }
            // The fields are filled before the last suspending read so that step 3 can rebuild the
            // locals from them.
            items = null
            sink = stateSink
            sourceInfo = source
            selectedChannel = selected
            sortedChannels = channels
            categoryLists = lists
            loaded = true
            label = 3
            result = repository.lastCategory.read(this)
            if (result === suspended) {
                return suspended
            }
            hasResult = true
        }
        val lastCategory = result as String?
        val defaults = GuideFilters.defaultOrder
        // The categories of all groups are flattened and empty names dropped before counting how
        // often each name occurs.
        val flattened = ArrayList<Any?>()
        val size = lists.size
        var i = 0
        while (i < size) {
            val next = lists[i]
            i++
            MutableCollectionUtils.addAll(flattened, next as List<*>)
        }
        val nonEmpty = ArrayList<Any?>()
        val size1 = flattened.size
        var i1 = 0
        while (i1 < size1) {
            val next = flattened[i1]
            i1++
            if ((next as String).length > 0) {
                nonEmpty.add(next)
            }
        }
        val counts = Grouping.eachCount(ListGrouping(nonEmpty, 6.toByte()))
        // Categories below this count are hidden unless they are the last used or requested one
        val minCount = Math.max(3, lists.size / 100)
        val byCount = CollectionUtils.sortedWith(counts.entries, EntryComparator(26.toByte()))
        val names = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(byCount, 10))
        // names keeps the order set by the entry comparator, and the count filter below does not
        // change that order.
        for (entry in byCount) {
            names.add((entry as Map.Entry<*, *>).key as String)
        }
        val shown = ArrayList<Any?>()
        val size2 = names.size
        var i2 = 0
        while (i2 < size2) {
            val next = names[i2]
            i2++
            val name = next as String
            val count = counts[name] as Int?
            if ((count ?: 0) < minCount && !Intrinsics.areEqual(name, lastCategory) && !Intrinsics.areEqual(name, category)) {
                continue
            }
            shown.add(next)
        }
        val ordered = CollectionUtils.sortedWith(shown, PreferredFirstComparator(lastCategory, 2.toByte()))
        val primary = GuideFilters.primaryEnabled(repository.settings.state.value as GuideSettings)
        val secondary = GuideFilters.secondaryEnabled(repository.settings.state.value as GuideSettings)
        // hasResult is true on both paths that reach here, and query is passed through unchanged.
        val state = GuideState(source, hasResult, selected, channels, ordered, query, primary, secondary, 64)
        stateSink!!.updateState(null, state)
        return done
    }
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun FilterCatalog.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))
