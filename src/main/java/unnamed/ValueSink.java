package unnamed;

/**
 * Single-method callback that receives one value and returns nothing.
 */
public interface ValueSink {
    void accept(Object value);
}
