/*
 * The backend behind LocaleTextFetcher's season lookup: the device session, whose client (api) makes
 * the call with the session's token.
 */
package unnamed

class BackendDataSource(@JvmField val api: DeviceSessionManager)
