/*
 * Declares a final subclass of StatusBase that adds no members.
 */
package unnamed;

public final class DefaultStatusWrapper extends StatusBase {
}
