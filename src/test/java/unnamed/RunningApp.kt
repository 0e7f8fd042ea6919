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

    fun semantics(activity: Activity): SemanticsNode =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest)
            .also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    override fun before() = AndroidKeyStoreStandIn.install()

    override fun after() {
        val deadline = System.currentTimeMillis() + 10_000
        while (!WorkManagerImpl.isInitialized() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        for (f in WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }) {
            f.isAccessible = true
            f.set(null, null)
        }
    }
}
