/*
 * Contract for a handler tied to one namespace, whose value calls take a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface NamespaceHandler {
    Object buildValue(String uri, String segmentName, Continuation continuation);

    Object resolve(Continuation continuation);

    String getNamespace();
}
