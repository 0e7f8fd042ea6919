/*
 * Bridges from the settings screens' Java code (SettingsScreens, SettingsComponents) to Compose and
 * coroutine members Java cannot name: the value-class forms (TextUnit, Color in ColorFilter.tint,
 * TextAutoSize.StepBased) and the two suspend blocks of SettingsScreens.rememberCollectedState
 * (the collector remembered per context and flow, and the effect that runs it into the state);
 * heightIn is Modifier.heightIn in dp for the raw holder q76.
 * Each forwards to the library member it is named after.
 */
@file:JvmName("SettingsBridges")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.TextUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The current content colour as an icon tint (ColorFilter.tint, BlendMode.SrcIn: the lowered `(tint, 5)`). */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

/** TextAutoSize.StepBased(min, max, step) from packed TextUnits (the lowered `so(min, max, step)`). */
fun stepAutoSize(minFontSize: Long, maxFontSize: Long, stepSize: Long): TextAutoSize =
    TextAutoSize.StepBased(TextUnit(minFontSize), TextUnit(maxFontSize), TextUnit(stepSize))

/** Collects the flow into the state, in the given context unless it is the empty one (collectAsState's producer). */
fun collector(context: CoroutineContext, flow: Flow<Any?>): suspend (MutableState<Any?>) -> Unit = { state ->
    if (context == EmptyCoroutineContext) {
        flow.collect { state.value = it }
    } else {
        withContext(context) { flow.collect { state.value = it } }
    }
}

/** The effect block that runs a collector into its state. */
fun runCollector(collect: suspend (MutableState<Any?>) -> Unit, state: MutableState<Any?>): suspend CoroutineScope.() -> Unit = {
    collect(state)
}

/** Modifier.heightIn(min.dp, max.dp); defaults bit 1 / 2 leaves min / max unspecified. */
fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
    modifier.heightIn(
        min = if (defaults and 1 != 0) Dp.Unspecified else min.dp,
        max = if (defaults and 2 != 0) Dp.Unspecified else max.dp,
    )

