/*
 * Cloud sync from the program's wiring: the running program's SyncEngine (the
 * graph's) creates the vault and pushes its source, a profile and its watched marks; another
 * install (own database and device session) opens the vault with the recovery code and its own
 * SyncEngine pulls them into its tables (the provider under a new local id, the provider-scoped
 * mark's key following it); a main and a kids' mark removed there are removed on the first install at its next sync.
 * Player preferences follow (a profile-scoped one once its profile is there), and a guide added by
 * address (removed there, it is removed here), and station marks (a pinned and a split feed of the
 * source, under its new id there, a hidden edition) and the settings the tree lists as synced, and a
 * favourite, a film's progress and a user's guide match (MatchKeyBuilder's keys: provider and guide
 * under their keys, back under the new ids there).
 * An install that does not hold the key (a wrong recovery code is refused) syncs nothing: LOCKED.
 * After a key rotation on the first install the other's sync follows it to the new epoch; a profile
 * removed there is removed on the first.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.tordavex.core.database.VersoDatabase
import com.tordavex.direct.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.tordavex.core.data.cloud.CloudSettingsRepository
import com.tordavex.core.data.cloud.SettingsHandlers
import java.nio.file.Files
import okio.Path.Companion.toOkioPath
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class CloudSyncJobTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            stub = BackendStub().start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    private val cipher = object : StringCleaner {
        override fun encrypt(plainText: String) = plainText.reversed()
        override fun decrypt(cipherText: String) = cipherText.reversed()
    }

    private fun <T> ok(r: ApiResponse<T>): T = (r as? ApiSuccess)?.value ?: throw AssertionError("failed: $r")

    /**
     * Another install: its own database and device session, and its SyncEngine wired as the graph's;
     * the repositories its CloudSyncer reaches (a station cache to mark stale, the current profile)
     * are the running app's, the one app a process holds.
     */
    private inner class Install(context: Context) {
        val db: VersoDatabase = Room.inMemoryDatabaseBuilder(context, VersoDatabase::class.java).setDriver(AndroidSQLiteDriver()).build()
        val session = DeviceSessionManager(
            VersoApiClient(context.getString(R.string.verso_api_base), HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }),
            db, cipher, "1.0", true, "direct",
        )
        val vault = VaultManager(db, cipher, VaultCrypto())
        val fetched = ArrayList<String>()
        val player = PlayerPreferences(PreferenceDataStoreFactory.createWithPath { Files.createTempDirectory("tv").resolve("player.preferences_pb").toOkioPath() })
        val engine = SyncEngine(
            db, session, cipher, { System.currentTimeMillis() }, vault, FlowSource({ }, hub = { app.graph.repositories }),
            { CloudSettingsRepository(SettingsHandlers { listOf(player) }, null) }, NetworkMonitor(context),
            AdapterSet { "local-" + fetched.size }, SourceFetcher { fetched += it }, SettingValue { true },
        )

        fun rows(sql: String): List<List<String?>> = runBlocking {
            db.useReaderConnection { c ->
                c.usePrepared(sql) { st ->
                    val out = ArrayList<List<String?>>()
                    while (st.step()) out += (0 until st.getColumnCount()).map { if (st.isNull(it)) null else st.getText(it) }
                    out
                }
            }
        }
    }

    private suspend fun mark(db: VersoDatabase, key: String, watchedAt: Long, profile: String = "main") =
        WatchedTable(db).upsert(RemoteMark(profile, key, ContentKind.MOVIE, 603L, null, null, null, watchedAt, MarkSource.PLAYBACK, SyncState.NONE))

    @Test fun sourceProfileAndWatchedMarksReachAnotherInstallThroughTheVault() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val graph = app.graph
        val keys = graph.catalogueStore
        graph.database.getSourceDao().insert(
            SourceEntity("p1", "XTREAM", "Panel", keys.encrypt("http://panel.test:8080"), keys.encrypt("user"), keys.encrypt("pass"), priority = 0, createdAt = 1L),
        )
        graph.database.getProfileDao().upsert(CachedPage(1, 2L, "kids", "Kids", "fox", "#ff8800", "CHILD"))
        mark(graph.database, "tmdb:movie:603", 5000L)
        mark(graph.database, "src:p1:movie:42", 6000L)
        mark(graph.database, "tmdb:movie:550", 6500L, "kids")
        // Player preferences: one plain, one scoped to the kids profile (it names the profile the pull brings).
        val player = graph.notifications.value as PlayerPreferences
        player.buildValue("subtitle_size", "large")
        player.buildValue("pin:kids|volume", "3")
        graph.guideRepository.value.addUserGuide("http://guides.test/uk.xml", "UK")
        // Settings: the browse source (a provider), a per-profile Trakt switch of kids; stations.key stays here.
        for ((key, value) in listOf("browse.source" to "p1", "p.kids.trakt.scrobble" to "false", "stations.key" to "k1")) {
            graph.database.getKvDao().put(SettingWrite(key, value))
        }
        // Station marks: a feed of p1 pinned for an edition, one split off, an edition hidden.
        graph.database.useWriterConnection { c ->
            for (sql in listOf(
                "INSERT INTO station_pin VALUES ('bbc one', 'HD', 'p1', '101', 7)",
                "INSERT INTO station_split VALUES ('p1', '102', 8)",
                "INSERT INTO station_hidden_edition VALUES ('bbc one', 'SD', 9)",
            )) c.usePrepared(sql) { it.step() }
        }
        // A favourite, a film's progress and a user's guide match, keyed by provider (MatchKeyBuilder).
        graph.database.getFavouritesDao().upsert(FavouriteEntity(3, 4000L, "main", "SERIES", "p1", "77"))
        graph.database.getWatchProgressDao().upsertAll(listOf(PlaybackProgress("main", "src:p1:movie:42", "p1", "42", "MOVIE", null, 60_000L, 120_000L, false, 7000L, false)))
        graph.guideRepository.value.saveMatch("p1", "101", "provider:p1", "bbc1.uk", 0)
        val mine = graph.syncEngine.value
        assertEquals(SyncStatus.DONE, mine.sync())
        assertEquals(listOf(listOf("0")), app.rows("SELECT COUNT(*) FROM sync_record WHERE pending = 1"))

        // A new device: a wrong recovery code is refused by the server, and does not open the key
        // the right one's redemption hands over; until the key opens, its sync is LOCKED.
        val tv = Install(context)
        val wrong = RecoveryCode(ByteArray(15) { 7 })
        val refused = tv.session.withAuthRetry { tv.session.api.redeemRecovery(it, wrong.verifier(VaultCrypto())) }
        assertEquals(404, ((refused as ApiFailure).error as HttpStatusError).code)
        val recovery = RecoveryCode.parse(graph.orchestrator.vaultManager.loadRecovery()!!)!!
        val redeemed = ok(tv.session.withAuthRetry { tv.session.api.redeemRecovery(it, recovery.verifier(VaultCrypto())) })
        tv.session.storeSession(redeemed.tokens, redeemed.deviceId)
        assertFalse(tv.vault.unwrapEpoch(tv.session, wrong, redeemed.wrappedKey, redeemed.wrappedEpoch, redeemed.info))
        assertEquals(SyncStatus.LOCKED, tv.engine.sync())
        assertEquals(emptyList<List<String?>>(), tv.rows("SELECT id FROM source"))

        // The recovery code opens the key there, and its sync pulls the three kinds of records.
        assertTrue(tv.vault.unwrapEpoch(tv.session, recovery, redeemed.wrappedKey, redeemed.wrappedEpoch, redeemed.info))
        assertEquals(SyncStatus.DONE, tv.engine.sync())
        assertEquals(
            listOf(listOf("local-0", "XTREAM", "Panel", "http://panel.test:8080".reversed(), "user".reversed(), "pass".reversed())),
            tv.rows("SELECT id, type, name, url_enc, username_enc, password_enc FROM source"),
        )
        assertEquals(listOf("local-0"), tv.fetched)
        assertEquals(listOf(listOf("Kids", "fox", "#ff8800", "CHILD")), tv.rows("SELECT name, avatar, colour, kind FROM profile WHERE key = 'kids'"))
        assertEquals(mapOf("subtitle_size" to "large", "pin:kids|volume" to "3"), tv.player.resolve())
        assertEquals(listOf(listOf("USER", "UK", "http://guides.test/uk.xml".reversed())), tv.rows("SELECT kind, name, url_enc FROM guide"))
        assertEquals(listOf(listOf("bbc one", "HD", "local-0", "101", "7")), tv.rows("SELECT * FROM station_pin"))
        assertEquals(listOf(listOf("local-0", "102", "8")), tv.rows("SELECT * FROM station_split"))
        assertEquals(listOf(listOf("bbc one", "SD", "9")), tv.rows("SELECT * FROM station_hidden_edition"))
        assertEquals(
            listOf(listOf("browse.source", "local-0"), listOf("p.kids.trakt.scrobble", "false")),
            tv.rows("SELECT key, value FROM kv WHERE key IN ('browse.source', 'p.kids.trakt.scrobble', 'stations.key') ORDER BY key"),
        )
        assertEquals(
            listOf(listOf("src:local-0:movie:42", "6000", "LOCAL"), listOf("tmdb:movie:603", "5000", "LOCAL")),
            tv.rows("SELECT content_key, watched_at, origin FROM watched WHERE profile_key = 'main' ORDER BY content_key"),
        )
        assertEquals(listOf(listOf("tmdb:movie:550")), tv.rows("SELECT content_key FROM watched WHERE profile_key = 'kids'"))

        assertEquals(listOf(listOf("main", "SERIES", "local-0", "77", "3", "4000")),
            tv.rows("SELECT profile_key, item_type, source_id, remote_key, position, added_at FROM favourite"))
        assertEquals(listOf(listOf("src:local-0:movie:42", "local-0", "42", "MOVIE", "60000", "0")),
            tv.rows("SELECT content_key, source_id, remote_key, kind, position_ms, completed FROM watch_progress"))
        assertEquals(listOf(listOf("local-0", "101", "provider:local-0", "bbc1.uk", "USER", "CONFIRMED")),
            tv.rows("SELECT source_id, remote_key, guide_id, epg_channel_id, origin, status FROM epg_match"))

        // A main and a kids' mark removed on the new device (recorded as the watched writer,
        // PlaybackSyncManager.removeItem, records them) are removed on the first at its next sync.
        WatchedTable(tv.db).delete("tmdb:movie:603", "main")
        WatchedTable(tv.db).delete("tmdb:movie:550", "kids")
        tv.engine.fetchKeysFor("main", listOf("tmdb:movie:603"))
        tv.engine.fetchKeysFor("kids", listOf("tmdb:movie:550"))
        tv.db.getKvDao().put(SettingWrite("browse.source", "*"))
        tv.db.useWriterConnection { c -> c.usePrepared("DELETE FROM guide") { it.step() } }
        assertEquals(SyncStatus.DONE, tv.engine.sync())
        assertEquals(SyncStatus.DONE, mine.sync())
        assertEquals(listOf(listOf("src:p1:movie:42")), app.rows("SELECT content_key FROM watched WHERE profile_key = 'main'"))
        assertEquals(emptyList<List<String?>>(), app.rows("SELECT content_key FROM watched WHERE profile_key = 'kids'"))
        assertEquals(emptyList<List<String?>>(), app.rows("SELECT id FROM guide WHERE kind = 'USER'"))
        // The browse source chosen there ("all") is the running source repository's here.
        assertEquals("*", graph.repositories.sources().browseState.value)

        // The first install rotates the vault key; the new device's next sync brings its key up to
        // the new epoch and opens what was sealed under it.
        assertTrue(VaultRewrapper(graph.database, graph.orchestrator.vaultManager).rewrapVaults(graph.orchestrator.apiHandle))
        graph.database.getProfileDao().upsert(CachedPage(2, 3L, "guest", "Guest", "owl", "#0088ff", "ADULT"))
        assertEquals(SyncStatus.DONE, mine.sync())
        assertEquals(SyncStatus.DONE, tv.engine.sync())
        assertEquals(2, tv.vault.loadEpoch()!!.second)
        assertEquals(listOf(listOf("Guest")), tv.rows("SELECT name FROM profile WHERE key = 'guest'"))
        // A profile removed there is removed here.
        tv.db.getProfileDao().delete("guest")
        assertEquals(SyncStatus.DONE, tv.engine.sync())
        assertEquals(SyncStatus.DONE, mine.sync())
        assertEquals(emptyList<List<String?>>(), app.rows("SELECT key FROM profile WHERE key = 'guest'"))
    }

    /** Started with the app, the program's sync loop pushes a change a local writer records (a user's guide match) unasked. */
    @Test fun aUsersMatchIsSyncedByTheRunningProgramUnasked() = runBlocking {
        val graph = app.graph
        // The loop the app's startup tasks started (its scope ends with the app at the test's end).
        val started = System.currentTimeMillis() + 10_000
        while (graph.cloudSyncLoop == null && System.currentTimeMillis() < started) Thread.sleep(10)
        assertTrue(graph.cloudSyncLoop!!.isActive)
        val keys = graph.catalogueStore
        graph.database.getSourceDao().insert(
            SourceEntity("p1", "XTREAM", "Panel", keys.encrypt("http://panel.test:8080"), keys.encrypt("user"), keys.encrypt("pass"), priority = 0, createdAt = 1L),
        )
        graph.guideRepository.value.saveMatch("p1", "42", "provider:p1", "bbc1.uk", 0)
        val deadline = System.currentTimeMillis() + 20_000
        while (graph.syncEngine.value.lastSync.value == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(listOf(listOf("EPG_MATCH", "0")), app.rows("SELECT type, pending FROM sync_record WHERE type = 'EPG_MATCH'"))
        assertTrue(stub.accounts.values.any { it.vault?.records?.isNotEmpty() == true })
        // The app's end (the test host's teardown calls it for every test's app) ends the loop with the app's scope.
        RuntimeEnvironment.getApplication().onTerminate()
        assertTrue(graph.cloudSyncLoop!!.isCancelled)
    }
}
