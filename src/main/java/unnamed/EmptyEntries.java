/*
 * No tab badges (a destination's scaffold and the profile editor show the rail without them).
 */
package unnamed;

public final class EmptyEntries {
    private EmptyEntries() {
    }

    public static final GenreIndex INSTANCE = new GenreIndex(new String[SettingsTab.values().length]);
}
