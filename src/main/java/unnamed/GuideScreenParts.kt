/*
 * What the guide screen (GuideUi.renderGuideCell and its grid) leans on and the tree holds nowhere:
 * the focused-row index and the timeline it remembers (the window's first time and the time the
 * header describes), its effects (focus back to the grid after the picker, the visible row range
 * reported for prefetching, the focused programme reported), its default callbacks, the picker and
 * draw lambdas it remembers, and the restart blocks of renderTags, drawBackdrop and drawProgress.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import com.tordavex.core.presentation.model.Programme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

/** A remembered int the grid writes (the focused row) and the header reads, as snapshot state. */
class MutableIntHolder(initial: Int) {
    private val state = mutableIntStateOf(initial)
    fun intValue(): Int = state.intValue
    fun set(value: Int) { state.intValue = value }
}

/** A remembered time (ms) as snapshot state. */
class TimeState(initial: Long) {
    private val state = mutableLongStateOf(initial)
    fun longValue(): Long = state.longValue
    fun set(value: Long) { state.longValue = value }
}

/**
 * The guide's timeline: the first time the grid shows (windowStart, moved half an hour at a time),
 * the time the header describes (now: the clock at first, then the focused programme's time) and
 * the origin the window can't go before. SPAN_MS of time fill the grid's width.
 */
class GradientBrush(windowStartMs: Long, nowMs: Long, @JvmField val originMs: Long) {
    @JvmField val windowStart = TimeState(windowStartMs)
    @JvmField val now = TimeState(nowMs)
    /** The clock when the timeline was made (the line drawn across the rows). */
    @JvmField val clockMs = nowMs

    fun windowEnd(): Long = windowStart.longValue() + SPAN_MS

    /** Moves the window by [steps] half hours, never before the origin. */
    fun move(steps: Int) = windowStart.set(maxOf(originMs, windowStart.longValue() + steps * STEP_MS))

    companion object {
        const val STEP_MS = 1_800_000L
        const val SPAN_MS = 2 * 3_600_000L
    }
}

/**
 * Run while the picker opens or closes: closing it brings the grid back into view and hands focus
 * back to it (restoreFocus, guarded by focusGuard so the grid asks once).
 */
class PickerFocusEffect(
    private val guideBring: BringIntoViewRequester,
    private val channelBring: BringIntoViewRequester,
    private val showPicker: MutableState<Boolean>,
    private val focusGuard: MutableState<Boolean>,
    private val restoreFocus: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showPicker.value) {
            focusGuard.value = true
            return
        }
        if (focusGuard.value) {
            channelBring.bringIntoView()
            guideBring.bringIntoView()
            focusGuard.value = false
            restoreFocus.value = true
        }
    }
}

/** Reports the rows on screen (first and last index) to the view model, which loads their programmes. */
class ScrollEffectLambda(
    private val listState: LazyListState,
    private val onRange: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            val visible = listState.layoutInfo.visibleItemsInfo
            (visible.firstOrNull()?.index ?: listState.firstVisibleItemIndex) to (visible.lastOrNull()?.index ?: listState.firstVisibleItemIndex)
        }.distinctUntilChanged().collect { (first, last) -> onRange.invoke(first, last) }
    }
}

/** Reports the programme the header shows (after a short pause, so moving through the grid doesn't load each one). */
class ProgrammeChangeEffect(
    private val programme: Programme?,
    private val onChange: kotlin.jvm.functions.Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shown = programme ?: return
        delay(300)
        onChange.invoke(shown)
    }
}

/** renderGuideCell's onChannelPreviewChange when the caller gives none (kind 11): nothing to report to. */
class NodeProperty(@Suppress("UNUSED_PARAMETER") kind: Byte) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, last: Any?): Any? = Unit
}

/** renderGuideCell's programme, group and tag callbacks when the caller gives none (kinds 27, 28, 29). */
class DefaultLambdas(@Suppress("UNUSED_PARAMETER") kind: Byte) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = Unit
}

/** renderGuideCell's guide action when the caller gives none (kind 29). */
class DefaultActionLambdas(@Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    override fun run() {}
}

/**
 * Kind 8: opens the picker (the grid asks focus back when it closes). Kind 7: draws the timeline's
 * half-hour marks (the time and a tick) across the box, with the measurer and style given.
 */
