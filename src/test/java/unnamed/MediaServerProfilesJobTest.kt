/*
 * Media servers per profile and as tabs, in the running program: media servers stored through the
 * graph's sources (app.graph.repositories.sources()), profiles in the graph's database, and the
 * graph's media-server users and tabs (app.graph.repositories). A profile's own media-server user is kept
 * sealed under its own key and laid over the shared config; a user equal to the config's is not
 * kept. At most two media-server tabs are on, and the shell shows only those of servers not paused.
 */
package unnamed

import com.tordavex.core.data.mediaserver.ServerUser
import com.tordavex.core.data.mediaserver.UserEntry
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaServerProfilesJobTest {
    @get:Rule val app = RunningApp()

    private fun server(id: String) =
        MediaServerConfig(ServerKind.JELLYFIN, id, "u-$id", "ann", "token-$id", "http://$id.local:8096", null, null, null)

    @Test
    fun eachProfilePlaysAsItsOwnUser() = runBlocking {
        val db = app.graph.database
        val source = app.graph.repositories.sources().storeMediaServer("Den", server("s1"))
        db.getProfileDao().upsert(CachedPage(0, 0L, "main", "", "MOON", "SKY", "STANDARD"))
        db.getProfileDao().upsert(CachedPage(1, 1L, "kids", "Kids", "MOON", "SKY", "KIDS"))
        db.getProfileDao().upsert(CachedPage(2, 2L, "zed", "Anna", "MOON", "SKY", "STANDARD"))
        val users = app.graph.repositories.mediaServerUsers

        users.saveUser(source, "kids", ServerUser("u-kid", "kid", "token-kid", null, null))
        val stored = db.getKvDao().get("p.kids.mediaserver.user.$source")!!
        assertFalse(stored.contains("token-kid"))
        val kids = users.resolveUserConfig(source, "kids")!!
        assertEquals(listOf("u-kid", "kid", "token-kid", "s1", "http://s1.local:8096"),
            listOf(kids.userId, kids.userName, kids.token, kids.serverId, kids.remoteUrl))

        // The config's own user is not kept for a profile: an earlier one of its own is dropped.
        users.saveUser(source, "zed", ServerUser("u-zed", "zed", "t", null, null))
        users.saveUser(source, "zed", ServerUser("u-s1", "ann", "token-s1", null, null))
        assertNull(db.getKvDao().get("p.zed.mediaserver.user.$source"))
        assertEquals(server("s1"), users.resolveUserConfig(source, "zed"))

        // main first, then by name; only a profile with its own user can switch.
        assertEquals(
            listOf(
                UserEntry("main", null, false, "ann", false),
                UserEntry("zed", "Anna", false, "ann", false),
                UserEntry("kids", "Kids", true, "kid", true),
            ),
            users.listUsers(source).filter { it.id in setOf("main", "kids", "zed") },
        )
        assertNull(users.resolveUserConfig("no-such-source", "kids"))
    }

    @Test
    fun atMostTwoMediaServerTabsAreOn() = runBlocking {
        val sources = app.graph.repositories.sources()
        // With the setting off only the first media server stays allowed; the others are paused.
        val (a, b, c) = listOf("s1", "s2", "s3").map { sources.storeMediaServer("", server(it)) }
        val tabs = app.graph.repositories.mediaServerTabs

        assertTrue(tabs.updateTab(a, true))
        assertTrue(tabs.updateTab(b, true))
        assertFalse(tabs.updateTab(c, true))
        assertFalse(tabs.readTab(c))
        // A tab already on may be turned on again; turning one off frees a place.
        assertTrue(tabs.updateTab(a, true))
        assertTrue(tabs.updateTab(b, false))
        assertTrue(tabs.updateTab(c, true))
        assertEquals(listOf(true, false, true), listOf(a, b, c).map { tabs.readTab(it) })

        // Paused servers get no tab.
        assertEquals(listOf(a to "s1.local"), tabs.selectAvailable(sources.getSources()).map { it.sourceId to it.label })
    }
}
