/*
 * What LambdaSwitch's non-drawing kinds and its server-user page (kind 20) use that no other file
 * holds, each written from how LambdaSwitch uses it:
 * - kind 1 (a box over the browse gate panel's state): StateCallbacks kind 10 is told each focus change of
 *   the box and, once the focus has left it, brings the panel back to its first page; StateActions kind 7,
 *   the action the host's content gets, does the same on demand.
 * - kind 10 (a channel picked in the guide): the guide's rows (ChannelDetailsHolderFlow.entries, each a
 *   ChannelRow) and the request to play a programme that has started (ProgrammePlayRequest).
 * - kind 19: ChannelActionTask, launched by TaskLauncher.launch (BuildersKt.launch), opens the channel:
 *   the zap list from ChannelActions, played full screen (then the player is opened) or as a preview.
 * - kind 20 (Dest$MediaServerUser, SettingsScreens2's page for it; "<profile> on <server>", "Add another server to this profile."): the
 *   server's add form's view model (ServerAddViewModel, over MediaServerBrowser's sign-in, with its
 *   MsAddEvent events and AddServerState), the profiles (ProviderViewModel over the profile repository),
 *   the signed-in media servers (ServerRegistry: the sources of type MEDIA_SERVER), and the view-model
 *   plumbing under LambdaSwitch's names (StoreOwner/StoreOwnerLocal = ViewModelOwner/LocalOwnerAccess,
 *   ViewModelLoader.get = ArrayOfCharEncoder.obtainBrowseVm, KClasses = KClassLookup, CoreSupport.factoryFor
 *   = ComposeSupport.viewModelFactory, CreationExtrasSupport = ContextHelpers.defaultCreationExtras,
 *   UiResources.collectState = ComposeOutlines.collectAsState).
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.tordavex.app.VersoApp
import com.tordavex.app.shell.`Dest$Player`
import com.tordavex.core.presentation.vm.MsAddEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/** Kind 1's focus callback on the panel's box (kind 10): the focus gone from the box, the panel is back on its first page. */
class StateCallbacks(private val state: PanelState, private val kind: Byte) : Callback1 {
    override fun invoke(focus: Any?): Any {
        if (!(focus as FocusState).hasFocus) state.page.intValue = 0
        return Unit
    }
}

/** Kind 1's action for the host's content (kind 7): the panel back on its first page. */
class StateActions(private val state: PanelState, private val kind: Byte) : Callback0 {
    override fun invoke(): Any {
        state.page.intValue = 0
        return Unit
    }
}

/** The guide's rows as kind 10 reads them: each a channel with its programmes. */
class ChannelDetailsHolderFlow(@JvmField val entries: List<ChannelRow>)

/** Play a programme that has started (kind 10): its id, its start and its channel. */
class ProgrammePlayRequest(@JvmField val programmeId: String, @JvmField val startTime: Long, @JvmField val channelId: String) : ZapValue

/** What kind 19's task asks about a channel: the channel ids to zap through beside it. */
fun interface ChannelActions {
    suspend fun zapList(channelId: String): List<String>
}

/**
 * Kind 19's task: the channel played, full screen when [full] (and the player opened), else as a
 * preview, with the zap list [actions] gives for it.
 */
class ChannelActionTask(
    private val actions: ChannelActions,
    private val channelId: String,
    private val full: Boolean,
    private val playback: PlaybackViewModel?,
    private val navigator: StateHolder2,
    private val continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private suspend fun run() {
        val zapList = actions.zapList(channelId)
        playback?.dispatch(PlaybackRequest(channelId, if (full) PlaybackMode.FULL else PlaybackMode.PREVIEW, zapList, null, 24))
        if (full) navigator.navigate(`Dest$Player`(channelId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = (::run as Function1<Continuation<Unit>, Any?>).invoke(completion as Continuation<Unit>)
}

/** BuildersKt.launch with its defaults (bit 1: the context, bit 2: the start). */
object TaskLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        scope.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start, block as suspend CoroutineScope.() -> Unit)
}

/** The media servers the app has signed in to (its sources of type MEDIA_SERVER), followed while someone reads them. */
class ServerRegistry(graph: AppContainer) {
    @JvmField val servers: StateFlow<ServerList> = graph.repositories.sources().observeSourceRows()
        .map { rows -> ServerList(rows.filter { it.sourceType == ServerType.MEDIA_SERVER }) }
        .stateIn(graph.scope, SharingStarted.WhileSubscribed(), ServerList(emptyList()))
}

class ServerList(@JvmField val servers: List<SourceSummary>)

/** The app's profiles, for the server-user page's title. */
class ProviderViewModel(channelList: ChannelList) : ViewModel() {
    @JvmField val state = MutableStateFlow(ProviderState(emptyList()))

    init {
        viewModelScope.launch { state.value = ProviderState(channelList.profiles().getAll()) }
    }
}

class ProviderState(@JvmField val profiles: List<Profile>)

/** The provider view model's initializer (kind 5). */
class ProviderCallbacks(private val destination: NavigationEvent, private val channelList: ChannelList, private val kind: Byte) : Callback1 {
    override fun invoke(extras: Any?): Any = ProviderViewModel(channelList)
}

/** The server add form's fields and the refusal's message (a string id; null while nothing was refused). */
class AddServerState(
    @JvmField val address: MutableState<String>,
    @JvmField val user: MutableState<String>,
    @JvmField val password: MutableState<String>,
    @JvmField val failure: Int?,
)

/**
 * The add-server form of a media-server user's page: its fields, and the sign-in (MediaServerBrowser.submit:
 * the server signed in to and stored), after which onDone closes the page.
 */
class ServerAddViewModel(private val browser: MediaServerBrowser) : ViewModel() {
    private val fields = AddServerState(mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), null)
    @JvmField val state = MutableStateFlow(fields)
    private var failureCollector: Job? = null

    /** The page's effect when shown: no refusal left from an earlier form; the browser's refusals followed. */
    fun start() {
        browser.addFailure.value = null
        failureCollector?.cancel()
        failureCollector = viewModelScope.launch {
            browser.addFailure.collect { state.value = AddServerState(fields.address, fields.user, fields.password, it) }
        }
    }

    fun onEvent(event: MsAddEvent) {
        when (event) {
            is MsAddEvent.SignIn -> browser.submit(fields.address.value, fields.user.value, fields.password.value) { event.onDone.invoke() }
        }
    }
}

