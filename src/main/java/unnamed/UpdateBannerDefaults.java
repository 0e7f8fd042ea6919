/*
 * The update entry's stability flag as Compose writes it for a class (HomeScreenContent reads
 * UpdateBannerDefaults.stable before building the entry): 0, the entry's inputs compared as they are.
 */
package unnamed;

public final class UpdateBannerDefaults {
    public static final int stable = 0;

    private UpdateBannerDefaults() {
    }
}
