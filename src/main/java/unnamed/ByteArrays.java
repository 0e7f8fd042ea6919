/*
 * R8-outlined array helpers of the Kotlin standard library, kept under the name the call sites
 * use: concat joins two byte arrays (ArraysKt.plus), asList views an array as a list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
