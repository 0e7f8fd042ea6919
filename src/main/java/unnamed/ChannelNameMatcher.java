/*
 * Time-shifted and feed channels: matchesAny tells whether a guide channel's names mark it as
 * one ("+1", "DT 2"), allowsAmbiguous whether a source channel (its name or tvg-id) is one
 * itself, and so may be matched to such channels; RecordMatcher keeps them out otherwise.
 */
package unnamed;

import java.util.List;

public final class ChannelNameMatcher {
    private ChannelNameMatcher() {
    }

    public static boolean isShifted(String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        return CoreHelpers.parseQualityString(6, name, null).quality > 0 || ProgramPatterns.SECONDARY.find(name.trim()) != null;
    }

    public static boolean matchesAny(List names) {
        for (Object name : names) {
            if (isShifted((String) name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean allowsAmbiguous(String name, String tvgId) {
        return isShifted(name) || isShifted(tvgId);
    }
}
