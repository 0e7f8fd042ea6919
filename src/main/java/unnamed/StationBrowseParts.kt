/*
 * What the browse-by-station screen (Dest$LiveBrowse, the Verso View tab; StationBrowseScreen)
 * reads and the tree holds nowhere: the station catalogue's kinds with their station counts
 * (StationRepository.countVotes, in the kinds' order, the empty ones left out), the chosen kind (the
 * first until another is chosen) and its stations (StationRepository.loadStations), read off the main
 * thread, again after each choice.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The kinds with their counts, the chosen kind and its stations. */
class StationBrowseState(@JvmField val kinds: List<Genre>, @JvmField val counts: List<Int>, @JvmField val selected: Genre,
    @JvmField val stations: List<StationEntry>)

class StationBrowseModel(private val repository: StationRepository, @JvmField val hub: VersoViewHub? = null) : ViewModel() {
    private val flow = MutableStateFlow<StationBrowseState?>(null)
    val state: StateFlow<StationBrowseState?> get() = flow
    private var job: Job? = null

    init {
        select(null)
        hub?.load(viewModelScope)
        // The hub loaded again each time a station sort finishes.
        if (hub != null) viewModelScope.launch { GuideRefreshCoroutine(hub, 0)(this) }
    }

    /** Chooses a kind (null: keep the chosen one, else the first with stations) and reads its stations. */
    fun select(kind: Genre?) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            val counts = repository.countVotes()
            val kinds = Genre.entries.filter { (counts[it] ?: 0) > 0 }
            val chosen = kind ?: flow.value?.selected?.takeIf { it in kinds } ?: kinds.firstOrNull() ?: return@launch
            val stations = repository.loadStations(chosen)
            withContext(Dispatchers.Main) { flow.value = StationBrowseState(kinds, kinds.map { counts[it] ?: 0 }, chosen, stations) }
        }
    }
}
