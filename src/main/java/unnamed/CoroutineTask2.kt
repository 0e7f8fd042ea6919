/*
 * Runs many small, unrelated suspend bodies from one class. They cover media-server quick-connect
 * calls, a connect-token exchange, a verified APK update download, sync-table reads and
 * transactional writes, flow sharing and combining, an animation, delayed callbacks, search-hit
 * mapping, scroll-to-item, playback history and link-status polling. A caller builds an instance
 * with its captured values and a case id. invoke casts the lambda parameter, create copies the
 * captures into a fresh instance, and invokeSuspend runs the matching body. Each body uses started
 * to tell a first entry from a resumption. Before its suspending call, a body parks any locals it
 * still needs in argument, first or second, and on resumption it reads them back after checking
 * the result.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.tordavex.core.data.workspace.MatchingSummary
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.EmbyConnectClient
import com.tordavex.core.presentation.model.Programme
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import androidx.compose.foundation.lazy.LazyListItemInfo as VisibleItem
import androidx.compose.ui.unit.IntRect as IntBounds
import androidx.compose.ui.unit.IntRect.Companion as RectConversions
import androidx.compose.ui.graphics.toAndroidRect

private typealias MutableValue = MutableState<Any?>
private typealias ValueHolder = MutableState<Any?>

private fun <T> State<T>.getValue(): T = value

private fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

/**
 * One suspend lambda class shared by many call sites; [caseId] selects which body runs.
 * [argument] holds the lambda parameter or a value kept across a suspension point,
 * [first], [second] and [third] hold the captured values.
 */
class CoroutineTask2 : SuspendLambdaBase, TwoArgFunction {
    /**
     * False until a body reaches its suspending call; when true on entry, result carries the
     * outcome of that call. The looping cases 13 and 19 set it again on every pass, so it stays
     * true across several resumptions.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed at construction. invoke, create and invokeSuspend all branch on it, so for any id the
     * three must agree on which slot holds which captured type, or a cast fails with
     * ClassCastException.
     */
    @JvmField
    val caseId: Byte

    /**
     * Mutable because several bodies overwrite it before suspending: case 7 stores the producer,
     * cases 13 and 14 the value ref, and case 23 the flow state, each to be read back on
     * resumption.
     */
    @JvmField
    var first: Any? = null

    /**
     * The only captured slot that is never reassigned, so every resumption of a body sees the same
     * value here.
     */
    @JvmField
    val third: Any?

    @JvmField
    var argument: Any? = null

    /**
     * Mutable because case 17 stores the programme id here just before it delays, since first
     * still holds the nullable programme.
     */
    @JvmField
    var second: Any? = null

