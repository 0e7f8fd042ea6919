/*
 * Plays a request by trying its stream entries on a list of providers in turn and restarting
 * playback whenever it stops. selectProviders cancels any running job and launches playRequest.
 * playRequest loops through tryCandidates, which walks entry groups and providers under a time
 * budget, and checkAvailability, which watches the started provider until it ends, errors or
 * stalls. awaitProvider starts one provider and reads the shared playerEvents channel, using the
 * sequence counter to ignore messages from earlier attempts. Every step publishes a state value,
 * and active records the running provider and source key so releaseActive can stop it and record a
 * time in the store.
 */
package unnamed

import com.tordavex.core.playback.AttemptOutcome
import com.tordavex.core.playback.AttemptRecord
import com.tordavex.core.playback.BufferingEvent
import com.tordavex.core.playback.ConnectingState
import com.tordavex.core.playback.DeliveryMode
import com.tordavex.core.playback.EndedEvent
import com.tordavex.core.playback.EndedState
import com.tordavex.core.playback.ErrorEvent
import com.tordavex.core.playback.ExhaustedFailure
import com.tordavex.core.playback.FailedOutcome
import com.tordavex.core.playback.FailedState
import com.tordavex.core.playback.FatalFailure
import com.tordavex.core.playback.GenericFailure
import com.tordavex.core.playback.HttpFailure
import com.tordavex.core.playback.IdleState
import com.tordavex.core.playback.PlayFailure
import com.tordavex.core.playback.PlaybackInfo
import com.tordavex.core.playback.PlayerBackend as BaseIterator
import com.tordavex.core.playback.PlayerEngine as ProviderKind
import com.tordavex.core.playback.PlayerMessage
import com.tordavex.core.playback.ProgressEvent
import com.tordavex.core.playback.ReadyEvent
import com.tordavex.core.playback.RetryingState
import com.tordavex.core.playback.SourceStore
import com.tordavex.core.playback.StartedOutcome
import com.tordavex.core.playback.StreamEntry
import com.tordavex.core.playback.TimeoutFailure
import com.tordavex.core.playback.UnconfirmedFailure
import com.tordavex.core.playback.UnsupportedFailure
import com.tordavex.core.playback.events
import com.tordavex.core.playback.kind
import com.tordavex.core.playback.release
import com.tordavex.core.playback.start
import kotlin.Function0 as Clock2
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The mutable fields below are shared by every method and are changed from coroutines launched in
 * scope.
 */
