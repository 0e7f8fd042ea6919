/*
 * Fetches a serializable value for the given text through the backend service, using the stored
 * int and long arguments with extra fixed to en-US.
 */
package unnamed

class LocaleTextFetcher(
    private val dataSource: BackendDataSource,
    private val longArg: Long,
    private val intArg: Int,
) {
    suspend operator fun invoke(textArg: String): Any? {
        return dataSource.api.service.fetchSerializable(
            fetchable = intArg,
            cacheTime = longArg,
            listOrRequest = textArg,
            extra = "en-US",
        )
    }
}

/** The session's backend client. */
private val DeviceSessionManager.service: VersoApiClient get() = api

/**
 * The fetch is the season details call (VersoApiClient.getSeasonDetails: season, show, token,
 * language), the one backend call of that shape; the text is the session's token.
 */
private suspend fun VersoApiClient.fetchSerializable(fetchable: Int, cacheTime: Long, listOrRequest: String, extra: String) =
    getSeasonDetails(fetchable, cacheTime, listOrRequest, extra)
