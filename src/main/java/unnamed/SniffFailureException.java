/*
 * ParseException that builds a collection of sniff failures from its constructor argument through
 * oq2.n and appends it to the message.
 */
package unnamed;

public final class SniffFailureException extends ParseException {
    public final oq2 sniffFailures;

    public SniffFailureException(String message, Lock iterable) {
        super(message, null, false, 1);
        this.sniffFailures = oq2.n(iterable);
    }

    @Override
    public final String getMessage() {
        String message = super.getMessage();
        // With no failures, the superclass message is returned unchanged.
        if (this.sniffFailures.isEmpty()) {
            return message;
        }
        return new StringBuilder(message)
                .append("\nsniff failures: ")
                .append(this.sniffFailures)
                .toString();
    }
}
