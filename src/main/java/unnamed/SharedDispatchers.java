/*
 * Holds one process-wide LazyDispatcher, created once when the class is initialized.
 */
package unnamed;

public abstract class SharedDispatchers {

    public static final LazyDispatcher dispatcher = new LazyDispatcher(new SerializerFactory((byte) 16), (byte) 0);
}
