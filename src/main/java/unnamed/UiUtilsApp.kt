/*
 * The app's own members of the UiUtils bag, under the class name their callers use. UiUtils.kt stays
 * out of the build (R8 merged library bodies into it: Room's database-impl lookup, kotlin.time's
 * Instant parser, ResourcesCompat's font loading, okhttp's HTTP/2 frame checks), so the composables
 * other files call on it live here. PreparingContent and LoadingIndicator are the bag's preparingPanel
 * and loadingRow (the restart kinds 3 and 4 KeyedAction replays): same layout, texts and colours.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tordavex.direct.R

class UiUtils {
    companion object {
        /**
         * A column with a spinner of size 28, the preparing title and the preparing body, 10 apart,
         * with horizontal padding 48 and a width cap of 560 (the bag's preparingPanel). The modifier
         * slot is forced, so the column builds on the empty modifier like the bag's.
         */
        @JvmStatic
        fun PreparingContent(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2035894863)
            val dirty = changed or 6
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                resultModifier = Modifier
                val sized = maxWidth(paddingSymmetric(resultModifier, 48.0f, 0.0f, 2), 560.0f)
                val policy = ComposeOutlines.columnMeasurePolicy(spacedBy(10.0f), Alignments.start, composer, 6)
                openNode(composer, policy, sized)
                ot2.w(null, 28.0f, 0L, composer, 48, 5)
                TextLabel.text(ResourceStrings.getString(R.string.browse_preparing_title), TextStyles.headline, null, 0L, 0, null, composer, 0, 60)
                TextLabel.text(ResourceStrings.getString(R.string.browse_preparing_body), TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            composer.endRestartGroup()?.updateScope { c, _ -> PreparingContent(resultModifier, c, ResourceStrings.spreadBits(changed or 1)) }
        }

        /**
         * A row with a small spinner and the loading text in the secondary text colour, 10 apart,
         * vertically centred, with horizontal padding 48 (the bag's loadingRow).
         */
        @JvmStatic
        fun LoadingIndicator(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(69028232)
            val dirty = changed or 6
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                resultModifier = Modifier
                val padded = paddingSymmetric(resultModifier, 48.0f, 0.0f, 2)
                val policy = BoxLayout.rowPolicy(spacedBy(10.0f), Alignments.centerVertically, composer, 54)
                openNode(composer, policy, padded)
                val color = ColorTheme.secondaryText
                ot2.w(null, 18.0f, color, composer, 48, 1)
                TextLabel.text(ResourceStrings.getString(R.string.browse_loading), TextStyles.footnote, null, color, 0, null, composer, 0, 52)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            composer.endRestartGroup()?.updateScope { c, _ -> LoadingIndicator(resultModifier, c, ResourceStrings.spreadBits(changed or 1)) }
        }

        /**
         * The match workspace's category picker in the place of its list (ChannelGuideScreens while the
         * picker is open; the current section is not needed to draw it): MatchWorkspaceParts.chooseCategory.
         */
        @JvmStatic
        fun ChooseSection(state: MatchWorkspaceUiState, onEvent: ActionCallback3, onClose: Action, modifier: Modifier, section: EventType,
                          composer: Composer, changed: Int, defaults: Int) {
            MatchWorkspaceParts.chooseCategory(state, onEvent, onClose, modifier, composer)
        }

        /** Opens a layout node with the policy and modifier, as every lowered layout call does; the caller closes it. */
        private fun openNode(composer: Composer, policy: androidx.compose.ui.layout.MeasurePolicy, modifier: Modifier) {
            val hashCode = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ComposeOutlines.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(composeUiNodeConstructor)
            } else {
                composer.useNode()
            }
            updaterSet(composeUiNodeSetMeasurePolicy, composer, policy)
            updaterSet(composeUiNodeSetResolvedCompositionLocals, composer, locals)
            updaterSet(composeUiNodeSetCompositeKeyHash, composer, hashCode)
            updaterReconcile(composer)
            updaterSet(composeUiNodeSetModifier, composer, materialized)
        }
    }
}
