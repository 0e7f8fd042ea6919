/*
 * Keeps the source the player plays alive on its server while it plays (BoundFunctionRef's
 * progressController): for a source the server converts (not direct play), once playing, a
 * HeartbeatTask pings the server with the source's id (poller) every 5 s after a first 10 s; reset
 * and stop end that. The ticker gathers the source's first progress samples.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ProgressController {
    public final CoroutineScope scope;
    /** Tells the server the source is still being played (its id); null when no server wants it. */
    public final Function1 poller;
    public final ProgressTicker ticker;
    /** The source being kept alive; null when none is. */
    public String sourceId;
    public boolean directPlay;
    public Job job;

    public ProgressController(CoroutineScope scope, Function1 poller, Function0 clock) {
        this.scope = scope;
        this.poller = poller;
        this.ticker = new ProgressTicker(clock);
    }

    /** Stops the pings and forgets the source. */
    public void reset() {
        Job running = job;
        if (running != null) {
            running.cancel(null);
        }
        job = null;
        sourceId = null;
        directPlay = false;
        ticker.samples.clear();
    }

    /** Stops the pings; [forget] also forgets the source (a reconnect keeps it). */
    public void stop(boolean forget) {
        Job running = job;
        if (running != null) {
            running.cancel(null);
        }
        job = null;
        if (forget) {
            sourceId = null;
        }
    }

    /** One ping for the source [key]. */
    public void ping(String key) {
        if (poller != null) {
            poller.invoke(key);
        }
    }
}
