/*
 * DisplayModeListener's companion; the tree shows no members on it.
 */
package unnamed;

public final class DisplayCompanion {
}
