/*
 * A value object for a fetch in progress, holding done and total counts and the current part out
 * of parts. equals compares all four fields, and toString prints them as Running(done=…, total=…,
 * part=…, parts=…).
 */
package unnamed;

public final class RunningProgress implements FetchResult {
    public final int done;
    public final int total;
    public final int part;
    public final int parts;

    public RunningProgress(int done, int total, int part, int parts) {
        this.done = done;
        this.total = total;
        this.part = part;
        this.parts = parts;
    }

    @Override
    public final boolean equals(Object above) {
        if (this == above) {
            return true;
        } else if (!(above instanceof RunningProgress)) {
            return false;
        } else {
            RunningProgress other = (RunningProgress)above;

            if (this.done != other.done) {
                return false;
            } else if (this.total != other.total) {
                return false;
            } else if (!(this.part == other.part)) {
                return false;
            } else {
                return this.parts == other.parts;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from done times 31 and mixes in total and then part through
        // ObjectMethods.combineHash. parts is added last without a multiplier.
        int hash = Integer.hashCode(this.done) * 31;
        int withTotal = ObjectMethods.combineHash(this.total, hash, 31);
        int withPart = ObjectMethods.combineHash(this.part, withTotal, 31);
        return Integer.hashCode(this.parts) + withPart;
    }

    @Override
    public final String toString() {
        return ObjectMethods.startBuilder("Running(done=", this.done, ", total=", this.total, ", part=").append(this.part)
                .append(", parts=").append(this.parts).append(")").toString();
    }
}
