/*
 * Routes each value from a flow to one of many handlers, picked by the kind byte given at
 * construction, with target cast to the type that branch expects. One instance serves one
 * collection, so kind and target must match, or the first emit throws ClassCastException. Most
 * branches either rewrite a view model's MutableStateFlow through update, start a reload on the
 * target, or forward the value into a channel. Several branches ignore the emitted value and use
 * it only as a trigger. Kinds 7, 12 and 16 hand off to private helpers further down.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.tordavex.android.work.SourceSyncWorker
import com.tordavex.app.VersoApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TaskRunner(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * Runs on the collecting coroutine, so branches that suspend (the channel sends, the delay,
     * the helpers) hold up the upstream flow until they finish.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val controller = target as InputMethodController
                // startStylusHandwriting exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.inputMethodManager().startStylusHandwriting(controller.view as View)
                }
            }
            1 -> {
                val coordinator = target as RefreshCoordinator
                // Once the holder reports FinishedState, further emissions no longer trigger a
                // refresh.
                if (coordinator.holder.state() !is FinishedState) {
                    coordinator.refresh(true)
                }
            }
            2 -> {
                val viewModel = target as ArtworkViewModel
                viewModel.reload()
            }
            3 -> {
                // Null values are wrapped in the flow's null marker before being sent.
                val producer = target as b65
                producer.w.send(value ?: sa.f)
            }
            4 -> {
                // The value must be a pair of numbers. Pair(3, 7) calls target(3, 7) and then
                // suspends for 150 ms, which spaces out the calls for rapid emissions.
                val position = value as Pair<*, *>
                val first = (position.first as Number).toInt()
                val second = (position.second as Number).toInt()
                (target as (Int, Int) -> Any?)(first, second)
                delay(150L)
            }
            5 -> {
                val count = (value as Number).toInt()
                val manager = target as TvContentManager
                // Zero or a negative count clears the content: state becomes NONE and the
                // selection becomes null instead of loading.
                if (count > 0) {
                    manager.load()
                } else {
                    manager.state = ContentState.NONE
                    manager.selectedItem.setValue(null)
                }
            }
            6 -> {
                val entries = value as List<FavoriteEntry>
                val viewModel = target as ChannelListViewModel
                // The key set is stored before the state update because the update lambda below
                // reads it.
                viewModel.favoriteKeys = entries.map { ChannelKeys.compose(it.sourceId, it.channelId) }.toSet()
                viewModel.state.update { current ->
                    if (current != null) {
                        // Only the "__fav__" category is rebuilt, with its count set to the number
                        // of favourite keys. Three keys give Category(3, id, name). Other
                        // categories keep their instances.
                        val categories = current.categories.map { category ->
                            if (category.id == "__fav__") {
                                Category(viewModel.favoriteKeys.size, category.id, category.name)
                            } else {
                                category
                            }
                        }
                        // Every channel's isFavorite flag is recomputed from membership of its id
                        // in the new key set.
                        val channels = current.channels.map { summary ->
                            summary.copy(isFavorite = viewModel.favoriteKeys.contains(summary.id))
                        }
                        current.copy(categories = categories, channels = channels)
                    } else {
                        null
                    }
                }
                // Reload the favourites category when it is the one on screen.
                if (viewModel.state.value?.selectedCategoryId == "__fav__") {
                    val sourceId = viewModel.activeSourceId
                    if (sourceId != null) {
                        // Launched in viewModelScope so that emit returns without waiting for the
                        // channel load.
                        viewModel.viewModelScope.launch {
                            viewModel.loadChannels(sourceId, "__fav__")
                        }
                    }
                }
            }
            7 -> runRefresher()
            8 -> {
                val session = target as StreamSession
                // A restart is only attempted while a stream is set.
                if (session.currentStream != null) {
                    session.restart()
                }
            }
            9 -> {
                val monitor = target as BandwidthMonitor
                // Any Number is accepted and widened or narrowed to Float, so Int 3 becomes 3.0f.
                val level = (value as Number).toFloat()
                monitor.level.setValue(level)
            }
            10 -> {
                val update = value as StatusUpdate
                val viewModel = target as StatusViewModel
                viewModel.state.update { current ->
                    val status = if (update.active) {
                        current.status
                    } else {
                        current.status ?: ItemStatus.NEW
                    }
                    // Positional arguments: the order must follow the state's copy parameters.
                    current.copy(update.active, update.pending, update.timestamp, status)
                }
                // Runs after the update, so the persisted state already holds the new fields.
                viewModel.persist()
            }
            11 -> {
                val account = value as AccountInfo?
                val viewModel = target as AccountViewModel
                // A subscription is ignored unless the session is signed in, even when the account
                // carries one.
                val subscription = account?.subscription?.takeIf { viewModel.session.isSignedIn() }
                viewModel.state.update { current ->
                    val status = if (subscription != null) {
                        val provider = subscription.provider
                        // "play" or "app_store" sets the store flag and "stripe" sets the Stripe
                        // flag. Any other provider leaves both false. Provider "stripe" yields
                        // SubscriptionStatus(expiresAt, autoRenew, false, false, true).
                        val storeBilled = provider == "play" || provider == "app_store"
                        val stripeBilled = provider == "stripe"
                        SubscriptionStatus(subscription.expiresAt, subscription.autoRenew, false, storeBilled, stripeBilled)
                    } else {
                        // Without a subscription, a free-tier model gets a status with only the
                        // third flag set. Otherwise the plan is cleared to null.
                        if (viewModel.freeTier) SubscriptionStatus(null, false, true, false, false) else null
                    }
                    current.copy(plan = status)
                }
            }
            12 -> updateFavorite(value as Pair<String?, Set<String>>)
            13 -> {
                val repository = target as NotificationRepository
                // The fingerprint is assigned first so that sync works with the value just
                // emitted.
                repository.fingerprint = value as Fingerprint
                repository.sync()
            }
            14 -> {
                val (entries, selectedId, syncing) = value as Triple<List<SourceEntry>, String?, Boolean>
                val viewModel = target as SourceListViewModel
                // Each entry becomes an item whose last flag is true only for the entry with id
                // "main".
                viewModel.state.update { current ->
                    val items = entries.map { entry ->
                        SourceItem(
                            entry.id,
                            entry.label.takeUnless { it.isBlank() },
                            entry.details,
                            entry.credentials,
                            entry.status,
                            entry.id == "main",
                        )
                    }
                    // Any previous message is cleared on every emission.
                    current.copy(items = items, selectedId = selectedId, message = null, syncing = syncing)
                }
            }
            15 -> {
                val viewModel = target as LoginViewModel
                viewModel.refresh()
            }
            16 -> refreshSamples()
            17 -> {
                val history = target as NavigatorKey
                history.reload()
            }
            18 -> {
                val observer = target as CountObserver
                observer.invalidate()
            }
            19 -> {
                val field = target as RawStateField
                field.sync()
            }
            20 -> {
                val relay = target as EventRelay
                relay.channel.send(value as AppEvent)
            }
            21 -> {
                val workManager = WorkManager.getInstance(target as VersoApp)
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val inputData = Data.Builder()
                    .putBoolean("startup", false)
                    .build()
                // The sync worker runs only with a connected network and is told this is not a
                // startup run. Retries back off exponentially from 30 seconds.
                val request = OneTimeWorkRequest.Builder(SourceSyncWorker::class.java)
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                    .build()
                // With KEEP, an emission that arrives while the uniquely named work is still
                // enqueued or running is dropped, so repeated emissions never stack extra syncs.
                workManager.enqueueUniqueWork("verso-sync-again", ExistingWorkPolicy.KEEP, request)
            }
            22 -> {
                val registry = target as ListenerRegistry
                for (listener in registry.listeners) {
                    listener.onChanged()
                }
            }
            else -> {
                // Covers kind 23 and every unlisted value. The preference must hold a Boolean,
                // otherwise the cast throws.
                val viewModel = target as SettingsViewModel
                viewModel.state.update { it.copy(enabled = viewModel.preference.get() as Boolean) }
            }
        }
    }

    private suspend fun runRefresher() {
        val host = target as RefreshHost
        host.refresher().refresh()
    }

    /**
     * A null channel id counts as not favourite. Otherwise the channel is a favourite when any of
     * its keys is in the emitted set. The state is replaced only if the shown channel has that id
     * and its flag actually differs. In every other case the same state is returned, so collectors
     * see no new emission.
     */
    private suspend fun updateFavorite(selection: Pair<String?, Set<String>>) {
        val viewModel = target as ChannelDetailViewModel
        val channelId = selection.first
        val keys = selection.second
        viewModel.favoriteKeys = keys
        val favorite = if (channelId == null) {
            false
        } else {
            viewModel.keysFor(channelId).any { keys.contains(it) }
        }
        viewModel.state.update { current ->
            val channel = current.channel?.takeIf { it.id == channelId && it.isFavorite != favorite }
            if (channel != null) current.copy(channel.copy(isFavorite = favorite)) else current
        }
    }

    /**
     * Optimistic loop: each pass reads the state, re-queries the samples and publishes the rows
     * with compareAndSet. If another writer changed the state in between, the pass is retried from
     * a fresh read and query.
     */
    private suspend fun refreshSamples() {
        val viewModel = target as SamplesViewModel
        val state = viewModel.state
        while (true) {
            val current = state.value
            val samples = viewModel.repository.database.sampleDao.samplesFor(viewModel.sourceId)
            // Each valid sample is compared with the next valid sample after it.
            val rows = samples.mapIndexed { index, sample ->
                val previous = samples.drop(index + 1).firstOrNull { it.valid }
                if (sample.valid && previous != null) {
                    SampleDelta(
                        sample,
                        sample.received - previous.received,
                        sample.sent - previous.sent,
                        sample.elapsed - previous.elapsed,
                    )
                } else {
                    SampleDelta(sample, null, null, null)
                }
            }
            if (state.compareAndSet(current, current.copy(rows))) {
                return
            }
        }
    }
}
