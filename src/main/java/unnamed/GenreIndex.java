/*
 * The settings root's tab badges (Dates.createIndex folds the collected states into it; ShowSettingsScreen
 * shows one under each tab's name): the providers tab the number of sources (providers and media
 * servers), the account tab the number of the account's devices,
 * the profiles tab the number of profiles, the general tab the app's version. The others show none.
 */
package unnamed;

public final class GenreIndex {
    public final String[] badges;

    public GenreIndex(String[] badges) {
        this.badges = badges;
    }

    /** The badge under the tab's name, null for none. */
    public String badge(SettingsTab tab) {
        return badges[tab.ordinal()];
    }
}
