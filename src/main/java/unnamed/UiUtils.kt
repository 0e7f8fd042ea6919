/*
 * Gathers static helpers for a TV interface and its supporting code, all in the companion object.
 * The composable pieces are indicator rows, a guide panel, menu rows, a player overlay, a browse
 * list and an image host. Each one opens a restart group, compares its parameters with the
 * composer, then either emits layout nodes or skips, and finally registers a block that replays
 * the call. The pure helpers cover ISO-8601 parsing, epoch conversion with saturation, union-find
 * grouping, binary search and hashing. The only shared mutable state is the cached UserManager and
 * the volatile unlocked flag, both written under the class lock by isUserUnlocked.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.UserManager
import android.util.Log
import android.util.TypedValue
import android.view.accessibility.AccessibilityNodeInfo
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Programme
import com.tordavex.direct.R
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambdaInstance as ComposableBlock
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import unnamed.CompositionKeys as SetterFunctions
import unnamed.BoxLayout as RowPolicies
import unnamed.UiHelpers as ComposeOps
import unnamed.ComposerSentinel as ComposerConstants
import unnamed.ModifierFactory as SizeOps
import unnamed.MediaUtils as PaddingOps
import unnamed.ColorTheme as ThemeColors
import unnamed.layoutWeight as WeightModifier
import unnamed.boxColor as ColorValue
import androidx.compose.foundation.background as brushBackground
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment as AlignmentSpec
import androidx.compose.ui.layout.ContentScale as ScaleMode
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Offset as PackedOffset

/**
 * Instances hold only a RequestDispatcher and forward to it; every other member is static and
 * lives in the companion object.
 */
class UiUtils {

    @JvmField
    val dispatcher = RequestDispatcher()

    /**
     * Passes all four arguments straight to dispatcher, so any ordering or threading rule comes
     * from the dispatcher itself.
     */
    fun dispatch(target: DispatchTarget, input: DispatchInput, options: DispatchOptions, callback: DispatchCallback) {
        dispatcher.dispatch(target, input, options, callback)
    }

