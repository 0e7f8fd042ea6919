/*
 * Three tests seed the running app's database with source and catalogue rows, then ask the
 * orchestrator's StreamUrlResolver for playable URLs. Base URLs, credentials and stored stream
 * URLs go in through catalogueStore.encrypt, so the resolver must decrypt them to produce the
 * plain URLs asserted. The first test also plays the resolved entry through the graph's MpvPlayer,
 * whose native side is the FakeMpv shadow, against a PanelStub serving a temporary directory.
 */
package unnamed

import androidx.room.useWriterConnection
import com.tordavex.core.playback.BufferingEvent
import com.tordavex.core.playback.PlayerMessage
import com.tordavex.core.playback.ProgressEvent
import com.tordavex.core.playback.ReadyEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

/** "Play a live channel": stored source + channel -> the orchestrator's StreamUrlResolver -> the graph's MpvPlayer reading the panel's /live/ file. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class StreamPlaybackJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun liveChannelResolvesToPanelPathAndPlays() = runBlocking {
        val dir = Files.createTempDirectory("panel").toFile()
        File(dir, "live/user/pass").mkdirs()
        // The file sits at the path the resolver builds from user and pass, so the panel has
        // 20,000 bytes to serve when the player opens it.
        File(dir, "live/user/pass/101.ts").writeBytes(ByteArray(20_000))
        val panel = PanelStub(dir).start()
        val g = app.graph
        val keys = g.catalogueStore
        // The stored base URL ends in '/', yet the expected URL below has a single slash before
        // live.
        g.database.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", keys.encrypt(panel.baseUrl + "/"),
            keys.encrypt("user"), keys.encrypt("pass"), allowedFormats = "ts", priority = 0, createdAt = 1L))
        // Values bind by position with 1-based indexes (i + 1); null binds NULL, a String binds
        // text, and anything else must be a Number, bound as a long, or the cast throws.
        CatalogWriter(g.database).insertAll(CatalogWriter.INSERT_CHANNEL, listOf("101")) { st, _ ->
            listOf("s1", "101", null, "BBC One", null, null, null, null, 0, "101", null, null, null, null, 3, null, 0, 1, 7L)
                .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        }
        val resolver = g.orchestrator.streamUrlResolver.value
        val entries = resolver.resolveLiveEntries("s1", "101", emptyList(), "k")!!.entries
        assertEquals(listOf("${panel.baseUrl}/live/user/pass/101.ts"), entries.map { it.url })
        // Error paths: a channel whose source row is missing, a catch-up start before the 3-day archive.
        assertNull(resolver.resolveLiveEntries("gone", "101", emptyList(), "k"))
        // A start of 0 with now at 10 × 86,400,000 ms puts the requested start ten days back.
        assertNull(resolver.resolveTimeshiftUrl("s1", "101", 0L, 10 * 86_400_000L, 10 * 86_400_000L))

        val player = g.epgApi.value as MpvPlayer
        player.load(entries[0], 1L)
        // The three messages are received one after another, each allowed 5 seconds before
        // withTimeout throws.
        val seen = List(3) { withTimeout(5_000) { player.eventFlow.receive() as PlayerMessage } }
        // Each expected event is wrapped with id 1L, the id passed to load, so the messages belong
        // to that load.
        assertEquals(listOf(BufferingEvent, ProgressEvent, ReadyEvent(true)).map { PlayerMessage(1L, it) }, seen)
        // The panel's last request shows the player fetched the file over HTTP from the resolved
        // path.
        assertEquals("/live/user/pass/101.ts", panel.requests.last())
        panel.stop()
    }

    @Test
    fun catchupTemplateFillsDollarDuration() = runBlocking {
        val g = app.graph
        val k = g.catalogueStore
        g.database.getSourceDao().insert(SourceEntity("s1", "M3U", "List", k.encrypt("http://list"), priority = 0, createdAt = 1L))
        // The backslash escapes Kotlin's string template, so the stored text holds the literal
        // ${duration} placeholder the resolver has to fill.
        CatalogWriter(g.database).insertAll(CatalogWriter.INSERT_CHANNEL, listOf("1")) { st, _ ->
            listOf("s1", "1", null, "One", null, null, null, null, 0, null, k.encrypt("http://tv/1.m3u8"), null, null, "append", 3,
                "?utc={utc}&d=\${duration}", 0, 0, 7L)
                .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        }
        // A start at 1000 s and now at 4600 s: the "${duration}" form becomes 3600 with no stray dollar sign.
        val url = g.orchestrator.streamUrlResolver.value.resolveTimeshiftUrl("s1", "1", 1_000_000L, 4_600_000L, 5_000_000L)!!.entries.single().url
        // The template follows the decrypted stored URL; utc takes the start in seconds (1,000,000
        // ms gives 1000) and d the span to now (4,600,000 − 1,000,000 ms gives 3600).
        assertEquals("http://tv/1.m3u8?utc=1000&d=3600", url)
    }

    @Test
    fun movieResolvesPrimaryPathThenUsableFallbacks() = runBlocking {
        val g = app.graph
        val k = g.catalogueStore
        // Two panel sources and one media server, each stored with an encrypted base URL and
        // credentials.
        for ((id, type) in listOf("a" to "XTREAM", "b" to "XTREAM", "m" to "MEDIA_SERVER"))
            g.database.getSourceDao().insert(SourceEntity(id, type, id, k.encrypt("http://$id"), k.encrypt("u"), k.encrypt("p"), priority = 0, createdAt = 1L))
        g.database.useWriterConnection { c ->
            for ((src, url) in listOf("a" to null, "b" to "http://b/own.mp4", "m" to "http://m/x.mp4"))
                c.usePrepared("INSERT INTO movie (source_id, remote_key, title, stream_id, container_ext, url_enc, sort, content_hash, raw_title) VALUES (?, '7', 't', '70', 'mkv', ?, 0, 0, 't')") {
                    it.bindText(1, src)
                    // Source a gets no stored URL, so its entry must be built from its source row:
                    // base, movie, u, p, then stream_id 70 with container_ext mkv.
                    if (url == null) it.bindNull(2) else it.bindText(2, k.encrypt(url))
                    it.step()
                }
        }
        val r = g.orchestrator.streamUrlResolver.value
        // Fallbacks on a media server, a missing source or a missing row are skipped; a stored URL wins.
        val movie = r.resolveMovieEntries("a", "7", 5L, listOf("m" to "7", "gone" to "7", "b" to "8", "b" to "7"))!!
        // The primary comes first, then the usable fallbacks in list order; of the four fallbacks
        // only b with key 7 survives.
        assertEquals(listOf("http://a/movie/u/p/70.mkv", "http://b/own.mp4"), movie.entries.map { it.url })
        // A primary movie that does not resolve gives nothing, whatever the fallbacks.
        assertNull(r.resolveMovieEntries("a", "8", 0L, listOf("b" to "7")))
    }
}
