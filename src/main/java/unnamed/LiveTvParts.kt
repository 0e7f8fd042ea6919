/*
 * What PlaybackController (the Live TV screen: a source's channels by category, favourites, paging,
 * the programme on air) leans on and the tree holds nowhere: its actions, the lowered-coroutine
 * helpers it launches through (the view model's scope, launch, a read-only state), the channel-row
 * helpers it calls on MediaUtils, the per-profile category store, and the bodies of the R8 bundles
 * it launches (ChannelSyncJob, ResumableTask, ReloadTask, ActionLauncher, PlayChannelAction there).
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Programme
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the Live TV screen asks of its controller. */
sealed interface UiAction
/** A category tab chosen. */
data class ChannelSelected(@JvmField val categoryKey: String) : UiAction
/** A channel's favourite toggled (the list and the Favourites tab reload). */
data class ReloadRequested(@JvmField val channelKey: String) : UiAction
/** The end of the list reached: the next page (the controller's onToggleFavourite). */
object ToggleFavouriteAction : UiAction
/** Reload the programmes on air. */
object RefreshAction2 : UiAction
/** A channel focused. */
data class ProgrammeUpdated(@JvmField val channelKey: String) : UiAction
/** On to the next provider (source). */
object NextChannelAction : UiAction

/** The category chosen per source, kept per profile in the key-value table ("p.<profile>." before other profiles' keys). */
class LiveCategoryStore(@JvmField val database: VersoDatabase, @JvmField val activeProfile: Supplier<String>)

/** Told of a category chosen on a source (its title); the graph has none. */
fun interface RemoteSource {
    suspend fun categoryChosen(title: String)
}

