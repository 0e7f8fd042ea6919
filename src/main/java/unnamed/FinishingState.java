/*
 * Tracks a job that is finishing: its root cause, a completing flag, and the extra exceptions
 * gathered along the way. All three are volatile fields that are read and written through Unsafe
 * at offsets resolved once in the static initializer. The exceptions holder grows from null to a
 * single Throwable and then to an ArrayList as addExceptionLocked collects failures. sealLocked
 * then drains the holder into one list with the root cause first and replaces it with the SEALED
 * marker. Holder updates are plain read-then-write sequences, not compare-and-set, and the state
 * counts as cancelling exactly when a root cause is set.
 */
package unnamed;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class FinishingState implements IncompleteState {
    /**
     * These offsets are looked up by the field-name strings below, so renaming a field without
     * updating its string makes class initialization fail.
     */
    public static final long exceptionsHolderOffset;
    public static final long isCompletingOffset;
    public static final long rootCauseOffset;
    private volatile Object _exceptionsHolder$volatile;
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;
    public final HandlerList list;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            isCompletingOffset = unsafe.objectFieldOffset(FinishingState.class.getDeclaredField("_isCompleting$volatile"));
            rootCauseOffset = unsafe.objectFieldOffset(FinishingState.class.getDeclaredField("_rootCause$volatile"));
            exceptionsHolderOffset = unsafe.objectFieldOffset(FinishingState.class.getDeclaredField("_exceptionsHolder$volatile"));
        } catch (Throwable error) {
            // rethrow throws the reflection exception unchanged; the throw keyword here only
            // satisfies the compiler that the final offsets are always assigned.
            throw rethrow(error);
        }
    }

    public FinishingState(HandlerList list, Throwable rootCause) {
        this.list = list;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = rootCause;
    }

    /**
     * The first exception becomes the root cause, and later ones other than that same object go to
     * the holder. For example, adding A, then B, then C leaves root cause A and holder [B, C], and
     * adding A again changes nothing.
     */
    public final void addExceptionLocked(Throwable exception) {
        Throwable rootCause = getRootCause();
        if (rootCause == null) {
            UnsafeAccess.UNSAFE.putObjectVolatile(this, rootCauseOffset, exception);
            return;
        }
        if (exception == rootCause) {
            return;
        }
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long offset = exceptionsHolderOffset;
        Object object = unsafe.getObjectVolatile(this, offset);
        if (object == null) {
            unsafe.putObjectVolatile(this, offset, exception);
            return;
        }
        // Any holder value that is neither a Throwable nor an ArrayList goes to Checks.failState
        // with the "State is " prefix.
        if (!(object instanceof Throwable)) {
            if (object instanceof ArrayList) {
                ((ArrayList) object).add(exception);
                return;
            } else {
                Checks.failState(object, "State is ");
                return;
            }
        }
        if (exception == object) {
            return;
        }
        // On a second distinct exception, the lone Throwable is promoted to a list of capacity 4
        // with the older exception first.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(object);
        arrayList.add(exception);
        unsafe.putObjectVolatile(this, offset, arrayList);
    }

    public final Throwable getRootCause() {
        return (Throwable) UnsafeAccess.UNSAFE.getObjectVolatile(this, rootCauseOffset);
    }

    @Override // unnamed.IncompleteState
    public final boolean isActive() {
        return getRootCause() == null;
    }

    @Override // unnamed.IncompleteState
    public final HandlerList getList() {
        return this.list;
    }

    public final boolean isCancelling() {
        return getRootCause() != null;
    }

    /**
     * Only the value 1 counts as completing; the constructor starts the flag at 0.
     */
    public final boolean isCompleting() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, isCompletingOffset) == 1;
    }

    /**
     * An existing list is reused in place, a lone Throwable is wrapped in a new list, and a null
     * holder gives an empty list. For example, root cause A, holder B and argument C yield [A, B,
     * C].
     */
    public final ArrayList sealLocked(Throwable exception) {
        ArrayList arrayList;
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long offset = exceptionsHolderOffset;
        Object object = unsafe.getObjectVolatile(this, offset);
        if (object == null) {
            arrayList = new ArrayList(4);
        } else if (object instanceof Throwable) {
            arrayList = new ArrayList(4);
            arrayList.add(object);
        } else {
            if (!(object instanceof ArrayList)) {
                Checks.failState(object, "State is ");
                return null;
            }
            arrayList = (ArrayList) object;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            arrayList.add(0, rootCause);
        }
        // This step compares with equals, whereas addExceptionLocked compares by reference, so an
        // argument equal to the root cause is not added twice.
        if (exception != null && !exception.equals(rootCause)) {
            arrayList.add(exception);
        }
        // Once the holder is replaced by the marker, the returned list is no longer referenced by
        // this state.
        unsafe.putObjectVolatile(this, offset, TokenSplitter.SEALED);
        return arrayList;
    }

    @Override
    public final String toString() {
        return "Finishing[cancelling=" + isCancelling() + ", completing=" + isCompleting() + ", rootCause=" + getRootCause() + ", exceptions=" + UnsafeAccess.UNSAFE.getObjectVolatile(this, exceptionsHolderOffset) + ", list=" + this.list + "]";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
