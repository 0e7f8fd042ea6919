/*
 * Delayed task ordered by deadline t that records which heap holds it in _heap. c inserts the task
 * into a heap and can move its deadline, a() removes it and marks it with is3.d, and d records a
 * heap unless that mark is set.
 */
package unnamed;

public abstract class dl1 implements Runnable, Comparable, k91 {
    public long t;
    public int u;
    /**
     * Holds the owning heap or the is3.d mark; once marked the task cannot be scheduled or given a
     * heap again.
     */
    private volatile Object _heap;

    public dl1(long t) {
        this.t = t;
        // u starts at -1; a() passes it to heap.c as the position to remove.
        this.u = -1;
    }

    @Override
    public final void a() {
        // Repeated calls are harmless: once _heap is is3.d the method returns at once.
        synchronized (this) {
            Object currentHeap = this._heap;
            if (currentHeap == is3.d) {
                return;
            }
            el1 heap;
            if (currentHeap instanceof el1) {
                heap = (el1) currentHeap;
            } else {
                heap = null;
            }
            if (heap != null) {
                synchronized (heap) {
                    Object innerHeap = this._heap;
                    // Removal by position happens only while _heap still holds an n07; the mark is
                    // set afterwards in every case.
                    if ((innerHeap instanceof n07 ? (n07) innerHeap : null) != null) {
                        heap.c(this.u);
                    }
                }
            }
            this._heap = is3.d;
        }
    }

    /**
     * Returns 0 after adding this task to the heap, 1 when the volatile int read from state equals
     * 1, and 2 when this task already carries the is3.d mark.
     */
    public final int c(long nanos, el1 heap, fl1 state) {
        synchronized (this) {
            if (this._heap != is3.d) {
                synchronized (heap) {
                    dl1 head = null;
                    dl1[] headArray = heap.a;
                    if (headArray != null) {
                        head = headArray[0];
                    }

                    if (ok.a.getIntVolatile(state, fl1.A) == 1) {
                        return 1;
                    }
                    
                    if (head == null) {
                        heap.c = nanos;
                    } else {
                        long headDeadline = head.t;
                        // Times are compared by subtraction, so wrap-around of nanosecond values
                        // still orders them. Example: head.t 100 and nanos 150 make nanos 100;
                        // heap.c 80 is then raised to 100; a task with t 90 gets t 100.
                        if (headDeadline - nanos < 0L) {
                            nanos = headDeadline;
                        }
                        
                        long currentTimestamp = heap.c;
                        if (nanos - currentTimestamp > 0L) {
                            heap.c = nanos;
                        } else {
                            nanos = currentTimestamp;
                        }
                    }

                    if (this.t - nanos < 0L) {
                        this.t = nanos;
                    }

                    heap.a(this);
                    return 0;
                }
            }
        }
        return 2;
    }

    @Override
    public final int compareTo(Object other) {
        dl1 otherTask = (dl1) other;
        // Compares by the sign of the difference, so deadlines that wrapped past Long.MAX_VALUE
        // still sort by distance.
        long diff = this.t - otherTask.t;
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }
        return 0;
    }

    public final void d(el1 heap) {
        Object heapObj = this._heap;
        if (heapObj != is3.d) {
            this._heap = heap;
            return;
        }
        // Reached only for a task already marked with is3.d; the heap is not recorded.
        b30.m("Failed requirement.");
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.t + "]";
    }
}
