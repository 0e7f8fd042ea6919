/*
 * The companion object of TraktOutboxRepository: the DAO's static holder, which carries no state of its own.
 */
package unnamed;

public final class OutboxCompanion {
}
