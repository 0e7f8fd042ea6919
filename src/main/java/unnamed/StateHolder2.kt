/*
 * The shell's navigator. Every tab keeps its own back stack of destinations, rooted at the tab's
 * own screen; the current tab is a Compose state, so the shell recomposes when it changes.
 * navigate pushes onto the current tab's stack, popBack drops its top (never the root), reset
 * trims every stack back to its root, and currentDestination is what the screen router shows.
 * settingsSection names the settings section to open (for example "PROFILES"), or null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.tordavex.app.shell.`Dest$Guide` as DestGuide
import com.tordavex.app.shell.`Dest$Home` as DestHome
import com.tordavex.app.shell.`Dest$LiveBrowse` as DestLiveBrowse
import com.tordavex.app.shell.`Dest$LiveTv` as DestLiveTv
import com.tordavex.app.shell.`Dest$Movies` as DestMovies
import com.tordavex.app.shell.`Dest$Search` as DestSearch
import com.tordavex.app.shell.`Dest$Series` as DestSeries
import com.tordavex.app.shell.`Dest$ServerTab` as DestServerTab
import com.tordavex.app.shell.`Dest$Settings` as DestSettings

class StateHolder2 {
    @JvmField
    val currentTabState: MutableState<TabKind> = mutableStateOf(TabKind.HOME)

    @JvmField
    val backStacks: LinkedHashMap<TabKind, SnapshotStateList<NavigationEvent>> = LinkedHashMap()

    @JvmField
    val settingsSection: MutableState<String?> = mutableStateOf(null)

    init {
        for (tab in TabKind.entries) {
            backStacks[tab] = mutableStateListOf(root(tab))
        }
    }

    fun currentTab(): TabKind = currentTabState.value

    fun currentDestination(): NavigationEvent = backStacks.getValue(currentTab()).last()

    fun navigate(destination: NavigationEvent) {
        backStacks.getValue(currentTab()).add(destination)
    }

    /** Drops the current tab's top destination; returns false when only the root is left. */
    fun popBack(): Boolean {
        val stack = backStacks.getValue(currentTab())
        if (stack.size <= 1) return false
        stack.removeAt(stack.size - 1)
        return true
    }

    fun reset() {
        for (stack in backStacks.values) {
            while (stack.size > 1) stack.removeAt(stack.size - 1)
        }
    }

    private fun root(tab: TabKind): NavigationEvent = when (tab) {
        TabKind.SEARCH -> DestSearch.INSTANCE
        TabKind.HOME -> DestHome.INSTANCE
        TabKind.VERSO_VIEW -> DestLiveBrowse.INSTANCE
        TabKind.GUIDE -> DestGuide.INSTANCE
        TabKind.LIVE -> DestLiveTv.INSTANCE
        TabKind.MOVIES -> DestMovies.INSTANCE
        TabKind.SERIES -> DestSeries.INSTANCE
        TabKind.SERVER_1, TabKind.SERVER_2, TabKind.SERVER_3, TabKind.SERVER_4 -> DestServerTab()
        TabKind.SETTINGS -> DestSettings.INSTANCE
    }
}
