/*
 * A failure cause (FailureCause): the server stopped sending within the time allowed.
 */
package unnamed;

public final class ReadTimeout implements FailureCause {
    public static final ReadTimeout INSTANCE = new ReadTimeout();

    private ReadTimeout() {
    }

    @Override
    public String toString() {
        return "ReadTimeout";
    }
}
