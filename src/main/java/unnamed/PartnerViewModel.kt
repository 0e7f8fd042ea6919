/*
 * The partner screen's view model (PartnerRefreshCoroutine calls it PartnerRefresher; DispatchFunction
 * kind 11 builds it from the PartnerRepository): the partner repository and the screen's state.
 * startPolling follows a pairing session begun by the repository's fetchLink: the status is asked
 * every intervalMs while it is pending, after retryMs when the check failed or could not be answered,
 * and polling ends when the session is linked (the branding is then refreshed) or gone.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.data.partner.PartnerRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The partner screen's state: the pairing status last seen and the last failure (null when none). */
data class PartnerState(
    val link: PartnerLinkState = PartnerLinkState.Unknown,
    val error: Throwable? = null,
)

typealias PartnerRefresher = PartnerViewModel

class PartnerViewModel(@JvmField val partnerRepository: PartnerRepository) : ViewModel() {
    val repository: PartnerRepository get() = partnerRepository

    val state = MutableStateFlow(PartnerState())

    private var polling: Job? = null

    fun startPolling(intervalMs: Long, retryMs: Long) {
        polling?.cancel()
        polling = viewModelScope.launch {
            while (true) {
                val link = try {
                    partnerRepository.checkLinkStatus()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    state.update { it.copy(error = e) }
                    delay(retryMs)
                    continue
                }
                state.update { it.copy(link = link, error = null) }
                when (link) {
                    is PartnerLinkState.Pending -> delay(intervalMs)
                    PartnerLinkState.Unknown -> delay(retryMs)
                    is PartnerLinkState.Linked -> {
                        partnerRepository.refresh()
                        return@launch
                    }
                    PartnerLinkState.None -> return@launch
                }
            }
        }
    }
}
