/*
 * One class serves several single-method interfaces, and the constructor's kind byte chooses the
 * branch in createComponents and get; the other instance methods ignore kind. Static helpers build
 * a message and throw. Two of them pass checked IO exceptions through sneakyThrow, so callers need
 * no throws clause.
 */
package unnamed;

import android.os.Build;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;

public final class CodecModuleFactory implements ComponentSource, ResultChecker, ValueSource, CodecFilter, Resolver, ShutdownConsumer {
    public final byte kind;

    public CodecModuleFactory(byte kind) {
        this.kind = kind;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(MiscUtils.concat("An unknown field for index ", index));
    }

    public static void throwPositionOutOfBounds(int position, int limit) {
        // For position 5 and limit 3 the message reads "position=5, limit=3".
        String message = "position=" + position + ", limit=" + limit;
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwFileNotFound(Object value, String prefix) {
        try {
            // Throwing inside the try hands the exception to the catch, which rethrows it
            // unchanged as a FileNotFoundException rather than a wrapper.
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void throwIo(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        // Values are appended with no separator: prefix "a" with 1, 2 and 3 gives "a123".
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIoWith(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalStateWith(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateFor(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentWith(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Any argument that is not an ExecutorService fails with ClassCastException; shutdown stops
     * new submissions but lets already queued tasks run.
     */
    @Override
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public final ComponentFactory[] createComponents() {
        // Kinds 6, 7 and 21 get dedicated modules; every other kind, including 18, falls to
        // GenericModule.
        switch (this.kind) {
            case 6:
                return new ComponentFactory[]{new VideoModule()};
            case 7:
                return new ComponentFactory[]{new AudioModule()};
            case 21:
                return new ComponentFactory[]{new ModuleWrapper(ModuleTable.DEFAULT, 16)};
            default:
                return new ComponentFactory[]{new GenericModule()};
        }
    }

    @Override
    public final int score(Object obj) {
        String str = ((CodecInfo) obj).name;
        // Names starting with either prefix score 1, e.g. "c2.android.aac.decoder"; everything
        // else falls through to the check below.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // Below API 26 the one decoder named here scores -1; all other cases score 0.
        return (Build.VERSION.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public final Object create(AppRepository appRepository) {
        return FirebaseInstallationsRegistrar.a(appRepository);
    }

    @Override
    public final Object get() {
        String str = "";
        switch (this.kind) {
            case 18:
                // Kind 18 reads a system property; when it is absent, the initial string is passed
                // on instead.
                String property = LogTags.readSystemProperty("ro.vendor.api_level");
                if (property != null) {
                    str = property;
                }
                return BinaryTableEncoder.parseIntOrNull(str);
            default:
                try {
                    // Every other kind loads this class by name and returns the Class object; any
                    // lookup failure is wrapped in an IllegalStateException.
                    return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so thrown passes through as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...), since this never returns.
        throw (T) thrown;
    }
}
