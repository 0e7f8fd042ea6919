/*
 * Setting the parental PIN (PinViewModel over the graph's ParentalControl, with the
 * sample panel synced): a PIN shorter than four digits is refused, a new PIN is typed twice and a
 * differing second entry sets nothing, the PIN then set locks the session once left, a wrong PIN does
 * not unlock it and the right one does; the synced categories are listed as lockable rows and a row's
 * lock, once turned on, is kept by the control.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ParentalPinJobTest {
    @get:Rule val app = RunningApp()

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun aPinIsSetTwiceOverAndThenAsksToUnlock() {
        val panel = app.syncedPanel()
        try {
            val parental = app.graph.repositories.parental
            val vm = PinViewModel(parental)
            fun type(pin: String) {
                vm.onAction(PinAction.Digits(pin))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            // Too short: refused with its error, still asking for a new PIN.
            type("12")
            vm.onAction(PinAction.Submit)
            assertEquals(PinError.PIN_TOO_SHORT, vm.state.value.error)
            assertEquals(PinMode.NEW, vm.state.value.mode)
            // The fourth digit submits; the second entry differs, so no PIN is set and a new one is asked for.
            type("1234")
            assertEquals(PinMode.REPEAT, vm.state.value.mode)
            type("9999")
            pumpUntil { vm.pendingPin == null }
            assertFalse(runBlocking { parental.allLocked() }.enabled)
            assertEquals(PinMode.NEW, vm.state.value.mode)
            assertEquals(PinError.PIN_DIFFER, vm.state.value.error)
            // Started again and repeated: the PIN is set and the session is unlocked.
            vm.onAction(PinAction.Clear)
            type("1234")
            type("1234")
            pumpUntil { parental.lockState.value.enabled }
            assertTrue(parental.lockState.value.unlocked)
            // The synced panel's categories are the lockable rows; locking Sport keeps it locked.
            pumpUntil { vm.state.value.lockedItems.isNotEmpty() }
            assertEquals(listOf("News", "Sport", "Films", "Drama"), vm.state.value.lockedItems.map { it.key })
            vm.onAction(PinAction.Suspended(MediaType2.LIVE, "Sport", true))
            pumpUntil { vm.state.value.lockedItems.any { it.key == "Sport" && it.suspended } }
            assertEquals(setOf("sport"), runBlocking { parental.getLockedKeysFor(MediaType2.LIVE) })
            // Left, the session is locked: a wrong PIN leaves it so, the set one unlocks it.
            vm.onAction(PinAction.Dismiss)
            vm.onAction(PinAction.Unlock)
            assertFalse(parental.lockState.value.unlocked)
            type("0000")
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertFalse(parental.lockState.value.unlocked)
            assertNull(vm.state.value.error)
            // The wrong digits stay in the field until cleared; typed again, they submit.
            type("")
            type("1234")
            pumpUntil { parental.lockState.value.unlocked }
        } finally {
            panel.stop()
        }
    }

    @Test
    fun resetWipesThePinOnlyOnceTheVerifierConfirms() {
        var confirmed = false
        val control = ParentalControl(app.graph.database, PinHasher(), { System.currentTimeMillis() }, BooleanSetting { true }, { confirmed })
        runBlocking {
            assertTrue(control.setPin("1234"))
            assertFalse(control.reset())
            assertTrue(control.verifyPin("1234"))
            confirmed = true
            assertTrue(control.reset())
            assertFalse(control.allLocked().enabled)
        }
    }

    @Test
    fun twoFirstReadsAtOnceBothSeeTheStoredLocks() {
        val control = ParentalControl(app.graph.database, PinHasher(), { System.currentTimeMillis() }, BooleanSetting { true }, { false })
        runBlocking {
            app.graph.database.getKvDao().put(SettingWrite("parental.locked", "LIVE|sport"))
            val first = async { control.allLocked() }
            val second = async { control.allLocked() }
            assertEquals(setOf("LIVE|sport"), first.await().lockedKeys)
            assertEquals(setOf("LIVE|sport"), second.await().lockedKeys)
        }
    }
}
