/*
 * Suspend bodies MainActivity launches, written at its call sites by the inline rule: the R8 bundle
 * each came from (SuspendTask.kt, a Kotlin rendering that can't compile: its other kinds need view
 * models of other parts) stays out, and each function here returns that one case's own body as a
 * suspend block for BuildersKt.launch. ResumableTask2 (the same kind of bundle, 29 kinds) stays out
 * too; its kind 13 (the debug "verso.profile" extra: select the named profile, creating it when
 * missing) needs the profile repository and session, which are not in the tree, so switchProfile
 * selects nothing (README).
 */
@file:JvmName("ActivityTasks")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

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
 * the named profile. Its repository and session are not in the tree (see the header), so it ends
 * without selecting one.
 */
@Suppress("UNUSED_PARAMETER")
fun switchProfile(profileName: String, host: ChannelList): suspend CoroutineScope.() -> Unit = {
}
