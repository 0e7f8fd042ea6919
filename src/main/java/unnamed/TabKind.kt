/*
 * The shell's tabs that hold a back stack. The tab row keys its items by these names (SEARCH,
 * HOME, VERSO_VIEW ...); the media-server tabs follow the fixed ones, and the i-th custom tab
 * takes the i-th entry of [ordered].
 */
package unnamed

enum class TabKind {
    SEARCH,
    HOME,
    VERSO_VIEW,
    GUIDE,
    LIVE,
    MOVIES,
    SERIES,
    SERVER_1,
    SERVER_2,
    SERVER_3,
    SERVER_4,
    SETTINGS;

    companion object {
        /** The media-server tabs in the order the custom tabs take them. */
        @JvmField
        val ordered: List<TabKind> = listOf(SERVER_1, SERVER_2, SERVER_3, SERVER_4)
    }
}
