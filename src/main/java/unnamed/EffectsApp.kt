/*
 * The app's own members of the Effects bag, under the class name their callers use. Effects.kt stays
 * out of the build: R8 merged library bodies into it (compose-ui's beyond-bounds layout search over
 * Modifier.Node's internal kind sets and LayoutNode.nodes, ktor's file-channel writer, text-input edit
 * commands, coroutine dispatch internals), so the members other files call on it live here, each as
 * the bag's body does it. Callers name them otherwise: selectThemeColor and accentColor are its
 * secondaryTextColor, rememberDialogState is LaunchedEffect keyed by one value (the Compose mapping's
 * reading; zu2.j). ConfidenceBadge takes the guide suggestion's SuggestionKind, the enum its callers
 * hold (the bag's Confidence has the same three levels in the same order).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.tordavex.direct.R

object Effects {
    /** Secondary text that stays readable on a focused (light) surface: a dark grey while highlighted, the secondary text colour otherwise. */
    @JvmStatic
    fun selectThemeColor(highlighted: Boolean): Long =
        if (highlighted) Color(0xFF48484A).value.toLong() else ColorTheme.secondaryText

    /** The same colour choice as selectThemeColor (the bag's secondaryTextColor), under the sports rows' name. */
    @JvmStatic
    fun accentColor(focused: Boolean): Long = selectThemeColor(focused)

    /** A small label beside a name (the now/next card's time-shift badge, "+2h"): a chip, highlighted on a focused card. */
    @JvmStatic
    fun ProgressLabel(text: String, highlighted: Boolean, composer: Composer, changed: Int) {
        StatusChip.chip(text, null, highlighted, false, composer, 0, 2)
    }

    /** LaunchedEffect(key) running the effect: started when it enters composition and again when the key changes. */
    @JvmStatic
    fun rememberDialogState(effect: SuspendFunction2, composer: Composer, key: Any?) {
        zu2.j(effect, composer, key)
    }

    /**
     * A suggestion's confidence: a dot of 8 (filled when sure, a ring around a smaller filled dot when
     * likely, a ring alone when a guess) and its label in the label style, 6 apart in a vertically
     * centred row, both in the given colour. defaults bit 4 leaves the modifier empty.
     */
    @JvmStatic
    fun ConfidenceBadge(confidence: SuggestionKind, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(509397897)
        var dirty = (if ((changed and 6) == 0) (if (composer.changedInt(confidence.ordinal)) 4 else 2) or changed else changed) or
            (if (composer.changedLong(color)) 32 else 16)
        val useDefaultModifier = defaults and 4
        var current: Modifier? = modifier
        if (useDefaultModifier != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            if (useDefaultModifier != 0) {
                current = Modifier
            }
            val rowPolicy = ComposeOutlines.rowMeasurePolicy(spacedBy(6.0f), Alignments.centerVertically, composer, 54)
            DesignNodes.open(composer, rowPolicy, current ?: Modifier)
            val dot = size(Modifier, 8.0f).clip(CircleShape)
            val dotModifier = when (confidence) {
                SuggestionKind.SURE -> background(dot, color, RectangleShape)
                SuggestionKind.LIKELY -> background(paddingAll(border(dot, 1.5f, color, CircleShape), 2.0f).clip(CircleShape), color, RectangleShape)
                SuggestionKind.GUESS -> border(dot, 1.5f, color, CircleShape)
            }
            composer.startReplaceGroup(when (confidence) { SuggestionKind.SURE -> -1990021241; SuggestionKind.LIKELY -> -1990019084; SuggestionKind.GUESS -> -1990014627 })
            ComposeOutlines.Box(dotModifier, composer, 0)
            composer.endReplaceGroup()
            val label = when (confidence) {
                SuggestionKind.SURE -> ResourceStrings.getString(R.string.sg_conf_sure)
                SuggestionKind.LIKELY -> ResourceStrings.getString(R.string.sg_conf_likely)
                SuggestionKind.GUESS -> ResourceStrings.getString(R.string.sg_conf_guess)
            }
            TextLabel.Text(label, TextStyles.label, null, color, 1, null, composer, ((dirty shl 6) and 0x1c00) or 0x6000, 36)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val restartModifier = current
        composer.endRestartGroup()?.updateScope { c, _ -> ConfidenceBadge(confidence, color, restartModifier, c, ResourceStrings.spreadBits(changed or 1), defaults) }
    }

    /**
     * A sports team's follow button (the bag's FollowButton; Function2Lambda's default kind restarts it,
     * ComposeUtils2.FollowSportButton calls it): "Follow <team>", or "Following <team>" while followed;
     * choosing it hands onToggle the opposite of following.
     */
    @JvmStatic
    fun FollowButton(team: String, following: Boolean, onToggle: ActionCallback3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1214211582)
        val dirty = (if (composer.changed(team)) 4 else 2) or changed or (if (composer.changedBoolean(following)) 32 else 16) or
            (if (composer.changedInstance(onToggle)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val label = ResourceStrings.getFormattedString(if (following) R.string.browse_sports_following else R.string.browse_sports_follow, team)
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var action = composer.rememberedValue()
            if (invalid || action === Composer.Empty) {
                action = { onToggle.invoke(!following); Unit }
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            Buttons.button(label, action as () -> Unit, null, null, false, 0.0f, composer, 0, 60)
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(restartWith(Function2Lambda(team, following, onToggle, changed, 6.toByte())))
    }
}
