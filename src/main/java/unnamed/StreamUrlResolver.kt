/*
 * Turns stored source, channel, episode and movie rows into ResolvedStream results that hold
 * ordered StreamEntry candidates, decoding stored URLs and credentials through the StringCleaner.
 * Each resolve method reads the primary source row first. It then builds entries from a stored URL
 * or from an Xtream-codes style path. Live, series and movie lookups append entries for the
 * (sourceId, id) fallback pairs after the primary ones. MEDIA_SERVER sources are asked through the
 * optional MediaServerClient, and the fallbacks are used when the client is absent, times out or
 * returns null. Timeshift resolution checks the archive window and then formats either an Xtream
 * timeshift path or a per-channel template, taking calendar fields from civilFromDays.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.playback.StreamEntry
import com.tordavex.core.playback.PlaybackInfo as ResolvedStream
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.max
import kotlin.math.min

/**
 * Builds the playable stream entries for live channels, timeshift windows,
 * series episodes and movies from the stored source and item rows.
 */
class StreamUrlResolver(
    private val database: VersoDatabase,
    private val decoder: StringCleaner,
    private val mediaServerClient: MediaServerClient?
) {

    // ───────────────────── Timeshift resolution ─────────────────────

    /**
     * Resolve a catch-up URL for [channelId] starting at [streamStart].
     * Returns null when the channel has no archive or the start lies outside it.
     */
    suspend fun resolveTimeshiftUrl(
        sourceId: String,
        channelId: String,
        streamStart: Long,
        currentTime: Long,
        maxTime: Long
    ): ResolvedStream? {
        // A missing source or channel row ends resolution with null before any window check is
        // made.
        val source = database.sourceDao().findIdRow(sourceId) ?: return null
        val channel = database.movieDao().findChannel(sourceId, channelId) ?: return null

        val streamId = channel.streamId

        // Per-channel catchupType/catchupDays discriminate availability.
        val catchupType = channel.catchupType
        val catchupDays = channel.catchupDays

        when {
            // A channel with zero or negative catchup days has no archive at all.
            catchupDays <= 0 -> return null

            // The window reaches back catchupDays whole days from maxTime. For example, 3 days
            // gives 259,200,000 ms, so a start more than that before maxTime is rejected.
            streamStart < maxTime - catchupDays * 86_400_000L -> return null

            // A start at or after maxTime is not yet archived, so the accepted window is
            // half-open, with maxTime excluded.
            streamStart >= maxTime -> return null
        }

        // Archive length in whole minutes, at least one.
        val offsetMillis = min(currentTime, maxTime) - streamStart
        // The end is clamped to maxTime. For example, currentTime 90 minutes after the start gives
        // 5,400,000 ms, which is 90. A currentTime before the start gives a negative offset, which
        // max turns into 1.
        val duration = max(1, (offsetMillis / 60_000L).toInt())

        val timeshiftUrl = when {
            // ── Xtream-codes `/timeshift/<user>/<pass>/<duration>/<YYYY-mm-DD:HH-MM>/<streamId>.ts` ──
            catchupType == "xc" || (streamId != null && ServerType.valueOf(source.type) == ServerType.XTREAM) -> {
                // The "xc" catch-up type can select this branch without a stream id, and that case
                // yields null.
                if (streamId == null) return null
                // Missing user or password values become empty strings, so the path keeps its
                // segment count.
                val server = decoder.clean(source.primaryEnc)
                val user = source.secondaryEnc?.let { decoder.clean(it) } ?: ""
                val pass = source.tertiaryEnc?.let { decoder.clean(it) } ?: ""
                // Keep only the scheme and authority of the server address.
                var host = server.trim().trimEnd('/')
                if (!host.startsWith("http://", ignoreCase = true) && !host.startsWith("https://", ignoreCase = true)) {
                    host = "http://$host"
                }
                val slash = host.indexOf('/', host.indexOf("://") + 3)
                val base = if (slash > 0) host.substring(0, slash) else host

                // Per-source timeOffsetMin is added to the start before formatting the date.
                val offsetMin = source.timeOffsetMin ?: 0
                // Only this Xtream branch shifts the start by the source's minute offset. For
                // example, an offset of 60 with streamStart 0 gives 3600 seconds, which formats as
                // 1970-01-01:01-00.
                val adjUtcSec = offsetMin * 60L + streamStart / 1000L
                // floorDiv and mod keep the time of day in 0..86399 for starts before the epoch.
                // For example, -60 seconds gives day -1 and 86340 seconds, which is 23:59 on
                // 1969-12-31.
                val epochDay = adjUtcSec.floorDiv(86_400L)
                val secOfDay = adjUtcSec.mod(86_400L)
                val (year, month, day) = civilFromDays(epochDay)
                // The date takes the form year-month-day:hour-minute. Each field except the year
                // is zero-padded to two digits, and seconds are left out.
                val date = "$year-${pad2(month.toLong())}-${pad2(day.toLong())}:" +
                    "${pad2(secOfDay / 3600L)}-${pad2(secOfDay % 3600L / 60L)}"
                "$base/timeshift/${UrlEncoder.encode(user)}/${UrlEncoder.encode(pass)}/$duration/$date/$streamId.ts"
            }

            // ── user-supplied free-form template ──
            else -> {
                // Template expansion needs the channel's stored live URL and a catchup template.
                // If either is missing, null is returned.
                val urlEnc = channel.urlEnc ?: return null

                val liveUrl = decoder.clean(urlEnc)
                    ?: return null

                val tpl = channel.catchupSource
                    ?: return null

                // Template values are whole epoch seconds with no source offset. {duration} is
                // currentTime minus start, not clamped to maxTime. For example, a start at 1000 s
                // and currentTime at 4600 s gives 3600.
                val startSec = streamStart / 1000L
                val endSec = currentTime / 1000L
                // Calendar placeholders are taken from the unshifted start, in UTC.
                val epochDay = startSec.floorDiv(86_400L)
                val secOfDay = startSec.mod(86_400L)
                val (year, month, day) = civilFromDays(epochDay)

                val start = startSec.toString()
                val end = endSec.toString()
                val nowSec = (maxTime / 1000L).toString()
                val durSec = (endSec - startSec).toString()

                // The order of replacements matters. Each "${x}" form is replaced before its "{x}"
                // form; otherwise "{x}" would match inside "${x}" and leave a stray "$" before the
                // value. {utc} does not match inside {utcend}, because its closing brace differs.
                // {m} and {M} are distinct, since replace is case-sensitive.
                val expanded = tpl
                    .replace("{utc}", start)
                    .replace("\${start}", start)
                    .replace("{start}", start)
                    .replace("{utcend}", end)
                    .replace("\${end}", end)
                    .replace("{end}", end)
                    .replace("{lutc}", nowSec)
                    .replace("\${now}", nowSec)
                    .replace("\${timestamp}", nowSec)
                    .replace("\${duration}", durSec)
                    .replace("{duration}", durSec)
                    .replace("{Y}", year.toString())
                    .replace("{m}", pad2(month.toLong()))
                    .replace("{d}", pad2(day.toLong()))
                    .replace("{H}", pad2(secOfDay / 3600L))
                    .replace("{M}", pad2(secOfDay % 3600L / 60L))
                    .replace("{S}", pad2(secOfDay % 60L))

                // ── append mode: the expanded template is appended to the live URL ──
                if (catchupType == "append") liveUrl + expanded else expanded
            }
        }

        // Per-channel headers may carry their own User-Agent, which wins over the source's.
        val headers = channel.headersJson?.let { StreamUtils.parseHeaders(it) } ?: emptyMap()
        // The first header whose name is User-Agent in any case wins. A channel without one uses
        // the source's agent, which may be null.
        val userAgent = headers.entries.firstOrNull {
            it.key.equals("User-Agent", ignoreCase = true)
        }?.value ?: source.userAgent

        // The result key joins the source id and channel id with "|".
        val emitKey = "$sourceId|$channelId"

        // This path returns exactly one entry. The User-Agent header is removed from the header
        // map because it travels in the userAgent field instead.
        return ResolvedStream(
            key = emitKey,
            serverID = sourceId,
            maxStreams = source.maxStreams ?: 1,
            streams = listOf(
                StreamEntry(
                    url = timeshiftUrl,
                    parsed = UrlUtils.parseUrl(timeshiftUrl),
                    headers = headers.filterKeys { !it.equals("User-Agent", ignoreCase = true) },
                    userAgent = userAgent
                )
            ),
            false
        )
    }

    // ───────────────────── Live resolution ─────────────────────

    /**
     * Resolve a live channel plus its fallback channels, given as (sourceId, channelId) pairs.
     * The primary channel's entries come first.
     */
    suspend fun resolveLiveEntries(
        sourceId: String,
        channelId: String,
        cachedHeaders: List<Pair<String, String>>,
        key: String
    ): ResolvedStream? {
        // Only a missing primary source or channel returns null. Missing fallback rows are
        // skipped.
        val source = database.sourceDao().findIdRow(sourceId) ?: return null
        val channel = database.movieDao().findChannel(sourceId, channelId) ?: return null

        val fallbacks = mutableListOf<StreamEntry>()
        // cachedHeaders holds (sourceId, channelId) pairs despite its name, and each pair adds
        // zero, one or two entries in list order.
        for ((fallbackSourceId, fallbackChannelId) in cachedHeaders) {
            val fallbackSource = database.sourceDao().findIdRow(fallbackSourceId)
            val entries = if (fallbackSource == null) {
                emptyList()
            } else {
                val fallbackChannel = database.movieDao().findChannel(fallbackSourceId, fallbackChannelId)
                if (fallbackChannel == null) {
                    emptyList()
                } else {
                    // Fallback entries are stamped with their own source id and stream limit, so a
                    // consumer can tell them apart from primary entries. buildLiveEntries leaves
                    // those fields unset.
                    buildLiveEntries(fallbackSource, fallbackChannel).map {
                        it.copy(serverId = fallbackSourceId, maxStreams = fallbackSource.maxStreams ?: 1)
                    }
                }
            }
            fallbacks.addAll(entries)
        }

        // The primary channel's entries come first, then the fallbacks. The result's serverID and
        // maxStreams describe only the primary source.
        return ResolvedStream(
            key = key,
            serverID = sourceId,
            maxStreams = source.maxStreams ?: 1,
            streams = buildLiveEntries(source, channel) + fallbacks,
            channel.isRadio
        )
    }

    /**
     * Stream entries for one live channel. A stored URL yields itself plus, for
     * `/live/` paths, the same stream in the other container; otherwise the
     * Xtream-codes live path is built for each allowed output format.
     */
    fun buildLiveEntries(source: SourceEntity, channel: ChannelEntity): List<StreamEntry> {
        // Per-channel headers may carry their own User-Agent, which wins over the source's.
        val headers = channel.headersJson?.let { StreamUtils.parseHeaders(it) } ?: emptyMap()
        // Same User-Agent rule as in timeshift resolution: a channel header overrides the source's
        // agent.
        val userAgent = headers.entries.firstOrNull {
            it.key.equals("User-Agent", ignoreCase = true)
        }?.value ?: source.userAgent
        // Every entry built here shares this one map instance as its headers, so a later change to
        // it would show in all of them.
        val extraHeaders = LinkedHashMap<String, String>()
        for ((k, v) in headers) {
            if (!k.equals("User-Agent", ignoreCase = true)) extraHeaders[k] = v
        }

        val liveUrl = channel.urlEnc?.let { decoder.clean(it) }
        if (liveUrl != null) {
            val primary = buildLiveEntry(extraHeaders, userAgent, liveUrl)
            // Offer the same live stream in the other container (ts <-> m3u8).
            val match = LIVE_URL_REGEX.matchEntire(liveUrl.substringBefore('?'))
            // The regex is matched against the URL without its query string. groupValues[1] is the
            // path up to the stream id and groupValues[2] is the extension. For example,
            // .../live/u/p/123.ts?t=x yields the alternate .../live/u/p/123.m3u8, which has no
            // query.
            val alternate = match?.let {
                // Any extension other than ts, in any case, maps to ts; ts maps to m3u8.
                val ext = if (!it.groupValues[2].equals("ts", ignoreCase = true)) "ts" else "m3u8"
                it.groupValues[1] + "." + ext
            }
            // URLs that do not match the /live/ pattern give a single entry.
            return listOfNotNull(primary, alternate?.let { buildLiveEntry(extraHeaders, userAgent, it) })
        }

        // With no stored URL and no stream id, the channel gives no entries rather than null.
        val streamId = channel.streamId ?: return emptyList()

        val server = decoder.clean(source.primaryEnc)
        val user = source.secondaryEnc?.let { decoder.clean(it) } ?: ""
        val pass = source.tertiaryEnc?.let { decoder.clean(it) } ?: ""
        // Keep only the scheme and authority of the server address.
        var host = server.trim().trimEnd('/')
        // The host is normalised as in the timeshift branch: a scheme is added when missing and
        // everything after the authority is dropped.
        if (!host.startsWith("http://", ignoreCase = true) && !host.startsWith("https://", ignoreCase = true)) {
            host = "http://$host"
        }
        val slash = host.indexOf('/', host.indexOf("://") + 3)
        if (slash > 0) {
            host = host.substring(0, slash)
        }

        // outputFormats is a comma list taken in lower case with blanks dropped. For example, "TS,
        // m3u8" becomes ["ts", "m3u8"].
        val formats = source.outputFormats
            ?.split(',')
            ?.map { it.trim().lowercase() }
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
        // The order is always m3u8 before ts. A missing or empty list allows both. A list naming
        // neither, such as "rtmp", falls back to ts alone.
        val extensions = listOf("m3u8", "ts")
            .filter { formats.isEmpty() || formats.contains(it) }
            .ifEmpty { listOf("ts") }

        return extensions.map { ext ->
            buildLiveEntry(
                extraHeaders,
                userAgent,
                "$host/live/${UrlEncoder.encode(user)}/${UrlEncoder.encode(pass)}/$streamId.$ext"
            )
        }
    }

    /**
     * The URL is parsed once here and stored next to its string form.
     */
    private fun buildLiveEntry(
        extraHeaders: LinkedHashMap<String, String>,
        userAgent: String?,
        url: String
    ): StreamEntry = StreamEntry(
        url = url,
        parsed = UrlUtils.parseUrl(url),
        headers = extraHeaders,
        userAgent = userAgent
    )

    // ───────────────────── Series resolution ─────────────────────

    fun buildUrlParts(source: SourceEntity): UrlParts {
        // Unlike the live path, the server value is returned without adding a scheme or trimming
        // its path. Missing user and password values become empty strings.
        val server = decoder.clean(source.primaryEnc)
        val user = source.secondaryEnc?.let { decoder.clean(it) } ?: ""
        val pass = source.tertiaryEnc?.let { decoder.clean(it) } ?: ""
        return UrlParts(server, user, pass)
    }

    /**
     * Resolve a series episode plus its fallback episodes, given as (sourceId, rowId) pairs.
     * MEDIA_SERVER sources are asked through [mediaServerClient].
     */
    suspend fun resolveSeriesEntries(
        sourceId: String,
        rowID: String,
        positionMs: Long,
        cachedHeaders: List<Pair<String, String>>
    ): ResolvedStream? {
        // An unknown primary source returns null before any fallback is looked up.
        val current = database.sourceDao().findIdRow(sourceId) ?: return null
        val candidates = mutableListOf<StreamEntry>()

        // Fallbacks on MEDIA_SERVER sources are skipped.
        for ((fallbackSourceId, fallbackRowId) in cachedHeaders) {
            // A fallback is skipped when its source row is missing, its source is MEDIA_SERVER, or
            // no URL resolves for it. Kept fallbacks resume at the same positionMs.
            val fallbackSource = database.sourceDao().findIdRow(fallbackSourceId)
                ?.takeIf { it.type != "MEDIA_SERVER" } ?: continue
            val url = resolveSeriesUrl(fallbackSource, fallbackRowId) ?: continue
            candidates += StreamEntry(
                url = url,
                parsed = UrlUtils.parseUrl(url),
                headers = emptyMap(),
                userAgent = fallbackSource.userAgent,
                positionMs = positionMs,
                serverId = fallbackSourceId,
                maxStreams = fallbackSource.maxStreams ?: 1,
                sourceId = "$fallbackSourceId|$fallbackRowId"
            )
        }

        // The fallback list is built before this check, so a media-server lookup can still fall
        // back to regular sources.
        if (current.type == "MEDIA_SERVER") {
            val client = mediaServerClient
            // With fallbacks available the media server gets at most eight seconds.
            val fastPath = when {
                // Without a client, the fallbacks alone are used.
                client == null -> null
                // With no fallbacks there is nothing to switch to, so the lookup runs without a
                // time limit. Otherwise withTimeoutOrNull returns null after 8,000 ms and control
                // moves to the fallbacks. Exceptions thrown by lookup are not caught here.
                candidates.isEmpty() -> coroutineScope { client.lookup(sourceId, rowID, positionMs) }
                else -> withTimeoutOrNull(8_000L) { client.lookup(sourceId, rowID, positionMs) }
            }
            // Fallback entries are appended after the media server's own streams, and the rest of
            // its result is kept.
            return if (fastPath != null) {
                fastPath.copy(streams = fastPath.streams + candidates)
            } else {
                // This returns null when there are no fallbacks.
                fromFirstFallback("$sourceId|$rowID", candidates)
            }
        }

        val parentSourceId = "$sourceId|$rowID"
        // For regular sources, a primary episode that does not resolve returns null, even when
        // fallbacks exist.
        val parent = resolveSeriesUrl(current, rowID) ?: return null
        val parentResult = singleEntryResult(parentSourceId, current, parent, positionMs)
        return parentResult.copy(streams = parentResult.streams + candidates)
    }

    /**
     * A stored episode URL is used when it decodes; otherwise the Xtream-codes
     * path `/series/{user}/{pass}/{episodeId}.{ext}` is built.
     */
    suspend fun resolveSeriesUrl(current: SourceEntity, rawPath: String): String? {
        // rawPath is the row id used for lookup within current's source. No row means no URL.
        val row = database.syncDao().findSeriesRow(current.id, rawPath) ?: return null
        // A stored URL that decodes is returned unchanged, and the Xtream path is not built.
        row.urlEnc?.let { decoder.clean(it) }?.let { return it }

        val parts = buildUrlParts(current)
        val episodeId = row.episodeId
        // A missing container extension defaults to mp4. For example, episode 77 on a source with
        // base B gives B/series/user/pass/77.mp4.
        val ext = row.containerExt ?: "mp4"
        val base = parts.baseUrl
        return "$base/series/${UrlEncoder.encode(parts.username)}/${UrlEncoder.encode(parts.password)}/$episodeId.$ext"
    }

    // ───────────────────── Movie resolution ─────────────────────

    /**
     * Resolve a movie plus its fallback movies, given as (sourceId, rowId) pairs.
     * MEDIA_SERVER sources are asked through [mediaServerClient].
     */
    suspend fun resolveMovieEntries(
        sourceId: String,
        rowID: String,
        positionMs: Long,
        cachedHeaders: List<Pair<String, String>>
    ): ResolvedStream? {
        // Movie resolution follows the same flow as series resolution, but uses movie rows and the
        // /movie/ path.
        val source = database.sourceDao().findIdRow(sourceId) ?: return null
        val candidates = mutableListOf<StreamEntry>()

        // Fallbacks on MEDIA_SERVER sources are skipped.
        for ((fallbackSourceId, fallbackRowId) in cachedHeaders) {
            val fallbackSource = database.sourceDao().findIdRow(fallbackSourceId)
                ?.takeIf { it.type != "MEDIA_SERVER" } ?: continue
            // Fallback rows that do not resolve are skipped without affecting the others.
            val url = resolveMovieUrl(fallbackSource, fallbackRowId) ?: continue
            candidates += StreamEntry(
                url = url,
                parsed = UrlUtils.parseUrl(url),
                headers = emptyMap(),
                userAgent = fallbackSource.userAgent,
                positionMs = positionMs,
                serverId = fallbackSourceId,
                maxStreams = fallbackSource.maxStreams ?: 1,
                sourceId = "$fallbackSourceId|$fallbackRowId"
            )
        }

        // As for series, a media-server result or the fallback-only result is returned, and the
        // stored-URL path below is never reached.
        if (source.type == "MEDIA_SERVER") {
            val client = mediaServerClient
            // With fallbacks available the media server gets at most eight seconds.
            val fastPath = when {
                client == null -> null
                // With no fallbacks to switch to, the lookup is not given a time limit.
                candidates.isEmpty() -> coroutineScope { client.lookup(sourceId, rowID, positionMs) }
                else -> withTimeoutOrNull(8_000L) { client.lookup(sourceId, rowID, positionMs) }
            }
            return if (fastPath != null) {
                fastPath.copy(streams = fastPath.streams + candidates)
            } else {
                fromFirstFallback("$sourceId|$rowID", candidates)
            }
        }

        val streamIdKey = "$sourceId|$rowID"
        // A primary movie that does not resolve discards any resolved fallbacks and returns null.
        val merged = resolveMovieUrl(source, rowID) ?: return null
        val result = singleEntryResult(streamIdKey, source, merged, positionMs)
        return result.copy(streams = result.streams + candidates)
    }

    /**
     * A stored movie URL is used when it decodes; otherwise the Xtream-codes
     * path `/movie/{user}/{pass}/{streamId}.{ext}` is built.
     */
    suspend fun resolveMovieUrl(current: SourceEntity, rawPath: String): String? {
        // No movie row for this source and id means no URL.
        val row = database.vodGenreDao().findMovieRow(current.id, rawPath) ?: return null

        // A stored URL that decodes takes priority over building one from the stream id.
        row.urlEnc?.let { decoder.clean(it) }?.let { return it }

        // Without a stored URL, a stream id is required to build the path.
        val streamId = row.streamId ?: return null

        val parts = buildUrlParts(current)
        val ext = row.containerExt ?: "mp4"
        val base = parts.baseUrl
        return "$base/movie/${UrlEncoder.encode(parts.username)}/${UrlEncoder.encode(parts.password)}/$streamId.$ext"
    }

    // ───────────────────── Result helpers ─────────────────────

    /** Result built from the fallback entries alone, served by the first entry's source. */
    private fun fromFirstFallback(key: String, entries: List<StreamEntry>): ResolvedStream? {
        // The first fallback's source stands in as serverID and supplies the stream limit. An
        // empty list gives null.
        val first = entries.firstOrNull() ?: return null
        // Entries without a serverId cannot serve as the result's source. Fallbacks built above
        // always set one.
        val serverId = first.serverId ?: return null
        return ResolvedStream(
            key = key,
            serverID = serverId,
            maxStreams = first.maxStreams ?: 1,
            streams = entries,
            false
        )
    }

    /**
     * The single entry reuses the result key as its sourceId and carries the source's User-Agent
     * with no extra headers.
     */
    private fun singleEntryResult(
        key: String,
        source: SourceEntity,
        url: String,
        positionMs: Long
    ): ResolvedStream = ResolvedStream(
        key = key,
        serverID = source.id,
        maxStreams = source.maxStreams ?: 1,
        streams = listOf(
            StreamEntry(
                url = url,
                parsed = UrlUtils.parseUrl(url),
                headers = emptyMap(),
                userAgent = source.userAgent,
                positionMs = positionMs,
                sourceId = key
            )
        ),
        false
    )

    /** Zero-pad to 2 digits (timeshift URL date/time components). */
    private fun pad2(n: Long): String = n.toString().padStart(2, '0')

    companion object {
        // The match is anchored and case-insensitive. It needs /live/, two path segments, then an
        // id without dots or slashes, and a ts or m3u8 extension.
        private val LIVE_URL_REGEX =
            Regex("^(.*/live/[^/]+/[^/]+/[^/.]+)\\.(ts|m3u8)$", RegexOption.IGNORE_CASE)

        /** Proleptic Gregorian (year, month, day) for a day count since 1970-01-01. */
        private fun civilFromDays(epochDay: Long): Triple<Long, Int, Int> {
            // The count is shifted so that day 0 falls on 0000-03-01, which puts the leap day at
            // the end of each shifted year. Eras are 400-year cycles of 146,097 days.
            val shifted = epochDay + 719_468L
            // Subtracting 146,096 first makes the division round down for negative counts, so
            // dates before year 0 land in the correct era.
            val era = (if (shifted >= 0) shifted else shifted - 146_096L) / 146_097L
            val dayOfEra = shifted - era * 146_097L
            // This is the year within the era, 0..399, after correcting for the 4-, 100- and
            // 400-year leap rules. For epoch day 0, the shifted count is 719,468, which gives era
            // 4, day of era 135,080 and year of era 369.
            val yearOfEra = (dayOfEra - dayOfEra / 1_460L + dayOfEra / 36_524L - dayOfEra / 146_096L) / 365L
            val dayOfYear = dayOfEra - (365L * yearOfEra + yearOfEra / 4L - yearOfEra / 100L)
            // Months count from March as 0, using 153-day five-month blocks. Day of year 306 gives
            // 10, which is January.
            val shiftedMonth = (5L * dayOfYear + 2L) / 153L
            val day = (dayOfYear - (153L * shiftedMonth + 2L) / 5L + 1L).toInt()
            // Shifted months 10 and 11 are January and February of the following calendar year, so
            // the year is raised by one for them.
            val month = (if (shiftedMonth < 10L) shiftedMonth + 3L else shiftedMonth - 9L).toInt()
            // Continuing the example: 369 + 4·400 + 1 is 1970, and day 306 − 306 + 1 is 1, giving
            // 1970-01-01.
            val year = yearOfEra + era * 400L + if (month <= 2) 1L else 0L
            return Triple(year, month, day)
        }
    }
}

