/*
 * The phone's match page in the running program: the companion switched on by the settings
 * switch's task, a synced panel source whose provider guide was read and matched, two of its
 * channels left without a link. The phone (an HTTP client) reads the match state through
 * /match/api/workspace, pages the channels that need it, accepts one suggestion, undoes it, maps the
 * channel again through a search, and accepts a category's likely match (a tvg-id); each decision
 * goes through the decision store (WorkspaceDecisionStore) and stands in the app's epg_match table
 * as a USER row, in the store's log and in the decision outbox (taken out again by the undo). Refused: an undo with nothing to undo, a
 * second "accept all likely", an unknown row.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MatchWorkspaceJobTest {
    @get:Rule val app = RunningApp()

    private var port = 0

    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val c = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        return status to (if (status < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
    }

    private fun json(method: String, path: String, body: String? = null): Pair<Int, JsonObject> =
        call(method, path, body).let { it.first to Json.parseToJsonElement(it.second).jsonObject }

    private fun JsonObject.str(name: String) = get(name)!!.jsonPrimitive.content

    private fun switch(companion: ChannelProcessor, on: Boolean) {
        val done = CountDownLatch(1)
        companion.executor.execute(SetEnabledTask(companion, on, 1))
        companion.executor.execute { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    private fun match(key: String) = app.rows("SELECT guide_id, epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '$key'")

    @Test
    fun phoneReadsTheMatchStateAndMapsAChannel() {
        val panel = app.syncedPanel()
        val companion = app.graph.phoneCompanion.value
        try {
            assertTrue(runBlocking { app.graph.repositories.guideRefresh.refresh("provider:p1") {} }.success)
            runBlocking {
                app.graph.database.getEpgMatchDao().delete("p1", "101")
                app.graph.database.getEpgMatchDao().delete("p1", "103")
            }
            switch(companion, true)
            port = URI(companion.statusFlow.value.url!!).port

            assertTrue(call("GET", "/match").second.contains("/api/workspace"))
            val (_, state) = json("GET", "/match/api/workspace")
            assertEquals(listOf(2, 1), listOf("NEEDS_YOU", "MATCHED").map { state["counts"]!!.jsonObject[it]!!.jsonPrimitive.int })
            val version = state["version"]!!.jsonPrimitive.long
            assertEquals(200 to "{\"version\":$version,\"unchanged\":true}", call("GET", "/match/api/workspace?since=$version"))
            val categories = state["categories"]!!.jsonArray.map { it.jsonObject }
            assertEquals(listOf("News" to 1, "Sport" to 0), categories.map { it.str("name") to it["likely"]!!.jsonPrimitive.int })

            // The channels that need the phone: Sky Sports Main Event is offered its guide channel by name.
            val rows = json("GET", "/match/api/rows?section=NEEDS_YOU").second["rows"]!!.jsonArray.map { it.jsonObject }
            assertEquals(listOf("BBC One HD", "Sky Sports Main Event"), rows.map { it.str("name") })
            val sky = rows[1]
            // Written by the tree's row writer (ChannelJsonWriter): the logo's monogram and colour, the category's id as the categories list gives it.
            assertEquals(listOf("SKY", "#000000", categories[1].str("id")), listOf(sky.str("logoText"), sky.str("brandColor"), sky.str("categoryId")))
            val suggestion = sky["suggestion"]!!.jsonObject
            assertEquals(listOf("Sky Sports Main Event", "NAME_MATCH"), listOf(suggestion.str("name"), suggestion["origin"]!!.jsonObject.str("kind")))

            // Accepted (through a paired link), then undone: the row comes and goes in epg_match.
            val (saved, reply) = json("POST", "/match/AB12/api/decide", """{"row":"${sky.str("id")}","action":"accept"}""")
            assertEquals(200 to "SAVED", saved to reply.str("outcome"))
            assertEquals("MATCHED", reply["row"]!!.jsonObject.str("section"))
            assertEquals(listOf(listOf("provider:p1", "skysports.uk", "USER", "CONFIRMED")), match("103"))
            // Queued in the decision outbox for the backend; the undo takes it out again.
            val outbox = app.graph.repositories.decisionOutbox
            assertEquals(1, runBlocking { outbox.pendingCount() })
            assertEquals("UNDONE", json("POST", "/match/api/decide", """{"row":"${sky.str("id")}","action":"undo"}""").second.str("outcome"))
            assertEquals(emptyList<Any>(), match("103"))
            assertEquals(0, runBlocking { outbox.pendingCount() })
            assertEquals(409, call("POST", "/match/api/decide", """{"row":"${sky.str("id")}","action":"undo"}""").first)

            // Mapped again through the guide search.
            val q = URLEncoder.encode("sky sports", "UTF-8")
            val option = json("GET", "/match/api/search?row=${sky.str("id")}&q=$q").second["options"]!!.jsonArray.first().jsonObject
            assertEquals("Sky Sports Main Event", option.str("name"))
            assertEquals(200, call("POST", "/match/api/decide", """{"row":"${sky.str("id")}","action":"choose","option":"${option.str("id")}"}""").first)
            assertEquals(listOf(listOf("provider:p1", "skysports.uk", "USER", "CONFIRMED")), match("103"))
            // The decision store's log of the guide: the channel and the guide channel chosen.
            assertTrue(runBlocking { app.graph.database.getKvDao().get("workspace.log.provider:p1") }!!.contains("\"channelId\":\"skysports.uk\""))

            // The news category's likely match (BBC One HD by its tvg-id), accepted at once; a second time there is nothing to do.
            val news = categories[0].str("id")
            assertEquals(200, call("POST", "/match/api/category", """{"category":"$news","action":"acceptLikely"}""").first)
            assertEquals(listOf(listOf("provider:p1", "bbc1.uk", "USER", "CONFIRMED")), match("101"))
            assertEquals(2, runBlocking { outbox.pendingCount() })
            assertEquals(409 to "{\"error\":\"NOTHING_TO_DO\"}", call("POST", "/match/api/category", """{"category":"$news","action":"acceptLikely"}"""))

            val after = json("GET", "/match/api/workspace?since=$version").second
            assertTrue(after["version"]!!.jsonPrimitive.long > version)
            assertEquals(listOf(0, 3), listOf("NEEDS_YOU", "MATCHED").map { after["counts"]!!.jsonObject[it]!!.jsonPrimitive.int })
            assertEquals(404 to "{\"error\":\"UNKNOWN_ROW\"}", call("POST", "/match/api/decide", """{"row":"nope","action":"accept"}"""))
        } finally {
            switch(companion, false)
            panel.stop()
        }
    }
}
