/*
 * Builds the ordered list of sections for a guide search screen from one GuideState, as a callback
 * that receives a SectionListScope. Each section is added under a string key inside a KeyedContent
 * wrapper, and the order of the if-blocks sets the order of the items in the scope. A section is
 * added only when the state holds data for it or a flag calls for it. The title, channel and
 * series sources are handed to the section contents, and channelSource serves both the channel
 * rows and the programme rows.
 */
package unnamed;

import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class GuideSections implements ActionCallback3 {
    public final GuideState settings;
    public final ActionCallback3 titleSource;
    public final ActionCallback3 channelSource;
    public final Set excludedIds;
    public final ActionCallback3 seriesSource;
    public final Action guideSource;
    public final long currentTime;

    public GuideSections(GuideState settings, ActionCallback3 titleSource, ActionCallback3 channelSource, Set excludedIds, ActionCallback3 seriesSource, Action guideSource, long currentTime) {
        this.settings = settings;
        this.titleSource = titleSource;
        this.channelSource = channelSource;
        this.excludedIds = excludedIds;
        this.seriesSource = seriesSource;
        this.guideSource = guideSource;
        this.currentTime = currentTime;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // getClass() throws a NullPointerException on a null scope before any item is added.
        scope.getClass();
        GuideState state = this.settings;
        // The "field" item is always added and is always the first item in the scope, even when
        // every other section is skipped.
        scope.item("field", null, (Function3) new ComposableLambdaImpl(-1185235596, true, new GuideSectionContent(state, this.titleSource, (byte) 0)));
        // The "none" item needs an active query and empty channel, movie and series lists. With no
        // query, an empty state never adds it.
        if (state.hasQuery && state.channels.isEmpty() && state.movies.isEmpty() && state.series.isEmpty()) {
            scope.item("none", null, (Function3) new ComposableLambdaImpl(-989115825, true, new GuideEmptyContent(state, (byte) 1)));
        }
        if (!state.channels.isEmpty()) {
            scope.item("channels", null, (Function3) new ComposableLambdaImpl(1269717062, true, new GuideSectionContent(state, this.channelSource, (byte) 1)));
        }
        if (!state.movies.isEmpty()) {
            // Movies are built with SetStateLambda from excludedIds and seriesSource rather than
            // from a source of their own.
            scope.item("movies", null, (Function3) new ComposableLambdaImpl(701744839, true, new SetStateLambda(this.excludedIds, state, this.seriesSource, (byte) 10)));
        }
        if (!state.series.isEmpty()) {
            scope.item("series", null, (Function3) new ComposableLambdaImpl(133772616, true, new GuideSectionContent(state, this.seriesSource, (byte) 2)));
        }
        if (state.hasQuery) {
            scope.item("guide-search", null, (Function3) new ComposableLambdaImpl(-434199607, true, new StateActionLambda(state, this.guideSource, (byte) 12)));
        }
        if (!state.programmes.isEmpty()) {
            // channelSource is reused here for the programme rows, together with the captured
            // currentTime.
            scope.item("programmes", null, (Function3) new ComposableLambdaImpl(-1002171830, true, new ProgrammeContent(state, this.currentTime, this.channelSource)));
        }
        // Only a finished load with no programmes adds "guide-none". In any other load status an
        // empty programme list adds neither this item nor "programmes".
        if (state.guideStatus == LoadStatus.DONE && state.programmes.isEmpty()) {
            scope.item("guide-none", null, (Function3) new ComposableLambdaImpl(-1570144053, true, new GuideEmptyContent(state, (byte) 0)));
        }
        return VoidResult.INSTANCE;
    }

    /** A section's title in a list of sections: the subtitle style, primary text, one line. */
    public static void sectionTitle(String title, androidx.compose.runtime.Composer composer, int changed) {
        TextLabel.Text(title, TextStyles.subtitle, null, ColorTheme.primaryText, 1, null, composer, changed & 0xe, 36);
    }
}
