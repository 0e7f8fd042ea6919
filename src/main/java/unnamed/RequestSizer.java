/*
 * Hands a request to the builder in its slot 0. The output is wrapped in a SizedOutput when slot 1
 * holds a positive SizeHint, and a non-null tls is wrapped with the response headers in an
 * EventWrapper.
 */
package unnamed;

public final class RequestSizer extends BaseSizer {
    public static final RequestSizer DEFAULT = new RequestSizer(0, 2, 1);

    @Override
    public final void process(Reader2 request, Output output, GapBuffer responseHeaders, Limits http, Hints tls) {
        int sizeValue = 0;
        SizeHint size = (SizeHint) request.read(1);
        // A missing hint, or a value of 0 or less, leaves the output unwrapped.
        if (size != null) {
            sizeValue = size.value;
        }
        UiUtils builder = (UiUtils) request.read(0);
        builder.dispatch(sizeValue > 0 ? new SizedOutput(output, sizeValue) : output, responseHeaders, http,
                tls != null ? new EventWrapper(tls, responseHeaders, (byte) 2) : null);
    }

    public RequestSizer(int first, int second, int third) {
        super(first, second, third);
    }
}
