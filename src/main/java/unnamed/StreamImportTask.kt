/*
 * Turns one piece of input into suspendable work chosen by kind. Kind 0 connects a VPN client to a
 * server endpoint, 1 connects an account manager, 2 collects a channel flow into a sink, and 3
 * runs a fetch through ru4.v. Kinds 4, 5 and the rest turn a JSON entry into a channel, series or
 * movie and add it to a repository, while 6 hands an entry to another importer and counts the ones
 * it accepts. k copies the task through r and starts the copy with t. t runs twice at most: once
 * to start the work, and once more with the result if the work suspended.
 */
package unnamed

import com.tordavex.core.vpn.VpnAccount
import kotlin.jvm.internal.Intrinsics
import unnamed.OpaqueKey as ChannelKey
import unnamed.OpaqueKey as FetchKey
import kotlin.jvm.internal.Ref.IntRef as ih5
import kotlinx.coroutines.CoroutineScope as mv0
import kotlinx.serialization.json.JsonObject as JsonEntry
import unnamed.ImportTarget as NamedStreamTarget
import unnamed.KeyedCollector as SuspendDelegate
import unnamed.PanelCatalog as ContentRepository
import unnamed.PanelChannel as ChannelEntry
import unnamed.PanelMovie as MovieEntry
import unnamed.PanelSeries as SeriesEntry
import unnamed.ProviderSignIn as StreamSource
import unnamed.SuspendLambdaKt as ms6
import unnamed.PeerConfig as ServerEndpoint
import unnamed.HandshakeProbe as CoroutineTask

/**
 * Suspend lambda shared by several coroutine bodies; [kind] selects which body
 * [t] runs and how [service], [params] and [state] are interpreted.
 */
class StreamImportTask : ms6, n02 {
    /**
     * Set to true just before the call that may suspend, so that a second call to t takes the
     * resume branch and only finishes up.
     */
    var invoked: Boolean = false
    /**
     * Chooses the branch in k, r and t; any value outside 0–6 takes the else branch, which builds
     * movies, and r gives such copies kind 7.
     */
    val kind: Byte
    /**
     * For kinds 0, 1 and 4 and above, this holds the value given to r and is set to null once
     * read, before the call that may suspend; for kinds 2 and 3 it holds the provider or flow
     * passed at construction and is never cleared.
     */
    var state: Any? = null
    /**
     * The object each body calls into; t casts it to a different type for each kind, so a mismatch
     * throws ClassCastException.
     */
    val service: Any?
    val params: Any?

    // kotlin's IntRef under the shrunk field name (the counter its kinds number entries with).
    private var ih5.t: Int
        get() = element
        set(value) { element = value }

    // The coroutine machinery's entry, handed to t (Kotlin can't take ms6's Java one as the override).
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = t(result.getOrThrow())

    constructor(state: Any?, service: Any?, params: Any?, completion: vs0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.state = state
        this.service = service
        this.params = params
    }

    /**
     * Leaves state null; r fills it in afterwards with also for the kinds that need it.
     */
    constructor(service: Any?, params: Any?, completion: vs0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.service = service
        this.params = params
    }

