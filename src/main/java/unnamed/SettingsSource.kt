/*
 * DependencyFactory case 6's first link: the orchestrator paired with the container's lifecycle
 * tracker (AppContainer.fileLock). The tree shows only this construction, no member use, so the
 * class only holds the two values. (VaultManager's, PlaylistSyncManager's and ContentRepository's
 * SettingsSource are other classes under the same invented name.)
 */
package unnamed

class SettingsSource(
    @JvmField val orchestrator: ChannelList,
    @JvmField val lifecycle: LifecycleTracker,
)
