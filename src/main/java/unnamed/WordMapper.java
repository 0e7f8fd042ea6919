/*
 * ChannelGrouper's word rule for a station named after its match key (kind 2): a word of
 * NameNormalizer.ignoredWords stays lower case, any other starts with a capital ("sky sports
 * news" reads "Sky Sports News", "the" stays "the").
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class WordMapper implements Function1<Object, Object> {
    public final byte kind;

    public WordMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String word = (String) value;
        if (word.isEmpty() || NameNormalizer.ignoredWords.contains(word)) {
            return word;
        }
        return word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1);
    }
}
