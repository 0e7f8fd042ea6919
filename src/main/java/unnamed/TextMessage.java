/*
 * A protocol-buffer-style message with a boolean, a string and a list field, registered under a
 * shared default instance when the class loads. handleMethod maps a method number to message info,
 * a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class TextMessage extends MessageType {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private String text = "";
    private ProtoList entries = ExpandableObjectList.EMPTY_LIST;

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        // Registration happens in the static initializer, so the default instance exists before
        // any parser or builder asks for it.
        MessageType.registerDefaultInstance(TextMessage.class, textMessage);
    }

    @Override // unnamed.MessageType
    public final Object handleMethod(int method) {
        // The switch is on method minus 1; for example, method 4 hits case 3 and returns a new
        // empty TextMessage, while any number outside 3 to 7 returns null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", "", ItemMessage.class, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return MessageType.parserFor(TextMessage.class);
            default:
                return null;
        }
    }

    public final String getText() {
        return this.text;
    }
}
