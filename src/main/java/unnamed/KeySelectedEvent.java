/*
 * The event a workspace row's choice sends (DispatchAction's kind 1): the chosen row's key. Equal
 * keys give equal events.
 */
package unnamed;

public final class KeySelectedEvent {
    public final String key;

    public KeySelectedEvent(String key) {
        key.getClass();
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeySelectedEvent && key.equals(((KeySelectedEvent) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "KeySelectedEvent(key=" + key + ")";
    }
}
