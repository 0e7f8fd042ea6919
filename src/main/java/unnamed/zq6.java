/*
 * Buffers a whole input stream, hands the bytes to the parser given to the constructor once
 * everything is read, and writes the resulting samples to one output track. Calls must start with
 * f(), which sets up the track and moves the state to 1. Then e() is called repeatedly; each call
 * does one chunk of work and returns 0, or -1 once finished. c() records a seek time, which is
 * used both for the parse options and as the point where replay starts. a() resets the parser once
 * and is a no-op after that.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class zq6 implements pn1 {
    public j27 f;
    public rn1 g;
    /**
     * Seek map sent in f() with no duration yet; it is sent again once parsing reports a duration.
     */
    public jr2 h;
    /**
     * Count of valid bytes at the front of e; reset to 0 each time reading starts over.
     */
    public int i;
    public final gr6 a;
    public byte[] e;
    public final hm4 d;
    public final sy1 b;
    /**
     * Samples collected for this stream; sorted once parsing ends so that k can be built index for
     * index.
     */
    public final ArrayList c;
    // 0 created, 1 initialized, 2 reading, 3 seeked after finishing, 4 finished, 5 released
    public byte j;
    /**
     * Times of the samples in c after sorting, in the same order, so that a seek time can be
     * looked up against c's indices.
     */
    public long[] k;
    /**
     * Last seek time. -9223372036854775807L marks that none was set, so parsing gets the default
     * options and replay starts at index 0.
     */
    public long l;

    public zq6(gr6 subtitleParser, sy1 format) {
        this.a = subtitleParser;
        this.e = ue7.b;
        this.d = new hm4();
        qy1 builder = format.a();
        builder.o = e14.n("application/x-media3-cues");
        builder.k = format.p;
        builder.P = subtitleParser.x();
        this.b = new sy1(builder);
        c = new ArrayList<>();
        j = 0;
        k = ue7.c;
        l = -9223372036854775807L;
    }

    @Override
    public final void a() {
        // Reset runs only on the first release; later calls return at once.
        if (j == 5) {
            return;
        }
        a.reset();
        j = 5;
    }

    @Override
    public final boolean b(qn1 input) {
        return true;
    }

    @Override
    public final void c(long position, long timeUs) {
        gj4.s(j != 0 && j != 5);
        l = timeUs;
        // A seek while reading sends the next e() back to state 1, which restarts the buffer at
        // offset 0. A seek after finishing moves to 3, so stored samples are replayed rather than
        // parsed again.
        if (j == 2) {
            j = 1;
        }
        if (j == 4) {
            j = 3;
        }
    }

    @Override
    public final int e(qn1 input, ms1 positionHolder) throws InterruptedIOException, StatusCodeException, qm4 {
        gj4.s(j != 0 && j != 5);
        if (j == 1) {
            int size;
            // A known length sizes the buffer to fit the whole stream. Otherwise 1024 bytes is a
            // first guess, which the growth step below extends.
            if (input.j() != -1L) {
                size = zp0.A(input.j());
            } else {
                size = 1024;
            }

            // The buffer never shrinks, so a larger buffer from an earlier read is reused.
            if (size > e.length) {
                e = new byte[size];
            }

            i = 0;
            j = 2;
        }

        if (j == 2) {
            // A full buffer grows by 1024 bytes. An unknown-length stream of 3000 bytes goes
            // through sizes 1024, 2048 and 3072.
            if (e.length == i) {
                e = Arrays.copyOf(e, e.length + 1024);
            }

            int read = input.read(e, i, e.length - i);
            if (read != -1) {
                i += read;
            }

            long length = input.j();
            // Since && binds tighter than ||, this means: either the known length has been fully
            // read, or the stream has ended.
            if (length != -1L && i == length || read == -1) {
                try {
                    // With a seek time recorded, parsing gets options built from that time;
                    // otherwise it gets the shared fr6.c.
                    fr6 outputOptions = l != -9223372036854775807L ? new fr6(true, l) : fr6.c;

                    AtomicLong durationUs = new AtomicLong(-9223372036854775807L);
                    a.q(e, 0, i, outputOptions, new TraceEvent(this, durationUs, (byte) 10));

                    // Sorting before k is filled keeps k ascending and aligned with c.
                    Collections.sort(c);
                    k = new long[c.size()];

                    for (int index = 0; index < c.size(); ++index) {
                        k[index] = ((yq6) c.get(index)).t;
                    }

                    // The track and the seek map are updated only if the parse callback stored a
                    // duration; otherwise the sentinel stays and both are left as they are.
                    if (durationUs.get() != -9223372036854775807L) {
                        f.e(durationUs.get());
                        if (h != null) {
                            h.c = durationUs.get();
                            g.s(h);
                        }
                    }

                    e = ue7.b;
                } catch (RuntimeException exception) {
                    throw qm4.a("SubtitleParser failed.", exception);
                }

                j = 4;
            }
        }

        // After a seek past the end, the rest of the input is skipped. Stored samples are replayed
        // only once the skip reports end of stream.
        if (j == 3 && input.e(input.j() != -1L ? zp0.A(input.j()) : 1024) == -1) {
            int index;
            if (l == -9223372036854775807L) {
                index = 0;
            } else {
                // The starting index comes from ue7.f on k for the seek time, so replay skips the
                // samples earlier than that point.
                index = ue7.f(k, l, true);
            }

            for (; index < c.size(); ++index) {
                g((yq6) c.get(index));
            }

            j = 4;
        }

        if (j == 4) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void f(rn1 output) {
        gj4.s(j == 0);
        g = output;
        // One track is created and kept in f; every sample from g() is written to it.
        f = output.q(0, 3);
        if (b != null) {
            f.d(b);
            output.f();
            h = new jr2(-9223372036854775807L, new long[]{0L}, new long[]{0L});
            output.s(h);
        }

        j = 1;
    }

    /**
     * Copies the sample's bytes through d into the track, then commits it at the sample's time t
     * with its full size and offset 0.
     */
    public final void g(yq6 sample) {
        byte[] data = sample.u;
        int sampleSize = data.length;
        d.K(sampleSize, data);
        f.f(sampleSize, d);
        f.a(sample.t, 1, sampleSize, 0, null);
    }
}
