/*
 * Immutable value holding optional position, start, percent and framerate readings of a
 * conversion, where any field may be null. equals, hashCode and toString all cover the four
 * fields, so instances with equal readings compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConversionProgress {
    public final Long positionMs;
    public final Long startMs;
    public final Double percent;
    public final Double framerate;

    public ConversionProgress(Long l, Long l2, Double d, Double d2) {
        this.positionMs = l;
        this.startMs = l2;
        this.percent = d;
        this.framerate = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a
        // ConversionProgress whose four fields all match under a null-aware comparison.
        if (this != obj) {
            if (obj instanceof ConversionProgress) {
                ConversionProgress conversionProgress = (ConversionProgress) obj;
                if (Intrinsics.areEqual(this.positionMs, conversionProgress.positionMs) && Intrinsics.areEqual(this.startMs, conversionProgress.startMs) && Intrinsics.areEqual(this.percent, conversionProgress.percent) && Intrinsics.areEqual(this.framerate, conversionProgress.framerate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long l = this.positionMs;
        // A null field adds 0. The fields fold as ((a * 31 + b) * 31 + c) * 31 + d, so swapping
        // two values usually changes the hash.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.startMs;
        int hashCode2 = (hashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
        Double d = this.percent;
        int hashCode3 = (hashCode2 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.framerate;
        return hashCode3 + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConversionProgress(positionMs=" + this.positionMs + ", startMs=" + this.startMs + ", percent=" + this.percent + ", framerate=" + this.framerate + ")";
    }
}
