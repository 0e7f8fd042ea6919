/*
 * R8-merged item content of the search screen (GuideSections); kind 10 is the one the tree builds: the
 * movies found, a titled rail of cells, leaving out the movies whose content key is in the excluded ids;
 * each chosen goes to the source (its details).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.tordavex.direct.R;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SetStateLambda implements Function3<Object, Object, Object, Object> {
    public final Set excludedIds;
    public final GuideState state;
    public final ActionCallback3 source;
    public final byte kind;

    public SetStateLambda(Set excludedIds, GuideState state, ActionCallback3 source, byte kind) {
        this.excludedIds = excludedIds;
        this.state = state;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SearchResultsScreenKt.openRail(R.string.search_movies, composer);
        for (MovieEntity movie : state.movies) {
            String key = SearchResultsScreenKt.key(movie.sourceId, movie.remoteKey);
            if (excludedIds.contains(key)) {
                continue;
            }
            SearchResultsScreenKt.cell("search:movie:" + key, movie.title, null, () -> {
                source.invoke(movie);
                return Unit.INSTANCE;
            }, composer);
        }
        SearchResultsScreenKt.closeRail(composer);
        return Unit.INSTANCE;
    }
}