class ProviderRouter(
    private val scope: CoroutineScope,
    private val providers: List<BaseIterator>,
    private val store: SourceStore,
    private val clock: Clock2<Long>,
) {
    /**
     * Holds the single playRequest coroutine. It is cancelled before a new one starts and on
     * reset.
     */
    private var job: Job? = null
    /**
     * Incremented for each attempt in awaitProvider. Channel messages carrying any other sequence
     * are ignored, so late events from an earlier provider cannot affect the current attempt.
     */
    private var sequence = 0L
    /**
     * Provider and source key of the attempt in progress. It is null after releaseActive, and both
     * elements are cast back to their types when read.
     */
    private var active: Pair<*, *>? = null
    /**
     * Last provider started. It survives releaseActive, so awaitProvider can release it when a
     * different provider takes over.
     */
    private var currentProvider: BaseIterator? = null

    private val config = TuneConfig()
    private val _state = MutableStateFlow<Any>(IdleState)
    val state: StateFlow<Any> = _state.asStateFlow()
    /**
     * With spare buffer, tryEmit never suspends. With no collectors, emitted values are dropped.
     */
    private val _providerStarts = MutableSharedFlow<BaseIterator>(extraBufferCapacity = 8)
    val providerStarts: SharedFlow<BaseIterator> = _providerStarts
    private val _stalls = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val stalls: SharedFlow<String> = _stalls
    /**
     * Unlimited capacity means the forwarding send never suspends. All providers share this
     * channel, so readers filter by sequence.
     */
    private val playerEvents = Channel<PlayerMessage>(Channel.UNLIMITED)

    init {
        // Forward every provider's messages into one channel.
        for (provider in providers) {
            // One collector per provider, running for as long as scope does.
            scope.launch {
                provider.events.collect { playerEvents.send(it) }
            }
        }
    }

    val providerKinds = providers.map { it.kind }

    /** The engines in the order they are tried (BoundFunctionRef pins an engine only when it is not the first). */
    @JvmField
    val engineOrder = ArrayList(providerKinds)

    /** The playing engine as BoundFunctionRef reads it: where it is in the stream. */
    fun activeProvider(): ActiveProvider? = getActiveProvider()?.let { engine -> ActiveProvider { engine.position } }

    /**
     * Kind order sets provider order, and each kind maps to the first provider of that kind. If no
     * kind matches, all providers are used in their declared order. A repeated kind yields the
     * same provider twice.
     */
    fun selectProviders(request: PlaybackInfo, kinds: ArrayList<ProviderKind>) {
        val matched = kinds.mapNotNull { kind -> providers.firstOrNull { it.kind == kind } }
        val candidates = if (matched.isEmpty()) providers else matched
        job?.cancel(null)
        job = scope.launch { playRequest(request, candidates) }
    }

    /**
     * Returns only after reaching a failed or ended state, or when cancelled. Each successful
     * start is followed by a watch and, unless playback finished, a reconnect delay before trying
     * again.
     */
    suspend fun playRequest(t: PlaybackInfo, list: List<BaseIterator>) {
        releaseActive()
        var request = t
        // If there are no entries, the request counts as live. tryCandidates then finds no groups
        // and fails with TimeoutFailure.
        val isLive = request.entries.firstOrNull()?.isLive ?: true
        // False only on the first pass. It is passed as the extended flag to tryCandidates and
        // reported in FailedState.
        var retrying = false
        var retryIndex = 0
        while (true) {
            when (val outcome = tryCandidates(request, list, retrying)) {
                is FailedOutcome -> {
                    _state.value = FailedState(request.id, outcome.failure, outcome.attempts, retrying)
                    return
                }
                is StartedOutcome -> {
                    val entry = request.entries[outcome.index]
                    val key = entry.sourceKey ?: request.sourceKey
                    _state.value = PlayingState(
                        request.id, outcome.index, outcome.provider.kind, outcome.elapsedMs,
                        outcome.attempts, key, request.entries[outcome.index],
                    )
                    _providerStarts.tryEmit(outcome.provider)
                    retryIndex = 0
                    retrying = true
                    // checkAvailability returns true only when the provider reports its end.
                    val ended = checkAvailability(request.id)
                    if (ended && !isLive) {
                        val position = outcome.provider.position
                        val duration = outcome.provider.duration
                        // Treat an end close enough to the full length as a real finish.
                        if (duration <= 0L || duration - position <= max(60000L, duration / 50L)) {
                            val length = outcome.provider.duration
                            releaseActive()
                            _state.value = EndedState(if (length < 0L) 0L else length, request.id)
                            return
                        }
                    }
                    // The resume position is copied into every entry so whichever provider starts
                    // next picks up there.
                    if (!isLive) {
                        val position = outcome.provider.position
                        if (position > 0L) {
                            request = request.copy(entries = request.entries.map { it.copy(startPositionMs = position) })
                        }
                    }
                    // Entries of the source that just stopped are tried last.
                    val (sameSource, otherSources) = request.entries.partition {
                        (it.sourceKey ?: request.sourceKey) == key
                    }
                    request = request.copy(entries = otherSources + sameSource)
                    // The stopped provider is released before the reconnect wait.
                    releaseActive()
                    val delays = config.reconnectBackoffMs
                    // With an empty reconnectDelays list, playback fails with ExhaustedFailure
                    // instead of retrying.
                    if (retryIndex >= delays.size) {
                        _state.value = FailedState(request.id, ExhaustedFailure, emptyList(), true)
                        return
                    }
                    val delayMs = delays[retryIndex]
                    retryIndex++
                    _state.value = RetryingState(retryIndex, delays.size, delayMs, request.id)
                    delay(delayMs)
                }
            }
        }
    }

    /**
     * The budget is 45 s when the first entry is not live, otherwise 30 s. When extended it is at
     * least 90 s. Returns StartedOutcome on the first provider that becomes ready, or
     * FailedOutcome on a fatal error, an exhausted budget or when every pair has been tried.
     */
    suspend fun tryCandidates(request: PlaybackInfo, candidates: List<BaseIterator>, extended: Boolean): AttemptOutcome {
        val start = clock.now()
        val first = request.entries.firstOrNull()
        val baseBudget = if (first != null && !first.isLive) 45000L else 30000L
        var budget = if (extended) max(baseBudget, 90000L) else baseBudget
        val rateLimitDelays = if (extended) config.reconnectBusyWaitsMs else config.busyWaitsMs
        val attempts = ArrayList<AttemptRecord>()
        var lastFailure: PlayFailure? = null
        var rateLimited: HttpFailure? = null
        // Entry index and provider kind pairs already handed over by tryRemaining. The main loop
        // skips these but never adds to the set.
        val tried = HashSet<Pair<Int, ProviderKind>>()

        // Prefers a rate-limit failure unless a more telling failure came after it.
        fun finalFailure(): PlayFailure {
            val limited = rateLimited
            if (limited != null) {
                val last = lastFailure
                if (last == null || last is GenericFailure || last == TimeoutFailure) return limited
            }
            return lastFailure ?: TimeoutFailure
        }

        // Hands an entry to the providers that come after the given one.
        suspend fun tryRemaining(provider: BaseIterator, index: Int, entry: StreamEntry, key: String): AttemptOutcome? {
            // Candidates after the first occurrence of provider, in order, matched by identity.
            for (next in candidates.dropWhile { it !== provider }.drop(1)) {
                if (next.rejects(entry)) continue
                // add returns false for a repeated pair, so each entry goes to a given kind
                // through this path at most once.
                if (!tried.add(Pair(index, next.kind))) continue
                val remaining = budget - (clock.now() - start)
                if (remaining <= 0L) return null
                _state.value = ConnectingState(request.id, index, next.kind, attempts.size + 1, entry, key)
                store.awaitTurn(entry.cooldown ?: request.cooldown, key)
                val kindTimeout = config.openTimeoutMs[next.kind] ?: 12000L
                // At least 30 s, capped by what is left. Example: default 12,000 ms with 20,000 ms
                // remaining gives min(30,000, 20,000) = 20,000.
                val timeout = min(max(kindTimeout, 30000L), remaining)
                val result = awaitProvider(next, request, entry, key, timeout, start + budget)
                attempts.add(AttemptRecord(index, next.kind, entry.label, result, key, entry.mode))
                if (result == null) {
                    return StartedOutcome(next, index, clock.now() - start, attempts)
                }
                releaseActive()
                lastFailure = result
                if (result is FatalFailure) return FailedOutcome(result, attempts)
                // Only an unsupported or "parse" failure moves on to the next provider. Any other
                // failure ends this chain with null so the caller moves to the next entry.
                if (result != UnsupportedFailure && !(result is GenericFailure && result.reason == "parse")) {
                    return null
                }
            }
            return null
        }

        // Regular entries come before fallback entries. withIndex keeps the original positions, so
        // outcome indices point into request.entries.
        val (regular, fallback) = request.entries.withIndex().partition { !it.value.isFallback }
        val groups = listOf(regular, fallback).filter { it.isNotEmpty() }
        var budgetExtended = false
        for (group in groups) {
            for (provider in candidates) {
                // On first reaching the fallback group, the budget grows to at least 60 s beyond
                // the elapsed time. The budgetExtended flag, shared with the delivery-mode
                // extension below, allows this only once per call.
                if (group.first().value.isFallback && !budgetExtended) {
                    budget = max(budget, clock.now() - start + 60000L)
                    budgetExtended = true
                }
                // Reset for each provider and group, so a 401 or 403 blocks a key only for the
                // current provider.
                val blockedKeys = HashSet<String>()
                for ((index, entry) in group) {
                    val key = entry.sourceKey ?: request.sourceKey
                    if (blockedKeys.contains(key)) continue
                    if (tried.contains(Pair(index, provider.kind))) continue
                    if (provider.rejects(entry)) {
                        // A regular, non-live entry this provider rejects is handed straight to
                        // the later providers.
                        if (!entry.isLive && !entry.isFallback) {
                            val outcome = tryRemaining(provider, index, entry, key)
                            if (outcome != null) return outcome
                        }
                        continue
                    }
                    var rateLimitRetries = 0
                    // Repeats only for rate-limit retries. Every other path breaks or returns.
                    while (true) {
                        val mode = entry.mode
                        if ((mode == DeliveryMode.TRANSCODE || mode == DeliveryMode.DIRECT_STREAM) && !budgetExtended) {
                            budget = max(budget, clock.now() - start + 60000L)
                            budgetExtended = true
                        }
                        val remaining = budget - (clock.now() - start)
                        if (remaining <= 0L) return FailedOutcome(finalFailure(), attempts)
                        _state.value = ConnectingState(request.id, index, provider.kind, attempts.size + 1, entry, key)
                        store.awaitTurn(entry.cooldown ?: request.cooldown, key)
                        val kindTimeout = config.openTimeoutMs[provider.kind] ?: 12000L
                        // Minimum waits: 60 s for fallback, transcoded or direct-stream entries,
                        // none for live entries, 30 s otherwise.
                        val minTimeout = if (entry.isFallback) {
                            60000L
                        } else if (entry.mode == DeliveryMode.TRANSCODE || entry.mode == DeliveryMode.DIRECT_STREAM) {
                            60000L
                        } else if (entry.isLive) {
                            0L
                        } else {
                            30000L
                        }
                        // Example: a live entry with an 8,000 ms kind timeout and 25,000 ms
                        // remaining waits max(8,000, 0) = 8,000 ms.
                        val timeout = min(max(kindTimeout, minTimeout), remaining)
                        val result = awaitProvider(provider, request, entry, key, timeout, start + budget)
                        attempts.add(AttemptRecord(index, provider.kind, entry.label, result, key, entry.mode))
                        if (result == null) {
                            return StartedOutcome(provider, index, clock.now() - start, attempts)
                        }
                        releaseActive()
                        if (result is FatalFailure) return FailedOutcome(result, attempts)
                        lastFailure = result
                        // 458 and 429 count as rate limits. The same entry is retried after
                        // Retry-After seconds if given, else the next configured delay, and the
                        // wait never runs past the budget. Example: Retry-After 5 with 3,000 ms of
                        // budget left waits 3,000 ms. Once the delays run out, handling falls
                        // through.
                        if (result is HttpFailure && (result.code == 458 || result.code == 429)) {
                            rateLimited = result
                            val retryDelay = rateLimitDelays.getOrNull(rateLimitRetries)
                            rateLimitRetries++
                            if (retryDelay != null) {
                                val retryAfter = result.retryAfterSeconds
                                var wait = min(
                                    if (retryAfter != null) retryAfter * 1000L else retryDelay,
                                    budget - (clock.now() - start),
                                )
                                // When the budget is already spent, the wait is clamped to zero
                                // instead of a negative delay.
                                if (wait < 0L) wait = 0L
                                delay(wait)
                                continue
                            }
                        }
                        if (result is HttpFailure && (result.code == 401 || result.code == 403)) {
                            blockedKeys.add(key)
                        }
                        // Moves to the next entry unless the failure is unsupported or "parse" on
                        // a regular, non-live entry. That case is handed to the later providers.
                        if ((result != UnsupportedFailure && !(result is GenericFailure && result.reason == "parse")) ||
                            entry.isLive || entry.isFallback
                        ) {
                            break
                        }
                        val outcome = tryRemaining(provider, index, entry, key)
                        if (outcome != null) return outcome
                        break
                    }
                }
            }
        }
        return FailedOutcome(finalFailure(), attempts)
    }

    /**
     * The sequence captured here belongs to the attempt that just started. Without a stall,
     * receive waits with no limit. Returns false on an error or a stall lasting 12 s, and true on
     * the end.
     */
    suspend fun checkAvailability(requestId: String): Boolean {
        val seq = sequence
        var stalledSince: Long? = null
        while (true) {
            val since = stalledSince
            // A stalled source gets 12 seconds to recover.
            val remaining = if (since != null) 12000L - (clock.now() - since) else null
            if (remaining != null && remaining <= 0L) return false
            val message = if (remaining != null) {
                withTimeoutOrNull(remaining) { playerEvents.receive() }
            } else {
                playerEvents.receive()
            }
            if (message == null) return false
            if (message.sequence == seq) {
                when (message.event) {
                    // Only the first buffering message starts the timer and emits a stall.
                    // Repeated buffering does not restart it, and ready clears it.
                    BufferingEvent -> if (stalledSince == null) {
                        stalledSince = clock.now()
                        _stalls.tryEmit(requestId)
                    }
                    is ReadyEvent -> stalledSince = null
                    is ErrorEvent -> return false
                    EndedEvent -> return true
                    ProgressEvent -> {}
                }
            }
        }
    }

    /**
     * Returns null when the provider becomes ready, otherwise the failure that ended the wait.
     */
    suspend fun awaitProvider(
        provider: BaseIterator, request: PlaybackInfo,
        entry: StreamEntry, key: String,
        timeout: Long, deadline: Long,
    ): PlayFailure? {
        sequence += 1L
        val seq = sequence
        // Drop messages left over from earlier attempts.
        while (playerEvents.tryReceive().isSuccess) {}
        val previous = this.currentProvider
        // A different previous provider is released. The same provider is simply started again.
        if (previous != null && previous !== provider) previous.release()
        this.currentProvider = provider
        active = Pair(provider, key)
        provider.start(entry, seq)
        var until = clock.now() + timeout
        while (true) {
            val remaining = until - clock.now()
            if (remaining <= 0L) break
            val message = withTimeoutOrNull(remaining) { playerEvents.receive() } ?: break
            if (message.sequence == seq) {
                when (val event = message.event) {
                    is ReadyEvent -> return if (!event.confirmed && !request.acceptUnconfirmed) UnconfirmedFailure else null
                    is ErrorEvent -> return event.failure
                    EndedEvent -> return GenericFailure("ended")
                    // Progress pushes the wait to 10 s from now without shortening it or passing
                    // the deadline. Example: with 3 s left and a distant deadline, progress
                    // extends the wait to 10 s.
                    ProgressEvent -> until = max(until, min(clock.now() + 10000L, deadline))
                    BufferingEvent -> {}
                }
            }
        }
        // Reached when no ready, error or end arrived in time.
        return TimeoutFailure
    }

    /**
     * Stops the active provider and stores store.clock's current time under its source key. It
     * does nothing when no provider is active.
     */
    fun releaseActive() {
        val current = active ?: return
        val provider = current.first as BaseIterator
        val key = current.second as String
        provider.stop()
        store.cache[key] = store.clock.now()
        active = null
    }

    fun getActiveProvider(): BaseIterator? {
        val current = active ?: return null
        return current.first as BaseIterator
    }

    /**
     * The job is cancelled before the provider is stopped, then every provider is released and the
     * state returns to idle.
     */
    fun reset() {
        val running = this.job
        running?.cancel(null)
        this.job = null
        releaseActive()
        for (provider in providers) {
            provider.release()
        }
        this.currentProvider = null
        _state.value = IdleState
    }
}
