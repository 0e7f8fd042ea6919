/*
 * Sets DEFAULT_FLAGS to 0; class init compiles a non-greedy ${...} pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderRegex {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
