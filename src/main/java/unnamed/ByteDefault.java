/*
 * The object SerializerSupplier builds for kind 12 (`new ByteDefault((byte) 8)`): an R8 lambda
 * bundle selected by a kind byte, merged into that supplier. Its bundle's branches are not in the
 * tree and no caller reads a member of it beyond the kind it was built with.
 */
package unnamed;

public final class ByteDefault {
    public final byte kind;

    public ByteDefault(byte kind) {
        this.kind = kind;
    }
}
