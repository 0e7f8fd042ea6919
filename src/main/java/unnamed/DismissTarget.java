/*
 * The dismiss navigation target, one shared instance; NavigationTarget.isTerminal counts it as terminal.
 */
package unnamed;

public final class DismissTarget implements NavigationTarget {
    public static final DismissTarget INSTANCE = new DismissTarget();

    private DismissTarget() {
    }
}
