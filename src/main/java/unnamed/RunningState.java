/*
 * Immutable progress snapshot for one category, holding done, total and added counts, with
 * equality and hashing over all four fields so equal snapshots compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RunningState implements SuggestionState {
    public final String category;
    public final int done;
    public final int total;
    public final int added;

    public RunningState(int done, int total, int added, String category) {
        this.category = category;
        this.done = done;
        this.total = total;
        this.added = added;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningState)) {
            return false;
        }
        RunningState other = (RunningState) obj;
        // Category is the only reference field and may be null, so it is compared through
        // ObjectUtils.areEqual before the integer counts.
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (this.done != other.done) {
            return false;
        }
        return this.total == other.total && this.added == other.added;
    }

    @Override
    public final int hashCode() {
        String str = this.category;
        // A null category hashes as 0; that hash times 31 seeds the mix with done, then total, and
        // the hash of added is added last, so equal states give equal hashes.
        return Integer.hashCode(this.added) + HashMixer.mix(this.total, HashMixer.mix(this.done, (str == null ? 0 : str.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ExceptionUtils.startToString(this.done, "Running(category=", this.category, ", done=", ", total=");
        sb.append(this.total);
        sb.append(", added=");
        sb.append(this.added);
        sb.append(")");
        return sb.toString();
    }
}
