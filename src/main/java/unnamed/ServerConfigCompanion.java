/*
 * ServerConfig's companion object (Companion); the tree calls no member of it.
 */
package unnamed;

public final class ServerConfigCompanion {
}
