/*
 * Both helpers always throw and never return: requireArgument throws an IllegalArgumentException
 * and requireState an IllegalStateException, each with the given message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void requireState(String message) {
        throw new IllegalStateException(message);
    }
}
