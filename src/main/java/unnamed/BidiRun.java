/*
 * Immutable value for a span from start to end, with an isRtl flag. equals compares all three
 * fields, and hashCode and toString use all three as well.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BidiRun)) {
            return false;
        } else {
            BidiRun bidiRun = (BidiRun)obj;
            if (this.start != bidiRun.start) {
                return false;
            } else if (this.end != bidiRun.end) {
                return false;
            } else {
                return this.isRtl == bidiRun.isRtl;
            }
        }
    }

    /**
     * Starts from start times 31, then mixes in end and isRtl, so equal runs always hash alike.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.start) * 31;
        int combined = ConcatHelpers.hashInt(this.end, hash, 31);
        return Boolean.hashCode(this.isRtl) + combined;
    }

    public final String toString() {
        return HashMixer.finishWith(ConcatHelpers.builderOf("BidiRun(start=", this.start, ", end=", this.end, ", isRtl="), this.isRtl, ")");
    }

    public BidiRun(int start, int end, boolean isRtl) {
        super();
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }
}
