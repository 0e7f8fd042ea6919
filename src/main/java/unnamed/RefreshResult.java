/*
 * Immutable value that pairs a count of attempts with a list of failures; equality, hashing and
 * text are built from both fields.
 */
package unnamed;

import java.util.List;

public final class RefreshResult {
    public final List failed;
    public final int attempts;

    public RefreshResult(int attempts, List failed) {
        // Fails fast with a NullPointerException on a null list, since hashCode later dereferences
        // it.
        failed.getClass();
        this.failed = failed;
        this.attempts = attempts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RefreshResult)) {
            return false;
        }
        RefreshResult other = (RefreshResult) o;
        if (!Equality.areEqual(failed, other.failed)) {
            return false;
        }
        return attempts == other.attempts;
    }

    @Override
    public final int hashCode() {
        // The hash is failed's hash times 31 plus attempts; e.g. a list hash of 2 and 3 attempts
        // gives 65.
        int hash = failed.hashCode() * 31;
        return Integer.hashCode(attempts) + hash;
    }

    @Override
    public final String toString() {
        return "RefreshResult(failed=" + failed + ", attempts=" + attempts + ")";
    }
}
