/*
 * Turns a UI event into a background job in the given scope. A string starts a QueryCoroutine and
 * a Boolean starts a PlaybackCoroutine. Both share the same repository, view model and state
 * holder.
 */
package unnamed;

import kotlin.Unit;

public final class LaunchActionDispatcher implements ActionCallback3 {
    public final byte kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MovieStreamRepository source;
    public final PlaybackViewModel target;
    public final StateHolder2 dispatcher;

    public LaunchActionDispatcher(kotlinx.coroutines.CoroutineScope cs, MovieStreamRepository mv, PlaybackViewModel ly, StateHolder2 f, byte i) {
        this.kind = i;
        this.scope = cs;
        this.source = mv;
        this.target = ly;
        this.dispatcher = f;
    }

    @Override
    public final Object invoke(Object obj) {
        byte k = this.kind;
        Unit ignored = Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope scope = this.scope;

        // Kind 0 expects a String and every other kind a Boolean. A null Boolean fails on
        // unboxing.
        switch (k) {
            case 0: {
                String q = (String) obj;
                // The launch call gets 3 as its final argument. invoke returns Unit at once
                // without waiting for the job.
                DecoderUtils.launchLazyStateInDefault(scope, null, null, new QueryCoroutine(this.source, q, this.target, this.dispatcher, null, (byte) 0), 3);
                return ignored;
            }
            default: {
                boolean s = (Boolean) obj;
                DecoderUtils.launchLazyStateInDefault(scope, null, null, new PlaybackCoroutine(this.source, s, this.target, this.dispatcher, null), 3);
                return ignored;
            }
        }
    }
}
