/*
 * An event source that is told about each message through onMessage, together with a
 * CursorContext.
 */
package unnamed;

public interface MessageListener extends EventSource {
    void onMessage(CursorContext cursorContext);
}
