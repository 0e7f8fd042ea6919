/*
 * WeakCallbackBridge's owner: a weak reference to the object the bridge works for (nothing is attached
 * once it is gone) and the delegate attached and released on its behalf.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    /** What the holder attaches and releases. */
    public interface Delegate {
        void attach();

        void release();
    }

    public final WeakReference<Object> ref;
    public final Delegate delegate;

    public WeakHolder(Object owner, Delegate delegate) {
        this.ref = new WeakReference<>(owner);
        this.delegate = delegate;
    }
}
