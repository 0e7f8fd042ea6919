/*
 * DependencyFactory case 6's second link, an R8 lambda object over the orchestrator
 * (`new RemoteApi(orchestrator, (byte) 1)`). Its body is not in the tree and nothing calls it, so
 * it only holds its capture and kind. (ChannelSyncRepository's, PlaylistSyncManager's and
 * ActionRunnable's RemoteApi are other classes under the same invented name.)
 */
package unnamed

class RemoteApi(
    @JvmField val orchestrator: ChannelList,
    @JvmField val kind: Byte,
)
