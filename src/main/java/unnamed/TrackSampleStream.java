/*
 * Exposes one track of a q95 source as an oo5. Readiness, reading, skipping and error reporting
 * are forwarded to the queue at N[track], with source.G() checked before the queue is used.
 */
package unnamed;

import java.io.IOException;

/**
 * A {@link oo5} which wraps a sample queue.
 */
public final class TrackSampleStream implements oo5 {

    public final q95 source;
    public final int track;
    public final boolean pinned;

    public TrackSampleStream(q95 source, int track, boolean pinned) {
        this.source = source;
        this.track = track;
        this.pinned = pinned;
    }

    @Override
    public final boolean b() {
        q95 source = this.source;
        // Not ready while source.G() is true, or when the queue's s, given source.k0, answers
        // false.
        if (source.G() || !source.N[track].s(source.k0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int c(xk3 formatHolder, l01 buffer, int readFlags) {
        q95 source = this.source;
        // When source.G() is true, -3 is returned without calling C or touching the queue.
        if (source.G()) {
            return -3;
        }
        int track = this.track;
        source.C(track);
        int result = source.N[track].w(
            formatHolder,
            buffer,
            readFlags,
            source.k0
        );
        // D(track) runs only when the read returned -3; any other result goes straight back to the
        // caller.
        if (result == -3) {
            source.D(track);
        }
        return result;
    }

    @Override
    public final int f() {
        return pinned ? 4 : 0;
    }

    @Override
    public final void g() {
        try {
            q95 source = this.source;
            ko5 sampleQueue = source.N[track];
            oe8 config = sampleQueue.h;
            // An error held by the queue's h is thrown first, when h.N() is 1; only otherwise are
            // the loader's errors examined.
            if (config != null && config.N() == 1) {
                jc1 config2 = sampleQueue.h.L();
                config2.getClass();
                throw config2;
            } else {
                yf0 loader = source.E;
                int minRetryCount = source.w.c(source.X);
                IOException fatalError = (IOException) loader.w;
                // A fatal error stored in the loader's w is thrown regardless of retry counts.
                if (fatalError != null) {
                    throw fatalError;
                }
                ee3 currentLoadable = (ee3) loader.v;
                if (currentLoadable != null) {
                    // When source.w.c returns Integer.MIN_VALUE the loadable's own t is used as
                    // the limit instead.
                    if (minRetryCount == Integer.MIN_VALUE) {
                        minRetryCount = currentLoadable.t;
                    }
                    IOException currentError = currentLoadable.x;
                    // The current error is thrown only once y exceeds the limit; for example, with
                    // limit 3 a y of 3 stays silent and a y of 4 throws.
                    if (currentError != null && currentLoadable.y > minRetryCount) {
                        throw currentError;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Skips samples of this track up to the given position and returns how many were skipped.
    @Override
    public final int h(long positionUs) {
        q95 source = this.source;
        if (source.G()) {
            return 0;
        }
        int track = this.track;
        source.C(track);
        ko5 sampleQueue = source.N[track];
        int skipCount = sampleQueue.q(
            source.k0,
            positionUs
        );
        sampleQueue.B(skipCount);
        // D(track) runs only when nothing was skipped.
        if (skipCount == 0) {
            source.D(track);
        }
        return skipCount;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
