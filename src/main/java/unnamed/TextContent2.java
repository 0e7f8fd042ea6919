/*
 * Holds a text body with its content type and encodes it to bytes once, in the constructor. The
 * length, type and bytes are then served from those stored fields.
 */
package unnamed;

import java.nio.charset.Charset;

public final class TextContent2 extends bj4 {
    public final String text;
    public final ks0 contentType;
    public final byte[] bytes;

    public TextContent2(String text, ks0 contentType) {
        super();
        text.getClass();
        contentType.getClass();
        this.text = text;
        this.contentType = contentType;
        // Uses the charset taken from the content type. When ms0.a returns null, pd0.a is used
        // instead.
        Charset charset = ms0.a(contentType);
        if (charset == null) {
            charset = pd0.a;
        }
        this.bytes = gj4.G(text, charset);
    }

    @Override
    public final Long a() {
        // Counts encoded bytes, not characters, so a character that needs several bytes in the
        // chosen charset adds more than one.
        return (long) this.bytes.length;
    }

    @Override
    public final ks0 b() {
        return this.contentType;
    }

    @Override
    public final byte[] d() {
        return this.bytes;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TextContent[");
        stringBuilder.append(this.contentType);
        stringBuilder.append("] \"");
        // Only a shortened text is printed, through hp6.I0 with 30.
        stringBuilder.append(hp6.I0(this.text, 30));
        stringBuilder.append('\"');
        return stringBuilder.toString();
    }
}
