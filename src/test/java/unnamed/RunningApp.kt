/*
 * The running program for the job tests: Robolectric starts VersoApp from the manifest and each test
 * takes its objects from VersoApp.graph (the AppContainer the "verso-graph" thread builds; graph waits
 * for it). VersoApp's startup initialises WorkManager once per process, but Robolectric keeps one JVM
 * (and WorkManager's statics) for every test: after each test this rule waits for that startup and
 * forgets the instance, so the next test's VersoApp starts as in a fresh process. The app's own loops (the
 * cloud sync) end with its scope when Robolectric ends the test's app (Application.onTerminate).
 * session: the graph's own device session (ChannelList.apiHandle, built by DependencyFactory 10).
 * The key store needs the device's "AndroidKeyStore": its stand-in is installed before each test.
 * rows(sql): the rows a query reads from the graph's database, each column as text (null stays null).
 * syncedPanel(): a panel stand-in with its sample data, added as source "p1" and synced into the graph's
 * database through the program's own syncer (the caller stops it).
 * Install(type): another install of the account (own database, device session and vault); redeem(code) joins it.
 * semantics(activity): the shell's semantics tree, laid out first (the host does not lay out between frames
 * here, so rows composed since the last one are measured and placed in their order before they are read).
 * settle(seconds, stepMs, done): the main looper run until done; tagged/texts/click: the semantics tree's
 * tagged nodes, texts and clicks. mediaServer(name), trakt(backend): stand-ins started for the test and
 * stopped when it ends (trakt also points verso.trakt.url at its stand-in). BackendStandIn: the backend
 * stand-in on 127.0.0.1:8787 as a class rule.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.room.useReaderConnection
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.work.impl.WorkManagerImpl
import com.tordavex.app.VersoApp
import com.tordavex.core.api.VaultRecoveryRedeemResponse
import com.tordavex.core.database.VersoDatabase
import com.tordavex.direct.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.mediaserver.MediaServerStub
import stubs.trakt.TraktApiStub
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.panel.PanelStub

class RunningApp : ExternalResource() {
    val graph: AppContainer get() = (RuntimeEnvironment.getApplication() as VersoApp).graph
    val session: DeviceSessionManager get() = graph.orchestrator.apiHandle

    fun rows(sql: String): List<List<String?>> = runBlocking {
        graph.database.useReaderConnection { c ->
            c.usePrepared(sql) { st ->
                val out = ArrayList<List<String?>>()
                while (st.step()) out += (0 until st.getColumnCount()).map { if (st.isNull(it)) null else st.getText(it) }
                out
            }
        }
    }

    fun syncedPanel(now: Long = System.currentTimeMillis()): PanelStub = runBlocking {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, now)
        val codec = graph.catalogueStore
        graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
            codec.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L, syncState = "IDLE"))
        check(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
        panel
    }

    /** Another install of the account: its own in-memory database, device session (device type [type]) and vault, wired like DependencyFactory's case 10, its key store a reversing cipher. */
    inner class Install(type: String = "direct") {
        val cipher = object : StringCleaner {
            override fun encrypt(plainText: String) = plainText.reversed()
            override fun decrypt(cipherText: String) = cipherText.reversed()
        }
        val db: VersoDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VersoDatabase::class.java).setDriver(AndroidSQLiteDriver()).build()
        val session = DeviceSessionManager(
            VersoApiClient(RuntimeEnvironment.getApplication().getString(R.string.verso_api_base), HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }),
            db, cipher, "1.0", true, type,
        )
        val vault = VaultManager(db, cipher, VaultCrypto())

        /** Joins the account with the recovery code (the session stored; the vault's key not yet opened). */
        suspend fun redeem(recovery: RecoveryCode): VaultRecoveryRedeemResponse {
            val redeemed = (session.withAuthRetry { session.api.redeemRecovery(it, recovery.verifier(VaultCrypto())) } as ApiSuccess).value
            session.storeSession(redeemed.tokens, redeemed.deviceId)
            return redeemed
        }
    }

    private val stops = ArrayList<() -> Unit>()

    /** Runs the main looper until [done], for at most [seconds]: each turn advances its clock by [stepMs] (0: runs only what is due). */
    fun settle(seconds: Long = 5, stepMs: Long = 0, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(if (stepMs > 0) minOf(stepMs, 20) else 10)
        }
    }

    /** The nodes under [node] (itself included) whose test tag starts with [prefix], in order. */
    fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true) listOf(node) else emptyList()) +
            node.children.flatMap { tagged(it, prefix) }

    /** The texts under [node], in order. */
    fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The media-server stand-in named [name], started; it stops when the test ends. */
    fun mediaServer(name: String): MediaServerStub = MediaServerStub(name).start().also { stops += it::stop }

    /** The Trakt API stand-in over [backend]'s tokens, the app's Trakt client pointed at it (verso.trakt.url); both undone when the test ends. */
    fun trakt(backend: BackendStub): TraktApiStub {
        val stub = TraktApiStub("local-stand-in", backend::isTraktAccessToken).start()
        System.setProperty("verso.trakt.url", stub.baseUrl)
        stops += { System.clearProperty("verso.trakt.url"); stub.stop() }
        return stub
    }

    /** The update feed stand-in (stubs/update) started with [args], ready, and stopped after the test. */
    fun updateFeed(vararg args: String) {
        val java = java.io.File(System.getProperty("java.home"), "bin/java").path
        val feed = ProcessBuilder(java, "stubs/update/UpdateFeedServer.java", *args).redirectErrorStream(true).start()
        stops += feed::destroy
        check(feed.inputStream.bufferedReader().lineSequence().any { it.startsWith("update feed ready") })
    }

    fun semantics(activity: Activity): SemanticsNode =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest)
            .also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    override fun before() = AndroidKeyStoreStandIn.install()

    override fun after() {
        stops.asReversed().forEach { it() }
        stops.clear()
        val deadline = System.currentTimeMillis() + 10_000
        while (!WorkManagerImpl.isInitialized() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        for (f in WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }) {
            f.isAccessible = true
            f.set(null, null)
        }
    }
}

/**
 * The backend stand-in on 127.0.0.1:8787 for a whole test class, as a class rule in its companion:
 * `@get:ClassRule @JvmStatic val backendStandIn = BackendStandIn()`; stub is the running stand-in.
 */
class BackendStandIn : ExternalResource() {
    lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub().start(8787)
    }

    override fun after() = stub.stop()
}
