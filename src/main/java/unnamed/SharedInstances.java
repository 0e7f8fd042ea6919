/*
 * Holds one shared LocalProvider, built once when the class loads from a DefaultValueFactory
 * tagged 21.
 */
package unnamed;

public abstract class SharedInstances {
    public static final LocalProvider instance;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 21);
        instance = new LocalProvider(factory);
    }
}