/** The view model's scope, launch and a read-only state, as the lowered controller calls them. */
object LiveTvCoroutines {
    @JvmStatic fun getOrCreateJob(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun launchLazyStateInDefault(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit): Job = scope.launch(context, start, block)
    @JvmStatic fun <T> wrapNullable(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> asReadOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}

/** The channel-row helpers the controller calls on MediaUtils. */
object LiveTvRows {
    @JvmStatic fun toChannelSummary(channel: ChannelEntity, favourite: Boolean): ChannelSummary = MediaUtils.toChannelSummary(channel, favourite)
    @JvmStatic fun splitPipePair(key: String): Pair<String, String> = key.substringBefore('|') to key.substringAfter('|')
    @JvmStatic fun joinPipePair(sourceId: String, remoteKey: String): String = "$sourceId|$remoteKey"
    @JvmStatic fun toProgramme(entry: Programme): Programme = entry
    /** A guide programme row as the screens' programme (GuideLoader's suggestions); its description is not read here. */
    @JvmStatic fun toProgramme(entry: EpgProgrammeEntity): Programme =
        Programme(entry.id.toString(), entry.title, entry.startMs, entry.stopMs, null, entry.category, entry.season, entry.episode, 0)
    /** The rows with the programme on air and the next from the matched guide (Home's attachGuide). */
    @JvmStatic suspend fun enrichWithEpg(channels: List<ChannelSummary>, guide: EpgProgrammeDao?, nowMs: Long): List<ChannelSummary> =
        attachGuide(channels, guide, nowMs)
    /** The same through the guide repository's database (GuideLoader). */
    @JvmStatic suspend fun enrichWithEpg(channels: List<ChannelSummary>, guide: GuideRepository, nowMs: Long): List<ChannelSummary> =
        attachGuide(channels, guide.guideDatabase.getEpgProgrammeDao(), nowMs)
    /** The sources to switch between, in the repository's order, as the tree's provider entries (ProviderChoice). */
    @JvmStatic suspend fun fetchDeviceList(sources: SourceRepository): List<ProviderChoice> =
        sources.getSources().map { ProviderChoice(it.sourceId, it.sourceName, false) }
    /** The source rows with the active profile (ChannelSyncJob's reload signal): a new value when either changes. */
    @JvmStatic fun settingsFlow(sources: SourceRepository, content: ContentRepository): Flow<Any?> =
        combine(sources.observeSourceRows(), content.deviceIdProvider.profileIdState) { rows, profile -> rows to profile }
}

/** For each channel key, its programme on air at [nowMs] (null if none) and the next one, from the matched guide. */
suspend fun EpgProgrammeDao.fetchEpgEntries(keys: List<String>, nowMs: Long): Map<String, Pair<Programme?, Programme?>> {
    val out = HashMap<String, Pair<Programme?, Programme?>>()
    for (key in keys.distinct()) {
        val programmes = matchedProgrammes(key, nowMs, Long.MAX_VALUE, 2)
        if (programmes.isEmpty()) continue
        val now = programmes.first().takeIf { it.isAiredAt(nowMs) }
        out[key] = now to (if (now == null) programmes.first() else programmes.getOrNull(1))
    }
    return out
}

/** The profile's favourite channels as "sourceId|remoteKey". */
suspend fun PlaybackController.loadFavouriteIds(): Set<String> {
    val repository = channelRepository
    val profile = repository.deviceIdProvider.currentProfileId()
    return repository.database.getFavouritesDao().forProfile(profile, "CHANNEL").mapTo(LinkedHashSet()) { "${it.sourceId}|${it.remoteKey}" }
}

/** The source shown: the one chosen on the switcher, else the browse source, else the first. */
suspend fun PlaybackController.loadShownSource() {
    val sources = settings.getSources()
    val id = selectedChannelId?.takeIf { s -> sources.any { it.sourceId == s } }
        ?: settings.browseState.value?.takeIf { s -> sources.any { it.sourceId == s } }
        ?: sources.firstOrNull()?.sourceId
        ?: return
    categoryId = id
    favouriteIds = loadFavouriteIds()
    loadCategory(id)
}

/**
 * The controller's background jobs (ChannelSyncJob's bodies): 0 keeps the favourite marks and the
 * Favourites count to the profile's favourites (TaskRunner kind 6), 1 loads the shown source and
 * loads it again when the sources, the profile or the merged lineup change, 2 refreshes the
 * programmes on air of the rows shown.
 */
fun liveTvSync(controller: PlaybackController, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        0 -> ChannelSyncJob(controller).collectDeviceIds()
        1 -> ChannelSyncJob(controller).syncResolution()
        else -> ChannelSyncJob(controller).attachProgrammes()
    }
}

/** The next page of the category shown after [state], appended (PlaybackController.onToggleFavourite's job). */
fun liveTvNextPage(state: LiveTvUiState, controller: PlaybackController, sourceId: String, completion: Any?, kind: Int, unused: Boolean): suspend CoroutineScope.() -> Unit = {
    try {
        val category = state.selectedCategoryKey.takeIf { it != "__all__" }
        val (page, cursor) = controller.channelRepository.loadPagedChannels(sourceId, category, controller.cursor, 80)
        controller.cursor = cursor
        controller.isComplete = page.size < 80
        val rows = controller.attachProgrammes(page.map {
            LiveTvRows.toChannelSummary(it, LiveTvRows.joinPipePair(it.sourceId, it.remoteKey) in controller.favouriteIds)
        })
        controller.stateFlow.value = controller.stateFlow.value?.let {
            LiveTvUiState(it.categories, it.selectedCategoryKey, it.channels + rows, it.playingKey, it.nowMs, it.providers, it.activeProviderId)
        }
    } finally {
        controller.loadPending = false
    }
}

/** A channel's favourite toggled, then the source reloaded so its rows and the Favourites count follow. */
fun liveTvToggleFavourite(controller: PlaybackController, action: ReloadRequested, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    controller.toggleCategoryFavourites(action.channelKey)
    val source = controller.categoryId
    if (source != null) {
        controller.favouriteIds = controller.loadFavouriteIds()
        val selected = controller.stateFlow.value?.selectedCategoryKey
        controller.loadCategory(source)
        if (selected != null) liveTvShowCategory(controller, source, selected)
    }
}

/** The rows of category [key] of [sourceId] shown (kind 21), or the choice stored for the profile (kind 20). */
fun liveTvCategory(target: Any, sourceId: String, choice: Any, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    if (kind == 20) {
        val store = target as LiveCategoryStore
        val key = "live.category.$sourceId"
        val profile = store.activeProfile.get()
        val name = if (profile != "main") "p.$profile.$key" else key
        store.database.getKvDao().put(SettingWrite(name, (choice as ChannelSelected).categoryKey))
    } else {
        liveTvShowCategory(target as PlaybackController, sourceId, choice as String)
    }
}

suspend fun liveTvShowCategory(controller: PlaybackController, sourceId: String, key: String) {
    val (rows, cursor) = controller.fetchChannelPage(sourceId, key)
    controller.cursor = cursor
    controller.isComplete = key == "__fav__" || rows.size < 80
    controller.stateFlow.value = controller.stateFlow.value?.let {
        LiveTvUiState(it.categories, key, rows, rows.firstOrNull()?.key ?: "", it.nowMs, it.providers, it.activeProviderId)
    }
}

/** Kind 0: the remote source told of the category chosen; kind 1: the provider [value] shown. */
fun liveTvProvider(controller: PlaybackController, value: String, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    if (kind == 0) {
        controller.remoteSource?.categoryChosen(value)
    } else {
        controller.categoryId = value
        controller.favouriteIds = controller.loadFavouriteIds()
        controller.loadCategory(value)
    }
}
