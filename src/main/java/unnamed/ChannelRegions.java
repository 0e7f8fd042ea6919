/*
 * The region a guide channel's id names by its two-letter ending ("bbc1.uk" -> GB, "cnn.us" ->
 * US): PlatformAdapter.regionFromAddress's rule (the part after '@' if any, its last dot, a
 * two-letter suffix), looked up in the title parser's region table. PlatformAdapter is an R8 bag
 * out of the build; RecordMatcher and SearchIndexBuilder call it as countryFromEmail.
 */
package unnamed;

import java.util.Locale;

public final class ChannelRegions {
    private ChannelRegions() {
    }

    public static String countryFromEmail(String address) {
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        String domain = address.substring(address.indexOf('@') + 1).trim();
        int dot = domain.lastIndexOf('.');
        if (dot <= 0) {
            return null;
        }
        String suffix = domain.substring(dot + 1).toLowerCase(Locale.ROOT);
        return suffix.length() == 2 ? TitleVocabulary.languages.get(suffix) : null;
    }
}
