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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tordavex.direct.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppUtils2 {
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
}
