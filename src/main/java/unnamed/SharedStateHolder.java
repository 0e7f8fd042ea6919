/*
 * Creates one gd1 at class load and shares it through defaultPolicy.
 */
package unnamed;

public abstract class SharedStateHolder {

    public static final gd1 defaultPolicy;

    static {
        defaultPolicy = new gd1(
                new SerializerProvider3((byte) 19),
                (byte) 0
        );
    }
}
