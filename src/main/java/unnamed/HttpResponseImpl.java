/*
 * Represents an HTTP response in one of two forms, chosen by kind. Kind 0 is built from a
 * ResponseBuilder and keeps the builder's body as a Job3, falling back to Defaults.EMPTY. Kind 1
 * is a buffered copy of another response: it holds the body as a byte array and the request as a
 * BufferedBody, and copies headers, protocol, connection, timing, trailers and caller context from
 * the origin. Each accessor switches on kind to choose the cast or wrapping for its form.
 */
package unnamed;

public final class HttpResponseImpl implements ResponseHolder, CoroutineScope2 {
    /**
     * 0 for a response built from a builder, 1 for a buffered copy; every accessor below branches
     * on it.
     */
    public final byte kind;
    /**
     * Holds a Job3 when kind is 0 and a byte[] when kind is 1; getBody casts on that basis, so any
     * other type throws ClassCastException.
     */
    public final Object body;
    public final ResponseStatus headers;
    public final Protocol protocol;
    public final ConnectionInfo connection;
    public final ConnectionInfo timing;
    public final ResponseBody request;
    public final Trailers trailers;
    public final CallerContext metadata;

    /**
     * The origin may be of either kind. Its protocol, connection and timing fields are read
     * directly, while headers, trailers and caller context go through its accessors.
     */
    public HttpResponseImpl(BufferedBody resource, byte[] data, HttpResponseImpl originResponse) {
        this.kind = (byte) 1;
        this.request = resource;
        this.body = data;
        this.headers = originResponse.getHeaders();
        Protocol originProtocol;
        switch (originResponse.kind) {
            case 0:
                originProtocol = originResponse.protocol;
                break;
            default:
                originProtocol = originResponse.protocol;
                break;
        }
        this.protocol = originProtocol;
        ConnectionInfo originConnection;
        switch (originResponse.kind) {
            case 0:
                originConnection = originResponse.connection;
                break;
            default:
                originConnection = originResponse.connection;
                break;
        }

        this.connection = originConnection;
        ConnectionInfo originTiming;
        switch (originResponse.kind) {
            case 0:
                originTiming = originResponse.timing;
                break;
            default:
                originTiming = originResponse.timing;
                break;
        }
        this.timing = originTiming;

        this.trailers = originResponse.getTrailers();
        this.metadata = originResponse.getCallerContext();
    }

    @Override
    public final Trailers getTrailers() {
        byte b = this.kind;
        Trailers trailers = this.trailers;

        switch (b) {
            case (byte) 0:
                // For kind 0 the trailers are cast to TrailerSetImpl, so a builder that supplied
                // another Trailers type makes this throw ClassCastException.
                return (TrailerSetImpl) trailers;
            default:
                return trailers;
        }
    }

    @Override
    public final CallerContext getCallerContext() {
        switch (this.kind) {
            case (byte) 0:
                return this.metadata;
            default:
                return this.metadata;
        }
    }

    @Override
    public final String toString() {
        return "HttpResponse[" + getRequest().getCallRequest().getUrl() + ", " + getHeaders() + "]";
    }

    public final Job3 getBody() {
        Job3 details;
        switch (this.kind) {
            case (byte) 0:
                details = (Job3) this.body;
                break;
            default:
                // Each call writes the same bytes into a new JobContext, with size set to the
                // array length (1024 for a 1024-byte body), and returns a new BufferedJob over it.
                byte[] data = (byte[]) this.body;

                int size = data.length;
                JobContext chunk = new JobContext();

                chunk.write(size, data);
                details = new BufferedJob(chunk);

                break;
        }
        return details;
    }

    public final ResponseBody getRequest() {
        ResponseBody resource;
        switch (this.kind) {
            case (byte) 0:
                resource = this.request;
                break;
            default:
                // Buffered copies are only built by the constructor that takes a BufferedBody, so
                // this cast holds for kind 1.
                resource = (BufferedBody) this.request;
                break;
        }
        return resource;
    }

    public final ResponseStatus getHeaders() {
        ResponseStatus items;
        switch (this.kind) {
            case (byte) 0:
                items = this.headers;
                break;
            default:
                items = this.headers;
                break;
        }
        return items;
    }

    public HttpResponseImpl(ResponseBody response, ResponseBuilder builder) {
        Job3 job3;
        this.kind = (byte) 0;
        this.request = response;
        this.metadata = builder.metadata;
        this.headers = builder.headers;
        this.protocol = builder.protocol;
        this.connection = builder.connection;
        this.timing = builder.timing;

        Object bodyObj = builder.body;
        // Any body that is not a Job3, null included, is replaced by Defaults.EMPTY.
        if (bodyObj instanceof Job3) {
            job3 = (Job3) bodyObj;
        } else {
            job3 = null;
        }
        if (job3 == null) {
            Job3.companion.getClass();
            job3 = Defaults.EMPTY;
        }
        this.body = job3;
        this.trailers = builder.trailers;
    }
}
