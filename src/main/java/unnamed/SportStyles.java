/*
 * The browse sports cards' texts and brush (BrowseComponents' sample fixtures): a sport's name as the
 * sports chips print it (ReaderOptions.sportName), its brush behind a card (LayoutScopes.sportBrush),
 * and the channel line: "On <channel>", or "On <channel> and N more" when N more channels carry it.
 */
package unnamed;

import com.tordavex.core.api.Sport;
import com.tordavex.direct.R;

public final class SportStyles {
    private SportStyles() {
    }

    public static String sportLabel(Sport sport) {
        return ReaderOptions.sportName(sport);
    }

    public static androidx.compose.ui.graphics.Brush sportBrush(Sport sport) {
        return LayoutScopes.sportBrush(sport);
    }

    public static String channelLabel(String channel, int more) {
        return more > 0
                ? ResourceStrings.formatString(R.string.browse_sports_on_channel_more, channel, more)
                : ResourceStrings.formatString(R.string.browse_sports_on_channel, channel);
    }
}
