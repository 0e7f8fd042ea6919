/*
 * Runs one of about thirty small suspending jobs over view models, repositories, flows and scroll
 * state, with the job chosen by caseIndex. A caller invokes k, which asks r for a fresh instance
 * carrying the same caseIndex and the captured receiver and argument, then starts that instance's
 * t with unit. Inside t each case follows one shape. On first entry invoked is false, so the case
 * does its work, sets invoked just before its one suspending call, and returns suspended if the
 * call returned it. On the next entry invoked is true and o carries that call's result. Several
 * cases then write a new state value in a loop that repeats until state.h returns true.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import com.tordavex.core.data.partner.PartnerRepository
import com.tordavex.core.data.station.StationCatalogueRepository

/**
 * Suspend lambda of arity two whose body is selected by [caseIndex].
 * [receiver] and [argument] hold the values captured by that body.
 */
class ActionCoroutine2 : ms6, n02 {

    /**
     * Picks the branch in both r and t. Values 0 to 28 select a case; any other value, such as the
     * 29 set by the batch constructor, falls to the else branch that calls BatchProcessor.process.
     */
    @JvmField
    val caseIndex: Byte

    /**
     * Mutable because cases 3, 20, 25 and 28 write it while running. Case 3 stores its view model
     * here across a suspension, and cases 20, 25 and 28 clear it once the value has been read into
     * a local.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second captured value, fixed at construction and copied into every instance r creates.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var invoked: Boolean = false

    /**
     * Builds the batch form with caseIndex 29, so r and t both take their else branch. Here
     * invoked holds the caller's flag rather than a started marker, and r copies it into the next
     * instance.
     */
    constructor(list: ArrayList<*>?, flag: Boolean, options: BatchOptions?, completion: vs0?) : super(2, completion) {
        caseIndex = 29
        receiver = list
        invoked = flag
        argument = options
    }

