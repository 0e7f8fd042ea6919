/*
 * Runs one suspending routine chosen by the kind byte, first casting the payload to the type that
 * routine needs, so a mismatched kind and payload fails with a ClassCastException at the cast.
 * Most branches read state from a view model, call its collaborators, then publish results through
 * MutableStateFlow update calls or trigger a reload. Branch 5 loops forever, and branches 3, 6 and
 * 7 suspend for as long as they collect their flows; the rest finish after one pass. Any kind
 * outside 0 to 10, negative bytes included, runs the application startup sequence.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis
import com.tordavex.app.VersoApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Runs one of several background tasks, chosen by [kind], against [payload]. */
class SuspendTask(private val payload: Any, private val kind: Byte) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val container = payload as AppServices
                val orchestrator = container.scheduler
                // Calls begin on the active job, waits five minutes (300000 ms), then calls end on
                // whichever job is active at that moment, which need not be the same object.
                orchestrator.activeJob()?.begin()
                delay(300000L)
                orchestrator.activeJob()?.end()
            }

            1 -> {
                val model = payload as ChannelViewModel
                val channelId = model.pendingChannel ?: return
                // The pending id is cleared before selecting, so a second run stops at the null
                // check above instead of selecting the channel again.
                model.pendingChannel = null
                model.repository.source.select(channelId)
                model.state.update { it.copy(premium = null) }
                model.refresh()
            }

            2 -> {
                val model = payload as EpisodeViewModel
                // Only an item matching both the selected season and the selected episode
                // qualifies; without one the branch ends without syncing.
                val focused = model.items.firstOrNull { entry ->
                    entry.season == model.selectedSeason && entry.episode == model.selectedEpisode
                } ?: return
                val artwork = buildEpisodeTargets(focused, model.findCurrentEntry()?.id)
                if (artwork.isEmpty()) return
                val client = model.dataSource ?: return
                // A null ui state counts as unwatched, so the flag is true unless the state exists
                // and reports watched.
                val refreshArtwork = model.uiState.value?.watched != true
                client.sync(artwork, MediaType.EPISODE, refreshArtwork)
                model.reload()
            }

            3 -> {
                val model = payload as HomeViewModel
                model.load()
                // Loading finishes before collection starts, and collect keeps this branch
                // suspended while the paired content and settings flows emit.
                distinctValues(combinePair(model.contentFlow, model.settingsFlow)).collect(HomeCollector(model, 1))
            }

            4 -> {
                val model = payload as StationViewModel
                val state = model.state
                val station = model.stations
                val current = station.currentStation()
                // Before loading, the current station's key is stored as stale and a placeholder
                // option with count 0 and no tags stands in as stats.
                state.update {
                    it.copy(
                        stale = current?.key(),
                        stats = current?.let { selected ->
                            StationOption(0, selected.key(), selected.name, selected.description, emptyList())
                        }
                    )
                }
                // Station loading runs on the station's own dispatcher.
                val loaded = withContext(station.dispatcher) { station.loadStations() }
                val channels = loaded.entries.map {
                    StationOption(it.count, it.station.key(), it.station.name, it.station.description, it.tags)
                }
                // If a loaded channel has the stale key, it replaces the placeholder and brings
                // its real count and tags; otherwise the placeholder stays as stats.
                state.update {
                    it.copy(
                        channels = channels,
                        error = null,
                        stats = channels.firstOrNull { channel -> channel.key == it.stale } ?: it.stats
                    )
                }
            }

            5 -> {
                val model = payload as FrameTickerNode
                // Ticks once per frame after each wake-up of the gate; never returns.
                while (true) {
                    model.gate?.await()
                    if (model.ticker != null) {
                        // Waiting for a frame limits ticks to one per frame; the ticker is read
                        // again afterwards because it may have been cleared during the wait.
                        withFrameMillis { }
                        model.ticker?.tick()
                    }
                }
            }

            6 -> {
                val model = payload as LibraryViewModel
                model.library.load()
                model.library.state.collect(StateCollector(model, 10))
            }

            7 -> {
                val model = payload as ProfileViewModel
                model.library.load()
                // The enabled flag is read once here and handed to the collector as a fixed value.
                val favorites = model.settings.isEnabled()
                val current = model.account.changes()
                val credentials = model.session.updates
                val status = model.library.state
                // Once each of the three flows has emitted, a new triple is produced whenever any
                // one of them emits.
                combine(current, credentials, status) { account, session, library ->
                    Triple(account, session, library)
                }.collect(ProfileCollector(model, favorites, 1))
            }

            8 -> {
                val model = payload as SeasonViewModel
                val series = model.currentSeason.value ?: return
                // Targets come from every episode of the current season; an empty list or a
                // missing client ends the branch before any sync.
                val sources = model.episodes.filter { it.season == series.seasonNumber }
                val episodes = sources.flatMap { source -> buildEpisodeTargets(source, model.showId) }
                if (episodes.isEmpty()) return
                val client = model.client ?: return
                client.sync(episodes, MediaType.EPISODE, !series.watched)
                model.reload()
            }

            9 -> {
                val model = payload as PointerHandlerNode
                with(model.pointerInputHandler) { model.invoke() }
            }

            10 -> {
                val owner = payload as TraktLoginViewModel
                // Loading is shown first; a failed device code request stores its error and ends
                // the branch without polling.
                owner.state.update { it.copy(authState = AuthLoading) }
                val code = when (val result = owner.trakt.requestDeviceCode()) {
                    is DeviceCodeReady -> result.code
                    is DeviceCodeFailed -> {
                        owner.state.update { it.copy(authState = AuthError(error = result.error)) }
                        return
                    }
                }
                owner.state.update { it.copy(authState = AuthCode(code)) }
                // Expired and denied results carry a reason, and a failure carries its error; only
                // success continues to completeLogin, after the state is published.
                val next = when (val result = owner.trakt.pollForToken()) {
                    is TokenGranted -> AuthSuccess(result.token)
                    TokenExpired -> AuthError(reason = AuthFailureReason.EXPIRED)
                    TokenDenied -> AuthError(reason = AuthFailureReason.DENIED)
                    is TokenFailed -> AuthError(error = result.error)
                }
                owner.state.update { it.copy(authState = next) }
                if (next is AuthSuccess) {
                    owner.completeLogin()
                }
            }

            else -> {
                // Startup order: prepare the app, obtain and start its service container, then
                // finish startup.
                val app = payload as VersoApp
                app.prepare()
                val container = app.services()
                container.start()
                app.finishStartup()
            }
        }
    }
}
