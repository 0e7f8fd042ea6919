/*
 * An episode's page in the running program (Dest$EpisodeDetail, opened from the series' page by choosing the
 * episode's row, drawn by the shell's MainContent over the session's ArtworkViewModel): a series on two sources (linked by the VOD merge) shows the episode once with both
 * sources (the opened source first), the profile's progress in it and the season's other episode, which,
 * chosen, opens its own page; the page's play request is the first source's from the profile's position, and a
 * source chosen opens the player.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.useWriterConnection
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$EpisodeDetail` as DestEpisode
import com.tordavex.app.shell.`Dest$SeriesDetail` as DestSeries
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EpisodePageJobTest {
    @get:Rule val app = RunningApp()

    @Test
    fun theEpisodePageListsItsSourcesAndOpensTheSeasonsOtherEpisode() {
        val g = app.graph
        val db = g.database
        runBlocking {
            for ((id, name) in listOf("s1" to "Alpha", "s2" to "Beta")) {
                db.getSourceDao().insert(SourceEntity(id, "XTREAM", name, g.catalogueStore.encrypt("http://panel.invalid"), g.catalogueStore.encrypt("u"),
                    g.catalogueStore.encrypt("p"), priority = 0, createdAt = 1L, syncState = "OK"))
            }
            db.useWriterConnection { c ->
                for (sql in listOf(
                    "INSERT INTO series (id, source_id, remote_key, title, year, raw_title, sort, content_hash, episodes_fetched_at) VALUES " +
                        "(1, 's1', '77', 'Orchard Lane', 2020, 'Orchard Lane', 0, 0, ${System.currentTimeMillis()}), " +
                        "(2, 's2', '9', 'Orchard Lane', 2020, 'Orchard Lane FHD', 0, 0, ${System.currentTimeMillis()})",
                    "INSERT INTO episode (source_id, remote_key, series_key, season, number, title, container_ext) VALUES " +
                        "('s1', '101', '77', 1, 1, 'Arrival', 'm3u8'), ('s1', '102', '77', 1, 2, 'Roots', 'm3u8'), ('s2', '901', '9', 1, 1, 'Arrival', 'mkv')",
                )) c.usePrepared(sql) { it.step() }
            }
            // The VOD merge links the two rows of the series (same title and year).
            assertEquals(MergeOutcome.BUILT, g.repositories.contentMerger.value.runMerge())
            db.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", "s1|101", "s1", "101", "EPISODE", "s1|77", 300_000L, 1_500_000L, false, 5L, false)))
        }
        // The page opened in the shell (MainActivity): the session's view model for it, drawn by MainContent.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = g.shellNavigator.value
        navigator.navigate(DestSeries("s1|77"))
        val end = System.currentTimeMillis() + 60_000
        fun pumpUntil(done: () -> Boolean) {
            while (!done()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                Thread.sleep(5)
            }
        }
        // The series' page: its first episode's row chosen opens that episode's page.
        pumpUntil { row(app.semantics(activity), listOf("1", "Arrival")) != null }
        row(app.semantics(activity), listOf("1", "Arrival"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(DestEpisode(1, 1, "s1|77"), navigator.currentDestination())
        val page = g.shellSession.value.episodeDetail("s1|77", 1, 1)
        pumpUntil { page.readonlyState.value?.let { !it.fetching && it.sources.size == 2 } == true && tagged(app.semantics(activity), "episode:more:2") != null }
        val shown = page.readonlyState.value!!
        // Episode 1 on both sources (the opened one first; the second's quality from its raw title), 20 of 25 minutes left; episode 2 (only on s1) is the other one.
        assertEquals(listOf("Orchard Lane", 1, 1, 0.2f, 20), listOf(shown.showTitle, shown.season, shown.number, shown.progress, shown.remainingMin))
        assertEquals(listOf("Alpha" to true, "Beta" to false), shown.sources.map { (it as SourceOption).variant.sourceName to it.isDefault })
        assertTrue(texts(app.semantics(activity)).containsAll(listOf("S1 E1 \u00b7 Arrival", "Alpha", "Beta \u00b7 FHD", "E2 \u00b7 Roots")))
        // The other episode chosen opens its own page.
        tagged(app.semantics(activity), "episode:more:2")!!.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { texts(app.semantics(activity)).contains("S1 E2 \u00b7 Roots") }
        assertEquals(DestEpisode(1, 2, "s1|77"), navigator.currentDestination())
        val request = runBlocking { page.resolveStream("", true) }!!
        assertEquals(listOf("s1|101", "s1|77", 300_000L), listOf(request.contentKey, request.seriesKey, request.positionMs))
        // Its source chosen plays it: the player opens.
        tagged(app.semantics(activity), "episode:source:0")!!.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { navigator.currentDestination() == DestPlayer("vod") }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { tagged(it, tag) }

    /** The clickable node whose texts are [texts] (a row of the series' episodes). */
    private fun row(node: SemanticsNode, texts: List<String>): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node) == texts) node else node.children.firstNotNullOfOrNull { row(it, texts) }
}
