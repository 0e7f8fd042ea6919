/*
 * Resolves standard charsets once, when the class loads, and keeps UTF-8, UTF-16BE, UTF-16LE and
 * ISO-8859-1 as constants.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static volatile Charset cachedCharsetOne;
    public static volatile Charset cachedCharsetTwo;
    public final static Charset utf8;
    public final static Charset utf16Be;
    public final static Charset utf16Le;
    public final static Charset latin1;


    static {
        // Charset.forName throws for an unsupported name, which would fail class initialization,
        // but every Java platform must support these standard charsets.
        final Charset forName = Charset.forName("UTF-8");
        forName.getClass();
        utf8 = forName;
        Charset.forName("UTF-16").getClass();
        final Charset forName3 = Charset.forName("UTF-16BE");
        forName3.getClass();
        utf16Be = forName3;
        final Charset forName4 = Charset.forName("UTF-16LE");
        forName4.getClass();
        utf16Le = forName4;
        Charset.forName("US-ASCII").getClass();
        final Charset forName6 = Charset.forName("ISO-8859-1");
        forName6.getClass();
        latin1 = forName6;
    }

}
