/*
 * Runs a listener register or unregister request against a client connection and reports the
 * outcome through a ResultSource. The mode byte set by the constructor picks the branch in every
 * override: mode 0 carries a RegisteredListener, and mode 1 carries a ListenerKey that is looked
 * up in the connection's listeners map. runSafely wraps dispatch so that any failure completes the
 * ResultSource, and dispatch keeps the listeners map in step with what has been registered.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegistrationCall extends ApiCall {

    /**
     * Receives an exception on any failure, and receives FALSE directly when an unregister finds
     * no entry; every other completion is left to the register or unregister action it is handed
     * to.
     */
    public final ResultSource completer;
    // 0 registers the listener held in payload, 1 unregisters the listener whose key is held in payload
    public byte mode;
    public Object payload;

    public RegistrationCall(RegisteredListener registeredListener, ResultSource resultSource) {
        // Call type 3 goes to ApiCall for a registration; mode and payload are set only after the
        // shared constructor returns.
        this(3, resultSource);
        this.mode = (byte) 0;
        this.payload = registeredListener;
    }

    public RegistrationCall(ListenerKey listenerKey, ResultSource resultSource) {
        // Call type 4 goes to ApiCall for an unregistration.
        this(4, resultSource);
        this.mode = (byte) 1;
        this.payload = listenerKey;
    }

    public RegistrationCall(int callType, ResultSource resultSource) {
        super(callType);
        this.completer = resultSource;
    }

    private final void onStart(CallTracker tracker, boolean z) {
    }

    private final void onStop(CallTracker tracker, boolean z) {
    }

    @Override
    public final boolean isActive(ClientConnection connection) {
        switch (this.mode) {
            case 0: {
                return ((RegisteredListener) this.payload).model.flag;
            }
            default: {
                // For an unregister, a key that is no longer in the map makes the call report
                // inactive rather than fail.
                ListenerKey listenerKey = (ListenerKey) this.payload;
                RegisteredListener registered = (RegisteredListener) connection.listeners.get(listenerKey);
                return registered != null && registered.model.flag;
            }
        }
    }

    @Override
    public final FeatureSpec[] getFeatures(ClientConnection connection) {
        switch (this.mode) {
            case 0: {
                return (FeatureSpec[]) ((RegisteredListener) this.payload).model.second;
            }
            default: {
                ListenerKey listenerKey = (ListenerKey) this.payload;
                RegisteredListener registered = (RegisteredListener) connection.listeners.get(listenerKey);
                // An unknown key yields null features instead of an exception.
                return registered == null ? null : (FeatureSpec[]) registered.model.second;
            }
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        // Status failures are wrapped in StatusException, so the ResultSource only ever receives
        // exceptions.
        final StatusException exception = new StatusException(status);
        this.completer.setException(exception);
    }

    @Override
    public final void failWithException(Exception exc) {
        this.completer.setException(exc);
    }

    @Override
    public final void onCancel(CallTracker tracker, boolean z) {
        switch (this.mode) {
            case 0 : {
                break;
            }
            default : {
                break;
            }
        }
    }

    @Override
    public final void runSafely(ClientConnection connection) throws DeadObjectException {
        try {
            this.dispatch(connection);
        } catch (DeadObjectException e) {
            this.failWithStatus(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            this.failWithStatus(ApiCall.toStatus(e));
        } catch (RuntimeException e) {
            this.failWithException(e);
        }
    }

    public final void dispatch(ClientConnection connection) throws RemoteException {
        switch (this.mode) {
            case 0: {
                FlaggedTriple model = ((RegisteredListener) this.payload).model;
                ApiClient client = connection.client;
                ResultSource completer = this.completer;
                ((RegisterAction) ((ObjectPair) model.third).first).accept(client, completer);
                // The listener is stored under its slot's key only after the register action has
                // been handed off. A null key leaves the map untouched, so such a listener can
                // never be found later by key.
                final ListenerKey listenerKey =
                        (ListenerKey) ((ListenerSlot) ((RegisteredListener) this.payload).model.first).key;
                if (listenerKey != null) {
                    connection.listeners.put(listenerKey, (RegisteredListener) this.payload);
                }
                return;
            }
            default: {
                // remove looks up and drops the entry in one step, so a second unregister with the
                // same key takes the else branch and completes with FALSE.
                RegisteredListener registered =
                        (RegisteredListener) connection.listeners.remove((ListenerKey) this.payload);
                if (registered != null) {
                    final ApiClient client = connection.client;
                    ResultSource completer = this.completer;
                    ((UnregisterAction) ((ObjectPair) registered.info.first).second).accept(client, completer);
                    // Clearing the slot's listener and key after the unregister action drops the
                    // references the model still held.
                    final ListenerSlot slot = (ListenerSlot) registered.model.first;
                    slot.listener = null;
                    slot.key = null;
                } else {
                    this.completer.setResult(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
