/*
 * Mutable slot for a RequestBuilder; it stays null until assigned.
 */
package unnamed;

public final class RequestBuilderHolder {
    public RequestBuilder builder;
}
