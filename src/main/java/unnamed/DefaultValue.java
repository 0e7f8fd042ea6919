/*
 * The shared object SerializerProvider3 hands out for kind 2 (a default value R8 merged into that
 * provider). No caller reads a member of it.
 */
package unnamed;

public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
