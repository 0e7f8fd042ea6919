/*
 * Event source that can also report a current value on request.
 */
package unnamed;

public interface ValueProvider extends EventSource {
    Object value();
}
