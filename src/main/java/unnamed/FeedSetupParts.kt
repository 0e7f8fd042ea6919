/*
 * What FeedSetupRepository returns and the tree holds nowhere: the outcome of one feed/source sync
 * (FeedSyncResult: its part, or the error that stopped it), the outcome of a whole refresh
 * (SuggestionResult, as the match workspace reads it in DispatchFunction: a summary with its counts,
 * a failure with the error and the parts gathered before it, or nothing asked because the crowd links
 * are off), and the progress it reports per feed/source pair.
 */
package unnamed

/** One feed/source pair synced: its part, or the error that stopped it. */
sealed interface FeedSyncResult

class SetupSuccess(@JvmField val part: FeedSetupPart) : FeedSyncResult

class SetupFailure(@JvmField val error: Any) : FeedSyncResult

/** What a refresh of the server's feed links came to. */
sealed interface SuggestionResult

/** The links applied (count), the suggestions kept to review (total), the most people on a feed (detail) and each pair's part. */
class SuggestionSummary(
    @JvmField val count: Int,
    @JvmField val total: Int,
    @JvmField val detail: Int,
    @JvmField val parts: List<FeedSetupPart>,
) : SuggestionResult

/** The refresh stopped at an error; the pairs done before it are summed. */
class SuggestionFailure(@JvmField val error: Any, @JvmField val summary: SuggestionSummary) : SuggestionResult

/** No device session, or the crowd links switched off: nothing was asked. */
object SuggestionNotPremium : SuggestionResult

/** The refresh's progress: the pair being worked (fromValue) of toValue pairs, and the links fetched so far (extra). */
data class ProgressEvent(@JvmField val fromValue: Int, @JvmField val toValue: Int, @JvmField val extra: Int)
