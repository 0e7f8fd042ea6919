/*
 * Ordered loading steps, from connecting through the content categories to finishing.
 */
package unnamed;

public enum LoadingPhase {

    CONNECT,

    PLAYLIST,

    LIVE,

    MOVIES,

    SERIES,

    FINISH
}
