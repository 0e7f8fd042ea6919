/*
 * Companion of MainActivity. It has no members; MainActivity only keeps one instance.
 */
package unnamed;

public final class MainActivityCompanion {
}
