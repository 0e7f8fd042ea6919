/*
 * The finish navigation target, one shared instance; NavigationTarget.isTerminal counts it as terminal.
 */
package unnamed;

public final class FinishTarget implements NavigationTarget {
    public static final FinishTarget INSTANCE = new FinishTarget();

    private FinishTarget() {
    }
}
