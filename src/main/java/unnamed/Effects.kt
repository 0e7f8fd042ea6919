/*
 * A grab bag of static helpers gathered on one abstract base whose instances write entities
 * through prepared statements. Subclasses give the SQL with createQuery and the per-row parameters
 * with bind. The companion holds several groups of helpers: coroutine-context merging and
 * continuation resumption, channel draining, text-edit commands for input handling, a
 * local-address check, MediaFormat setters, and a set of hand-written Compose screens and widgets.
 * Every composable follows the same order. It opens a restart group and folds argument comparisons
 * into a dirty mask. It then either emits nodes with balanced start/end calls or skips to the
 * group end. Last, it stores a restart block so the scope can re-run it. The private extensions at
 * the bottom map the short names used above onto Compose's own functions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.media.MediaFormat
import android.view.inputmethod.HandwritingGesture
import com.tordavex.direct.R
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.runtime.internal.ComposableLambda as ComposableBody
import androidx.compose.runtime.internal.composableLambdaInstance as ComposableBody
import unnamed.AppUtilsKt as Updaters
import unnamed.CompositionKeys as NodeSetters
import unnamed.UiHelpers as Modifiers
import unnamed.ComposerDefaults as Slots
import unnamed.ComposeNodes as UiLayoutNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion as Layouts
import androidx.compose.ui.Modifier.Companion as BaseModifier
import androidx.compose.ui.Modifier.Companion as Sizes
import androidx.compose.ui.Modifier.Companion as Paddings
import androidx.compose.ui.Modifier.Companion as Mods
import androidx.compose.ui.Modifier.Companion as Backgrounds
import androidx.compose.ui.Modifier.Companion as Weights
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion as Colors
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import unnamed.ComposeOutlines
import unnamed.layoutWeight as WeightMod
import unnamed.ColorTheme as Palette
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.Modifier.Companion as FocusGroups
import androidx.compose.ui.focus.FocusRequester.Companion as FocusDefaults
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.focus.onFocusChanged
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner as LifecycleSource

/**
 * Subclasses supply the SQL text and the row binding, and the base class owns the statement life
 * cycle: prepare, bind, step, close. variant only affects toString.
 */
abstract class Effects(@JvmField val variant: Byte) {

    // Binds every non-null entity to one prepared statement and runs it.
    open fun insertAll(connection: DbConnection, entities: Iterable<*>?) {
        // A null iterable is a no-op, so no statement is prepared and nothing needs closing.
        if (entities == null) {
            return
        }
        // createQuery is called once per batch, so N entities cost one prepare and N
        // bind/step/reset rounds on the same statement.
        val statement = connection.prepare(createQuery())
        try {
            for (entity in entities) {
                if (entity != null) {
                    bind(statement, entity)
                    statement.step()
                    // reset returns the statement to its ready state before the next entity is
                    // bound, so the one compiled statement can be reused across the whole loop.
                    statement.reset()
                }
            }
        } catch (e: Throwable) {
            // Any failure, whether from bind, step or reset, closes the statement with the caught
            // throwable passed in, then rethrows that same throwable, so the caller sees the
            // original error and not one raised while closing.
            CloseHelpers.closeFinally(statement, e)
            throw e
        }
        // Reached only when the loop finished without throwing; a null cause asks for a plain
        // close.
        CloseHelpers.closeFinally(statement, null)
    }

    /**
     * Single-entity form of insertAll: the same prepare, bind, step and close sequence, without
     * reset, because the statement is not reused.
     */
    open fun insert(connection: DbConnection, entity: Any?) {
        if (entity == null) {
            return
        }
        val statement = connection.prepare(createQuery())
        try {
            bind(statement, entity)
            statement.step()
        } catch (e: Throwable) {
            CloseHelpers.closeFinally(statement, e)
            throw e
        }
        CloseHelpers.closeFinally(statement, null)
    }

    /**
     * Example: an instance built with variant 21 prints value().toString(). Built with any other
     * byte, it prints Object's class-name-and-hash form.
     */
    override fun toString(): String {
        when (variant.toInt()) {
            21 -> return value().toString()
            else -> return super.toString()
        }
    }

    /**
     * Called once per non-null entity, always before step; it must fill every parameter
     * placeholder that createQuery's SQL declares.
     */
    abstract fun bind(statement: DbStatement, entity: Any)

    /**
     * Called on every insert or insertAll call, so it should return the same SQL each time.
     */
    abstract fun createQuery(): String

    /**
     * Read only by toString, and only when variant is 21.
     */
    abstract fun value(): Any

    companion object {
        @JvmField
        var staticFlag: Boolean = false

        @JvmField
        var staticCounter: Int = 0

        /**
         * Both lambdas are built once at class load, with tracking turned off (the false
         * argument), and wrap two different StaticBodyLambda variants under fixed keys; being
         * static, they are shared by every composition.
         */
        @JvmField
        val defaultContent: ComposableBody = ComposableBody(-1131826196, false, StaticBodyLambda(12.toByte()))

        @JvmField
        val alternateContent: ComposableBody = ComposableBody(-767546381, false, StaticBodyLambda(25.toByte()))

        @JvmField
        val noOpEntry: NoOpEntry = NoOpEntry()

        // CIE xy white points: illuminants C, D50, D60 and D65.
        @JvmField
        val illuminantC: Chromaticity = Chromaticity(0.31006f, 0.31616f)

        /**
         * D50 is given twice: as xy chromaticity here, and in XYZ below with Y normalized to 1.
         * They agree: X = x / y = 0.34567 / 0.3585 ≈ 0.9642, and Z = (1 − x − y) / y ≈ 0.8252.
         */
        @JvmField
        val illuminantD50: Chromaticity = Chromaticity(0.34567f, 0.3585f)

        @JvmField
        val illuminantD60: Chromaticity = Chromaticity(0.32168f, 0.33767f)

        @JvmField
        val illuminantD65: Chromaticity = Chromaticity(0.31271f, 0.32902f)

        // D50 white point in XYZ.
        @JvmField
        val illuminantD50Xyz: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        /**
         * A save/restore pair built from SaveLambda variant 9 and RestoreLambda variant 24.
         * SaveableHost builds its own PairSaver per composition instead of reusing this one.
         */
        @JvmField
        val pairSaver: PairSaver = PairSaver(SaveLambda(9.toByte()), RestoreLambda(24.toByte()), 6.toByte())

        /**
         * A bare object whose only property is its identity, suited for use as a synchronized
         * monitor.
         */
        @JvmField
        val lock: Any = Any()

        /**
         * Only the first count slots are checked, so nulls past count are allowed, while a count
         * larger than the array throws an index error. Example: count 2 with [a, null, null]
         * throws a NullPointerException naming index 1.
         */
        @JvmStatic
        fun checkNotNullElements(count: Int, elements: Array<Any?>) {
            for (index in 0 until count) {
                if (elements[index] == null) {
                    throw NullPointerException(Strings.concatInt("at index ", index))
                }
            }
        }

        @JvmStatic
        fun compositionScope(composer: UiComposer): TaskScope {
            val context = composer.applyContext
            return ContextScope(context)
        }

        @JvmStatic
        fun localChannelsSummary(group: LocalChannelGroup): String {
            val count = Res.quantityString(R.plurals.settings_local_channels, group.count)
            val names = group.names
            return count + (if (names.isEmpty()) "" else "" + Lists.joinToText(names, ", ", null, null, null, 62))
        }

        /**
         * Returns a packed colour as a Long: a fixed ARGB value for highlighted rows, the
         * palette's secondary colour otherwise.
         */
        @JvmStatic
        fun secondaryTextColor(highlighted: Boolean): Long {
            if (highlighted) {
                return Colors.fromArgbLong(4282927178L)
            }
            return Palette.secondary
        }

        @JvmStatic
        suspend fun emitAllFromQueue(sink: FlowSink, queue: ReceiveQueue, consume: Boolean) {
            if (sink is FailedSink) {
                throw sink.error
            }
            try {
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    sink.emit(iterator.next())
                }
            } catch (e: Throwable) {
                if (consume) {
                    // A CancellationException is handed to the queue as is. Any other failure is
                    // wrapped in a cancellation carrying a message and the original cause, so the
                    // queue records why it was consumed. The original throwable is then rethrown
                    // either way.
                    queue.cancel(e as? CancellationException ?: Mods.cancellation("Channel was consumed, consumer had failed", e))
                }
                throw e
            }
            if (consume) {
                queue.cancel(null)
            }
        }

        // Commits the gesture's fallback text; returns the handwriting result code.
        @JvmStatic
        fun applyFallbackText(gesture: HandwritingGesture, sink: EditSink): Int {
            // With no fallback text, nothing is committed and code 3 is returned. Otherwise the
            // text is committed with new cursor position 1, which in the commit-text convention
            // puts the cursor after the inserted text, and code 5 is returned.
            val fallbackText = gesture.fallbackText ?: return 3
            sink.submit(CommitTextCommand(fallbackText, 1))
            return 5
        }

        @JvmStatic
        fun foldContexts(original: TaskContext, appended: TaskContext, isNew: Boolean): TaskContext {
            val hasCopyableOriginal = original.fold(UiFunction(6.toByte()), false) as Boolean
            val hasCopyableAppended = appended.fold(UiFunction(6.toByte()), false) as Boolean
            if (!hasCopyableOriginal && !hasCopyableAppended) {
                return original.plus(appended)
            }
            val copier = UiFunction(7.toByte())
            val empty = EmptyTaskContext.instance
            return (original.fold(copier, empty) as TaskContext).plus(
                if (hasCopyableAppended) appended.fold(UiFunction(8.toByte()), empty) as TaskContext else appended
            )
        }

        @JvmStatic
        fun valueOrDefault(store: PreferenceStore, key: PreferenceKey, fallback: Serializable?): Any? {
            val value = store.get(key) ?: return fallback
            return value
        }

        // A host counts as local when it is localhost, an mDNS name or a private or link-local IPv4 address.
        @JvmStatic
        fun isLocalAddress(url: String): Boolean {
            val host = Texts.substringBefore(':', Texts.substringBefore('/', Texts.substringAfter(url, "://", url))).lowercase(Locale.ROOT)
            if (host != "localhost" && !TextChecks.endsWith(host, ".local", false)) {
                val parts = Texts.split(host, charArrayOf(), 0, 6) as Iterable<*>
                val octets = ArrayList<Int>()
                // Pieces that do not parse as integers are dropped, and the checks below apply
                // only when exactly four numbers remain, so a hostname such as "example.com" falls
                // straight through to false.
                for (part in parts) {
                    val number = TextChecks.toIntOrNull(part as String)
                    if (number != null) {
                        octets.add(number)
                    }
                }
                if (octets.size == 4) {
                    // && binds tighter than ||, so the 168 test applies only to the 192 case: 10.x
                    // and 127.x match on the first octet alone.
                    if (octets[0] == 10 || octets[0] == 127 || octets[0] == 192 && octets[1] == 168) {
                        return true
                    }
                    if (octets[0] == 172) {
                        val second = octets[1]
                        if (16 <= second && second < 32) {
                            return true
                        }
                    }
                    if (octets[0] == 169 && octets[1] == 254) {
                        return true
                    }
                }
                // Reached for any host that is neither localhost nor a .local name and does not
                // match one of the private, loopback or link-local IPv4 ranges above.
                return false
            }
            return true
        }

