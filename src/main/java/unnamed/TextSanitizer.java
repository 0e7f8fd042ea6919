/*
 * Cleans a channel name before the sports reader shows it (ResourceStrings.buildServerList): the
 * space-separated words listed in `words` are dropped (case-insensitively) and the rest is joined
 * with single spaces. The word list itself is absent from the tree, so `words` is empty and only
 * the spacing is normalised until the list is supplied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TextSanitizer {

    public static final Set words = Collections.emptySet();

    private TextSanitizer() {
    }

    public static String sanitize(String name) {
        List kept = new ArrayList();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && !words.contains(word.toLowerCase(Locale.ROOT))) {
                kept.add(word);
            }
        }
        return String.join(" ", kept);
    }
}
