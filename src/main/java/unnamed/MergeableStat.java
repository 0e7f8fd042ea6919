/*
 * Combinable statistic: merge adds the sums through Duration.add, keeps the larger max and ORs the
 * flags. It returns a new instance and leaves both inputs unchanged.
 */
package unnamed;

public final class MergeableStat {
    public final long sum;
    public final long max;
    public final boolean anyFlag;

    public MergeableStat(long sum, long max, boolean anyFlag) {
        this.sum = sum;
        this.max = max;
        this.anyFlag = anyFlag;
    }

    public final MergeableStat merge(MergeableStat other) {
        return new MergeableStat(Duration.add(this.sum, other.sum), Math.max(this.max, other.max), this.anyFlag || other.anyFlag);
    }
}
