/*
 * What MatchItemCache leans on and the tree holds nowhere: the backend's crowd proposals for a
 * guide's channels (VersoApiClient.postMatchProposals, POST /v1/match/proposals, through the device
 * session with its token), the request item made from a source channel (MatchItemMapper: the
 * channel's name, group and tvg-id under a per-batch item id; a channel without a name is not
 * asked about), the proposals kept per channel (CachedProposals), the three outcomes of a resolve,
 * and the switch that turns the crowd proposals on (FeatureFlags in MatchItemCache).
 */
package unnamed

import com.tordavex.core.api.GuideProposal
import com.tordavex.core.api.ItemProposals
import com.tordavex.core.api.MatchItemDto
import com.tordavex.core.api.MatchProposalsRequest
import com.tordavex.core.api.MatchProposalsResponse
import kotlin.coroutines.cancellation.CancellationException

/** MatchItemCache's client: the device session, a call's answer handed back as it is (a throw as ExceptionError), and the proposals endpoint. */
class ProposalClient(val session: DeviceSessionManager) {
    val matchRepository = ProposalCalls(session)

    suspend fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiFailure(ExceptionError(e))
        }
}

/** The proposals endpoint: one batch of items of one guide (its remote target), with the playlist's feed when it shares one. */
class ProposalCalls(private val session: DeviceSessionManager) {
    suspend fun resolve(target: RemoteTarget, indexed: List<Pair<MatchItemDto, Any?>>, feed: String?): ApiResponse<MatchProposalsResponse> =
        session.withAuthRetry { token ->
            session.api.postMatchProposals(token, MatchProposalsRequest(target.remoteId, feed, ArrayList(indexed.map { it.first })))
        }
}

/** A source channel as it is asked about: its offset in hours, source, key, name, tvg-id and group. */
class ProposalRequest(
    val offsetHours: Int,
    val sourceId: String,
    val remoteKey: String,
    val title: String,
    val tvgId: String?,
    val groupTitle: String?,
)

object MatchItemMapper {
    /** The request item for [request] under [itemId]; null for a channel whose name is blank. */
    fun fromRequest(itemId: String, request: ProposalRequest): MatchItemDto? {
        val name = request.title.trim()
        if (name.isEmpty()) return null
        return MatchItemDto(itemId, name, request.groupTitle?.trim()?.ifEmpty { null }, request.tvgId?.trim()?.ifEmpty { null })
    }
}

/** The backend's answer for one channel: how many people chose no guide, the guide channels proposed (at most eight), whether its tvg-id looks borrowed. */
data class CachedProposals(
    val noGuidePeople: Int,
    val proposals: List<Any?>,
    val providerTagSuspect: Boolean,
) {
    /** The proposals as guide channels. */
    @Suppress("UNCHECKED_CAST")
    val guideProposals: List<GuideProposal> get() = proposals as List<GuideProposal>
}

/** A resolve's outcome. */
sealed interface ResolveMatchesState

/** No client, or the proposals switched off: nothing asked. */
object ResolveSkipped : ResolveMatchesState

/** The proposals found, by channel key. */
class ResolveSuccess(val byKey: Map<String, CachedProposals>) : ResolveMatchesState

/** The guide had no remote target or the backend refused (its failure). */
class ResolveError(val error: Any) : ResolveMatchesState

/** Whether the crowd proposals are asked for. */
fun interface ProposalSwitch {
    fun isEnabled(): Boolean
}

/** The answer's items as the cache reads them. */
class ProposalsAnswer(response: MatchProposalsResponse) {
    @Suppress("UNCHECKED_CAST")
    val items: List<ItemProposals> = response.items as List<ItemProposals>
}
