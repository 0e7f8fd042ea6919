/*
 * The TV matching workspace's view model (WorkspaceRepository over its WorkspaceSession, built by the
 * orchestrator's DependencyProvider, case 1) on the graph's database: a synced panel source whose
 * provider guide was read and matched, two of its channels left without a match. The snapshot counts and lists them (clean names, the source's
 * unmatched count); a skip moves a channel to SKIPPED and a restore back; a stored candidate is
 * taken by the auto match as an AUTO epg_match row and the undo takes it out again; the guide fetch
 * refreshes the source's guide. With the premium gate shut, matching reports Disabled. The session's
 * blocks: EntryOperation opens a source by name, JobCancelLambda clears a source's skips and matches,
 * EpisodeIdBatchLoader pages a section's channels.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkspaceRepositoryJobTest {
    @get:Rule val app = RunningApp()

    /** Runs [block] on the workspace's scope (the main looper) and waits for it. */
    private fun <T> run(workspace: WorkspaceRepository, block: suspend () -> T): T {
        var result: kotlin.Result<T>? = null
        workspace.viewModelScope.launch { result = runCatching { block() } }
        app.settle(20) { result != null }
        return result!!.getOrThrow()
    }

    private fun workspace(premium: Boolean): WorkspaceRepository {
        val graph = app.graph
        runBlocking {
            assertTrue(graph.repositories.guideRefresh.refresh("provider:p1") {}.success)
            graph.database.getEpgMatchDao().delete("p1", "101")
            graph.database.getEpgMatchDao().delete("p1", "103")
        }
        graph.orchestrator.premiumEnabled = premium
        val workspace = DependencyProvider(graph.orchestrator, 1).invoke() as WorkspaceRepository
        app.settle(10) { !workspace.uiState.value.loading }
        return workspace
    }

    private fun counts(workspace: WorkspaceRepository) = workspace.uiState.value.counts.mapKeys { (it.key as EventType).name }

    private fun match(key: String) = app.rows("SELECT guide_id, epg_channel_id, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '$key'")

    @Test
    fun workspaceListsSkipsRestoresAndMatchesChannels() {
        val panel = app.syncedPanel()
        try {
            val workspace = workspace(true)
            val state = workspace.uiState.value
            assertEquals(mapOf("NEEDS_YOU" to 2, "MATCHED" to 1), counts(workspace))
            val rows = state.rows.map { it as WorkspaceRowItem }
            assertEquals(listOf("BBC One" to "BBC One HD", "Sky Sports Main Event" to "Sky Sports Main Event"), rows.map { it.name to it.rawName })
            assertEquals(listOf(2), workspace.uiState.value.sources.map { it.unmatchedCount })
            // The section's channels paged: one skipped, one taken, out of two; a search keeps BBC only.
            val page = { query: String, skip: Int -> EpisodeIdBatchLoader(EventType.NEEDS_YOU, query, skip, 1, workspace) }
            val second = run(workspace) { workspace.withSession { page("", 1)(it) } }!!
            assertEquals(listOf("Sky Sports Main Event") to 2, second.first.map { it.name } to second.second)
            assertEquals(listOf("BBC One") to 1, run(workspace) { workspace.withSession { page("bbc", 0)(it) } }!!.let { it.first.map { r -> r.name } to it.second })

            // Skipped, the channel leaves NEEDS_YOU; restored, it comes back.
            val bbc = rows[0].key
            assertTrue(run(workspace) { workspace.skipChannel(bbc) })
            assertEquals(mapOf("NEEDS_YOU" to 1, "MATCHED" to 1, "SKIPPED" to 1), counts(workspace))
            assertTrue(run(workspace) { workspace.restoreChannel(bbc) })
            assertEquals(mapOf("NEEDS_YOU" to 2, "MATCHED" to 1), counts(workspace))

            // A stored candidate of Sky Sports is taken by the auto match; the undo takes it out.
            runBlocking { app.graph.database.getEpgCandidateDao().insertAll(listOf(EpgCandidateEntity("provider:p1", "p1", "103", "skysports.uk", 0, 1, 1, 0))) }
            assertEquals(1, run(workspace) { workspace.withSession { workspace.autoMatchAll(it) } })
            assertEquals(listOf(listOf("provider:p1", "skysports.uk", "AUTO")), match("103"))
            assertEquals(mapOf("NEEDS_YOU" to 1, "MATCHED" to 2), counts(workspace))
            assertEquals(BatchSummary(1, 0, "*"), workspace.uiState.value.batch)
            run(workspace) { workspace.withSession { workspace.undo(it, workspace.plannedOps.last()) } }
            assertEquals(emptyList<Any>(), match("103"))
            assertEquals(mapOf("NEEDS_YOU" to 2, "MATCHED" to 1), counts(workspace))

            // The guide fetch refreshes the source's own guide.
            run(workspace) { workspace.withSession { workspace.fetchAllGuides(it) } }
            assertTrue(workspace.uiState.value.moreSuggestions.toString(), workspace.uiState.value.moreSuggestions is GuideFetch.Done)
        } finally {
            panel.stop()
        }
    }

    @Test
    fun theToCheckRowsComeFromTheSuggestions() {
        val panel = app.syncedPanel()
        try {
            val workspace = workspace(true)
            // Each channel's best-ranked guide channel is its stored suggestion; Sky Sports, a favourite, sorts first.
            val profile = run(workspace) { workspace.withSession { it.token } } ?: "default"
            runBlocking {
                app.graph.database.getEpgCandidateDao().insertAll(listOf(
                    EpgCandidateEntity("provider:p1", "p1", "101", "bbc1.uk", 0, 3, 4, 0),
                    EpgCandidateEntity("provider:p1", "p1", "103", "skysports.uk", 0, 1, 1, 0),
                ))
                app.graph.database.getFavouritesDao().upsert(FavouriteEntity(1, 0L, profile, "LIVE", "p1", "103"))
            }
            run(workspace) { workspace.withSession { workspace.reload(it) } }
            val rows = workspace.uiState.value.rows.map { it as WorkspaceRowItem }
            assertEquals(listOf("Sky Sports Main Event", "BBC One"), rows.map { it.name })
            val suggested = run(workspace) { workspace.withSession { s -> rows.map { s.suggestion(s.channel(it.key)!!)?.guideChannelId } } }
            assertEquals(listOf("skysports.uk", "bbc1.uk"), suggested)
        } finally {
            panel.stop()
        }
    }

    @Test
    fun aGuideTheUserApprovesIsStoredAsTheUsersMatch() {
        val panel = app.syncedPanel()
        try {
            val workspace = workspace(true)
            runBlocking { app.graph.database.getEpgCandidateDao().insertAll(listOf(EpgCandidateEntity("provider:p1", "p1", "101", "bbc1.uk", 0, 3, 4, 0))) }
            run(workspace) { workspace.withSession { workspace.reload(it) } }
            val bbc = app.rows("SELECT id FROM channel WHERE source_id = 'p1' AND remote_key = '101'")[0][0]!!
            // The row approved (the all-channels screen's EntryHandled) is the user's confirmed match, not an automatic one.
            workspace.dispatch(EntryHandled(bbc))
            val stored = { app.rows("SELECT epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '101'") }
            app.settle(10) { stored().isNotEmpty() }
            assertEquals(listOf(listOf("bbc1.uk", "USER", "CONFIRMED")), stored())
        } finally {
            panel.stop()
        }
    }

    @Test
    fun matchingWaitsForThePremiumGate() {
        val panel = app.syncedPanel()
        try {
            val workspace = workspace(false)
            run(workspace) { workspace.withSession { workspace.runMatching(it, true) } }
            assertEquals(MatchProgress.Disabled, workspace.uiState.value.feedSetup)
            run(workspace) { workspace.withSession { workspace.fetchAllGuides(it) } }
            assertEquals(GuideFetch.Disabled, workspace.uiState.value.moreSuggestions)
        } finally {
            panel.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aSourceIsOpenedAndItsMatchingResetThroughTheSessionBlocks() {
        val panel = app.syncedPanel()
        try {
            val workspace = workspace(true)
            // EntryOperation kind 0 resolves a source by name and selects it.
            val source = run(workspace) { workspace.withSession(EntryOperation(workspace, "p1", 0)) }
            assertEquals("p1", (source as WorkspaceSource).id)
            assertEquals("p1", workspace.uiState.value.startKey)
            // Opening it loaded the source's guide, whose refresh matched its two channels again.
            assertEquals(mapOf("MATCHED" to 3), counts(workspace))

            // JobCancelLambda: an unknown source is refused; p1's skip mark and matches are cleared and the workspace reloads.
            val bbc = app.rows("SELECT id FROM channel WHERE source_id = 'p1' AND remote_key = '101'")[0][0]!!
            assertTrue(run(workspace) { workspace.skipChannel(bbc) })
            val reset = { key: String -> JobCancelLambda(false, workspace, true, key, null) as suspend (GuideCacheManager) -> Any? }
            assertEquals(false, run(workspace) { workspace.withSession(reset("nope")) })
            assertEquals(true, run(workspace) { workspace.withSession(reset("p1")) })
            assertEquals(emptyList<Any>(), app.rows("SELECT * FROM epg_match WHERE source_id = 'p1'"))
            assertEquals(mapOf("NEEDS_YOU" to 3), counts(workspace))
        } finally {
            panel.stop()
        }
    }
}
