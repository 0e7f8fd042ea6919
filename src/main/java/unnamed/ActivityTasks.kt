/*
 * Suspend bodies MainActivity launches, written at its call sites by the inline rule: the R8 bundle
 * each came from (SuspendTask.kt, a Kotlin rendering that can't compile: its other kinds need view
 * models of other parts) stays out, and each function here returns that one case's own body as a
 * suspend block for BuildersKt.launch. ResumableTask2 (the same kind of bundle, 29 kinds) stays out
 * too; its kind 13 (the debug "verso.profile" extra: select the named profile, creating it when
 * missing) is switchProfile, over the orchestrator's profile repository and session.
 */
@file:JvmName("ActivityTasks")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * SuspendTask kind 0 (MainActivity.onStop, over the container's scheduler = the orchestrator): calls
 * begin on the active job, waits five minutes (300000 ms), then calls end on whichever job is active
 * at that moment, which need not be the same object. onStart cancels it, so end runs only after five
 * minutes in the background.
 */
fun backgroundWindow(orchestrator: ChannelList): suspend CoroutineScope.() -> Unit = {
    orchestrator.activeJob()?.begin()
    delay(300000L)
    orchestrator.activeJob()?.end()
}

/**
 * ResumableTask2 kind 13 (MainActivity.onCreate, debuggable builds with "verso.profile"): switches to
 * the named profile. "main" is selected directly; otherwise the first profile with that name is used,
 * and when none exists a STANDARD profile with a star icon and lime colour is created on the
 * repository's dispatcher; if creation answers null (the profile limit), nothing is selected. It
 * waits for the startup state first, so the restored profile does not overwrite the switch.
 */
fun switchProfile(profileName: String, host: ChannelList): suspend CoroutineScope.() -> Unit = {
    host.startup.value.await()
    var profileId: String? = "main"
    if (profileName != "main") {
        val repository = host.profiles()
        profileId = repository.getAll().firstOrNull { it.name == profileName }?.key
            ?: withContext(repository.dispatcher, CreateProfileTask(repository, profileName, SyncOption.STAR, SyncMode.LIME, SyncPriority.STANDARD, null))?.key
    }
    if (profileId != null) host.session().selectProfile(profileId)
}
