/*
 * An item of a programme or channel list that the player can be opened on: key is the channel key
 * it plays, null when it has none. Written from PlayerNavigator, its reader in the build.
 */
package unnamed;

public final class ProgrammeItem {
    public final String key;

    public ProgrammeItem(String key) {
        this.key = key;
    }
}
