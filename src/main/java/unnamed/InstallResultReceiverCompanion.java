/*
 * Companion of InstallResultReceiver. It has no members: the receiver's callback slot is a static
 * field of the receiver itself.
 */
package unnamed;

public final class InstallResultReceiverCompanion {
}
