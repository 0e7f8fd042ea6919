/*
 * The singleton the container's lazy 3 (AppContainer.streamPool) holds (DependencyFactory case 3
 * returns PlatformDefaults.INSTANCE). No member of it is read anywhere in the tree.
 */
package unnamed

object PlatformDefaults
