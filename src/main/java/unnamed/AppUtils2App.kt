/*
 * The app's own members of the AppUtils2 bag, under the class name their callers use. AppUtils2.java
 * stays out of the build: R8 merged library bodies into it (media3's DTS-HD header parsing over
 * DtsUtil.DtsHeader's private constructor, Format's private Format(Builder), ParsableBitArray's private
 * fields; okhttp's Handshake.get; datastore's direct-boot check; compose-ui's child-node walk), so the
 * members other files call on it live here, each as the bag's body does it. Callers name some of its
 * composables otherwise: LoadingSpinner is its Spinner, VerticalSpacer its LoadingLogo. Its clock
 * times (formatTime, formatTimeRange) follow ClockStyle.use24Hour, the flag its getDateFormats read.
 */
package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.tordavex.direct.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppUtils2 {
    /** Two coroutine contexts as one (DependencyProvider's station scope: a fresh job with the background dispatcher). */
    @JvmStatic
    fun combineContext(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        first + second

    /**
     * The bag's Spinner (same parameters): the indeterminate spinner; defaults bit 1 the empty
     * modifier, 2 the size 28, 4 the default tint.
     */
    @JvmStatic
    fun LoadingSpinner(modifier: Modifier?, size: Float, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        ot2.w(modifier, size, tint, composer, changed, defaults)
    }

    /**
     * The bag's LoadingLogo: the spinner at the given size, or 72 when defaults bit 2 is set, on the
     * empty modifier with the spinner's default tint.
     */
    @JvmStatic
    fun VerticalSpacer(modifier: Modifier?, size: Float, composer: Composer, changed: Int, defaults: Int) {
        ot2.w(Modifier, if (defaults and 2 != 0) 72.0f else size, 0L, composer, changed and 0x7e, 4)
    }

    /**
     * The bag's FadeInOut (ByteOperationAdapter restarts it under this name): empty content faded in
     * and out over 400 ms as visible changes (ComposeExtras.fadeInOut).
     */
    @JvmStatic
    fun ProgressIndicator(changed: Int, composer: Composer, modifier: Modifier, visible: Boolean) {
        ComposeExtras.fadeInOut(changed, composer, modifier, visible)
    }

    /** The delete-your-data dialog (AccountDialogFrames kind 0; DialogLambda kind 0 restarts it). */
    @JvmStatic
    fun DeleteAccountDialog(state: Modifier2, onAction: ActionCallback3, onClose: Action, composer: Composer, changed: Int) {
        AccountDialogFrames.show(0, state, onAction, onClose, composer, changed)
    }

    /** The recovery key dialog (AccountDialogFrames kind 1; DialogLambda kind 1 restarts it). */
    @JvmStatic
    fun RecoveryKeyDialog(state: Modifier2, onAction: ActionCallback3, onClose: Action, composer: Composer, changed: Int) {
        AccountDialogFrames.show(1, state, onAction, onClose, composer, changed)
    }

    /** The clock formats of one locale and clock style (the bag's getDateFormats set). */
    private class DateFormats(val locale: Locale, val use24Hour: Boolean) {
        /** The locale's hour and minute pattern ("Hm" or "hm"), its narrow no-break space made a plain one. */
        val time: SimpleDateFormat
        /** The same without the day-period marker (and the spaces around it). */
        val timeWithoutMarker: SimpleDateFormat
        /** The day period alone (whether two times fall in the same half of the day). */
        val marker: SimpleDateFormat = SimpleDateFormat("a", locale)

        init {
            val pattern = DateFormat.getBestDateTimePattern(locale, if (use24Hour) "Hm" else "hm").replace('\u202f', ' ')
            time = SimpleDateFormat(pattern, locale)
            timeWithoutMarker = SimpleDateFormat(pattern.replace(Regex("[\\s\\u00A0]*a[\\s\\u00A0]*"), " ").trim(), locale)
        }
    }

    @Volatile
    private var cachedFormats: DateFormats? = null

    /** The formats for the default locale and clock style, rebuilt when either has changed. */
    private fun dateFormats(): DateFormats {
        val locale = Locale.getDefault()
        val use24Hour = ClockStyle.use24Hour
        val cached = cachedFormats
        if (cached != null && cached.locale == locale && cached.use24Hour == use24Hour) {
            return cached
        }
        return DateFormats(locale, use24Hour).also { cachedFormats = it }
    }

    /** An epoch time as the clock shows it ("18:05", or "6:05 PM"). */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val formats = dateFormats()
        return synchronized(formats) { formats.time.format(Date(millis)) }
    }

    /**
     * A start and end time through ds_time_range; on a 12-hour clock the start drops its marker when
     * both ends fall in the same half of the day ("10:00", "11:30 AM").
     */
    @JvmStatic
    fun formatTimeRange(startMillis: Long, endMillis: Long): String {
        val formats = dateFormats()
        val (start, end) = synchronized(formats) {
            val sameHalf = !formats.use24Hour && formats.marker.format(Date(startMillis)) == formats.marker.format(Date(endMillis))
            (if (sameHalf) formats.timeWithoutMarker else formats.time).format(Date(startMillis)) to formats.time.format(Date(endMillis))
        }
        return ResourceStrings.getFormattedString(R.string.ds_time_range, start, end)
    }

    /**
     * A provider's seasons of a series as a chip shows them ("S1–S4", "S2" when both ends are one, "S3" for a
     * range known at one end only); null when neither end is known.
     */
    @JvmStatic
    fun formatOptionalRange(first: Int?, last: Int?): String? = when {
        first == null && last == null -> null
        first == null || last == null || first == last -> "S${first ?: last}"
        else -> "S$first–S$last"
    }

    /**
     * The bag's LoadingState (DispatchFunction2 restarts it under this name, its default kind): a
     * full-size column, 20 apart and centred, of the loading logo (72) and, when given, the message in
     * secondary text. defaults bit 2 leaves the message out; the modifier slot is forced, so the column
     * builds on fillMaxSize like the bag's.
     */
    @JvmStatic
    fun OptionalTextBlock(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, message: String?) {
        composer.startRestartGroup(-719879613)
        var dirty = changed or 6
        val messageDefault = defaults and 2
        if (messageDefault != 0) {
            dirty = changed or 0x36
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(message)) 32 else 16)
        }
        var usedMessage = message
        val usedModifier: Modifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (messageDefault != 0) {
                usedMessage = null
            }
            val policy = ComposeOutlines.columnMeasurePolicy(spacedByCenteredVertically(20.0f), Alignments.columnCenter, composer, 54)
            DesignNodes.open(composer, policy, Modifier.fillMaxSize())
            VerticalSpacer(null, 0.0f, composer, 0, 3)
            if (usedMessage != null) {
                composer.startReplaceGroup(1470865453)
                TextLabel.text(usedMessage, Typography.bodySmall, null, Palette.textSecondary, 0, null, composer, (dirty shr 3) and 0xe, 52)
            } else {
                composer.startReplaceGroup(-1647749707)
            }
            composer.endReplaceGroup()
            composer.endNode()
            usedModifier = Modifier
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        composer.endRestartGroup()?.updateScope(restartWith(DispatchFunction2(usedModifier, usedMessage, changed, defaults, 3.toByte())))
    }

    /**
     * The bag's PlayerLoadingIndicator (Function2Lambda's kind 2 restarts it under this name): a
     * spinner beside the title of the stage reached, the reason it takes longer below it, and from the
     * tenth second of a stage the seconds it has taken. compact draws it as a pill (spinner 20, 12
     * apart, padded 20 by 12, on a dark translucent fill); otherwise a centred column at most 520 wide
     * with a spinner of 40, 16 apart. Both carry the test tag "player-loading". Without a state the
     * pill still says the quality is being adjusted and the column shows the spinner alone.
     */
    @JvmStatic
    fun PlayerLoadingOverlay(info: PlayerLoadingState?, compact: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(494049960)
        val dirty = changed or (if (composer.changedInstance(info)) 4 else 2) or (if (composer.changed(compact)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            var counterSlot = composer.rememberedValue()
            if (counterSlot === Composer.Empty) {
                counterSlot = mutableIntStateOf(0)
                composer.updateRememberedValue(counterSlot)
            }
            val seconds = counterSlot as MutableIntState
            var tickSlot = composer.rememberedValue()
            if (tickSlot === Composer.Empty) {
                // Counts the seconds of the stage shown: restarted (from 0) for each new state.
                val tick: suspend CoroutineScope.() -> Unit = {
                    seconds.intValue = 0
                    while (true) {
                        delay(1000L)
                        seconds.intValue += 1
                    }
                }
                tickSlot = tick
                composer.updateRememberedValue(tickSlot)
            }
            @Suppress("UNCHECKED_CAST")
            zu2.j(tickSlot as Function2<Any?, Any?, Any?>, composer, info)
            val title = loadingTitle(info) ?: if (compact) ResourceStrings.getString(R.string.player_adjusting_quality) else null
            val explanation = loadingCause(info)
            val elapsed = if (info != null && seconds.intValue >= 10) {
                ResourceStrings.getFormattedString(R.string.player_loading_seconds, seconds.intValue)
            } else {
                null
            }
            if (compact) {
                composer.startReplaceGroup(-609393540)
                val pill = paddingSymmetric(background(modifier.clip(SurfaceColor.pill), Color(0xCC141416).value.toLong(), RectangleShape), 20.0f, 12.0f, 0)
                val policy = ComposeOutlines.rowMeasurePolicy(spacedBy(12.0f), Alignments.rowCenter, composer, 54)
                DesignNodes.open(composer, policy, pill.testTag("player-loading"))
                ot2.w(Modifier, 20.0f, 0L, composer, 54, 4)
                loadingTexts(title, explanation, elapsed, true, composer)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-609027833)
                val policy = ComposeOutlines.columnMeasurePolicy(spacedBy(16.0f), Alignments.columnCenter, composer, 54)
                DesignNodes.open(composer, policy, maxWidth(modifier, 520.0f).testTag("player-loading"))
                ot2.w(Modifier, 40.0f, 0L, composer, 54, 4)
                loadingTexts(title, explanation, elapsed, false, composer)
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(restartWith(Function2Lambda(info, compact, modifier, changed, 2.toByte())))
    }

    /** The loading indicator's texts: the title, then the reason in secondary text and the seconds in tertiary text; centred unless compact. */
    private fun loadingTexts(title: String?, explanation: String?, elapsed: String?, compact: Boolean, composer: Composer) {
        composer.startReplaceGroup(-24997887)
        val policy = ComposeOutlines.columnMeasurePolicy(spacedBy(4.0f), if (compact) Alignments.start else Alignments.columnCenter, composer, 0)
        DesignNodes.open(composer, policy, Modifier)
        if (title != null) {
            TextLabel.text(title, if (compact) TextStyles.label else TextStyles.subtitle, null, 0L, 0, null, composer, 0, 60)
        }
        if (explanation != null) {
            TextLabel.text(explanation, TextStyles.caption, null, ColorTheme.secondaryText, 0, null, composer, 0, 52)
        }
        if (elapsed != null) {
            TextLabel.text(elapsed, TextStyles.footnote, null, ColorTheme.tertiaryText, 0, null, composer, 0, 52)
        }
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * The stage's title: the stages that name a source give none without its label (the generic
     * loading text then stands), the others their fixed text; null without a state.
     */
    @JvmStatic
    fun loadingTitle(info: PlayerLoadingState?): String? {
        if (info == null) return null
        val label = info.label
        val named = when (info.stage) {
            PlayerLoadingState.Stage.CONTACTING -> R.string.player_loading_contacting
            PlayerLoadingState.Stage.ORIGINAL -> R.string.player_loading_original
            PlayerLoadingState.Stage.CONVERTING -> R.string.player_loading_converting
            PlayerLoadingState.Stage.UHD -> R.string.player_loading_4k
            PlayerLoadingState.Stage.FULL_HD -> R.string.player_loading_1080
            PlayerLoadingState.Stage.PROVIDER -> R.string.player_loading_provider
            PlayerLoadingState.Stage.ANOTHER_COPY -> R.string.player_loading_another_copy
            PlayerLoadingState.Stage.RECONNECTING ->
                return ResourceStrings.getFormattedString(R.string.player_loading_reconnecting, info.attempt, info.maxAttempts)
            PlayerLoadingState.Stage.SWITCHING_TO_FULL_HD -> return ResourceStrings.getString(R.string.player_loading_switching_1080)
            PlayerLoadingState.Stage.SWITCHING_TO_CONVERTED -> return ResourceStrings.getString(R.string.player_loading_switching_converted)
            PlayerLoadingState.Stage.LOWER_QUALITY -> return ResourceStrings.getFormattedString(R.string.player_loading_lower_quality, info.quality)
        }
        return if (label == null) ResourceStrings.getString(R.string.player_loading) else ResourceStrings.getFormattedString(named, label)
    }

    /** Why the start takes longer; the two causes that name something say nothing without it. */
    @JvmStatic
    fun loadingCause(info: PlayerLoadingState?): String? = when (info?.cause) {
        null -> null
        PlayerLoadingState.Cause.CONVERTING -> ResourceStrings.getString(R.string.player_loading_why_converting)
        PlayerLoadingState.Cause.UHD_STARTS_LATE -> ResourceStrings.getString(R.string.player_loading_why_4k_late)
        PlayerLoadingState.Cause.COULD_NOT_PLAY ->
            info.errorText?.let { ResourceStrings.getFormattedString(R.string.player_loading_why_could_not_play, it) }
        PlayerLoadingState.Cause.COPY_SILENT -> ResourceStrings.getString(R.string.player_loading_why_copy_silent)
        PlayerLoadingState.Cause.DROPPED -> ResourceStrings.getString(R.string.player_loading_why_dropped)
        PlayerLoadingState.Cause.CONVERTER_SLOW ->
            info.label?.let { ResourceStrings.getFormattedString(R.string.player_loading_why_converter_slow, it) }
        PlayerLoadingState.Cause.LINK_SLOWER -> ResourceStrings.getString(R.string.player_loading_why_link_slower)
        PlayerLoadingState.Cause.LINK_BEHIND -> ResourceStrings.getString(R.string.player_loading_why_link_behind)
    }

    /**
     * The bag's ChannelListItem (ShelfItemContent's choice-list branch): one entry of a shelf's choice
     * list, its label in a padded full-width row tagged with the entry's id; choosing it runs onClick
     * (UpdateStateTask: the entry to the shelf's states, then the handler). modifier carries the
     * chosen row's mark (SelectionStyle.highlight).
     */
    @JvmStatic
    fun ChannelListItem(entry: RemoteAction, onClick: xz1, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1158899898)
        val row = cell(modifier.fillMaxWidth().testTag("choice:" + entry.id)) { onClick.c() }
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start, composer, 0), row.padding(horizontal = 16.dp, vertical = 10.dp))
        TextLabel.Text(entry.label ?: "", TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 or 32)
        composer.endNode()
        composer.endReplaceGroup()
    }
}
