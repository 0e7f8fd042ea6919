/*
 * kotlin.time.Duration's arithmetic on its raw (inline) long form, for Java callers: the stdlib
 * compiles Duration.plus to the static plus-LRDsOJo(long, long), a name Java source cannot spell,
 * so add reaches it once through a method handle. The sum saturates at the infinite durations, as
 * the stdlib's does.
 */
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class Duration {
    private static final MethodHandle PLUS;

    static {
        try {
            PLUS = MethodHandles.publicLookup().findStatic(kotlin.time.Duration.class, "plus-LRDsOJo",
                    MethodType.methodType(long.class, long.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Duration() {
    }

    /** The sum of two durations in their raw form (kotlin.time.Duration.plus). */
    public static long add(long a, long b) {
        try {
            return (long) PLUS.invokeExact(a, b);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