// The resolver's names for the rows and DAO lookups it reads (file-private; the DAOs are P03's).
private fun VersoDatabase.sourceDao(): SourceDao = getSourceDao()

private suspend fun SourceDao.findIdRow(id: String): SourceEntity? = getById(id)

private fun VersoDatabase.movieDao(): ChannelDao = getChannelDao()

private suspend fun ChannelDao.findChannel(sourceId: String, channelId: String): ChannelEntity? = find(sourceId, channelId)

private fun VersoDatabase.syncDao(): EpisodeDao = getEpisodeDao()

private suspend fun EpisodeDao.findSeriesRow(sourceId: String, rowId: String): EpisodeEntity? = find(sourceId, rowId)

private val EpisodeEntity.episodeId: String get() = remoteKey

private fun VersoDatabase.vodGenreDao(): MovieDao = getMovieDao()

private suspend fun MovieDao.findMovieRow(sourceId: String, rowId: String): MovieEntity? = find(sourceId, rowId)

private val SourceEntity.primaryEnc: String get() = urlEnc

private val SourceEntity.secondaryEnc: String? get() = usernameEnc

private val SourceEntity.tertiaryEnc: String? get() = passwordEnc

private val SourceEntity.timeOffsetMin: Int? get() = serverOffsetMin

private val SourceEntity.maxStreams: Int? get() = maxConnections

private val SourceEntity.outputFormats: String? get() = allowedFormats

private fun StringCleaner.clean(stored: String): String = decrypt(stored)