class StateLambdas(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 7) {
            val timeline = a as GradientBrush
            val measurer = b as TextMeasurer
            val style = c as TextStyle
            val scope = value as DrawScope
            val start = timeline.windowStart.longValue()
            val perMs = scope.size.width / GradientBrush.SPAN_MS
            var t = start - start % GradientBrush.STEP_MS
            while (t < timeline.windowEnd()) {
                if (t >= start) {
                    val x = (t - start) * perMs
                    scope.drawLine(style.color, Offset(x, scope.size.height - 6f), Offset(x, scope.size.height), 2f)
                    scope.drawText(measurer, TimeFormats.formatClock(t), Offset(x + 6f, 0f), style)
                }
                t += GradientBrush.STEP_MS
            }
        } else {
            (a as MutableState<Boolean>).value = false
            (b as MutableState<Boolean>).value = false
            (c as MutableState<Boolean>).value = true
        }
        return Unit
    }
}

/** The picker's group choice: tells the screen, then closes the picker and hands focus back to the grid. */
class PickerLambdas(
    @Suppress("UNUSED_PARAMETER") model: GuideRowState,
    private val onGroup: kotlin.jvm.functions.Function1<Any?, Any?>,
    private val restoreFocus: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(group: Any?): Any? {
        onGroup.invoke(group)
        showPicker.value = false
        restoreFocus.value = true
        return Unit
    }
}

/** The picker's lineup choice: tells the screen, then closes the picker and hands focus back to the grid. */
class PickerSelectLambdas(
    private val onTag: kotlin.jvm.functions.Function1<Any?, Any?>,
    private val restoreFocus: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(tag: Any?): Any? {
        onTag.invoke(tag)
        showPicker.value = false
        restoreFocus.value = true
        return Unit
    }
}

/** Closes the picker (back, or its dismiss). */
class DismissLambdas(private val showPicker: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    override fun run() {
        showPicker.value = false
    }
}

/** The header artwork's layer (kind 9): drawn a little faded, as a backdrop to the now-playing caption. */
class LayerLambdas(@Suppress("UNUSED_PARAMETER") kind: Byte) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = 0.85f
    }
}

/** drawBackdrop's draw (kind 10): the row's band in the colour given, with the clock's line where now falls in the window. */
class BackdropDrawLambda(@Suppress("UNUSED_PARAMETER") kind: Byte, private val color: Long, private val timeline: GradientBrush) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val scope = value as DrawScope
        scope.drawRect(Color(color.toULong()))
        val clock = timeline.clockMs
        val start = timeline.windowStart.longValue()
        if (clock in start until timeline.windowEnd()) {
            val x = (clock - start) * (scope.size.width / GradientBrush.SPAN_MS)
            scope.drawLine(Color(ColorTheme.accent.toULong()), Offset(x, 0f), Offset(x, scope.size.height), 3f)
        }
        return Unit
    }
}

/** renderTags' restart block. */
class HeroCardLambda(
    private val number: Int,
    private val changed: Int,
    private val brandColor: Long,
    private val name: String,
    private val tag: String,
    private val logoUrl: String?,
    private val tags: List<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        GuideUi.renderTags(number, name, tag, brandColor, logoUrl, tags, composer, RestartFlags.of(changed or 1))
    }
}

/** drawBackdrop's restart block (kind 2). */
class ObjectRestartLambda(
    private val timeline: GradientBrush,
    private val color: Long,
    private val modifier: Modifier,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        GuideUi.drawBackdrop(timeline, color, modifier, composer, RestartFlags.of(changed or 1))
    }
}

/** drawProgress's restart block (kind 12). */
class IntRestartLambda(
    private val changed: Int,
    private val timeline: GradientBrush,
    private val modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        GuideUi.drawProgress(timeline, modifier, composer, RestartFlags.of(changed or 1))
    }
}

/** Clock times as the guide writes them: "20:30" (or "8:30 PM" on a 12-hour clock), ranges through ds_time_range. */
object TimeFormats {
    @JvmStatic fun formatClock(ms: Long): String =
        java.text.SimpleDateFormat(if (ClockStyle.use24Hour) "HH:mm" else "h:mm a", java.util.Locale.getDefault()).format(java.util.Date(ms))

    /** A programme's start as the now/next card writes it (its "Now · 20:30"): the clock time. */
    @JvmStatic fun formatTime(ms: Long): String = formatClock(ms)