        @JvmStatic
        fun contactKindLabel(kind: String): String {
            when (kind) {
                "messenger" -> return "Messenger"
                "telegram" -> return "Telegram"
                "signal" -> return "Signal"
                "email" -> return Res.string(R.string.settings_ph_kind_email)
                "phone" -> return Res.string(R.string.settings_ph_kind_phone)
                "website" -> return Res.string(R.string.settings_ph_kind_website)
                "livechat" -> return Res.string(R.string.settings_ph_kind_live_chat)
                "discord" -> return "Discord"
                "whatsapp" -> return "WhatsApp"
                else -> {
                }
            }
            return Res.string(R.string.settings_ph_kind_contact)
        }

        @JvmStatic
        fun languageLabel(code: String, composer: UiComposer): String {
            if (code.length == 0) {
                composer.startReplaceGroup(-2002884051)
                val language = Languages.deviceLocale.language
                val label = ComposeOutlines.stringResource(R.string.settings_language_tv, arrayOf<Any?>(Languages.displayName(language)), composer)
                composer.end(false)
                return label
            }
            composer.startReplaceGroup(-2002880291)
            composer.end(false)
            return Languages.displayName(code)
        }

        @JvmStatic
        fun localMarketLabel(market: String, region: String): String {
            // The market is lowercased and split, each word goes through WordTransform variant 23,
            // and the words are rejoined with single spaces. That text and region are then the two
            // format arguments of the local-market string.
            val lower = market.lowercase(Locale.ROOT)
            val args = arrayOf<Any?>(
                Lists.joinToText(Texts.split(lower, charArrayOf(), 0, 6), " ", null, null, WordTransform(23.toByte()), 30),
                region
            )
            return Res.formattedString(R.string.settings_local_market, *args)
        }

