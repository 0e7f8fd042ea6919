/*
 * IllegalStateException whose message names a response that arrived when one had already been
 * received; a null response is rejected.
 */
package unnamed;

public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(il2 response) {
        super();
        if (response == null) throw null;
        this.message = "Response already received: " + response;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
