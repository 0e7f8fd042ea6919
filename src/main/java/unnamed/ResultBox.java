/*
 * Result.exceptionOrNull of a boxed result: the failure's exception, null for a value.
 */
package unnamed;

import kotlin.Result;

public final class ResultBox {
    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
