/*
 * DependencyFactory case 6's middle link: combines the orchestrator with the two pieces built from
 * it (SettingsSource and RemoteApi) and is handed to ScheduledSync. The tree shows only this
 * construction, no member use, so the class only holds the three values.
 */
package unnamed

class ActionFlow(
    @JvmField val orchestrator: ChannelList,
    @JvmField val source: SettingsSource,
    @JvmField val api: RemoteApi,
)
