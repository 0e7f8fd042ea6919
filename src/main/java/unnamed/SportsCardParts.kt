/*
 * What the sports card (SportsCardKt) calls that Java cannot reach or the tree holds nowhere: dp rounded to
 * pixels and a lazy list's viewport size (Kotlin value-class members), the fixture's gradient, and its
 * layout helpers (LayoutScopes).
 */
@file:JvmName("SportsCardParts")

package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** The viewport's size packed as IntSize packs it (width high, height low). */
fun viewportSize(info: LazyListLayoutInfo): Long = info.viewportSize.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

fun drawHorizontalGradient(scope: DrawScope, from: Long, to: Long) {
    scope.drawRect(Brush.horizontalGradient(listOf(Color(from.toULong()), Color(to.toULong())), 0f, scope.size.width), Offset.Zero, scope.size)
}

/**
 * The sports card's texts and brushes (SportsCardKt's LayoutScopes): an event's status headline (the score
 * when shown and known, for a live or finished event; else "Over" once over, "Live since <start>" while
 * live; none for one to come), the time to its start (TimeFormats.formatStartsIn), a sport's brush behind a
 * card without team colours (the sport's own tint, from its name: no colours are in the tree) and a channel
 * row's subtitle (the network holding the rights for a RIGHTS row, else the channel name's subtitle part,
 * with the quality; else the event's subtitle).
 */
object LayoutScopes {
    @JvmStatic fun statusText(event: PageItem, showScores: Boolean): String? = when {
        showScores && (event.isLive || event.isOver) && event.k != null && event.l != null -> "${event.k} – ${event.l}"
        event.isOver -> Strings.get(com.tordavex.direct.R.string.browse_sports_over)
        event.isLive -> Strings.format(com.tordavex.direct.R.string.browse_sports_live_since, TimeFormats.formatClock(event.startTime))
        else -> null
    }

    @JvmStatic fun elapsedText(now: Long, startTime: Long): String = TimeFormats.formatStartsIn(now, startTime)

    @JvmStatic fun sportBrush(sport: com.tordavex.core.api.Sport?): Brush {
        val hue = ((sport?.name ?: "").hashCode() and 0x7fffffff) % 360
        return Brush.verticalGradient(listOf(Color.hsv(hue.toFloat(), 0.45f, 0.35f), Color.hsv(hue.toFloat(), 0.45f, 0.18f)))
    }

    @JvmStatic fun channelSubtitle(source: OptionReason?, locked: Boolean, detail: String?, quality: String?, eventSubtitle: String?, extra: String?): String =
        listOfNotNull(if (source == OptionReason.RIGHTS) extra ?: detail else detail, quality).joinToString(" · ").ifEmpty { eventSubtitle ?: "" }

    /** The browse event card's artwork brush: the sport's (sportBrush). */
    @JvmStatic fun backgroundBrush(sport: com.tordavex.core.api.Sport?): Brush = sportBrush(sport)

    /** The browse event card's title: the fixture's teams ("Home v Away"), else the event's own title, else its competition. */
    @JvmStatic fun title(event: PageItem): String =
        if (event.isFixture()) "${event.homeTeam} v ${event.awayTeam}" else event.title ?: event.subtitle ?: ""

    /** The channel a browse event card names: the event's first channel row. */
    @JvmStatic fun primaryChannel(event: PageItem): SportsChannelRow? = event.channels.firstOrNull()

    /**
     * A found channel's detail line (SportsRowLambda's kind 5): for a name match, the programme on it (its
     * title and subtitle); for a programme match, the field that matched first, then the rest; the extra
     * text (the caller's, else the channel's) last; empty parts left out.
     */
    @JvmStatic fun detailText(field: ChannelField?, highlighted: Boolean, title: String?, subtitle: String?, extra: String?, channelExtra: String?): String {
        val first = when (field) {
            ChannelField.PROGRAMME_SUBTITLE -> listOf(subtitle, title)
            ChannelField.PROGRAMME_DESCRIPTION, ChannelField.PROGRAMME_TITLE, ChannelField.CHANNEL_NAME, null -> listOf(title, subtitle)
        }
        return (first + (extra ?: channelExtra)).filterNot { it.isNullOrBlank() }.joinToString(" · ")
    }
}
