/*
 * Runs many small suspending jobs through one resumable state-machine class. Each instance carries
 * three things: a kind tag that picks one body in invokeSuspend, a stage byte that records where
 * that body last suspended, and two untyped slots, owner and argument. The slots hold the body's
 * inputs and also any locals that must outlive a suspension. invoke builds a fresh instance
 * through create, copying the kind and inputs, and starts it with a unit result; every later
 * resume re-enters invokeSuspend, rethrows any failure carried by the result, and jumps to the
 * branch named by stage. Each body writes stage before each suspending call, so the order "set
 * stage, call, return the suspended marker" must be kept whenever a step is added or moved.
 */
package unnamed

import com.tordavex.core.data.trakt.TraktRepository
import com.tordavex.core.mediaserver.MediaServerClient
import com.tordavex.core.presentation.model.HomeUiState
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several coroutine bodies sharing one class: [kind] picks the body and [stage] holds the resume point
 * (for kind 9 it carries the request priority instead).
 */
class ResumableTask2 : SuspendLambdaBase, BinaryFunction {
    /**
     * Set once by a constructor and never reassigned. It selects both the body run by
     * invokeSuspend and the copy rule used by create. Values 0 to 28 are matched by number; any
     * other value falls through to the final body.
     */
    @JvmField val kind: Byte
    /**
     * Holds the receiver or host for most bodies. Several bodies also reuse it mid-run to park a
     * value across a suspension, such as an iterator, a store, a list, a handler or a pending
     * throwable, and clear it again afterwards.
     */
    @JvmField var owner: Any? = null
    /**
     * Usually the body's main input. Some bodies write it back unchanged before suspending, so it
     * still holds the same object when the body resumes.
     */
    @JvmField var argument: Any? = null
    /**
     * Resume point: 0 on the first run, then whatever the body wrote just before its last
     * suspending call. Kind 9 never suspends, so it keeps the request priority here instead.
     */
    @JvmField var stage: Byte = 0

    /**
     * Kind 9 setup: the controller goes in owner, the path in argument, and the priority is
     * narrowed to a byte in stage, where both invokeSuspend and create read it back.
     */
    constructor(owner: DownloadController, path: String, priority: Int, completion: Completion?) : super(2, completion) {
        this.kind = 9
        this.owner = owner
        this.argument = path
        this.stage = priority.toByte()
    }

    /**
     * Kind 3 starts with both slots empty; create later places the connection value it receives
     * into argument of the copy.
     */
    constructor(arity: Int, completion: Completion?) : super(arity, completion) {
        this.kind = 3
    }

