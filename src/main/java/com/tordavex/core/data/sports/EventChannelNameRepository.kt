/*
 * Picks out channels whose names look like sports events, and derives home and away teams and a
 * league label from each name. A result is first looked up in an in-memory pair, then in a JSON
 * entry in the settings table, and both must match the caller's signature string. Otherwise the
 * channel list is fetched, filtered by classification, and parsed into labels and league hints.
 * The result is then stored in both places before it is returned.
 */
package com.tordavex.core.data.sports

import com.tordavex.core.database.VersoDatabase
import unnamed.SettingWrite
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext
import java.util.AbstractMap.SimpleImmutableEntry as Pair2

/**
 * Finds the channels whose names look like sports events and keeps the result per
 * channel-list signature, in memory and in the settings table.
 */
class EventChannelNameRepository(private val database: VersoDatabase) {
    /** the last result, keyed by the channel-list signature */
    private var memory: Pair2<String, List<EventChannel>>? = null

    suspend fun loadEventNames(
        signature: String,
        source: suspend () -> List<com.tordavex.core.mediaserver.ChannelRow>,
        log: (String) -> Unit,
    ): List<EventChannel> {
        // A memory hit for the same signature returns without touching the database.
        memory?.takeIf { it.key == signature }?.let { return it.value }

        val kept = database.getKvDao().get(KEY)
            ?.let { runCatching { Json.decodeFromString(EventChannelNames.Kept.serializer(), it) }.getOrNull() }
        // The stored entry is reused only if it decodes, carries the same signature and is at
        // version 3; otherwise everything is recomputed.
        if (kept != null && kept.signature == signature && kept.version == 3) {
            val list = kept.items.map {
                EventChannel(it.channelId, it.genreId, ChannelLabel(it.home, it.away, it.label), it.leagueHint)
            }
            log("event names kept")
            memory = Pair2(signature, list)
            return list
        }

        val channels = source()
        log("channel list ${channels.size}")

        // Channels repeat heavily, so the classification runs once per distinct name and
        // category, and the label is parsed once per distinct event title.
        val classified = HashMap<String, Boolean>()
        // the event rows, in channel-list order
        val events = ArrayList<com.tordavex.core.mediaserver.ChannelRow>()
        for ((i, c) in channels.withIndex()) {
            // Checking for cancellation every 256 rows lets a long list be abandoned without a
            // check on every row.
            if (i % 256 == 0) coroutineContext.ensureActive()
            // The NUL separator keeps the pair ab plus c apart from a plus bc; a null category
            // counts as empty.
            val eventy = classified.getOrPut("${c.name}\u0000${c.category ?: ""}") {
                // A row counts as an event when the classifier says EVENT, or when its name
                // matches both FightEventFactory patterns.
                FixtureTitleClassifier.classify(c.name, c.category) == ChannelKind.EVENT ||
                    (FightEventFactory.SPARSE_TITLE.matches(c.name) && FightEventFactory.EVENT_TITLE.matches(c.name))
            }
            if (eventy) events += c
        }
        log("classify ${classified.size} names, ${events.size} events")

        val labels = HashMap<String, ChannelLabel?>()
        val out = ArrayList<EventChannel>()
        for ((i, c) in events.withIndex()) {
            if (i % 256 == 0) coroutineContext.ensureActive()
            val name = c.name
            // The map also holds null for names that failed to parse, so key presence, not the
            // value, decides whether parsing is skipped.
            val label = if (name in labels) {
                labels[name]
            } else {
                val parsed = run parse@{
                    if (EventChannelNames.SKIP.matches(name)) return@parse null
                    // For example, Premier League | Arsenal v Chelsea splits into Premier League
                    // and Arsenal v Chelsea, and the parts are tried in order.
                    val parts = name.split("|", "//").map { it.trim() }.filter { it.isNotEmpty() }
                    for ((index, part) in parts.withIndex()) {
                        val stripped = EventChannelNames.MARKERS.replace(part, "")
                        var text = EventChannelNames.LEADING_NOISE.replace(stripped, "").trim()
                        // "League: Home v Away" names the league before the colon
                        val colon = text.indexOf(':')
                        var league: String? = null
                        // A colon separates a league only with text on both sides and no digit
                        // right after it. EPL: Arsenal v Chelsea gives league EPL, while a time
                        // such as 20:00 stays in the title.
                        if (colon >= 1 && colon < text.length - 1 && !text[colon + 1].isDigit()) {
                            league = text.substring(0, colon).trim().ifEmpty { null }
                            text = text.substring(colon + 1).trim()
                        }
                        val title = EventChannelNames.TEAM_NOISE
                            .replace(EventChannelNames.SUFFIX_NOISE.replace(text, ""), "").trim()
                        val match = EventChannelNames.VERSUS.find(title)
                        val teams = if (match != null) {
                            val first = title.substring(0, match.range.first).trim()
                            val second = EventChannelNames.TEAM_NOISE.replace(
                                EventChannelNames.AWAY_NOISE.replace(title.substring(match.range.last + 1), ""),
                                "",
                            ).trim()
                            // If either side fails isTeamName, the part yields no teams and the
                            // next part is tried.
                            if (EventChannelNames.isTeamName(first) && EventChannelNames.isTeamName(second)) {
                                // some separators put the away side first
                                if (match.groupValues[1].lowercase() in EventChannelNames.SWAPPED_SEPARATORS) {
                                    Triple(second, first, league)
                                } else {
                                    Triple(first, second, league)
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // The first part that yields two teams decides the label, and later parts
                        // are ignored.
                        if (teams == null) continue
                        // without a league of its own, the part before it may name one
                        val tag = teams.third ?: parts.getOrNull(index - 1)?.let { previous ->
                            val cleaned = EventChannelNames.MARKERS.replace(previous, "")
                            // The previous part is used after markers and a trailing number are
                            // removed, and only if 2 to 40 characters remain, so Premier League 3
                            // becomes Premier League.
                            Regex("\\s*\\d+\\s*\$").replace(cleaned, "").trim().takeIf { it.length in 2..40 }
                        }
                        return@parse ChannelLabel(teams.first, teams.second, tag)
                    }
                    // A skipped name, or one where no part yields teams, gets a null label.
                    null
                }
                labels[name] = parsed
                parsed
            }
            // League hints come only from names matching EVENT_TITLE, whether or not a label was
            // parsed.
            val hint = if (FightEventFactory.EVENT_TITLE.matches(name)) LeagueHints.fromTitle(name) else null
            if (label != null || hint != null) {
                // Rows with neither a label nor a hint are dropped; a hint without a label is kept
                // with NO_LABEL, whose teams are empty.
                out += EventChannel(c.channelId, c.genreId, label ?: NO_LABEL, hint)
            }
        }
        log("event names ${out.size}")

        // The stored entry carries the signature, so a later call with the same signature can skip
        // the parsing.
        database.getKvDao().put(
            SettingWrite(
                key = KEY,
                value = Json.encodeToString(
                    EventChannelNames.Kept.serializer(),
                    EventChannelNames.Kept(
                        signature = signature,
                        items = out.map {
                            EventChannelNames.KeptHit(
                                it.channelId, it.genreId,
                                it.label.home, it.label.away, it.label.label, it.leagueHint,
                            )
                        },
                    ),
                ),
            ),
        )
        memory = Pair2(signature, out)
        return out
    }

    private companion object {
        const val KEY = "sports.eventChannels"
        val NO_LABEL = ChannelLabel("", "", null)
    }
}
