/*
 * Sports event channel names: EventChannelNameRepository over the graph's database picks
 * the event feeds out of a channel list, reads home, away and league from each name, keeps the
 * result in the settings table under the list's signature and serves it from there to a new
 * repository without reading the list again; another signature reads the list anew.
 */
package unnamed

import com.tordavex.core.data.sports.ChannelLabel
import com.tordavex.core.data.sports.EventChannel
import com.tordavex.core.data.sports.EventChannelNameRepository
import com.tordavex.core.mediaserver.ChannelRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventChannelNamesJobTest {
    @get:Rule val app = RunningApp()

    private val channels = listOf(
        ChannelRow("p1", "101", "Event 05 | Premier League | Arsenal v Chelsea 20:00", "Sports"),
        ChannelRow("p1", "102", "Event 06: NFL: Jets @ Bills", "Sports"),
        ChannelRow("p1", "103", "PPV 3: UFC 300: Pereira vs Hill [LIVE]", null),
        ChannelRow("p1", "104", "Event 07", "Sports"),
        ChannelRow("p1", "105", "Sky Sports News HD", "Sports"),
        ChannelRow("p1", "106", "Event 08: Premier League Highlights", "Sports"),
    )

    @Test
    fun eventFeedsGiveTeamsAndLeagueAndAreKeptPerSignature() = runBlocking {
        val db = app.graph.database
        var reads = 0
        val source: suspend () -> List<ChannelRow> = { reads++; channels }
        val events = EventChannelNameRepository(db).loadEventNames("sig-1", source) {}
        assertEquals(listOf(
            EventChannel("p1", "101", ChannelLabel("Arsenal", "Chelsea", "Premier League"), null),
            // "@" names the away side first
            EventChannel("p1", "102", ChannelLabel("Bills", "Jets", "NFL"), null),
            EventChannel("p1", "103", ChannelLabel("Pereira", "Hill", "UFC 300"), "UFC"),
        ), events)
        assertEquals(1, reads)
        assertEquals(1, app.rows("SELECT value FROM kv WHERE key = 'sports.eventChannels'").size)

        // A new repository (nothing in memory) serves the same signature from the settings table.
        val logs = ArrayList<String>()
        assertEquals(events, EventChannelNameRepository(db).loadEventNames("sig-1", source) { logs += it })
        assertEquals(1, reads)
        assertEquals(listOf("event names kept"), logs)

        // Another channel list reads the list again.
        EventChannelNameRepository(db).loadEventNames("sig-2", source) {}
        assertEquals(2, reads)
    }
}
