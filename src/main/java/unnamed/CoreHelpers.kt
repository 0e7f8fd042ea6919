/*
 * Gathers unrelated helpers behind one class: a preferences reader and writer over protocol-buffer
 * messages, a parser for unknown wire fields, a channel-title parser, channel de-duplication and
 * rights collection, cipher-suite lookup, and small layout, chain and dependency callbacks. The
 * companion holds the stateless helpers and a set of tagged shared instances. Instance methods
 * implement many small interfaces, and `tag` chooses behaviour only in `install` and `toString`.
 * The shared mutable state is the lazily created `instance`, the cipher-suite registry used by
 * both registration and lookup, and the caller-owned set passed to `collectRightsEntries`.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Point
import android.graphics.Rect
import com.tordavex.core.api.SportsRightsDto
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Every interface method is served by the same class, so a single object can be handed to any of
 * these callers; only `install` and `toString` read `tag`.
 */
class CoreHelpers(@JvmField val tag: Byte) : LayoutModifier, DimensionProvider, ComponentSource, ChainBuilder, CoroutineKey, StoreCleaner, ExtractorSink, HorizontalArranger, VerticalArranger, ByteTransform, Dispatcher
{
    companion object
    {
        // Filled on the first call to `getInstance` and reused after that; it is separate from the
        // KIND_ constants below.
        @JvmField
        var instance: CoreHelpers? = null

        // Shared instances that differ only in `tag`, so comparing tags, as `install` does with
        // KIND_12, picks their behaviour.
        @JvmField val KIND_1 = CoreHelpers(1)
        @JvmField val KIND_3 = CoreHelpers(3)
        @JvmField val KIND_4 = CoreHelpers(4)
        @JvmField val KIND_5 = CoreHelpers(5)
        @JvmField val KIND_6 = CoreHelpers(6)
        @JvmField val KIND_7 = CoreHelpers(7)
        @JvmField val KIND_8 = CoreHelpers(8)
        @JvmField val KIND_9 = CoreHelpers(9)
        @JvmField val KIND_10 = CoreHelpers(10)
        @JvmField val KIND_12 = CoreHelpers(12)
        @JvmField val RD_KIND_11 = Unreachable(11)
        @JvmField val RD_KIND_12 = Unreachable(12)
        @JvmField val RD_KIND_13 = Unreachable(13)
        @JvmField val RD_KIND_14 = Unreachable(14)
        @JvmField val KIND_14 = CoreHelpers(14)
        @JvmField val KIND_15 = CoreHelpers(15)
        @JvmField val KIND_16 = CoreHelpers(16)
        @JvmField val KIND_17 = CoreHelpers(17)

        // Decodes the stream into a read-only PreferenceStore, with each typed key set through the
        // typed `set` overloads.
        @JvmStatic
        fun readPreferences(istream: FileInputStream): PreferenceStore
        {
            // Any InvalidProtoException from parsing is rethrown as DataCorruptionException with
            // the original as cause, so callers handle only one corruption type.
            val preferencesProto = try
            {
                PreferenceMapProto.parseFrom(istream)
            }
            catch (jsonDecodingException: InvalidProtoException)
            {
                throw DataCorruptionException("Unable to parse preferences proto.", jsonDecodingException)
            }
            // The store is built in a mutable form, filled, and then copied into the store
            // returned at the end.
            val mutablePreferences = PreferenceStore(false)
            mutablePreferences.ensureMutable()
            val map = preferencesProto.preferencesMap()
            for ((key, value) in map)
            {
                val valueCase = value.valueCase()
                // A value case of 0 turns into -1 and fails as "Value case is null"; every other
                // case is looked up through ValueCaseMapping.order by ordinal, and the branch
                // number chooses the typed value that is read.
                when (if (valueCase == 0) -1 else ValueCaseMapping.order[EnumSupport.ordinal(valueCase)])
                {
                    -1 -> throw DataCorruptionException("Value case is null.", null)
                    1 -> mutablePreferences.set(PreferenceKey(key), value.booleanValue())
                    2 -> mutablePreferences.set(PreferenceKey(key), value.floatValue())
                    3 -> mutablePreferences.set(PreferenceKey(key), value.doubleValue())
                    4 -> mutablePreferences.set(PreferenceKey(key), value.integerValue())
                    5 -> mutablePreferences.set(PreferenceKey(key), value.longValue())
                    6 -> mutablePreferences.set(PreferenceKey(key), value.stringValue())
                    // The proto string list is copied into a Set, so duplicate strings collapse
                    // into one.
                    7 -> mutablePreferences.set(PreferenceKey(key), value.stringSetValue().strings().toSet())
                    8 ->
                    {
                        val byteString = value.bytesValue()
                        // Empty byte fields all share ProtoInternal.EMPTY_BYTES instead of getting
                        // a new zero-length array; any other size is copied into a new array of
                        // exactly `size` bytes.
                        val bytes = if (byteString.size() == 0) ProtoInternal.EMPTY_BYTES
                        else
                        {
                            val size = byteString.size()
                            val bArr = ByteArray(size)
                            byteString.copyTo(size, bArr)
                            bArr
                        }
                        mutablePreferences.set(PreferenceKey(key), bytes)
                    }
                    9 -> throw DataCorruptionException("Value not set.", null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The returned store holds its own copy of the map, so later changes to the builder
            // store never reach it.
            return PreferenceStore(mutablePreferences.asMap().toMutableMap(), true)
        }

        // Encodes each entry of a PreferenceStore as a typed proto value and writes the finished
        // map to `ostream`.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writePreferences(data: Any, ostream: ByteSink)
        {
            // A `data` that is not a PreferenceStore throws ClassCastException before anything is
            // written.
            val maps = (data as PreferenceStore).asMap()
            val preferencesProto = PreferenceMapProto.newBuilder()
            for ((key, value) in maps)
            {
                // The first matching branch is used, so a Set is always stored as a string set,
                // and its elements are cast as Strings.
                val protoValue = when (value)
                {
                    is Set<*> ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val list = StringSetProto.newBuilder().apply {
                                // `copyOnWrite` comes before every change to `message`, so each
                                // builder edits its own copy and not a shared instance.
                                copyOnWrite()
                                (message as StringSetProto).addAllStrings(value as Iterable<String>)
                            }.build() as StringSetProto
                            copyOnWrite()
                            (message as PreferenceValueProto).setStringSet(list)
                        }.build() as PreferenceValueProto
                    }
                    is String ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val str = value
                            copyOnWrite()
                            (message as PreferenceValueProto).setString(str)
                        }.build() as PreferenceValueProto
                    }
                    is Long ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val longVal = value.toLong()
                            copyOnWrite()
                            (message as PreferenceValueProto).setLong(longVal)
                        }.build() as PreferenceValueProto
                    }
                    is Int ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val i = value.toInt()
                            copyOnWrite()
                            (message as PreferenceValueProto).setInteger(i)
                        }.build() as PreferenceValueProto
                    }
                    is Double ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val doubleVal = value.toDouble()
                            copyOnWrite()
                            (message as PreferenceValueProto).setDouble(doubleVal)
                        }.build() as PreferenceValueProto
                    }
                    is Float ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val floatVal = value.toFloat()
                            copyOnWrite()
                            (message as PreferenceValueProto).setFloat(floatVal)
                        }.build() as PreferenceValueProto
                    }
                    is Boolean ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val booleanValue = value
                            copyOnWrite()
                            (message as PreferenceValueProto).setBoolean(booleanValue)
                        }.build() as PreferenceValueProto
                    }
                    is ByteArray ->
                    {
                        PreferenceValueProto.newBuilder().apply {
                            val bytes = ByteBlock.copyFrom(value, 0, value.size)
                            copyOnWrite()
                            (message as PreferenceValueProto).setBytes(bytes)
                        }.build() as PreferenceValueProto
                    }
                    else ->
                    {
                        // For a type with no branch, illegalState is called and the function
                        // returns before anything goes to `ostream`, so one bad value means
                        // nothing is written.
                        Failures.illegalState("PreferencesSerializer does not support type: ${value.javaClass.name}")
                        return
                    }
                }
                // Entries are keyed by the key's `name`, which is the same string that
                // readPreferences passes to PreferenceKey when reading.
                preferencesProto.copyOnWrite()
                (preferencesProto.message as PreferenceMapProto).mutablePreferencesMap().put(key.name, protoValue)
            }
            val message = preferencesProto.build() as ProtoMessage
            val logger = CodedOutput.logger
            // The full encoded size is computed first so the output buffer can be sized to fit.
            val newBuffer = message.serializedSize(null)

            // The buffer is capped at 4096 bytes: a 10,000-byte message gets a 4096-byte buffer,
            // and a 100-byte message gets a 100-byte one.
            val bufferSize: Int = if (newBuffer > 4096) 4096 else newBuffer
            val output = CodedOutput(ostream, bufferSize)
            message.writeTo(output)
            // Bytes still held in the buffer are flushed only when some are pending; without this
            // step the tail of the message would stay in the buffer.
            if (output.position > 0)
            {
                output.flush()
            }
        }

        // Reads one field whose tag is already in `reader.tag` and stores it in `fields`. It
        // returns true to continue and false at an end-group tag or on error. `depth` counts
        // nested groups.
        @Throws(IOException::class)
        @JvmStatic
        fun parseUnknownField(depth: Int, reader: FieldReader, fields: Any): Boolean
        {
            val input = reader.input as CodedInput
            val tag = reader.tag
            // Splits the tag in the standard protobuf way, field number above and wire type in the
            // low three bits; for example tag 26 gives field 3 with wire type 2.
            val i = tag ushr 3
            val i2 = tag and 7
            var i3 = i2
            if (i2 != 0)
            {
                if (i3 != 1)
                {
                    if (i3 != 2)
                    {
                        if (i3 != 3)
                        {
                            if (i3 != 4)
                            {
                                if (i3 != 5)
                                {
                                    // Wire types 6 and 7 are invalid: the error is raised and
                                    // parsing stops.
                                    ProtoErrors.invalidWireType()
                                    return false
                                }
                                // Wire type 5 is a 4-byte fixed value, stored again under the
                                // rebuilt tag.
                                reader.requireWireType(5)
                                val fixed32 = input.readFixed32()
                                (fields as UnknownFieldSet).storeField((i shl 3) or 5, fixed32)
                                return true
                            }
                            // An end-group tag ends the enclosing group by returning false; at
                            // depth 0 there is no open group, so the tag is reported as malformed
                            // as well.
                            if (depth == 0)
                            {
                                ProtoErrors.malformed("Protocol message end-group tag did not match expected tag.")
                            }
                            return false
                        }
                        // Wire type 3 starts a group, whose fields are read recursively into a
                        // fresh set.
                        val group = UnknownFieldSet.newInstance()
                        val i4 = i shl 3
                        val nextDepth = depth + 1
                        // Nesting stops at 100 levels, so deeply nested input ends with an error
                        // and not a stack overflow.
                        if (nextDepth >= 100)
                        {
                            ProtoErrors.malformed("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                            return false
                        }
                        // Read nested fields until the end-group tag or the end of input
                        while (reader.readTag() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group))
                        {
                        }
                        // After the inner loop the current tag must be this field's end-group tag;
                        // for field 3 that is 3 shl 3 or 4, which is 28.
                        if ((i4 or 4) != reader.tag)
                        {
                            ProtoErrors.malformed("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        // The nested set is made immutable before it is stored as the group value.
                        if (group.mutable)
                        {
                            group.mutable = false
                        }
                        (fields as UnknownFieldSet).storeField((i4 or 3), group)
                        return true
                    }
                    // Wire type 2 is length-delimited, and its bytes are stored whole.
                    val bytes = reader.readBytes()
                    (fields as UnknownFieldSet).storeField((i shl 3) or 2, bytes)
                    return true
                }
                // Wire type 1 is an 8-byte fixed value.
                reader.requireWireType(1)
                val fixed64 = input.readFixed64()
                (fields as UnknownFieldSet).storeField((i shl 3) or 1, fixed64)
                return true
            }
            // Wire type 0 is a varint, read as a 64-bit integer.
            reader.requireWireType(0)
            val varint = input.readInt64()
            (fields as UnknownFieldSet).storeField((i shl 3) or 0, varint)
            return true
        }

        // Returns the unknown-field set of a message that may be changed.
        @JvmStatic
        fun mutableUnknownFields(message: Any): UnknownFieldSet
        {
            val liteMessage = message as LiteMessage
            var fields = liteMessage.unknownFields
            // The shared default set is never written to: a message still holding it gets its own
            // new set first, and later changes go into that set only.
            if (fields === UnknownFieldSet.DEFAULT_INSTANCE)
            {
                fields = UnknownFieldSet.newInstance()
                liteMessage.unknownFields = fields
            }
            return fields
        }

        // Creates the instance lazily under the companion's lock, so concurrent first calls still
        // produce only one tag-0 object.
        @JvmStatic
        @Synchronized
        fun getInstance(): CoreHelpers
        {
            return instance ?: CoreHelpers(0).also {
                instance = it
            }
        }

        // Returns true as soon as any character is a Unicode letter; an empty string gives false.
        @JvmStatic
        fun containsLetter(value: String): Boolean
        {
            for (element in value)
            {
                if (Character.isLetter(element))
                {
                    return true
                }
            }
            return false
        }

        // Creates a new entry and stores it in the shared registry, replacing any entry already
        // held under that name.
        @JvmStatic
        fun registerCipherSuite(simpleName: String): CipherSuiteEntry
            = CipherSuiteEntry(simpleName).apply{CipherSuiteEntry.registry.put(simpleName, this)}

        // Only the ASCII digits 0 to 9 count, so "" gives false and a non-ASCII digit also gives
        // false; for example "25" gives true and "2a" gives false.
        @JvmStatic
        fun isAllDigits(value: String): Boolean
            = if (value.isNotEmpty()) !value.any { char -> char !in '0'..'9' } else false

        // parseQualityString (the channel-title parser): moved to ChannelTitleParser.kt (ChannelTitles.parseChannelTitle), where it compiles.

        // Keeps one entry for each non-null key, choosing the first item that passes `preferred`,
        // otherwise the first item with that key; items whose key is null are always kept.
        @JvmStatic
        fun distinctByKey(
            items: List<ChannelEntry>,
            keySelector: KeySelector,
            preferred: ItemPredicate
        ): ArrayList<ChannelEntry>
        {
            val result = items
                .filter{new -> keySelector.keyOf(new) != null}
                .groupBy{new -> keySelector.keyOf(new) as String}
                .map {
                    (_, list) -> list.firstOrNull{new -> preferred.test(new) as Boolean} ?: list.first()
                }
                .toSet()

            // Output follows the input order. For items A(key x), B(key x, preferred), C(no key),
            // the result is B, C.
            return ArrayList<ChannelEntry>().apply {
                items.forEach{ item ->
                    if (keySelector.keyOf(item) == null || item in result)
                        this.add(item)
                }
            }
        }

    }

    // Always zero, for every tag.
    override fun baseValue(): Float = 0.0f
    override fun density(context: Context): Float = context.resources.displayMetrics.density
    // The third argument is a length, not an end index: copyRange(a, 2, 3) returns a[2], a[3],
    // a[4].
    override fun copyRange(instance: ByteArray, i: Int, i2: Int): ByteArray = Arrays.copyOfRange(instance, i, i2 + i)
    override fun newState(nl: ChainSpec, instance: Int): ChainState  {
        return IndexedChainState(nl, instance)
    }

    // Casts its arguments and does nothing else, so the only effect is a ClassCastException when a
    // type is wrong.
    override fun complete(cl: ChainState, al: ChainNode?, instance: Any?) {
        val state = cl as IndexedChainState
        val node = al as ChainLeaf?
        val result = instance as ChainResult?
    }

    override fun endTracks() = throw UnsupportedOperationException()
    // Looks up the Executor registered under BackgroundQualifier and adapts it with
    // ExecutorDispatchers.
    override fun create(instance: DependencyContainer): Any = (instance.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
        .let{ExecutorDispatchers.from(it)}

    override fun clear(lq: ClearableStore)
        = lq.clear()

    override fun arrangeHorizontally(v: DensityScope, request: Int, nonLocatedBuffer: IntArray, `val`: LayoutDirectionKind, result: IntArray)
    {
        // Left-to-right places items in order; every other direction passes true to reverse the
        // placement.
        if (`val` == LayoutDirectionKind.Ltr) ArrangementMath.placeItems(request, nonLocatedBuffer, result, false)
        else ArrangementMath.placeItems(request, nonLocatedBuffer, result, true)
    }
    // Prepends a value: with no existing node it makes a leaf, otherwise a link pointing at the
    // old leaf.
    override fun append(cl: ChainState, instance: Any?, i: Int, al: ChainNode?): ChainNode
    {
        val state = cl as IndexedChainState
        val leaf = al as ChainLeaf?
        if (leaf == null)
        {
            return ChainLeaf(i, instance)
        }
        return ChainLink(instance, i, leaf)
    }

    // Returns the display rectangle, extended over the navigation bar when the bar lies next to
    // it.
    override fun computeBounds(activity: Activity): Rect
    {
        val visibleBoundaries = Rect()
        val display = activity.windowManager.defaultDisplay
        display.getRectSize(visibleBoundaries)
        // In multi-window mode the rectangle is returned unchanged.
        if (!activity.isInMultiWindowMode)
        {
            val displayBoundaries = Point()
            display.getRealSize(displayBoundaries)
            val resources = activity.resources
            val navigationBarHeightIdentifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarHeight = when
            {
                navigationBarHeightIdentifier > 0 -> resources.getDimensionPixelSize(navigationBarHeightIdentifier)
                else -> 0
            }
            // The bar is added to the bottom when that reaches the real height exactly, for
            // example 1794 + 126 = 1920; otherwise it is added to the right edge when that reaches
            // the real width, and if neither matches the rectangle stays as it is.
            if (visibleBoundaries.bottom + navigationBarHeight == displayBoundaries.y)
            {
                visibleBoundaries.bottom = visibleBoundaries.bottom + navigationBarHeight
            }
            else if (visibleBoundaries.right + navigationBarHeight == displayBoundaries.x)
            {
                visibleBoundaries.right = visibleBoundaries.right + navigationBarHeight
            }
        }
        return visibleBoundaries
    }
    // Always false, so every new value is treated as a change.
    override fun equivalent(currentValue: Any?, newValue: Any?): Boolean = false
    // Vertical placement never reverses, whatever the layout direction.
    override fun arrangeVertically(v: DensityScope, request: Int, dstStart: IntArray, dstEnd: IntArray) = ArrangementMath.placeItems(request, dstStart, dstEnd, false)
    // Puts a copy of the leaf's index and value in front of `des`; `dataBuffer` must be a non-null
    // ChainLeaf or the cast fails.
    override fun join(cl: ChainState, dataBuffer: ChainNode?, des: ChainNode?): ChainNode {
        val state = cl as IndexedChainState
        val node = dataBuffer as ChainLeaf
        val next = des as ChainLeaf?
        val value = node.value
        val index = node.index
        return if (next == null) ChainLeaf(index, value) else ChainLink(value, index, next)
    }

    override fun track(i: Int, i2: Int): TrackSink = throw UnsupportedOperationException()
    override fun seekMap(expect: SeekPoints) = throw UnsupportedOperationException()
    override fun install(
        gl: HookHost,
        serialList: HookPlugin
    ): Unit
    {
        // Only an instance whose tag equals KIND_12's registers a late callback; every other tag
        // registers an early job, and each branch expects a different plugin type.
        if (tag == KIND_12.tag)
        {
            val serialIntList = serialList as LateHookPlugin
            gl.hooks.register(HookPhase.LATE, TaggedCallback(serialIntList, null, 1))
        }
        else
        {
            val serialIntList = serialList as EarlyHookPlugin
            gl.hooks.register(HookPhase.EARLY, TaggedJob(2, null, serialIntList))
        }
    }

    // Only tag 20 has a custom name.
    override fun toString() = if (tag.toInt() == 20) "Arrangement#Center"
    else super.toString()

    @Throws(PackageManager.NameNotFoundException::class)
    fun signaturesOf(packageManager: PackageManager, packageName: String): Array<Signature>?
        = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    // Builds rights entries from the DTOs' channel ids. `mapFilterItem` belongs to the caller and
    // gets new keys added, so entries already seen in earlier calls are skipped too.
    suspend fun collectRightsEntries(list: List<SportsRightsDto>, sb: ChannelCatalog, matchItem: StreamIndex, filterItem: IndexScope, mapFilterItem: HashSet<String>, pipelines: RightsResolver): ArrayList<ChannelEntry>
    {
        val result = ArrayList<ChannelEntry>()
        for (dto in list)
        {
            for (code in dto.channelIds)
            {
                val names = sb.channelNames
                // Ids missing from the catalog are skipped; an id that is present but mapped to
                // null uses the id itself as the name.
                if (!names.containsKey(code))
                {
                    continue
                }
                val channelName = names[code] ?: code
                for (entry in matchItem.entriesFor(filterItem, code))
                {
                    val before = hp6.F0('|', entry)
                    val after = hp6.C0('|', entry, entry)
                    // When `resolvePair` gives a pair, the entry is taken from the lookup;
                    // otherwise the split values are used directly.
                    val pair = pipelines.resolvePair(before, after) as ResolvedPair?
                    if (pair != null)
                    {
                        val left = pair.left
                        val right = pair.right
                        // Each resolved pair is added only once
                        if (mapFilterItem.add("$left|$right"))
                        {
                            // Only the first lookup match is used; without one, the key and label
                            // fall back to `before` and `after`.
                            val match = (pipelines.lookupEntries(left as String, right as String, before) as List<*>).firstOrNull() as ResolvedEntry?
                            val key = match?.key ?: before
                            val label = match?.label ?: after
                            // The country code is uppercased with Locale.ROOT, so the result does
                            // not depend on the device locale.
                            result.add(ChannelEntry(key, label, pair.left as String, EntrySource.RIGHTS, null, null, dto.exclusive, channelName, dto.countryCode.uppercase(Locale.ROOT)))
                        }
                    }
                    else if (mapFilterItem.add(entry))
                    {
                        result.add(ChannelEntry(before, after, null, EntrySource.RIGHTS, null, null, dto.exclusive, channelName, dto.countryCode.uppercase(Locale.ROOT)))
                    }
                }
            }
        }
        return result
    }

    // Falls back to the TLS_/SSL_ twin of the name before creating a new entry
    @Synchronized
    fun findCipherSuite(simpleName: String): CipherSuiteEntry
        = CipherSuiteEntry.registry[simpleName] ?: (CipherSuiteEntry.registry[when
        {
            // The prefix check is case-sensitive, and only the first four characters are swapped,
            // so "TLS_X" is looked up as "SSL_X".
            simpleName.startsWith(
                "TLS_",
                false
            ) -> "SSL_" + simpleName.substring(4)
            simpleName.startsWith(
                "SSL_",
                false
            ) -> "TLS_" + simpleName.substring(4)
            else -> simpleName
        }] ?: CipherSuiteEntry(simpleName)).also{
            // Every result is stored under the requested name, so a twin or new entry is found
            // directly next time, and all of this runs under the instance lock.
            CipherSuiteEntry.registry[simpleName] = it
        }
}
