/*
 * ruler is StringMatcher.repeat("H", 10); rulerBlock joins two rulers with a newline between them.
 */
package unnamed;

public abstract class TextDividers {
    public static final String ruler = StringMatcher.repeat("H", 10);
    public static final String rulerBlock = HashMixer.concat(ruler, "\n", ruler);
}