/** The add-server view model's initializer (kind 23): over the app's media-server browser. */
class ServerUserCallbacks(
    private val session: MediaServerSession,
    private val channelList: ChannelList,
    private val destination: NavigationEvent,
    private val kind: Byte,
) : Callback1 {
    override fun invoke(extras: Any?): Any {
        val app = (extras as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as VersoApp
        return ServerAddViewModel(app.graph.mediaServerBrowser.value)
    }
}

/** The page's launched effect (kind 0): the form started. */
class ViewModelEffects(private val viewModel: ServerAddViewModel, private val continuation: Continuation<*>?, private val kind: Byte) : Callback2 {
    override fun invoke(scope: Any?, completion: Any?): Any {
        viewModel.start()
        return Unit
    }
}

/**
 * A bound function reference (receiver, owner, name, signature, flags and R8's kind). The build makes one: kind 16, the
 * add-server view model's onEvent (LambdaSwitch kind 20); ActionDispatcher3's references (out) are not handled.
 */
class MethodRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Byte,
) : Callback1 {
    override fun invoke(event: Any?): Any? {
        (receiver as ServerAddViewModel).onEvent(event as MsAddEvent)
        return Unit
    }
}

/** An action with nothing to do (kind 29: the page's dialog has nothing to dismiss but the page). */
class EmptyActions(private val kind: Byte) : Callback0 {
    override fun invoke(): Any = Unit
}

/** Back (kind 13): the navigator's previous destination. */
class NavigationActions(private val navigator: StateHolder2, private val kind: Byte) : Callback0 {
    override fun invoke(): Any {
        navigator.popBack()
        return Unit
    }
}

/** A dialog's title and the line under it. */
class DialogText(@JvmField val title: String, @JvmField val lead: String)

/** The view-model store owner LocalViewModelStoreOwner provides. */
class StoreOwner(@JvmField val owner: ViewModelStoreOwner)

object StoreOwnerLocal {
    @JvmStatic
    fun current(composer: Composer): StoreOwner? = LocalOwnerAccess.current(composer)?.let { StoreOwner(it.owner) }
}

object ViewModelLoader {
    @JvmStatic
    fun get(modelClass: KClass<*>, owner: StoreOwner, key: String, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer): ViewModel =
        ArrayOfCharEncoder.obtainBrowseVm(modelClass, ViewModelOwner(owner.owner), key, factory, extras, composer)
}

object KClasses {
    @JvmStatic
    fun of(type: Class<*>): KClass<*> = KClassLookup.of(type)
}

object CreationExtrasSupport {
    @JvmStatic
    fun defaultExtras(owner: StoreOwner): CreationExtras = ContextHelpers.defaultCreationExtras(ViewModelOwner(owner.owner))
}

/** The initializer factory's finishing block (kind 1): the builder built. */
class InitializerLambdas(private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(builder: Any?): Any? = (builder as InitializerViewModelFactoryBuilder).build()
}

object CoreSupport {
    @JvmStatic
    fun concat(a: String, b: String, c: String, d: String): String = a + b + c + d

    /** viewModelFactory { initializer(modelClass, initializer) }, finished by block. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun factoryFor(modelClass: Class<*>, block: InitializerLambdas, initializer: Callback1): ViewModelProvider.Factory {
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(KClassLookup.of(modelClass) as KClass<ViewModel>) { initializer.invoke(this) as ViewModel }
        return block.invoke(builder) as ViewModelProvider.Factory
    }
}

object UiResources {
    @JvmStatic
    fun collectState(flow: StateFlow<*>, composer: Composer, changed: Int): State<*> = ComposeOutlines.collectAsState(flow, composer, changed)
}
