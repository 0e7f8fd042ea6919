/*
 * A single final class whose byte kind picks which shared constant an instance stands for, while
 * most interface methods ignore kind and only toString switches on it. Static helpers turn sync
 * and HTTP failures into localized resource strings, build gradient brushes from offsets packed
 * into longs, write a raw HTTP/1.1 response with a fixed header set, and assemble a data store on
 * an IO scope. The subtitle methods supportsFormat, createDecoder and getCueReplacementBehavior
 * all key on the same nine MIME types, so a type added to one must be added to all three. The
 * remaining methods cover TLS socket matching, scale-to-fit, time marks and equality.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleDecoderFactory implements CoroutineKey, ComponentSource, HandshakeResolver, EquivalencePolicy,
        SubtitleParserFactory, ClockSource, SocketAdapter, OffsetSource, ContentScale, ModuleTable {
    /**
     * Alignment pairs are (horizontal, vertical), each in -1..1: -1 is start or top, 0 is centre,
     * and 1 is end or bottom.
     */
    public static final AlignmentKey TOP_START = new AlignmentKey(-1.0F, -1.0F);
    public static final AlignmentKey TOP_CENTER = new AlignmentKey(0.0F, -1.0F);
    public static final AlignmentKey TOP_END = new AlignmentKey(1.0F, -1.0F);
    public static final AlignmentKey CENTER_START = new AlignmentKey(-1.0F, 0.0F);
    public static final AlignmentKey CENTER = new AlignmentKey(0.0F, 0.0F);
    public static final AlignmentKey CENTER_END = new AlignmentKey(1.0F, 0.0F);
    public static final AlignmentKey BOTTOM_START = new AlignmentKey(-1.0F, 1.0F);
    public static final AlignmentKey BOTTOM_CENTER = new AlignmentKey(0.0F, 1.0F);
    public static final AlignmentKey BOTTOM_END = new AlignmentKey(1.0F, 1.0F);
    public static final Alignment3 LEADING = new Alignment3(-1.0F);
    public static final Alignment3 MIDDLE = new Alignment3(0.0F);
    public static final Alignment3 TRAILING = new Alignment3(1.0F);
    public static final VerticalAlignment TOP = new VerticalAlignment(-1.0F);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0.0F);
    public static final VerticalAlignment BOTTOM = new VerticalAlignment(1.0F);
    public static final IllegalStateReporter REPORTER = new IllegalStateReporter((byte) 22);
    /**
     * Every constant below is the same class told apart only by its kind byte. Kinds 5, 10, 15 and
     * 16 have their own toString text, and the others fall back to Object.toString.
     */
    public static final SubtitleDecoderFactory VARIANT_3 = new SubtitleDecoderFactory((byte) 3);
    public static final SubtitleDecoderFactory VARIANT_4 = new SubtitleDecoderFactory((byte) 4);
    public static final SubtitleDecoderFactory EMPTY_OBJECT = new SubtitleDecoderFactory((byte) 5);
    public static final SubtitleDecoderFactory VARIANT_6 = new SubtitleDecoderFactory((byte) 6);
    public static final SubtitleDecoderFactory VARIANT_7 = new SubtitleDecoderFactory((byte) 7);
    public static final SubtitleDecoderFactory VARIANT_8 = new SubtitleDecoderFactory((byte) 8);
    public static final SubtitleDecoderFactory VARIANT_9 = new SubtitleDecoderFactory((byte) 9);
    public static final SubtitleDecoderFactory NO_DECLARED_BRAND = new SubtitleDecoderFactory((byte) 10);
    public static final SubtitleDecoderFactory VARIANT_13 = new SubtitleDecoderFactory((byte) 13);
    public static final SubtitleDecoderFactory STRUCTURAL_EQUALITY_POLICY = new SubtitleDecoderFactory((byte) 15);
    public static final SubtitleDecoderFactory SYSTEM_TIME_SOURCE = new SubtitleDecoderFactory((byte) 16);
    public static final SubtitleDecoderFactory VARIANT_17 = new SubtitleDecoderFactory((byte) 17);
    public static final SharedInstance SHARED_INSTANCE = new SharedInstance();
    /**
     * In this class, only toString reads kind.
     */
    public final byte kind;

    public SubtitleDecoderFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * The store core runs on a scope that joins the blocking IO dispatcher with a new supervisor.
     * The file supplier reaches storage wrapped twice, by StoreLambda kinds 2 and 3. The caller
     * gets a StoreWrapper wrapped around a second StoreWrapper.
     */
    public static StoreWrapper createStore(StoreFileSupplier supplier) {
        BaseDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
        BlockingDispatcher io = BlockingDispatcher.INSTANCE;
        SupervisorHandle supervisor = Supervisors.newSupervisor();
        io.getClass();
        ScopeImpl scope = Scopes.scopeOf(ContextOps.combine(io, supervisor));
        StoreLambda fileLambda = new StoreLambda(supplier, (byte) 2);
        StoreStorage storage = new StoreStorage(new StoreLambda(fileLambda, (byte) 3));
        StoreSerializer serializer = new StoreSerializer((byte) 5);
        DefaultValues defaults = DefaultValues.INSTANCE;
        List list = AppUtils.listOf(new StoreTask(defaults, null, (byte) 20));
        DataStoreCore core = new DataStoreCore(storage, list, serializer, scope);
        StoreWrapper inner = new StoreWrapper(core);
        return new StoreWrapper(inner);
    }

    /**
     * A null failedAt gives the plain failed text with no age. Otherwise the age is in whole
     * minutes, with a floor of 1. For example, 30,000 ms gives 0, which rises to 1 min; 3,900,000
     * ms gives 65, which uses the hour-and-minute form with 1 and 5; 7,200,000 ms gives 120, which
     * uses the hour-only form with 2. The refresh flag picks the refresh variant of both outer
     * strings.
     */
    public static String failureAgeMessage(Long failedAt, long now, boolean refresh) {
        if (failedAt != null) {
            // Integer division truncates. A clock that reads earlier than failedAt gives a
            // negative count, which the next check raises to 1.
            int minutes = (int) ((now - failedAt.longValue()) / 60000L);
            if (minutes < 1) {
                minutes = 1;
            }
            String age;
            // From 60 minutes up, whole hours drop the minutes part. A nonzero remainder shows
            // both the hours and the minutes.
            if (minutes < 60) {
                age = ResourceStrings.formatString(com.tordavex.direct.R.string.ds_runtime_min, minutes);
            } else {
                int remainder = minutes % 60;
                age = remainder == 0
                        ? ResourceStrings.formatString(com.tordavex.direct.R.string.ds_runtime_hr, Integer.valueOf(minutes / 60))
                        : ResourceStrings.formatString(com.tordavex.direct.R.string.ds_runtime_hr_min,
                        Integer.valueOf(minutes / 60), Integer.valueOf(remainder));
            }
            return ResourceStrings.formatString(refresh ? com.tordavex.direct.R.string.settings_refresh_failed_ago
                    : com.tordavex.direct.R.string.settings_failed_ago, age);
        }
        return ResourceStrings.getString(refresh ? com.tordavex.direct.R.string.settings_refresh_failed
                : com.tordavex.direct.R.string.settings_failed);
    }

    // Offsets are packed with x in the high and y in the low 32 bits.
    public static Brush horizontalGradient(Pair[] stops) {
        // Both offsets pack x in the high 32 bits and y in the low 32 bits. The end is (positive
        // infinity, 0), so the gradient changes along x only.
        return linearGradient(Arrays.copyOf(stops, stops.length),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
    }

    /**
     * The endpoint kind picks the provider or the guide family of strings. Within each family,
     * 401, 403, 404 and 429 have their own string, 500 to 599 share one, and every other code gets
     * the other string. The code is always passed as the format argument; for example, 503 from a
     * guide endpoint gives guide_5xx and 418 gives other.
     */
    public static String httpErrorMessage(int code, EndpointKind kind) {
        return ResourceStrings.formatString(kind == EndpointKind.PROVIDER
                ? code == 401 ? com.tordavex.direct.R.string.settings_http_provider_401
                : code == 403 ? com.tordavex.direct.R.string.settings_http_provider_403
                : code == 404 ? com.tordavex.direct.R.string.settings_http_provider_404
                : code == 429 ? com.tordavex.direct.R.string.settings_http_provider_429
                : 500 <= code && code < 600 ? com.tordavex.direct.R.string.settings_http_provider_5xx
                : com.tordavex.direct.R.string.settings_http_provider_other
                : code == 401 ? com.tordavex.direct.R.string.settings_http_guide_401
                : code == 403 ? com.tordavex.direct.R.string.settings_http_guide_403
                : code == 404 ? com.tordavex.direct.R.string.settings_http_guide_404
                : code == 429 ? com.tordavex.direct.R.string.settings_http_guide_429
                : 500 <= code && code < 600 ? com.tordavex.direct.R.string.settings_http_guide_5xx
                : com.tordavex.direct.R.string.settings_http_guide_other, code);
    }

    /**
     * Checks run in a fixed order. A 403 under VPN wins before the endpoint kind is looked at. A
     * 401 has a hint only for the provider, so a guide 401 falls through to null. A 404 picks its
     * hint by kind, and 429 and 5xx share the server-side hint.
     */
    public static String httpErrorHint(int code, EndpointKind kind, boolean vpnActive) {
        if (code == 403 && vpnActive) {
            return ResourceStrings.getString(com.tordavex.direct.R.string.settings_hint_403_vpn);
        }
        EndpointKind provider = EndpointKind.PROVIDER;
        if (code == 401 && kind == provider) {
            return ResourceStrings.getString(com.tordavex.direct.R.string.settings_hint_401_provider);
        }
        if (code == 403) {
            return ResourceStrings.getString(com.tordavex.direct.R.string.settings_hint_403);
        }
        if (code == 404) {
            return ResourceStrings.getString(kind == provider ? com.tordavex.direct.R.string.settings_hint_404_provider
                    : com.tordavex.direct.R.string.settings_hint_404_guide);
        }
        // Any code that is not 429 and not 500 to 599 returns null, including 2xx codes and the
        // guide 401.
        if (code != 429 && (500 > code || code >= 600)) {
            return null;
        }
        return ResourceStrings.getString(com.tordavex.direct.R.string.settings_hint_server_side);
    }

    /**
     * Two passes over stops build parallel lists of equal length and order. Each Pair's second
     * must be a Color and each first a Number, or the casts throw. Offsets are converted to float.
     * An empty array gives two empty lists.
     */
    public static Brush linearGradient(Pair[] stops, long start, long end) {
        int length = stops.length;
        ArrayList colors = new ArrayList<>(length);
        int i = 0;
        for (int i1 = 0; i1 < length; i1++) {
            Color color = (Color) stops[i1].second;
            long value = color.value;
            colors.add(color);
        }
        int length1 = stops.length;
        ArrayList offsets = new ArrayList<>(length1);
        // The loop reuses i, declared before the first loop, which the first loop never changes,
        // so it starts from 0.
        for (; i < length1; i++) {
            offsets.add(Float.valueOf(((Number) stops[i].first).floatValue()));
        }
        return new Brush(colors, offsets, start, end);
    }

    /**
     * The body and the CSP are checked for null before the reply is built, so a null throws
     * NullPointerException before anything is written.
     */
    public static void sendResponse(OutputStream stream, int status, String contentType, byte[] body, String csp) {
        body.getClass();
        csp.getClass();
        writeResponse(stream, new HttpReply(status, contentType, csp, body));
    }

    /**
     * The status line takes its reason phrase from the shared reasonPhrases map and uses "Error"
     * when the code is missing. Headers end with CRLF, and a blank line separates them from the
     * body. Content-Length is the body's byte length, and every reply asks for the connection to
     * close. The header bytes and the body go out in one write, then a flush. Any Throwable,
     * including IOException, is rethrown unchecked.
     */
    public static void writeResponse(OutputStream stream, HttpReply reply) {
        try {
            byte[] body = reply.body;
            Map reasons = HttpUtils.reasonPhrases;
            int status = reply.status;
            // The int status is autoboxed to an Integer key for the lookup.
            String reason = (String) reasons.get(status);
            String phrase = reason == null ? "Error" : reason;
            stream.write(Bind.concat(StringMatcher.encodeToBytes(new StringBuilder("HTTP/1.1 " + status + " " + phrase + "\r\n")
                    .append("Content-Type: " + reply.contentType + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n")
                    .append("Cache-Control: no-store\r\nReferrer-Policy: same-origin\r\nX-Content-Type-Options: nosniff\r\nX-Frame-Options: DENY\r\n")
                    .append("Content-Security-Policy: " + reply.contentSecurityPolicy + "\r\n\r\n").toString()), body));
            stream.flush();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Step ordinals 0 to 3 map to the account, live, movies and series labels, and any other
     * ordinal goes to Unreachable.fail. The step label and the adjusted reason fill the two slots
     * of the step-reason string.
     */
    public static String stepFailureReason(SyncStep step, String reason) {
        step.getClass();
        reason.getClass();
        int ordinal = step.ordinal();
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        Unreachable.fail();
                        return null;
                    }
                    i = com.tordavex.direct.R.string.settings_step_series;
                } else {
                    i = com.tordavex.direct.R.string.settings_step_movies;
                }
            } else {
                i = com.tordavex.direct.R.string.settings_step_live;
            }
        } else {
            i = com.tordavex.direct.R.string.settings_step_account;
        }
        String stepName = ResourceStrings.getString(i);
        if (reason.length() > 0) {
            // lower-case the first character so the reason reads inside a sentence
            String first = String.valueOf(reason.charAt(0));
            first.getClass();
            // Locale.ROOT keeps the lower-casing the same whatever the device locale is. For
            // example, "Timeout" becomes "timeout".
            String lowered = first.toLowerCase(Locale.ROOT);
            lowered.getClass();
            reason = lowered + reason.substring(1);
        }
        return ResourceStrings.formatString(com.tordavex.direct.R.string.settings_step_reason, stepName, reason);
    }

    /**
     * No offsets are given, so only the colours are passed. The start is (0, 0) and the end is (0,
     * positive infinity), so the gradient runs along y.
     */
    public static Brush verticalColorGradient(List colors) {
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new Brush(colors, null, start, end);
    }

    public static Brush verticalGradient(Pair[] stops) {
        // This is the vertical twin of horizontalGradient: the end has x = 0 and y = positive
        // infinity.
        return linearGradient(Arrays.copyOf(stops, stops.length),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL);
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // A socket matches when its runtime class name begins with the given package prefix.
        return StringMatcher.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class current;
        Class socketClass = current = socket.getClass();
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new ReflectiveSocketAdapter(current);
    }

    @Override
    public boolean supportsFormat(MediaSample format) {
        String mimeType = format.mimeType;
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt")
                || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip")
                || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs")
                || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs")
                || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public EngineSession resolveHandshake(LocalEngine initiatorEngine, RemoteEngine remoteEngine) {
        // This method always returns null, whatever engines are passed in.
        return null;
    }

    @Override
    public boolean equivalent(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Keeps the size when the source fits inside the destination, else scales it down to fit.
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        // Width is in the high 32 bits and height in the low 32 bits. Sizes equal to the
        // destination count as fitting. For example, 100x50 into 200x100 returns (1, 1).
        if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                && Float.intBitsToFloat((int) (srcSize & 0xffffffffL)) <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
            long packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
            int marker = ScaleFactors.marker;
            return packed;
        }
        float ratio = AppUtils.fitRatio(srcSize, dstSize);
        // The same ratio fills both halves, so the scale is uniform.
        long packed = (long) Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 0xffffffffL;
        int marker = ScaleFactors.marker;
        return packed;
    }

    @Override
    public Object createComponent(AppRepository container) {
        // The executor is looked up under ExecutorQualifier. A null result stops at the getClass
        // check with NullPointerException.
        Object executor = container.getValueOf(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        executor.getClass();
        return FlowAsReadOnly.fromExecutor((Executor) executor);
    }

    @Override
    public Source5 createDecoder(MediaSample format) {
        String mimeType = format.mimeType;
        List initializationData = format.initializationData;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbCueParser(initializationData);
                case "application/pgs":
                    return new PgsCueParser((byte) 16);
                case "application/x-mp4-vtt":
                    return new ByteConfig((byte) 25);
                case "text/vtt":
                    return new EventWrapper((byte) 18);
                case "application/x-quicktime-tx3g":
                    return new Tx3gCueParser(initializationData);
                case "text/x-ssa":
                    return new SsaCueParser(initializationData);
                case "application/vobsub":
                    return new VobsubCueParser(initializationData);
                case "application/x-subrip":
                    return new SubripCueParser();
                case "application/ttml+xml":
                    return new TtmlCueParser();
                default:
                    break;
            }
        }
        IllegalStateReporter.report(HashHelper.join("Unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public ClockReading markNow() {
        // The time mark wraps a single NanoClock reading.
        long now = NanoClock.now();
        return new ClockReading(now);
    }

    @Override
    public int getCueReplacementBehavior(MediaSample format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                    return 1;
                case "application/vobsub":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        IllegalStateReporter.report(HashHelper.join("Unsupported MIME type: ", mimeType));
        return 0;
    }

    @Override
    public long offsetAt(DecoderHolder decoder, int index) {
        // The decoder's delegate must be a PositionTable, or the cast throws.
        return ((PositionTable) decoder.delegate).positionAt(index);
    }

    @Override
    public String toString() {
        // Kinds 5, 10, 15, 16 and 24 have fixed names, and every other kind uses Object's default
        // text.
        switch (kind) {
            case 5:
                return "{}";
            case 10:
                return "NoDeclaredBrand";
            case 15:
                return "StructuralEqualityPolicy";
            case 16:
                {
                    int marker = NanoClock.marker;
                    return "TimeSource(System.nanoTime())";
                }
            case 24:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime. T is inferred as RuntimeException at
        // the call site, so a checked exception passes through undeclared.
        throw (T) thrown;
    }
}
