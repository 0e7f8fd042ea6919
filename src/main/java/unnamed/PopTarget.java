/*
 * The pop navigation target, one shared instance; NavigationTarget.isTerminal counts it as terminal.
 */
package unnamed;

public final class PopTarget implements NavigationTarget {
    public static final PopTarget INSTANCE = new PopTarget();

    private PopTarget() {
    }
}
