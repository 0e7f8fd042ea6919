/*
 * Cached derived value together with the dependencies it was computed from and a hash of those
 * dependencies' records. isValid decides whether the value can be reused for a snapshot: it
 * compares the stored stamp and generation with the snapshot's, and only when they differ does it
 * recompute the hash through computeHash. copyFrom copies map, value and hash but not stamp or
 * generation. Reads and writes of map, stamp and generation happen while holding TimeUtils.c.
 */
package unnamed;

public final class ComposeCacheEntry extends cj6 {

    /**
     * Marks an entry whose value was never set; isValid always rejects it.
     */
    public static final Object UNSET = new Object();

    /**
     * Dependencies of the value; only entries whose int slot is 1 take part in the hash.
     */
    public n84 map;
    public long stamp;
    public int generation;
    public Object value;
    /**
     * Compared with a fresh computeHash to detect whether any dependency record changed.
     */
    public int hash;

    public ComposeCacheEntry(long j) {
        super(j);
        n84 n84Var = vd4.a;
        n84Var.getClass();
        this.map = n84Var;
        this.value = UNSET;
    }

    @Override
    public final void copyFrom(cj6 other) {
        other.getClass();
        ComposeCacheEntry other2 = (ComposeCacheEntry) other;
        this.map = other2.map;
        this.value = other2.value;
        this.hash = other2.hash;
    }

    public final boolean isValid(i61 i61Var, w96 w96Var) {
        boolean valid;
        boolean changed;
        Object obj = TimeUtils.c;
        synchronized (obj) {
            valid = true;
            changed = this.stamp != w96Var.g() || this.generation != w96Var.h();
        }
        // A changed snapshot alone does not invalidate: the value stays valid when the recomputed
        // hash still equals the stored one. Only then are the new stamp and generation recorded,
        // so the next call with the same snapshot skips hashing.
        if (this.value == UNSET || (changed && this.hash != computeHash(i61Var, w96Var))) {
            valid = false;
        }
        if (!valid || !changed) {
            return valid;
        }
        synchronized (obj) {
            this.stamp = w96Var.g();
            this.generation = w96Var.h();
        }
        return valid;
    }

    /**
     * The hash starts at 7 and stays 7 for an empty map. Each dependency marked 1 mixes in the
     * identity of its current record and that record's a: one plain dependency gives (7*31 +
     * identity)*31 + Long.hashCode(a). A derived i61 dependency is first brought current through
     * h, and the identities of its own dependency keys are mixed in before its record.
     */
    public final int computeHash(i61 i61Var, w96 w96Var) {
        n84 builder;
        synchronized (TimeUtils.c) {
            builder = this.map;
        }
        int i2 = 7;
        if (builder.e == 0) {
            return 7;
        }
        // Every pooled entry gets b() before the walk and a() in finally, so the calls stay paired
        // even when h throws or the loop returns early.
        g94 pool = ObjectPools.a();
        Object[] objArr = pool.t;
        int i3 = pool.v;
        for (int i4 = 0; i4 < i3; i4++) {
            ((i12) objArr[i4]).b();
        }
        try {
            Object[] objArr2 = builder.b;
            int[] iArr = builder.c;
            long[] jArr = builder.a;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i5 = 0;
                while (true) {
                    long j = jArr[i5];
                    // Walks the metadata one group of eight slots at a time, skipping groups the
                    // mask test excludes, and visits a slot only when its low control byte is
                    // below 128. A group with fewer than eight slots is the last one, so the
                    // method returns there.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        int i6 = 8 - ((~(i5 - length)) >>> 31);
                        for (int i7 = 0; i7 < i6; i7++) {
                            if ((j & 255) < 128) {
                                int i8 = (i5 << 3) + i7;
                                aj6 aj6Var = (aj6) objArr2[i8];
                                if (iArr[i8] == 1) {
                                    cj6 record;
                                    if (aj6Var instanceof i61) {
                                        i61 derived = (i61) aj6Var;
                                        ComposeCacheEntry current = derived.h((ComposeCacheEntry) TimeUtils.g(derived.w, w96Var), w96Var, false, derived.u);
                                        record = current;
                                        // Mix in the identities of the nested dependencies as well.
                                        n84 dependencies = current.map;
                                        Object[] keys = dependencies.b;
                                        long[] metadata = dependencies.a;
                                        int last = metadata.length - 2;
                                        if (last >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slots = metadata[group];
                                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    int count = 8 - ((~(group - last)) >>> 31);
                                                    for (int k = 0; k < count; k++) {
                                                        if ((slots & 255) < 128) {
                                                            i2 = (i2 * 31) + System.identityHashCode((aj6) keys[(group << 3) + k]);
                                                        }
                                                        slots >>= 8;
                                                    }
                                                    if (count != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == last) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                    } else {
                                        record = TimeUtils.g(aj6Var.b(), w96Var);
                                    }
                                    i2 = (((i2 * 31) + System.identityHashCode(record)) * 31) + Long.hashCode(record.a);
                                }
                            }
                            j >>= 8;
                        }
                        if (i6 != 8) {
                            return i2;
                        }
                    }
                    if (i5 == length) {
                        break;
                    }
                    i5++;
                }
            }
        } finally {
            Object[] objArr3 = pool.t;
            int i10 = pool.v;
            for (int i11 = 0; i11 < i10; i11++) {
                ((i12) objArr3[i11]).a();
            }
        }
        return i2;
    }
}