    /**
     * Casts value to the type the kind expects, gets a fresh copy from r, then starts that copy
     * with t(Unit); for kinds 2 and 3 the cast value is dropped by r.
     */
    override fun k(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> (r(completion as vs0?, value as ServerInfo?) as StreamImportTask).t(unit)
            1 -> (r(completion as vs0?, value as VpnAccountManager?) as StreamImportTask).t(unit)
            2 -> (r(completion as vs0?, value as mv0?) as StreamImportTask).t(unit)
            3 -> (r(completion as vs0?, value as mv0?) as StreamImportTask).t(unit)
            4 -> (r(completion as vs0?, value as JsonEntry?) as StreamImportTask).t(unit)
            5 -> (r(completion as vs0?, value as JsonEntry?) as StreamImportTask).t(unit)
            6 -> (r(completion as vs0?, value as JsonEntry?) as StreamImportTask).t(unit)
            else -> (r(completion as vs0?, value as JsonEntry?) as StreamImportTask).t(unit)
        }
    }

    /**
     * Every copy has invoked set to false and keeps this task's kind, service, params and
     * completion, so each invocation runs its own state machine; e.g. kind 4 with an entry E gives
     * a copy whose state is E.
     */
    override fun r(completion: vs0?, value: Any?): vs0 {
        val currentKind = kind.toInt()
        val currentParams = params
        val currentService = service
        return when (currentKind) {
            0 -> StreamImportTask(currentService as AccountService, currentParams as VpnAccount?, completion, 0.toByte()).also { it.state = value }
            1 -> StreamImportTask(currentService as StreamSource, currentParams as StreamTarget?, completion, 1.toByte()).also { it.state = value }
            // Here value is ignored: the copy takes this instance's state as its own first
            // argument.
            2 -> StreamImportTask(state as ChannelFlowProvider, currentService as ChannelKey?, currentParams as ChannelSink?, completion, 2.toByte())
            3 -> StreamImportTask(state as FetchFlow, currentService as FetchKey?, currentParams as Map<*, *>?, completion, 3.toByte())
            4 -> StreamImportTask(currentService as ContentRepository, currentParams as ih5?, completion, 4.toByte()).also { it.state = value }
            5 -> StreamImportTask(currentService as ContentRepository, currentParams as ih5?, completion, 5.toByte()).also { it.state = value }
            6 -> StreamImportTask(currentService as n02, currentParams as ih5?, completion, 6.toByte()).also { it.state = value }
            else -> StreamImportTask(currentService as ContentRepository, currentParams as ih5?, completion, 7.toByte()).also { it.state = value }
        }
    }

    /**
     * On the first entry the body does its work and returns whatever the called function returns.
     * If that is COROUTINE_SUSPENDED, t is called again later with the outcome, and the invoked
     * branch handles it.
     */
    override fun t(result: Any?): Any? {
        val currentKind = kind.toInt()
        val currentParams = params
        val currentService = service
        val suspended = nv0.COROUTINE_SUSPENDED
        when (currentKind) {
            0 -> {
                val server = state as ServerInfo?
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                    return result
                }
                p05.x(result)
                val accountService = currentService as AccountService
                val account = currentParams as VpnAccount
                state = null
                invoked = true
                // server!! throws if the copy was built with a null value; a null host ends the
                // body with null after invoked is already set.
                val host = server!!.publicKey ?: return null
                val client = accountService.vpnClient
                val username = account.username
                val password = account.password
                // The result of ii0.y0 on server.addresses is used when it is not null; otherwise
                // server.address is the fallback.
                val firstAddress = ii0.y0(server.addresses) as String?
                val address = firstAddress ?: server.address
                val port = server.port
                val endpoint = ServerEndpoint(port, host, address)
                val dispatchers = w81.a
                // Returns either the suspension marker or the inner task's result; on resume, the
                // resume branch returns that result unchanged.
                return bt8.O0(l21.v, CoroutineTask(client, username, password, endpoint, null, 8.toByte()), this)
            }
            1 -> {
                val manager = state as VpnAccountManager?
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                    return result
                }
                p05.x(result)
                val config = (currentService as StreamSource).config
                val name = (currentParams as NamedStreamTarget).name
                state = null
                invoked = true
                // The manager gets this task as its continuation, so its result, or the suspension
                // marker, passes straight through.
                return manager!!.connect(config, name, this)
            }
            2 -> {
                val key = currentService as ChannelKey
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                    return Unit
                }
                p05.x(result)
                val flow = (state as ChannelFlowProvider).channels(key)
                val sink = currentParams as ChannelSink
                // The collector wraps the sink and the key; the body ends with Unit whether
                // collection finished at once or after resuming.
                val collector = SuspendDelegate(sink, key, 17.toByte())
                invoked = true
                if (flow.b(collector, this) == suspended) return suspended
                return Unit
            }
            3 -> {
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                    return result
                }
                p05.x(result)
                val source = state as FetchFlow
                val key = currentService as FetchKey?
                val map = currentParams as Map<*, *>?
                val work = CoroutineWork(source, key, map, null, 23.toByte())
                invoked = true
                // The result of ru4.v is returned unchanged, both here and from the resume branch.
                return ru4.v(8000L, work, this)
            }
            4 -> {
                val entry = state as JsonEntry?
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                } else {
                    p05.x(result)
                    // A missing stream_id returns false before invoked is set, so nothing is added
                    // and no number is used up.
                    val streamId = AccountInfoParser.getId(entry!!, "stream_id") ?: return false
                    val archive = AccountInfoParser.getInt(entry, "tv_archive")
                    // Archive counts only when tv_archive is exactly 1; a value of 0 or no value
                    // at all gives catchUp null.
                    val hasArchive = if (archive == null || archive.toInt() != 1) 0 else 1
                    val repository = currentService as ContentRepository
                    val name = AccountInfoParser.getString(entry, "name")
                    // With no name and a streamId of 42, for example, the display name becomes
                    // "Channel 42".
                    val displayName = name ?: "Channel ".plus(streamId)
                    val categoryId = AccountInfoParser.getCategoryId(entry)
                    // Post-increment: the channel takes the counter's old value and the shared ih5
                    // moves on, so entries imported through the same params get consecutive
                    // numbers.
                    val number = (currentParams as ih5).t++
                    val channelNumber = AccountInfoParser.getInt(entry, "num")
                    val icon = AccountInfoParser.getString(entry, "stream_icon")
                    val epgChannelId = AccountInfoParser.getString(entry, "epg_channel_id")
                    val directSource = AccountInfoParser.getString(entry, "direct_source")
                    val catchUp: CatchUp? = if (hasArchive != 0) {
                        val archiveDuration = AccountInfoParser.getInt(entry, "tv_archive_duration")
                        // A missing tv_archive_duration gives a duration of 0.
                        val duration = archiveDuration?.toInt() ?: 0
                        CatchUp(duration, "xc", null)
                    } else {
                        null
                    }
                    val isRadio = Intrinsics.areEqual(AccountInfoParser.getString(entry, "stream_type"), "radio_streams")
                    // Last argument is the mask of parameters left at their defaults.
                    val channel = ChannelEntry(streamId, displayName, categoryId, number, channelNumber, icon, epgChannelId, null, 0, directSource, streamId, null, null, catchUp, isRadio, 6528)
                    state = null
                    invoked = true
                    // After resuming, the body falls through to return true, so a completed add
                    // always reports true whatever add itself returned.
                    if (repository.add(channel, this) == suspended) return suspended
                }
                return true
            }
            5 -> {
                val entry = state as JsonEntry?
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                } else {
                    p05.x(result)
                    // A missing series_id gives false with no add and no number used up.
                    val seriesId = AccountInfoParser.getId(entry!!, "series_id") ?: return false
                    val repository = currentService as ContentRepository
                    var name = AccountInfoParser.getString(entry, "name")
                    // Name lookup order: name, then title, then "Series " followed by the id.
                    if (name == null) {
                        name = AccountInfoParser.getString(entry, "title")
                        if (name == null) {
                            name = "Series ".plus(seriesId)
                        }
                    }
                    val categoryId = AccountInfoParser.getCategoryId(entry)
                    val number = (currentParams as ih5).t++
                    var releaseDate = AccountInfoParser.getString(entry, "releaseDate")
                    // Date lookup order: releaseDate, then release_date, then year; if none is
                    // present, year stays null.
                    if (releaseDate == null) {
                        releaseDate = AccountInfoParser.getString(entry, "release_date")
                        if (releaseDate == null) {
                            releaseDate = AccountInfoParser.getString(entry, "year")
                        }
                    }
                    val year = if (releaseDate != null) op6.V(hp6.I0(releaseDate, 4), 10) else null
                    val tmdb = AccountInfoParser.getLong(entry, "tmdb")
                    // tmdb wins over tmdb_id whenever both are present.
                    val tmdbId = tmdb ?: AccountInfoParser.getLong(entry, "tmdb_id")
                    val ratingText = AccountInfoParser.getString(entry, "rating")
                    // Rating is null when there is no rating text; otherwise it is whatever np6.H
                    // gives for that text.
                    val rating = if (ratingText != null) np6.H(ratingText) else null
                    val cover = AccountInfoParser.getString(entry, "cover")
                    val plot = AccountInfoParser.getString(entry, "plot")
                    val genre = AccountInfoParser.getString(entry, "genre")
                    val lastModified = AccountInfoParser.getLong(entry, "last_modified")
                    val series = SeriesEntry(seriesId, name, categoryId, number, year, tmdbId, rating, cover, plot, genre, lastModified)
                    state = null
                    invoked = true
                    if (repository.add(series, this) == suspended) return suspended
                }
                return true
            }
            6 -> {
                val entry = state as JsonEntry?
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                    // The counter goes up only when the importer returned true; the body returns
                    // Unit either way.
                    if (result as Boolean) {
                        (currentParams as ih5).t++
                    }
                    return Unit
                }
                p05.x(result)
                val importer = currentService as n02
                state = null
                invoked = true
                // The importer may itself be a StreamImportTask of kind 4, 5 or 7, since the class
                // implements n02; there, false means the entry had no id.
                val imported = importer.k(entry, this)
                if (imported == suspended) return suspended
                // Same counting as the resume branch, for an importer that finished without
                // suspending.
                if (imported as Boolean) {
                    (currentParams as ih5).t++
                }
                return Unit
            }
            else -> {
                val entry = state as JsonEntry?
                if (invoked) {
                    if (!invoked) {
                        IllegalStateReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    p05.x(result)
                } else {
                    p05.x(result)
                    // A missing stream_id gives false with no add and no number used up.
                    val streamId = AccountInfoParser.getId(entry!!, "stream_id") ?: return false
                    val repository = currentService as ContentRepository
                    var name = AccountInfoParser.getString(entry, "name")
                    // Name lookup order: name, then title, then "Movie " followed by the id.
                    if (name == null) {
                        name = AccountInfoParser.getString(entry, "title")
                        if (name == null) {
                            name = "Movie ".plus(streamId)
                        }
                    }
                    val categoryId = AccountInfoParser.getCategoryId(entry)
                    val number = (currentParams as ih5).t++
                    var year = AccountInfoParser.getInt(entry, "year")
                    if (year == null) {
                        val releaseDate = AccountInfoParser.getString(entry, "releasedate")
                        year = if (releaseDate != null) op6.V(hp6.I0(releaseDate, 4), 10) else null
                    }
                    val tmdb = AccountInfoParser.getLong(entry, "tmdb")
                    // tmdb wins over tmdb_id, as it does for series.
                    val tmdbId = tmdb ?: AccountInfoParser.getLong(entry, "tmdb_id")
                    val ratingText = AccountInfoParser.getString(entry, "rating")
                    val rating = if (ratingText != null) np6.H(ratingText) else null
                    val icon = AccountInfoParser.getString(entry, "stream_icon")
                    val container = AccountInfoParser.getString(entry, "container_extension")
                    val directSource = AccountInfoParser.getString(entry, "direct_source")
                    val added = AccountInfoParser.getLong(entry, "added")
                    // Last argument is the mask of parameters left at their defaults.
                    val movie = MovieEntry(streamId, name, categoryId, number, year, tmdbId, rating, icon, container, directSource, streamId, added, null, 4096)
                    state = null
                    invoked = true
                    // As with channels, reaching the end after a resume always gives true.
                    if (repository.add(movie, this) == suspended) return suspended
                }
                return true
            }
        }
    }
}
