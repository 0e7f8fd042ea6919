/*
 * kotlin.Result internals that the compiled state machines use and Kotlin source cannot name:
 * throwOnFailure of a resumed value, and the boxed failure (Result.Failure) of runCatching.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ResultSupport {
    private ResultSupport() {
    }

    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }

    /** Result.failure(error) in its boxed form. */
    public static Object failure(Throwable error) {
        return new Result.Failure(error);
    }

    public static boolean isFailure(Object value) {
        return value instanceof Result.Failure;
    }
}
