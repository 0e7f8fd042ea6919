/*
 * Profiles, devices, the update and the paywall from the shell's Settings tab, as the started program draws it (VersoApp, then
 * MainActivity, the SETTINGS entry chosen). Profiles: on the free plan no profile is added (the premium
 * offer instead), with premium granted by the test one is added and chosen, a PIN is set on the PIN pad (typed twice), a kids profile is made active, and leaving it
 * asks for the PIN: a wrong one is refused and the profile stays, the right one switches
 * (target/settings.png). The update and the player engine; the devices and a pairing code (shown by the link
 * section, redeemed by another device; another device's code typed here joins its account; the vault's recovery key
 * shown until saved, and a new one made in its place);
 * the paywall's plans with premium locked, and a partner code.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.tordavex.core.database.VersoDatabase
import com.tordavex.direct.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import com.tordavex.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class SettingsJobTest {
    companion object {
        lateinit var feed: Process
        lateinit var backend: BackendStub

        /** The update feed stand-in (stubs/update) on 127.0.0.1:8788, announcing 9.9.0; the backend stand-in on 127.0.0.1:8787. */
        @BeforeClass @JvmStatic fun start() {
            backend = BackendStub().start(8787)
            val java = File(System.getProperty("java.home"), "bin/java").path
            feed = ProcessBuilder(java, "stubs/update/UpdateFeedServer.java").redirectErrorStream(true).start()
            check(feed.inputStream.bufferedReader().lineSequence().any { it.startsWith("update feed ready") })
        }

        @AfterClass @JvmStatic fun stop() {
            feed.destroy()
            backend.stop()
        }
    }

    @get:Rule val app = RunningApp()

    private lateinit var activity: MainActivity

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun screen() = texts(app.semantics(activity))

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The clickables outside the tab row (whose entries carry their keys as test tags). */
    private fun rows() = clickables(app.semantics(activity)).filter { it.config.getOrNull(SemanticsProperties.TestTag) == null }

    /** Clicks the one clickable outside the tab row whose texts are [texts] (a row: its title and caption). */
    private fun click(vararg texts: String) {
        pumpUntil { rows().count { texts(it) == texts.toList() } == 1 }
        rows().single { texts(it) == texts.toList() }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun typePin(pin: String) = pin.forEach { click(it.toString()) }

    /** Chooses a tab of the settings root's rail (a row: the tab's name, then its badge if it has one). */
    private fun openTab(name: String) {
        pumpUntil { rows().any { texts(it).firstOrNull() == name } }
        rows().first { texts(it).firstOrNull() == name }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Starts the program and chooses the SETTINGS entry of the tab row. */
    private fun openSettings() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        pumpUntil { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The last started activity is ended, as every job test ends its own. */
    @After fun end() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shot(name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target").mkdirs()
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun profilesAndTheParentalPin() {
        val session = app.graph.orchestrator.session()
        // Profiles made elsewhere (another device's, synced): Kim, a kids profile, and Ann.
        val ann = runBlocking {
            val profiles = app.graph.orchestrator.profiles()
            profiles.create("Kim", SyncOption.STAR, SyncMode.LIME, SyncPriority.KIDS)!!
            profiles.create("Ann", SyncOption.BOLT, SyncMode.TEAL, SyncPriority.STANDARD)!!
        }
        // As on a TV: the remote, not touch (the tab row's entries take focus).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        openSettings()
        openTab("Profiles")
        pumpUntil { "PROFILES ON THIS TV" in screen() }
        // The free plan (the backend's entitlement unpaid): no profile is added here, the premium offer stands in its place.
        pumpUntil { rows().any { texts(it) == listOf("Profiles for everyone at home", "One profile on the free plan") } }
        assertTrue("Add a profile" !in screen())
        // Premium granted by this test alone, on the backend stand-in's account record: the page, shown again, adds a profile, listed and chosen.
        backend.accounts.getValue((runBlocking { app.session.withAuthRetry { app.session.api.getMe(it) } } as ApiSuccess).value.accountId).premium = true
        chooseTab("HOME")
        chooseTab("SETTINGS")
        openTab("Profiles")
        click("Add a profile")
        click("New profile")
        pumpUntil { rows().any { texts(it) == listOf("New profile", "Watching now") } }
        assertEquals(runBlocking { app.graph.orchestrator.profiles().getAll() }.single { it.name == "New profile" }.key, session.currentProfileId())
        // A new PIN, typed twice on the pad.
        openTab("Parental controls")
        click("Change PIN")
        typePin("1234")
        typePin("1234")
        pumpUntil { rows().any { texts(it) == listOf("Change PIN", "Profiles are locked with a PIN") } }
        assertTrue(runBlocking { app.graph.repositories.parental.verifyPin("1234") })
        click("Done")
        openTab("Profiles")
        click("Kim", "Kids")
        pumpUntil { rows().any { texts(it) == listOf("Kim", "Watching now") } }
        val kids = session.currentProfileId()
        // The tab row overflows (Premium's badge, the update's entry): its SETTINGS entry, focused, is scrolled into the window
        // whole (an icon alone, as wide as SEARCH's).
        tagged(app.semantics(activity), "SETTINGS")!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        pumpUntil {
            val settings = tagged(app.semantics(activity), "SETTINGS")!!
            settings.size == tagged(app.semantics(activity), "SEARCH")!!.size &&
                settings.positionInWindow.x + settings.size.width <= activity.window.decorView.width
        }
        shot("settings.png")
        // Leaving the kids profile asks for the PIN: a wrong one is refused, the right one switches.
        click("Ann")
        pumpUntil { "Leaving the kids profile" in screen() }
        typePin("1235")
        pumpUntil { "Wrong PIN. Try again." in screen() }
        assertEquals(kids, session.currentProfileId())
        typePin("1234")
        pumpUntil { session.currentProfileId() == ann.key }
    }

    /** The profile editor: its Avatar row opens the avatar sheet; the avatar and colour chosen there are the profile's once saved. */
    @Test
    fun aProfilesAvatarAndColourAreChosenInTheAvatarSheet() {
        val profiles = app.graph.orchestrator.profiles()
        runBlocking { profiles.create("Kim", SyncOption.STAR, SyncMode.LIME, SyncPriority.STANDARD)!! }
        openSettings()
        openTab("Profiles")
        pumpUntil { ((activity.viewModelStore.get("profiles") as ViewModelState).state.value as ViewState).profiles.size == 2 }
        click("Edit Kim")
        click("Avatar", "Star, Lime")
        pumpUntil { "Choose an avatar" in screen() && "Kim" in screen() }
        fun choose(tag: String) {
            pumpUntil { tagged(app.semantics(activity), tag) != null }
            tagged(app.semantics(activity), tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        choose("avatar:MOON")
        choose("colour:SKY")
        // Back closes the sheet: the editor again, its row naming the choice.
        activity.onBackPressedDispatcher.onBackPressed()
        click("Avatar", "Moon, Sky")
        pumpUntil { "Choose an avatar" in screen() }
        activity.onBackPressedDispatcher.onBackPressed()
        click("Save")
        pumpUntil { runBlocking { profiles.getAll() }.single { it.name == "Kim" }.let { it.avatar == SyncOption.MOON && it.colour == SyncMode.SKY } }
    }

    /** The profile editor: a profile's "Edit <name>" opens it in the profile editor; Delete asks to be pressed again, then removes it and the editor closes. */
    @Test
    fun aProfileIsEditedAndDeletedWithTwoPresses() {
        val profiles = app.graph.orchestrator.profiles()
        runBlocking { profiles.create("Kim", SyncOption.STAR, SyncMode.LIME, SyncPriority.STANDARD)!! }
        openSettings()
        openTab("Profiles")
        // The editor's view model ignores a choice while it reads the profiles (and premium) on its start.
        pumpUntil { ((activity.viewModelStore.get("profiles") as ViewModelState).state.value as ViewState).profiles.size == 2 }
        click("Edit Kim")
        click("Delete profile", "Its favourites and history are removed too")
        pumpUntil { rows().any { texts(it) == listOf("Delete Kim? Press again to confirm.", "Its favourites and history are removed too") } }
        assertTrue(runBlocking { profiles.getAll() }.any { it.name == "Kim" })
        shot("settings-profile-editor.png")
        click("Delete Kim? Press again to confirm.", "Its favourites and history are removed too")
        pumpUntil { runBlocking { profiles.getAll() }.none { it.name == "Kim" } }
        // The editor closes on its own (no profile left in it): the Profiles tab again, without Kim.
        pumpUntil { "PROFILES ON THIS TV" in screen() && "Kim" !in screen() }
    }

    /** The profile editor: a profile added on the Profiles tab ("Add a profile") opens in the editor at once ("Edit New profile"). */
    @Test
    fun aNewProfileOpensInTheEditorAtOnce() {
        backend.accounts.getValue((runBlocking { app.session.withAuthRetry { app.session.api.getMe(it) } } as ApiSuccess).value.accountId).premium = true
        openSettings()
        openTab("Profiles")
        click("Add a profile")
        click("Edit New profile")
        // The editor on the new profile: its avatar and colour (the page's Moon and Sky) and its delete row.
        pumpUntil { rows().any { texts(it) == listOf("Avatar", "Moon, Sky") } && rows().any { texts(it).firstOrNull() == "Delete profile" } }
        // The name cleared and saved: the Name field, focused, is a box around its text (fill and outline), not bare text.
        fun editables(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsActions.SetText) != null) listOf(node) else emptyList()) + node.children.flatMap(::editables)
        editables(app.semantics(activity)).single().config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(""))
        click("Save")
        pumpUntil { "Give the profile a name." in screen() }
        editables(app.semantics(activity)).single().config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shot("profile-editor.png")
        val field = editables(app.semantics(activity)).single()
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        field.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertTrue(field.size.height > layouts.single().size.height)
    }

    @Test
    fun anUpdateIsFoundAndThePlayerEngineIsKeptAcrossARestart() {
        shadowOf(activity().packageManager).getInternalMutablePackageInfo(activity().packageName).versionName = "4.2.0"
        openSettings()
        openTab("Player")
        // The page's title names its section as the rail does (AppUtils.getSectionTitle: the tab's string), and so does its sheet's section line.
        pumpUntil { screen().count { it == "Player" } == 2 }
        // The playback settings' engine row opens its sheet; MPV chosen is stored and the sheet closes.
        click("Player engine", "Automatic", "Automatic")
        pumpUntil { screen().let { it.getOrNull(it.indexOf("Player engine") - 1) == "Player" } }
        click("MPV")
        pumpUntil { rows().any { texts(it) == listOf("Player engine", "MPV", "MPV player") } }
        // The start checked the feed (the startup routine's update check, once the start is done): its release is offered.
        openTab("General")
        pumpUntil { "Version 9.9.0 is ready" in screen() }
        assertTrue(screen().any { it.startsWith("A new version is available (") })
        shot("settings-general.png")
        // The language: the General tab's row opens the language page; English chosen is kept ("verso_language").
        click("Language", "Same as TV (English)")
        click("English")
        pumpUntil { activity().getSharedPreferences("verso_language", 0).getString("tag", "") == "en" }
        // Restarted: the choice is read back from the engine store's file.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(String(File(app.graph.appContext.filesDir, "engines.preferences_pb").readBytes(), Charsets.ISO_8859_1).contains("MPV"))
        openSettings()
        openTab("Player")
        pumpUntil { rows().any { texts(it) == listOf("Player engine", "MPV", "MPV player") } }
        openTab("General")
        pumpUntil { rows().any { texts(it) == listOf("Language", "English") } }
        // About (the General tab's last item) opens the About page: the app's name and its version.
        click("Verso")
        pumpUntil { screen().containsAll(listOf("Verso", "4.2.0")) }
    }

    /**
     * Back leaves a page: General's About left by the activity's back and, opened again, by the remote's BACK key (the General
     * tab's rows again); Back at the tab's root asks "Exit the app?" with Stay and Exit.
     */
    @Test
    fun backLeavesAPageAndAtTheTabsRootAsksToExit() {
        shadowOf(activity().packageManager).getInternalMutablePackageInfo(activity().packageName).versionName = "4.2.0"
        openSettings()
        openTab("General")
        val general = { rows().any { texts(it).firstOrNull() == "Language" } }
        click("Verso")
        pumpUntil { "4.2.0" in screen() && !general() }
        activity.onBackPressedDispatcher.onBackPressed()
        pumpUntil(general)
        click("Verso")
        pumpUntil { "4.2.0" in screen() && !general() }
        remoteKey(KeyEvent.KEYCODE_BACK)
        pumpUntil(general)
        // A page the settings root opens in place (the language page) closes on Back, without the exit question.
        rows().single { texts(it).firstOrNull() == "Language" }.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { "Follows the TV's language" in screen() && !general() }
        activity.onBackPressedDispatcher.onBackPressed()
        pumpUntil(general)
        assertFalse("Exit the app?" in screen())
        remoteKey(KeyEvent.KEYCODE_BACK)
        pumpUntil { screen().containsAll(listOf("Exit the app?", "Stay", "Exit")) }
    }

    /** A key of the remote, pressed and released (the activity hands it to the focused screen first). */
    private fun remoteKey(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun activity() = org.robolectric.RuntimeEnvironment.getApplication()

    /** Another device: its own database and session against the backend stand-in (as BackendJobsTest wires one). */
    private fun otherDevice(): DeviceSessionManager {
        val context = activity()
        val http = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
        val db = Room.inMemoryDatabaseBuilder(context, VersoDatabase::class.java).setDriver(AndroidSQLiteDriver()).build()
        val cipher = object : StringCleaner {
            override fun encrypt(plainText: String) = plainText.reversed()
            override fun decrypt(cipherText: String) = cipherText.reversed()
        }
        return DeviceSessionManager(VersoApiClient(context.getString(R.string.verso_api_base), http), db, cipher, "1.0", true, "phone")
    }

    private fun chooseTab(key: String) {
        clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == key }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun aPairingCodeIsRedeemedAndTheOtherDeviceUnlinked() {
        openSettings()
        openTab("Account")
        // The page reads the account's devices: this TV (registered with the backend stand-in on the way).
        pumpUntil { rows().any { texts(it).getOrNull(1) == "This TV" } }
        // The link section asks for this TV's code as the page opens and shows it in its card, with its lifetime.
        pumpUntil { screen().let { it.getOrNull(it.indexOf("Your code") + 1) != "or" } }
        val code = screen().let { it[it.indexOf("Your code") + 1] }
        // Ten minutes from the backend, counted down in whole minutes from when the page drew it.
        assertTrue(screen().let { it[it.indexOf(code) + 1] == "Works for 9 more minutes" && "Enter it on your other device under Settings, Account." in it })
        // A second device redeems the code shown and joins the account; the page, shown again, lists it.
        val phone = otherDevice()
        assertTrue(runBlocking { DeviceLinker(phone, null, null, null, null).redeemPairingCode(code) } is ApiSuccess)
        chooseTab("HOME")
        chooseTab("SETTINGS")
        openTab("Account")
        pumpUntil { rows().any { texts(it) == listOf("phone 1.0") } }
        shot("settings-account.png")
        // Unlinked, keeping its data: the list is read again without it.
        click("phone 1.0")
        click("Unlink, keep its data", "That TV keeps working on its own")
        pumpUntil { "The TV was unlinked." in screen() && rows().none { texts(it) == listOf("phone 1.0") } }
        assertEquals(1, runBlocking { (app.session.withAuthRetry { app.session.api.getDevices(it) } as ApiSuccess).value.devices.size })
    }

    /**
     * The recovery key: with this install's vault made (its recovery code kept), the Account tab offers "Save your recovery
     * key"; opened, its dialog shows the key in lines of three groups; "I've saved it" makes the vault forget it and the row goes.
     */
    @Test
    fun theRecoveryKeyIsShownUntilSaved() {
        val vault = app.graph.orchestrator.vaultManager
        val code = runBlocking { vault.createVault(app.session)!!; vault.loadRecovery()!! }
        openSettings()
        openTab("Account")
        click("Save your recovery key", "You need it to unlock sync on a new device")
        val groups = code.split('-')
        pumpUntil { groups.take(3).joinToString("-") + "\n" + groups.drop(3).joinToString("-") in screen() }
        assertTrue("Write this key down and keep it somewhere safe." in screen())
        // Drawn in the recovery key dialog (AppUtils2.RecoveryKeyDialog): its title and explanation above the key.
        assertTrue(screen().containsAll(listOf("Recovery key", "Keep this key somewhere safe. You need it to unlock your synced data on another device.")))
        shot("settings-recovery-key.png")
        click("I've saved it")
        pumpUntil { rows().none { texts(it).firstOrNull() == "Save your recovery key" } }
        assertEquals(null, runBlocking { vault.loadRecovery() })
    }

    /**
     * A new recovery key: the vault open here and its code already saved, the Account tab offers "Make a new recovery key";
     * "Make a new key" has the vault make one, which the backend takes in place of the old (the old code no longer finds the
     * vault); the dialog shows it in lines of three groups; "I've saved it" makes the vault forget it.
     */
    @Test
    fun aNewRecoveryKeyReplacesTheOld() {
        val vault = app.graph.orchestrator.vaultManager
        val old = runBlocking { vault.createVault(app.session)!!; vault.loadRecovery()!!.also { vault.clearRecovery() } }
        openSettings()
        openTab("Account")
        click("Make a new recovery key", "The old key stops working")
        click("Make a new key")
        pumpUntil { "Write the new key down. The old one no longer works." in screen() }
        val made = runBlocking { vault.loadRecovery() }!!
        assertTrue(made != old)
        val groups = made.split('-')
        assertTrue(groups.take(3).joinToString("-") + "\n" + groups.drop(3).joinToString("-") in screen())
        shot("settings-new-recovery-key.png")
        val other = app.Install()
        val stale = runBlocking { other.session.withAuthRetry { other.session.api.redeemRecovery(it, RecoveryCode.parse(old)!!.verifier(VaultCrypto())) } }
        assertEquals(404, ((stale as ApiFailure).error as HttpStatusError).code)
        click("I've saved it")
        pumpUntil { rows().any { texts(it).firstOrNull() == "Make a new recovery key" } }
        assertEquals(null, runBlocking { vault.loadRecovery() })
    }

    /**
     * Unlock sync: the account's vault standing but its key gone from this install (LOCKED, as the sync finds it), the Account
     * tab offers "Unlock sync"; its dialog's own "Unlock sync" asks for the recovery key; a key the backend does not know is
     * refused, the vault's own opens the vault here (the dialog then says "Unlocked").
     */
    @Test
    fun syncIsUnlockedWithTheRecoveryKey() {
        val vault = app.graph.orchestrator.vaultManager
        val code = runBlocking { vault.createVault(app.session)!!; vault.loadRecovery()!!.also { vault.clearVault(); vault.checkVaultState(app.session) } }
        openSettings()
        openTab("Account")
        val unlock = listOf("Unlock sync", "Enter your recovery key to read your synced data on this TV")
        click(*unlock.toTypedArray())
        pumpUntil { rows().count { texts(it) == unlock } == 2 }
        rows().last { texts(it) == unlock }.config[SemanticsActions.OnClick].action!!.invoke()
        fun enter(key: String) {
            pumpUntil { tagged(app.semantics(activity), "field:recovery") != null }
            tagged(app.semantics(activity), "field:recovery")!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(key))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            click("Done")
        }
        enter("AAAA-AAAA-AAAA-AAAA-AAAA-AAAA")
        pumpUntil { "That code isn't valid" in screen() }
        assertEquals(VaultState.LOCKED, vault.status.value)
        enter(code.lowercase())
        pumpUntil { "Unlocked" in screen() }
        assertEquals(VaultState.UNLOCKED, vault.status.value)
        shot("settings-unlock-sync.png")
    }

    /**
     * Your data: "Delete my data" opens the delete dialog (its title and explanation); its Delete has the backend delete the
     * account (the stand-in holds it no more) and the dialog says so.
     */
    @Test
    fun theAccountIsDeletedFromTheDeleteDialog() {
        val account = (runBlocking { app.session.withAuthRetry { app.session.api.getMe(it) } } as ApiSuccess).value.accountId
        openSettings()
        openTab("Account")
        click("Delete my data")
        pumpUntil { screen().containsAll(listOf("Delete your data?", "Deletes your account, synced data and profiles.", "Keep my data")) }
        click("Delete")
        pumpUntil { "Your data was deleted." in screen() }
        assertTrue(account !in backend.accounts)
    }

    /** The link section's field: another device's code typed here and redeemed (Done) joins this TV to that account; a wrong code is refused. */
    @Test
    fun anotherDevicesCodeTypedHereJoinsItsAccount() {
        val phone = otherDevice()
        val phoneAccount = (runBlocking { phone.withAuthRetry { phone.api.getMe(it) } } as ApiSuccess).value.accountId
        val phoneCode = runBlocking { DeviceLinker(phone, null, null, null, null).requestPairingCode() }!!.code
        openSettings()
        openTab("Account")
        fun enter(code: String) {
            pumpUntil { tagged(app.semantics(activity), "field:code") != null }
            val field = tagged(app.semantics(activity), "field:code")!!
            field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(code))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            tagged(app.semantics(activity), "field:code")!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        pumpUntil { "Enter the code shown on the other device" in screen() }
        enter("ZZZZZZ")
        pumpUntil { "That code isn't valid" in screen() }
        enter(phoneCode.lowercase())
        pumpUntil { "Linked" in screen() }
        shot("settings-link.png")
        assertEquals(phoneAccount, (runBlocking { app.session.withAuthRetry { app.session.api.getMe(it) } } as ApiSuccess).value.accountId)
    }

    /**
     * Trakt's row on the Account tab opens Trakt's page over the Trakt client the graph builds: Connect shows a device code;
     * entered on the Trakt site (the backend stand-in approves it), the page reads connected, and so does the row.
     * Sync now brings a movie watched elsewhere (on the Trakt API stand-in) into the profile's watched marks.
     */
    @Test
    fun traktIsConnectedFromItsPage() {
        val trakt = stubs.trakt.TraktApiStub("local-stand-in", backend::isTraktAccessToken).start()
        System.setProperty("verso.trakt.url", trakt.baseUrl)
        try { connectAndSyncTrakt(trakt) } finally { System.clearProperty("verso.trakt.url"); trakt.stop() }
    }

    private fun connectAndSyncTrakt(trakt: stubs.trakt.TraktApiStub) {
        trakt.markWatched(trakt.addMovie("Heat", 1995, 949L), java.time.Instant.parse("2024-03-01T20:00:00Z"))
        openSettings()
        openTab("Account")
        click("Connect Trakt", "Add what you watch to your Trakt history")
        click("Connect Trakt")
        pumpUntil { "and enter" in screen() }
        backend.approveTrakt(screen().let { it[it.indexOf("and enter") + 1] })
        pumpUntil { screen().any { it.startsWith("Connected to Trakt") } }
        shot("settings-trakt.png")
        assertTrue(runBlocking { app.graph.traktAuth.value.isSignedIn() })
        click("Sync now")
        pumpUntil { screen().any { it.startsWith("Synced ") } }
        assertEquals(listOf(listOf("tmdb:movie:949")), app.rows("SELECT content_key FROM watched"))
    }

    @Test
    fun thePaywallListsThePlansAndAPartnerCodeBrandsTheApp() {
        // A debuggable start with verso.noPremium: the plan provider given to the screens is SubscriptionRepository
        // over the billing stand-in, whose listed plans show (the built-in ones only when it lists none).
        val context = activity()
        context.applicationInfo.flags = context.applicationInfo.flags or android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
        controller = Robolectric.buildActivity(MainActivity::class.java, android.content.Intent(context, MainActivity::class.java)
            .putExtra("verso.noPremium", true)).setup()
        activity = controller.get()
        pumpUntil { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SETTINGS" } }
        chooseTab("SETTINGS")
        openTab("Account")
        click("See Premium")
        pumpUntil { screen().containsAll(listOf("Monthly", "Then $2.99 a month", "Yearly", "Then $24.99 a year")) }
        // Unpaid: the backend's entitlement is read and premium stays off.
        assertTrue("Verso Premium" in screen() && "Premium is on" !in screen())
        // A code no partner has is refused; the partner's code brands the app: its account row, opened, shows the renewal.
        // The partner is the General tab's: its row opens the partner dialog.
        openTab("General")
        click("Enter your code", "Type the code your provider gave you.")
        fun type(code: String) {
            pumpUntil { app.semantics(activity).let { root -> tagged(root, "field:partner") != null } }
            tagged(app.semantics(activity), "field:partner")!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(code))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        type("zz9zz9")
        click("Enter your code", "Type the code your provider gave you.")
        pumpUntil { "Code not found. Check it and try again." in screen() }
        type("ab3k7q")
        click("Enter your code", "Type the code your provider gave you.")
        click("Your Lakeview Fibre account", "Manage or renew your Lakeview Fibre subscription")
        pumpUntil { "Renew with Lakeview Fibre" in screen() }
        // The dialog scrolled to its end for the screenshot.
        fun scrollables(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsActions.ScrollBy) != null) listOf(node) else emptyList()) + node.children.flatMap(::scrollables)
        scrollables(app.semantics(activity)).single { "Renew with Lakeview Fibre" in texts(it) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shot("settings-premium.png")
    }

    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { tagged(it, tag) }
}
