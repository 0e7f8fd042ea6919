/*
 * Source channels that are not channels to match by name: a playlist's section headers ("#### UK
 * ####", "=== SPORTS ===", names with no letter or digit between runs of #, =, * or -). find gives
 * the rule a name falls under, or null; RefreshRepository reads it as the match's skip reason.
 */
package unnamed;

import java.util.regex.Pattern;

public final class OverrideRules {
    private static final Pattern HEADER = Pattern.compile("^\\s*([#=*~\\-]{2,}|[\\u2500-\\u257f\\u2580-\\u259f\\u25a0-\\u25ff\\u2605\\u2606]+).*$");

    private OverrideRules() {
    }

    public static OverrideRule find(String name, String detail) {
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        boolean hasText = false;
        for (int i = 0; i < trimmed.length(); i++) {
            if (Character.isLetterOrDigit(trimmed.charAt(i))) {
                hasText = true;
                break;
            }
        }
        if (!hasText || HEADER.matcher(trimmed).matches()) {
            return new OverrideRule("header");
        }
        return null;
    }
}
