/*
 * A navigation target outside the app's own screens; NavigationTarget.isTerminal counts every one
 * as terminal.
 */
package unnamed;

public interface ExternalTarget extends NavigationTarget {
}
