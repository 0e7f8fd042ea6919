/*
 * Maps programme metadata to a small integer id. Any live item gets 2, a sport item whose title,
 * subtitle and tags parse as an event gets 1, and everything else gets null.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SportMatchResolver {

    public static Integer resolveSportId(String title, String subtitle, String genre,
                                         String tags, boolean isLive) {
        if (title == null) {
            throw new NullPointerException("title");
        }
        if (isLive) {
            return 2;
        }

        boolean isSport = false;

        // An item counts as sport when tags or genre starts with sport, or when genre is exactly
        // Soccer or Football.
        if (tags != null && StringUtils.startsWith(tags, "sport", true)) {
            isSport = true;
        }
        if (genre != null && StringUtils.startsWith(genre, "sport", true)) {
            isSport = true;
        }
        if (Intrinsics.areEqual(genre, "Soccer") ||
                Intrinsics.areEqual(genre, "Football")) {
            isSport = true;
        }

        if (isSport) {
            Set classicEventTerms = SportEventTitles.classicEventTerms;
            List tagList = tags != null ?
                    StringUtils.split(tags, new String[]{"\u001f"}) :
                    AppUtils.singletonOrEmpty(genre);

            Object info = SportEventTitles.parseEventInfoWithTags(
                    title, subtitle, tagList);
            if (info != null) {
                return 1;
            }
        }

        return null;
    }
}
