/*
 * A builder that passes the message type to BuilderBase and adds nothing else.
 */
package unnamed;

public final class TextMessageBuilder extends BuilderBase {

    public TextMessageBuilder(MessageType messageType) {
        super(messageType);
    }
}
