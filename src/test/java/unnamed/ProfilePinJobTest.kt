/*
 * The parental PIN between profiles, as the started program draws it (VersoApp, then
 * MainActivity): with a parental PIN set and a kids profile active, the shell's PROFILE entry opens the
 * profile switch; choosing another profile shows the PIN screen ("Leaving the kids profile"), a wrong PIN
 * is refused with the code's message and the profile stays, the right one makes the chosen profile
 * active. The PIN screen is saved to target/pin.png, with the wrong PIN refused to target/pin-wrong.png.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class ProfilePinJobTest {
    @get:Rule val app = RunningApp()

    private fun root(activity: MainActivity): SemanticsNode = app.semantics(activity)

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun leavingTheKidsProfileAsksForTheParentalPin() {
        val graph = app.graph
        val session = graph.orchestrator.session()
        val (kim, ann) = runBlocking {
            assertTrue(graph.repositories.parental.setPin("1234"))
            val profiles = graph.orchestrator.profiles()
            val kim = profiles.create("Kim", SyncOption.STAR, SyncMode.LIME, SyncPriority.KIDS)!!
            val ann = profiles.create("Ann", SyncOption.BOLT, SyncMode.TEAL, SyncPriority.STANDARD)!!
            assertTrue(session.selectProfile(kim.key))
            kim to ann
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun tagged(tag: String) = clickables(root(activity)).singleOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun key(label: String) = clickables(root(activity)).single { texts(it) == listOf(label) }.config[SemanticsActions.OnClick].action!!.invoke()
        fun typePin(pin: String) = pin.forEach { key(it.toString()); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // The PROFILE entry (the active kids profile) opens the picker; Ann is chosen there.
        pumpUntil { tagged("PROFILE") != null }
        tagged("PROFILE")!!.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { tagged("profile:" + ann.key) != null }
        tagged("profile:" + ann.key)!!.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { "Leaving the kids profile" in texts(root(activity)) }
        assertTrue(texts(root(activity)).containsAll(listOf("Switch to Ann", "Enter the PIN")))
        val shot = activity.window.decorView.let { view ->
            Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        File("target").mkdirs()
        File("target/pin.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A wrong PIN is refused: the message shows and the kids profile stays active.
        typePin("1235")
        pumpUntil { "Wrong PIN. Try again." in texts(root(activity)) }
        activity.window.decorView.let { view ->
            Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }.let { wrong -> File("target/pin-wrong.png").outputStream().use { wrong.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The keypad (keys 1 to 3 span it) sits centred under the heading and narrower than the screen.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        fun bounds(label: String) = nodes(root(activity)).first { texts(it) == listOf(label) }.boundsInRoot
        val heading = bounds("Leaving the kids profile")
        val (one, three) = bounds("1") to bounds("3")
        assertEquals(heading.center.x, (one.left + three.right) / 2, 3f)
        assertTrue(three.right - one.left < root(activity).size.width / 2)
        assertEquals(kim.key, session.currentProfileId())
        // The right PIN switches to Ann and closes the PIN screen.
        typePin("1234")
        pumpUntil { session.currentProfileId() == ann.key }
        pumpUntil { "Leaving the kids profile" !in texts(root(activity)) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Parental controls' "Lock now" (shown once the set PIN has been entered) locks them: the row goes, and "Change PIN" asks for the PIN first. */
    @Test
    fun lockNowLocksTheParentalControls() {
        val parental = app.graph.repositories.parental
        assertTrue(runBlocking { parental.setPin("1234") })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun click(vararg labels: String) {
            pumpUntil { clickables(root(activity)).any { texts(it).take(labels.size) == labels.toList() } }
            clickables(root(activity)).first { texts(it).take(labels.size) == labels.toList() }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        pumpUntil { clickables(root(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        clickables(root(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }.config[SemanticsActions.OnClick].action!!.invoke()
        click("Parental controls")
        click("Lock now")
        pumpUntil { !parental.lockState.value.unlocked && "Lock now" !in texts(root(activity)) }
        click("Change PIN")
        pumpUntil { "Enter the PIN" in texts(root(activity)) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
