/*
 * Item content of the search screen's guide hits (GuideSections' "programmes"): a titled list (the guide
 * tab's name) of the programmes found, each the tree's found-channel row (SportsRowLambda's kind 5: its
 * channel's logo and name, the programme's title, the weekday when it starts on another day than the
 * current time's, its times); chosen, its channel goes to the channel source (played).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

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
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
        String today = day.format(new Date(currentTime));
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                Alignment.Companion.getStart(), composer, 0), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.app_tab_guide, composer, 0), TextStyles.SUBTITLE, null,
                ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        for (Object hit : state.programmes) {
            GuideSearchRow row = (GuideSearchRow) ((Pair) hit).getFirst();
            ChannelEntity channel = (ChannelEntity) ((Pair) hit).getSecond();
            Date start = new Date(row.startMs);
            // The tree's found-channel row (SportsRowLambda's kind 5): the channel's logo tile and name, the
            // programme's title as the matched field, the weekday as the extra text when not today, its times.
            ChannelHit found = new ChannelHit(channel.name, 0xFF2C2C2EL, channel.logoUrl, channel.name, null, ChannelField.PROGRAMME_TITLE,
                    false, row.title, null, null, row.startMs, row.stopMs);
            String extra = day.format(start).equals(today) ? null : weekday.format(start);
            String tag = "search:programme:" + SearchResultsScreenKt.key(row.sourceId, row.remoteKey) + ":" + row.startMs;
            composer.startMovableGroup(-1677877157, tag);
            SurfaceRow.render(() -> {
                        channelSource.invoke(channel);
                        return Unit.INSTANCE;
                    }, TestTagKt.testTag(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), tag), null,
                    SurfaceColor.defaultShape, DisplayComponents.secondaryColor, false, null, null,
                    ComposeOutlines.rememberComposableLambda(-1677877158, new SportsRowLambda(found, extra, (byte) 5), composer),
                    composer, 0, 4 | 32 | 64 | 128);
            composer.endMovableGroup();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }
}
