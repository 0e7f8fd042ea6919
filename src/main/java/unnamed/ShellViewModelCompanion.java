/*
 * ShellViewModel's companion object: the tree names no member of it.
 */
package unnamed;

public final class ShellViewModelCompanion {
}
