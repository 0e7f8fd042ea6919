/*
 * Caches one composable wrapper per lambda key, tagged with an int id and a composer value.
 * getComposable reuses an entry only when both id and composer match and otherwise replaces it
 * with a new g63. getCachedValue returns the stored composer value for a key, or asks the group
 * from opcode for it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambdaCache {

    public final wo5 registry;
    public final ValueOpcode opcode;
    public final y84 cache;

    public ComposableLambdaCache(wo5 wo5Var, ValueOpcode valueOpcode) {
        this.registry = wo5Var;
        this.opcode = valueOpcode;
        long[] emptyGroup = cq5.a;
        this.cache = new y84();
    }

    public final SuspendFunction2 getComposable(int id, Object lambda, Object composer) {
        y84 map = this.cache;

        g63 entry = (g63) map.g(lambda);
        if (entry != null && entry.c == id && Intrinsics.areEqual(entry.b, composer)) {
            am0 content = entry.d;
            // The am0 wrapper is built lazily, at most once per entry, and kept in d, so repeated
            // calls with the same arguments return the same instance.
            if (content == null) {
                GuideSummaryLambda guideSummaryLambda = new GuideSummaryLambda(entry.e, entry, (byte) 17);
                content = new am0(818252804, true, guideSummaryLambda);
                entry.d = content;
            }
            return content;
        } else {
            g63 created = new g63(this, id, lambda, composer);
            map.m(lambda, created);
            am0 content = created.d;
            if (content == null) {
                GuideSummaryLambda guideSummaryLambda = new GuideSummaryLambda(this, created, (byte) 17);
                am0 keyedComposable = new am0(818252804, true, guideSummaryLambda);
                created.d = keyedComposable;
                return keyedComposable;
            } else {
                return content;
            }
        }
    }

    public final Object getCachedValue(Object key) {
        if (key == null) {
            return null;
        }
        g63 entry = (g63) this.cache.g(key);
        if (entry != null) {
            return entry.b;
        }

        // On a miss, lookup falls back to the group produced by opcode.run, where e returning -1
        // means the key is absent and null is returned.
        i63 group = (i63) this.opcode.run();
        int idx = group.e(key);
        if (idx != -1) {
            return group.c(idx);
        }

        return null;
    }
}