        @JvmStatic
        fun maybeSetInteger(format: MediaFormat, key: String, value: Int) {
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        @JvmStatic
        fun newTaskContext(scope: TaskScope, context: TaskContext): TaskContext {
            val combined = foldContexts(scope.context(), context, true)
            val background = Dispatching.background
            return if (combined !== background && combined.get(Layouts.interceptorKey) == null) combined.plus(background) else combined
        }

        // Deletes the range, optionally widening it over whitespace next to punctuation or line breaks.
        @JvmStatic
        fun deleteRangeAdjusted(range: Long, text: AnnotatedText, adjustWhitespace: Boolean, sink: EditSink) {
            var selection = range
            if (adjustWhitespace) {
                // The range is packed with start in the high 32 bits and end in the low 32.
                // Example: start 3 and end 7 is (3 shl 32) or 7.
                var start = (selection shr 32).toInt()
                var end = (selection and 0xffffffffL).toInt()
                // Code point 10, a line feed, stands in for the neighbour beyond either end of the
                // text, so the text's start and end behave like line breaks in the tests below.
                var after = 10
                var before: Int
                if (start > 0) {
                    before = Character.codePointBefore(text, start)
                } else {
                    before = 10
                }
                if (end < text.text.length) {
                    after = Character.codePointAt(text, end)
                }
                // Case one: whitespace before the range and punctuation or a line break after it,
                // so start walks backward over all the whitespace. Example: "foo bar." deleting
                // "bar" (4..7) widens to 3..7 and leaves "foo.".
                if (Core.isWhitespace(before) && (Core.isPunctuation(after) || Core.isLineBreak(after))) {
                    do {
                        start -= Character.charCount(before)
                        // Stops at the start of the text, where there is no code point before to
                        // read.
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(text, start)
                    } while (Core.isWhitespace(before))
                    selection = Res.packRange(start, end)
                } else if (Core.isWhitespace(after) && (Core.isPunctuation(before) || Core.isLineBreak(before))) {
                    while (true) {
                        end += Character.charCount(after)
                        if (end != text.text.length) {
                            after = Character.codePointAt(text, end)
                            if (Core.isWhitespace(after)) {
                                continue
                            }
                        }
                        selection = Res.packRange(start, end)
                        break
                    }
                }
            }
            // The cursor goes to the range's end, and DeleteSurrounding then removes the range's
            // length before it, which deletes exactly the (possibly widened) range. Both commands
            // are sent as one batch so they apply as a single edit.
            val cursor = (0xffffffffL and selection).toInt()
            val select = SetSelectionCommand(cursor, cursor)
            val length = Ranges.length(selection)
            val commands = arrayOf<EditCommand>(select, DeleteSurroundingCommand(length, 0))
            sink.submit(BatchEditCommand(commands))
        }

        @JvmStatic
        fun recoverState(state: Any?): Any? {
            return if (state is FailedState) Outcomes.failureOf(state.cause) else state
        }

        @JvmStatic
        fun resumeTask(task: QueuedTask, delegate: TaskContinuation, undispatched: Boolean) {
            val state = task.takeState()
            val exception = task.exceptionalResult(state)
            val result: Any?
            if (exception != null) {
                result = FailureResult(exception)
            } else {
                result = task.successfulResult(state)
            }
            if (undispatched) {
                val dispatched = delegate as DispatchedTaskContinuation
                val continuation = dispatched.delegate
                val countOrElement = dispatched.countOrElement
                val context = continuation.context()
                val oldValue = Internals.updateThreadContext(context, countOrElement)
                val undispatchedTask: UndispatchedTask?
                if (oldValue !== Internals.noThreadElements) {
                    undispatchedTask = updateUndispatchedTask(continuation, context, oldValue)
                } else {
                    undispatchedTask = null
                }
                try {
                    continuation.resumeWith(result)
                } catch (e: Throwable) {
                    // Same rule on both exits: the context is restored here when there is no
                    // undispatched frame or when its clearThreadContext returns true; otherwise
                    // restoring is left to that frame.
                    if (undispatchedTask == null || undispatchedTask.clearThreadContext()) {
                        Internals.restoreThreadContext(context, oldValue)
                    }
                    throw e
                }
                if (undispatchedTask != null && !undispatchedTask.clearThreadContext()) {
                    return
                }
                Internals.restoreThreadContext(context, oldValue)
                return
            }
            delegate.resumeWith(result)
        }

        @JvmStatic
        fun contactScanLabel(kind: String): String {
            if (kind == "email") {
                return Res.string(R.string.settings_ph_scan_email)
            }
            if (kind == "phone") {
                return Res.string(R.string.settings_ph_scan_call)
            }
            return Res.formattedString(R.string.settings_ph_scan_open, contactKindLabel(kind))
        }

        // Finds the nearest ancestor beyond-bounds node; if it is not the same layout, grows the
        // laid-out interval step by step until the block returns a result.
        @JvmStatic
        fun layoutBeyondBounds(current: BeyondBoundsNode, direction: Int, block: Callback1): Any? {
            // The ancestor walk needs an attached node; an unattached one is refused before any
            // parent is read.
            if (!current.node.isAttached) {
                Errors.illegalState("visitAncestors called on an unattached node")
            }
            var node: UiNode? = current.node.parent
            var layoutNode: UiLayoutNode? = Nodes.requireLayoutNode(current)
            var found: UiNode?
            search@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (node != null) {
                        // For a node carrying the 0x400 kind, delegating nodes are expanded
                        // depth-first. When exactly one delegate matches, it is followed in place;
                        // when several match, they go onto a stack created lazily with room for
                        // 16. A popped entry continues the walk when a branch ends.
                        if ((node.kindSet and 0x400) != 0) {
                            var candidate: UiNode? = node
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is BeyondBoundsNode) {
                                    found = candidate
                                    break@search
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = Nodes.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                layoutNode = layoutNode.parent()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        node = chain.tail
                        continue
                    }
                }
                node = null
            }
            // Acts only when no ancestor beyond-bounds node was found or the one found uses a
            // different layout modifier. When it uses the same modifier, or the current node has
            // none, null is returned without calling block.
            val match = found as BeyondBoundsNode?
            if (match == null || !Core.areEqual(match.layoutModifier(), current.layoutModifier())) {
                val modifier = current.layoutModifier()
                if (modifier != null) {
                    // Directions 3 to 6 map to themselves, while 1 and 2 are swapped. Any other
                    // value is rejected as unsupported.
                    val layoutDirection = when (direction) {
                        5 -> 5
                        6 -> 6
                        3 -> 3
                        4 -> 4
                        1 -> 2
                        2 -> 1
                        else -> {
                            UiSupport.throwIllegalArgument("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // Growing is attempted only when there are items, some are visible, and the
                    // modifier is enabled. Otherwise block runs once with the shared empty scope,
                    // and its result is returned as is.
                    if (modifier.state.itemCount() > 0 && modifier.state.hasVisibleItems() && modifier.enabled) {
                        val forward = modifier.isForward(layoutDirection)
                        val boundsState = modifier.state
                        val startIndex: Int
                        // Growth starts at the last placed item when moving forward and at the
                        // first placed item when moving backward, so the interval extends from the
                        // visible edge.
                        if (forward) {
                            startIndex = boundsState.lastPlacedIndex()
                        } else {
                            startIndex = boundsState.firstPlacedIndex()
                        }
                        val ref = MutableRef()
                        val info = modifier.info
                        val initial = Interval(startIndex, startIndex)
                        (info.intervals as NodeVector).add(initial)
                        ref.value = initial
                        // The number of growth steps is capped at twice the visible count, but
                        // never more than the item count. Example: 5 visible out of 8 items gives
                        // a limit of min(10, 8) = 8.
                        var limit = modifier.state.visibleCount() * 2
                        val itemCount = modifier.state.itemCount()
                        if (limit > itemCount) {
                            limit = itemCount
                        }
                        var steps = 0
                        var result: Any? = null
                        // Each pass widens the interval by one item in the layout direction. It
                        // adds the wider interval to info.intervals before removing the old one,
                        // remeasures the layout node, and offers block a scope holding the shared
                        // ref. A non-null result, running out of content, or hitting the limit
                        // ends the loop.
                        while (result == null && modifier.hasMoreContent(ref.value as Interval, layoutDirection) && steps < limit) {
                            val interval = ref.value as Interval
                            var start = interval.start
                            var end = interval.end
                            if (modifier.isForward(layoutDirection)) {
                                end++
                            } else {
                                start--
                            }
                            val grownInfo = modifier.info
                            val grown = Interval(start, end)
                            (grownInfo.intervals as NodeVector).add(grown)
                            val previous = ref.value as Interval
                            (modifier.info.intervals as NodeVector).remove(previous)
                            ref.value = grown
                            steps++
                            Nodes.requireLayoutNode(modifier).remeasure()
                            result = block.call(BeyondBoundsScope(modifier, ref, layoutDirection))
                        }
                        // After the loop the current interval is always removed and the node
                        // remeasured once more, so no grown interval stays registered once this
                        // returns.
                        val last = ref.value as Interval
                        (modifier.info.intervals as NodeVector).remove(last)
                        Nodes.requireLayoutNode(modifier).remeasure()
                        return result
                    }
                    return block.call(BeyondBoundsModifier.emptyScope)
                }
            }
            return null
        }

        @JvmStatic
        fun setCodecBuffers(format: MediaFormat, buffers: List<*>) {
            // Each array is wrapped without copying, so changes to the array later show through
            // the buffer. It is stored under a key built from its list index.
            for (index in 0 until buffers.size) {
                format.setByteBuffer(Strings.concatInt("", index), ByteBuffer.wrap(buffers[index] as ByteArray))
            }
        }

        @JvmStatic
        fun defaultSpring(mask: Int, threshold: Any?): SpringConfig {
            val stiffness = if ((mask and 2) != 0) 1500.0f else 400.0f
            val visibilityThreshold = if ((mask and 4) != 0) null else threshold
            return SpringConfig(1.0f, stiffness, visibilityThreshold)
        }

        @JvmStatic
        fun defaultTween(duration: Int, mask: Int, easing: EasingCurve?): TweenConfig {
            val delayMillis = if ((mask and 2) != 0) 0 else 400
            val curve = if ((mask and 4) != 0) Easings.standard else easing
            return TweenConfig(duration, delayMillis, curve)
        }

        @JvmStatic
        fun AddProviderScreen(state: AddProviderState, onAdd: Callback1, onDone: Callback0, onCancel: Callback0, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2047457313)
            var dirty: Int
            // Each argument owns a 3-bit slot in changed and dirty: 4 marks the argument as
            // changed, 2 as unchanged, and a slot the caller already filled is kept as is. Bit 8
            // of changed picks an instance comparison for state instead of an equality one.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAdd)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDone)) 256 else 128)
            }
            // The modifier argument is never compared. Its slot is forced to 0x6000, and the
            // layout below starts from a fixed full-size padded modifier, not from that argument.
            val flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onCancel)) 2048 else 1024) else dirty) or 0x6000
            val restartModifier: UiModifier?
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                val empty = Slots.empty
                // Each field's initial-value factory is remembered once in its own slot, so
                // rememberSaveable gets the same factory object on every recomposition.
                var typeFactory = composer.rememberedValue()
                if (typeFactory === empty) {
                    typeFactory = DefaultFactory(2.toByte())
                    composer.updateRememberedValue(typeFactory)
                }
                val typeState = ComposeOutlines.rememberSaveable<Any?>(arrayOf<Any?>(), typeFactory as Callback0, composer, 48) as MutableField
                var nameFactory = composer.rememberedValue()
                if (nameFactory === empty) {
                    nameFactory = DefaultFactory(4.toByte())
                    composer.updateRememberedValue(nameFactory)
                }
                val nameState = ComposeOutlines.rememberSaveable<Any?>(arrayOf<Any?>(), nameFactory as Callback0, composer, 48) as MutableField
                var addressFactory = composer.rememberedValue()
                if (addressFactory === empty) {
                    addressFactory = DefaultFactory(5.toByte())
                    composer.updateRememberedValue(addressFactory)
                }
                val addressState = ComposeOutlines.rememberSaveable<Any?>(arrayOf<Any?>(), addressFactory as Callback0, composer, 48) as MutableField
                var usernameFactory = composer.rememberedValue()
                if (usernameFactory === empty) {
                    usernameFactory = DefaultFactory(6.toByte())
                    composer.updateRememberedValue(usernameFactory)
                }
                val usernameState = ComposeOutlines.rememberSaveable<Any?>(arrayOf<Any?>(), usernameFactory as Callback0, composer, 48) as MutableField
                var passwordFactory = composer.rememberedValue()
                if (passwordFactory === empty) {
                    passwordFactory = DefaultFactory(3.toByte())
                    composer.updateRememberedValue(passwordFactory)
                }
                val passwordState = ComposeOutlines.rememberSaveable<Any?>(arrayOf<Any?>(), passwordFactory as Callback0, composer, 48) as MutableField
                val onAddFlag = flags and 0x70
                // onAddFlag == 32 means onAdd's slot reported changed. The five holder comparisons
                // use a non-short-circuit or, so every slot is always read and the composer's slot
                // positions stay aligned.
                val submitChanged = (onAddFlag == 32) or composer.changed(typeState) or composer.changed(nameState) or
                    composer.changed(addressState) or composer.changed(usernameState) or composer.changed(passwordState)
                var submitAction = composer.rememberedValue()
                if (submitChanged || submitAction === empty) {
                    submitAction = SubmitAction(onAdd, typeState, nameState, addressState, usernameState, passwordState, 0.toByte())
                    composer.updateRememberedValue(submitAction)
                }
                val onSubmit = submitAction as Callback0
                val outer = Paddings.paddingDefault(Sizes.fillMaxSizeMod, 168.0f, 56.0f, 0.0f, 0.0f, 12)
                val columnSpacing = spacedBy(12.0f)
                val start = Layouts.alignStart
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(columnSpacing, start, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, outer)
                // Hand-written node emission: start a reusable node, create it while inserting or
                // reuse the existing one otherwise, then push the measure policy, locals, compound
                // key hash and modifier, in that order. The same sequence opens every Row, Column
                // and Box below, and each is closed by end(true).
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.update(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.update(setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.update(setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                Updaters.update(setModifier, composer, materialized)
                // This group encloses all three state branches. The loading and success branches
                // each close their own inner group and then this one, which is why they call end
                // twice; the form branch closes it at its very end.
                composer.startReplaceGroup(601345581)
                TextLabel.Text(ComposeOutlines.stringResource(R.string.onboarding_add_title, composer), TextStyles.title, null, 0L, 0, null, composer, 0, 60)
                val isLoading = state is LoadingState
                val none = BaseModifier.none
                if (isLoading) {
                    composer.startReplaceGroup(601398435)
                    val loading = state as LoadingState
                    Widgets.ProgressPanel(loading.title, loading.detail, composer, 0)
                    composer.end(false)
                    composer.end(false)
                } else if (state is AddedState) {
                    composer.startReplaceGroup(601540539)
                    Widgets.SuccessPanel(state.summary, composer, 0)
                    val watchLabel = ComposeOutlines.stringResource(R.string.onboarding_start_watching, composer)
                    val watchModifier = FocusMods.initialFocus(none)
                    // The start button's lambda captures onAdd and onDone, so it is rebuilt when
                    // onDone's slot (0x380 == 256) or onAdd's slot reports changed.
                    val watchChanged = ((flags and 0x380) == 256) or (onAddFlag == 32)
                    var watchAction = composer.rememberedValue()
                    if (watchChanged || watchAction === empty) {
                        watchAction = PairAction(onAdd, onDone, 1.toByte())
                        composer.updateRememberedValue(watchAction)
                    }
                    UiKit.PrimaryButton(watchLabel, watchAction as Callback0, watchModifier, null, true, 0.0f, composer, 24576, 40)
                    composer.end(false)
                    composer.end(false)
                } else {
                    // The form branch's own group is opened and closed at once. Everything the
                    // form emits lives directly inside the outer group and is closed by the last
                    // end of this branch.
                    composer.startReplaceGroup(1681982619)
                    composer.end(false)
                    val rowSpacing = spacedBy(8.0f)
                    val top = Layouts.alignTop
                    val typeRowPolicy = ComposeOutlines.rowMeasurePolicy(rowSpacing, top, composer, 6)
                    val typeRowHash = composer.compoundKeyHash.hashCode()
                    val typeRowLocals = composer.currentLocals()
                    val typeRowModifier = Modifiers.materialize(composer, none)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, typeRowPolicy)
                    Updaters.update(setLocals, composer, typeRowLocals)
                    UiLayoutNode.setKeyHash(typeRowHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, typeRowModifier)
                    // Selection comes from the saveable type holder, and each option's lambda,
                    // rebuilt when that holder changes, writes its own type (SelectTypeAction
                    // variants 0 and 1).
                    val selectedType = typeState.value as ProviderType
                    val xtream = ProviderType.XTREAM
                    val isXtream: Boolean
                    if (selectedType == xtream) {
                        isXtream = true
                    } else {
                        isXtream = false
                    }
                    val xtreamChanged = composer.changed(typeState)
                    var selectXtream = composer.rememberedValue()
                    if (xtreamChanged || selectXtream === empty) {
                        selectXtream = SelectTypeAction(typeState, 0.toByte())
                        composer.updateRememberedValue(selectXtream)
                    }
                    // The Xtream option requests initial focus, so focus starts on the type
                    // selector when the form appears.
                    UiKit.RadioOption("Xtream Codes", isXtream, selectXtream as Callback0, FocusMods.initialFocus(none), null, null, composer, 6, 48)
                    val playlistLabel = ComposeOutlines.stringResource(R.string.onboarding_m3u_playlist, composer)
                    val isPlaylist: Boolean
                    if ((typeState.value as ProviderType) == ProviderType.M3U) {
                        isPlaylist = true
                    } else {
                        isPlaylist = false
                    }
                    val playlistChanged = composer.changed(typeState)
                    var selectPlaylist = composer.rememberedValue()
                    if (playlistChanged || selectPlaylist === empty) {
                        selectPlaylist = SelectTypeAction(typeState, 1.toByte())
                        composer.updateRememberedValue(selectPlaylist)
                    }
                    UiKit.RadioOption(playlistLabel, isPlaylist, selectPlaylist as Callback0, null, null, null, composer, 0, 56)
                    composer.end(true)
                    // The field column is capped at 460 wide, independent of the screen's
                    // full-size outer column.
                    val formModifier = Sizes.widthMax(none, 460.0f)
                    val formPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(10.0f), start, composer, 6)
                    val formHash = composer.compoundKeyHash.hashCode()
                    val formLocals = composer.currentLocals()
                    val formMaterialized = Modifiers.materialize(composer, formModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, formPolicy)
                    Updaters.update(setLocals, composer, formLocals)
                    UiLayoutNode.setKeyHash(formHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, formMaterialized)
                    val nameLabel = ComposeOutlines.stringResource(R.string.onboarding_name_optional, composer)
                    val nameValue = nameState.value as String
                    val nameChanged = composer.changed(nameState)
                    var onNameChange = composer.rememberedValue()
                    if (nameChanged || onNameChange === empty) {
                        onNameChange = TextChange(nameState, 1.toByte())
                        composer.updateRememberedValue(onNameChange)
                    }
                    Fields.TextInput(nameLabel, nameValue, onNameChange as Callback1, null, ComposeOutlines.stringResource(R.string.onboarding_name_placeholder, composer), false, 0, null,
                        false, composer, 0, 488)
                    // Xtream shows server, username and password fields, while M3U shows only the
                    // playlist address. Both types write the same addressState, so switching type
                    // keeps whatever address was typed.
                    if ((typeState.value as ProviderType) == xtream) {
                        composer.startReplaceGroup(1108007564)
                        val serverLabel = ComposeOutlines.stringResource(R.string.onboarding_server_address, composer)
                        val serverValue = addressState.value as String
                        val serverChanged = composer.changed(addressState)
                        var onServerChange = composer.rememberedValue()
                        if (serverChanged || onServerChange === empty) {
                            onServerChange = TextChange(addressState, 2.toByte())
                            composer.updateRememberedValue(onServerChange)
                        }
                        Fields.TextInput(serverLabel, serverValue, onServerChange as Callback1, null, "http://provider.example:8080", false, 5, null, false, composer,
                            1597440, 424)
                        val usernameLabel = ComposeOutlines.stringResource(R.string.onboarding_username, composer)
                        val usernameValue = usernameState.value as String
                        val usernameChanged = composer.changed(usernameState)
                        var onUsernameChange = composer.rememberedValue()
                        if (usernameChanged || onUsernameChange === empty) {
                            onUsernameChange = TextChange(usernameState, 3.toByte())
                            composer.updateRememberedValue(onUsernameChange)
                        }
                        Fields.TextInput(usernameLabel, usernameValue, onUsernameChange as Callback1, null, null, false, 0, null, false, composer, 0, 504)
                        val passwordLabel = ComposeOutlines.stringResource(R.string.onboarding_password, composer)
                        val passwordValue = passwordState.value as String
                        val passwordChanged = composer.changed(passwordState)
                        var onPasswordChange = composer.rememberedValue()
                        if (passwordChanged || onPasswordChange === empty) {
                            onPasswordChange = TextChange(passwordState, 4.toByte())
                            composer.updateRememberedValue(onPasswordChange)
                        }
                        // For Xtream the password field carries onSubmit as its IME action; for
                        // M3U the playlist address field does, so the last field of either layout
                        // can submit.
                        Fields.TextInput(passwordLabel, passwordValue, onPasswordChange as Callback1, null, null, true, 0, onSubmit, false, composer, 196608, 344)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1108428885)
                        val playlistAddressLabel = ComposeOutlines.stringResource(R.string.onboarding_playlist_address, composer)
                        val playlistAddress = addressState.value as String
                        val addressChanged = composer.changed(addressState)
                        var onAddressChange = composer.rememberedValue()
                        if (addressChanged || onAddressChange === empty) {
                            onAddressChange = TextChange(addressState, 5.toByte())
                            composer.updateRememberedValue(onAddressChange)
                        }
                        Fields.TextInput(playlistAddressLabel, playlistAddress, onAddressChange as Callback1, null, "https://example.com/playlist.m3u", false, 5, onSubmit, false, composer,
                            1597440, 296)
                        composer.end(false)
                    }
                    composer.end(true)
                    val failure: FailedAddState?
                    if (state is FailedAddState) {
                        failure = state
                    } else {
                        failure = null
                    }
                    // Distinct keys for the no-error and error variants, so the error text's slots
                    // are kept apart from the empty case; both share the single end that follows.
                    if (failure == null) {
                        composer.startReplaceGroup(603273624)
                    } else {
                        composer.startReplaceGroup(603273625)
                        // Reason ordinals 0 to 3 map to the missing, login, unreachable and empty
                        // messages. Any other ordinal goes to Exhaustive.fail and returns early.
                        val messageId = when (failure.reason.ordinal) {
                            0 -> R.string.onboarding_fail_missing
                            1 -> R.string.onboarding_fail_login
                            2 -> R.string.onboarding_fail_unreachable
                            3 -> R.string.onboarding_fail_empty
                            else -> {
                                Exhaustive.fail()
                                return
                            }
                        }
                        TextLabel.Text(Res.string(messageId), TextStyles.caption, null, Palette.positive, 0, null, composer, 0, 52)
                    }
                    composer.end(false)
                    val buttonsModifier = Paddings.paddingDefault(none, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                    val buttonsPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(10.0f), top, composer, 6)
                    val buttonsHash = composer.compoundKeyHash.hashCode()
                    val buttonsLocals = composer.currentLocals()
                    val buttonsMaterialized = Modifiers.materialize(composer, buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, buttonsPolicy)
                    Updaters.update(setLocals, composer, buttonsLocals)
                    UiLayoutNode.setKeyHash(buttonsHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, buttonsMaterialized)
                    UiKit.PrimaryButton(ComposeOutlines.stringResource(R.string.onboarding_add_provider, composer), onSubmit, null, null, true, 0.0f, composer, 24576, 44)
                    val cancelLabel = ComposeOutlines.stringResource(R.string.onboarding_cancel, composer)
                    // The cancel lambda captures onAdd and onCancel, and is rebuilt when
                    // onCancel's slot (0x1c00 == 2048) or onAdd's slot reports changed.
                    val cancelChanged = ((flags and 0x1c00) == 2048) or (onAddFlag == 32)
                    var cancelAction = composer.rememberedValue()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = PairAction(onAdd, onCancel, 2.toByte())
                        composer.updateRememberedValue(cancelAction)
                    }
                    UiKit.PrimaryButton(cancelLabel, cancelAction as Callback0, null, null, false, 0.0f, composer, 0, 60)
                    composer.end(true)
                    TextLabel.Text(ComposeOutlines.stringResource(R.string.onboarding_login_privacy, composer), TextStyles.footnote, null, Palette.faint, 0, null, composer, 0, 52)
                    composer.end(false)
                }
                composer.end(true)
                // restartModifier is what the restart block passes back on the next invocation:
                // the empty modifier after executing, the caller's modifier after skipping.
                restartModifier = none
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block re-invokes this screen with the captured arguments and the
                // original changed flags when the scope is invalidated; a null scope means nothing
                // was read that could invalidate it.
                scope.updateBlock = AddProviderRestart(state, onAdd, onDone, onCancel, restartModifier, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun updateUndispatchedTask(continuation: TaskContinuation, context: TaskContext, oldValue: Any?): UndispatchedTask? {
            val isFrame = continuation is StackFrame
            var undispatched: UndispatchedTask? = null
            if (isFrame && context.get(ContextKeys.undispatchedMarker) != null) {
                var frame: StackFrame = continuation as StackFrame
                while (frame !is DispatcherBoundary) {
                    frame = frame.callerFrame() ?: break
                    if (frame is UndispatchedTask) {
                        undispatched = frame
                        break
                    }
                }
                if (undispatched != null) {
                    undispatched.saveThreadContext(context, oldValue)
                }
                return undispatched
            }
            return undispatched
        }

        @JvmStatic
        fun ConfidenceBadge(confidence: Confidence, color: Long, modifier: UiModifier?, composer: UiComposer, changed: Int, defaults: Int) {
            val rectangle = RectangleShape
            composer.startRestartGroup(509397897)
            var dirty = (if ((changed and 6) == 0) (if (composer.changedInt(confidence.ordinal)) 4 else 2) or changed else changed) or
                (if (composer.changedLong(color)) 32 else 16)
            // Bit 4 of defaults means the modifier argument was omitted. Its slot is then marked
            // settled (0x180) without comparison, and the empty modifier is used instead.
            val useDefaultModifier = defaults and 4
            var current: UiModifier? = modifier
            if (useDefaultModifier != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the middle bit of three slots. 146 (0x92) means confidence,
            // colour and modifier all read "unchanged", which is the only case where the second
            // argument is false.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val none = BaseModifier.none
                if (useDefaultModifier != 0) {
                    current = none
                }
                val center = Layouts.alignCenterVertically
                val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(6.0f), center, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, current)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(NodeSetters.setPolicy, composer, rowPolicy)
                Updaters.update(NodeSetters.setLocals, composer, locals)
                Updaters.update(NodeSetters.setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                Updaters.update(NodeSetters.setModifier, composer, materialized)
                val dotModifier = Sizes.size(none, 8.0f)
                val circle = ShapeSet.circle
                val clipped = Mods.clip(dotModifier, circle)
                when (confidence.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-1990021241)
                        ComposeOutlines.Box(Backgrounds.background(clipped, color, rectangle), composer, 0)
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-1990019084)
                        ComposeOutlines.Box(Backgrounds.background(Mods.clip(Paddings.paddingAll(Mods.border(clipped, 1.5f, color, circle), 2.0f), circle), color, rectangle), composer, 0)
                        composer.end(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(-1990014627)
                        ComposeOutlines.Box(Mods.border(clipped, 1.5f, color, circle), composer, 0)
                        composer.end(false)
                    }
                    else -> throw Groups.noBranch(composer, -1990022460, false)
                }
                val label: String
                when (confidence.ordinal) {
                    0 -> label = Res.string(R.string.sg_conf_sure)
                    1 -> label = Res.string(R.string.sg_conf_likely)
                    2 -> label = Res.string(R.string.sg_conf_guess)
                    else -> {
                        Exhaustive.fail()
                        return
                    }
                }
                // (dirty shl 6) and 0x1c00 moves colour's slot, bits 4 to 6, into Text's fourth
                // slot, bits 10 to 12, where colour is passed. Text can then reuse the comparison
                // made here; 0x6000 settles the next slot.
                TextLabel.Text(label, TextStyles.label, null, color, 1, null, composer, ((dirty shl 6) and 0x1c00) or 0x6000, 36)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ConfidenceRestart(confidence, color, current, changed, defaults)
            }
        }

        // Lets the writer fill the tail segment directly; returns the byte count or -1 when closed.
        @JvmStatic
        fun writeFromBuffer(output: BufferedOutput, writer: BufferWriter): Int {
            if (output.isClosed()) {
                return -1
            }
            val store = output.buffer()
            // The writer gets a ByteBuffer view over the tail segment's free bytes, from limit to
            // the end of its array, so it writes straight into segment memory. How far the
            // position moves is the byte count.
            val segment = store.writableSegment(1)
            val data = segment.data
            val start = segment.limit
            val buffer: Buffer = ByteBuffer.wrap(data, start, data.size - start)
            writer.write(buffer)
            val written = buffer.position() - start
            val count = buffer.position() - start
            // A one-byte write is committed at once without the range check; writableSegment(1)
            // asked for at least one free byte.
            if (count == 1) {
                segment.limit += count
                store.size += count.toLong()
                return written
            }
            if (count >= 0) {
                val length = data.size
                val limit = segment.limit
                // Valid counts run from 0 to the free space; anything else falls through to the
                // exception below. Example: a 100-byte array with limit 40 accepts 0 to 60.
                if (count <= length - limit) {
                    if (count != 0) {
                        segment.limit = limit + count
                        store.size += count.toLong()
                        return written
                    }
                    // On a zero-byte write, a tail that holds no bytes is unlinked from the list,
                    // the head is cleared when it was the only segment, and the segment is
                    // recycled, so the buffer is not left with an empty tail.
                    if (segment.remaining() == 0) {
                        val tail = store.tail!!
                        val prev = tail.prev
                        store.tail = prev
                        if (prev == null) {
                            store.head = null
                        } else {
                            prev.next = null
                        }
                        tail.prev = null
                        SegmentRecycler.recycle(tail)
                    }
                    return written
                }
            }
            val message = Strings.builderOf(count, "Invalid number of bytes written: ", ". Should be in 0..").append(data.size - segment.limit)
                .toString()
            throw IllegalStateException(message.toString())
        }

        @JvmStatic
        fun disposableEffect(key: Any?, effect: Callback1, composer: UiComposer) {
            val keyChanged = composer.changed(key)
            var entry = composer.rememberedValue()
            if (keyChanged || entry === Slots.empty) {
                entry = DisposableEntry(effect)
                composer.updateRememberedValue(entry)
            }
        }

        @JvmStatic
        fun disposableEffectPair(first: Any?, second: Any?, effect: Callback1, composer: UiComposer) {
            val keysChanged = composer.changed(first) or composer.changed(second)
            var entry = composer.rememberedValue()
            if (keysChanged || entry === Slots.empty) {
                entry = DisposableEntry(effect)
                composer.updateRememberedValue(entry)
            }
        }

        @JvmStatic
        fun FollowButton(team: String, following: Boolean, onToggle: Callback1, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1214211582)
            val dirty = (if (composer.changed(team)) 4 else 2) or changed or (if (composer.changedBoolean(following)) 32 else 16) or
                (if (composer.changedInstance(onToggle)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val label: String
                if (following) {
                    label = Res.formattedString(R.string.browse_sports_following, team)
                } else {
                    label = Res.formattedString(R.string.browse_sports_follow, team)
                }
                val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
                var action = composer.rememberedValue()
                if (invalid || action === Slots.empty) {
                    action = ToggleFollow(onToggle, following, 5.toByte())
                    composer.updateRememberedValue(action)
                }
                UiKit.PrimaryButton(label, action as Callback0, null, null, false, 0.0f, composer, 0, 60)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FollowRestart(team, following, onToggle, changed, 6.toByte())
            }
        }

        @JvmStatic
        fun SportsEventCard(event: SportsEvent, now: Long, showScore: Boolean, compact: Boolean, modifier: UiModifier, composer: UiComposer, changed: Int) {
            val centerVertically = Layouts.alignCenterVertically
            composer.startRestartGroup(76213626)
            val dirty = changed or (if (composer.changedInstance(event)) 4 else 2) or (if (composer.changedLong(now)) 32 else 16) or
                (if (composer.changedBoolean(showScore)) 256 else 128) or (if (composer.changed(modifier)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val centerHorizontally = Layouts.alignCenterHorizontally
                val spacing = if (compact) 8.0f else 10.0f
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(spacing), centerHorizontally, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, modifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.update(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.update(setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.update(setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                Updaters.update(setModifier, composer, materialized)
                val logo = event.leagueLogo
                val startTime = event.startTime
                // Both branches open a replace group with keys one apart, so adding or removing
                // the logo does not shift the slots of what follows.
                if (logo == null) {
                    composer.startReplaceGroup(-629806426)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-629806425)
                    val league = event.leagueName
                    val logoSize = if (compact) 34.0f else 40.0f
                    Logos.LeagueLogo(league, logoSize, null, null, 0.0f, ComposeOutlines.rememberComposableLambda<ComposableBody>(536411192, LogoContent(logo, 9.toByte()), composer), composer, 196608, 28)
                    composer.end(false)
                }
                val hasTeams = event.hasTeams()
                val none = BaseModifier.none
                if (hasTeams) {
                    composer.startReplaceGroup(-629579443)
                    // In compact mode the row fills the width and each team column takes weight 1,
                    // so the two sides split the space around the score evenly; otherwise the row
                    // wraps its content with a wider 26 gap.
                    val rowModifier = if (compact) Sizes.fillMaxWidth(none, 1.0f) else none
                    val gap = if (compact) 12.0f else 26.0f
                    val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(gap), centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, rowPolicy)
                    Updaters.update(setLocals, composer, rowLocals)
                    UiLayoutNode.setKeyHash(rowHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, rowMaterialized)
                    // hasTeams is taken as the guarantee that both names are present; the non-null
                    // assertions throw if either is missing.
                    val home = event.homeName!!
                    TeamColumn(home, event.homeId, event.homeStyle, compact, if (compact) Weights.weight(none, 1.0f) else none, composer, 3072)
                    val score = EventTexts.scoreLine(event, showScore)
                    // A null score line becomes an empty label, so the Text call, and with it the
                    // slot layout between the two teams, is the same with or without a score.
                    val scoreText = score ?: ""
                    TextLabel.Text(scoreText, if (compact) TextStyles.heading else TextStyles.body, null, 0L, 0, null, composer, 0, 60)
                    val away = event.awayName!!
                    TeamColumn(away, event.awayId, event.awayStyle, compact, if (compact) Weights.weight(none, 1.0f) else none, composer, 3072)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-628972184)
                    TextLabel.Text(EventTexts.title(event), TextStyles.title, null, 0L, 0, null, composer, 0, 60)
                    composer.end(false)
                }
                val statusPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(8.0f), centerVertically, composer, 54)
                val statusHash = composer.compoundKeyHash.hashCode()
                val statusLocals = composer.currentLocals()
                val statusMaterialized = Modifiers.materialize(composer, none)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, statusPolicy)
                Updaters.update(setLocals, composer, statusLocals)
                UiLayoutNode.setKeyHash(statusHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, statusMaterialized)
                // live takes priority over upcoming. Only when neither holds does the start time
                // show, as a clock time joined with the time relative to now.
                if (event.live) {
                    composer.startReplaceGroup(-1885307585)
                    SportsIcons.LiveDot(0, 1, composer, null)
                    composer.end(false)
                } else if (event.upcoming) {
                    composer.startReplaceGroup(-1885306114)
                    SportsIcons.PendingDot(null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1885304872)
                    TextLabel.Text(UiHelpers.join3(Times.formatClock(startTime), "", Times.relative(now, startTime)), TextStyles.caption, null, Palette.muted, 0, null, composer, 0, 52)
                    composer.end(false)
                }
                // Both replay branches open a group with distinct keys and share the single end
                // after them.
                if (event.replay) {
                    composer.startReplaceGroup(-1885299309)
                    Internals.Badge(Res.string(R.string.browse_sports_replay_badge), null, false, composer, 0, 6)
                } else {
                    composer.startReplaceGroup(1685293358)
                }
                composer.end(false)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EventCardRestart(event, now, showScore, compact, modifier, changed)
            }
        }

        @JvmStatic
        fun buildEntry(source: EntrySource, kind: EntryKind, label: String?, extra: EntryExtra?, mask: Int): EntrySpec {
            val actualLabel = if ((mask and 4) != 0) null else label
            val actualExtra = if ((mask and 8) != 0) null else extra
            return EntrySpec(source, kind, actualLabel, actualExtra)
        }

        @JvmStatic
        fun LanguageSetting(selected: String, showExtra: Boolean, onSelect: Callback1, onBack: Callback0, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1831183521)
            val dirty = changed or (if (composer.changed(selected)) 4 else 2) or (if (composer.changedBoolean(showExtra)) 32 else 16) or
                (if (composer.changedInstance(onSelect)) 256 else 128) or (if (composer.changedInstance(onBack)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val options = Lists.concat(Lists.concat(Internals.listOf(""), Languages.codes), if (showExtra) Languages.extraCodes else EmptyLists.instance)
                UiKit.SettingRow(ComposeOutlines.stringResource(R.string.settings_language, composer), onBack, Internals.setOf(SettingsSection.GENERAL),
                    ComposeOutlines.stringResource(R.string.settings_language_explain, composer), 0.0f,
                    ComposeOutlines.rememberComposableLambda<ComposableBody>(461557699, LanguagePicker(options, onBack, selected, onSelect, 7.toByte()), composer), composer, ((dirty shr 6) and 0x70) or 0x30000, 16)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LanguageRestart(selected, showExtra, onSelect, onBack, changed)
            }
        }

        @JvmStatic
        fun launchedEffect(block: Callback2, composer: UiComposer, key: Any?) {
            val context = composer.applyContext
            val keyChanged = composer.changed(key)
            var entry = composer.rememberedValue()
            if (keyChanged || entry === Slots.empty) {
                entry = LaunchedEntry(context, block)
                composer.updateRememberedValue(entry)
            }
        }

        @JvmStatic
        fun launchedEffectPair(first: Any?, second: Any?, block: Callback2, composer: UiComposer) {
            val context = composer.applyContext
            val keysChanged = composer.changed(first) or composer.changed(second)
            var entry = composer.rememberedValue()
            if (keysChanged || entry === Slots.empty) {
                entry = LaunchedEntry(context, block)
                composer.updateRememberedValue(entry)
            }
        }

        @JvmStatic
        fun launchedEffectTriple(first: Any?, second: Any?, third: Any?, block: Callback2, composer: UiComposer) {
            val context = composer.applyContext
            val keysChanged = composer.changed(first) or composer.changed(second) or composer.changed(third)
            var entry = composer.rememberedValue()
            if (keysChanged || entry === Slots.empty) {
                entry = LaunchedEntry(context, block)
                composer.updateRememberedValue(entry)
            }
        }

        @JvmStatic
        fun launchedEffectKeys(keys: Array<Any?>, block: Callback2, composer: UiComposer) {
            val context = composer.applyContext
            val copied = keys.copyOf()
            var invalid = composer.changedInt(copied.size)
            for (key in copied) {
                invalid = invalid or composer.changed(key)
            }
            val current = composer.rememberedValue()
            if (!invalid && current !== Slots.empty) {
                return
            }
            composer.updateRememberedValue(LaunchedEntry(context, block))
        }

        @JvmStatic
        fun SaveableHost(content: ComposableBody, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-709502251)
            // Only content is an argument here, so (changed and 3) != 2 asks whether its single
            // slot reads anything other than "unchanged".
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val registryKey = SaveLocals.registry
                val registry = composer.consume(registryKey) as SaveRegistry
                val inputs = arrayOf<Any?>(registry)
                val stateHolder = SaveStates.current(composer)
                val save = UiFunction(18.toByte())
                val restore = RestoreAction(registry, stateHolder, 20.toByte())
                val saver = PairSaver(save, restore, 6.toByte())
                val invalid = composer.changedInstance(registry) or composer.changedInstance(stateHolder)
                var holderFactory = composer.rememberedValue()
                if (invalid || holderFactory === Slots.empty) {
                    holderFactory = HolderFactory(registry, stateHolder, 10.toByte())
                    composer.updateRememberedValue(holderFactory)
                }
                val holder = Saveables.rememberWithSaver(inputs, saver, holderFactory as Callback0, composer, 0) as SaveableHolder
                ComposeOutlines.CompositionLocalProvider(registryKey.provides(holder), ComposeOutlines.rememberComposableLambda<(UiComposer, Int) -> Unit>(-412824043, ContentLambda(content, holder, 19.toByte()), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SaveableHostRestart(content, changed)
            }
        }

        @JvmStatic
        fun SportTile(sport: Sport, selected: Boolean, accent: Long, onClick: Callback0, modifier: UiModifier, compact: Boolean, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(576946802)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(sport)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(accent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(compact)) 131072 else 65536)
            }
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val filled = Sizes.fillMaxWidth(modifier, 1.0f)
                val shape = ShapeSet.small
                val glow = Colors.fromArgb(318767103)
                val content = ComposeOutlines.rememberComposableLambda<ComposableBody>(-22397165, SportTileContent(compact, sport, selected, accent), composer)
                // (dirty shr 9) and 0xe moves onClick's slot, the fourth at bits 10 to 12, into
                // ClickableSurface's first slot, where onClick is passed first.
                Surfaces.ClickableSurface(onClick, filled, HighlightMode.Fill, shape, glow, false, null, null, content, composer, ((dirty shr 9) and 0xe) or 0x6006180, 224)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SportTileRestart(sport, selected, accent, onClick, modifier, compact, changed)
            }
        }

        @JvmStatic
        fun PhoneMatchScreen(args: PhoneMatchArgs, onDone: Callback0, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1713379542)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(args)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDone)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val modelFactory = ViewModels.factory(composer)
                var model = composer.rememberedValue()
                val empty = Slots.empty
                if (model === empty) {
                    model = modelFactory.create(args)
                    composer.updateRememberedValue(model)
                }
                val viewModel = model as PhoneMatchModel
                val context = composer.consume(LocalContext) as Context
                val modelChanged = composer.changed(viewModel)
                var server = composer.rememberedValue()
                if (modelChanged || server === empty) {
                    server = PairingServer(context, ModelListener(viewModel))
                    composer.updateRememberedValue(server)
                }
                val pairing = server as PairingServer
                val lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleSource).lifecycle()
                val invalid = composer.changedInstance(lifecycle) or composer.changedInstance(pairing)
                var binding = composer.rememberedValue()
                if (invalid || binding === empty) {
                    binding = LifecycleBinding(lifecycle, pairing, null, 16.toByte())
                    composer.updateRememberedValue(binding)
                }
                launchedEffectPair(pairing, lifecycle, binding as Callback2, composer)
                val pairingState = ComposeOutlines.collectAsState<Any?>(pairing.state, composer, 0)
                val progressState = ComposeOutlines.collectAsState<Any?>(viewModel.progress, composer, 0)
                // (dirty shl 3) and 0x380 moves onDone's slot, the second at bits 4 to 6, into the
                // third slot, matching onDone's position in PhoneMatchContent.
                PhoneMatchContent(pairingState.value as PairingState, progressState.value as MatchProgress, onDone, composer, (dirty shl 3) and 0x380)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MatchRestart(changed, args, onDone, 10.toByte())
            }
        }

        @JvmStatic
        fun PhoneMatchContent(pairing: PairingState, progress: MatchProgress, onDone: Callback0, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1830874459)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(pairing)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(progress)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onDone)) 256 else 128) else dirty
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val outer = Paddings.padding(Sizes.fillMaxSizeMod, 168.0f, 56.0f, 168.0f, 40.0f)
                val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(40.0f), Layouts.alignTop, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, outer)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.update(setPolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.update(setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.update(setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                Updaters.update(setModifier, composer, materialized)
                // Weight 1 lets the text column take the space the QR column leaves over.
                val weighted = WeightMod(1.0f, true)
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(12.0f), Layouts.alignStart, composer, 6)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = Modifiers.materialize(composer, weighted)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, columnPolicy)
                Updaters.update(setLocals, composer, columnLocals)
                UiLayoutNode.setKeyHash(columnHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, columnMaterialized)
                val title = ComposeOutlines.stringResource(R.string.app_phone_match_title, composer)
                val titleStyle = TextStyles.title
                val none = BaseModifier.none
                TextLabel.Text(title, titleStyle, Paddings.paddingDefault(none, 0.0f, 0.0f, 0.0f, 2.0f, 7), 0L, 0, null, composer, 384, 56)
                val status = pairing.status
                val connected = pairing.connected
                // With no network, only the no-network note shows. Otherwise the lead text and two
                // numbered steps appear; both variants stay inside their own keyed groups.
                if (status == PairingStatus.NO_NETWORK) {
                    composer.startReplaceGroup(-270008890)
                    val noNetwork = ComposeOutlines.stringResource(R.string.app_phone_match_no_network, composer)
                    val leadStyle = TextStyles.lead
                    val secondary = Palette.secondary
                    TextLabel.Text(noNetwork, leadStyle, Sizes.widthMax(none, 520.0f), secondary, 0, null, composer, 384, 48)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-269789441)
                    TextLabel.Text(ComposeOutlines.stringResource(R.string.app_phone_match_lead, composer), TextStyles.lead, null, Palette.secondary, 0, null, composer, 0, 52)
                    NumberedStep(1, 6, composer, ComposeOutlines.stringResource(R.string.app_phone_step_scan, composer))
                    NumberedStep(2, 6, composer, ComposeOutlines.stringResource(R.string.app_phone_step_tap, composer))
                    composer.end(false)
                }
                val progressModifier = Paddings.paddingDefault(none, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                val shifted = flags shr 3
                // (flags shr 3) and 0xe moves progress's slot, the second, into
                // PhoneMatchProgress's first slot. 0x30 marks its modifier as settled.
                PhoneMatchProgress(progress, progressModifier, composer, (shifted and 0xe) or 0x30)
                // shifted and 0x70 brings onDone's slot, bits 7 to 9 of flags, down to bits 4 to
                // 6, PrimaryButton's second slot, where onDone is passed.
                UiKit.PrimaryButton(ComposeOutlines.stringResource(R.string.app_done, composer), onDone, FocusMods.initialFocus(Paddings.paddingDefault(none, 0.0f, 12.0f, 0.0f, 0.0f, 13)), null, true, 0.0f, composer,
                    (shifted and 0x70) or 0x6000, 40)
                val privacy = ComposeOutlines.stringResource(R.string.app_phone_privacy, composer)
                val footnote = TextStyles.footnote
                val faint = Palette.faint
                TextLabel.Text(privacy, footnote, null, faint, 0, null, composer, 0, 52)
                composer.end(true)
                val url = pairing.url
                if (url != null) {
                    composer.startReplaceGroup(-1078813021)
                    val qrModifier = Paddings.paddingDefault(none, 0.0f, 40.0f, 0.0f, 0.0f, 13)
                    val centerHorizontally = Layouts.alignCenterHorizontally
                    val qrPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(14.0f), centerHorizontally, composer, 54)
                    val qrHash = composer.compoundKeyHash.hashCode()
                    val qrLocals = composer.currentLocals()
                    val qrMaterialized = Modifiers.materialize(composer, qrModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, qrPolicy)
                    Updaters.update(setLocals, composer, qrLocals)
                    UiLayoutNode.setKeyHash(qrHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, qrMaterialized)
                    QrCodes.QrCode(url, null, 170.0f, ComposeOutlines.stringResource(R.string.app_phone_qr, composer), composer, 384, 2)
                    val centerVertically = Layouts.alignCenterVertically
                    val statusPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(8.0f), centerVertically, composer, 54)
                    val statusHash = composer.compoundKeyHash.hashCode()
                    val statusLocals = composer.currentLocals()
                    val statusMaterialized = Modifiers.materialize(composer, none)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, statusPolicy)
                    Updaters.update(setLocals, composer, statusLocals)
                    UiLayoutNode.setKeyHash(statusHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, statusMaterialized)
                    // The dot is positive while connected is above zero and neutral otherwise.
                    val isConnected = connected > 0
                    ComposeOutlines.Box(Backgrounds.background(Mods.clip(Sizes.size(none, 6.0f), ShapeSet.circle), if (isConnected) Palette.positive else Palette.neutral, RectangleShape), composer, 0)
                    val away = pairing.away
                    // Connected takes precedence, then away above zero, then the plain waiting
                    // text.
                    TextLabel.Text(if (connected > 0) Res.quantityString(R.plurals.app_phone_connected, away)
                        else if (away > 0) Res.quantityString(R.plurals.app_phone_away, away) else Res.string(R.string.app_phone_waiting), TextStyles.caption, null,
                        Palette.muted, 0, null, composer, 0, 52)
                    composer.end(true)
                    TextLabel.Text(ComposeOutlines.stringResource(R.string.app_phone_or_open, arrayOf<Any?>(url), composer), footnote, null, faint, 0, null, composer, 0, 52)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1078034301)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PairingRestart(pairing, progress, onDone, changed, 13.toByte())
            }
        }

        @JvmStatic
        fun SportsRow(item: CategoryItem, label: String, onClick: Callback0, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1659423076)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val sized = Sizes.height(Sizes.fillMaxWidth(Paddings.paddingSymmetric(modifier, 48.0f, 0.0f, 2), 1.0f), 58.0f)
                val shape = ShapeSet.medium
                val glow = Colors.fromArgb(352321535)
                val content = ComposeOutlines.rememberComposableLambda<ComposableBody>(2000361059, RowContent(item, label, 5.toByte()), composer)
                Surfaces.ClickableSurface(onClick, sized, HighlightMode.Row, shape, glow, false, null, null, content, composer, ((dirty shr 6) and 0xe) or 0x6006180, 224)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RowRestart(item, label, onClick, modifier, changed, 21.toByte())
            }
        }

        @JvmStatic
        fun ProviderHelpScreen(provider: ProviderInfo, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            val setModifier = NodeSetters.setModifier
            val setKeyHash = NodeSetters.setKeyHash
            val setLocals = NodeSetters.setLocals
            val setPolicy = NodeSetters.setPolicy
            val start = Layouts.alignStart
            val name = provider.name
            val contacts = provider.contacts
            composer.startRestartGroup(1996355711)
            // Only provider is compared. 0x30 fixes the modifier slot as settled, and the layout
            // is built from a fixed scrolling padded modifier.
            val dirty = changed or (if (composer.changedInstance(provider)) 4 else 2) or 0x30
            val restartModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var selectionFactory = composer.rememberedValue()
                val empty = Slots.empty
                if (selectionFactory === empty) {
                    selectionFactory = SelectionFactory(11.toByte())
                    composer.updateRememberedValue(selectionFactory)
                }
                val selection = ComposeOutlines.rememberSaveable<Any?>(arrayOf<Any?>(), selectionFactory as Callback0, composer, 48) as SelectionState
                val selected = Lists.getOrNull(selection.selectedIndex(), contacts) as Contact?
                val outer = Paddings.padding(Sizes.fillMaxSizeMod.verticalScroll(ComposeOutlines.rememberScrollState(composer, 0)), 96.0f, 64.0f, 48.0f, 48.0f)
                val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(48.0f), Layouts.alignTop, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, outer)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, rowPolicy)
                Updaters.update(setLocals, composer, locals)
                UiLayoutNode.setKeyHash(hash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, materialized)
                val none = BaseModifier.none
                val infoModifier = Sizes.widthMax(none, 460.0f)
                val infoPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(10.0f), start, composer, 6)
                val infoHash = composer.compoundKeyHash.hashCode()
                val infoLocals = composer.currentLocals()
                val infoMaterialized = Modifiers.materialize(composer, infoModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, infoPolicy)
                Updaters.update(setLocals, composer, infoLocals)
                UiLayoutNode.setKeyHash(infoHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, infoMaterialized)
                val centerVertically = Layouts.alignCenterVertically
                val headerPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(16.0f), centerVertically, composer, 54)
                val headerHash = composer.compoundKeyHash.hashCode()
                val headerLocals = composer.currentLocals()
                val headerMaterialized = Modifiers.materialize(composer, none)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, headerPolicy)
                Updaters.update(setLocals, composer, headerLocals)
                UiLayoutNode.setKeyHash(headerHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, headerMaterialized)
                val logoBox = Backgrounds.background(Sizes.size(none, 72.0f), Colors.fromArgb(352321535), ShapeSet.small)
                val boxPolicy = ComposeOutlines.boxMeasurePolicy(Layouts.alignCenter, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = Modifiers.materialize(composer, logoBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, boxPolicy)
                Updaters.update(setLocals, composer, boxLocals)
                UiLayoutNode.setKeyHash(boxHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, boxMaterialized)
                val logoUrl = provider.logoUrl
                // Without a logo URL, the first character of the name is drawn in the box instead;
                // with one, the remote image fills it.
                val hasLogo: Boolean
                if (logoUrl == null) {
                    composer.startReplaceGroup(-417757829)
                    composer.end(false)
                    hasLogo = false
                } else {
                    composer.startReplaceGroup(-417757828)
                    Images.RemoteImage(logoUrl, 60.0f, 60.0f, null, null, composer, 432, 24)
                    composer.end(false)
                    hasLogo = true
                }
                if (!hasLogo) {
                    composer.startReplaceGroup(1094903891)
                    TextLabel.Text(Texts.take(name, 1), TextStyles.heading, null, ColorTokens.resolve(Palette.neutral, composer), 0, null, composer, 0, 52)
                } else {
                    composer.startReplaceGroup(1094902217)
                }
                composer.end(false)
                composer.end(true)
                val titlePolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(2.0f), start, composer, 6)
                val titleHash = composer.compoundKeyHash.hashCode()
                val titleLocals = composer.currentLocals()
                val titleMaterialized = Modifiers.materialize(composer, none)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, titlePolicy)
                Updaters.update(setLocals, composer, titleLocals)
                UiLayoutNode.setKeyHash(titleHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, titleMaterialized)
                TextLabel.Text(provider.name, TextStyles.heading, null, 0L, 1, null, composer, 24576, 44)
                TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_ph_sub, composer), TextStyles.caption, null, Palette.secondary, 0, null, composer, 0, 52)
                composer.end(true)
                composer.end(true)
                // An empty contact list adds an explanatory line formatted with the provider name;
                // the contacts column below is still emitted, just with no items.
                if (contacts.isEmpty()) {
                    composer.startReplaceGroup(143697325)
                    val noContacts = ComposeOutlines.stringResource(R.string.settings_ph_no_contacts, arrayOf<Any?>(name), composer)
                    val leadStyle = TextStyles.lead
                    val muted = Palette.muted
                    TextLabel.Text(noContacts, leadStyle, Paddings.paddingDefault(none, 0.0f, 12.0f, 0.0f, 0.0f, 13), muted, 0, null, composer, 384, 48)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(143861129)
                    composer.end(false)
                }
                val contactsModifier = Paddings.paddingDefault(none, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                val contactsPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(5.0f), start, composer, 6)
                val contactsHash = composer.compoundKeyHash.hashCode()
                val contactsLocals = composer.currentLocals()
                val contactsMaterialized = Modifiers.materialize(composer, contactsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, contactsPolicy)
                Updaters.update(setLocals, composer, contactsLocals)
                UiLayoutNode.setKeyHash(contactsHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, contactsMaterialized)
                composer.startReplaceGroup(206012822)
                // Each contact gets a click lambda and a focus lambda, both built from index and
                // selection and rebuilt when either changes. Only the first contact requests
                // initial focus.
                contacts.forEachIndexed { index, item ->
                    val contact = item as Contact
                    val label = contactKindLabel(contact.kind)
                    val selectChanged = composer.changed(selection) or composer.changedInt(index)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = SelectAction(index, selection, 1.toByte())
                        composer.updateRememberedValue(onSelect)
                    }
                    val onClick = onSelect as Callback0
                    val focusChanged = composer.changed(selection) or composer.changedInt(index)
                    var onFocus = composer.rememberedValue()
                    if (focusChanged || onFocus === empty) {
                        onFocus = FocusChange(index, selection, 4.toByte())
                        composer.updateRememberedValue(onFocus)
                    }
                    ListItems.ContactItem(label, onClick, none.onFocusChanged(onFocus as Callback1).then(if (index == 0) FocusMods.initialFocus(none) else none), contact.value, null, null, false, false, null, null,
                        null, composer, 0, 0, 2032)
                }
                composer.end(false)
                composer.end(true)
                // The note line appears only when the note is not blank; both branches share the
                // single end after them.
                if (!Texts.isBlank(provider.note)) {
                    composer.startReplaceGroup(-549530748)
                    TextLabel.Text(provider.note, TextStyles.footnote, null, Palette.faint, 0, null, composer, 0, 52)
                } else {
                    composer.startReplaceGroup(144488073)
                }
                composer.end(false)
                val appModifier = Paddings.paddingDefault(none, 0.0f, 18.0f, 0.0f, 0.0f, 13)
                val appPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(4.0f), start, composer, 6)
                val appHash = composer.compoundKeyHash.hashCode()
                val appLocals = composer.currentLocals()
                val appMaterialized = Modifiers.materialize(composer, appModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, appPolicy)
                Updaters.update(setLocals, composer, appLocals)
                UiLayoutNode.setKeyHash(appHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, appMaterialized)
                TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_ph_verso, composer), TextStyles.label, null, 0L, 0, null, composer, 0, 60)
                TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_ph_verso_sub, arrayOf<Any?>(name), composer), TextStyles.footnote, null, Palette.secondary, 0, null, composer, 0, 52)
                composer.end(true)
                composer.end(true)
                // The QR panel's content lambda is built from the selected contact, so it reflects
                // whichever contact the selection index points at.
                if (selected == null) {
                    composer.startReplaceGroup(1945082486)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1945082487)
                    ListItems.QrPanel(Paddings.paddingDefault(none, 0.0f, 96.0f, 0.0f, 0.0f, 13), ComposeOutlines.rememberComposableLambda<ComposableBody>(-1951361785, QrContent(selected, 13.toByte()), composer), composer, 54, 0)
                    composer.end(false)
                }
                composer.end(true)
                restartModifier = none
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentLambda(changed, provider, restartModifier, 24.toByte())
            }
        }

        @JvmStatic
        fun PhoneMatchProgress(progress: MatchProgress, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1827871528)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(progress)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(8.0f), Layouts.alignStart, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, modifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.update(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.update(setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.update(setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                Updaters.update(setModifier, composer, materialized)
                composer.startReplaceGroup(-1315120530)
                val heading: String
                if (progress.names.size == 1) {
                    composer.startReplaceGroup(-42423841)
                    heading = ComposeOutlines.stringResource(R.string.app_phone_progress_on, arrayOf<Any?>(Lists.single(progress.names)), composer)
                    composer.end(false)
                } else {
                    heading = ComposeOutlines.groupedStringResource(composer, -42421591, R.string.app_phone_progress, composer, false)
                }
                TextLabel.Text(heading, TextStyles.subtitle, null, 0L, 0, null, composer, 0, 60)
                if (progress.loading) {
                    composer.startReplaceGroup(-1314980814)
                    TextLabel.Text(ComposeOutlines.stringResource(R.string.app_phone_loading, composer), TextStyles.lead, null, Palette.secondary, 0, null, composer, 0, 52)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1314840508)
                    composer.end(false)
                    val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(10.0f), Layouts.alignTop, composer, 6)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = Modifiers.materialize(composer, BaseModifier.none)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setPolicy, composer, rowPolicy)
                    Updaters.update(setLocals, composer, rowLocals)
                    UiLayoutNode.setKeyHash(rowHash, composer, setKeyHash, composer)
                    Updaters.update(setModifier, composer, rowMaterialized)
                    composer.startReplaceGroup(-322346676)
                    val sections = MatchSection.entriesList
                    val iterator = UiHelpers.entryIterator(sections, sections)
                    while (iterator.hasNext()) {
                        val section = iterator.next() as MatchSection
                        // A section with no entry in counts shows 0.
                        val stored = progress.counts.get(section) as Int?
                        val count = if (stored != null) stored else 0
                        val labelId: Int
                        when (section.ordinal) {
                            0 -> labelId = R.string.app_phone_section_needs_you
                            1 -> labelId = R.string.app_phone_section_matched
                            2 -> labelId = R.string.app_phone_section_no_guide
                            3 -> labelId = R.string.app_phone_section_skipped
                            4 -> labelId = R.string.app_phone_section_events
                            else -> {
                                Exhaustive.fail()
                                return
                            }
                        }
                        CountTile(count, 0, composer, Res.string(labelId), section == MatchSection.NEEDS_YOU)
                    }
                    composer.end(false)
                    composer.end(true)
                    // Counts the rows whose status is AiPending; the line shows only when at least
                    // one is pending.
                    val aiPending = progress.rows.count { (it as MatchRow).status is AiPending }
                    if (aiPending > 0) {
                        composer.startReplaceGroup(-42403482)
                        TextLabel.Text(Res.quantityString(R.plurals.app_phone_ai_matching, aiPending), TextStyles.caption, null, Palette.secondary, 0, null, composer, 0, 52)
                    } else {
                        composer.startReplaceGroup(-1314407996)
                    }
                    composer.end(false)
                    val feed = progress.feed
                    if (feed is FeedChecking) {
                        composer.startReplaceGroup(-42397625)
                        TextLabel.Text(ComposeOutlines.stringResource(R.string.app_phone_feed_checking, composer), TextStyles.caption, null, Palette.secondary, 0, null, composer, 0, 52)
                        composer.end(false)
                    } else if (feed is FeedDone) {
                        composer.startReplaceGroup(-42392914)
                        val updated = feed.updatedCount
                        val added = feed.newCount
                        // The feed line appears only when something was added or updated. The
                        // plural form follows total, with total, added and updated as the format
                        // arguments.
                        if (added + updated > 0) {
                            composer.startReplaceGroup(-1314149580)
                            val total = feed.total
                            val args = arrayOf<Any?>(total, added, updated)
                            TextLabel.Text(Res.quantityString(R.plurals.app_phone_feed_done, total, *args), TextStyles.caption, null, Palette.secondary, 0, null, composer, 0, 52)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1313980444)
                            composer.end(false)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-42385790)
                        composer.end(false)
                    }
                    val saved = progress.saved
                    if (saved != null) {
                        composer.startReplaceGroup(-1313876997)
                        val savedCount = saved.count
                        val savedName = saved.name
                        // A positive savedCount uses the plural saved-for-more text with the name
                        // and count; zero uses the plain saved-for text with the name only.
                        TextLabel.Text(if (savedCount > 0) Res.quantityString(R.plurals.app_phone_saved_for_more, savedCount, savedName, savedCount)
                            else Res.formattedString(R.string.app_phone_saved_for, savedName), TextStyles.caption, null, Palette.muted, 0, null, composer, 0, 52)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1313560828)
                        composer.end(false)
                    }
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MatchRestart(progress, modifier, false, changed, 11.toByte())
            }
        }

        @JvmStatic
        fun OutlinedTag(text: String, active: Boolean, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2010756751)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(active)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Both the border and the text take the accent colour when active and the neutral
                // colour otherwise.
                val color = if (active) Palette.accent else Palette.neutral
                val shape = ShapeSet.medium
                val bordered = Paddings.paddingXy(Mods.border(BaseModifier.none, 1.5f, color, shape), 6.0f, 1.0f)
                val boxPolicy = ComposeOutlines.boxMeasurePolicy(Layouts.alignTopStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, bordered)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(NodeSetters.setPolicy, composer, boxPolicy)
                Updaters.update(NodeSetters.setLocals, composer, locals)
                Updaters.update(NodeSetters.setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                Updaters.update(NodeSetters.setModifier, composer, materialized)
                // dirty and 0xe passes text's own slot through as Text's first slot; 0x6000
                // settles a later one.
                TextLabel.Text(text, TextStyles.tag, null, color, 1, null, composer, (dirty and 0xe) or 0x6000, 36)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SmallRestart(text, active, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun TeamColumn(name: String, teamId: Long?, style: TeamStyle, compact: Boolean, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-11694460)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(name)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(teamId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(compact)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val centerHorizontally = Layouts.alignCenterHorizontally
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(8.0f), centerHorizontally, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(NodeSetters.setPolicy, composer, columnPolicy)
                Updaters.update(NodeSetters.setLocals, composer, locals)
                Updaters.update(NodeSetters.setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                Updaters.update(NodeSetters.setModifier, composer, materialized)
                val textFlags = dirty and 0xe
                // dirty and 0x3fe forwards the first three slots (name, teamId and style)
                // unchanged, since TeamBadge takes them in the same order.
                SportsIcons.TeamBadge(name, teamId, style, if (compact) 56.0f else 64.0f, composer, dirty and 0x3fe, 0)
                if (compact) {
                    composer.startReplaceGroup(-1631306884)
                    TextLabel.Text(name, TextStyles.subtitle.copy(textAlign = TextAlign.Center), null, 0L, 2, null, composer, textFlags or 0x6000, 44)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1631303975)
                    TextLabel.Text(name, TextStyles.emphasis, null, 0L, 1, null, composer, textFlags or 0x6000, 44)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TeamColumnRestart(name, teamId, style, compact, modifier, changed)
            }
        }

        @JvmStatic
        fun recordSideEffect(effect: Callback0, composer: UiComposer) {
            val operations = composer.changeWriter.changes.operations
            operations.push(Operations.sideEffect)
            UiKit.setObjectArg(operations, 0, effect)
        }

        @JvmStatic
        fun SportsEventDetails(event: SportsEvent, now: Long, showScore: Boolean, onPlay: Callback2, onOpen: Callback2, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1953599156)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(event)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(now)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showScore)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlay)) 2048 else 1024)
            }
            // 0x30000 settles the modifier slot without comparing it; the list uses its own fixed
            // full-size modifier.
            val flags = (if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onOpen)) 16384 else 8192) else dirty) or 0x30000
            val restartModifier: UiModifier?
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                val eventChanged = composer.changedInstance(event)
                var focusInit = composer.rememberedValue()
                val empty = Slots.empty
                if (eventChanged || focusInit === empty) {
                    focusInit = FocusInit(event, 13.toByte())
                    composer.updateRememberedValue(focusInit)
                }
                val focusHandle = UiKit.rememberFocusHandle(focusInit as Callback0, composer)
                val listState = ComposeOutlines.rememberLazyListState(0, 3, composer)
                val hasDetails: Boolean
                if (event.details != null && (event.homeName != null || event.awayName != null || event.leagueLogo != null)) {
                    hasDetails = true
                } else {
                    hasDetails = false
                }
                val listModifier = FocusGroups.restorer(Sizes.fillMaxSizeMod, FocusDefaults.none)
                val contentPadding = Paddings.paddingValues(0.0f, 32.0f, 7)
                val spacing = spacedBy(8.0f)
                // Slot checks: 0x70 == 32 is now, 0x380 == 256 is showScore, 0x1c00 == 2048 is
                // onPlay, and 0xe000 == 16384 is onOpen. event, hasDetails, listState and
                // focusHandle are compared directly, all with non-short-circuit or.
                val invalid = ((flags and 0x70) == 32) or composer.changedInstance(event) or ((flags and 0x380) == 256) or composer.changedBoolean(hasDetails) or
                    composer.changed(listState) or ((0xe000 and flags) == 16384) or ((flags and 0x1c00) == 2048) or composer.changed(focusHandle)
                var content = composer.rememberedValue()
                if (invalid || content === empty) {
                    val details = EventDetailsContent(hasDetails, event, now, showScore, listState, onOpen, onPlay, focusHandle)
                    composer.updateRememberedValue(details)
                    content = details
                }
                LazyLists.LazyColumn(listModifier, listState, contentPadding, spacing, null, null, false, null, content as Callback1, composer, 24960, 488)
                restartModifier = BaseModifier.none
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EventDetailsRestart(event, now, showScore, onPlay, onOpen, restartModifier, changed)
            }
        }

        @JvmStatic
        fun CountTile(count: Int, changed: Int, composer: UiComposer, label: String, highlighted: Boolean) {
            composer.startRestartGroup(-624679243)
            val dirty = (if (composer.changedInt(count)) 4 else 2) or changed or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changedBoolean(highlighted)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val tile = Paddings.paddingXy(Backgrounds.background(Mods.clip(BaseModifier.none, ShapeSet.small), Colors.fromArgb(if (highlighted) 654311423 else 352321535), RectangleShape), 14.0f, 10.0f)
                val columnPolicy = ComposeOutlines.columnMeasurePolicy(spacedBy(2.0f), Layouts.alignStart, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Modifiers.materialize(composer, tile)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(NodeSetters.setPolicy, composer, columnPolicy)
                Updaters.update(NodeSetters.setLocals, composer, locals)
                Updaters.update(NodeSetters.setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                Updaters.update(NodeSetters.setModifier, composer, materialized)
                TextLabel.Text(count.toString(), TextStyles.emphasis, null, 0L, 0, null, composer, 0, 60)
                TextLabel.Text(label, TextStyles.footnote, null, Palette.secondary, 0, null, composer, (dirty shr 3) and 0xe, 52)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SmallRestart(count, changed, label, highlighted)
            }
        }

        @JvmStatic
        fun NumberedStep(number: Int, changed: Int, composer: UiComposer, text: String) {
            composer.startRestartGroup(-35895583)
            val dirty = changed or (if (composer.changed(text)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val centerVertically = Layouts.alignCenterVertically
                val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(10.0f), centerVertically, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val none = BaseModifier.none
                val materialized = Modifiers.materialize(composer, none)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.update(setPolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.update(setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.update(setKeyHash, composer, hash)
                Updaters.applyKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                Updaters.update(setModifier, composer, materialized)
                val circle = Backgrounds.background(Mods.clip(Sizes.size(none, 24.0f), ShapeSet.circle), Colors.fromArgb(452984831), RectangleShape)
                val boxPolicy = ComposeOutlines.boxMeasurePolicy(Layouts.alignCenter, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = Modifiers.materialize(composer, circle)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(setPolicy, composer, boxPolicy)
                Updaters.update(setLocals, composer, boxLocals)
                UiLayoutNode.setKeyHash(boxHash, composer, setKeyHash, composer)
                Updaters.update(setModifier, composer, boxMaterialized)
                TextLabel.Text(number.toString(), TextStyles.label, null, 0L, 0, null, composer, 0, 60)
                composer.end(true)
                // The step text uses the lead style with the subtitle's font size, and (dirty shr
                // 3) and 0xe forwards text's slot as Text's first slot.
                TextLabel.Text(text, TextStyles.lead.copy(fontSize = TextStyles.subtitle.fontSize), null, Palette.body, 0, null, composer, (dirty shr 3) and 0xe, 52)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StepRestart(1.toByte(), number, changed, text)
            }
        }
    }
}

// The file's own names for Compose pieces, kept as extensions on the real companions (Layouts =
// Alignment.Companion; BaseModifier/Sizes/Paddings/Mods/Backgrounds/Weights = Modifier.Companion;
// Colors = Color.Companion): each forwards to the real function or the one bridge in ComposeBridges.kt.
private val Alignment.Companion.alignTop: Alignment.Vertical get() = Top
private val Alignment.Companion.alignCenterVertically: Alignment.Vertical get() = CenterVertically
private val Alignment.Companion.alignStart: Alignment.Horizontal get() = Start
private val Alignment.Companion.alignCenterHorizontally: Alignment.Horizontal get() = CenterHorizontally
private val Alignment.Companion.alignCenter: Alignment get() = Center
private val Alignment.Companion.alignTopStart: Alignment get() = TopStart
/**
 * Returns the companion itself, which is the empty Modifier chain every builder above starts from.
 */
private val UiModifier.Companion.none: UiModifier get() = this
private val UiModifier.Companion.fillMaxSizeMod: UiModifier get() = fillMaxSize()
private fun UiModifier.Companion.fillMaxWidth(modifier: UiModifier, fraction: Float): UiModifier = modifier.fillMaxWidth(fraction)
private fun UiModifier.Companion.height(modifier: UiModifier, height: Float): UiModifier = unnamed.height(modifier, height)
private fun UiModifier.Companion.size(modifier: UiModifier, size: Float): UiModifier = unnamed.size(modifier, size)
private fun UiModifier.Companion.widthMax(modifier: UiModifier, max: Float): UiModifier = unnamed.maxWidth(modifier, max)
/**
 * paddingDefault passes a mask telling unnamed.padding which sides to treat as defaults, while
 * padding passes 0 so all four sides are used as given. In the calls above, the set bits match the
 * sides given as zero: 13 leaves only top, 12 leaves start and top, and 7 leaves only bottom.
 */
private fun UiModifier.Companion.paddingDefault(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier =
    unnamed.padding(modifier, start, top, end, bottom, defaults)
private fun UiModifier.Companion.padding(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier =
    unnamed.padding(modifier, start, top, end, bottom, 0)
private fun UiModifier.Companion.paddingAll(modifier: UiModifier, all: Float): UiModifier = unnamed.paddingAll(modifier, all)
private fun UiModifier.Companion.paddingSymmetric(modifier: UiModifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
    unnamed.paddingSymmetric(modifier, horizontal, vertical, defaults)
private fun UiModifier.Companion.paddingXy(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier =
    unnamed.paddingSymmetric(modifier, horizontal, vertical, 0)
private fun UiModifier.Companion.clip(modifier: UiModifier, shape: Shape): UiModifier = modifier.clip(shape)
private fun UiModifier.Companion.border(modifier: UiModifier, width: Float, color: Long, shape: Shape): UiModifier = unnamed.border(modifier, width, color, shape)
private fun UiModifier.Companion.background(modifier: UiModifier, color: Long, shape: Shape): UiModifier = unnamed.background(modifier, color, shape)
private fun UiModifier.Companion.weight(modifier: UiModifier, weight: Float): UiModifier = modifier.then(layoutWeight(weight, true))
/**
 * Color.value is a ULong, so toLong keeps the same bit pattern as a signed Long, the form the
 * helpers above pass around.
 */
private fun Color.Companion.fromArgb(argb: Int): Long = Color(argb).value.toLong()
private fun Color.Companion.fromArgbLong(argb: Long): Long = Color(argb).value.toLong()
private fun UiModifier.Companion.restorer(modifier: UiModifier, fallback: FocusRequester): UiModifier = modifier.focusRestorer(fallback)
/**
 * FocusRequester.Default is given to focusRestorer, so no specific fallback requester is named.
 */
private val FocusRequester.Companion.none: FocusRequester get() = Default
/**
 * Untyped aliases let the code above cast remembered state and build animation specs without
 * generic parameters at each use.
 */
private typealias MutableField = androidx.compose.runtime.MutableState<Any?>
private typealias SpringConfig = SpringSpec<Any?>
private typealias TweenConfig = androidx.compose.animation.core.TweenSpec<Any?>
private typealias EasingCurve = androidx.compose.animation.core.Easing
/**
 * Inside this extension, lifecycle resolves to LifecycleOwner's member property, which Kotlin
 * prefers over extensions, so the call reads the owner's lifecycle instead of recursing.
 */
private fun LifecycleSource.lifecycle(): androidx.lifecycle.Lifecycle = lifecycle
