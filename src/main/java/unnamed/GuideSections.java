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
        SectionListScope scope = (SectionListScope) obj;
        // getClass() throws a NullPointerException on a null scope before any item is added.
        scope.getClass();
        GuideState state = this.settings;
        // The "field" item is always added and is always the first item in the scope, even when
        // every other section is skipped.
        SectionListScope.item(scope, "field", new ComposableLambdaImpl(-1185235596, true, new GuideSectionContent(state, this.titleSource, (byte) 0)), 2);
        // The "none" item needs an active query and empty channel, movie and series lists. With no
        // query, an empty state never adds it.
        if (state.hasQuery && state.channels.isEmpty() && state.movies.isEmpty() && state.series.isEmpty()) {
            SectionListScope.item(scope, "none", new ComposableLambdaImpl(-989115825, true, new GuideEmptyContent(state, (byte) 1)), 2);
        }
        if (!state.channels.isEmpty()) {
            SectionListScope.item(scope, "channels", new ComposableLambdaImpl(1269717062, true, new GuideSectionContent(state, this.channelSource, (byte) 1)), 2);
        }
        if (!state.movies.isEmpty()) {
            // Movies are built with SetStateLambda from excludedIds and seriesSource rather than
            // from a source of their own.
            SectionListScope.item(scope, "movies", new ComposableLambdaImpl(701744839, true, new SetStateLambda(this.excludedIds, state, this.seriesSource, (byte) 10)), 2);
        }
        if (!state.series.isEmpty()) {
            SectionListScope.item(scope, "series", new ComposableLambdaImpl(133772616, true, new GuideSectionContent(state, this.seriesSource, (byte) 2)), 2);
        }
        if (state.hasQuery) {
            SectionListScope.item(scope, "guide-search", new ComposableLambdaImpl(-434199607, true, new StateActionLambda(state, this.guideSource, (byte) 12)), 2);
        }
        if (!state.programmes.isEmpty()) {
            // channelSource is reused here for the programme rows, together with the captured
            // currentTime.
            SectionListScope.item(scope, "programmes", new ComposableLambdaImpl(-1002171830, true, new ProgrammeContent(state, this.currentTime, this.channelSource)), 2);
        }
        // Only a finished load with no programmes adds "guide-none". In any other load status an
        // empty programme list adds neither this item nor "programmes".
        if (state.guideStatus == LoadStatus.DONE && state.programmes.isEmpty()) {
            SectionListScope.item(scope, "guide-none", new ComposableLambdaImpl(-1570144053, true, new GuideEmptyContent(state, (byte) 0)), 2);
        }
        return VoidResult.INSTANCE;
    }
}
