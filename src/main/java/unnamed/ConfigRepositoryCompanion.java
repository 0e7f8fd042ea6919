/*
 * The companion object of ConfigRepository: the DAO's static holder, which carries no state of its own.
 */
package unnamed;

public final class ConfigRepositoryCompanion {
}
