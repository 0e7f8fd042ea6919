/*
 * Handles press gestures. MediaStartCoroutine waits for an initial-pass down event and passes it,
 * with its collaborators, to MediaStarter.handleDown. startAccount launches a ScopedTask
 * undispatched, waits for the down event, then hands follow-up tasks to TaskLauncher.launchAfter
 * together with that job. It adds a DispatchedTask unless notifier is IDLE, then a ReleaseTask
 * whose warmupComplete flag records whether an up event arrived.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class MediaStartCoroutine(
    val engine: Engine,
    val scope: SwitchLambda,
    val dispatch: TaggedLambda,
    val connector: Connector,
    val handler: Listener,
) : RestrictedLambda() {
    override suspend fun run(session: Session) = MediaStarter.handleDown(
        session,
        TaskLauncher.awaitDown(session, false, PointerPass.Initial),
        engine,
        scope,
        dispatch,
        connector,
        handler,
    )
}

suspend fun startAccount(
    scope: CoroutineScope,
    notifier: AccountStateNotifier,
    timer: Timer2,
    delegate: DensityDelegate,
    session: Session,
) {
    val job = scope.launch(start = CoroutineStart.UNDISPATCHED, block = ScopedTask(delegate))
    val down = TaskLauncher.awaitDown(session)
    down.close()
    if (notifier != TaskLauncher.IDLE) TaskLauncher.launchAfter(scope, job, DispatchedTask(notifier, delegate, down))

    // Null when the gesture was cancelled.
    val up = TaskLauncher.awaitMain(session, PointerPass.Main)
    // A cancelled gesture only releases the delegate and never schedules the press timer.
    if (up == null) {
        TaskLauncher.launchAfter(scope, job, ReleaseTask(delegate))
    } else {
        up.close()
        TaskLauncher.launchAfter(scope, job, ReleaseTask(delegate, warmupComplete = true))
        timer.schedule(PressPosition(up.position))
    }
}
