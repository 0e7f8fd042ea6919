/*
 * The name rules EventChannelNameRepository reads a sports event channel's title with, and the
 * Kotlin names of its stored entry: EventChannelNames.Kept / KeptHit are the Java classes
 * EventChannelNames$Kept / $KeptHit (signature = stamp, items = hits; a hit's channelId/genreId =
 * sourceId/remoteKey, leagueHint = text), built with named arguments through the factories below.
 * Beside them: the classifier, the league hints, the parsed label and the event channel.
 */
package com.tordavex.core.data.sports

import unnamed.classifyChannel

/** The lineup's row kinds (EVENT: a numbered event feed). */
typealias ChannelKind = unnamed.ChannelKind

object EventChannelNames {
    typealias Kept = `EventChannelNames$Kept`
    typealias KeptHit = `EventChannelNames$KeptHit`

    /** Names that carry no event: replays, highlights, "no event" fillers, off-air slots. */
    val SKIP = Regex(""".*\b(no event|no events|off air|offline|replay|replays|highlights|rewind|classics?)\b.*""", RegexOption.IGNORE_CASE)

    /** Bracketed tags and quality or live marks inside a part: "[LIVE]", "(HD)", "FHD", "4K". */
    val MARKERS = Regex("""\[[^\]]*]|\((?:s|f|u)?hd\)|\((?:4k|live|backup)\)|\b(?:live|(?:s|f|u)?hd|4k|1080p|720p)\b""", RegexOption.IGNORE_CASE)

    /** A leading feed number: "PPV 3 -", "Event 12:", "07 |", "#4". */
    val LEADING_NOISE = Regex("""^\s*(?:(?:ppv|event|live event|ev)s?\s*\d+\s*[-:.|]?\s*|#?\d+\s*[-:.|]\s*)""", RegexOption.IGNORE_CASE)

    /** A trailing kick-off time or date: "@ 20:00", "(20.00 UK)", "- 19:45 CET", "Sat 12/04". */
    val SUFFIX_NOISE = Regex("""\s*(?:[-@(\[]\s*)?(?:\d{1,2}[:.]\d{2}|\d{1,2}/\d{1,2}(?:/\d{2,4})?)(?:\s*[a-z]{2,4})?\s*[)\]]?.*$""", RegexOption.IGNORE_CASE)

    /** Dashes, colons and dots left at either end of a team name. */
    val TEAM_NOISE = Regex("""^[\s\-–—:.|]+|[\s\-–—:.|]+$""")

    /** What follows the away side: " - Premier League", " (Round 3)", " [Sky]". */
    val AWAY_NOISE = Regex("""\s+[-–—]\s+.*$|\s*[(\[].*$""")

    /** The separator between the two sides, group 1 holding it. */
    val VERSUS = Regex("""\s+(vs?\.?|versus|@|at)\s+""", RegexOption.IGNORE_CASE)

    /** Separators after which the home side is named second ("Away @ Home", US style). */
    val SWAPPED_SEPARATORS = setOf("@", "at")

    /** A team name: 2 to 40 characters, a letter among them, at most six words. */
    fun isTeamName(text: String): Boolean =
        text.length in 2..40 && text.any { it.isLetter() } && text.split(' ').count { it.isNotEmpty() } <= 6
}

/** A stored result: the channel-list signature and the hits, version 3. */
fun EventChannelNames.Kept(signature: String, items: List<EventChannelNames.KeptHit>): EventChannelNames.Kept =
    `EventChannelNames$Kept`(signature, ArrayList(items))

val EventChannelNames.Kept.signature: String get() = stamp

@Suppress("UNCHECKED_CAST")
val EventChannelNames.Kept.items: List<EventChannelNames.KeptHit> get() = hits as List<EventChannelNames.KeptHit>

val EventChannelNames.KeptHit.channelId: String get() = sourceId
val EventChannelNames.KeptHit.genreId: String get() = remoteKey
val EventChannelNames.KeptHit.leagueHint: String? get() = text

/** Sorts a channel row by its name and group title (the lineup's classifier). */
object FixtureTitleClassifier {
    fun classify(name: String, category: String?): ChannelKind? = classifyChannel(name, category)
}

/** The fight names an event title may carry (FightEventFactory's league names). */
object FightEventFactory {
    private const val LEAGUES = """\b(ufc|pfl|bellator|one championship|boxing|fight night)\b"""

    /** A title naming a fight league or card. */
    val EVENT_TITLE = Regex(".*$LEAGUES.*", RegexOption.IGNORE_CASE)

    /** A title that says more than the league: a colon or a versus after some text. */
    val SPARSE_TITLE = Regex(""".*\S\s*(?::|\s(?:vs?\.?|versus)\s).*""", RegexOption.IGNORE_CASE)
}

/** The league a fight title names ("UFC 300: A vs B" gives "UFC"), upper-cased. */
object LeagueHints {
    private val league = Regex("""\b(ufc|pfl|bellator|one championship|boxing|fight night)\b""", RegexOption.IGNORE_CASE)

    fun fromTitle(title: String): String? = league.find(title)?.value?.uppercase()
}

/** Home and away team and the league label parsed from an event channel's name. */
data class ChannelLabel(val home: String, val away: String, val label: String?)

/** An event channel: its source (channelId) and key (genreId), the parsed label and a league hint. */
data class EventChannel(val channelId: String, val genreId: String, val label: ChannelLabel, val leagueHint: String?)
