/*
 * The exhaustive-when fallback under the name StateUpdater calls (BranchErrors').
 */
package unnamed;

public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noBranchMatched() {
        BranchErrors.noWhenBranchMatched();
    }
}
