/*
 * An HttpException subtype built from a message and a byte, both of which are forwarded unchanged
 * to the superclass.
 */
package unnamed;

public final class TaggedString extends HttpException {
    public TaggedString(String str, byte b) {
        super(str, b);
    }
}
