/*
 * Static helpers that always throw: one a MessageParseException, the other an
 * InvalidProtocolBuffer carrying the given message.
 */
package unnamed;

public final class ExceptionThrower {

    public static void throwAlways() throws MessageParseException {
        throw new MessageParseException();
    }

    public static void throwWithMessage(String message) throws InvalidProtocolBuffer {
        throw new InvalidProtocolBuffer(message);
    }
}
