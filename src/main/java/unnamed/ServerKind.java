/*
 * The two media-server products the app talks to. The kind picks the product's URL shapes and
 * headers (Jellyfin takes the user as a query parameter, Emby in the path) and is stored with a
 * server's connection settings under its constant name.
 */
package unnamed;

public enum ServerKind {
    JELLYFIN,
    EMBY
}
