/*
 * Iterates read-only over one of several backing stores, chosen by the mode byte t. Mode 0 indexes
 * an i1 through b() and get, mode 1 reads an Object array, and mode 2 reads the e array of an xh1,
 * counting u down from its c. Modes 3, 4 and 5 and any other byte read byte, int, long and short
 * arrays and wrap each element in rb7, wb7, bc7 and jc7. The cursor u is the only mutable state,
 * and each successful next moves it by one; remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public class f1 implements Iterator, wy2 {
    /**
     * The mode is fixed at construction and is read by hasNext, next and remove.
     */
    public final byte t;
    public final Object v;
    /**
     * The cursor counts up from 0 in every mode except 2, where it counts down from c to 0.
     */
    public int u;

    /**
     * Mode 2 starts u at v.c, so hasNext reports elements while u is above 0.
     */
    public f1(xh1 v) {
        t = 2;
        this.v = v;
        u = v.c;
    }

    @Override
    public final boolean hasNext() {
        byte t = this.t;
        Object v = this.v;
        boolean z = false;
        switch (t) {
            case 0:
                return u < ((i1) v).b() ? true : z;
            case 1:
                return u < ((Object[]) v).length ? true : z;
            case 2:
                return u > 0 ? true : z;
            case 3:
                return u < ((byte[]) v).length ? true : z;
            case 4:
                return u < ((int[]) v).length ? true : z;
            case 5:
                return u < ((long[]) v).length ? true : z;
            // Any mode byte outside 0 to 5 treats v as a short array; a byte that does not match
            // the stored type fails with ClassCastException.
            default:
                return u < ((short[]) v).length ? true : z;
        }
    }

    @Override
    public final Object next() {
        byte t = this.t;
        Object o = null;
        Object v = this.v;
        switch (t) {
            case 0:
                // Mode 0 checks hasNext first and calls throwNoSuchElement past the end.
                if (hasNext()) {
                    o = ((i1) v).get(this.u++);
                } else {
                    CodecModuleFactory.throwNoSuchElement();
                }
                return o;
            case 1:
                try {
                    // Mode 1 advances before indexing; when the index is out of range it steps u
                    // back, so the cursor is unchanged, then reports the exception message through
                    // throwIllegalState.
                    o = ((Object[]) v)[this.u++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.u--;
                    IllegalStateThrower.throwIllegalState(e.getMessage());
                }
                return o;
            case 2:
                {
                    // walks the descriptor's elements from the last one back to the first
                    r05 r = (xh1) v;
                    // The index is c minus the old u: with c = 3, u runs 3, 2, 1 and the elements
                    // read are e[0], e[1], e[2]; after the third call u is 0 and hasNext turns
                    // false.
                    int i = r.c - this.u--;
                    return r.e[i];
                }
            case 3:
                {
                    int u = this.u;
                    byte[] bs = (byte[]) v;
                    // The primitive modes check bounds before moving u, so a failed call leaves
                    // the cursor in place and passes the index as the message.
                    if (u < bs.length) {
                        this.u = u + 1;
                        byte b = bs[u];
                        o = new rb7(b);
                    } else {
                        IllegalStateThrower.throwIllegalState(String.valueOf(u));
                    }
                    return o;
                }
            case 4:
                {
                    int u = this.u;
                    int[] is = (int[]) v;
                    if (u < is.length) {
                        this.u = u + 1;
                        int i = is[u];
                        o = new wb7(i);
                    } else {
                        IllegalStateThrower.throwIllegalState(String.valueOf(u));
                    }
                    return o;
                }
            case 5:
                {
                    int u = this.u;
                    long[] ls = (long[]) v;
                    if (u < ls.length) {
                        this.u = u + 1;
                        long l = ls[u];
                        o = new bc7(l);
                    } else {
                        IllegalStateThrower.throwIllegalState(String.valueOf(u));
                    }
                    return o;
                }
            default:
                {
                    int u = this.u;
                    short[] ss = (short[]) v;
                    if (u < ss.length) {
                        this.u = u + 1;
                        short s = ss[u];
                        o = new jc7(s);
                    } else {
                        IllegalStateThrower.throwIllegalState(String.valueOf(u));
                    }
                    return o;
                }
        }
    }

    @Override
    public final void remove() {
        switch (t) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public f1(Object[] v) {
        t = 1;
        v.getClass();
        this.v = v;
    }

    /**
     * The generic constructor accepts any mode, does not check o for null and leaves u at 0, so a
     * mode-2 iterator built here reports no elements.
     */
    public f1(Object o, byte b) {
        t = b;
        v = o;
    }
}
