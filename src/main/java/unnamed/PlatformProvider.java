/*
 * Implements several unrelated interfaces on one class, with a kind byte choosing behaviour where
 * it matters. The twelve static instances use kinds 18 to 29 and act as flag readers: a() looks up
 * a boolean, long, int or string flag by key with a default. The other methods build Android
 * Typefaces from a weight and a style. They also create, configure and start a MediaCodec,
 * releasing it when configuring or starting fails.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class PlatformProvider implements vv0, ou4, c66, pt3, x27, ve8 {

    public static final PlatformProvider cacheFlag = new PlatformProvider((byte)18);
    public static final PlatformProvider flag45770418 = new PlatformProvider((byte)19);
    public static final PlatformProvider flag45817640 = new PlatformProvider((byte)20);
    public static final PlatformProvider flag45770413 = new PlatformProvider((byte)21);
    public static final PlatformProvider flag45770443 = new PlatformProvider((byte)22);
    public static final PlatformProvider uninstallCacheTime = new PlatformProvider((byte)23);
    public static final PlatformProvider contentCheckFlag = new PlatformProvider((byte)24);
    public static final PlatformProvider maxPublicEventsPerDay = new PlatformProvider((byte)25);
    public static final PlatformProvider signalUrl = new PlatformProvider((byte)26);
    public static final PlatformProvider uploadRetryInterval = new PlatformProvider((byte)27);
    public static final PlatformProvider maxQueuedBatches = new PlatformProvider((byte)28);
    public static final PlatformProvider configCacheTime = new PlatformProvider((byte)29);
    /**
     * Chooses the branch in a() and in toString(); the other methods ignore it.
     */
    public final byte kind;

    /**
     * Both arguments are ignored, and every instance built this way has kind 3. a() handles kind 3
     * in its default branch, and toString() prints it through super.toString().
     */
    public PlatformProvider(int first, int second) {
        this.kind = 3;
    }

    public PlatformProvider(byte b) {
        this.kind = b;
    }

    /**
     * Returns the shared DEFAULT or DEFAULT_BOLD typeface for the plain cases and builds one
     * otherwise. Example: name null, weight equal to hy1.x and style 0 returns Typeface.DEFAULT.
     * The same inputs with style 1 build from DEFAULT with weight.t and italic true. Only style 1
     * counts as italic, and weight must be non-null.
     */
    public static Typeface createTypeface(String name, hy1 weight, int style) {
        int weightValue = weight.t;
        boolean italic = style == 1;
        if (style == 0 && av2.q(weight, hy1.x) && (name == null || name.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (style == 0 && av2.q(weight, hy1.A) && (name == null || name.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        // A non-empty name is resolved through Typeface.create(name, 0). An empty but non-null
        // name also goes through this call instead of using DEFAULT.
        Typeface base = name == null ? Typeface.DEFAULT : Typeface.create(name, 0);
        return Typeface.create(base, weightValue, italic);
    }

    /**
     * The codec name comes from the vt3 held in configuration.a, and the trace section label
     * includes it.
     */
    public static MediaCodec createMediaCodec(gl configuration) throws IOException {
        MediaCodec mediaCodec;
        String codecName = ((vt3)configuration.a).a;
        Trace.beginSection("createCodec:" + codecName);
        mediaCodec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Throws NullPointerException on null input. The string is written into a fresh qz buffer,
     * which is handed to e.d with false.
     */
    public static to4 fromString(String value) {
        value.getClass();
        n20 path = e.a;
        qz buffer = new qz();
        buffer.m0(value);
        return e.d(buffer, false);
    }

    /**
     * Delegates with the File's toString(), so the result follows the path exactly as the File was
     * constructed, whether relative or absolute.
     */
    public static to4 fromFile(final File file) {
        String separator = to4.u;
        String string = file.toString();
        string.getClass();
        return PlatformProvider.fromString(string);
    }

    @Override
    public Object a() {
        // Each flag case first reads a holder (ac8.u, mb8.u or a field chain) and then reads the
        // flag. The boolean cases re-box the value into a new Boolean.
        switch (this.kind) {
            case 18: {
                lb8 flags = (lb8) kb8.u.t.t;
                return new Boolean(((Boolean)lb8.a.get()).booleanValue());
            }
            case 19:
                ac8.u.get();
                return new Boolean(((Boolean)bc8.a.G(15, "45770418", true).get()).booleanValue());
            case 20:
                ac8.u.get();
                return new Boolean(((Boolean)bc8.a.G(2, "45817640", false).get()).booleanValue());
            case 21:
                ac8.u.get();
                return new Boolean(((Boolean)bc8.a.G(16, "45770413", true).get()).booleanValue());
            case 22:
                ac8.u.get();
                return new Boolean(((Boolean)bc8.a.G(12, "45770443", true).get()).booleanValue());
            case 23: {
                List flagList = xh8.a;
                mb8.u.get();
                return (Long)nb8.a.J(3600000L, 1, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
            }
            case 24: {
                List flagList = xh8.a;
                vc8 flags = (vc8) uc8.u.t.t;
                return (Boolean)vc8.a.get();
            }
            case 25: {
                List flagList = xh8.a;
                mb8.u.get();
                // The flag is stored as a Long and narrowed to int by a cast, so a value beyond
                // int range wraps.
                return (int)((Long)nb8.a.J(50000L, 77, "measurement.upload.max_public_events_per_day").get()).longValue();
            }
            case 26: {
                List flagList = xh8.a;
                mb8.u.get();
                return (String)nb8.a.L(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
            }
            case 27: {
                List flagList = xh8.a;
                mb8.u.get();
                return (Long)nb8.a.J(120000L, 56, "measurement.sgtm.upload.retry_interval").get();
            }
            case 28: {
                List flagList = xh8.a;
                mb8.u.get();
                return (int)((Long)nb8.a.J(5000L, 52, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
            }
            // Covers kind 29 (configCacheTime) and any other kind, including 3 from the two-int
            // constructor.
            default: {
                List flagList = xh8.a;
                mb8.u.get();
                return (Long)nb8.a.J(86400000L, 5, "measurement.config.cache_time").get();
            }
        }
    }

    @Override
    public qt3 b(gl configuration) throws IOException {
        // codec is declared outside the try so the catch can release a codec that was created but
        // failed to configure or start. If creation itself fails, codec is still null and nothing
        // is released.
        MediaCodec codec = null;
        try {
            codec = PlatformProvider.createMediaCodec(configuration);
            Trace.beginSection("configureCodec");
            Surface tempSurface = (Surface) configuration.d;
            // Flags become 8 only when there is no output surface, the vt3 flag h is set and the
            // device runs API 35 or newer; otherwise they are 0.
            int tempFlags = tempSurface == null && ((vt3)configuration.a).h && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            codec.configure((MediaFormat) configuration.b, tempSurface, (MediaCrypto) configuration.e, tempFlags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // On success the started codec goes into the returned pp4, together with
            // configuration.f.
            return new pp4(codec, (xk3)configuration.f);
        }
        catch (IOException | RuntimeException throwable) {
            if (codec != null) {
                codec.release();
            }
            throw throwable;
        }
    }

    @Override
    public et1 d(qq6 producer) {
        // Ignores producer and returns a new qq0 built with a66.START.
        return new qq0(a66.START, (byte)5);
    }

    @Override
    public Typeface e(int n, hy1 fontWeightItem) {
        // No family name is passed, so weight and style alone decide between DEFAULT, DEFAULT_BOLD
        // and a derived typeface.
        return PlatformProvider.createTypeface(null, fontWeightItem, n);
    }

    @Override
    public Object g(uv0 error) {
        throw PlatformProvider.<RuntimeException>sneakyThrow(error);
    }

    @Override
    public Typeface i(d22 fontFamily, hy1 fontWeightItem, int n) {
        fontFamily.getClass();
        // fontFamily is only null-checked; every call uses the monospace family name.
        return PlatformProvider.createTypeface("monospace", fontWeightItem, n);
    }

    @Override
    public String toString() {
        // Kinds 11 and 12 have fixed names. Case 12 falls out of the switch to the final return,
        // and any other kind uses Object's toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 11: {
                return "SharingStarted.Eagerly";
            }
            case 12:
        }
        return "ReusedSlotId";
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