    @JvmStatic fun formatRange(startMs: Long, endMs: Long): String =
        Strings.format(com.tordavex.direct.R.string.ds_time_range, formatClock(startMs), formatClock(endMs))

    /** "Starts in 25 min" / "Starts in 1 hr 5 min" (ds_starts_in with the ds_runtime_* forms). */
    @JvmStatic fun formatStartsIn(nowMs: Long, startMs: Long): String {
        val minutes = ((startMs - nowMs + 59_999L) / 60_000L).toInt()
        val span = when {
            minutes < 60 -> Strings.format(com.tordavex.direct.R.string.ds_runtime_min, minutes)
            minutes % 60 == 0 -> Strings.format(com.tordavex.direct.R.string.ds_runtime_hr, minutes / 60)
            else -> Strings.format(com.tordavex.direct.R.string.ds_runtime_hr_min, minutes / 60, minutes % 60)
        }
        return Strings.format(com.tordavex.direct.R.string.ds_starts_in, span)
    }
}

/** The when-branch failure the lowered composables throw (R8 outlined the throw). */
object Errors {
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** check()'s failure with its message (LambdaSwitch: no view-model store owner). */
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** The shell's screens a composable reports itself as. */
enum class Screen { HOME, GUIDE, LIVE, MOVIES, SERIES, SEARCH, SETTINGS, PLAYER }

/**
 * Which screen is shown (and with what argument), set when a screen is composed; the log names it,
 * so a report can tell where the user was.
 */
object ScreenTracker {
    @JvmField @Volatile var current: Screen? = null

    @JvmStatic fun track(screen: Screen, argument: Any?, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1730153220)
        if (composer.changed(screen) or composer.changed(argument) || composer.rememberedValue() === Composer.Empty) {
            composer.updateRememberedValue(screen)
            current = screen
            android.util.Log.i("VersoScreen", if (argument == null) screen.name else "${screen.name} $argument")
        }
        composer.endReplaceGroup()
    }
}

/** The guide's corner shapes: cards (medium) and artwork (small). */
object AppShapes {
    @JvmField val MEDIUM: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(10f)
    @JvmField val SMALL: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(6f)
}

/** A width and height in dp packed as a DpSize. */
object DpSizes {
    @JvmStatic fun of(width: Float, height: Float): Long =
        java.lang.Float.floatToRawIntBits(width).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
}

/** A logo's box: a packed DpSize (DpSizes.of). */
class LayoutBox(@JvmField val size: Long) {
    fun width(): Float = java.lang.Float.intBitsToFloat((size ushr 32).toInt())
    fun height(): Float = java.lang.Float.intBitsToFloat(size.toInt())
}

/** How remote artwork is drawn: the colour of its box while there is no picture. */
class ImageConfig(@JvmField val placeholderColor: Long)

object ImageDefaults {
    @JvmField val DEFAULT = ImageConfig(ColorTheme.surface)
}

/** The grid's modifiers and measures, for the lowered Java beside it (value classes and extension lambdas). */
object GuideModifiers {
    @JvmStatic fun maxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** A programme's cell: [x] dp from the row's start, [width] dp wide, the row's height, tagged for tests. */
    @JvmStatic fun cell(x: Float, width: Float, tag: String): Modifier =
        Modifier.offset(x.dp, 0.dp).width(width.dp).fillMaxHeight().padding(horizontal = 2.dp, vertical = 3.dp).testTag(tag)

    @JvmStatic fun clip(modifier: Modifier): Modifier = modifier.clipToBounds()

    @JvmStatic fun tagged(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /** Key presses seen before the focused cell handles them: [onKey] gets the Android key code of each press and says whether it took it. */
    @JvmStatic fun onKeyDown(modifier: Modifier, onKey: kotlin.jvm.functions.Function1<Int, Boolean>): Modifier =
        modifier.onPreviewKeyEvent { it.type == KeyEventType.KeyDown && onKey.invoke(it.key.nativeKeyCode) }

    @JvmStatic fun focusRequester(modifier: Modifier, requester: androidx.compose.ui.focus.FocusRequester): Modifier = modifier.focusRequester(requester)

    @JvmStatic fun bringIntoView(modifier: Modifier, requester: BringIntoViewRequester): Modifier = modifier.bringIntoViewRequester(requester)
}
