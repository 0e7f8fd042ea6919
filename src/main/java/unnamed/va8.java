/*
 * Declares ten operations over message objects, with only the signatures given here. b and e
 * declare IOException, and g declares InvalidMessageException for its byte range between position
 * and limit.
 */
package unnamed;

import java.io.IOException;

public interface va8 {
    MessageType a();

    void b(Object message, DefaultsHolder writer) throws IOException;

    int c(MessageType message);

    void d(Object message, Object other);

    void e(Object message, Reader2 reader, k98 extensionRegistry) throws IOException;

    boolean f(Object message);

    void g(Object message, byte[] data, int position, int limit, ou1 registers) throws InvalidMessageException;

    boolean h(MessageType first, MessageType second);

    void i(Object message);

    int j(MessageType message);
}
