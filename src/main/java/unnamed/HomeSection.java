/*
 * Eight section constants; ordinal() and values() follow the declared order.
 */
package unnamed;

public enum HomeSection {
    CONTINUE_WATCHING,
    YOUR_CHANNELS,
    RECENT_MOVIES,
    RECENT_SERIES,
    NEW_EPISODES,
    TOP_RATED,
    MORE_LIKE_THIS,
    CATEGORY;

    HomeSection() {
    }
}
