/*
 * Fetches a track that was pending when the stream started (launched by BoundFunctionRef once it
 * plays): the fetcher's loader gets the id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FetchTrack implements Function2<Object, Continuation<? super Object>, Object> {
    public final HttpFetcher fetcher;
    public final String id;

    public FetchTrack(HttpFetcher fetcher, String id, Continuation<?> continuation) {
        this.fetcher = fetcher;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        fetcher.loader.invoke(id);
        return Unit.INSTANCE;
    }
}
