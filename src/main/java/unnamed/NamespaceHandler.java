/*
 * Contract for a handler tied to one namespace, whose value calls take a continuation.
 */
package unnamed;

public interface NamespaceHandler {
    Object buildValue(String uri, String segmentName, Continuation2 continuation);

    Object resolve(Continuation2 continuation);

    String getNamespace();
}
