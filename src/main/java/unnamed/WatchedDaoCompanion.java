/*
 * The companion object of WatchedDao: the DAO's static holder, which carries no state of its own.
 */
package unnamed;

public final class WatchedDaoCompanion {
}
