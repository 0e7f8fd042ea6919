/*
 * kotlin.text's Charsets.UTF_8 (readAllText's default charset).
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class DefaultCharsets {
    /**
     * The private constructor keeps anyone from making an instance; callers only read the static
     * field.
     */
    private DefaultCharsets() {
    }

    /**
     * This holds the same Charset object as Charsets.UTF_8, not a new instance.
     */
    public static final Charset UTF_8 = Charsets.UTF_8;
}
