/*
 * What the browse gate (BrowseGateKt.BrowseGateScreen) needs that Java can't write or the tree holds
 * nowhere: its gradients (Brush's gradient builders are mangled for Java), the effect that tells the
 * scroll listener the panel's position (ScrollReportEffect, ActionCoroutine2's kind 6 taken by its
 * owner: snapshotFlow of the scroll value collected into the listener) and the panel's content
 * (SettingsPanelContent): the four gates one under the other, each a page the height of the box, hero,
 * sports, merge and close, the price and the premium action handed to each; the page that takes the
 * focus becomes the panel's page and is scrolled into view. The gate stands in front of Verso View (the
 * shell's browse tab) while premium is off (premiumOn).
 */
@file:JvmName("BrowseGateParts")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

object BrowseGateParts {
    /** Brush.horizontalGradient over (fraction, colour) stops across the whole width. */
    @JvmStatic
    fun horizontalGradient(stops: Array<kotlin.Pair<Float, Color>>): Brush = Brush.horizontalGradient(*stops)

    /** Brush.verticalGradient over colours spread evenly from top to bottom. */
    @JvmStatic
    fun verticalGradientOf(colors: List<Color>): Brush = Brush.verticalGradient(colors)

    /**
     * The graph's premium check (as RepositoryHub and the plan badge read it): premium is on and the
     * backend's entitlement for this device is held and valid. Verso View is one of premium's features.
     */
    @JvmStatic
    fun premiumOn(graph: AppContainer): Boolean =
        graph.orchestrator.premiumEnabled && graph.orchestrator.vpn.value.entitlements.isCacheValid
}

/** The browse gate's scroll report: while the gate is shown, each scroll position is handed to the listener (none: nothing to tell). */
class ScrollReportEffect(
    private val listener: zz1?,
    private val state: ScrollState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : n02 {
    private val body: suspend (CoroutineScope) -> Unit = {
        if (listener != null) {
            snapshotFlow { state.value }.collect { listener.invoke(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(first: Any?, second: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(first, second)
}

/** The browse gate panel's content, drawn in the box whose width (dp) and height (px) it is given. */
class SettingsPanelContent(
    private val scroll: ScrollState,
    private val panel: PanelState,
    private val width: Float,
    private val scope: CoroutineScope,
    private val maxHeight: Int,
    private val price: String?,
    private val action: xz1,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val pageHeight = with(composer.consume(LocalDensity)) { maxHeight.toDp() }
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0),
            Modifier.fillMaxSize().verticalScroll(scroll, true))
        for (page in 0 until PAGES) {
            composer.startReplaceGroup(PAGE_KEY + page)
            val pageModifier = Modifier.width(width.dp).height(pageHeight).onFocusChanged {
                if (it.hasFocus && panel.page.intValue != page) {
                    panel.page.intValue = page
                    scope.launch { scroll.animateScrollTo(page * maxHeight) }
                }
            }
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.TopStart, false), pageModifier)
            when (page) {
                0 -> BrowseGateKt.HeroGate(price, action, Modifier, composer, 0)
                1 -> BrowseGateKt.SportsGate(price, action, Modifier, composer, 0)
                2 -> BrowseGateKt.MergeGate(price, action, Modifier, composer, 0)
                else -> BrowseGateKt.CloseGate(price, action, Modifier, composer, 0)
            }
            composer.endNode()
            composer.endReplaceGroup()
        }
        composer.endNode()
    }

    private companion object {
        const val PAGES = 4
        const val PAGE_KEY = 1979507400
    }
}
