/*
 * Holds one shared DefaultSerializer, built once when the class loads from a SerializerFactory.
 */
package unnamed;

public abstract class SerializerDefaults {
    public static final DefaultSerializer defaultSerializer=new DefaultSerializer(new SerializerFactory((byte) 14), (byte) 1);
}
