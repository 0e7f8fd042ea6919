/*
 * What the orchestrator's activeJob() hands out: the onStop background job (SuspendTask kind 0, now
 * ActivityTasks.backgroundWindow) calls begin on it, waits five minutes and calls end on whichever one
 * is active then. The tree holds one pair of operations nothing else calls that fits that window: the
 * VPN account service's keepAlive (a keep-alive while a tunnel is tracked) and stopTunnel (the tunnel
 * taken down). So the active job is the VPN's tunnel, once the graph has built the VPN: at the
 * background's start it is kept alive, after five minutes in the background it is stopped.
 */
package unnamed

interface ActiveJob {
    suspend fun begin()

    suspend fun end()
}

/** The VPN tunnel as the background window's job: begin keeps it alive, end stops it. */
class TunnelJob(private val service: AccountService) : ActiveJob {
    override suspend fun begin() = service.keepAlive()

    override suspend fun end() = service.stopTunnel()
}