    /**
     * General form for cases that capture two values; invoked starts false, so the first t call
     * takes the start branch.
     */
    constructor(receiver: Any?, argument: Any?, completion: vs0?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null. r uses this form for case 3, which fills receiver itself in t, and for
     * cases 20, 25 and 28, which then get receiver from the value r is given.
     */
    constructor(argument: Any?, completion: vs0?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Never runs this instance's body. r builds a new instance bound to the completion p2, with p1
     * as the value some cases store, and that instance's t is started with unit, so each k call
     * gets its own invoked flag.
     */
    override fun k(p1: Any?, p2: Any?): Any? {
        return (r(p2 as vs0, p1) as ActionCoroutine2).t(cd7.a)
    }

    /**
     * Copies captured state into a new instance with the same caseIndex. Case 3 needs only
     * argument; cases 20, 25 and 28 take value as their receiver; other cases up to 27 copy
     * receiver and argument; anything else rebuilds the batch form from receiver, invoked and
     * argument.
     */
    override fun r(completion: vs0, value: Any?): vs0 {
        return when (caseIndex.toInt()) {
            3 -> ActionCoroutine2(argument, completion, caseIndex)
            20, 25, 28 -> {
                val instance = ActionCoroutine2(argument, completion, caseIndex)
                instance.receiver = value
                instance
            }
            in 0..27 -> ActionCoroutine2(receiver, argument, completion, caseIndex)
            else -> ActionCoroutine2(receiver as ArrayList<*>, invoked, argument as BatchOptions, completion)
        }
    }

    /**
     * Setting invoked before each suspending call is what routes the next entry to the resume
     * branch. If a resumption found it still false, the start branch would run its work again.
     */
    override fun t(o: Any?): Any? {
        val unit = cd7.a
        val suspended = nv0.COROUTINE_SUSPENDED
        return when (caseIndex.toInt()) {
            // Redeems the code in argument through the PartnerRepository in receiver and returns
            // redeemCode's result as is, so a suspension passes straight out and on resume o
            // becomes the result.
            0 -> {
                if (!invoked) {
                    p05.x(o)
                    val repository = receiver as PartnerRepository
                    invoked = true
                    repository.redeemCode(argument as String, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Requests the partner named by the current PartnerState, then merges the response
            // into viewModel.state.
            1 -> {
                val viewModel = receiver as PartnerViewModel
                val response: Any?
                if (!invoked) {
                    p05.x(o)
                    val repository = viewModel.partnerRepository
                    val partnerId = (argument as PartnerState).partnerId
                    invoked = true
                    response = repository.requestPartner(partnerId, this)
                    if (response === suspended) return suspended
                } else if (invoked) {
                    p05.x(o)
                    response = o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                val partner = response as PartnerResponse
                val state = viewModel.state
                // Retries with a fresh read of state.value until state.h returns true for that
                // pair, so the value written is always derived from the latest value read.
                while (true) {
                    val value = state.value
                    if (state.h(value, PartnerViewModel.withResponse(value as PartnerState, partner))) break
                }
                unit
            }
            // Calls the block in receiver with argument and returns its result unchanged, so a
            // suspension passes straight out.
            2 -> {
                if (!invoked) {
                    p05.x(o)
                    val block = receiver as n02
                    invoked = true
                    block.k(argument, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Loads billing products, stores them on the view model, then rebuilds the UI offers
            // from viewModel.products.
            3 -> {
                val viewModel = argument as SubscriptionViewModel
                val target: SubscriptionViewModel
                val loaded: Any?
                if (!invoked) {
                    p05.x(o)
                    val billing = viewModel.billing
                    // Keeps the view model in receiver so the resume branch can read it back into
                    // target, since r gave this instance only argument.
                    receiver = viewModel
                    invoked = true
                    loaded = billing.loadProducts(this)
                    if (loaded === suspended) return suspended
                    target = viewModel
                } else if (invoked) {
                    target = receiver as SubscriptionViewModel
                    p05.x(o)
                    loaded = o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                @Suppress("UNCHECKED_CAST")
                target.products = loaded as List<SubscriptionProduct>
                val state = viewModel.state
                while (true) {
                    val value = state.value
                    val current = value as SubscriptionUiState
                    val products = viewModel.products
                    // Only the first MONTH product sets the monthly price. With no such product,
                    // or a price of zero, no offer gets a discount.
                    var monthly: SubscriptionProduct? = null
                    for (product in products) {
                        if (product.period == BillingPeriod.MONTH) {
                            monthly = product
                            break
                        }
                    }
                    val monthlyPrice: Long? = if (monthly != null) monthly.price.toLong() else null
                    val offers = ArrayList<SubscriptionOffer>(ji0.t(products, 10))
                    for (product in products) {
                        // Yearly offers show their saving against twelve monthly payments, only within 1..90 %.
                        val discount: Int? = if (product.period == BillingPeriod.YEAR && monthlyPrice != null && monthlyPrice > 0L) {
                            // Integer arithmetic that truncates. Monthly 500 and yearly 4800 give
                            // 100 - 480000 / 6000 = 20. A yearly price of 6000 or more gives 0 or
                            // less, and so no discount.
                            val percent = (100L - product.price * 100L / (monthlyPrice * 12L)).toInt()
                            if (1 > percent || percent >= 91) null else percent
                        } else {
                            null
                        }
                        offers.add(SubscriptionOffer(product.period, product.details, discount))
                    }
                    // The store is marked unavailable only when nothing loaded and the store is
                    // not connected; an empty list from a connected store leaves the error null.
                    val error = if (viewModel.products.isEmpty() && !viewModel.storeConnected) SubscriptionError.STORE_UNAVAILABLE else null
                    if (state.h(value, SubscriptionUiState.copyWithOffers(current, offers, null, error, 12))) break
                }
                unit
            }
            // Hands the TextClassifier in receiver to the block in argument. When receiver is null
            // the block is skipped, invoked stays false and t returns null.
            4 -> {
                if (!invoked) {
                    p05.x(o)
                    (receiver as TextClassifier?)?.let {
                        invoked = true
                        (argument as n02).k(it, this)
                    }
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Turns each FlowProvider into a flow, builds one FlowArrayLambda over all of them and
            // collects it into the FlowSubscriber in argument.
            5 -> {
                if (!invoked) {
                    p05.x(o)
                    val providers = receiver as List<*>
                    val flows = ArrayList<Any?>(ji0.t(providers, 10))
                    for (provider in providers) {
                        flows.add((provider as FlowProvider).asFlow())
                    }
                    @Suppress("UNCHECKED_CAST")
                    val array = (ii0.b1(flows) as Collection<et1>).toTypedArray()
                    val merged = FlowArrayLambda(array, 0)
                    val collector = ValueCollectorLambda(argument as FlowSubscriber, 1)
                    invoked = true
                    if (merged.b(collector, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the flow ci4.r builds around the SnapshotSource into an EmitLambda for the
            // SnapshotConsumer.
            6 -> {
                if (!invoked) {
                    p05.x(o)
                    val source = argument as SnapshotSource
                    val flow = ci4.r(SnapshotLambda(source, 0))
                    val consumer = receiver as SnapshotConsumer
                    val collector = EmitLambda(consumer, 3)
                    invoked = true
                    if (flow.b(collector, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Selecting a different profile while the lock setting is on asks lockChecker first. A
            // locked result records the profile id in the state and stops; every other outcome,
            // including no check at all, goes on to the switch.
            7 -> {
                val viewModel = argument as ProfilesViewModel
                var status: Any? = null
                if (!invoked) {
                    p05.x(o)
                    val manager = viewModel.profileManager
                    // If the ids match, the lock is off, or lockChecker is null, status stays null
                    // and invoked stays false, so the switch below is launched without suspending.
                    if ((receiver as SelectProfile).profileId != manager.currentProfileId() &&
                        (manager.settings.lockEnabled.value as Boolean)
                    ) {
                        val lockChecker = viewModel.lockChecker
                        if (lockChecker != null) {
                            invoked = true
                            status = lockChecker.checkLock(this)
                            if (status === suspended) return suspended
                        }
                    }
                } else if (invoked) {
                    p05.x(o)
                    status = o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                val lock = status as LockStatus?
                if (lock != null && lock.locked) {
                    val state = viewModel.state
                    val profileId = (receiver as SelectProfile).profileId
                    while (true) {
                        val value = state.value
                        if (state.h(value, ProfilesUiState.copyProfiles(value as ProfilesUiState, null, null, null, false, profileId, "", null, 31))) break
                    }
                    return unit
                }
                val profileId = (receiver as SelectProfile).profileId
                // Starts the switch as a separate case 8 instance through bt8.r0 with
                // bn7.a(viewModel), and returns unit at once without waiting for it.
                bt8.r0(bn7.a(viewModel), null, null, ActionCoroutine2(viewModel, profileId, null, 8), 3)
                unit
            }
            // Runs switchProfile and records the new id in the state only when the call returned
            // true; false leaves the state untouched.
            8 -> {
                val viewModel = receiver as ProfilesViewModel
                val switched: Any?
                if (!invoked) {
                    p05.x(o)
                    val manager = viewModel.profileManager
                    val profileId = argument as String
                    invoked = true
                    switched = manager.switchProfile(profileId, this)
                    if (switched === suspended) return suspended
                } else if (invoked) {
                    p05.x(o)
                    switched = o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                if (switched as Boolean) {
                    val state = viewModel.state
                    val profileId = argument as String
                    while (true) {
                        val value = state.value
                        if (state.h(value, ProfilesUiState.copyProfiles(value as ProfilesUiState, null, null, profileId, false, null, null, null, 247))) break
                    }
                }
                unit
            }
            // Deletes the profile named in argument and sets its status to DELETED only on a true
            // result.
            9 -> {
                val viewModel = receiver as ProfileSettingsViewModel
                val deleted: Any?
                if (!invoked) {
                    p05.x(o)
                    val repository = viewModel.profileRepository
                    val profileId = argument as String
                    invoked = true
                    deleted = repository.deleteProfile(profileId, this)
                    if (deleted === suspended) return suspended
                } else if (invoked) {
                    p05.x(o)
                    deleted = o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                if (deleted as Boolean) {
                    val state = viewModel.state
                    while (true) {
                        val value = state.value
                        if (state.h(value, ProfileSettingsState.copySettings(value as ProfileSettingsState, null, null, false, false, false, false, null, ProfileStatus.DELETED, 127))) break
                    }
                }
                unit
            }
            // Turning the ask option on deletes the profile.ask row, and turning it off writes it
            // as 0, so here a row is written only when the option is off. The state takes
            // change.enabled either way.
            10 -> {
                val change = argument as AskProfileChanged
                val viewModel = receiver as ProfileSettingsViewModel
                if (!invoked) {
                    p05.x(o)
                    val preferences = viewModel.preferences
                    val enabled = change.enabled
                    invoked = true
                    val dao = preferences.database.settingsDao()
                    val outcome: Any?
                    if (enabled) {
                        val removed = dao.delete("profile.ask", this)
                        outcome = if (removed !== suspended) unit else removed
                    } else {
                        val inserted = dao.insert(SettingEntry("profile.ask", "0"), this)
                        outcome = if (inserted !== suspended) unit else inserted
                    }
                    if (outcome === suspended) return suspended
                } else if (invoked) {
                    // The dao result is not needed on resume. o is discarded, and the state update
                    // below runs just as on the direct path.
                    p05.x(o)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                val state = viewModel.state
                while (true) {
                    val value = state.value
                    if (state.h(value, ProfileSettingsState.copySettings(value as ProfileSettingsState, null, null, false, change.enabled, false, false, null, null, 495))) break
                }
                unit
            }
            // Updates the station named by the event and returns unit, discarding updateStation's
            // result.
            11 -> {
                if (!invoked) {
                    p05.x(o)
                    val repository = (receiver as StationsViewModel).repository
                    val stationId = (argument as StationIdEvent).stationId
                    invoked = true
                    if (repository.updateStation(stationId, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            12 -> {
                val stationId = argument as String
                val viewModel = receiver as StationsViewModel
                val progress = viewModel.progress
                val pending = viewModel.pending
                // Reads invoked once on entry; both branch checks inside the try use this copy.
                val resumed = invoked
                if (!resumed) {
                    p05.x(o)
                }
                // The pending marker and the progress entry are dropped whether the download succeeds or fails.
                try {
                    val outcome: Any?
                    if (!resumed) {
                        val repository = viewModel.repository
                        val listener = ProgressLambda(viewModel, stationId, 12)
                        invoked = true
                        outcome = repository.download(stationId, true, listener, this)
                        // Returning here leaves the pending marker and the progress entry in
                        // place, because neither the catch nor the removals after the try run.
                        // They are removed only when the resumed call finishes or throws.
                        if (outcome === suspended) return suspended
                    } else if (resumed) {
                        p05.x(o)
                        outcome = o
                    } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // A successful download with a syncTask launches SyncLambda through bt8.r0
                    // without waiting for it; a failed result skips straight to the removals.
                    if ((outcome as StationResult).success) {
                        val task = viewModel.syncTask
                        if (task != null) {
                            bt8.r0(bn7.a(viewModel), null, null, SyncLambda(null, task, viewModel, null, 11), 3)
                        }
                    }
                } catch (e: Throwable) {
                    // These are the same two removals as after the try, run here before rethrowing
                    // so that a thrown failure also clears them.
                    while (true) {
                        val value = pending.value
                        if (pending.h(value, b26.D(value as Set<*>, stationId))) break
                    }
                    while (true) {
                        val value = progress.value
                        if (progress.h(value, vl3.c0(stationId, value as Map<*, *>))) break
                    }
                    throw e
                }
                while (true) {
                    val value = pending.value
                    if (pending.h(value, b26.D(value as Set<*>, stationId))) break
                }
                while (true) {
                    val value = progress.value
                    if (progress.h(value, vl3.c0(stationId, value as Map<*, *>))) break
                }
                unit
            }
            // Passes the request to loader.load with 1 and returns its result directly.
            13 -> {
                if (!invoked) {
                    p05.x(o)
                    val loader = receiver as ItemLoader
                    val request = argument as LoadRequest
                    invoked = true
                    loader.load(request, 1, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Runs the block through runner.execute with false and returns its result directly.
            14 -> {
                if (!invoked) {
                    p05.x(o)
                    val runner = receiver as TaskRunner
                    val block = argument as n02
                    invoked = true
                    runner.execute(false, block, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Dispatches the event velocity to the scroll logic, negated on both axes when the
            // event is reversed.
            15 -> {
                if (!invoked) {
                    p05.x(o)
                    val event = receiver as VelocityEvent
                    val factor = if (event.reversed) -1.0f else 1.0f
                    val logic = (argument as ScrollNode).scrollLogic
                    // Both axes are packed as float bits in one Long; each is flipped when reversed.
                    val packed = event.velocity
                    val x = Float.fromBits((packed shr 32).toInt()) * factor
                    // x comes from the high 32 bits and y from the low 32. For x 3.0 and y -4.0, a
                    // reversed event sends x -3.0 and y 4.0.
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * factor
                    val high = x.toRawBits().toLong()
                    // y's bits are masked after widening because a negative Int would sign-extend
                    // into the high half and overwrite x when the two are or-ed.
                    val combined = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                    invoked = true
                    if (logic.dispatchVelocity(combined, false, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Only a DONE paging state scrolls; any other status returns unit with invoked still
            // false.
            16 -> {
                if (!invoked) {
                    p05.x(o)
                    if ((receiver as PagingState).status == LoadStatus.DONE) {
                        val scrollState = argument as ListScrollState
                        // Targets the second-to-last item. 10 items give index 8, while 0 or 1
                        // items give a negative value that is clamped to 0.
                        val last = scrollState.layoutInfo().totalItemsCount - 2
                        val index = if (last >= 0) last else 0
                        invoked = true
                        if (scrollState.scrollToItem(index, this) === suspended) suspended else unit
                    } else {
                        unit
                    }
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Gathers the ids of all items except currentId and passes them, with the store, to
            // re5.v inside StoreLambda. Duplicates are kept, and an empty item list passes an
            // empty list.
            17 -> {
                val viewModel = receiver as SelectionViewModel
                if (!invoked) {
                    p05.x(o)
                    val store = viewModel.store
                    val items = argument as List<*>
                    val ids = ArrayList<String>(ji0.t(items, 10))
                    for (item in items) {
                        ids.add((item as SelectionItem).id)
                    }
                    val others = ArrayList<String>()
                    val size = ids.size
                    var i = 0
                    while (i < size) {
                        val id = ids[i]
                        i++
                        if (id != viewModel.currentId) {
                            others.add(id)
                        }
                    }
                    invoked = true
                    val outcome = re5.v(StoreLambda(store, others, null, 14), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Same as case 2: calls the block in receiver with argument and returns its result
            // unchanged.
            18 -> {
                if (!invoked) {
                    p05.x(o)
                    val block = receiver as n02
                    invoked = true
                    block.k(argument, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the flow in receiver through a FlowCollectorLambda built from a fresh ih5
            // and a StateCollectorLambda for the listener.
            19 -> {
                if (!invoked) {
                    p05.x(o)
                    val flow = receiver as et1
                    val collector = StateCollectorLambda(argument as StateListener, 18)
                    invoked = true
                    val ref = ih5()
                    val outcome = flow.b(FlowCollectorLambda(ref, collector, 1), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resolves the code held in receiver through the api client. receiver is cleared
            // before the call, so the resume branch never reads it and returns o as is.
            20 -> {
                val code = receiver as String?
                if (!invoked) {
                    p05.x(o)
                    val client = ((argument as AccountRepository).service as ApiService).apiClient
                    receiver = null
                    invoked = true
                    client.resolve(code, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Passes the receiver flow and viewModel.filter together to zu.v with a
            // CombineTransformLambda over a CombineLambda, collecting into a StateCollectorLambda
            // bound to the view model.
            21 -> {
                val viewModel = argument as FilterViewModel
                if (!invoked) {
                    p05.x(o)
                    val flow = receiver as et1
                    val filter = viewModel.filter
                    val combiner = CombineLambda(3, null, 0)
                    val collector = StateCollectorLambda(viewModel, 19)
                    invoked = true
                    val flows = arrayOf<et1>(flow, filter)
                    val outcome = zu.v(this, collector, mc.w, CombineTransformLambda(combiner, null, 4), flows)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Reads the handler from eventHandler.value at the moment of the call, so a later
            // change to that value does not affect this event.
            22 -> {
                if (!invoked) {
                    p05.x(o)
                    val handler = (receiver as PlayerScreenModel).eventHandler.value as EventHandler
                    val event = argument as PlayerEvent
                    invoked = true
                    if (handler.handle(event, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the session's events, or kf1.t when there is no session, into a
            // FlowCollectorLambda holding the view model and the target.
            23 -> {
                if (!invoked) {
                    p05.x(o)
                    val viewModel = receiver as SessionViewModel
                    val session = viewModel.session
                    val flow: et1 = if (session != null) session.events else kf1.t
                    val collector = FlowCollectorLambda(viewModel, argument as ActionTarget, 14)
                    invoked = true
                    if (flow.b(collector, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the flow in receiver into an ItemCollectorLambda for the consumer.
            24 -> {
                if (!invoked) {
                    p05.x(o)
                    val flow = receiver as et1
                    val collector = ItemCollectorLambda(argument as ItemConsumer, 1)
                    invoked = true
                    if (flow.b(collector, this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // receiver must hold a StationResult on first entry, since a null fails the !! check.
            // An unsuccessful result returns unit before any refresh.
            25 -> {
                val repository = argument as StationRepository
                val result = receiver as StationResult?
                val refreshed: Any?
                if (!invoked) {
                    p05.x(o)
                    if (!result!!.success) {
                        return unit
                    }
                    receiver = null
                    invoked = true
                    refreshed = repository.refresh(this)
                    if (refreshed === suspended) return suspended
                } else if (invoked) {
                    p05.x(o)
                    refreshed = o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // notifyChanged is called only when refresh returned true.
                if (refreshed as Boolean) {
                    repository.refreshSignal.notifyChanged()
                }
                unit
            }
            // Collects the flow into a ScreenCollectorLambda for the view model, through a
            // FlowCollectorLambda built on a fresh ih5.
            26 -> {
                if (!invoked) {
                    p05.x(o)
                    val flow = receiver as et1
                    val collector = ScreenCollectorLambda(argument as ScreenViewModel, 0)
                    invoked = true
                    val ref = ih5()
                    if (flow.b(FlowCollectorLambda(ref, collector, 1), this) === suspended) suspended else unit
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // With no controller, returns unit without calling anything; otherwise applies the
            // toggle's target and enabled value.
            27 -> {
                if (!invoked) {
                    p05.x(o)
                    val controller = (receiver as ScreenViewModel).controller
                    if (controller != null) {
                        val event = argument as ToggleEvent
                        val target = event.target
                        val enabled = event.enabled
                        invoked = true
                        if (controller.apply(target, enabled, this) === suspended) suspended else unit
                    } else {
                        unit
                    }
                } else if (invoked) {
                    p05.x(o)
                    unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Same shape as case 20, but checks the link status for the code instead of resolving
            // it.
            28 -> {
                val code = receiver as String?
                if (!invoked) {
                    p05.x(o)
                    val client = (argument as StationCatalogueRepository).service.apiClient
                    receiver = null
                    invoked = true
                    client.checkLinkStatus(code, this)
                } else if (invoked) {
                    p05.x(o)
                    o
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> {
                // Batch form: runs BatchProcessor.process once with the list, flag and options,
                // with no invoked branching, and returns its result.
                p05.x(o)
                BatchProcessor.process(receiver as ArrayList<*>, invoked, argument as BatchOptions, null)
            }
        }
    }
}
