/*
 * Item content of the search screen's guide hits (GuideSections' "programmes"): a titled rail (the guide
 * tab's name) of the programmes found, each its title with its channel and start time (local HH:mm, with
 * the weekday when it starts on another day than the current time's); chosen, its channel goes to the
 * channel source (played).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.tordavex.direct.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProgrammeContent implements Function3<Object, Object, Object, Object> {
    public final GuideState state;
    public final long currentTime;
    public final ActionCallback3 channelSource;

    public ProgrammeContent(GuideState state, long currentTime, ActionCallback3 channelSource) {
        this.state = state;
        this.currentTime = currentTime;
        this.channelSource = channelSource;
    }

    @Override
    public Object invoke(Object scope, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dayAndTime = new SimpleDateFormat("EEE HH:mm", Locale.getDefault());
        String today = day.format(new Date(currentTime));
        SearchResultsScreenKt.openRail(R.string.app_tab_guide, composer);
        for (Object hit : state.programmes) {
            GuideSearchRow row = (GuideSearchRow) ((Pair) hit).getFirst();
            ChannelEntity channel = (ChannelEntity) ((Pair) hit).getSecond();
            Date start = new Date(row.startMs);
            String caption = channel.name + " · " + (day.format(start).equals(today) ? time : dayAndTime).format(start);
            SearchResultsScreenKt.cell("search:programme:" + SearchResultsScreenKt.key(row.sourceId, row.remoteKey) + ":" + row.startMs,
                    row.title, caption, () -> {
                        channelSource.invoke(channel);
                        return Unit.INSTANCE;
                    }, composer);
        }
        SearchResultsScreenKt.closeRail(composer);
        return Unit.INSTANCE;
    }
}
