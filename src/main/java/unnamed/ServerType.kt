/*
 * The kinds of source a user adds: an M3U playlist URL, a panel reached by server, user name and
 * password, or a media server. Stored on the source row by name; the sync picks its path by
 * ordinal in this order.
 */
package unnamed

enum class ServerType {
    M3U,
    XTREAM,
    MEDIA_SERVER,
}
