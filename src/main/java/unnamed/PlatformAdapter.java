/*
 * Bundles many small interface implementations in one class whose instances differ only by the
 * kind byte. Most instance methods return fixed values such as null, NaN or an unspecified
 * position, do nothing, or refuse with an exception. dispatchPhase is the one place that picks its
 * behaviour from kind. The static helpers look up region names by code, by the two-character
 * suffix of an address, or through a chain of lookups over a parsed name, and marshall turns an
 * item list into bytes through a Bundle written to a Parcel.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class PlatformAdapter implements v8, MetadataProvider, ev, ComponentSource, CoroutineKey, Recyclable, Initializable, Transformer, RequestService, CacheHolder, ByteTransform, fs0 {
    public static volatile PlatformAdapter instance;
    /**
     * Shared instances, one per kind value; their behaviour differs only where kind is read.
     */
    public static final PlatformAdapter KIND_ONE = new PlatformAdapter((byte) 1);
    public static final PlatformAdapter KIND_TWO = new PlatformAdapter((byte) 2);
    public static final PlatformAdapter KIND_THREE = new PlatformAdapter((byte) 3);
    public static final PlatformAdapter KIND_FOUR = new PlatformAdapter((byte) 4);
    public static final PlatformAdapter KIND_FIVE = new PlatformAdapter((byte) 5);
    public static final PlatformAdapter KIND_SIX = new PlatformAdapter((byte) 6);
    public static final FloatBounds EMPTY_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final PlatformAdapter KIND_EIGHT = new PlatformAdapter((byte) 8);
    public static final PlatformAdapter KIND_NINE = new PlatformAdapter((byte) 9);
    public static final PlatformAdapter KIND_TEN = new PlatformAdapter((byte) 10);
    public static final PlatformAdapter KIND_ELEVEN = new PlatformAdapter((byte) 11);
    public static final PlatformAdapter KIND_TWELVE = new PlatformAdapter((byte) 12);
    public static final PlatformAdapter KIND_THIRTEEN = new PlatformAdapter((byte) 13);
    public static final PlatformAdapter KIND_FOURTEEN = new PlatformAdapter((byte) 14);
    public static final PlatformAdapter KIND_FIFTEEN = new PlatformAdapter((byte) 15);
    public static final PlatformAdapter KIND_SIXTEEN = new PlatformAdapter((byte) 16);
    public static final PlatformAdapter KIND_SEVENTEEN = new PlatformAdapter((byte) 17);
    public static final PlatformAdapter KIND_EIGHTEEN = new PlatformAdapter((byte) 18);
    /**
     * Read only by dispatchPhase here: 1 and 12 have their own branches, and every other value
     * takes the request-phase branch.
     */
    public final byte kind;

    public PlatformAdapter(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns null when RegionTables.byCode has no entry. The lookup is exact: the suffix and tag
     * lookups lowercase first, but the word lookups in regionFromName pass token text unchanged.
     */
    public static String regionForCode(String code) {
        return (String) RegionTables.byCode.get(code);
    }

    /**
     * Maps each item to a Bundle with a BundleMapper of kind 2, keeping list order, and stores the
     * list under key "c" and value under key "d". That Bundle is then written into a pooled
     * Parcel, and the Parcel's raw bytes are returned.
     */
    public static byte[] marshall(ItemList items, long value) {
        BundleMapper mapper = new BundleMapper((byte) 2);
        ArrayList bundles = new ArrayList<>(items.size());
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            bundles.add((Bundle) mapper.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", value);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // Recycled only after marshall has handed back the byte array, so the returned bytes stay
        // usable.
        parcel.recycle();
        return bytes;
    }

    /**
     * Returns null for null or blank input, when Texts.findChar gives a position of 0 or less, or
     * when the text after that dot is not exactly two characters long.
     */
    public static String regionFromAddress(String address) {
        if (address != null && !Texts.isBlank(address)) {
            String domain = Texts.trim(Texts.after('@', address)).toString();
            int dot = Texts.findChar(domain, '.', 0, 6);
            if (dot > 0) {
                dot++;
                // Lowercases with the root locale so the code lookup does not depend on the device
                // language.
                String suffix = domain.substring(dot).toLowerCase(Locale.ROOT);
                // Only two-letter suffixes are treated as region codes.
                if (suffix.length() == 2) {
                    return regionForCode(suffix);
                }
            }
        }
        return null;
    }

    /**
     * Tries lookups in a fixed order and returns the first hit. The order is: parsed tags as
     * codes, a word flagged as a code, the first token group whose words all resolve as codes, the
     * first and last word pairs as names, and finally the first and last word alone. Null or blank
     * input, no words left after filtering, or no hit at all gives null.
     */
    public static String regionFromName(String name) {
        if (name != null && !Texts.isBlank(name)) {
            ParsedName parsed = NameParser.parse(name);
            Iterator iterator = ((List) parsed.tags).iterator();
            String region;
            do {
                if (!iterator.hasNext()) {
                    region = null;
                    break;
                }
                // Each tag is lowercased before the code lookup; the loop stops at the first tag
                // that resolves.
                String tag = ((String) iterator.next()).toLowerCase(Locale.ROOT);
                region = regionForCode(tag);
            } while (region == null);
            if (region != null) {
                return region;
            }
            ArrayList tokens = Tokenizer.tokenize((String) parsed.rest);
            ArrayList words = new ArrayList<>();
            int size = tokens.size();
            int i = 0;
            while (i < size) {
                Object token = tokens.get(i);
                i++;
                if (!av2.q(((Token) token).text, "+")) {
                    words.add(token);
                }
            }
            // With no words left there is nothing for the later lookups, so null is returned
            // early.
            if (words.isEmpty()) {
                return null;
            }
            int size1 = words.size();
            int i1 = 0;
            Object found;
            Token candidate;
            // Finds the first word that reports isCode and also has an entry in the code table; a
            // word whose text resolves but is not flagged is skipped here.
            do {
                if (i1 >= size1) {
                    found = null;
                    break;
                }
                found = words.get(i1);
                i1++;
                candidate = (Token) found;
            } while (!candidate.isCode() || regionForCode(candidate.text) == null);
            Token match = (Token) found;
            if (match != null) {
                return regionForCode(match.text);
            }
            // LinkedHashMap keeps the groups in order of first appearance, and that order decides
            // which group wins below.
            LinkedHashMap groups = new LinkedHashMap<>();
            int size2 = words.size();
            int i2 = 0;
            while (i2 < size2) {
                Object word = words.get(i2);
                i2++;
                Integer key = ((Token) word).group;
                Object group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                ((List) group).add(word);
            }
            // Picks the first group whose words all resolve to a region.
            Iterator groupIterator = ((Iterable) groups.values()).iterator();
            Object resolved;
            search: while (true) {
                if (!groupIterator.hasNext()) {
                    resolved = null;
                    break;
                }
                resolved = groupIterator.next();
                List group = (List) resolved;
                if (group != null && group.isEmpty()) {
                    break;
                }
                Iterator wordIterator = group.iterator();
                while (wordIterator.hasNext()) {
                    // One unresolved word rejects the whole group, and the search moves on to the
                    // next group.
                    if (regionForCode(((Token) wordIterator.next()).text) == null) {
                        continue search;
                    }
                }
                break;
            }
            List resolvedGroup = (List) resolved;
            if (resolvedGroup != null) {
                // Only the winning group's first word is looked up again to give the result.
                return regionForCode(((Token) Lists.first(resolvedGroup)).text);
            }
            ArrayList texts = new ArrayList<>(ListUtils.sizeOrDefault(words, 10));
            int size3 = words.size();
            int i3 = 0;
            while (i3 < size3) {
                Object word = words.get(i3);
                i3++;
                texts.add(((Token) word).text);
            }
            // The first pair and then the last pair are joined by one space; with exactly two
            // words both keys are the same string.
            if (texts.size() >= 2) {
                RegionMap byName = RegionTables.byName;
                Object first = texts.get(0);
                Object second = texts.get(1);
                String leading = (String) byName.get(first + " " + second);
                if (leading != null) {
                    return leading;
                }
                Object beforeLast = texts.get(texts.size() - 2);
                Object last = Lists.last(texts);
                String trailing = (String) byName.get(beforeLast + " " + last);
                if (trailing != null) {
                    return trailing;
                }
            }
            // With a single word, first and last are the same word, so it is checked twice. A
            // name-table hit wins over a code lookup, and words in RegionTables.ignored are never
            // tried as codes.
            for (String word : (List<String>) ListUtils.listOf(new String[]{(String) Lists.first(texts), (String) Lists.last(texts)})) {
                String named = (String) RegionTables.byName.get(word);
                if (named != null) {
                    return named;
                }
                if (!RegionTables.ignored.contains(word)) {
                    String coded = regionForCode(word);
                    if (coded != null) {
                        return coded;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Uri getDataUri() {
        return null;
    }

    /**
     * Returns a new list in the same order. Each named component is replaced by a copy that keeps
     * its name, interfaces, dependencies, instantiation, eager flag (as 1 or 0) and events, and
     * adds a TraceEvent built from the name and the original entry. Unnamed components are added
     * unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((List<ComponentEntry>) componentRegistrar.getComponents()).iterator();
        while (it.hasNext()) {
            ComponentEntry componentEntry = (ComponentEntry) it.next();
            if (componentEntry.name != null) {
                TraceEvent traceEvent = new TraceEvent(componentEntry.name, componentEntry, (byte) 0);
                ComponentEntry wrapped = new ComponentEntry(
                        componentEntry.name, componentEntry.interfaces, componentEntry.dependencies,
                        componentEntry.instantiation, componentEntry.eager ? 1 : 0, traceEvent, componentEntry.events);
                arrayList.add(wrapped);
            } else {
                arrayList.add(componentEntry);
            }
        }
        return arrayList;
    }

    public void reset() {
    }

    public void initialize(Looper looper, Dispatcher dispatcher) {
    }

    @Override
    public float getDefaultValue() {
        return Float.NaN;
    }

    @Override
    public long open(rx0 dataSpec) {
        // Always fails with an IOException; sneakyThrow lets the checked exception leave although
        // open does not declare it.
        try {
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] transform(byte[] bArr, int i, int i2) {
        // Returns a new array with i2 bytes of bArr starting at offset i, leaving the input
        // unchanged. System.arraycopy throws when the range runs past the array, and a negative i2
        // fails at the allocation.
        byte[] copyOf = new byte[i2];
        System.arraycopy(bArr, i, copyOf, 0, i2);
        return copyOf;
    }

    @Override
    public void close() {
    }

    @Override
    public long getPosition() {
        return TimeDefaults.UNSPECIFIED;
    }

    @Override
    public long computeScale(long sequence, long sequence2) {
        // Each long holds two floats, one in the high 32 bits and one in the low 32 bits. The
        // result stores the larger of the two per-half ratios sequence2/sequence in both halves.
        // For example, halves (2, 4) and (6, 4) give ratios 3 and 1, so both halves hold 3. If
        // either ratio is NaN, Math.max gives NaN.
        float max = Math.max(Float.intBitsToFloat((int) (sequence2 >> 32)) / Float.intBitsToFloat((int) (sequence >> 32)),
                Float.intBitsToFloat((int) (sequence2 & 4294967295L)) / Float.intBitsToFloat((int) (sequence & 4294967295L)));
        return (((long) Float.floatToRawIntBits(max)) << 32) | (((long) Float.floatToRawIntBits(max)) & 4294967295L);
    }

    @Override
    public Object provideExecutor(AppRepository appRepository) {
        // Looks up the Executor registered under ExecutorQualifier and throws NullPointerException
        // if the lookup returns null; otherwise the Executor is wrapped as a dispatcher.
        Object valueOf = appRepository.getValueOf(new ServiceKey(ExecutorQualifier.class, Executor.class));
        Objects.requireNonNull(valueOf);
        return FlowAsReadOnly.asDispatcher((Executor) valueOf);
    }

    @Override
    public Object invokeSimple(String str, String str2, Continuation2 continuation) {
        return Boolean.valueOf(true);
    }

    @Override
    public Rect getWindowBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Reads the hidden windowConfiguration field of the activity's Configuration by reflection
        // and calls its getBounds, returning a copy so the caller cannot change the platform's
        // Rect.
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(configuration);
            Method declaredMethod = obj.getClass().getDeclaredMethod("getBounds", new Class[0]);
            Object invoke = declaredMethod.invoke(obj, new Object[0]);
            Objects.requireNonNull(invoke);
            Rect rect = (Rect) invoke;
            return new Rect(rect);
        } catch (Exception e) {
            // Only the four reflection failures fall back; any other exception is rethrown
            // unchanged.
            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                throw e;
            }
            ev.b.getClass();
            // Logs the failure and asks CompositionKeys.fallback for the bounds instead.
            Log.w(LogTags.TAG, e);
            return CompositionKeys.fallback.getWindowBounds(activity);
        }
    }

    @Override
    public Object getEmpty(vs0 continuation) {
        return cd7.a;
    }

    @Override
    public CacheEntry getCache() {
        return null;
    }

    @Override
    public void setListener(SourceListener listener) {
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object invokeWithParams(String str, List list, ContentKind kind, SyncAction action, long j, Continuation2 continuation) {
        return cd7.a;
    }

    @Override
    public void dispatchPhase(gl2 client, SuspendLambdaBase block) {
        try {
            // block must be a ResponseBlock when kind is 12 and a PipelineBlock otherwise, or the
            // cast fails. Any throwable leaves unchanged through sneakyThrow.
            switch (this.kind) {
                case 1: {
                    PipelineBlock handler = (PipelineBlock) block;
                    // Kind 1 registers the handler on client.B at the receive phase.
                    client.B.intercept(Phases.RECEIVE_PHASE, new PhaseStep(handler, null, (byte) 0));
                    return;
                }
                case 12: {
                    ResponseBlock handler = (ResponseBlock) block;
                    PhaseKey phase = new PhaseKey("BeforeReceive", (byte) 4);
                    PhasePipeline pipeline = client.z;
                    PhaseKey reference = Phases.TRANSFORM_PHASE;
                    // Registers the new phase right before the reference phase.
                    if (!pipeline.hasPhase(phase)) {
                        // hasPhase keeps repeated calls from inserting the phase twice. If the
                        // transform phase is missing, the insert fails because there is no
                        // position to place the new phase before.
                        int index = pipeline.indexOfPhase(reference);
                        if (index == -1) {
                            throw new PipelineException("Phase " + reference + " was not registered for this pipeline", (byte) 3);
                        }
                        pipeline.phases.add(index, new PhaseEntry(phase, new PhaseHandler()));
                    }
                    pipeline.intercept(phase, new SafeInvokeCoroutine((byte) 0, null, handler));
                    return;
                }
                default: {
                    PipelineBlock handler = (PipelineBlock) block;
                    // Every kind other than 1 and 12 registers on client.y at the request phase.
                    client.y.intercept(Phases.REQUEST_PHASE, new PhaseRunner(handler, null, (byte) 4));
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int hasContent(MediaSample sample) {
        // Returns 1 when sample.content is set and 0 when it is null.
        return sample.content != null ? 1 : 0;
    }

    public void release() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
