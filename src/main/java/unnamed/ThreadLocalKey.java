/*
 * Key that identifies a context element by the ThreadLocal it wraps. Two keys are equal when their
 * ThreadLocal instances are equal under ObjectUtils.areEqual, and hashCode delegates to that same
 * ThreadLocal, so equal keys hash alike.
 */
package unnamed;

public final class ThreadLocalKey implements CoroutineKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThreadLocalKey)) return false;
        ThreadLocalKey that = (ThreadLocalKey) other;
        if (!ObjectUtils.areEqual(this.threadLocal, that.threadLocal)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
