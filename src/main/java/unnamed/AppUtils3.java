/*
 * R8-outlined static helpers; each member stands for one Kotlin standard-library call the compiled
 * code made and delegates to it. compareNullable is kotlin.comparisons' compareValues (nulls first),
 * the step of compareValuesBy that HybridLogicalClock.compareTo runs per selector.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class AppUtils3 {
    private AppUtils3() {
    }

    public static int compareNullable(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
