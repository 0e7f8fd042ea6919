/*
 * The guides' repository from the program's wiring (AppContainer.guideRepository) against the
 * panel stand-in: the synced panel's guide refreshed once while it is fresh, listed with its
 * counts; a user guide added (its address sealed, named by its host; an address that is not http
 * refused) and removed; a source channel's name searched in the guide (same name in another
 * form first, with the programme on now); a user's match stored and recorded for the cloud sync.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideRepositoryJobTest {
    @get:Rule val app = RunningApp()

    @Test fun guidesAreRefreshedListedSearchedAndAUsersMatchKept() = runBlocking {
        val panel = app.syncedPanel(System.currentTimeMillis() - 60_000L)
        try {
            val guides = app.graph.guideRepository.value
            val first = guides.fetchGuideIfStale("provider:p1", false)!!
            assertTrue(first.toString(), first.success)
            // Fresh now: the attempt just made holds the next one back for twelve hours.
            assertNull(guides.fetchGuideIfStale("provider:p1", false))
            val summary = guides.loadAllGuides().single { it.guideId == "provider:p1" }
            assertEquals(listOf(3, 12, "OK"), listOf(summary.channelCount, summary.programmeCount, summary.syncState))

            assertNull(guides.addUserGuide("ftp://guides.example.com/epg.xml", "Mine"))
            val userGuide = guides.addUserGuide("https://www.guides.example.com/epg.xml", " ")!!
            assertTrue(userGuide, userGuide.startsWith("user:"))
            val added = guides.loadAllGuides().single { it.guideId == userGuide }
            assertEquals(listOf("guides.example.com", "guides.example.com", "USER"), listOf(added.guideName, added.guideHost, added.guideKind))
            val sealed = app.rows("SELECT url_enc FROM guide WHERE id = '$userGuide'").single().single()!!
            assertNotEquals("https://www.guides.example.com/epg.xml", sealed)
            assertEquals("https://www.guides.example.com/epg.xml", app.graph.catalogueStore.decrypt(sealed))
            guides.resetGuide(userGuide)
            assertEquals(listOf("provider:p1"), guides.loadAllGuides().map { it.guideId })

            // The channel's name in another form finds its guide channel first, with what is on.
            val found = guides.matchChannels("p1", "102", "CNN International HD", "", "uk", 2)
            assertEquals("cnn.int", found.first().channelId)
            assertEquals(1.0, found.first().score, 0.0)
            assertEquals("CNN International", found.first().displayName)
            assertEquals("CNN International show 1", found.first().current!!.title)
            assertEquals("CNN International show 2", found.first().next!!.title)
            assertEquals("bbc1.uk", guides.matchChannels("p1", "101", "UK: BBC One", "", "", 1).single().channelId)

            // The user's match: stored as USER's and recorded as a pending change of the cloud sync.
            guides.saveMatch("p1", "103", "provider:p1", "skysports.uk", 0)
            assertEquals(
                listOf(listOf("provider:p1", "skysports.uk", "USER", "CONFIRMED")),
                app.rows("SELECT guide_id, epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '103'"),
            )
            val record = app.rows("SELECT sync_key, pending, data FROM sync_record WHERE type = 'EPG_MATCH'").single()
            assertTrue(record[0]!!, record[0]!!.endsWith(":103") && !record[0]!!.startsWith("p1:"))
            assertEquals("1", record[1])
            assertTrue(record[2]!!, record[2]!!.contains("\"epgChannelId\":\"skysports.uk\""))
        } finally {
            panel.stop()
        }
    }
}
