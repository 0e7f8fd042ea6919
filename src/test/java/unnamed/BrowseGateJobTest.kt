/*
 * Verso View's premium gate from the shell: a panel source synced, then the start
 * (VersoApp, MainActivity); the Verso View tab chosen as a user would, with premium off (no entitlement held),
 * draws the browse gate's four pages in order (hero, sports, merge, close), each with its "Get Premium", the
 * merge page's panels (the demo stations before, one merged channel after); "Get Premium" opens the paywall, which
 * lists the billing stand-in's plans as offers (monthly, yearly with its saving); one chosen, premium stays off.
 * With premium (the backend's entitlement fetched and verified) the same tab draws the synced station
 * catalogue instead. Saved to target/browse-gate.png.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$Paywall`
import com.tordavex.direct.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import java.io.File
import java.time.Duration

/** Premium for the running app's device: its account made premium on the backend stand-in, the entitlement fetched. */
internal fun RunningApp.grantPremium(backend: BackendStub) = runBlocking {
    val me = (session.withAuthRetry { session.api.getMe(it) } as ApiSuccess).value
    backend.accounts.getValue(me.accountId).premium = true
    assertTrue(graph.orchestrator.vpn.value.entitlements.fetchAndVerify())
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseGateJobTest {
    @get:Rule val app = RunningApp()

    companion object {
        lateinit var backend: BackendStub
        @BeforeClass @JvmStatic fun start() { backend = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun openVersoView(activity: MainActivity) {
        app.settle(10, 20) { app.tagged(app.semantics(activity), "VERSO_VIEW").isNotEmpty() }
        app.click(app.tagged(app.semantics(activity), "VERSO_VIEW").single())
        idle()
    }


    @Test
    fun withoutPremiumVersoViewShowsTheGateAndGetPremiumOpensThePaywall() {
        app.syncedPanel().stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        openVersoView(activity)
        fun s(id: Int) = activity.getString(id)
        app.settle(10, 20) { s(R.string.browse_gate_close_title) in app.texts(app.semantics(activity)) }
        val texts = app.texts(app.semantics(activity))
        // The four pages in order, each ending in its premium button (no trial offer, no price: the plain label).
        val titles = listOf(s(R.string.browse_gate_hero_title), s(R.string.browse_gate_sports_title), s(R.string.browse_gate_merge_title), s(R.string.browse_gate_close_title))
        assertEquals(titles, texts.filter { it in titles })
        assertEquals(4, texts.count { it == s(R.string.browse_gate_get_premium) })
        // The merge page: the stations you have today (the demo list), then the merged channel with its feeds.
        val before = texts.indexOf(s(R.string.browse_gate_before))
        assertEquals(listOf("CHANNEL 1", "SPORT ONE", "CINEMA+", "NEWS 24"), texts.subList(before + 1, before + 5))
        assertTrue(texts.indexOf(s(R.string.browse_gate_after)) > before)
        // No station of the synced catalogue shows while premium is off.
        assertTrue("Sky Sports Main Event" !in texts)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/browse-gate.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // "Get Premium" (the hero page's) opens the paywall in the tab.
        getPremium(activity)
        assertEquals(`Dest$Paywall`.INSTANCE, app.graph.shellNavigator.value.currentDestination())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the gate's first "Get Premium" (the hero page's). */
    private fun getPremium(activity: MainActivity) {
        val label = activity.getString(R.string.browse_gate_get_premium)
        val button = app.semantics(activity).let { root ->
            fun find(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
                (if (n.config.getOrNull(SemanticsActions.OnClick) != null && app.texts(n) == listOf(label)) listOf(n) else emptyList()) +
                    n.children.flatMap(::find)
            find(root).first()
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun getPremiumListsTheStorePlansAndAChosenOneLeavesPremiumOff() {
        // A normal start (no debug extras): the plan provider is the billing stand-in, listing its data file's plans.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        openVersoView(activity)
        val hero = activity.getString(R.string.browse_gate_hero_title)
        app.settle(10, 20) { hero in app.texts(app.semantics(activity)) }
        getPremium(activity)
        // The paywall, in the tab: premium's name over the monthly and yearly offers with their prices, the yearly with its saving.
        val offers = listOf(activity.getString(R.string.settings_premium_name), "Start your 14-day free trial of Monthly", "Then $2.99 a month",
            "Start your 14-day free trial of Yearly", "Then $24.99 a year · save 31%")
        app.settle(10, 20) { app.texts(app.semantics(activity)).containsAll(offers) }
        assertTrue(app.texts(app.semantics(activity)).containsAll(offers))
        // The yearly offer chosen goes to the stand-in, which takes no payment: the backend's entitlement, read back, is unpaid.
        app.click(app.tagged(app.semantics(activity), "paywall:YEAR").single())
        app.settle(10, 20) { app.rows("SELECT value FROM kv WHERE `key` = 'entitlement.token'").isNotEmpty() }
        assertEquals(1, app.rows("SELECT value FROM kv WHERE `key` = 'entitlement.token'").size)
        assertTrue(!BrowseGateParts.premiumOn(app.graph))
        // The tab's stack popped back to its root (the shell wires no back key to its navigator): the gate is still shown.
        app.graph.shellNavigator.value.popBack()
        app.settle(10, 20) { hero in app.texts(app.semantics(activity)) }
        assertTrue(hero in app.texts(app.semantics(activity)) && "Then $2.99 a month" !in app.texts(app.semantics(activity)))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withPremiumVersoViewShowsTheSyncedStations() {
        app.syncedPanel().stop()
        app.grantPremium(backend)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        openVersoView(activity)
        app.settle(10, 20) { "Sky Sports Main Event" in app.texts(app.semantics(activity)) }
        val texts = app.texts(app.semantics(activity))
        assertTrue(texts.containsAll(listOf("Sky Sports Main Event", activity.getString(R.string.browse_genre_news))))
        assertTrue(activity.getString(R.string.browse_gate_hero_title) !in texts)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
