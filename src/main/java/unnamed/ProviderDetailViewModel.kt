/*
 * A provider's edit page's view model (Dest$EditProvider: ComposeLambda case 21 keeps one per provider
 * under "provider-<id>", collects its state and draws ProviderDetailScreens.DetailScreen once the
 * state holds a provider, binding onEvent(ProviderDetailEvent) to it). The tree holds none of it but
 * its two jobs (StateUpdateCoroutine2): kind 0 mirrors the source rows into the state (the provider's
 * row: a rename shows at once), kind 1 reads the provider's data once (its stored name, type, address
 * and user name, never its password; ProviderInfoWrapper, or ProviderInfoEmpty for an unknown id).
 * The page's provider is both together. A save goes through the companion's service (the phone's
 * manager page and the shell's old form do the same): its check is CHECKING while it runs, a refused
 * login FAILED (the rename alone is kept, as updateSource keeps it), else SAVED and the data read
 * again; the page goes back on SAVED and closes the edit (the check idle again).
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.vm.ProviderDetailEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What StateUpdateCoroutine2 runs its jobs on. */
interface UpdateOwner {
    /** The provider's id. */
    val key: String
    val source: ProviderRows
    val state: MutableStateFlow<ProviderDetailState>

    /** The rows' summary of this provider (null once it is gone). */
    fun toSourceState(rows: List<SourceSummary>): SourceSummary?

    fun onSourceState(row: SourceSummary?)
}

/**
 * The source rows and a provider's stored data as the jobs read them: the repository's row flow, and
 * (`syncProvider`, the jobs' name) findSource's connection details.
 */
class ProviderRows(private val sources: SourceRepository) {
    fun observeSourceRows(): MappedFlow = sources.observeSourceRows()

    suspend fun syncProvider(id: String): SourceConnection? = sources.findSource(id)
}

/** The provider's data as kind 1 stores it. */
sealed interface ProviderData

class ProviderInfoWrapper(@JvmField val connection: SourceConnection) : ProviderData

data object ProviderInfoEmpty : ProviderData

/** The page's provider: the row's name over the stored type, address and user name. */
data class ProviderInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val type: ServerType,
    @JvmField val server: String,
    @JvmField val username: String?,
)

/** The form's check (the router's form: CHECKING the busy row, FAILED its reason's line in AddFailure's order). */
sealed class EditState {
    data object Idle : EditState()
    data object Checking : EditState()
    data class Failed(@JvmField val reason: AddFailure) : EditState()
    data object Saved : EditState()
}

data class ProviderDetailState(
    @JvmField val row: SourceSummary? = null,
    @JvmField val providerData: ProviderData? = null,
    @JvmField val editState: EditState = EditState.Idle,
) {
    /** Null until both the row and the data are read, and once either says the provider is gone. */
    @JvmField
    val provider: ProviderInfo? = (providerData as? ProviderInfoWrapper)?.connection?.let { data ->
        row?.let { ProviderInfo(it.sourceId, it.sourceName, data.type, data.server, data.username) }
    }
}

class ProviderDetailViewModel(providerId: String, private val graph: AppContainer) : ViewModel(), UpdateOwner {
    override val key: String = providerId
    override val source = ProviderRows(graph.repositories.sources())
    override val state = MutableStateFlow(ProviderDetailState())

    init {
        viewModelScope.launch(Dispatchers.IO, block = StateUpdateCoroutine2(this, 0))
        viewModelScope.launch(Dispatchers.IO, block = StateUpdateCoroutine2(this, 1))
    }

    override fun toSourceState(rows: List<SourceSummary>): SourceSummary? = rows.firstOrNull { it.sourceId == key }

    override fun onSourceState(row: SourceSummary?) {
        state.update { it.copy(row = row) }
    }

    fun onEvent(event: ProviderDetailEvent) {
        when (event) {
            is ProviderDetailEvent.Save -> {
                state.update { it.copy(editState = EditState.Checking) }
                viewModelScope.launch(Dispatchers.IO) {
                    val ok = CompanionService(graph).saveCredentials(key, ProviderEdit(event.name.trim(), event.address.trim(),
                        event.username.trim(), event.password))
                    val data = if (ok) source.syncProvider(key)?.let(::ProviderInfoWrapper) ?: ProviderInfoEmpty else null
                    state.update {
                        if (ok) it.copy(providerData = data, editState = EditState.Saved)
                        else it.copy(editState = EditState.Failed(AddFailure.LOGIN))
                    }
                    // The providers page's list is read again (its rows name the provider).
                    graph.shellSession.value.providers.reload()
                }
            }
            ProviderDetailEvent.Close -> state.update { it.copy(editState = EditState.Idle) }
        }
    }
}
