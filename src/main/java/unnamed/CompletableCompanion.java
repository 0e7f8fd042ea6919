/*
 * The companion object of the Completable interface (Completable.Companion): it holds no members, so
 * its one shared instance is all there is.
 */
package unnamed;

public final class CompletableCompanion {
    public static final CompletableCompanion INSTANCE = new CompletableCompanion();

    private CompletableCompanion() {
    }
}
