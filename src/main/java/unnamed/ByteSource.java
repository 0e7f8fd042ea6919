/*
 * Abstract base whose subclasses supply their whole content as a byte array.
 */
package unnamed;

public abstract class ByteSource extends CacheParams2 {
    public abstract byte[] toBytes();
}