    companion object {

        /**
         * isUserUnlocked fills this on first lookup. It clears it again once the user is known to
         * be unlocked, or when a query throws, so the next check fetches the service afresh.
         */
        @JvmField
        var userManager: UserManager? = null

        /**
         * Once set to true it is never reset. The volatile read lets isUserUnlocked return early
         * without taking the class lock.
         */
        @Volatile
        @JvmField
        var userUnlocked: Boolean = false

        @JvmField
        val registry = SharedRegistry()

        @JvmField
        val contentBlock = ComposableBlock(-1821633865, false, BlockBody(12.toByte()))

        /**
         * Terminal marker for the segment list. findSegment returns this object when a segment's
         * next link holds it instead of a segment.
         */
        @JvmField
        val closedSymbol = MarkerSymbol("CLOSED", 2.toByte())

        @JvmField
        val defaultOptions = OptionSet(1022)

        /**
         * Chooses a strategy by the kind's ordinal. Ordinal 0 wraps the action in an
         * ImmediateStrategy, 1 builds a DeferredStrategy and 2 a FallbackStrategy, and the last
         * two also get SentinelValue.DEFAULT as their marker. Any other ordinal reaches
         * noBranchMatched and then returns null.
         */
        @JvmStatic
        fun createStrategy(kind: StrategyKind, action: Callback0): Strategy? {
            val marker = SentinelValue.DEFAULT
            val ordinal = kind.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        val strategy = FallbackStrategy()
                        strategy.action = action
                        strategy.marker = marker
                        return strategy
                    }
                    WhenErrors.noBranchMatched()
                    return null
                }
                val strategy = DeferredStrategy()
                strategy.action = action
                strategy.marker = marker
                return strategy
            }
            return ImmediateStrategy(action)
        }

        /**
         * Extends the given modifier chain with one DrawElement wrapping block; the passed
         * modifier stays as the head of the chain.
         */
        @JvmStatic
        fun drawWith(modifier: UiModifier, block: DrawBlock): UiModifier = modifier.then(DrawElement(block))

        /**
         * Gives the payload length left after a frame's padding is removed. When the flags include
         * 8, one byte of length goes to the padding-length field first. E.g. length 10, flags 8
         * and padding 3 give 9 - 3 = 6. When padding exceeds what is left, for example 10 against
         * 9, protocolError receives both numbers, and 0 is returned if that call comes back.
         */
        @JvmStatic
        fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
            var remaining = length
            // Bit 8 marks a frame that carries a padding-length byte.
            if ((flags and 8) != 0) {
                remaining--
            }
            if (padding <= remaining) {
                return remaining - padding
            }
            IoErrors.protocolError(Outlined.concat(padding, remaining, "PROTOCOL_ERROR padding ", " > remaining length "))
            return 0
        }

        /**
         * Resolves a font resource to a Typeface by reading the resource's file path through
         * TypedValue. Only paths under res/ are accepted. They are first looked up in
         * TypefaceLoader.cache by a key built from resources, id, path and asset cookie. A plain
         * font file is created directly and cached. An .xml path is parsed as a font family and
         * built through createFromFamily. Parse and read failures are logged and leave the result
         * null, which then becomes a NotFoundException naming the id in hex.
         */
        @JvmStatic
        fun loadFont(font: FontResourceRef, context: Context): Typeface {
            val resId = font.resId
            val loadingStrategy = FontStrategies.blocking
            val restricted = context.isRestricted
            var typeface: Typeface? = null
            // A restricted context skips every resource read in this block.
            if (!restricted) {
                val value = TypedValue()
                val resources = context.resources
                resources.getValue(resId, value, true)
                val string = value.string
                // A value with no string form has no file path, so it cannot be a font. The
                // message names the resource and its id in hex.
                if (string == null) {
                    throw Resources.NotFoundException("Resource \"" + resources.getResourceName(resId) + "\" ("
                            + Integer.toHexString(resId) + ") is not a Font: " + value)
                }
                val path = string.toString()
                if (path.startsWith("res/")) {
                    val assetCookie = value.assetCookie
                    val cache = TypefaceLoader.cache
                    // The cache is consulted before the extension is examined, so a hit skips both
                    // the file branch and the XML branch.
                    typeface = cache.get(TypefaceLoader.cacheKey(resources, resId, path, assetCookie)) as Typeface?
                    if (typeface == null) {
                        try {
                            // The extension test lowercases with the default locale first, so a
                            // path ending in .XML also takes the family branch.
                            if (!path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                                val assetCookie1 = value.assetCookie
                                typeface = TypefaceLoader.impl.createFromFile(context, resources, resId, path)
                                if (typeface != null) {
                                    // Only non-null typefaces are cached, so a failed file load is
                                    // attempted again on the next call.
                                    cache.put(TypefaceLoader.cacheKey(resources, resId, path, assetCookie1), typeface)
                                }
                            } else {
                                val family = FontParser.parse(resources.getXml(resId), resources)
                                if (family != null) {
                                    typeface = TypefaceLoader.createFromFamily(context, family, resources, resId, path,
                                            value.assetCookie, null)
                                } else {
                                    // A null family leaves the result null, and that null becomes
                                    // the NotFoundException after this block.
                                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                                    typeface = null
                                }
                            }
                        } catch (e: XmlPullParserException) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e)
                            typeface = null
                        } catch (e: IOException) {
                            Log.e("ResourcesCompat", "Failed to read xml resource " + path, e)
                            typeface = null
                        }
                    }
                } else {
                    typeface = null
                }
                // Non-res/ paths, failed loads and parse errors all end here, so callers see one
                // exception type for every miss.
                if (typeface == null) {
                    throw Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(resId)
                            + " could not be retrieved.")
                }
            }
            return typeface!!
        }

        /** Groups items with a union-find so that no group holds clashing keys or attribute values. */
        @JvmStatic
        fun groupCompatible(list: List<Any?>): List<Any?> {
            // parents is the union-find forest, and each index starts as its own root. mergeGroups
            // always keeps the smaller root index when joining, so a root is always the lowest
            // index in its group.
            val size = list.size
            val parents = IntArray(size)
            var i = 0
            for (index in 0 until size) {
                parents[index] = index
            }
            // Gives each distinct item key a bit position in first-seen order, counting up from 0.
            val keyBits = HashMap<Any?, Any?>()
            val itemSequence = ListSequence(list, 1.toByte())
            val mapper = ItemMapper(14.toByte())
            val mapped: ItemSequence = MappedSequence(itemSequence, mapper, 1.toByte())
            val filter = ItemFilter(28.toByte())
            val iterator = mapped.iterator()
            val filtered: BaseIterator = FilteredIterator(iterator, filter)
            // count is the number of elements the mapped and filtered sequence yields. It alone
            // decides between the bit-mask and the set representation. The overflow guard fires
            // only if the counter wraps negative.
            var count = 0
            while (filtered.hasNext()) {
                filtered.next()
                if (++count < 0) {
                    CommonOps.throwCountOverflow()
                }
            }
            // Above 64 distinct keys a bit mask no longer fits, so sets are used instead.
            val useSets = count > 64
            // In mask mode each item gets one bit for its own key; e.g. keys a, b, a get bits 0,
            // 1, 0 and masks 1, 2, 1. In set mode every mask stays 0, and the per-item sets below
            // carry the keys instead.
            val masks = LongArray(size)
            for (index in 0 until size) {
                val mask: Long
                if (useSets) {
                    mask = 0L
                } else {
                    val key = (list[index] as GroupItem).key
                    var bit = keyBits[key]
                    if (bit == null) {
                        bit = keyBits.size
                        keyBits[key] = bit
                    }
                    mask = 1L shl (bit as Number).toInt()
                }
                masks[index] = mask
            }
            val sets: Array<MutableSet<String>?>?
            if (useSets) {
                sets = arrayOfNulls(size)
                for (index in 0 until size) {
                    sets[index] = SetBuilders.mutableSetOf(arrayOf((list[index] as GroupItem).key))
                }
            } else {
                sets = null
            }
            // Items with no attributes keep a null map, which mergeGroups treats as compatible
            // with any other group.
            val maps = arrayOfNulls<Map<String, String>>(size)
            val itemIterator = list.iterator()
            var position = 0
            while (itemIterator.hasNext()) {
                val item = itemIterator.next()
                // position is advanced by hand alongside the iterator, and throwIndexOverflow is
                // reached only if it has wrapped negative.
                val next = position + 1
                if (position < 0) {
                    CommonOps.throwIndexOverflow()
                }
                val groupItem = item as GroupItem
                if (!groupItem.attributes.isEmpty()) {
                    maps[position] = groupItem.attributes
                }
                position = next
            }
            val itemSequence2 = ListSequence(list, 1.toByte())
            val mapper2 = ItemMapper(15.toByte())
            val marker = SequenceMarker.INSTANCE
            // keys collects every value that mapper2 yields across all items, without duplicates.
            // No values gives the shared empty set, one value gives a singleton set, and more give
            // a LinkedHashSet in first-seen order. That order is also the order of the merge
            // passes below.
            val flatMapped = FlatMappedSequence(itemSequence2, mapper2)
            val keyIterator = FlatMappedIterator(flatMapped)
            val keys: Set<*>
            if (!keyIterator.hasNext()) {
                keys = EmptySetHolder.instance
            } else {
                val first = keyIterator.next()
                if (!keyIterator.hasNext()) {
                    keys = SingletonSets.setOf(first)
                } else {
                    val set = LinkedHashSet<Any?>()
                    set.add(first)
                    while (keyIterator.hasNext()) {
                        set.add(keyIterator.next())
                    }
                    keys = set
                }
            }
            @Suppress("UNCHECKED_CAST")
            for (key in keys as Set<String>) {
                // One mergeGroups pass runs per key, in set order, each with a KeyVisitor built
                // for that key. masks, sets and maps are updated in place, so merges from earlier
                // passes restrict what later passes may join.
                mergeGroups(size, list, parents, masks, sets, maps, KeyVisitor(key, 2.toByte()))
            }
            // A last pass with a different visitor runs after all key passes, so it starts from
            // every merge already made.
            mergeGroups(size, list, parents, masks, sets, maps, ApplyLambda(19.toByte()))
            val groups = LinkedHashMap<Any?, Any?>()
            // Each item is attached to its root, with path compression on the way. groups is keyed
            // by root and keeps insertion order. Because a root is its group's lowest index,
            // groups come out ordered by their lowest member, and members keep list order.
            while (i < size) {
                var root = i
                while (true) {
                    val parent = parents[root]
                    if (parent == root) {
                        break
                    }
                    root = parent
                }
                var node = i
                while (true) {
                    val parent = parents[node]
                    if (parent == root) {
                        break
                    }
                    parents[node] = root
                    node = parent
                }
                val rootKey: Int = root
                var group = groups[rootKey]
                if (group == null) {
                    group = ArrayList<Any?>(2)
                    groups[rootKey] = group
                }
                @Suppress("UNCHECKED_CAST")
                (group as MutableCollection<Any?>).add(list[i])
                i++
            }
            val collection = groups.values
            // An empty input gives an empty list, because the final loop never runs.
            return ListOps.toList(collection)
        }

        /**
         * Runs one merge pass. Every item is handed to visitor together with a LinkCollector over
         * chainHeads, lastInChain and nextInChain, and the chains this builds are then walked.
         * Within a chain, each member is joined to the first earlier member whose group shares no
         * key (tested by mask AND or set membership) and no attribute with a different value.
         * parents, masks, sets and maps are changed in place and shared with groupCompatible.
         */
        @JvmStatic
        fun mergeGroups(
            itemCount: Int,
            list: List<Any?>,
            parents: IntArray,
            masks: LongArray,
            sets: Array<MutableSet<String>?>?,
            maps: Array<Map<String, String>?>,
            visitor: Callback2,
        ) {
            // Each value left in chainHeads is used below as a starting index into nextInChain,
            // where -1 ends a chain. Both arrays start at -1 for every item.
            val chainHeads = HashMap<Any?, Any?>()
            val nextInChain = IntArray(itemCount)
            for (index in 0 until itemCount) {
                nextInChain[index] = -1
            }
            val lastInChain = IntArray(itemCount)
            for (index in 0 until itemCount) {
                lastInChain[index] = -1
            }
            val iterator = list.iterator()
            var position = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                val next = position + 1
                if (position < 0) {
                    CommonOps.throwIndexOverflow()
                }
                visitor.invoke(item as GroupItem, LinkCollector(chainHeads, position, lastInChain, nextInChain))
                position = next
            }
            val chain = ArrayList<Any?>()
            chains@ for (head in chainHeads.values) {
                var index = (head as Number).toInt()
                // A chain whose head has no successor has a single member, nothing to merge, and
                // is skipped.
                if (nextInChain[index] >= 0) {
                    chain.clear()
                    while (index >= 0) {
                        chain.add(Integer.valueOf(index))
                        index = nextInChain[index]
                    }
                    // A chain longer than 24 is counted with eachCount over an IndexGrouping. If
                    // any bucket holds more than 24 members, the whole chain is skipped without
                    // any pair being tried.
                    if (chain.size > 24) {
                        val counts = eachCount(IndexGrouping(chain, list, 24.toByte())).values
                        for (number in counts) {
                            if ((number as Number).toInt() > 24) {
                                continue@chains
                            }
                        }
                    }
                    val chainSize = chain.size
                    // Each later member is tried against every earlier one in chain order, so a
                    // chain of n members makes at most n(n-1)/2 attempts. Each attempt finds both
                    // roots and compresses both paths before testing them.
                    for (outer in 1 until chainSize) {
                        inner@ for (innerIndex in 0 until outer) {
                            var first = (chain[innerIndex] as Number).toInt()
                            var second = (chain[outer] as Number).toInt()
                            var rootA = first
                            while (true) {
                                val parent = parents[rootA]
                                if (parent == rootA) {
                                    break
                                }
                                rootA = parent
                            }
                            while (true) {
                                val parent = parents[first]
                                if (parent == rootA) {
                                    break
                                }
                                parents[first] = rootA
                                first = parent
                            }
                            var rootB = second
                            while (true) {
                                val parent = parents[rootB]
                                if (parent == rootB) {
                                    break
                                }
                                rootB = parent
                            }
                            while (true) {
                                val parent = parents[second]
                                if (parent == rootB) {
                                    break
                                }
                                parents[second] = rootB
                                second = parent
                            }
                            // The two members already share a group, so no other earlier member is
                            // tried for this later member.
                            if (rootA == rootB) {
                                break@inner
                            }
                            // Groups sharing a key cannot be merged.
                            if (sets == null) {
                                // Example: root masks 0b01 and 0b10 AND to 0 and may be joined.
                                // Masks 0b01 and 0b11 share bit 0, so the next earlier member is
                                // tried instead.
                                if ((masks[rootA] and masks[rootB]) != 0L) {
                                    continue@inner
                                }
                            } else {
                                // In set mode only current roots hold non-null sets, because every
                                // merge nulls the absorbed root's set. The !! reads are therefore
                                // on roots just found.
                                val set = sets[rootB]!!
                                for (key in set) {
                                    if (sets[rootA]!!.contains(key)) {
                                        continue@inner
                                    }
                                }
                            }
                            // Groups with a different value for the same attribute cannot be merged.
                            val mapA = maps[rootA]
                            if (mapA != null) {
                                val mapB = maps[rootB]
                                if (mapB != null) {
                                    for (entry in mapB.entries) {
                                        val key = entry.key
                                        val value = entry.value
                                        // A key present in only one map is no conflict, and
                                        // neither is an equal value for a shared key.
                                        val existing = mapA[key]
                                        if (existing != null && existing != value) {
                                            continue@inner
                                        }
                                    }
                                }
                            }
                            val pair: ValuePair
                            // The lower index stays root; e.g. roots 7 and 3 give keep 3 and
                            // merged 7. This is what lets groupCompatible order groups by their
                            // lowest member.
                            if (rootA < rootB) {
                                pair = ValuePair(rootA, rootB)
                            } else {
                                pair = ValuePair(rootB, rootA)
                            }
                            val keep = (pair.first as Number).toInt()
                            val merged = (pair.second as Number).toInt()
                            parents[merged] = keep
                            // The masks are ORed so the surviving root carries every key of both
                            // groups into later checks.
                            masks[keep] = masks[keep] or masks[merged]
                            if (sets != null) {
                                val target = sets[keep]!!
                                val source = sets[merged]!!
                                target.addAll(source)
                                sets[merged] = null
                            }
                            // When both roots have attribute maps, they are unioned into a fresh
                            // HashMap. Conflicting values were already excluded, so putAll only
                            // overwrites equal values. When only the absorbed root has a map, that
                            // same map object moves to keep.
                            var moved = maps[merged]
                            if (moved != null) {
                                val existing = maps[keep]
                                if (existing != null) {
                                    val combined = HashMap<String, String>(existing)
                                    combined.putAll(moved)
                                    moved = combined
                                }
                                maps[keep] = moved
                                maps[merged] = null
                            }
                            // After one successful join this later member stops. It now belongs to
                            // the earlier member's group, and later members of the chain compare
                            // against that group.
                            break@inner
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun toModifier(source: ModifierSource): UiModifier = ModifierWrapper(source)

        /** Parses an ISO-8601 instant with a mandatory UTC offset, e.g. 2020-01-01T10:00:00.5+01:00. */
        @JvmStatic
        fun parseInstant(s: String): TimeInstant {
            // outcome ends up holding either a ParseSupport failure or a ParsedInstant, and every
            // path leaves it non-null before the final conversion.
            var outcome: ParseOutcome? = null
            if (s.length != 0) {
                // A leading '+' or '-' is consumed and remembered. Otherwise the year starts at
                // index 0 and sign is set to a blank, meaning no sign.
                var sign = s[0]
                val start: Int
                if (sign != '+' && sign != '-') {
                    start = 0
                    sign = ' '
                } else {
                    start = 1
                }
                var year = 0
                var pos = start
                // Reads consecutive ASCII digits; ':' is the character after '9', so the test
                // accepts only '0' to '9'. pos stops on the first non-digit.
                while (pos < s.length) {
                    val c = s[pos]
                    if ('0' > c || c >= ':') {
                        break
                    }
                    year = year * 10 + (s[pos].code - 48)
                    pos++
                }
                val digits = pos - start
                // Year rules: more than 10 digits fails, 10 digits starting with 2 or higher
                // fails, fewer than 4 fails, '+' needs more than 4 digits, and more than 4 digits
                // needs a sign. The 10-digit limit with a leading digit below 2 keeps the year
                // within Int range. E.g. 2020 and -0044 pass, while +2020 and 12345 fail.
                if (digits > 10) {
                    outcome = ParseSupport.failure(s, "Expected at most 10 digits for the year number, got " + digits + " digits")
                } else if (digits == 10 && s[start] >= '2') {
                    outcome = ParseSupport.failure(s,
                            "Expected at most 9 digits for the year number or year 1000000000, got " + digits + " digits")
                } else if (digits < 4) {
                    outcome = ParseSupport.failure(s, "The year number must be padded to 4 digits, got " + digits + " digits")
                } else if (sign == '+' && digits == 4) {
                    outcome = ParseSupport.failure(s, "The '+' sign at the start is only valid for year numbers longer than 4 digits")
                } else if (sign == ' ' && digits != 4) {
                    outcome = ParseSupport.failure(s, "A '+' or '-' sign is required for year numbers longer than 4 digits")
                } else {
                    if (sign == '-') {
                        year = -year
                    }
                    val length = s.length
                    // After the year, the fixed part -MM-DDTHH:MM:SS takes 15 characters, and at
                    // least one more is needed for the offset or a '.'. So pos + 16 is the
                    // shortest acceptable length, and it is also where fraction digits begin after
                    // a '.'.
                    val fractionStart = pos + 16
                    if (length < fractionStart) {
                        outcome = ParseSupport.failure(s, "The input string is too short")
                    } else {
                        // Separators sit at fixed distances from the end of the year: '-' at +0
                        // and +3, 'T' or 't' at +6, and ':' at +9 and +12.
                        outcome = ParseSupport.expectChar(s, "'-'", pos, CharCheck(19.toByte()))
                        if (outcome == null) {
                            outcome = ParseSupport.expectChar(s, "'-'", pos + 3, CharCheck(20.toByte()))
                            if (outcome == null) {
                                outcome = ParseSupport.expectChar(s, "'T' or 't'", pos + 6, CharCheck(21.toByte()))
                                if (outcome == null) {
                                    outcome = ParseSupport.expectChar(s, "':'", pos + 9, CharCheck(22.toByte()))
                                    if (outcome == null) {
                                        outcome = ParseSupport.expectChar(s, "':'", pos + 12, CharCheck(23.toByte()))
                                        if (outcome == null) {
                                            // The loop first checks the ten positions listed in
                                            // digitOffsets, each relative to pos. Only after all
                                            // of them hold digits does it read the five two-digit
                                            // fields. Any bad character ends the loop with that
                                            // failure.
                                            val digitOffsets = ParseSupport.digitOffsets
                                            var check = 0
                                            parse@ while (true) {
                                                if (check >= 10) {
                                                    val month = ParseSupport.twoDigits(s, pos + 1)
                                                    var day = ParseSupport.twoDigits(s, pos + 4)
                                                    val hour = ParseSupport.twoDigits(s, pos + 7)
                                                    val minute = ParseSupport.twoDigits(s, pos + 10)
                                                    val second = ParseSupport.twoDigits(s, pos + 13)
                                                    // pos now points at the character after the seconds,
                                                    // which must be a '.' or the start of the offset.
                                                    pos += 15
                                                    val nanos: Int
                                                    if (s[pos] == '.') {
                                                        // fractionStart equals this pos plus one, so the
                                                        // fraction scan starts just past the '.'.
                                                        pos = fractionStart
                                                        var fraction = 0
                                                        while (pos < s.length) {
                                                            val c = s[pos]
                                                            if ('0' > c || c >= ':') {
                                                                break
                                                            }
                                                            fraction = fraction * 10 + (s[pos].code - 48)
                                                            pos++
                                                        }
                                                        val fractionDigits = pos - fractionStart
                                                        // One to nine fraction digits are allowed. The value
                                                        // is scaled by powersOfTen[9 - digits], so a single
                                                        // digit uses index 8 and nine digits use index 0.
                                                        if (1 > fractionDigits || fractionDigits >= 10) {
                                                            outcome = ParseSupport.failure(s,
                                                                    "1..9 digits are supported for the fraction of the second, got "
                                                                    + fractionDigits + " digits")
                                                            break@parse
                                                        }
                                                        nanos = fraction * ParseSupport.powersOfTen[9 - fractionDigits]
                                                    } else {
                                                        nanos = 0
                                                    }
                                                    // Input that ends right after the seconds or the
                                                    // fraction lacks the required offset.
                                                    if (pos >= s.length) {
                                                        outcome = ParseSupport.failure(s, "The UTC offset at the end of the string is missing")
                                                        break@parse
                                                    }
                                                    val offsetChar = s[pos]
                                                    val offsetSeconds: Int
                                                    if (offsetChar == '+' || offsetChar == '-') {
                                                        // offsetLength includes the sign: +HH is 3, +HH:MM
                                                        // is 6 and +HH:MM:SS is 9. Only those lengths pass
                                                        // the two checks that follow.
                                                        val offsetLength = s.length - pos
                                                        if (offsetLength > 9) {
                                                            outcome = ParseSupport.failure(s,
                                                                    "The UTC offset string \""
                                                                    + ParseSupport.truncate(s.subSequence(pos, s.length).toString(), 16)
                                                                    + "\" is too long")
                                                            break@parse
                                                        }
                                                        if (offsetLength % 3 != 0) {
                                                            outcome = ParseSupport.failure(s,
                                                                    "Invalid UTC offset string \""
                                                                    + s.subSequence(pos, s.length).toString() + "\"")
                                                            break@parse
                                                        }
                                                        // Colon and digit positions come from tables
                                                        // relative to the sign. Positions past the end are
                                                        // not checked, so a shorter offset only tests the
                                                        // fields it contains.
                                                        val colonOffsets = ParseSupport.colonOffsets
                                                        for (k in 0 until 2) {
                                                            val index = pos + colonOffsets[k]
                                                            if (index >= s.length) {
                                                                break
                                                            }
                                                            if (s[index] != ':') {
                                                                outcome = ParseSupport.failure(s,
                                                                        Builders.withIndex(index, "Expected ':' at index ", ", got '")
                                                                        .append(s[index]).append('\'').toString())
                                                                break@parse
                                                            }
                                                        }
                                                        val offsetDigitOffsets = ParseSupport.offsetDigitOffsets
                                                        for (k in 0 until 6) {
                                                            val index = offsetDigitOffsets[k] + pos
                                                            if (index >= s.length) {
                                                                break
                                                            }
                                                            val c = s[index]
                                                            if ('0' > c || c >= ':') {
                                                                outcome = ParseSupport.failure(s,
                                                                        Builders.withIndex(index, "Expected an ASCII digit at index ",
                                                                        ", got '").append(s[index]).append('\'')
                                                                        .toString())
                                                                break@parse
                                                            }
                                                        }
                                                        val offsetHours = ParseSupport.twoDigits(s, pos + 1)
                                                        val offsetMinutes: Int
                                                        // Minutes and seconds default to 0 when the offset
                                                        // is too short to hold them.
                                                        if (offsetLength > 3) {
                                                            offsetMinutes = ParseSupport.twoDigits(s, pos + 4)
                                                        } else {
                                                            offsetMinutes = 0
                                                        }
                                                        val offsetSecs: Int
                                                        if (offsetLength > 6) {
                                                            offsetSecs = ParseSupport.twoDigits(s, pos + 7)
                                                        } else {
                                                            offsetSecs = 0
                                                        }
                                                        if (offsetMinutes > 59) {
                                                            outcome = ParseSupport.failure(s,
                                                                    "Expected offset-minute-of-hour in 0..59, got " + offsetMinutes)
                                                            break@parse
                                                        }
                                                        if (offsetSecs > 59) {
                                                            outcome = ParseSupport.failure(s,
                                                                    "Expected offset-second-of-minute in 0..59, got " + offsetSecs)
                                                            break@parse
                                                        }
                                                        // Hours up to 17 pass with any valid minutes and
                                                        // seconds. 18 passes only as exactly 18:00:00, so
                                                        // +18:00 is accepted and +18:01 rejected, and higher
                                                        // hours always fail.
                                                        if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSecs != 0)) {
                                                            outcome = ParseSupport.failure(s,
                                                                    "Expected an offset in -18:00..+18:00, got "
                                                                    + s.subSequence(pos, s.length).toString())
                                                            break@parse
                                                        }
                                                        // The sign applies to the whole offset; e.g. -05:30
                                                        // gives -(30*60 + 5*3600) = -19800 seconds.
                                                        offsetSeconds = (offsetMinutes * 60 + offsetHours * 3600 + offsetSecs) *
                                                                (if (offsetChar == '-') -1 else 1)
                                                    } else {
                                                        // Without a numeric offset only 'Z' or 'z' is
                                                        // accepted, meaning offset 0, and it must be the
                                                        // last character.
                                                        if (offsetChar != 'Z' && offsetChar != 'z') {
                                                            outcome = ParseSupport.failure(s,
                                                                    "Expected the UTC offset at position " + pos + ", got '"
                                                                    + offsetChar + "'")
                                                            break@parse
                                                        }
                                                        if (s.length != ++pos) {
                                                            outcome = ParseSupport.failure(s, "Extra text after the instant at position " + pos)
                                                            break@parse
                                                        }
                                                        offsetSeconds = 0
                                                    }
                                                    // Month must be 1..12, and day must run from 1 to
                                                    // the month's length, with February 29 allowed only
                                                    // in leap years: 2020 and 2000 are leap years, 1900
                                                    // is not. year and 3 gives year mod 4 for negative
                                                    // years too, because of two's complement.
                                                    if (1 <= month && month < 13) {
                                                        if (1 <= day) {
                                                            val yearMod4 = year and 3
                                                            val leap = yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)
                                                            if (day <= (if (month != 2)
                                                                        (if (month != 4 && month != 6 && month != 9 && month != 11) 31 else 30)
                                                                    else (if (leap) 29 else 28))) {
                                                                // The time fields need only upper bounds, because
                                                                // two ASCII digits can never be negative.
                                                                if (hour > 23) {
                                                                    outcome = ParseSupport.failure(s, "Expected hour in 0..23, got " + hour)
                                                                    break@parse
                                                                }
                                                                if (minute > 59) {
                                                                    outcome = ParseSupport.failure(s,
                                                                            "Expected minute-of-hour in 0..59, got " + minute)
                                                                    break@parse
                                                                }
                                                                if (second > 59) {
                                                                    outcome = ParseSupport.failure(s,
                                                                            "Expected second-of-minute in 0..59, got " + second)
                                                                    break@parse
                                                                }
                                                                // Days since 0000-01-01, then shifted to the Unix epoch.
                                                                val yearLong = year.toLong()
                                                                // For year 1970: 365*1970 = 719050, plus 493 from
                                                                // the fours, minus 20 centuries, plus 5
                                                                // four-centuries, gives 719528. That is the day
                                                                // count for 1970-01-01, which the epoch shift below
                                                                // subtracts, so that date becomes epoch day 0.
                                                                val yearDays = 365L * yearLong
                                                                val days: Long
                                                                if (yearLong >= 0L) {
                                                                    val leapDays = (yearLong + 3L) / 4L - (yearLong + 99L) / 100L
                                                                    days = (yearLong + 399L) / 400L + leapDays + yearDays
                                                                } else {
                                                                    // Negative years divide by -4, -100 and -400, so the
                                                                    // leap days between the year and zero are counted
                                                                    // and subtracted.
                                                                    val leapDays = yearLong / -4L - yearLong / -100L
                                                                    days = yearDays - (yearLong / -400L + leapDays)
                                                                }
                                                                // (367*month - 362)/12 counts the days before the
                                                                // month as if February had 30 days: January gives 0
                                                                // and March gives 61. The correction below then
                                                                // removes 1 in leap years, or 2 otherwise, for
                                                                // months after February.
                                                                val monthDays = days + (month * 367 - 362) / 12
                                                                day--
                                                                var epochDay = monthDays + day
                                                                if (month > 2) {
                                                                    val previous = -1L + epochDay
                                                                    if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                                                        epochDay = previous
                                                                    } else {
                                                                        epochDay += -2L
                                                                    }
                                                                }
                                                                // Example: 1970-01-01T01:00:00+01:00 gives epoch day
                                                                // 0 and 3600 - 3600 = 0 seconds. The time-of-day sum
                                                                // fits in Int and is widened when it is added.
                                                                val epochSeconds = (epochDay - 719528L) * 86400L +
                                                                        (minute * 60 + hour * 3600 + second) - offsetSeconds
                                                                // Success carries the nanoseconds from the fraction,
                                                                // or 0 when there was none.
                                                                val parsed = ParsedInstant()
                                                                outcome = parsed
                                                                parsed.epochSeconds = epochSeconds
                                                                parsed.nanosecond = nanos
                                                                break@parse
                                                            }
                                                        }
                                                        // Reached only when the day is 0 or past the month's
                                                        // end; e.g. 2021-02-29 fails here.
                                                        outcome = ParseSupport.failure(s,
                                                                Builders.withTwoValues("Expected a valid day-of-month for month ", month,
                                                                " of year ", year, ", got ").append(day).toString())
                                                        break@parse
                                                    }
                                                    outcome = ParseSupport.failure(s, "Expected a month number in 1..12, got " + month)
                                                    break@parse
                                                }
                                                // Checks the next listed digit position. After ten
                                                // successes, the branch at the top of the loop reads
                                                // the fields.
                                                outcome = ParseSupport.expectChar(s, "an ASCII digit", digitOffsets[check] + pos,
                                                        CharCheck(24.toByte()))
                                                if (outcome != null) {
                                                    break@parse
                                                }
                                                check++
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Empty input fails at once with its own message, before any index is read.
                outcome = ParseFailure("An empty string is not a valid Instant", s, 21.toByte())
            }
            // Every path above leaves outcome non-null before this conversion.
            return outcome!!.toInstant()
        }

        /** Binary search over the line ends; returns the insertion index for [offset] + 1. */
        @JvmStatic
        fun findLineIndex(table: LineTable, offset: Int): Int {
            val lineEnds = table.lineEnds
            val target = offset + 1
            // Only the first lines.size entries of lineEnds are searched, which may be fewer than
            // the array holds.
            var high = table.lines.size - 1
            var low = 0
            var mid: Int
            while (true) {
                if (low > high) {
                    // A miss encodes the insertion point as -low - 1, and inv() below turns it
                    // back into low.
                    mid = -low - 1
                    break
                }
                // ushr 1 gives the right midpoint even when low + high overflows Int.
                mid = (low + high) ushr 1
                val value = lineEnds[mid]
                if (value < target) {
                    low = mid + 1
                    continue
                }
                // Here value is not below target, so value <= target means an exact hit, and mid
                // is returned as it is.
                if (value <= target) {
                    break
                }
                high = mid - 1
            }
            if (mid >= 0) {
                return mid
            }
            // Example: with lineEnds 5, 10, 15, offset 7 searches for 8, misses with low 1 and
            // returns 1. Offset 9 searches for 10 and hits index 1. Offset 20 returns 3, one past
            // the last entry.
            return mid.inv()
        }

        /**
         * Fills the node's accessibility collection info. An explicit collection-info property
         * wins and is copied as its row and column counts. Otherwise, for a selectable group, the
         * children carrying the selected property are collected and reported as a single row or a
         * single column. When neither applies, or no child has that property, nothing is set. The
         * hierarchical flag is false and the selection mode is 0 in both cases.
         */
        @JvmStatic
        fun setCollectionInfo(wrapper: NodeInfoWrapper, node: SemanticsNodeRef) {
            val info: AccessibilityNodeInfo = wrapper.info
            val config = node.config()
            val collectionKey = SemanticsKeys.collectionInfo
            val value = config.props.get(collectionKey)
            val spec = value as CollectionSpec?
            if (spec != null) {
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(spec.rowCount, spec.columnCount, false, 0))
                return
            }
            val children = ArrayList<Any?>()
            val groupConfig = node.config()
            val selectableKey = SemanticsKeys.selectableGroup
            val group = groupConfig.props.get(selectableKey)
            if (group != null) {
                val list = SemanticsNodeRef.children(4, node)
                val size = list.size
                for (index in 0 until size) {
                    val child = list[index] as SemanticsNodeRef
                    val childConfig = child.config()
                    val selected = SemanticsKeys.selected
                    if (childConfig.props.contains(selected)) {
                        children.add(child)
                    }
                }
            }
            if (!children.isEmpty()) {
                // When hasVerticalLayout is true, the result is rowCount 1 with one column per
                // child; when false, one row per child with columnCount 1. A single child makes it
                // true, giving one row of one column.
                val vertical = hasVerticalLayout(children)
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(if (vertical) 1 else children.size,
                        if (vertical) children.size else 1, false, 0))
            }
        }

        /** Runs [callable] on [executor] once the user is unlocked, waiting for the unlock broadcast if needed. */
        @JvmStatic
        fun runWhenUnlocked(context: Context, callable: Callable<*>, executor: Executor): AbstractResult {
            // The callable is wrapped once, so the immediate path and the broadcast path run the
            // same task object.
            val task = CallableTask(callable)
            // Fast path: when already unlocked, the task goes straight to the executor and its
            // RunnableResult is returned without registering any receiver.
            if (isUserUnlocked(context)) {
                val result = RunnableResult()
                result.task = TaskRunner(result, task)
                executor.execute(result)
                return result
            }
            val settable = SettableResult()
            val handled = AtomicBoolean()
            val receiver = UnlockReceiver(handled, context, settable, task, executor)
            // The receiver is registered before the second check. Checking only before registering
            // would miss an unlock broadcast sent in between.
            context.registerReceiver(receiver, IntentFilter("android.intent.action.USER_UNLOCKED"))
            // handled is also given to the receiver and to the listener. Winning compareAndSet
            // here means this call unregisters the receiver and starts the task itself.
            if (isUserUnlocked(context) && handled.compareAndSet(false, true)) {
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    Log.w("DirectBootUtils", "Failed to unregister receiver", e)
                }
                val result = RunnableResult()
                result.task = TaskRunner(result, task)
                executor.execute(result)
                // The SettableResult is completed from the RunnableResult, so this path returns
                // the same object type as the waiting path.
                settable.setFuture(result)
                return settable
            }
            // Still locked: the pending settable result is returned. A listener built from it, the
            // handled flag, the context and the receiver is attached and runs on the completing
            // thread through SameThreadExecutor.
            settable.addListener(UnregisterAction(settable, handled, context, receiver, 8.toByte()), SameThreadExecutor.INSTANCE)
            return settable
        }

        /**
         * Reports whether the current user is unlocked, with a volatile fast path and a locked
         * slow path. A missing UserManager, or a user who is unlocked or not running, counts as
         * unlocked. A true answer is stored in userUnlocked for good and drops the cached manager.
         * A NullPointerException from the manager is logged, the cache is cleared and the query is
         * retried once. If the second attempt also throws, false is returned and nothing is
         * cached.
         */
        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            if (userUnlocked) {
                return true
            }
            synchronized(UiUtils::class.java) {
                // Re-checked under the lock, since another thread may have set the flag after the
                // volatile read. In that case the block is skipped and true is returned.
                if (!userUnlocked) {
                    var attempt = 1
                    var unlocked: Boolean
                    while (true) {
                        unlocked = false
                        if (attempt <= 2) {
                            var manager = userManager
                            if (manager == null) {
                                manager = context.getSystemService(UserManager::class.java)
                                userManager = manager
                            }
                            if (manager == null) {
                                unlocked = true
                                break
                            }
                            try {
                                if (manager.isUserUnlocked || !manager.isUserRunning(android.os.Process.myUserHandle())) {
                                    unlocked = true
                                }
                            } catch (e: NullPointerException) {
                                Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e)
                                userManager = null
                                attempt++
                                continue
                            }
                        }
                        if (unlocked) {
                            userManager = null
                        }
                        break
                    }
                    if (unlocked) {
                        userUnlocked = true
                    }
                    return unlocked
                }
            }
            return true
        }

        /**
         * Emits one layout node that shows an image loaded from state.model. A request that
         * already defines a size resolver is used unchanged. Any other request is rebuilt with a
         * size resolver remembered from scale. A model that is not a request becomes a new request
         * built with the current context. Rebuilt requests are remembered and rebuilt only when
         * their inputs change. The validated request then goes, with the callbacks and display
         * options, to a PainterElement on an empty measure policy.
         */
        @JvmStatic
        fun asyncImage(
            state: ImageModelState,
            modifier: UiModifier,
            transform: Callback1,
            onState: Callback1,
            alignment: AlignmentSpec,
            scale: ScaleMode,
            filterQuality: Int,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
        ) {
            composer.startRestartGroup(1236588022)
            val defaultFlag = 4
            var dirty: Int
            // Per-slot change tracking: when the caller's bits for a slot are 0, the composer is
            // asked, and the slot gets the higher flag on a change or the lower one otherwise.
            // Nonzero caller bits are kept as given. Two slots are compared against null and one
            // against 1.0f rather than against parameters of this function.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(transform)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onState)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(scale)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(1.0f)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(filterQuality)) 536870912 else 268435456)
            }
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changedBoolean(true)) 2 else defaultFlag) else changed1
            // shouldExecute decides from the low bit and the masked dirty pattern. When it says
            // no, the body is skipped with skipToGroupEnd and only the restart block is refreshed.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
                val model = state.model
                val flag = ImageSupport.flag
                composer.startReplaceGroup(-329318062)
                val isRequest = model is ImageLoadRequest
                val empty = ComposerConstants.EMPTY
                var request: ImageLoadRequest
                if (isRequest) {
                    composer.startReplaceGroup(-1008895720)
                    request = model as ImageLoadRequest
                    // Group nesting must balance. The three endGroup calls close the size-resolver
                    // group, the request group and the outer replace group opened above.
                    if (request.definedOptions.sizeResolver != null) {
                        composer.startReplaceGroup(-1008855668)
                        composer.endGroup(false)
                        composer.endGroup(false)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1008807494)
                        val sizeResolver = ImageSupport.rememberSizeResolver(scale, composer)
                        val invalid = composer.changed(request) or composer.changed(sizeResolver)
                        var remembered = composer.rememberedValue()
                        // rememberedValue and updateRememberedValue act on the same slot. So the
                        // request is rebuilt only when the request or the size resolver changed,
                        // or on first composition, when the slot holds EMPTY.
                        if (invalid || remembered === empty) {
                            val builder = ImageLoadRequest.newBuilder(request)
                            builder.sizeResolver = sizeResolver
                            remembered = builder.build()
                            composer.updateRememberedValue(remembered)
                        }
                        request = remembered as ImageLoadRequest
                        ComposeOutlines.endGroups(composer, false, false, false)
                    }
                } else {
                    composer.startReplaceGroup(-1008549326)
                    val context = composer.consume(LocalContext) as Context
                    val sizeResolver = ImageSupport.rememberSizeResolver(scale, composer)
                    // Context, model and size resolver are all keys here, so a different context
                    // object also rebuilds the request.
                    val invalid = composer.changed(context) or composer.changed(model) or composer.changed(sizeResolver)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === empty) {
                        val builder = ImageLoadRequestBuilder(context)
                        builder.data = model
                        builder.sizeResolver = sizeResolver
                        remembered = builder.build()
                        composer.updateRememberedValue(remembered)
                    }
                    request = remembered as ImageLoadRequest
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                val data = request.data
                // An unbuilt ImageLoadRequestBuilder as data, a non-null target or a lifecycle
                // extra each lead to illegalArgument and a return. Bitmap, vector and painter data
                // go to unsupportedData instead, with no explicit return here.
                if (data is ImageLoadRequestBuilder) {
                    InlineLambda.illegalArgument(
                            "Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
                    return
                }
                if (data is BitmapData) {
                    ImageSupport.unsupportedData("ImageBitmap")
                }
                if (data is VectorData) {
                    ImageSupport.unsupportedData("ImageVector")
                }
                if (data is PainterData) {
                    ImageSupport.unsupportedData("Painter")
                }
                if (request.target != null) {
                    InlineLambda.illegalArgument("request.target must be null.")
                    return
                }
                // The lifecycle is read through requestExtra, so a value coming from the request's
                // defaults also counts.
                if ((requestExtra(request, RequestKeys.lifecycle) as LifecycleRef?) != null) {
                    InlineLambda.illegalArgument("request.lifecycle must be null.")
                    return
                }
                val equalityDelegate = state.equalityDelegate
                val imageLoader = state.imageLoader
                // A preview handler is read only in inspection mode. Both branches open and close
                // a group, so the slot layout has the same shape either way.
                val previewHandler: PreviewHandler?
                if (composer.consume(LocalInspectionMode) as Boolean) {
                    composer.startReplaceGroup(2019071620)
                    previewHandler = composer.consume(PreviewLocals.previewHandler) as PreviewHandler?
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2019129125)
                    composer.endGroup(false)
                    previewHandler = null
                }
                val painterModifier = modifier.then(PainterElement(request, equalityDelegate, imageLoader, transform, onState,
                        filterQuality, alignment, scale, previewHandler))
                val measurePolicy = MeasurePolicies.empty
                val hashCode = composer.compoundKeyHash.hashCode()
                // The modifier is materialized and the locals are captured before startNode. The
                // node is created while inserting and reused on later compositions.
                val materialized = ComposeOps.materialize(composer, painterModifier)
                val locals = composer.currentLocals()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composeUiNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(SetterFunctions.setMeasurePolicy, composer, measurePolicy)
                NodeUpdates.set(SetterFunctions.setLocals, composer, locals)
                NodeUpdates.set(SetterFunctions.setModifier, composer, materialized)
                val setHash = SetterFunctions.setCompositeKeyHash
                // The composite key hash is pushed to the node only while inserting or when it
                // differs from the value remembered in this slot.
                if (composer.inserting || !CoreOps.areEqual(composer.rememberedValue(), hashCode)) {
                    composer.updateRememberedValue(hashCode)
                    composer.applyUpdate(setHash, hashCode)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures every argument, so the composer can rerun this
                // function on its own later.
                scope.updateScope(ImageRestart(state, modifier, transform, onState, alignment, scale, filterQuality, changed, changed1))
            }
        }

        /**
         * Shows a row with a small spinner and the loading text, both in the secondary text
         * colour. The body builds on EmptyModifier with horizontal padding 48, items 10 apart and
         * vertical centring. The modifier slot is forced in dirty, so skipping depends only on the
         * low bit and shouldExecute. After running, the restart block records EmptyModifier; after
         * a skip, it records the modifier that was passed.
         */
        @JvmStatic
        fun loadingRow(modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(69028232)
            val dirty = changed or 6
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                resultModifier = UiModifier
                val padded = PaddingOps.paddingSymmetric(resultModifier, 48.0f, 0.0f, 2)
                val centerVertically = Alignments.centerVertically
                val policy = RowPolicies.rowPolicy(spacedBy(10.0f), centerVertically, composer, 54)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composeUiNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(SetterFunctions.setMeasurePolicy, composer, policy)
                NodeUpdates.set(SetterFunctions.setLocals, composer, locals)
                NodeUpdates.set(SetterFunctions.setCompositeKeyHash, composer, hashCode)
                NodeUpdates.markUpdated(composer)
                NodeUpdates.set(SetterFunctions.setModifier, composer, materialized)
                val color = ThemeColors.secondaryText
                MiscUi.spinner(null, 18.0f, color, composer, 48, 1)
                TextLabel.text(StringLookup.string(R.string.browse_loading), TextStyles.footnote, null, color, 0, null, composer, 0, 52)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierRestart(resultModifier, changed, 4.toByte()))
            }
        }

        /**
         * Shows the guide panel: a heading, a lazy list of guide entries filling the remaining
         * height, and a row of three key hints. Entries are filtered by attention level and sorted
         * with EntryComparator before going into a remembered GuideListContent. Bit 0x10 of
         * defaults means no level was passed. NEEDS_YOU is then used and the level slot is marked
         * fixed.
         */
        @JvmStatic
        fun signalGuidePanel(
            state: SignalGuideState,
            onSelect: Callback1,
            onClose: Callback0,
            modifier: UiModifier,
            level: AttentionLevel?,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-731388246)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            val levelDefault = defaults and 0x10
            if (levelDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                // A null level is compared as -1, so it differs from every ordinal.
                dirty = dirty or (if (composer.changedInt(if (level == null) -1 else level.ordinal)) 16384 else 8192)
            }
            val resultLevel: AttentionLevel?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val needsYou = AttentionLevel.NEEDS_YOU
                val activeLevel: AttentionLevel?
                if (levelDefault != 0) {
                    activeLevel = needsYou
                } else {
                    activeLevel = level
                }
                val entries: Iterable<*> = state.entries
                val visible = ArrayList<Any?>()
                // An entry stays if its count at the active level is above 0, if it is the
                // selected entry, or, under NEEDS_YOU, if it needs attention. E.g. with NEEDS_YOU,
                // an unselected entry with count 0 and needsAttention is kept, while the same
                // entry under another level is dropped. A missing count is treated as 0.
                for (entry in entries) {
                    val guideEntry = entry as GuideEntry
                    val count = guideEntry.counts[activeLevel] as Int?
                    if ((count ?: 0) <= 0 && !CoreOps.areEqual(guideEntry.id, state.selectedId)
                            && (activeLevel != needsYou || !guideEntry.needsAttention)) {
                        continue
                    }
                    visible.add(entry)
                }
                val sorted = ListOps.sortedWith(visible, EntryComparator(4.toByte()))
                // showAll is true exactly when the active level is NEEDS_YOU. It feeds both the
                // list content and the content's invalidation check.
                val showAll: Boolean
                if (activeLevel == needsYou) {
                    showAll = true
                } else {
                    showAll = false
                }
                val filled = SizeOps.fillMaxWidth(modifier, 1.0f)
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(8.0f),
                        Alignments.start, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, filled)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = composeUiNodeConstructor
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = SetterFunctions.setMeasurePolicy
                NodeUpdates.set(setPolicy, composer, columnPolicy)
                val setLocals = SetterFunctions.setLocals
                NodeUpdates.set(setLocals, composer, locals)
                val setHash = SetterFunctions.setCompositeKeyHash
                NodeUpdates.set(setHash, composer, hashCode)
                NodeUpdates.markUpdated(composer)
                val setModifier = SetterFunctions.setModifier
                NodeUpdates.set(setModifier, composer, materialized)
                TextLabel.text(ComposeOutlines.stringResource(R.string.sg_only_check_heading, composer), TextStyles.heading, null,
                        ThemeColors.primaryText, 0, null, composer, 0, 52)
                // The list takes weight 1 so the heading and the hint row keep their own size. It
                // is wrapped in a focus group with FocusDefaults.restorer.
                val listModifier = FocusOps.focusGroup(WeightModifier(1.0f, false), FocusDefaults.restorer)
                val spacing = spacedBy(3.0f)
                // The list content is rebuilt when the level slot, state, showAll, onSelect,
                // onClose or the sorted list reports a change, or when the slot still holds EMPTY.
                val invalid = ((dirty and 0xe000) == 16384) or
                        (composer.changedInstance(state) or composer.changedBoolean(showAll) or ((dirty and 0x70) == 32)
                                or ((dirty and 0x380) == 256) or composer.changedInstance(sorted))
                var content = composer.rememberedValue()
                if (invalid || content === ComposerConstants.EMPTY) {
                    content = GuideListContent(onClose, onSelect, state, activeLevel, sorted, showAll)
                    composer.updateRememberedValue(content)
                }
                LazyLists.column(listModifier, null, null, spacing, null, null, false, null, content as Callback1, composer, 24576, 494)
                val hintPolicy = RowPolicies.rowPolicy(spacedBy(14.0f), Alignments.top, composer, 6)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals1 = composer.currentLocals()
                val materialized1 = ComposeOps.materialize(composer, UiModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, hintPolicy)
                NodeUpdates.set(setLocals, composer, locals1)
                ComposeNodes.setKeyHash(hashCode1, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized1)
                ControlsUi.keyHint("OK", ComposeOutlines.stringResource(R.string.sg_hint_choose, composer), null, composer, 6)
                ControlsUi.keyHint(ComposeOutlines.stringResource(R.string.sg_key_hold_ok, composer),
                        ComposeOutlines.stringResource(R.string.sg_hint_hide_show, composer), null, composer, 0)
                ControlsUi.keyHint(ComposeOutlines.stringResource(R.string.sg_key_back, composer),
                        ComposeOutlines.stringResource(R.string.sg_close, composer), null, composer, 0)
                composer.endGroup(true)
                composer.endGroup(true)
                // The restart block keeps the resolved level along with the original defaults, so
                // a replay sees the same level whether it was passed or defaulted.
                resultLevel = activeLevel
            } else {
                composer.skipToGroupEnd()
                resultLevel = level
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(GuideRestart(state, onSelect, onClose, modifier, resultLevel, changed, defaults))
            }
        }

        /**
         * Shows a full-width clickable row on a transparent rounded surface. The row is 46 tall
         * when a subtitle is given and 34 otherwise. The row content is a remembered RowContent
         * block built from subtitle, title, highlighted, badge and selected. Bit 0x80 of defaults
         * means no long-click handler was passed.
         */
        @JvmStatic
        fun menuRow(
            title: String,
            badge: Int?,
            selected: Boolean,
            subtitle: String?,
            enabled: Boolean,
            highlighted: Boolean,
            modifier: UiModifier,
            onLongClick: Callback0?,
            onClick: Callback0,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(965590416)
            // Title, badge, selected, enabled and modifier are compared on every call. Only
            // subtitle and highlighted keep bits the caller already set.
            val dirty0 = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(badge)) 32 else 16) or
                    (if (composer.changedBoolean(selected)) 256 else 128)
            val dirty1 = (if ((changed and 0xc00) == 0) dirty0 or (if (composer.changed(subtitle)) 2048 else 1024) else dirty0) or
                    (if (composer.changedBoolean(enabled)) 16384 else 8192)
            val dirty2 = (if ((0x30000 and changed) == 0) dirty1 or (if (composer.changedBoolean(highlighted)) 131072 else 65536) else dirty1) or
                    (if (composer.changed(modifier)) 1048576 else 524288)
            val longClickDefault = defaults and 0x80
            val dirty3: Int
            var longClick: Callback0?
            if (longClickDefault != 0) {
                dirty3 = dirty2 or 0xc00000
                longClick = onLongClick
            } else {
                longClick = onLongClick
                dirty3 = dirty2 or (if (composer.changedInstance(onLongClick)) 8388608 else 4194304)
            }
            val dirty4 = (if (composer.changedInstance(onClick)) 67108864 else 33554432) or dirty3
            if (composer.shouldExecute(dirty4 and 1, (0x2492493 and dirty4) != 38347922)) {
                // The handler becomes null only while running with the default bit set; a skip
                // keeps the passed handler for the restart block.
                if (longClickDefault != 0) {
                    longClick = null
                }
                val sized = SizeOps.height(SizeOps.fillMaxWidth(modifier, 1.0f), if (subtitle != null) 46.0f else 34.0f)
                val shape = ShapeSet.rounded
                val color = transparentColor()
                val content = ComposeOutlines.rememberComposableLambda<Any>(1943385871, RowContent(subtitle, title, highlighted, badge, selected), composer)
                // The final flag word moves parts of this call's dirty bits into the surface's own
                // slot layout and adds fixed bits. Reordering parameters on either side changes
                // which shifts are needed.
                Surfaces.clickableSurface(onClick, sized, SurfaceMode.Fill, shape, color, enabled, longClick, null, content, composer,
                        ((dirty4 shr 24) and 0xe) or 0x6006180 or ((dirty4 shl 3) and 0x70000) or (0x380000 and (dirty4 shr 3)), 128)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RowRestart(title, badge, selected, subtitle, enabled, highlighted, modifier, longClick, onClick,
                        changed, defaults))
            }
        }

        /**
         * Draws the full-screen player overlay on top of the channel logo image. The layers, in
         * order, are the image, a vertical gradient scrim, a clock at the top end, and a bottom
         * panel with channel and programme details, actions, a progress row and key hints. Each
         * Row or Column is one startNode, its setters, its children and a matching endGroup(true),
         * so call nesting must mirror the layout. The modifier and focused slots are forced rather
         * than compared.
         */
        @JvmStatic
        fun playerOverlay(overlay: PlayerOverlayState, modifier: UiModifier, focused: Boolean, composer: UiComposer, changed: Int) {
            val setModifier = SetterFunctions.setModifier
            val setHash = SetterFunctions.setCompositeKeyHash
            val setLocals = SetterFunctions.setLocals
            val setPolicy = SetterFunctions.setMeasurePolicy
            val rectShape = RectangleShape
            val centerVertically = Alignments.centerVertically
            // now is read before the restart group starts and serves both the clock text and the
            // programme progress.
            val now = overlay.now
            composer.startRestartGroup(1513665520)
            val dirty = changed or (if (composer.changedInstance(overlay)) 4 else 2) or 0x1b0
            val resultModifier: UiModifier
            var resultFocused = focused
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val channel: ChannelSummary = overlay.channel
                val programme: Programme = overlay.programme
                val fill = SizeOps.fillMaxSize
                val background = background(fill, ThemeColors.surface, rectShape)
                val boxPolicy = ComposeOutlines.boxMeasurePolicy(Alignments.topStart, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, background)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = composeUiNodeConstructor
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy)
                NodeUpdates.set(setLocals, composer, locals)
                ComposeNodes.setKeyHash(hashCode, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized)
                composer.startReplaceGroup(-378338238)
                RemoteImages.image(channel.logo.url, fill, rectShape, false, null, false, null, null, composer, 432, 248)
                composer.endGroup(false)
                // Vertical scrim over the artwork.
                val stops = arrayOfNulls<Pair<Float, androidx.compose.ui.graphics.Color>>(4)
                // Stops sit at 0, 0.2, 0.5 and 1. The top colour fades to transparent by 0.2,
                // stays transparent until 0.5, then turns into the bottom colour by the end,
                // leaving the middle of the image clear.
                val stop0 = 0.0f
                val topColor = sa.G(2349139466L)
                val topValue = ColorValue(topColor)
                stops[0] = Pair(stop0, topValue)
                val stop1 = 0.2f
                val clearColor = transparentColor()
                val clearValue = ColorValue(clearColor)
                stops[1] = Pair(stop1, clearValue)
                val stop2 = 0.5f
                val clearValue2 = ColorValue(clearColor)
                stops[2] = Pair(stop2, clearValue2)
                val stop3 = 1.0f
                val bottomColor = sa.G(3942974986L)
                val bottomValue = ColorValue(bottomColor)
                stops[3] = Pair(stop3, bottomValue)
                ComposeOutlines.Box(fill.brushBackground(verticalGradient(stops.requireNoNulls())), composer, 6)
                val clockText = MiscUi.formatTime(now)
                val titleStyle = TextStyles.title
                val topEnd = Alignment.TopEnd
                val boxScope = ComposeOutlines.boxScopeInstance()
                val empty = UiModifier
                // The clock is aligned to the box's top end, with the padding values 24 and 48.
                TextLabel.text(clockText, titleStyle, padding(with(boxScope) { empty.align(topEnd) }, 0.0f, 24.0f, 48.0f, 0.0f, 9),
                        0L, 0, null, composer, 0, 56)
                // The panel fills the width at the bottom start, is padded by 48 and 30, and
                // stacks its rows 11 apart.
                val panelModifier = PaddingOps.paddingXY(SizeOps.fillMaxWidth(with(boxScope) { empty.align(Alignment.BottomStart) }, 1.0f),
                        48.0f, 30.0f)
                val panelSpacing = spacedBy(11.0f)
                val start = Alignments.start
                val panelPolicy = ComposeOutlines.columnMeasurePolicy(panelSpacing, start, composer, 6)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals1 = composer.currentLocals()
                val materialized1 = ComposeOps.materialize(composer, panelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, panelPolicy)
                NodeUpdates.set(setLocals, composer, locals1)
                ComposeNodes.setKeyHash(hashCode1, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized1)
                val bottom = Alignments.bottom
                val infoPolicy = RowPolicies.rowPolicy(Arrangements.start, bottom, composer, 48)
                val hashCode2 = composer.compoundKeyHash.hashCode()
                val locals2 = composer.currentLocals()
                val materialized2 = ComposeOps.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, infoPolicy)
                NodeUpdates.set(setLocals, composer, locals2)
                ComposeNodes.setKeyHash(hashCode2, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized2)
                // The details column takes weight 1, so the actions row after it in the info row
                // keeps its own width.
                val details = WeightModifier(1.0f, true)
                val detailsPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(7.0f), start, composer, 6)
                val hashCode3 = composer.compoundKeyHash.hashCode()
                val locals3 = composer.currentLocals()
                val materialized3 = ComposeOps.materialize(composer, details)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, detailsPolicy)
                NodeUpdates.set(setLocals, composer, locals3)
                ComposeNodes.setKeyHash(hashCode3, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized3)
                val headerPolicy = RowPolicies.rowPolicy(spacedBy(8.0f), centerVertically, composer, 54)
                val hashCode4 = composer.compoundKeyHash.hashCode()
                val locals4 = composer.currentLocals()
                val materialized4 = ComposeOps.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, headerPolicy)
                NodeUpdates.set(setLocals, composer, locals4)
                ComposeNodes.setKeyHash(hashCode4, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized4)
                val badgeText = channel.badgeText
                val badgeColor = sa.G(channel.badgeColor)
                val badgeSize = Sizes.of(52.0f, 30.0f)
                RemoteImages.logoBadge(badgeText, badgeColor, null, 0L, null, null, FixedSize(badgeSize), composer, 1572864, 60)
                // The title line joins the channel name and category with a middle dot between
                // them.
                TextLabel.text(channel.name + " \u00b7 " + channel.category, titleStyle, null, 0L, 0, null, composer, 0, 60)
                composer.startReplaceGroup(-1309474001)
                // Each tag ordinal maps to a fixed label or a localized string, and the labels
                // appear in tag order. Ordinals past 13 go to noBranchMatched.
                @Suppress("UNCHECKED_CAST")
                for (tag in channel.tags as List<ChannelTag>) {
                    val label: String
                    when (tag.ordinal) {
                        0 -> label = "SD"
                        1 -> label = "HD"
                        2 -> label = "FHD"
                        3 -> label = "4K"
                        4 -> label = "HDR"
                        5 -> label = "DOLBY VISION"
                        6 -> label = "ATMOS"
                        7 -> label = "5.1"
                        8 -> label = "7.1"
                        9 -> label = StringLookup.string(R.string.ds_tag_stereo)
                        10 -> label = "50 FPS"
                        11 -> label = StringLookup.string(R.string.ds_tag_catch_up)
                        12 -> label = "HEVC"
                        13 -> label = StringLookup.string(R.string.ds_tag_backup)
                        else -> {
                            WhenErrors.noBranchMatched()
                            return
                        }
                    }
                    ControlsUi.tag(label, null, false, false, composer, 0, 14)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                val programmeTitle = programme.title
                val bodyStyle = TextStyles.body
                // The programme title uses the body style with its colour's alpha replaced by
                // 0.68.
                val bodyColor = textStyleFontSize(bodyStyle)
                checkTextUnitArithmetic(bodyColor)
                TextLabel.text(programmeTitle, scaleFontSize(bodyStyle,
                        0.68f),
                        null, 0L, 1, null, composer, 24576, 44)
                val description = programme.description
                // The two branches open replace groups with different keys, so whether a
                // description exists changes the group identity. The description is capped at
                // width 560.
                if (description == null) {
                    composer.startReplaceGroup(2035176853)
                } else {
                    composer.startReplaceGroup(2035176854)
                    TextLabel.text(description, TextStyles.body, maxWidth(empty, 560.0f), ThemeColors.mutedText, 2, null,
                            composer, 24960, 32)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                val actionSpacing = spacedBy(7.0f)
                val top = Alignments.top
                val actionsPolicy = RowPolicies.rowPolicy(actionSpacing, top, composer, 6)
                val hashCode5 = composer.compoundKeyHash.hashCode()
                val locals5 = composer.currentLocals()
                val materialized5 = ComposeOps.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, actionsPolicy)
                NodeUpdates.set(setLocals, composer, locals5)
                ComposeNodes.setKeyHash(hashCode5, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized5)
                val favouriteIcon = IconSet.favourite
                val favouriteLabel = ComposeOutlines.stringResource(R.string.player_favourite, composer)
                var favouriteAction = composer.rememberedValue()
                val emptyValue = ComposerConstants.EMPTY
                // Each action is a NoOpAction created the first time its slot holds EMPTY and
                // reused afterwards. Remembered slots are consumed in call order, so the six
                // buttons must keep their order for each to find its own action.
                if (favouriteAction === emptyValue) {
                    favouriteAction = NoOpAction(20.toByte())
                    composer.updateRememberedValue(favouriteAction)
                }
                // Only the favourite button carries FocusSupport.initialFocus; the other five get
                // no focus modifier.
                ControlsUi.actionButton(favouriteIcon, favouriteLabel, favouriteAction as Callback0, FocusSupport.initialFocus(empty),
                        0.0f, composer, 384, 16)
                val startOverIcon = IconSet.startOver
                val startOverLabel = ComposeOutlines.stringResource(R.string.player_start_over, composer)
                var startOverAction = composer.rememberedValue()
                if (startOverAction === emptyValue) {
                    startOverAction = NoOpAction(21.toByte())
                    composer.updateRememberedValue(startOverAction)
                }
                ControlsUi.actionButton(startOverIcon, startOverLabel, startOverAction as Callback0, null, 0.0f, composer, 384, 24)
                val subtitlesIcon = IconSet.subtitles
                val subtitlesLabel = ComposeOutlines.stringResource(R.string.player_section_subtitles, composer)
                var subtitlesAction = composer.rememberedValue()
                if (subtitlesAction === emptyValue) {
                    subtitlesAction = NoOpAction(22.toByte())
                    composer.updateRememberedValue(subtitlesAction)
                }
                ControlsUi.actionButton(subtitlesIcon, subtitlesLabel, subtitlesAction as Callback0, null, 0.0f, composer, 384, 24)
                val audioIcon = IconSet.audio
                val audioLabel = ComposeOutlines.stringResource(R.string.player_section_audio, composer)
                var audioAction = composer.rememberedValue()
                if (audioAction === emptyValue) {
                    audioAction = NoOpAction(23.toByte())
                    composer.updateRememberedValue(audioAction)
                }
                ControlsUi.actionButton(audioIcon, audioLabel, audioAction as Callback0, null, 0.0f, composer, 384, 24)
                val pictureIcon = IconSet.picture
                val pictureLabel = ComposeOutlines.stringResource(R.string.player_section_picture, composer)
                var pictureAction = composer.rememberedValue()
                if (pictureAction === emptyValue) {
                    pictureAction = NoOpAction(24.toByte())
                    composer.updateRememberedValue(pictureAction)
                }
                ControlsUi.actionButton(pictureIcon, pictureLabel, pictureAction as Callback0, null, 0.0f, composer, 384, 24)
                val guideIcon = IconSet.guide
                val guideLabel = ComposeOutlines.stringResource(R.string.player_tv_guide, composer)
                var guideAction = composer.rememberedValue()
                if (guideAction === emptyValue) {
                    guideAction = NoOpAction(25.toByte())
                    composer.updateRememberedValue(guideAction)
                }
                ControlsUi.actionButton(guideIcon, guideLabel, guideAction as Callback0, null, 0.0f, composer, 384, 24)
                composer.endGroup(true)
                composer.endGroup(true)
                val progressPolicy = RowPolicies.rowPolicy(spacedBy(9.0f), centerVertically, composer, 54)
                val hashCode6 = composer.compoundKeyHash.hashCode()
                val locals6 = composer.currentLocals()
                val materialized6 = ComposeOps.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, progressPolicy)
                NodeUpdates.set(setLocals, composer, locals6)
                ComposeNodes.setKeyHash(hashCode6, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized6)
                val livePolicy = RowPolicies.rowPolicy(spacedBy(4.0f), centerVertically, composer, 54)
                val hashCode7 = composer.compoundKeyHash.hashCode()
                val locals7 = composer.currentLocals()
                val materialized7 = ComposeOps.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, livePolicy)
                NodeUpdates.set(setLocals, composer, locals7)
                ComposeNodes.setKeyHash(hashCode7, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized7)
                // A circle of size 5 in the live colour sits before the live badge text in its own
                // row, 4 apart.
                val dotModifier = SizeOps.size(empty, 5.0f).clip(CircleShape)
                val liveColor = ThemeColors.alert
                ComposeOutlines.Box(background(dotModifier, liveColor, rectShape), composer, 0)
                TextLabel.text(ComposeOutlines.stringResource(R.string.ds_live_badge, composer), TextStyles.footnote, null, liveColor, 0, null,
                        composer, 0, 52)
                composer.endGroup(true)
                val startText = MiscUi.formatTime(programme.startTime)
                val smallStyle = TextStyles.footnote
                val mutedColor = ThemeColors.mutedText
                TextLabel.text(startText, smallStyle, null, mutedColor, 0, null, composer, 0, 52)
                // The programme computes its progress for now. The bar sits between the start and
                // end times with weight 1.
                ControlsUi.progressBar(programme.progressAt(now), WeightModifier(1.0f, true), 0L, 0L, 4.0f, composer, 24576, 12)
                TextLabel.text(MiscUi.formatTime(programme.endTime), smallStyle, null, mutedColor, 0, null, composer, 0, 52)
                // The next-programme line appears only when there is one; as with the description,
                // the two branches use different group keys.
                val next: Programme? = overlay.nextProgramme
                if (next == null) {
                    composer.startReplaceGroup(-486210505)
                } else {
                    composer.startReplaceGroup(-486210504)
                    TextLabel.text(ComposeOutlines.stringResource(R.string.player_next_title, arrayOf<Any?>(next.title), composer), smallStyle,
                            null, ThemeColors.secondaryText, 1, null, composer, 24576, 36)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                val hintsModifier = SizeOps.fillMaxWidth(empty, 1.0f)
                val centerHorizontally = Alignment.CenterHorizontally
                // Hints are spaced 18 apart and centred horizontally across the full width.
                val hintsPolicy = RowPolicies.rowPolicy(spacedBy(18.0f, centerHorizontally),
                        top, composer, 6)
                val hashCode8 = composer.compoundKeyHash.hashCode()
                val locals8 = composer.currentLocals()
                val materialized8 = ComposeOps.materialize(composer, hintsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, hintsPolicy)
                NodeUpdates.set(setLocals, composer, locals8)
                ComposeNodes.setKeyHash(hashCode8, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, materialized8)
                ControlsUi.keyHint("\u25b2 \u25bc", ComposeOutlines.stringResource(R.string.player_hint_change_channel, composer), null, composer, 6)
                ControlsUi.keyHint("\u25c0", ComposeOutlines.stringResource(R.string.player_hint_rewind, composer), null, composer, 6)
                ControlsUi.keyHint("OK", ComposeOutlines.stringResource(R.string.player_hint_channel_list, composer), null, composer, 6)
                ControlsUi.keyHint(ComposeOutlines.stringResource(R.string.player_key_back, composer),
                        ComposeOutlines.stringResource(R.string.player_hint_last_channel, composer), null, composer, 0)
                // Closes the hints row, the panel column and the outer box, in that order.
                ComposeOutlines.endGroups(composer, true, true, true)
                // After running, the restart block gets EmptyModifier and true in place of the
                // passed arguments.
                resultModifier = empty
                resultFocused = true
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(OverlayRestart(overlay, resultModifier, resultFocused, changed, 4.toByte()))
            }
        }

        /**
         * Shows a column with a spinner of size 28, the preparing title and the preparing body.
         * The column is spaced 10 apart, with horizontal padding 48 and a width cap of 560. Like
         * loadingRow, it forces the modifier slot, builds on EmptyModifier, and records that in
         * the restart block after running.
         */
        @JvmStatic
        fun preparingPanel(modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-2035894863)
            val dirty = changed or 6
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                resultModifier = UiModifier
                val sized = maxWidth(PaddingOps.paddingSymmetric(resultModifier, 48.0f, 0.0f, 2), 560.0f)
                val policy = ComposeOutlines.columnMeasurePolicy(spacedBy(10.0f), Alignments.start, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, sized)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composeUiNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(SetterFunctions.setMeasurePolicy, composer, policy)
                NodeUpdates.set(SetterFunctions.setLocals, composer, locals)
                NodeUpdates.set(SetterFunctions.setCompositeKeyHash, composer, hashCode)
                NodeUpdates.markUpdated(composer)
                NodeUpdates.set(SetterFunctions.setModifier, composer, materialized)
                MiscUi.spinner(null, 28.0f, 0L, composer, 48, 5)
                TextLabel.text(StringLookup.string(R.string.browse_preparing_title), TextStyles.headline, null, 0L, 0, null, composer, 0, 60)
                TextLabel.text(StringLookup.string(R.string.browse_preparing_body), TextStyles.body, null, ThemeColors.secondaryText,
                        0, null, composer, 0, 52)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierRestart(resultModifier, changed, 3.toByte()))
            }
        }

        /**
         * Shows a small spinner and the refreshing caption side by side, 8 apart and vertically
         * centred. Bit 1 of defaults means no modifier was passed: the slot is then marked fixed
         * and EmptyModifier is used. Otherwise the given modifier is compared and applied.
         * composer comes between defaults and modifier in the parameter list.
         */
        @JvmStatic
        fun refreshingRow(changed: Int, defaults: Int, composer: UiComposer, modifier: UiModifier) {
            composer.startRestartGroup(1301963056)
            val modifierDefault = defaults and 1
            val dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                if (modifierDefault != 0) {
                    resultModifier = UiModifier
                } else {
                    resultModifier = modifier
                }
                val centerVertically = Alignments.centerVertically
                val policy = RowPolicies.rowPolicy(spacedBy(8.0f), centerVertically, composer, 54)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, resultModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composeUiNodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(SetterFunctions.setMeasurePolicy, composer, policy)
                NodeUpdates.set(SetterFunctions.setLocals, composer, locals)
                NodeUpdates.set(SetterFunctions.setCompositeKeyHash, composer, hashCode)
                NodeUpdates.markUpdated(composer)
                NodeUpdates.set(SetterFunctions.setModifier, composer, materialized)
                val color = ThemeColors.secondaryText
                MiscUi.spinner(null, 14.0f, color, composer, 48, 1)
                TextLabel.text(StringLookup.string(R.string.browse_refreshing), TextStyles.caption, null, color, 0, null, composer, 0, 52)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RefreshRestart(resultModifier, changed, defaults, 0.toByte()))
            }
        }

        /**
         * Shows the browse screen as a full-size lazy column with content padding 70 and 32 and
         * items 18 apart. A remembered StateReader over state feeds rememberDerived, and a list
         * state is remembered. A ScrollEffect joining that list state with the scroll handler from
         * the composition locals is launched with the list state as key. The content is a
         * remembered BrowseListContent.
         */
        @JvmStatic
        fun browseList(
            state: BrowseState,
            onItem: Callback2,
            onFocus: Callback1,
            modifier: UiModifier,
            expanded: Set<*>?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1606292886)
            // The modifier slot is forced with 0xc00, and the list uses fillMaxSize instead. After
            // running, the restart block records EmptyModifier.
            val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onItem)) 32 else 16) or
                    (if (composer.changedInstance(onFocus)) 256 else 128) or 0xc00 or (if (composer.changed(expanded)) 16384 else 8192)
            val flag = true
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val stateChanged = composer.changedInstance(state)
                var reader = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // StateReader is rebuilt only when the state instance changes, so rememberDerived
                // keeps the same reader otherwise.
                if (stateChanged || reader === empty) {
                    reader = StateReader(state, 8.toByte())
                    composer.updateRememberedValue(reader)
                }
                val derived = ControlsUi.rememberDerived(reader as Callback0, composer)
                val listState = ComposeOutlines.rememberLazyListState(0, 3, composer)
                val handler = composer.consume(FocusSupport.localScrollHandler) as Callback1
                val effectChanged = composer.changed(listState) or composer.changed(handler)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = ScrollEffect(handler, listState, null, 2.toByte())
                    composer.updateRememberedValue(effect)
                }
                Effects.launched(effect as Callback2, composer, listState)
                val listModifier = FocusOps.focusGroup(SizeOps.fillMaxSize, FocusDefaults.restorer)
                val padding = paddingValues(0.0f, 70.0f, 0.0f, 32.0f)
                val spacing = spacedBy(18.0f)
                // flag is always true, so the last term is just whether the expanded slot was
                // marked as changed. The content is rebuilt when state, onItem, the derived value,
                // onFocus or expanded changes.
                val contentChanged = composer.changedInstance(state) or ((dirty and 0x70) == 32) or composer.changed(derived) or
                        ((dirty and 0x380) == 256) or (if ((dirty and 0xe000) != 16384) false else flag)
                var content = composer.rememberedValue()
                if (contentChanged || content === empty) {
                    val listContent = BrowseListContent(state, onItem, derived, onFocus, expanded)
                    composer.updateRememberedValue(listContent)
                    content = listContent
                }
                LazyLists.column(listModifier, listState, padding, spacing, null, null, false, null, content as Callback1, composer, 24960, 488)
                resultModifier = UiModifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(BrowseRestart(state, onItem, onFocus, resultModifier, expanded, changed))
            }
        }

        /** True when the summed offsets between consecutive nodes are at least as large vertically as horizontally. */
        @JvmStatic
        fun hasVerticalLayout(list: ArrayList<*>): Boolean {
            // With fewer than two nodes, true is returned without measuring anything.
            if (list.size >= 2) {
                val deltas: List<*>
                if (list.size <= 1) {
                    deltas = EmptyListHolder.instance
                } else {
                    val result = ArrayList<Any?>()
                    var previous = list[0]
                    val last = list.size - 1
                    var index = 0
                    while (index < last) {
                        index++
                        val current = list[index]
                        val node = current as SemanticsNodeRef
                        val previousNode = previous as SemanticsNodeRef
                        // For each consecutive pair, this takes the absolute x and y distance
                        // between top-left corners. The corner packs x as float bits in the high
                        // 32 bits and y in the low 32, and each delta is packed the same way.
                        val dx = Math.abs(Float.fromBits((previousNode.bounds().topLeft() shr 32).toInt())
                                - Float.fromBits((node.bounds().topLeft() shr 32).toInt()))
                        val dy = Math.abs(Float.fromBits((previousNode.bounds().topLeft() and 0xffffffffL).toInt())
                                - Float.fromBits((node.bounds().topLeft() and 0xffffffffL).toInt()))
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        result.add(PackedOffset(packed))
                        previous = current
                    }
                    deltas = result
                }
                // The deltas are folded with PackedOffset.plus from the first one onward. At least
                // one pair exists here, so the list is never empty.
                val total: Long
                if (deltas.size == 1) {
                    total = (ListOps.first(deltas) as PackedOffset).packed
                } else {
                    if (deltas.isEmpty()) {
                        CollectionChecks.unsupported("Empty collection can't be reduced.")
                    }
                    var acc = ListOps.first(deltas)
                    val last = deltas.size - 1
                    if (1 <= last) {
                        var index = 1
                        while (true) {
                            val next = (deltas[index] as PackedOffset).packed
                            val sum = PackedOffset.plus((acc as PackedOffset).packed, next)
                            acc = PackedOffset(sum)
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                    total = (acc as PackedOffset).packed
                }
                val x = Float.fromBits((total shr 32).toInt())
                // Returns false when the folded y part is not below the x part, which includes
                // ties and NaN. E.g. two children 40 apart in y with equal x give x 0 and y 40 and
                // return false, while two children 40 apart in x return true.
                if (!(Float.fromBits((0xffffffffL and total).toInt()) < x)) {
                    return false
                }
            }
            return true
        }

        /**
         * Polynomial hash with multiplier 31 over each char lowercased, so strings that differ
         * only in case hash alike: "Ab" and "aB" both give 97 * 31 + 98 = 3105. Overflow wraps
         * silently, and an empty string gives 0.
         */
        @JvmStatic
        fun caseInsensitiveHash(s: String): Int {
            var h = 0
            for (c in s) {
                val lower = c.lowercaseChar().code
                h = h * 31 + lower
            }
            return h
        }

        /**
         * Returns a bitmap for the drawable, reusing a BitmapDrawable's own bitmap when possible.
         * Reuse needs the bitmap's config to equal the target config. The target is the requested
         * config, or ARGB_8888 when that is null or a hardware config. Reuse also needs
         * allowInexact set, or a computed scale factor of exactly 1.0. Otherwise the drawable is
         * drawn into a new bitmap of the scaled size.
         */
        @JvmStatic
        fun toBitmap(drawable: Drawable, config: Bitmap.Config?, size: PixelSize, scale: ScaleRule, allowInexact: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config == (if (config != null && !BitmapConfigs.isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexact) {
                        return bitmap
                    }
                    // scaledSize packs the destination width in the high 32 bits and the height in
                    // the low 32 bits.
                    val dst = CommonOps.scaledSize(bitmap.width, bitmap.height, size, scale, PixelSize.original)
                    if (CommonOps.scaleFactor(bitmap.width, bitmap.height, (dst shr 32).toInt(), (dst and 0xffffffffL).toInt(), scale) == 1.0) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            // A side with no intrinsic size falls back to 512; e.g. intrinsic 0 by 200 is treated
            // as 512 by 200 before scaling.
            var width = DrawableSizes.width(mutated)
            var height = 512
            if (width <= 0) {
                width = 512
            }
            val intrinsicHeight = DrawableSizes.height(mutated)
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val dst = CommonOps.scaledSize(width, height, size, scale, PixelSize.original)
            val multiplier = CommonOps.scaleFactor(width, height, (dst shr 32).toInt(), (0xffffffffL and dst).toInt(), scale)
            // Both sides use the same multiplier before rounding, which keeps the aspect ratio.
            val bitmapWidth = ParseSupport.roundToInt(width * multiplier)
            val bitmapHeight = ParseSupport.roundToInt(multiplier * height)
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    if (config == null || BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config)
            // The current bounds are saved, the drawable is drawn stretched over the whole bitmap,
            // and then the bounds are restored. This leaves the drawable's own placement
            // unchanged.
            val bounds: Rect = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        /** Tries each converter in turn and returns the first non-null result. */
        @JvmStatic
        suspend fun deserialize(converters: ArrayList<*>, body: ContentBody, typeInfo: TypeInfoRef, charset: Charset): Any? {
            val source = ConverterSource(converters, 4.toByte())
            val flow = ConvertedFlow(source, charset, typeInfo, body)
            val filter = ResultFilter(body, null, 3.toByte())
            val result = ComposeOps.firstMatching(flow, filter)
            // When no converter gives a result, an unread body is handed back as is. A fully
            // consumed body yields EmptyBodyMarker for a nullable type and a ConvertException
            // otherwise.
            if (result == null) {
                if (!body.isClosedForRead()) {
                    return body
                }
                if (!typeInfo.nullable) {
                    throw ConvertException("No suitable converter found for " + typeInfo, null, 1.toByte())
                }
                return EmptyBodyMarker.instance
            }
            return result
        }

        /**
         * Counts elements per key in first-seen key order; e.g. keys a, b, a give {a=2, b=1}.
         * Mutable IntCounter boxes are used while counting, so each element only bumps a field.
         * The second loop then swaps each box for its final Int in place, so the returned map
         * holds Int values.
         */
        @JvmStatic
        fun eachCount(grouping: KeyGrouping): Map<Any?, Any?> {
            val counts = LinkedHashMap<Any?, Any?>()
            val iterator = grouping.sourceIterator()
            while (iterator.hasNext()) {
                val key = grouping.keyOf(iterator.next())
                var counter = counts[key]
                if (counter == null && !counts.containsKey(key)) {
                    counter = IntCounter()
                }
                val intCounter = counter as IntCounter
                intCounter.count++
                counts[key] = intCounter
            }
            for (entry in counts.entries) {
                entry.setValue((entry.value as IntCounter).count)
            }
            return counts
        }

        /** Instantiates the generated `<Name>_Impl` class that lives next to [c]. */
        @JvmStatic
        fun createGeneratedImpl(c: Class<*>): Any {
            val pkg = c.getPackage()
            val name: String = pkg?.name ?: ""
            val canonicalName = c.canonicalName
            // The package prefix and its dot are stripped, and nested-class dots become
            // underscores. E.g. com.example.Db gives Db_Impl, and com.example.Outer.Db gives
            // Outer_Db_Impl, which is then loaded back in com.example.
            val simpleName = (if (name.length != 0) canonicalName.substring(name.length + 1) else canonicalName)
                    .replace('.', '_')
            val implName = simpleName + "_Impl"
            try {
                // The class is loaded through c's own class loader with initialization, then built
                // with its no-argument constructor.
                val implClass = Class.forName(if (name.length == 0) implName else name + "." + implName, true, c.classLoader)
                return implClass.getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                // Each caught reflection failure becomes a RuntimeException naming the class, with
                // the original exception as cause.
                throw RuntimeException("Cannot find implementation for " + c.canonicalName + ". " + implName
                        + " does not exist. Is Room annotation processor correctly configured?", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor " + c.canonicalName, e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + c.canonicalName, e)
            }
        }

        /** Walks the segment list, appending new segments as needed, until one with at least [id] is found. */
        @JvmStatic
        fun findSegment(start: BufferSegment, id: Long, createNext: Callback2): Any {
            var segment = start
            while (true) {
                var current = segment
                while (true) {
                    // A segment qualifies only if its id has reached the target and it is not
                    // removed. A removed segment is stepped past even when its id matches.
                    if (current.id >= id && !current.isRemoved()) {
                        return current
                    }
                    // next is read with a volatile read, so links published by other threads'
                    // compareAndSwap are seen.
                    val next = UnsafeHolder.unsafe.getObjectVolatile(current, SegmentNode.NEXT_OFFSET)
                    val closed = closedSymbol
                    // A closed list yields closedSymbol instead of a segment. That is why the
                    // return type is Any and callers must test for it.
                    if (next === closed) {
                        return closed
                    }
                    val nextSegment = next as BufferSegment?
                    if (nextSegment != null) {
                        segment = nextSegment
                        break
                    }
                    // At the end of the list, a segment with the next id is created and linked
                    // with compareAndSwap from null. If another thread linked first, the swap
                    // fails and the loop reads the non-null next and continues from it; the
                    // created segment is dropped.
                    val created = createNext.invoke(current.id + 1L, current) as BufferSegment
                    do {
                        val unsafe = UnsafeHolder.unsafe
                        val offset = SegmentNode.NEXT_OFFSET
                        if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                            // If current was removed while it had no successor, remove() is called
                            // on it again now that it has one.
                            if (current.isRemoved()) {
                                current.remove()
                            }
                            current = created
                            break
                        }
                    } while (unsafe.getObjectVolatile(current, offset) == null)
                }
            }
        }

        // ── Focus ───────────────────────────────────────────────────────────────

        @JvmStatic
        fun withFocusable(modifier: UiModifier): UiModifier = modifier.then(FocusableElements.instance)

        /**
         * Appends a FocusableNode with the given interaction tracker when enabled, and
         * EmptyModifier otherwise.
         */
        @JvmStatic
        fun conditionalFocusable(modifier: UiModifier, enabled: Boolean, interactions: InteractionTracker?): UiModifier =
            modifier.then(if (enabled) FocusableNode(interactions) else UiModifier)

        /**
         * Entry point for defaulted arguments: bit 2 of mask means no interactions were supplied,
         * so null is passed. enabled is always true.
         */
        @JvmStatic
        fun focusableDefault(modifier: UiModifier, interactions: InteractionTracker?, mask: Int): UiModifier =
            conditionalFocusable(modifier, true, if ((mask and 2) != 0) null else interactions)

        // ── Time ────────────────────────────────────────────────────────────────

        @JvmStatic
        fun instantFromMillis(millis: Long): TimeInstant {
            // Converts epoch milliseconds to an instant using floor division, so the nanosecond
            // part is never negative. E.g. for -1500 ms, truncating division gives -1; the signs
            // of millis and 1000 differ and -1 * 1000 != -1500, so seconds becomes -2. The
            // remainder -500 then has 1000 added, giving 500,000,000 ns. Seconds beyond the fixed
            // bounds saturate to MIN or MAX.
            var seconds = millis / 1000L
            if ((millis xor 0x3e8L) < 0L && seconds * 1000L != millis) {
                seconds += -1L
            }
            val remainder = millis % 1000L
            // Floor modulo without branches: the shifted term is all ones only when the remainder
            // is negative, which adds 1000 back.
            val nanos = ((remainder + (0x3e8L and (((remainder xor 0x3e8L) and (-remainder or remainder)) shr 63))) * 1000000L).toInt()
            if (seconds < -31557014167219200L) {
                return TimeInstant.MIN
            }
            if (seconds > 31556889864403199L) {
                return TimeInstant.MAX
            }
            return instantFromSeconds(seconds, nanos)
        }

        /**
         * Adds nanos to epochSeconds with floor semantics, so any Int nanos ends up in
         * 0..999,999,999. E.g. nanos 1,500,000,000 gives carry 1 and 500,000,000, and nanos -1
         * gives carry -1 and 999,999,999.
         */
        @JvmStatic
        fun instantFromSeconds(epochSeconds: Long, nanos: Int): TimeInstant {
            val nanosLong = nanos.toLong()
            var carry = nanosLong / 1000000000L
            if ((nanosLong xor 0x3b9aca00L) < 0L && carry * 1000000000L != nanosLong) {
                carry += -1L
            }
            val total = epochSeconds + carry
            // Overflow of the addition saturates to the nearest bound.
            if ((epochSeconds xor total) < 0L && (carry xor epochSeconds) >= 0L) {
                // The sum can overflow only when carry and epochSeconds share a sign and the
                // result's sign differs, and the bound chosen follows the sign of epochSeconds.
                if (epochSeconds > 0L) {
                    return TimeInstant.MAX
                }
                return TimeInstant.MIN
            }
            // A sum that did not overflow must still fit the fixed instant bounds; outside them it
            // saturates.
            if (total < -31557014167219200L) {
                return TimeInstant.MIN
            }
            if (total > 31556889864403199L) {
                return TimeInstant.MAX
            }
            val remainder = nanosLong % 1000000000L
            return TimeInstant(total,
                    (remainder + ((((remainder xor 0x3b9aca00L) and (-remainder or remainder)) shr 63) and 0x3b9aca00L)).toInt())
        }

        // ── Image extras ────────────────────────────────────────────────────────

        @JvmStatic
        fun requestExtra(request: ImageLoadRequest, key: ExtraKey): Any? {
            // Looks the key up in the request's extras, then in its defaults' extras, then falls
            // back to key.defaultValue. A key mapped to null counts as missing at both levels.
            val value = request.extras.map[key]
            if (value == null) {
                val fallback = request.defaults.extras.map[key]
                return fallback ?: key.defaultValue
            }
            return value
        }

        /**
         * Same lookup as requestExtra, but with only the options' own extras before
         * key.defaultValue.
         */
        @JvmStatic
        fun optionsExtra(options: ImageOptions, key: ExtraKey): Any? {
            val value = options.extras.map[key]
            return value ?: key.defaultValue
        }

        // ── Generic helpers ─────────────────────────────────────────────────────

        /** FNV-1a style 64-bit hash over the low and high byte of every char. */
        @JvmStatic
        fun fnv1aHash(vararg parts: Any?): Long {
            val prime = 0x100000001b3L
            // 0xcbf29ce484222325 as a signed long.
            val offset = -3750763034362895579L
            var h = offset
            for (part in parts) {
                // A null part hashes as a NUL character followed by null, so a null part and the
                // string "null" give different results.
                val str = part?.toString() ?: "\u0000null"
                for (c in str) {
                    // Each char is split into its low byte and high byte, low first. Each byte is
                    // XORed in and multiplied by the prime, with the product wrapping modulo 2^64.
                    val hi = (c.code.toLong() ushr 8) and 0xFFL
                    val lo = c.code.toLong() and 0xFFL
                    h = h xor lo
                    h *= prime
                    h = h xor hi
                    h *= prime
                }
                // A separator byte after each part keeps ("ab", "c") and ("a", "bc") apart.
                h = h xor 0x1FL
                h *= prime
            }
            return h
        }

        /**
         * NaN counts as near zero, as does anything strictly between -0.5 and 0.5; exactly 0.5
         * does not.
         */
        @JvmStatic
        fun isNearZero(value: Float): Boolean = value.isNaN() || kotlin.math.abs(value) < 0.5f

        /**
         * Starts a load on executor and wires a completer to a CompleterFuture. The completer's
         * tag is the Outlined class before hand-off and switches to CompletionTag once execute
         * returns. If execute throws, the exception is set on the future and the tag keeps the
         * class. The LoadTask gets the source, name, callback, a fresh AttemptCounter at 0 and the
         * completer.
         */
        @JvmStatic
        fun submitLoad(source: LoadSource, name: String, executor: Executor, onLoaded: Callback0): SetterFunctions {
            val tag = CompletionTag.instance
            val counter = AttemptCounter(0)
            val completer = FutureCompleter()
            completer.cancellationFuture = CancellationSignalFuture()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = Outlined::class.java
            try {
                executor.execute(LoadTask(source, name, onLoaded, counter, completer))
                completer.tag = tag
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return SetterFunctions(10.toByte())
        }
    }
}

// PackedOffset = androidx.compose.ui.geometry.Offset (box of the packed x/y long): `.packed` is its
// packedValue and `PackedOffset.plus(a, b)` is Offset.plus on two packed values.
private val PackedOffset.packed: Long get() = packedValue
private fun PackedOffset.Companion.plus(a: Long, b: Long): Long = (PackedOffset(a) + PackedOffset(b)).packedValue