    /**
     * Fills all four slots; create uses this form where argument already holds a capture rather
     * than the lambda parameter (cases 3, 5, 10, 11, 12, 16, 26 to 29). Every constructor passes
     * arity 2 to the base class, matching invoke's two parameters.
     */
    constructor(
        argument: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first and argument null; cases 7, 13, 14 and 23 use it, then fill argument from the
     * lambda parameter, and some bodies later fill first before suspending.
     */
    constructor(second: Any?, third: Any?, completion: CoroutineContinuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.second = second
        this.third = third
    }

    /**
     * Sets three captures and leaves argument null; create then stores the lambda parameter in
     * argument for cases 0, 1, 2, 4, 9, 15, 18, 20, 21 and 24, while cases 6, 8 and 22 ignore it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always yields case 17. second stays null until the body stores the programme id there before
     * its delay.
     */
    constructor(programme: Programme?, callback: Callback?, completion: CoroutineContinuation?) : super(2, completion) {
        this.caseId = 17
        this.first = programme
        this.third = callback
    }

    /**
     * The trailing String goes to second; cases 3 and 29 use this form, each keeping a URL or code
     * there.
     */
    constructor(
        argument: Any?,
        first: Any?,
        third: Any?,
        second: String?,
        completion: CoroutineContinuation?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Used by cases 16 and 27, which keep a String in second next to the object held in argument.
     */
    constructor(
        argument: Any?,
        second: String?,
        first: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Always yields case 25: second is the query text, first the scope name passed to the search,
     * and third the context whose options map each hit.
     */
    constructor(second: String?, first: String?, context: SearchContext?, completion: CoroutineContinuation?) : super(2, completion) {
        this.caseId = 25
        this.second = second
        this.first = first
        this.third = context
    }

    /**
     * Used by cases 19 and 20. Case 20's body calls it with a null completion to build the case 19
     * block it runs inside a transaction.
     */
    constructor(
        list: List<*>?,
        store: SyncStore?,
        sourceId: String?,
        completion: CoroutineContinuation?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.first = list
        this.third = store
        this.second = sourceId
    }

    /**
     * Starts a run. It casts p1 to the type the case expects, treats p2 as the caller's
     * continuation, clones this instance through create and enters the body with Unit as the
     * initial result. Case ids not listed explicitly fall into the last branch, which casts p1 to
     * TaskScope even when create then ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseId = this.caseId
        val unit = UnitValue.instance
        when (caseId.toInt()) {
            0, 1, 2 -> {
                val value = p1 as String
                return (create(p2 as CoroutineContinuation, value) as CoroutineTask2).invokeSuspend(unit)
            }
            // Unlike the other branches, this one discards what the body returned and always hands
            // COROUTINE_SUSPENDED back to the caller.
            4 -> {
                val scope = p1 as InputScope
                (create(p2 as CoroutineContinuation, scope) as CoroutineTask2).invokeSuspend(unit)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            7 -> {
                val producer = p1 as StateProducer
                return (create(p2 as CoroutineContinuation, producer) as CoroutineTask2).invokeSuspend(unit)
            }
            9, 18, 20, 21, 24 -> {
                val transactor = p1 as Transactor
                return (create(p2 as CoroutineContinuation, transactor) as CoroutineTask2).invokeSuspend(unit)
            }
            13 -> {
                val callback = p1 as Callback
                return (create(p2 as CoroutineContinuation, callback) as CoroutineTask2).invokeSuspend(unit)
            }
            14 -> {
                // Builds the task directly instead of through create, but both paths end the same
                // way: argument holds the holder unwrapped from the ChannelResultBox, not the box
                // itself.
                val holder = (p1 as ChannelResultBox).holder
                val completion = p2 as CoroutineContinuation
                val task = CoroutineTask2(second as ValueRef, third as FlowSink, completion, 14)
                task.argument = holder
                return task.invokeSuspend(unit)
            }
            15 -> {
                val command = p1 as ShareCommand
                return (create(p2 as CoroutineContinuation, command) as CoroutineTask2).invokeSuspend(unit)
            }
            19 -> {
                val scope = p1 as TransactionScope
                return (create(p2 as CoroutineContinuation, scope) as CoroutineTask2).invokeSuspend(unit)
            }
            22 -> {
                val list = p1 as List<*>
                return (create(p2 as CoroutineContinuation, list) as CoroutineTask2).invokeSuspend(unit)
            }
            25 -> {
                val service = p1 as SearchService
                return (create(p2 as CoroutineContinuation, service) as CoroutineTask2).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as TaskScope
                return (create(p2 as CoroutineContinuation, scope) as CoroutineTask2).invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns a new instance with the same case id and captured slots, leaving this one untouched,
     * so one template can be run many times. Where the body expects the lambda parameter, value is
     * stored in argument; where argument already holds a capture, it is copied over and value is
     * ignored.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val caseId = this.caseId
        val captured = third
        when (caseId.toInt()) {
            0 -> {
                val task = CoroutineTask2(first as ServerSession, second as String, captured as RequestPayload?, completion, 0)
                task.argument = value
                return task
            }
            1 -> {
                val task = CoroutineTask2(first as ServerSession, second as TokenFormatter, captured as Credentials, completion, 1)
                task.argument = value
                return task
            }
            2 -> {
                val task = CoroutineTask2(first as ServerSession, second as String, captured as RequestOptions, completion, 2)
                task.argument = value
                return task
            }
            3 -> return CoroutineTask2(argument as EmbyConnectClient, first as ConnectToken, captured as AuthorizedUser, second as String, completion, 3)
            4 -> {
                val task = CoroutineTask2(first as Callback, second as InputState, captured as InputHandler, completion, 4)
                task.argument = value
                return task
            }
            5 -> return CoroutineTask2(argument, first as AnimatedValue, second as MutableValue, captured as MutableValue, completion, 5)
            6 -> return CoroutineTask2(first as UpdateDownloader, second as ReleaseInfo, captured as ProgressSink, completion, 6)
            7 -> {
                val task = CoroutineTask2(second as PlanSource, captured as MutableValue, completion, 7)
                task.argument = value
                return task
            }
            8 -> return CoroutineTask2(first as ListController, second as String, captured as QueryParams, completion, 8)
            9 -> {
                val task = CoroutineTask2(first as SyncTable, second as String, captured as RowCollector, completion, 9)
                task.argument = value
                return task
            }
            10 -> return CoroutineTask2(argument as ScrollCaptureHandler, first as ScrollCaptureSession, second as Rect, captured as Consumer<*>, completion, 10)
            11 -> return CoroutineTask2(argument as ConstraintsTracker, first as WorkSpecification, second as AtomicInteger, captured as CancellableFuture, completion, 11)
            12 -> return CoroutineTask2(argument as ConstraintTrackingWorker, first as DelegateWorker, second as ConstraintsTracker, captured as WorkSpecification, completion, 12)
            13 -> {
                val task = CoroutineTask2(second as ValueRef, captured as ChannelOwner, completion, 13)
                task.argument = value
                return task
            }
            14 -> {
                val task = CoroutineTask2(second as ValueRef, captured as FlowSink, completion, 14)
                task.argument = (value as ChannelResultBox).holder
                return task
            }
            15 -> {
                // third is passed without a cast because it may hold FlowMarkers.NO_VALUE or any
                // initial value; case 15's body tells the two apart.
                val task = CoroutineTask2(first as ValueFlow, second as MutableFlowState, third, completion, 15)
                task.argument = value
                return task
            }
            16 -> return CoroutineTask2(argument as EditState, second as String, first as Callback, captured as MutableValue, completion, 16)
            // The dedicated constructor sets case 17 itself, so no id is passed here.
            17 -> return CoroutineTask2(first as Programme?, captured as Callback?, completion)
            18 -> {
                val task = CoroutineTask2(first as SyncStore, second as String, captured as ArrayList<*>, completion, 18)
                task.argument = value
                return task
            }
            // value is ignored here. Case 20 supplies this instance as a transaction block, and
            // invoke casts the parameter to TransactionScope before reaching create.
            19 -> return CoroutineTask2(first as List<*>, captured as SyncStore, second as String, completion, 19)
            20 -> {
                val task = CoroutineTask2(first as List<*>, captured as SyncStore, second as String, completion, 20)
                task.argument = value
                return task
            }
            21 -> {
                val task = CoroutineTask2(first as List<*>, second as List<*>, captured as VersoDatabase, completion, 21)
                task.argument = value
                return task
            }
            22 -> return CoroutineTask2(first as MatchingViewModel, second as TaskScope, captured as SummaryLoader, completion, 22)
            23 -> {
                val task = CoroutineTask2(second as MatchingViewModel, captured as Callback, completion, 23)
                task.argument = value
                return task
            }
            24 -> {
                val task = CoroutineTask2(first as ArchiveStore, second as String, captured as ArrayList<*>, completion, 24)
                task.argument = value
                return task
            }
            25 -> {
                // The lambda parameter, a SearchService, goes into argument and is cleared by the
                // body before its search call.
                val task = CoroutineTask2(second as String, first as String, captured as SearchContext, completion)
                task.argument = value
                return task
            }
            26 -> return CoroutineTask2(argument as List<*>?, first as ListScrollState, captured as MutableValue, second as String, completion, 26)
            27 -> return CoroutineTask2(argument as PlaybackRecorder, second as String, first as String, captured as VideoSize, completion, 27)
            28 -> return CoroutineTask2(argument as CombinedFlow, first as SettingsFlow, second as PlayerFlow, captured as PlayerController, completion, 28)
            else -> return CoroutineTask2(argument as LinkRepository, first as LinkUiState, captured as LinkViewModel, second as String, completion, 29)
        }
    }

    /**
     * Runs the body selected by caseId. mode is used only by the transaction cases 18, 20, 21 and
     * 24, index only by case 26, and none is the null written to state holders when nothing was
     * found or loading failed. The outer catch rethrows every Throwable unchanged.
     */
    override fun invokeSuspend(result: Any?): Any? {
        try {
            val caseId = this.caseId
            val mode = TransactionType.IMMEDIATE
            var index = 0
            val unit: Any? = UnitValue.instance
            val suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
            val captured = third
            val none: Any? = null
            when (caseId.toInt()) {
                // argument holds the lambda parameter, a remote id string. The API call's return
                // value goes straight back: either the suspension marker or the response. On
                // resumption the response arrives as result and is returned after the failure
                // check.
                0 -> {
                    val remoteId = argument as String?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    ResultChecks.throwOnFailure(result)
                    // Only a non-null payload is JSON-encoded with PayloadSerializer; a null
                    // payload is sent as a null body.
                    val api = (first as ServerSession).api
                    val deviceId = second as String?
                    val body = captured as RequestPayload?
                    val encodedBody = if (body != null) JsonEncoding.encode(PayloadSerializer.instance, body.value) else null
                    // Clearing argument before suspending drops the remote id, which the resumed
                    // path no longer needs.
                    argument = null
                    started = true
                    return api.authorizeQuickConnect(remoteId, deviceId, encodedBody, this)
                }
                // Same shape as case 0, but the token is built by running the credentials' token
                // through the TokenFormatter before the call.
                1 -> {
                    val remoteId = argument as String?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    ResultChecks.throwOnFailure(result)
                    val api = (first as ServerSession).api
                    val token = (second as TokenFormatter).format((captured as Credentials).token)
                    argument = null
                    started = true
                    return api.sendAuthorized(remoteId, token, this)
                }
                // Same shape as case 0; the access token and options pass through uncast beyond
                // nullability.
                2 -> {
                    val remoteId = argument as String?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    ResultChecks.throwOnFailure(result)
                    val api = (first as ServerSession).api
                    val accessToken = second as String?
                    val options = captured as RequestOptions?
                    argument = null
                    started = true
                    return api.deleteQuickConnect(remoteId, accessToken, options, this)
                }
                // The client, token, user and URL all come from captured slots, so this case
                // ignores the lambda parameter. The exchange's result is returned as is.
                3 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    ResultChecks.throwOnFailure(result)
                    val client = argument as EmbyConnectClient
                    val connectToken = first as ConnectToken?
                    val authorizedUser = captured as AuthorizedUser?
                    val url = second as String?
                    started = true
                    return client.exchangeConnectToken(connectToken, authorizedUser, url, this)
                }
                // Builds an InputLoop from the scope, callback, state and handler and runs it
                // inside coroutineScope.
                4 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val scope = argument as InputScope?
                        val callback = first as Callback?
                        val state = second as InputState?
                        val handler = captured as InputHandler?
                        val loop = InputLoop(scope, callback, state, handler, null, 1)
                        started = true
                        if (Scopes.coroutineScope(loop, this) === suspended) {
                            return suspended
                        }
                    }
                    // Reached when coroutineScope returns without suspending or when the run
                    // resumes; Unreachable.fail() is called before any value is returned.
                    Unreachable.fail()
                    return null
                }
                // Returns at once when the requested target already equals the animation's current
                // target. Otherwise it animates toward it, using the spec held in second, and
                // afterwards passes the current value to the callback held in third, if any.
                5 -> {
                    val animated = first as AnimatedValue
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        if (Equality.areEqual(argument, animated.targetValue)) {
                            return unit
                        }
                        val target = first as AnimatedValue
                        val targetValue = argument
                        val specHolder: ValueHolder = second as MutableValue
                        val defaultSpec = MotionDefaults.spec
                        val spec = specHolder.getValue() as AnimSpec?
                        started = true
                        // The spec read from the holder may be null; it is passed as is alongside
                        // the other arguments to animateTo.
                        if (animatableAnimateTo(target, targetValue, spec, this) === suspended) {
                            return suspended
                        }
                    }
                    // Runs both after an immediate completion and after resumption. The callback
                    // is read from its holder at that moment, so a callback swapped in during the
                    // animation is the one called.
                    val callbackHolder: ValueHolder = captured as MutableValue
                    val defaultSpec = MotionDefaults.spec
                    val callback = callbackHolder.getValue() as Callback?
                    if (callback != null) {
                        callback.invoke(animated.value)
                    }
                    return unit
                }
                // Downloads a release APK named "verso-<versionCode>.apk" into the downloader's
                // directory and verifies it. A file whose length already equals the release size
                // skips the download and goes straight to the hash check. On resumption the file
                // comes back from argument, and an IOException carried in the result becomes a
                // DOWNLOAD failure.
                6 -> {
                    val progress = captured as ProgressSink
                    val downloader = first as UpdateDownloader
                    val directory = downloader.directory
                    val release = second as ReleaseInfo
                    val file: File
                    if (started) {
                        file = argument as File
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: IOException) {
                            throw UpdateException(UpdateFailure.DOWNLOAD, e)
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Creates the directory first so the length and free-space checks below
                        // work on a new install.
                        directory.mkdirs()
                        val versionCode = release.versionCode
                        val size = release.size
                        val fileName = "verso-" + versionCode + ".apk"
                        // prepare receives the file name before any size check or download is
                        // made.
                        downloader.prepare(fileName)
                        file = File(directory, fileName)
                        // A file larger than the release is stale and gets downloaded again.
                        if (file.length() > size) {
                            file.delete()
                        }
                        if (file.length() < size) {
                            // Needs the missing bytes plus a 50 MB margin.
                            if ((downloader.freeSpace.invoke(directory) as Number).toLong() < size - file.length() + 50000000L) {
                                throw UpdateException(UpdateFailure.STORAGE)
                            }
                            try {
                                // The file is parked in argument before the download so the
                                // resumed path can find it again.
                                argument = file
                                started = true
                                if (downloader.download(release, file, progress, this) === suspended) {
                                    return suspended
                                }
                            } catch (e: IOException) {
                                throw UpdateException(UpdateFailure.DOWNLOAD, e)
                            }
                        }
                    }
                    // Only a file of exactly the release size is hashed; any other length falls
                    // through to deletion and BAD_FILE.
                    if (file.length() == release.size) {
                        // Streams the file through SHA-256 in 64 KiB reads until read returns a
                        // negative count.
                        val digest = MessageDigest.getInstance("SHA-256")
                        val stream = FileInputStream(file)
                        try {
                            val buffer = ByteArray(65536)
                            while (true) {
                                val read = stream.read(buffer)
                                if (read < 0) {
                                    break
                                }
                                digest.update(buffer, 0, read)
                            }
                        } catch (e: Throwable) {
                            // On a read failure the stream is closed through closeFinally with the
                            // original exception, and that exception propagates.
                            try {
                                throw e
                            } finally {
                                Closeables.closeFinally(stream, e)
                            }
                        }
                        stream.close()
                        val hash = digest.digest()
                        // The digest bytes are joined with no separator using FormatLambda(18),
                        // then compared to release.sha256. A match reports 100 to the progress
                        // sink and returns the file.
                        if (ArrayText.joinToString(hash, "", FormatLambda(18), 30) == release.sha256) {
                            progress.report(100)
                            return file
                        }
                    }
                    // Any size or hash mismatch removes the file, so the next attempt starts from
                    // an empty file instead of resuming a corrupt one.
                    file.delete()
                    throw UpdateException(UpdateFailure.BAD_FILE)
                }
                // Publishes the yearly plan price to the producer. It skips the load entirely when
                // the LoadState held in third is already active. The producer moves from argument
                // into first before suspending, because argument is cleared.
                7 -> {
                    val producer: StateProducer
                    val plans: Any?
                    if (started) {
                        producer = first as StateProducer
                        ResultChecks.throwOnFailure(result)
                        plans = result
                    } else {
                        producer = argument as StateProducer
                        ResultChecks.throwOnFailure(result)
                        if (((captured as MutableValue).getValue() as LoadState).isActive) {
                            return unit
                        }
                        val source = second as PlanSource
                        argument = null
                        first = producer
                        started = true
                        plans = source.loadPlans(this)
                        if (plans === suspended) {
                            return suspended
                        }
                    }
                    var match: Any? = null
                    // Takes the first option whose period is YEAR. With no such option, including
                    // an empty plan list, the producer receives null.
                    for (option in plans as Iterable<*>) {
                        if ((option as PlanOption).period == PlanPeriod.YEAR) {
                            match = option
                            break
                        }
                    }
                    val yearly = match as PlanOption?
                    producer.setValue(if (yearly != null) yearly.price else none)
                    return unit
                }
                // Loads items for the query and the QueryParams filter, then assigns them to the
                // controller and refreshes it. The controller is kept in argument across the
                // suspension and restored as target on resumption.
                8 -> {
                    val controller = first as ListController
                    val target: ListController
                    val items: Any?
                    if (started) {
                        target = argument as ListController
                        ResultChecks.throwOnFailure(result)
                        items = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val query = second as String?
                        val filter = (captured as QueryParams).filter
                        argument = controller
                        started = true
                        items = controller.load(query, filter, this)
                        if (items === suspended) {
                            return suspended
                        }
                        target = controller
                    }
                    target.items = items as List<*>?
                    controller.refresh()
                    return unit
                }
                // Reads remote_key, content_hash and sort for one source from the SyncTable's
                // table. The table name is concatenated into the SQL text, while the source id is
                // bound through BindingLambda along with the RowCollector that takes the rows.
                9 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    val connection: SqlConnection = argument as Transactor
                    ResultChecks.throwOnFailure(result)
                    val sql = Strings.concat3(
                        "SELECT remote_key, content_hash, sort FROM ",
                        (first as SyncTable).tableName,
                        " WHERE source_id = ?"
                    )
                    val sourceId = second as String?
                    val collector = captured as RowCollector?
                    val binding = BindingLambda(sourceId, collector, 19)
                    argument = null
                    started = true
                    if (connection.usePrepared(sql, binding, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Converts the requested Rect to IntBounds, asks the handler to capture within it,
                // and passes the resulting bounds back to the Consumer as an
                // android.graphics.Rect.
                10 -> {
                    val bounds: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        bounds = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val handler = argument as ScrollCaptureHandler
                        val session = first as ScrollCaptureSession?
                        val rect = second as Rect
                        val left = rect.left
                        val top = rect.top
                        val right = rect.right
                        val bottom = rect.bottom
                        val area = IntBounds(left, top, right, bottom)
                        started = true
                        bounds = handler.capture(session, area, this)
                        if (bounds === suspended) {
                            return suspended
                        }
                    }
                    val captureBounds = bounds as IntBounds
                    @Suppress("UNCHECKED_CAST")
                    (captured as Consumer<Any?>).accept(RectConversions.toAndroidRect(captureBounds))
                    return unit
                }
                // Waits for the unmet-constraint count for this work spec, stores it in the shared
                // AtomicInteger, then cancels the future with mayInterruptIfRunning set to true.
                11 -> {
                    val count: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        count = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val tracker = argument as ConstraintsTracker?
                        val spec = first as WorkSpecification?
                        started = true
                        count = ConstraintAwaiter.awaitUnmet(tracker, spec, this)
                        if (count === suspended) {
                            return suspended
                        }
                    }
                    val intValue = (count as Number).toInt()
                    (second as AtomicInteger).set(intValue)
                    (captured as CancellableFuture).cancel(true)
                    return unit
                }
                // Forwards the delegate, tracker and spec to the worker's d call and returns that
                // call's result unchanged, both immediately and after resumption.
                12 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    ResultChecks.throwOnFailure(result)
                    val worker = argument as ConstraintTrackingWorker
                    val delegate = first as DelegateWorker?
                    val tracker = second as ConstraintsTracker?
                    val spec = captured as WorkSpecification?
                    started = true
                    return worker.d(delegate, tracker, spec, this)
                }
                // On first entry the callback comes from argument. On each resumption the received
                // state is written into the ref restored from first, and the loop runs again.
                13 -> {
                    val ref = second as ValueRef
                    val callback: Callback
                    if (started) {
                        val resumedRef = first as ValueRef
                        callback = argument as Callback
                        ResultChecks.throwOnFailure(result)
                        resumedRef.element = result as TransferState?
                    } else {
                        ResultChecks.throwOnFailure(result)
                        callback = argument as Callback
                    }
                    // Reports progress states until a terminal state arrives.
                    while (true) {
                        val state = ref.element
                        if (state is CompletedState || state is FailedState) {
                            break
                        }
                        val progressState = if (state is ProgressState) state else null
                        if (progressState != null) {
                            callback.invoke(progressState)
                        }
                        val channel = (captured as ChannelOwner).channel
                        val next: TransferState?
                        if (channel != null) {
                            // Callback and ref are parked in argument and first before every
                            // receive, because the body is re-entered from the top after each
                            // suspension.
                            argument = callback
                            first = ref
                            started = true
                            val received = channel.receive(this)
                            if (received === suspended) {
                                return suspended
                            }
                            next = received as TransferState?
                        } else {
                            next = null
                        }
                        ref.element = next
                    }
                    return unit
                }
                // Handles one channel result. A successful value is stored in the ref and the body
                // returns. A closed result with a cause rethrows the cause. Otherwise, any value
                // still held is emitted to the sink, with NULL_MARKER turned back into null, and
                // the ref is set to DONE_MARKER.
                14 -> {
                    val value = argument
                    val ref: ValueRef
                    if (started) {
                        ref = first as ValueRef
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        ref = second as ValueRef
                        val failed = value is FailedResult
                        if (!failed) {
                            ref.element = value
                        }
                        val sink = captured as FlowSink
                        if (!failed) {
                            return unit
                        }
                        val closed = if (value is ClosedResult) value else null
                        val cause = if (closed != null) closed.cause else null
                        if (cause != null) {
                            throw cause
                        }
                        val pending = ref.element
                        if (pending != null) {
                            val emitted = if (pending === CoroutineSupport.NULL_MARKER) null else pending
                            argument = null
                            first = ref
                            started = true
                            if (sink.emit(emitted, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Runs after a failed result, whether or not anything was pending, and after
                    // the emit resumes. It never runs on the successful path, which returned
                    // earlier.
                    ref.element = CoroutineSupport.DONE_MARKER
                    return unit
                }
                // Acts on the command's ordinal. 0 collects the flow into the state, 1 does
                // nothing, and 2 resets the state to the value held in third. Any other ordinal
                // ends in WhenErrors.noBranchMatched.
                15 -> {
                    val state = second as MutableFlowState
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    val command = argument as ShareCommand
                    ResultChecks.throwOnFailure(result)
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val flow = first as ValueFlow
                        argument = null
                        started = true
                        if (flow.collect(state, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // A state created without an initial value has nothing to reset to, so
                        // this ordinal throws instead of writing the marker into the state.
                        if (captured === FlowMarkers.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        state.updateState(null, captured)
                        return unit
                    }
                    WhenErrors.noBranchMatched()
                    return null
                }
                // Calls the callback with the edit text after a 200 delay. It does nothing when
                // the flag in third is false, when the text already equals second, or when an edit
                // is pending.
                16 -> {
                    val edit = argument as EditState
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        if (!((captured as MutableValue).getValue() as Boolean) ||
                            Equality.areEqual(edit.text, second as String?) ||
                            edit.pendingEdit != null
                        ) {
                            return unit
                        }
                        started = true
                        if (CoroutineSupport.delay(200L, this) === suspended) {
                            return suspended
                        }
                    }
                    (first as Callback).invoke(edit.text)
                    return unit
                }
                // Calls the callback with the programme id after a 250 delay. A null programme or
                // a null id ends the run with no call.
                17 -> {
                    val programmeId: String
                    val callback: Callback
                    if (started) {
                        programmeId = second as String
                        callback = argument as Callback
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val programme = first as Programme?
                        if (programme == null) {
                            return unit
                        }
                        val id = programme.id
                        if (id == null) {
                            return unit
                        }
                        programmeId = id
                        callback = captured as Callback
                        // Callback and id are stored in argument and second because first holds
                        // the nullable programme and third may not be cast again on resumption.
                        argument = callback
                        second = programmeId
                        started = true
                        if (CoroutineSupport.delay(250L, this) === suspended) {
                            return suspended
                        }
                    }
                    callback.invoke(programmeId)
                    return unit
                }
                // Runs a TransactionLambda over the store, source id and rows in an IMMEDIATE
                // transaction. The run finishes as soon as the transaction returns or resumes.
                18 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    val transactor = argument as Transactor
                    ResultChecks.throwOnFailure(result)
                    val store = first as SyncStore?
                    val sourceId = second as String?
                    val rows = captured as ArrayList<*>?
                    val block = TransactionLambda(store, sourceId, rows, null, 2)
                    argument = null
                    started = true
                    if (transactor.withTransaction(mode, block, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Writes each list entry through progressDao, one suspending write per entry. The
                // entry key is the String key and the entry value is converted to a Long. The
                // iterator is parked in argument, so a resumption continues with the next entry;
                // for example, a three-entry list resumes up to three times.
                19 -> {
                    val iterator: Iterator<*>
                    if (started) {
                        iterator = argument as Iterator<*>
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        iterator = (first as List<*>).iterator()
                    }
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as String?
                        val longValue = (entry.value as Number).toLong()
                        val dao = (captured as SyncStore).database.progressDao()
                        val sourceId = second as String?
                        argument = iterator
                        started = true
                        // Every non-suspended outcome is treated as Unit, so a write that finishes
                        // at once simply moves the loop on to the next entry.
                        var outcome = DbUtil.performSuspending(this, dao.db, false, true, RowWriteLambda(longValue, sourceId, key, 0))
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    return unit
                }
                // Wraps a case 19 task around the same list, store and source id, with a null
                // completion, and runs it as one IMMEDIATE transaction block. All progress rows
                // are written within that one transaction.
                20 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    val transactor = argument as Transactor
                    ResultChecks.throwOnFailure(result)
                    val list = first as List<*>?
                    val store = captured as SyncStore?
                    val sourceId = second as String?
                    val block = CoroutineTask2(list, store, sourceId, null, 19)
                    argument = null
                    started = true
                    if (transactor.withTransaction(mode, block, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Same shape as case 18, passing the two lists and the database to
                // TransactionLambda under its own block id.
                21 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    val transactor = argument as Transactor
                    ResultChecks.throwOnFailure(result)
                    val list = first as List<*>?
                    val otherList = second as List<*>?
                    val database = captured as VersoDatabase?
                    val block = TransactionLambda(list, otherList, database, null, 3)
                    argument = null
                    started = true
                    if (transactor.withTransaction(mode, block, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Loads a matching summary into the view model's summary state. Any Throwable from
                // the loader, including one delivered on resumption, becomes a FailureBox, and the
                // state is then set to null instead of the error propagating.
                22 -> {
                    val state: MutableFlowState
                    val outcome: Any?
                    if (started) {
                        state = argument as MutableFlowState
                        outcome = try {
                            ResultChecks.throwOnFailure(result)
                            result as MatchingSummary?
                        } catch (e: Throwable) {
                            // Example: a loader that throws leaves summary at null, while a loaded
                            // summary replaces it. In both cases the body returns Unit.
                            FailureBox(e)
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        state = (first as MatchingViewModel).summary
                        val loader = captured as SummaryLoader
                        outcome = try {
                            argument = state
                            started = true
                            val loaded = loader.load(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            loaded as MatchingSummary?
                        } catch (e: Throwable) {
                            FailureBox(e)
                        }
                    }
                    state.setValue(if (outcome !is FailureBox) outcome else none)
                    return unit
                }
                // Same as case 22, except the loader is a Callback invoked with this task, and the
                // state is parked in first rather than argument.
                23 -> {
                    val state: MutableFlowState
                    val outcome: Any?
                    if (started) {
                        state = first as MutableFlowState
                        outcome = try {
                            ResultChecks.throwOnFailure(result)
                            result as MatchingSummary?
                        } catch (e: Throwable) {
                            FailureBox(e)
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        state = (second as MatchingViewModel).summary
                        val loader = captured as Callback
                        outcome = try {
                            argument = null
                            first = state
                            started = true
                            val loaded = loader.invoke(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            loaded as MatchingSummary?
                        } catch (e: Throwable) {
                            FailureBox(e)
                        }
                    }
                    state.setValue(if (outcome !is FailureBox) outcome else none)
                    return unit
                }
                // Same shape as case 18 for an ArchiveStore, using its own TransactionLambda block
                // id.
                24 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    val transactor = argument as Transactor
                    ResultChecks.throwOnFailure(result)
                    val store = first as ArchiveStore?
                    val sourceId = second as String?
                    val rows = captured as ArrayList<*>?
                    val block = TransactionLambda(store, sourceId, rows, null, 4)
                    argument = null
                    started = true
                    if (transactor.withTransaction(mode, block, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Searches with the query and scope name at a limit of 20, then maps every hit
                // with the context's options into a new list and returns that list as the body's
                // result.
                25 -> {
                    val hits: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        hits = result
                    } else {
                        val service = argument as SearchService
                        ResultChecks.throwOnFailure(result)
                        val query = second as String?
                        val scopeName = first as String?
                        argument = null
                        started = true
                        hits = service.search(query, scopeName, 20, this)
                        if (hits === suspended) {
                            return suspended
                        }
                    }
                    val iterable = hits as Iterable<*>
                    val context = captured as SearchContext
                    // Presizes the list from the hits' size when known, otherwise with capacity
                    // 10.
                    val capacity = CollectionSizes.sizeOrDefault(iterable, 10)
                    val list = ArrayList<Any?>(capacity)
                    for (hit in iterable) {
                        list.add(ResultMapper.toItem(hit as SearchHit, context.options))
                    }
                    return list
                }
                // Scrolls the list to the entry whose item id matches second, once the flag in
                // third is false. A run with the flag already true, or with no entry list, does
                // nothing.
                26 -> {
                    val scrollState = first as ListScrollState
                    val flag = captured as MutableValue
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                    if (!(flag.getValue() as Boolean)) {
                        val entries = argument as List<*>?
                        if (entries != null) {
                            val targetId = second as String?
                            val iterator = entries.iterator()
                            // index counts the entries that did not match. Example: for ids [a, b,
                            // c] and target c, the loop stops with index 2, and with no match it
                            // becomes -1.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                if ((iterator.next() as ChannelEntry).item.id == targetId) {
                                    break
                                }
                                index++
                            }
                            if (index < 0) {
                                // Setting the flag on a miss makes later runs skip the search
                                // entirely.
                                flag.setValue(true)
                                return unit
                            }
                            // Scrolls only when the entry is not already visible.
                            val visible = scrollState.layoutInfo().visibleItems
                            for (item in visible) {
                                if ((item as VisibleItem).index == index) {
                                    return unit
                                }
                            }
                            started = true
                            if (ListScrollState.scrollToItem(scrollState, index, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                    }
                    return unit
                }
                // Records one movie playback in the history table. The key is "played:movie:" +
                // sourceKey + ":" + itemKey, the resolution is written as width x height, for
                // example 1920x1080, and the timestamp comes from the history's clock.
                27 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                    val history = (argument as PlaybackRecorder).history
                    val sourceKey = second as String?
                    val itemKey = first as String?
                    val size = captured as VideoSize
                    val width = size.width
                    val height = size.height
                    started = true
                    val dao = history.database.playbackDao()
                    val key = Strings.concat4("played:movie:", sourceKey, ":", itemKey)
                    val resolution = "${width}x$height"
                    val now = (history.clock.now() as Number).toLong()
                    val outcome = dao.insert(PlaybackEntry(now, key, resolution), this)
                    // Any non-suspended insert result is treated as Unit, so the run ends with
                    // Unit whether the insert finished at once or resumed.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // Combines the combined, settings and player flows through CombineTransform,
                // passes the result through FlowOps.distinct, and collects it into a
                // CollectorLambda bound to the controller. The run ends only when that collection
                // ends.
                28 -> {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                    val combined = argument as CombinedFlow
                    val settings = first as SettingsFlow
                    val player = second as PlayerFlow
                    val transform = CombineTransform(4, null)
                    val flows = arrayOf<ValueFlow>(combined, settings, player)
                    val flow = FlowOps.distinct(CombinedFlow(flows, transform, 4))
                    val controller = captured as PlayerController?
                    val collector = CollectorLambda(controller, 13)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                else -> {
                    // Checks the link status for the code in the view model's UI state, then
                    // updates that state according to the status ordinal's entry in switchMap.
                    val viewModel = captured as LinkViewModel
                    val status: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        status = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val repository = argument as LinkRepository
                        val code = (first as LinkUiState).code
                        started = true
                        status = repository.checkStatus(code, this)
                        if (status === suspended) {
                            return suspended
                        }
                    }
                    val linkStatus = status as LinkStatus
                    // The status's ordinal is looked up in LinkStatusMappings.switchMap, and only
                    // the value 1 takes the first branch; every other value takes the else branch.
                    val branch = LinkStatusMappings.switchMap[linkStatus.ordinal]
                    val uiState = viewModel.uiState
                    when (branch) {
                        1 -> {
                            var value: Any?
                            do {
                                value = uiState.getValue()
                            } while (!uiState.compareAndSet(
                                    value,
                                    LinkUiState.copyWith(value as LinkUiState, null, null, null, false, null, "", null, 31)
                                )
                            )
                            // After the state update, the code from second is handed to a new
                            // LaunchLambda started in the view model's scope.
                            val code = second as String?
                            Launcher.launch(ViewModelScopes.scopeOf(viewModel), null, null, LaunchLambda(viewModel, code, null, 8), 3)
                        }
                        else -> {
                            // Uses the same false and empty-string arguments as branch 1, but also
                            // passes linkStatus into the copy, so the UI state keeps the returned
                            // status.
                            var value: Any?
                            do {
                                value = uiState.getValue()
                            } while (!uiState.compareAndSet(
                                    value,
                                    LinkUiState.copyWith(value as LinkUiState, null, null, null, false, null, "", linkStatus, 63)
                                )
                            )
                        }
                    }
                    return unit
                }
            }
        } catch (th: Throwable) {
            // Rethrows every Throwable unchanged, so failures from any body reach the caller's
            // continuation as they are.
            throw th
        }
    }
}

// The Compose types of the bundled bodies: AnimatedValue/AnimSpec = Animatable/AnimationSpec (body 5 is
// animateValueAsState's target loop), ListScrollState/VisibleItem = LazyListState/LazyListItemInfo, IntBounds =
// IntRect; RectConversions.toAndroidRect = IntRect.toAndroidRect(); the continuation-passing calls go through
// the bridges lazyListScrollToItem / animatableAnimateTo.
private typealias AnimatedValue = Animatable<Any?, AnimationVector>
private typealias AnimSpec = AnimationSpec<Any?>
private fun ListScrollState.layoutInfo(): LazyListLayoutInfo = layoutInfo
private val LazyListLayoutInfo.visibleItems: List<VisibleItem> get() = visibleItemsInfo
@Suppress("UNCHECKED_CAST")
private fun ListScrollState.Companion.scrollToItem(state: ListScrollState, index: Int, continuation: kotlin.coroutines.Continuation<*>): Any? =
    lazyListScrollToItem(state, index, continuation as kotlin.coroutines.Continuation<Any?>)
private fun IntBounds.Companion.toAndroidRect(bounds: IntBounds): Rect = bounds.toAndroidRect()
// Body 7 runs as produceState's producer: StateProducer = ProduceStateScope (a MutableState); setValue = `value =`.
private typealias StateProducer = androidx.compose.runtime.ProduceStateScope<Any?>
private fun StateProducer.setValue(newValue: Any?) {
    value = newValue
}
