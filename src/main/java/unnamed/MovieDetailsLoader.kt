/*
 * A three-argument suspend block that takes a movie id and its MovieDetails, builds a playback
 * event and passes it to the emitter. invoke makes a fresh copy bound to the caller's
 * continuation, stores both arguments in fields and starts invokeSuspend. invokeSuspend runs as a
 * state machine keyed by label. It first fetches cached details from the DetailsCache, then
 * combines them with a summary of the details and the movie entry's key fields into an event for
 * the emitter. Values needed after the fetch are saved in fields before it and cleared before the
 * emitter call, so a suspension in either call resumes with the right data.
 */
package unnamed

import com.tordavex.core.api.MovieDetails
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job as ScopeState
import unnamed.MetadataRepository as DetailsCache
import unnamed.MovieEntity as MovieEntry
import unnamed.MovieResponse as CachedDetails
import unnamed.SourceEntity as AccountSettings
import unnamed.LoaderEmitter as SuspendFunction2
import unnamed.vs0 as CoroutineContinuation

class MovieDetailsLoader(
    val emitter: SuspendFunction2?,
    val scope: ScopeState,
    val cache: DetailsCache,
    val appliedLanguageOverride: String?,
    val appliedAudioTrackId: String?,
    val baseBytes: MovieEntry,
    val details: AccountSettings,
    val keyBase: String?,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(3, completion), SuspendFunction3 {
    /**
     * The saved* fields, movieId and pendingReport carry locals across a suspension in
     * cache.fetch; movieId carries appliedLanguageOverride, not an id.
     */
    var savedAudioTrackId: String? = null
    var savedPrimaryKey: String? = null
    var savedOrderIndex: Int? = null
    var savedKind: String? = null
    /**
     * State of the block: 0 means not started, 1 means waiting on cache.fetch, 2 means waiting on
     * the emitter; any other value is rejected with an illegal-state error.
     */
    var label: Byte = 0
    var movieIdArg: Long = 0L
    var detailsArg: MovieDetails? = null
    var pendingReport: SuspendFunction2? = null
    var pendingCache: DetailsCache? = null
    var movieId: String? = null

    /**
     * Each call builds a new instance, so one shared block can serve concurrent calls; idArg must
     * be a Number and detailsValue a MovieDetails, or the casts throw.
     */
    override fun invoke(idArg: Any?, detailsValue: Any?, continuation: Any?): Any? {
        val movieIdValue = (idArg as Number).toLong()
        val movieDetails = detailsValue as MovieDetails
        val completion = continuation as CoroutineContinuation
        val movieDetailsLoader = MovieDetailsLoader(this.emitter, this.scope, this.cache, this.appliedLanguageOverride, this.appliedAudioTrackId, this.baseBytes, this.details, this.keyBase, completion)
        movieDetailsLoader.movieIdArg = movieIdValue
        movieDetailsLoader.detailsArg = movieDetails
        return movieDetailsLoader.invokeSuspend(UnitValue.INSTANCE)
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val result: Any? = resumed.getOrThrow()
        val movieIdValue = this.movieIdArg
        val movieDetails = this.detailsArg
        val label = this.label
        val cache = this.cache
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val kind: String?
        val primaryKey: String?
        val languageOverride: String?
        val activeEmitter: SuspendFunction2
        val loaded: Any?
        val orderIndex: Int?
        val audioTrackId: String?
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() == 2) {
                    ResultSupport.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed after the cached details were loaded: restore the saved state.
            kind = this.savedKind
            orderIndex = this.savedOrderIndex
            primaryKey = this.savedPrimaryKey
            audioTrackId = this.savedAudioTrackId
            languageOverride = this.movieId
            activeEmitter = this.pendingReport!!
            ResultSupport.throwOnFailure(result)
            loaded = result
        } else {
            ResultSupport.throwOnFailure(result)
            val currentEmitter = this.emitter
            // Without an emitter, or when the scope reports inactive, the block finishes with Unit
            // and never touches the cache.
            if (currentEmitter == null || this.scope.isInactive()) {
                return UnitValue.INSTANCE
            }
            val movie = this.baseBytes
            primaryKey = movie.primaryKey
            orderIndex = movie.orderIndex
            kind = movie.kind
            this.detailsArg = movieDetails
            this.pendingReport = currentEmitter
            this.pendingCache = cache
            languageOverride = this.appliedLanguageOverride
            this.movieId = languageOverride
            audioTrackId = this.appliedAudioTrackId
            this.savedAudioTrackId = audioTrackId
            this.savedPrimaryKey = primaryKey
            this.savedOrderIndex = orderIndex
            this.savedKind = kind
            this.movieIdArg = movieIdValue
            // label is set before fetch is called, so a suspended fetch resumes into the label 1
            // branch, which restores the fields saved just above.
            this.label = 1
            loaded = cache.fetch(this.details, this.keyBase, true, this)
            // If fetch returned a value without suspending, the code falls through and uses the
            // emitter captured in this run.
            if (loaded === suspended) {
                return suspended
            }
            activeEmitter = currentEmitter
        }
        // A null cache result is accepted and passed to buildEvent together with the summary of
        // the details given to invoke.
        val cachedDetails = loaded as CachedDetails?
        val summary = DetailsCache.summarize(movieDetails)
        val event = DetailsCache.buildEvent(languageOverride, audioTrackId, primaryKey, orderIndex, kind, cachedDetails, movieIdValue, summary)
        // References are dropped before the final call so they are not held while the emitter
        // suspends; label 2 makes the resumption only check for failure.
        this.detailsArg = null
        this.pendingReport = null
        this.pendingCache = null
        this.movieId = null
        this.savedAudioTrackId = null
        this.savedPrimaryKey = null
        this.savedOrderIndex = null
        this.savedKind = null
        this.movieIdArg = movieIdValue
        this.label = 2
        if (activeEmitter.invoke(event, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}

// File-private glue: the TMDB step of a movie's details as MetadataRepository holds it (see
// MovieDetailsCoroutine's publishPartial, which builds it, and lookupDetails, which runs it once
// TMDB's record is in). The scope is the provider lookup's Deferred (cancelled: the page is gone),
// the cache MetadataRepository (fetch = fetchVodInfo, cache only here; summarize = toSummary;
// buildEvent = buildDetails, source and key in buildDetails' order), the movie its row (title,
// year, poster) and the details its source row.

/** The emitter as the block calls it: the page's suspend (MediaDetails) -> Unit, a Function2 with its continuation. */
typealias LoaderEmitter = Function2<Any?, Any?, Any?>

/** The block as a three-argument function: TMDB id, MovieDetails, continuation. */
typealias SuspendFunction3 = Function3<Any?, Any?, Any?, Any?>

private fun MovieDetailsLoader.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))
private fun ScopeState.isInactive() = isCancelled
private val MovieEntry.primaryKey: String get() = title
private val MovieEntry.orderIndex: Int? get() = year
private val MovieEntry.kind: String? get() = posterUrl

/** fetchVodInfo started on the block's own continuation (COROUTINE_SUSPENDED while the panel answers). */
private fun DetailsCache.fetch(source: AccountSettings, vodId: String?, cacheOnly: Boolean, continuation: CoroutineContinuation): Any? =
    suspend { fetchVodInfo(source, vodId.orEmpty(), cacheOnly) }.startCoroutineUninterceptedOrReturn(continuation)

private fun DetailsCache.Companion.summarize(details: MovieDetails?) = details?.let { toSummary(it) }

private fun DetailsCache.Companion.buildEvent(
    sourceId: String?, remoteKey: String?, title: String?, year: Int?, poster: String?, vodInfo: CachedDetails?, tmdbId: Long, summary: TmdbSummary?,
) = buildDetails(remoteKey.orEmpty(), sourceId.orEmpty(), title.orEmpty(), year, poster, vodInfo, tmdbId, summary)