    /**
     * Generic setup for bodies that need only argument; owner stays null unless create assigns it
     * on the copy.
     */
    constructor(argument: Any?, completion: Completion?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Generic setup used by create for every kind from 0 to 28 that has no special rule, carrying
     * both slots over unchanged.
     */
    constructor(owner: Any?, argument: Any?, completion: Completion?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.argument = argument
    }

    /**
     * Kind 13 setup; note that the profile name goes in argument and the host in owner, the
     * reverse of the parameter order.
     */
    constructor(profileName: String, host: ProfileHost, completion: Completion?) : super(2, completion) {
        this.kind = 13
        this.argument = profileName
        this.owner = host
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This instance serves only as a template: p2 is the completion and p1 is the value handed
        // to create, and the new copy runs from stage 0 with a unit result, so the template's own
        // stage is never advanced.
        val result = (create(p2 as Completion, p1) as ResumableTask2).invokeSuspend(UnitValue.INSTANCE)
        return when (kind.toInt()) {
            // These bodies never complete normally.
            4, 5, 7, 14 -> Suspension.COROUTINE_SUSPENDED
            else -> result
        }
    }

    /**
     * Produces the running copy for invoke, with stage back at zero for every kind except 9, whose
     * priority rides in stage and must be carried over.
     */
    override fun create(completion: Completion, value: Any?): Completion {
        return when (kind.toInt()) {
            // Kind 3 treats the value passed to invoke as its connection.
            3 -> ResumableTask2(2, completion).also { it.argument = value }
            8, 11, 14, 26 -> ResumableTask2(argument, completion, kind)
            9 -> ResumableTask2(owner as DownloadController, argument as String, stage.toInt(), completion)
            // Kinds 12, 16 and 23 take the invoke value as owner, which those bodies then read as
            // a collector, a scope handle and a fetch scope.
            12, 16, 23 -> ResumableTask2(argument, completion, kind).also { it.owner = value }
            13 -> ResumableTask2(argument as String, owner as ProfileHost, completion)
            in 0..28 -> ResumableTask2(owner, argument, completion, kind)
            else -> ResumableTask2(argument, completion, 29.toByte()).also { it.owner = value }
        }
    }

    /**
     * Dispatches first on kind and then on stage. Every resuming stage branch calls throwOnFailure
     * first, so a failed suspending call surfaces here as an exception; a stage the body never
     * writes reaches the illegal-state error, which is what a resume before invoke produces.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended = Suspension.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Awaits the host's server provider, then returns the lookup of the name held in
            // argument as a tail call, so the lookup's value or its suspended marker becomes this
            // coroutine's result.
            0 -> {
                val server: Any?
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val provider = (owner as ServerLookupHost).serverProvider
                        stage = 1
                        server = provider.await(this)
                        // A non-suspended await falls through with the server already in hand,
                        // skipping the stage 1 branch.
                        if (server === suspended) return suspended
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        server = result
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val client = server as MediaServerClient
                val name = argument as String
                // Stage is set before the tail call so that a suspended lookup resumes into stage
                // 2, which only forwards the looked-up value.
                stage = 2
                return client.lookup(name, this)
            }
            // Waits for the next frame of the frame clock found in the call context, then runs a
            // scroll action toward the target in argument on the list's controller.
            1 -> {
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val frameCallback = FrameCallback(9.toByte())
                        stage = 1
                        val context = callContext
                        if (FrameClocks.of(context).awaitFrame(FrameTask(frameCallback, 1.toByte()), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> throw CoroutineHelpers.nothingException(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // No controller means the body finishes quietly with unit and no action runs.
                val controller = (owner as ListHost).findController() ?: return unit
                val action = ControllerAction(argument as ScrollTarget, 0.toByte())
                stage = 2
                // The controller action is treated as never finishing normally: the body returns
                // the suspended marker regardless of what run produced, and a resume into stage 2
                // only turns the result into an exception.
                ControllerImpl.run(controller as ControllerImpl, action, this)
                return suspended
            }
            // Flips the curated flag for the browse screen: the inverse of toggle.curated is
            // persisted first and then used for the reload of the toggle's section.
            2 -> {
                val viewModel = owner as BrowseViewModel
                val toggle = argument as BrowseToggle
                val curated = toggle.curated
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val settings = viewModel.settings
                        stage = 1
                        val saved = settings.database.settingsDao()
                            .upsert(SettingEntry("browse_curated", if (!curated) "1" else "0"), this)
                        if (saved === suspended) return suspended
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val showCurated = !curated
                val section = toggle.section
                stage = 2
                // The load receives null as its third value; a non-suspended load ends the body
                // immediately with unit.
                if (viewModel.load(showCurated, section, null, this) !== suspended) return unit
                return suspended
            }
            // Sets the SQLite analysis limit to 1000, then runs ANALYZE on each table listed in
            // Table.ENTRIES, one statement at a time.
            3 -> {
                val executor: SqlExecutor = argument as SqlConnection
                val tables: Iterator<*>
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val callback = StatementCallback(12.toByte())
                        // argument is written back before each suspension so the connection is
                        // still there when the body resumes.
                        argument = executor
                        stage = 1
                        if (executor.execute("PRAGMA analysis_limit = 1000", callback, this) === suspended) return suspended
                        val entries = Table.ENTRIES
                        tables = CoroutineHelpers.iterator(entries, entries)
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        val entries = Table.ENTRIES
                        tables = CoroutineHelpers.iterator(entries, entries)
                    }
                    2 -> {
                        // The iterator was parked in owner before suspending, so a resume
                        // continues with the next table instead of starting the list again.
                        tables = owner as Iterator<*>
                        Results.throwOnFailure(result)
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                while (tables.hasNext()) {
                    val statement = "ANALYZE " + (tables.next() as Table).tableName
                    val callback = StatementCallback(13.toByte())
                    argument = executor
                    owner = tables
                    stage = 2
                    if (executor.execute(statement, callback, this) === suspended) return suspended
                }
                return unit
            }
            // Waits 10 seconds, then pings the heartbeat with the key in argument and pauses 5
            // seconds between pings, forever.
            4 -> {
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        stage = 1
                        if (Delays.delay(10000L, this) === suspended) return suspended
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        // A resumed ping still owes the 5 second pause, so stage 2 delays before
                        // joining the loop.
                        stage = 3
                        if (Delays.delay(5000L, this) === suspended) return suspended
                    }
                    3 -> Results.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // The loop has no exit; it ends only when a ping or delay throws, for example on
                // cancellation, which is why invoke reports this kind as suspended.
                while (true) {
                    val heartbeat = owner as Heartbeat
                    val key = argument as String
                    stage = 2
                    if (heartbeat.ping(key, this) === suspended) return suspended
                    stage = 3
                    if (Delays.delay(5000L, this) === suspended) return suspended
                }
            }
            // Drives a blinking alpha value; any earlier job passed in owner is cancelled and
            // joined first, so it has finished before this body writes alpha.
            5 -> {
                val blink = argument as BlinkState
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // With no earlier job the body moves straight to showing full alpha.
                        val job = owner as JobHandle?
                        if (job != null) {
                            stage = 1
                            job.cancel(null)
                            if (job.join(this) === suspended) return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    2, 3, 4 -> {}
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                try {
                    // Stage 2 is a resume from awaitCancellation, which does not return normally;
                    // reaching it with a success result ends in an exception.
                    if (stage.toInt() == 2) {
                        Results.throwOnFailure(result)
                        throw NothingValueException(4.toByte())
                    }
                    if (stage.toInt() == 3) {
                        Results.throwOnFailure(result)
                    } else {
                        // Stage 4 is the resume after the dark half, so alpha goes back to 1
                        // before the next light half.
                        if (stage.toInt() == 4) {
                            Results.throwOnFailure(result)
                            blink.alpha.setValue(1.0f)
                        } else {
                            blink.alpha.setValue(1.0f)
                            // When steady is false the alpha simply stays at 1 and the body waits
                            // to be cancelled; when it is true the body enters the 500 ms on and
                            // off cycle.
                            if (!blink.steady) {
                                stage = 2
                                Delays.awaitCancellation(this)
                                return suspended
                            }
                        }
                        stage = 3
                        if (Delays.delay(500L, this) === suspended) return suspended
                    }
                    // Blink until cancelled.
                    while (true) {
                        blink.alpha.setValue(0.0f)
                        // Stage 4 marks the dark half and stage 3 the light half, so a resume
                        // lands in the right half of the cycle. Example: a resume in stage 3 goes
                        // straight to setting alpha 0.
                        stage = 4
                        if (Delays.delay(500L, this) === suspended) return suspended
                        blink.alpha.setValue(1.0f)
                        stage = 3
                        if (Delays.delay(500L, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // Any exit, cancellation included, leaves the alpha at 0 before the exception
                    // continues.
                    blink.alpha.setValue(0.0f)
                    throw e
                }
            }
            // Applies an update message to a data store. When the in-memory cache already holds
            // data, the message's transform runs at once under the coordinator lock. When the
            // cache holds a read error or has not been read yet, the body first reads and
            // initialises, then runs the same locked transform.
            6 -> {
                val message = argument as UpdateMessage
                val store = owner as StoreEngine
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val state = store.inMemoryCache.currentState()
                        if (state is DataState) {
                            val transform = message.transform
                            val context = message.callerContext
                            stage = 1
                            // The lock call is returned directly, so its value or suspended marker
                            // is the result; stage 1 only forwards the value on resume.
                            return store.coordinator().lock(TransformAndWrite(store, context, transform, null), this)
                        }
                        // Any state that is neither data, a read error nor unread is terminal: a
                        // final state rethrows its stored exception, and an uninitialized state is
                        // reported as an illegal state.
                        if (state !is ReadErrorState && state !is UnreadState) {
                            if (state is FinalState) {
                                throw state.finalException
                            }
                            if (state is UninitializedState) {
                                Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            Unreachable.fail()
                            return null
                        }
                        // A read error is rethrown unless it is the very state object the message
                        // last saw, compared by identity; in that case this caller gets one fresh
                        // read attempt.
                        if (state !== message.lastState) {
                            throw (state as ReadErrorState).readException
                        }
                        stage = 2
                        if (store.readAndInit(this) === suspended) return suspended
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        return result
                    }
                    2 -> Results.throwOnFailure(result)
                    3 -> {
                        Results.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val transform = message.transform
                val context = message.callerContext
                // Stage 3 mirrors stage 1 for the path that had to read first; both only forward
                // the transform's value.
                stage = 3
                return store.coordinator().lock(TransformAndWrite(store, context, transform, null), this)
            }
            // Prepares the playback session, then collects its event flow into the handler held in
            // argument. Collection is treated as never finishing, so the body returns the
            // suspended marker and stage 2 turns any resume into an exception.
            7 -> {
                val session = owner as PlaybackSession
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        stage = 1
                        if (session.prepare(this) === suspended) return suspended
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> throw CoroutineHelpers.nothingException(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val events = session.events
                val collector = EventCollector(argument as EventHandler, 3.toByte())
                stage = 2
                events.flow.collect(collector, this)
                return suspended
            }
            // Clears the queue by loading all items, collecting their ids, removing those ids
            // inside a child coroutine scope, and then refreshing the view model.
            8 -> {
                val viewModel = argument as QueueViewModel
                run removal@{
                    val store: QueueStore
                    val items: Any?
                    when (stage.toInt()) {
                        0 -> {
                            Results.throwOnFailure(result)
                            store = viewModel.queue
                            // The store is parked in owner because stage 1 needs it once getAll
                            // resumes; the slot is cleared again before the removal call.
                            owner = store
                            stage = 1
                            items = store.getAll(this)
                            if (items === suspended) return suspended
                        }
                        1 -> {
                            store = owner as QueueStore
                            Results.throwOnFailure(result)
                            items = result
                        }
                        2 -> {
                            Results.throwOnFailure(result)
                            // A resumed removal leaves the labelled block and goes straight to the
                            // refresh.
                            return@removal
                        }
                        3 -> {
                            Results.throwOnFailure(result)
                            return unit
                        }
                        else -> {
                            Errors.illegalState(RESUME_ERROR)
                            return null
                        }
                    }
                    val iterable = items as Iterable<*>
                    // Presizes the id list to the collection's size, or to 10 when the items are
                    // not a collection; an empty queue yields an empty id list, which is still
                    // passed to the removal.
                    val ids = ArrayList<Any?>(Iterables.collectionSizeOrDefault(iterable, 10))
                    for (item in iterable) {
                        ids.add((item as QueueItem).id)
                    }
                    owner = null
                    stage = 2
                    // coroutineScope returns only after its block and children complete, so the
                    // refresh starts after the removal finishes.
                    if (Scopes.coroutineScope(QueueRemoveTask(store, ids, null, 14.toByte()), this) === suspended) {
                        return suspended
                    }
                }
                stage = 3
                if (viewModel.refresh(this) !== suspended) return unit
                return suspended
            }
            // Never suspends: it reads the download client from the controller's lazy value and
            // returns whatever enqueue returns for a request built from the path and the priority
            // byte kept in stage.
            9 -> {
                Results.throwOnFailure(result)
                val client = (owner as DownloadController).client.getValue() as DownloadClient
                val path = argument as String
                val priority = stage
                return client.enqueue(Requests.create(4, path, null), priority.toInt())
            }
            // Adds a source. The status is marked ADDING, then the address and label are resolved;
            // a null resolution ends with INVALID_ADDRESS. Otherwise the resolved address is
            // published, installed inside a guarded coroutine scope, and the install result is
            // mapped to a final status.
            10 -> {
                val viewModel = owner as AddSourceViewModel
                val repository = viewModel.repository
                val status = viewModel.status
                var outcome: Any? = null
                run install@{
                    val resolved: Any?
                    when (stage.toInt()) {
                        0 -> {
                            Results.throwOnFailure(result)
                            status.updateState(null, AddStatus.ADDING)
                            val request = argument as AddSourceRequest
                            val address = request.address
                            val label = request.label
                            stage = 1
                            resolved = repository.resolve(address, label, this)
                            if (resolved === suspended) return suspended
                        }
                        1 -> {
                            Results.throwOnFailure(result)
                            resolved = result
                        }
                        2 -> {
                            Results.throwOnFailure(result)
                            // Stage 2 captures the resumed install result inside the labelled
                            // block, so it reaches the same mapping code as a non-suspended
                            // install.
                            outcome = result
                            return@install
                        }
                        else -> {
                            Errors.illegalState(RESUME_ERROR)
                            return null
                        }
                    }
                    // The resolver returns a nullable address, and null is the only signal of an
                    // unusable one.
                    val address = resolved as String?
                    if (address == null) {
                        status.updateState(null, AddStatus.INVALID_ADDRESS)
                        return unit
                    }
                    val resolvedAddress = viewModel.resolvedAddress
                    resolvedAddress.updateState(null, address)
                    stage = 2
                    val scope = repository.installScope
                    val task = InstallTask(repository, address, null, 5.toByte())
                    // The guarded wrapper receives the repository's install scope, the address and
                    // the install task, and coroutineScope waits for it before mapping.
                    outcome = Scopes.coroutineScope(GuardedInstall(scope, address, task, null), this)
                    if (outcome === suspended) return suspended
                }
                val installResult = outcome as InstallResult
                val newStatus: AddStatus
                if (installResult.success) {
                    newStatus = AddStatus.ADDED
                } else {
                    val error = InstallError.from(installResult.error)
                    // The install error becomes an index through a per-ordinal table, and a null
                    // error gives -1. Indices -1, 3, 4 and 5 become FAILED, 1 becomes TOO_LARGE
                    // and 2 becomes NO_SPACE; any other index hits the unreachable failure.
                    val mapped = if (error == null) -1 else AddSourceWhenMappings.`$SwitchMap$unnamed$InstallError`[error.ordinal]
                    if (mapped != -1) {
                        if (mapped == 1) {
                            newStatus = AddStatus.TOO_LARGE
                        } else if (mapped == 2) {
                            newStatus = AddStatus.NO_SPACE
                        } else {
                            if (mapped != 3 && mapped != 4 && mapped != 5) {
                                Unreachable.fail()
                                return null
                            }
                            newStatus = AddStatus.FAILED
                        }
                    } else {
                        newStatus = AddStatus.FAILED
                    }
                }
                status.updateState(null, newStatus)
                return unit
            }
            // Refreshes home rows. The body returns at once when the view model is not
            // initialized. Otherwise it loads the primary list, also loads the profile list when a
            // profile id exists, and folds both into uiState.
            11 -> {
                val viewModel = argument as HomeViewModel
                var primary: List<*>? = null
                var secondary: List<*>? = null
                run load@{
                    val loaded: Any?
                    when (stage.toInt()) {
                        0 -> {
                            Results.throwOnFailure(result)
                            if (!viewModel.initialized) return unit
                            stage = 1
                            loaded = viewModel.loadPrimary(this)
                            if (loaded === suspended) return suspended
                        }
                        1 -> {
                            Results.throwOnFailure(result)
                            loaded = result
                        }
                        2 -> {
                            // The primary list was parked in owner during the profile load; stage
                            // 2 restores it and takes the resumed value as the secondary list.
                            primary = owner as List<*>?
                            Results.throwOnFailure(result)
                            secondary = result as List<*>?
                            return@load
                        }
                        else -> {
                            Errors.illegalState(RESUME_ERROR)
                            return null
                        }
                    }
                    primary = loaded as List<*>?
                    val profileId = viewModel.profileId
                    if (profileId == null) {
                        secondary = null
                    } else {
                        // owner is borrowed to hold the primary list across the suspending profile
                        // load.
                        owner = primary
                        stage = 2
                        val more = viewModel.loadForProfile(profileId, this)
                        if (more === suspended) return suspended
                        secondary = more as List<*>?
                    }
                }
                val uiState = viewModel.uiState
                // Compare-and-set retry loop: if another writer changed uiState between the read
                // and the write, the copy is rebuilt from the newer value. A null state stays
                // null, and when no profile list was loaded the current rows are kept.
                while (true) {
                    val current = uiState.getValue()
                    val state = current as HomeUiState?
                    val updated = if (state != null) {
                        HomeUiState.copyWith(state, null, primary, secondary ?: state.rows, null, 0L, null, null, 249)
                    } else {
                        null
                    }
                    if (uiState.compareAndSet(current, updated)) {
                        // Derived data is refreshed and observation starts only after the write
                        // has succeeded, so both see the updated state.
                        viewModel.refreshDerived()
                        viewModel.observe()
                        break
                    }
                }
                return unit
            }
            // Makes sure the repository is loaded, then forwards its state into the collector
            // passed as owner. Collection is treated as never ending, so the body returns the
            // suspended marker and stage 2 just finishes with unit on resume.
            12 -> {
                val repository = argument as FeedRepository
                val collector = owner as Collector
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // The collector is written back to owner so it survives the suspension in
                        // ensureLoaded.
                        owner = collector
                        stage = 1
                        if (repository.ensureLoaded(this) === suspended) return suspended
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val state = repository.state
                owner = null
                stage = 2
                // A throwing collector carries an earlier failure, which is rethrown before
                // anything is collected.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                state.collect(ForwardingCollector(collector, 8.toByte()), this)
                return suspended
            }
            // Switches to a profile by name. "main" is selected directly; otherwise the first
            // profile with that name is used, and when none exists a STANDARD profile with a star
            // icon and lime colour is created on the repository's dispatcher. If creation returns
            // null, nothing is selected.
            13 -> {
                val profileName = argument as String
                val host = owner as ProfileHost
                var profileId: String? = "main"
                run resolve@{
                    var created: Any? = null
                    run create@{
                        val profiles: Any?
                        when (stage.toInt()) {
                            0 -> {
                                Results.throwOnFailure(result)
                                // Leaving the outer block keeps the preset id "main", so no
                                // profiles are read for that name.
                                if (profileName == "main") return@resolve
                                val repository = host.profiles()
                                stage = 1
                                profiles = repository.getAll(this)
                                if (profiles === suspended) return suspended
                            }
                            1 -> {
                                Results.throwOnFailure(result)
                                profiles = result
                            }
                            2 -> {
                                Results.throwOnFailure(result)
                                created = result
                                return@create
                            }
                            3 -> {
                                Results.throwOnFailure(result)
                                return unit
                            }
                            else -> {
                                Errors.illegalState(RESUME_ERROR)
                                return null
                            }
                        }
                        var match: Any? = null
                        val iterator = (profiles as Iterable<*>).iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next()
                            if (KotlinHelpers.areEqual((candidate as Profile).name, profileName)) {
                                match = candidate
                                break
                            }
                        }
                        val existing = match as Profile?
                        if (existing != null) {
                            profileId = existing.id
                            // A found profile with a null id falls through to creation, just as a
                            // missing one does.
                            if (profileId != null) return@resolve
                        }
                        val repository = host.profiles()
                        stage = 2
                        // The create task runs on the repository's own dispatcher through
                        // withContext, and its result or suspended marker is captured for stage 2.
                        created = Results.withContext(
                            repository.dispatcher,
                            CreateProfileTask(repository, profileName, ProfileIcon.STAR, ProfileColor.LIME, ProfileKind.STANDARD, null),
                            this
                        )
                        if (created === suspended) return suspended
                    }
                    val profile = created as Profile?
                    profileId = profile?.id
                }
                val selectedId = profileId ?: return unit
                val session = host.session()
                stage = 3
                // A non-suspended select ends the body with unit, and a suspended one resumes into
                // stage 3, which also returns unit.
                if (session.select(selectedId, this) !== suspended) return unit
                return suspended
            }
            // Registers the watcher's listener on the IO dispatcher, then waits for cancellation.
            // Whatever ends that wait is caught, so the listener can be removed under a
            // non-cancellable IO context before the throwable is rethrown.
            14 -> {
                val watcher = argument as ConnectionWatcher
                when (stage.toInt()) {
                    0 -> Results.throwOnFailure(result)
                    1, 2 -> {}
                    3 -> {
                        // Stage 3 resumes after the cleanup; the throwable parked in owner is
                        // rethrown unless the cleanup itself failed, in which case throwOnFailure
                        // throws that failure first.
                        val pending = owner as Throwable
                        Results.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // awaitCancellation does not return normally, so this try is left only through the
                // catch, and failure always holds the cause.
                val failure: Throwable = try {
                    when (stage.toInt()) {
                        0 -> {
                            stage = 1
                            if (ContextSwitch.withContext(IoDispatcher.INSTANCE, ListenerTask(watcher, null, 0.toByte()), this) === suspended) {
                                return suspended
                            }
                        }
                        // After registration resumes, stage 1 falls through to the wait below.
                        1 -> Results.throwOnFailure(result)
                        2 -> {
                            Results.throwOnFailure(result)
                            throw NothingValueException(4.toByte())
                        }
                    }
                    stage = 2
                    Delays.awaitCancellation(this)
                    return suspended
                } catch (e: Throwable) {
                    e
                }
                // Cleanup runs even though the coroutine is being cancelled.
                val context = Contexts.combine(NonCancellableJob.INSTANCE, IoDispatcher.INSTANCE)
                val cleanup = ListenerTask(watcher, null, 1.toByte())
                // The captured throwable is parked in owner so that a suspended cleanup can still
                // rethrow it in stage 3.
                owner = failure
                stage = 3
                if (ContextSwitch.withContext(context, cleanup, this) !== suspended) {
                    throw failure
                }
                return suspended
            }
            // Same shape as kind 0, but runs the media query held in argument against a server
            // obtained from the host's server source, returning the query as a tail call.
            15 -> {
                val server: Any?
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val source = (owner as ServerQueryHost).serverSource
                        stage = 1
                        server = source.await(this)
                        if (server === suspended) return suspended
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        server = result
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val client = server as MediaServerClient
                val query = argument as MediaQuery
                stage = 2
                return client.query(query, this)
            }
            // Consumes scroll requests from the animator's channel one at a time and animates each
            // one, stopping once the scope is no longer active. animator.job is cleared on every
            // exit, whether normal or thrown.
            16 -> {
                val animator = argument as ScrollAnimator
                val scope: ScopeHandle
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // owner holds the scope handle set by create, and is rewritten before each
                        // suspension so it survives resumes.
                        scope = owner as ScopeHandle
                    }
                    1, 2 -> scope = owner as ScopeHandle
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                try {
                    var request: Any?
                    if (stage.toInt() == 1) {
                        Results.throwOnFailure(result)
                        request = result
                    } else {
                        if (stage.toInt() == 2) {
                            Results.throwOnFailure(result)
                        }
                        // An inactive scope ends the loop before another receive, clearing the job
                        // so that a new one can be started.
                        if (!KotlinHelpers.isActive(scope.context())) {
                            animator.job = null
                            return unit
                        }
                        val requests = animator.requests
                        owner = scope
                        stage = 1
                        request = requests.receive(this)
                        if (request === suspended) return suspended
                    }
                    while (true) {
                        val scrollRequest = request as ScrollRequest
                        // The step bounds are 6 and 1 passed through the animator's density
                        // conversion, recomputed for every request.
                        val maxStep = animator.density.toPx(6.0f)
                        val minStep = animator.density.toPx(1.0f)
                        val target = animator.scrollState
                        owner = scope
                        stage = 2
                        if (animator.animate(target, scrollRequest, maxStep, minStep, this) === suspended) return suspended
                        if (!KotlinHelpers.isActive(scope.context())) {
                            animator.job = null
                            return unit
                        }
                        val requests = animator.requests
                        owner = scope
                        stage = 1
                        request = requests.receive(this)
                        if (request === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    animator.job = null
                    throw e
                }
            }
            // Checks access for the two halves of the item key. When access is allowed, the body
            // waits for any running load job and then reloads, so the reload does not overlap the
            // earlier load; when it is denied, nothing is reloaded.
            17 -> {
                val viewModel = owner as DetailsViewModel
                val allowed: Any?
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // The key is split into a pair, and both halves are required to be
                        // strings.
                        val parts = KeyParts.split(viewModel.itemKey)
                        val first = parts.first as String
                        val second = parts.second as String
                        val checker = argument as AccessChecker
                        stage = 1
                        allowed = checker.isAllowed(first, second, this)
                        if (allowed === suspended) return suspended
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        allowed = result
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        viewModel.reload()
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                if (!(allowed as Boolean)) return unit
                val job = viewModel.loadJob
                if (job != null) {
                    stage = 2
                    if (job.join(this) === suspended) return suspended
                }
                viewModel.reload()
                return unit
            }
            // Routes one player action. A launch action goes to the launcher, the clear action
            // goes to a reducer built from the view model, and every other known type wraps itself
            // in an ActionReducer with a per-type tag before being passed to the updater. Each
            // branch uses its own stage from 1 to 9, but every resume simply returns unit.
            18 -> {
                val viewModel = argument as PlayerViewModel
                val updater = viewModel.updater
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val action = owner as PlayerAction
                        if (action is LaunchAction) {
                            val launcher = viewModel.launcher
                            val target = action.target
                            stage = 1
                            if (launcher.launch(target, this) !== suspended) return unit
                        } else if (action is ToggleAction) {
                            val reducer = ActionReducer(action, 0.toByte())
                            stage = 2
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else if (action is UpdateAction) {
                            val reducer = ActionReducer(action, 1.toByte())
                            stage = 3
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else if (action is SelectAction) {
                            val reducer = ActionReducer(action, 2.toByte())
                            stage = 4
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else if (action is SetAction) {
                            val reducer = ActionReducer(action, 3.toByte())
                            stage = 5
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else if (action is RemoveAction) {
                            val reducer = ActionReducer(action, 4.toByte())
                            stage = 6
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else if (action is RenameAction) {
                            val reducer = ActionReducer(action, 5.toByte())
                            stage = 7
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else if (action is AddAction) {
                            val reducer = ActionReducer(action, 6.toByte())
                            stage = 8
                            if (updater.update(reducer, this) !== suspended) return unit
                        } else {
                            // Actions are matched by type, with clear matched by equality;
                            // anything unmatched hits the unreachable failure.
                            if (!action.equals(ClearAction.INSTANCE)) {
                                Unreachable.fail()
                                return null
                            }
                            val reducer = ClearReducer(viewModel, 14.toByte())
                            stage = 9
                            if (updater.update(reducer, this) !== suspended) return unit
                        }
                        return suspended
                    }
                    in 1..9 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
            }
            // Handles premium strip events. Hide stores the current clock time as text under
            // premium.strip.hiddenAt, then updates state with copyWith using 5. Close dismisses
            // through the repository, then updates with copyWith using 3. Dismiss and Open only
            // call their suspending action.
            19 -> {
                val viewModel = argument as PremiumStripViewModel
                val state = viewModel.state
                val repository = viewModel.repository
                run closed@{
                    when (stage.toInt()) {
                        0 -> {
                            Results.throwOnFailure(result)
                            val event = owner as PremiumStripEvent
                            if (!event.equals(HideStrip.INSTANCE)) {
                                if (event.equals(DismissStrip.INSTANCE)) {
                                    stage = 2
                                    if (repository.dismiss(this) !== suspended) return unit
                                } else if (event.equals(CloseStrip.INSTANCE)) {
                                    stage = 3
                                    // Close leaves the labelled block so that the shared state
                                    // update after it runs; stage 3 takes the same route on
                                    // resume.
                                    if (repository.dismiss(this) !== suspended) return@closed
                                } else {
                                    if (!event.equals(OpenStrip.INSTANCE)) {
                                        Unreachable.fail()
                                        return null
                                    }
                                    stage = 4
                                    if (viewModel.openPremium(this) !== suspended) return unit
                                }
                                return suspended
                            }
                            stage = 1
                            // The clock value is read as a number and stored as its decimal
                            // string.
                            val hiddenAt = (repository.clock.now() as Number).toLong().toString()
                            val saved = repository.database.settingsDao()
                                .upsert(SettingEntry("premium.strip.hiddenAt", hiddenAt), this)
                            if (saved === suspended) return suspended
                        }
                        1 -> Results.throwOnFailure(result)
                        2, 4 -> {
                            Results.throwOnFailure(result)
                            return unit
                        }
                        3 -> {
                            Results.throwOnFailure(result)
                            return@closed
                        }
                        else -> {
                            Errors.illegalState(RESUME_ERROR)
                            return null
                        }
                    }
                    // Retries until the compare-and-set wins, rebuilding the copy from the latest
                    // state each time.
                    while (true) {
                        val current = state.getValue()
                        if (state.compareAndSet(current, PremiumStripState.copyWith(current as PremiumStripState, 5))) break
                    }
                    return unit
                }
                while (true) {
                    val current = state.getValue()
                    if (state.compareAndSet(current, PremiumStripState.copyWith(current as PremiumStripState, 3))) break
                }
                return unit
            }
            // Saves a profile draft. A draft with an id is loaded, rebuilt with the draft's name,
            // icon, colour and kind while keeping its sort order and creation time, then saved. A
            // draft without an id is created and, when requested, activated. Both paths end in
            // SAVED; a null creation ends in LIMIT, and a missing existing profile ends with no
            // state change.
            20 -> {
                val viewModel = argument as ProfileEditorViewModel
                val draft = owner as ProfileDraft
                run saved@{
                    var found: Any? = null
                    run existing@{
                        val created: Any?
                        when (stage.toInt()) {
                            0 -> {
                                Results.throwOnFailure(result)
                                val id = draft.id
                                if (id != null) {
                                    val profiles = viewModel.profiles
                                    stage = 3
                                    found = profiles.findById(id, this)
                                    // The found profile reaches the update code by leaving the
                                    // inner block; stage 3 takes the same route on resume.
                                    if (found === suspended) return suspended
                                    return@existing
                                }
                                val profiles = viewModel.profiles
                                val name = draft.name
                                val icon = draft.icon
                                val color = draft.color
                                val profileKind = draft.kind
                                stage = 1
                                created = Results.withContext(
                                    profiles.dispatcher,
                                    CreateProfileTask(profiles, name, icon, color, profileKind, null),
                                    this
                                )
                                if (created === suspended) return suspended
                            }
                            1 -> {
                                Results.throwOnFailure(result)
                                created = result
                            }
                            // Stage 2 after activation and stage 4 after saving both lead to the
                            // SAVED update.
                            2, 4 -> {
                                Results.throwOnFailure(result)
                                return@saved
                            }
                            3 -> {
                                Results.throwOnFailure(result)
                                found = result
                                return@existing
                            }
                            else -> {
                                Errors.illegalState(RESUME_ERROR)
                                return null
                            }
                        }
                        val profile = created as Profile?
                        if (profile == null) {
                            val state = viewModel.state
                            while (true) {
                                val current = state.getValue()
                                val updated = ProfileEditorState.copyWith(
                                    current as ProfileEditorState, null, null, false, false, false, false, null, SaveResult.LIMIT, 255
                                )
                                if (state.compareAndSet(current, updated)) break
                            }
                            return unit
                        }
                        // Activation runs on the profiles dispatcher and only when the draft asks
                        // for it; either way the body continues to SAVED.
                        if (draft.activate) {
                            val profiles = viewModel.profiles
                            val id = profile.id
                            stage = 2
                            val activated = Results.withContext(profiles.dispatcher, ActivateProfileTask(profiles, id, null, 3.toByte()), this)
                            if (activated === suspended) return suspended
                        }
                        return@saved
                    }
                    val profile = found as Profile? ?: return unit
                    val id = profile.id
                    val profiles = viewModel.profiles
                    val name = draft.name
                    val icon = draft.icon
                    val color = draft.color
                    // The profile with id "main" always keeps the STANDARD kind, whatever kind the
                    // draft carries.
                    val profileKind = if (KotlinHelpers.areEqual(id, "main")) ProfileKind.STANDARD else draft.kind
                    val sortOrder = profile.sortOrder
                    val createdAt = profile.createdAt
                    val updatedProfile = Profile(id, name, icon, color, profileKind, sortOrder, createdAt)
                    stage = 4
                    if (profiles.save(updatedProfile, this) === suspended) return suspended
                }
                val state = viewModel.state
                while (true) {
                    val current = state.getValue()
                    val updated = ProfileEditorState.copyWith(
                        current as ProfileEditorState, null, null, false, false, false, false, null, SaveResult.SAVED, 127
                    )
                    if (state.compareAndSet(current, updated)) break
                }
                return unit
            }
            // Stores the favourite flag from the toggle event for the channel when a favourites
            // store exists, then refreshes the view model in either case.
            21 -> {
                val viewModel = owner as ChannelViewModel
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val favorites = viewModel.favorites
                        if (favorites != null) {
                            val channelId = viewModel.channelId
                            val favorite = (argument as FavoriteToggled).favorite
                            stage = 1
                            // The continuation is passed first here, ahead of the channel id and
                            // flag.
                            if (favorites.setFavorite(this, channelId, favorite) === suspended) return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                stage = 2
                if (viewModel.refresh(this) !== suspended) return unit
                return suspended
            }
            // Kinds 22 to 28 run bodies kept in private methods, which read and write the same
            // owner, argument and stage fields.
            22 -> return handleAction(result)
            23 -> return resolveSource(result)
            24 -> return checkAndRefresh(result)
            25 -> return findEpisodeMatch(result)
            26 -> return drainWorkers(result)
            27 -> return fetchAndRefresh(result)
            28 -> return runSyncSteps(result)
            else -> {
                val repository = argument as TraktRepository
                val collector = owner as Collector
                when (stage.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        owner = collector
                        stage = 1
                        if (repository.refresh(this) === suspended) return suspended
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val state = repository.state
                // owner is cleared before the final call, so the collector is no longer held by
                // the slot while emitAll runs.
                owner = null
                stage = 2
                if (KotlinHelpers.emitAll(collector, state, this) !== suspended) return unit
                return suspended
            }
        }
    }

    /**
     * Removes a source. It is deleted from the source store first and then, when the remover has a
     * repository, removed there too. A non-suspended delete falls straight through to the
     * repository step, and stage 2 ends the body after a suspended removal.
     */
    private fun handleAction(result: Any?): Any? {
        val event = argument as SourceEvent
        val remover = owner as SourceRemover
        val suspended = Suspension.COROUTINE_SUSPENDED
        when (stage.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                val store = remover.sourceStore
                val sourceId = (event as RemoveSource).sourceId
                stage = 1
                if (store.delete(sourceId, this) === suspended) return suspended
            }
            1 -> Results.throwOnFailure(result)
            2 -> {
                Results.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            else -> {
                Errors.illegalState(RESUME_ERROR)
                return null
            }
        }
        val repository = remover.sourceRepository
        if (repository != null) {
            val sourceId = (event as RemoveSource).sourceId
            stage = 2
            if (repository.remove(sourceId, this) === suspended) return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Fetches with the fetch scope passed as owner. A timeout of 0 means a plain fetch, and any
     * other value uses fetchWithTimeout. owner is cleared before either call, and both resume
     * stages only cast and return the fetched value.
     */
    private fun resolveSource(result: Any?): Any? {
        val scope = owner as FetchScope
        when (stage.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                val fetcher = argument as Fetcher
                val timeoutMs = fetcher.timeoutMs
                val suspended = Suspension.COROUTINE_SUSPENDED
                owner = null
                if (timeoutMs == 0L) {
                    stage = 1
                    val fetched = fetcher.fetch(scope, this)
                    if (fetched === suspended) return suspended
                    return fetched as FetchResult?
                }
                stage = 2
                val fetched = fetcher.fetchWithTimeout(scope, this)
                if (fetched === suspended) return suspended
                return fetched as FetchResult?
            }
            1 -> {
                Results.throwOnFailure(result)
                return result as FetchResult?
            }
            2 -> {
                Results.throwOnFailure(result)
                return result as FetchResult?
            }
            else -> {
                Errors.illegalState(RESUME_ERROR)
                return null
            }
        }
    }

    /**
     * Same access check as kind 17 for show details, except that the final reload is itself
     * suspending: stage 2 resumes after the load job's join, and stage 3 resumes after the reload.
     */
    private fun checkAndRefresh(result: Any?): Any? {
        val viewModel = owner as ShowDetailsViewModel
        val suspended = Suspension.COROUTINE_SUSPENDED
        run reload@{
            val allowed: Any?
            when (stage.toInt()) {
                0 -> {
                    Results.throwOnFailure(result)
                    val parts = KeyParts.split(viewModel.itemKey)
                    val first = parts.first as String
                    val second = parts.second as String
                    val checker = argument as AccessChecker
                    stage = 1
                    allowed = checker.isAllowed(first, second, this)
                    if (allowed === suspended) return suspended
                }
                1 -> {
                    Results.throwOnFailure(result)
                    allowed = result
                }
                2 -> {
                    Results.throwOnFailure(result)
                    return@reload
                }
                3 -> {
                    Results.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                else -> {
                    Errors.illegalState(RESUME_ERROR)
                    return null
                }
            }
            // Denied access returns without waiting or reloading.
            if (!(allowed as Boolean)) return UnitValue.INSTANCE
            val job = viewModel.loadJob
            if (job != null) {
                stage = 2
                if (job.join(this) === suspended) return suspended
            }
        }
        stage = 3
        if (viewModel.reload(this) === suspended) return suspended
        return UnitValue.INSTANCE
    }

    /**
     * Finds the season whose key equals the event's, lists its episodes against the view model's
     * watch state, and marks them all with the inverse of event.watched before reloading. It
     * returns early with no change when no season matches, the episode list is empty or no syncer
     * exists. Example: an event with watched true marks the episodes unwatched.
     */
    private fun findEpisodeMatch(result: Any?): Any? {
        val event = argument as SeasonEvent
        val viewModel = owner as ShowDetailsViewModel
        val unit: Any = UnitValue.INSTANCE
        val suspended = Suspension.COROUTINE_SUSPENDED
        when (stage.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                var match: Any? = null
                val iterator = viewModel.seasons.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    if ((candidate as Season).key().equals(event.seasonKey)) {
                        match = candidate
                        break
                    }
                }
                val season = match as Season? ?: return unit
                val episodes = EpisodeLists.episodesOf(season, viewModel.watchState)
                if (episodes.isEmpty()) return unit
                val syncer = viewModel.syncer ?: return unit
                val watched = !event.watched
                stage = 1
                if (syncer.mark(episodes, MarkType.EPISODE, watched, this) === suspended) return suspended
            }
            1 -> Results.throwOnFailure(result)
            2 -> {
                Results.throwOnFailure(result)
                return unit
            }
            else -> {
                Errors.illegalState(RESUME_ERROR)
                return null
            }
        }
        // Reload runs only after a mark, whether that mark suspended or not.
        stage = 2
        if (viewModel.reload(this) !== suspended) return unit
        return suspended
    }

    /**
     * Pulls items from the pool's queue and feeds them to the sink, decrementing the shared
     * counter after each handled item and returning once it reaches zero. The counter must be
     * positive on entry or the check fails. Example: a counter of 2 touched by no other worker
     * lets this body handle two items and then return.
     */
    private fun drainWorkers(result: Any?): Any? {
        val pool = argument as WorkerPool
        val suspended = Suspension.COROUTINE_SUSPENDED
        when (stage.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                if (((pool.counter as Counter).value as AtomicInteger).get() <= 0) {
                    Errors.illegalState("Check failed.")
                    return null
                }
            }
            1 -> {
                // The handler was parked in owner while receive suspended, and the received item
                // is the resumed result.
                val handler = owner as ItemHandler
                Results.throwOnFailure(result)
                owner = null
                stage = 2
                if (handler.invoke(result, this) === suspended) return suspended
                if (((pool.counter as Counter).value as AtomicInteger).decrementAndGet() == 0) {
                    return UnitValue.INSTANCE
                }
            }
            2 -> {
                Results.throwOnFailure(result)
                if (((pool.counter as Counter).value as AtomicInteger).decrementAndGet() == 0) {
                    return UnitValue.INSTANCE
                }
            }
            else -> {
                Errors.illegalState(RESUME_ERROR)
                return null
            }
        }
        // Keep handing queued items to the handler until the last worker finishes.
        while (true) {
            // Cancellation of the pool's scope is checked before each receive, so a cancelled pool
            // stops here with an exception.
            KotlinHelpers.ensureActive((pool.scope as ScopeHandle).context())
            val handler = pool.sink as ItemHandler
            val queue = pool.queue as ReceiveQueue
            owner = handler
            stage = 1
            val item = queue.receive(this)
            if (item === suspended) return suspended
            owner = null
            stage = 2
            if (handler.invoke(item, this) === suspended) return suspended
            if (((pool.counter as Counter).value as AtomicInteger).decrementAndGet() == 0) {
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Waits until the view model is ready. The second flag of the sync state is then set to true
     * while a sync task runs through the runner, and reset to false on success or failure,
     * including when a suspended run later resumes in stage 2.
     */
    private fun fetchAndRefresh(result: Any?): Any? {
        val viewModel = owner as SyncViewModel
        val state = viewModel.state
        val suspended = Suspension.COROUTINE_SUSPENDED
        when (stage.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                val ready = viewModel.ready
                stage = 1
                if (ready.await(this) === suspended) return suspended
            }
            1 -> Results.throwOnFailure(result)
            2 -> {
                // A resumed run repeats the same reset on both outcomes that the non-suspended
                // path performs below.
                try {
                    Results.throwOnFailure(result)
                } catch (e: Throwable) {
                    while (true) {
                        val current = state.getValue()
                        if (state.compareAndSet(current, SyncState.copyWith(current as SyncState, false, false, 0, 5))) break
                    }
                    throw e
                }
                while (true) {
                    val current = state.getValue()
                    if (state.compareAndSet(current, SyncState.copyWith(current as SyncState, false, false, 0, 5))) break
                }
                return UnitValue.INSTANCE
            }
            else -> {
                Errors.illegalState(RESUME_ERROR)
                return null
            }
        }
        while (true) {
            val current = state.getValue()
            if (state.compareAndSet(current, SyncState.copyWith(current as SyncState, false, true, 0, 5))) break
        }
        try {
            val runner = viewModel.runner
            // The task is built from the view model and the sync request held in argument.
            val task = SyncTask(viewModel, argument as SyncRequest, null)
            stage = 2
            if (runner.run(task, this) === suspended) return suspended
        } catch (e: Throwable) {
            while (true) {
                val current = state.getValue()
                if (state.compareAndSet(current, SyncState.copyWith(current as SyncState, false, false, 0, 5))) break
            }
            throw e
        }
        while (true) {
            val current = state.getValue()
            if (state.compareAndSet(current, SyncState.copyWith(current as SyncState, false, false, 0, 5))) break
        }
        return UnitValue.INSTANCE
    }

    /**
     * Waits for the job held in owner to finish, then reloads through the reloader held in
     * argument; stage 2 ends the body after a suspended reload.
     */
    private fun runSyncSteps(result: Any?): Any? {
        val suspended = Suspension.COROUTINE_SUSPENDED
        when (stage.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                val job = owner as JobHandle
                stage = 1
                if (job.join(this) === suspended) return suspended
            }
            1 -> Results.throwOnFailure(result)
            2 -> {
                Results.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            else -> {
                Errors.illegalState(RESUME_ERROR)
                return null
            }
        }
        val reloader = argument as Reloader
        stage = 2
        if (reloader.reload(this) === suspended) return suspended
        return UnitValue.INSTANCE
    }

    companion object {
        /**
         * Message for a resume into a stage the body never set, which is what a resume before
         * invoke produces.
         */
        private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    }
}
