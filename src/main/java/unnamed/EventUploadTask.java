/*
 * Runs one deferred upload against a RequestQueue, choosing by kind: 0 sends a user property, 1
 * sends an event, and anything else sends a conditional user property. Every branch reads the
 * queue's binderService once. When it is null the data is dropped with a warning through the
 * session's diagnostics logger. Otherwise send gets the service, the payload and the response
 * token, followed by flush. When isInternal is true the payload argument is null and extra is
 * never cast.
 */
package unnamed;

import java.util.Objects;

public final class EventUploadTask implements Runnable {
    /**
     * 0 and 1 select their own branches; every other value, including the 2 set by the second
     * constructor, takes the conditional-property branch.
     */
    public final byte kind;
    public final EventPayload extra;
    public final ResponseToken payload;
    public final boolean isInternal;
    public final RequestQueue service;

    /**
     * Takes kind as given and stores the queue without a null check.
     */
    public EventUploadTask(RequestQueue requestQueue, ResponseToken responseToken, boolean z, EventPayload eventPayload, byte b) {
        this.kind = b;
        this.payload = responseToken;
        this.isInternal = z;
        this.extra = eventPayload;
        this.service = requestQueue;
    }

    /**
     * Fixes kind to 2 and rejects a null queue here, rather than failing later inside run.
     */
    public EventUploadTask(RequestQueue requestQueue, ResponseToken responseToken, boolean z, ConditionalUserProperty conditionalUserProperty) {
        this.kind = 2;
        this.payload = responseToken;
        this.isInternal = z;
        this.extra = conditionalUserProperty;
        Objects.requireNonNull(requestQueue);
        this.service = requestQueue;
    }

    @Override
    public final void run() {
        byte defaultResolver = this.kind;
        EventPayload extra2 = this.extra;
        EventPayload eventPayload = null;
        RequestQueue cooerceAtMost = this.service;
        boolean z = this.isInternal;
        ResponseToken responseToken = this.payload;
        switch (defaultResolver) {
            case 0:
                IBinderService imageTask = cooerceAtMost.binderService;
                if (imageTask == null) {
                    Diagnostics defaultLeanbackConfig3 = ((SessionWrapper) cooerceAtMost.session).diagnostics;
                    SessionWrapper.checkDiagnostics(defaultLeanbackConfig3);
                    defaultLeanbackConfig3.logger.warn("Discarding data. Failed to set user property");
                    return;
                }
                if (!z) {
                    // When isInternal is false, extra must really be a UserPropertyEvent, or this
                    // cast throws ClassCastException.
                    eventPayload = (UserPropertyEvent) extra2;
                }
                cooerceAtMost.send(imageTask, eventPayload, responseToken);
                // flush follows only a successful send; the discard paths return before reaching
                // it.
                cooerceAtMost.flush();
                return;
            case 1:
                IBinderService cooerceAtMost3 = cooerceAtMost.binderService;
                if (cooerceAtMost3 == null) {
                    Diagnostics defaultLeanbackConfig2 = ((SessionWrapper) cooerceAtMost.session).diagnostics;
                    SessionWrapper.checkDiagnostics(defaultLeanbackConfig2);
                    defaultLeanbackConfig2.logger.warn("Discarding data. Failed to send event to service");
                    return;
                }
                if (!z) {
                    eventPayload = (ServiceEvent) extra2;
                }
                cooerceAtMost.send(cooerceAtMost3, eventPayload, responseToken);
                cooerceAtMost.flush();
                return;
            default:
                IBinderService cooercedToExitRange3 = cooerceAtMost.binderService;
                if (cooercedToExitRange3 == null) {
                    Diagnostics defaultLeanbackConfig = ((SessionWrapper) cooerceAtMost.session).diagnostics;
                    SessionWrapper.checkDiagnostics(defaultLeanbackConfig);
                    defaultLeanbackConfig.logger.warn("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                if (!z) {
                    eventPayload = (ConditionalUserProperty) extra2;
                }
                cooerceAtMost.send(cooercedToExitRange3, eventPayload, responseToken);
                cooerceAtMost.flush();
                return;
        }
    }
}
