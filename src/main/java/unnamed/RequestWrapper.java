/*
 * RepeatingConnection subclass that only hands its message type on to the parent constructor.
 */
package unnamed;

public final class RequestWrapper extends RepeatingConnection {
    public RequestWrapper(MessageType messageType) {
        super(messageType);
    }
}
