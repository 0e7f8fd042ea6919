/*
 * What a focus effect notifies once its element has asked for focus (RefreshContinuation's callback,
 * a WeakCallbackBridge): its delegate attached again while its owner lives, or released when the
 * owner goes. WeakCallbackBridge implements it (the bridge's own onAttach/onDispose; b is onAttach's
 * raw name, which RefreshContinuation calls).
 */
package unnamed;

public interface AttachCallback {
    void onAttach();

    void onDispose();
}
