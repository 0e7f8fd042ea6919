/*
 * The measure policy of a layout node with no children (SettingsScreens2.emitLayoutNode; foundation's
 * Spacer policy): as large as its fixed constraints say, else nothing.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutNodeFactory private constructor() : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(if (constraints.hasFixedWidth) constraints.maxWidth else 0, if (constraints.hasFixedHeight) constraints.maxHeight else 0) {}

    companion object {
        @JvmField val DEFAULT = LayoutNodeFactory()
    }
}
