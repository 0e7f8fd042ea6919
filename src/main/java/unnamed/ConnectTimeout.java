/*
 * A failure cause (FailureCause): the server did not accept the connection in time.
 */
package unnamed;

public final class ConnectTimeout implements FailureCause {
    public static final ConnectTimeout INSTANCE = new ConnectTimeout();

    private ConnectTimeout() {
    }

    @Override
    public String toString() {
        return "ConnectTimeout";
    }
}
