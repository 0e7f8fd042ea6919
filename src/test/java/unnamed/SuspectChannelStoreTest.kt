/*
 * CatalogueStore's suspect channels on the running program's database (epg_tag rows): the first
 * record of a channel (its guide and tvg-id) is kept, a retry copies the tvg-id once and never on a
 * fixed row, and a removed channel is gone; keys split at the first '|'.
 */
package unnamed

import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuspectChannelStoreTest {
    @get:Rule val app = RunningApp()

    @Test
    fun suspectsAreKeptRetriedOnceAndRemoved() = runBlocking {
        val db = app.graph.database
        val store = CatalogueStore(db) { 42L }
        store.markSuspect("p1|bbc|hd", "no picture", "h1")
        // A second record of the same channel keeps the first reason and hash.
        store.markSuspect("p1|bbc|hd", "no sound", "h2")
        assertEquals(SuspectRecord("p1|bbc|hd", SuspectStatus.SUSPECT, "no picture", "h1", null, null, false), store.findSuspect("p1|bbc|hd"))

        store.resetSuspect("p1|bbc|hd")
        store.resetSuspect("p1|bbc|hd")
        assertEquals(true, store.findSuspect("p1|bbc|hd")!!.retried)

        // A fixed row is not retried.
        store.markSuspect("p2|cnn", "no picture", "h3")
        db.useWriterConnection { c -> c.usePrepared("UPDATE epg_tag SET verdict = 'FIXED' WHERE source_id = 'p2'") { it.step() } }
        store.resetSuspect("p2|cnn")
        assertEquals(listOf(SuspectStatus.FIXED, false), store.findSuspect("p2|cnn")!!.let { listOf(it.status, it.retried) })

        store.removeSuspect("p1|bbc|hd")
        assertNull(store.findSuspect("p1|bbc|hd"))
        assertEquals("p2|cnn", store.findSuspect("p2|cnn")!!.key)
    }
}
