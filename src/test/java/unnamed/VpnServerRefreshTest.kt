/*
 * The VPN server list's background refresh (VpnServerCatalogue.getServers with
 * VpnDisconnectCoroutine): a list older than six hours is served at once while the refresh fetches
 * the backend's list (outside the catalogue's mutex) and stores it (under it); the next read gets
 * the new list. Runs against the backend stand-in with a copy of its data whose list changes.
 */
package unnamed

import com.tordavex.core.data.vpn.VpnServerCatalogue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.backend.defaultDataDir
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class VpnServerRefreshTest {
    @get:Rule val app = RunningApp()

    @Test fun staleListIsServedWhileTheRefreshFetchesTheNewOne() = runBlocking {
        val data = Files.createTempDirectory("backend").toFile()
        defaultDataDir().copyRecursively(data, overwrite = true)
        val backend = BackendStub(data).start(8787)
        try {
            var now = 1_000L
            val catalogue = VpnServerCatalogue(app.graph.database, app.session, { now }, CoroutineScope(Job() + Dispatchers.IO))
            // No list stored yet: the first read waits for the fetch.
            val first = catalogue.getServers().toString()
            assertTrue(first, first.contains("Stockholm"))
            val list = File(data, "vpn-servers.json")
            list.writeText(list.readText().replace("Stockholm", "Uppsala"))

            // Seven hours on, the stored list is stale: served at once, refreshed behind.
            now += 7 * 60 * 60 * 1000L
            assertEquals(first, catalogue.getServers().toString())
            catalogue.refreshJob!!.join()
            val second = catalogue.getServers().toString()
            assertTrue(second, second.contains("Uppsala"))
            assertFalse(second.contains("Stockholm"))
        } finally {
            backend.stop()
        }
    }
}
