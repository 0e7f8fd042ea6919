/*
 * Holds one IoDispatcher, set at construction and never reassigned.
 */
package unnamed;

public final class StateHolder {
    public final IoDispatcher state;

    public StateHolder(IoDispatcher ioDispatcher) {
        this.state = ioDispatcher;
    }
}
