/*
 * The UTF-8 charset the settings root's decoder falls back to (its default branch decodes through
 * the JDK's String(bytes, offset, length, charset)).
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8Codec {
    private Utf8Codec() {
    }

    public static final Charset charset = StandardCharsets.UTF_8;
}
