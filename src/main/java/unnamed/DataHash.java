/*
 * A data class's hash step for a long field as ProgrammeHit names it: (acc + the long's hash) * m,
 * the one ExceptionUtils.mixLong holds.
 */
package unnamed;

public final class DataHash {
    private DataHash() {
    }

    public static int mixLong(int acc, int m, long v) {
        return ExceptionUtils.mixLong(acc, m, v);
    }
}
