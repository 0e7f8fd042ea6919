/*
 * Header callback that null-checks a name and value, validates both, and appends them to the
 * header builder held in the request's cache field. A Content-Length header is dropped when
 * skipContentLength is set.
 */
package unnamed;

public final class ContentLengthHeaderSetter implements SuspendFunction2 {
    public final boolean skipContentLength;
    public final HttpFetcher request;


    public ContentLengthHeaderSetter(boolean z, HttpFetcher transformedRequest) {
        this.skipContentLength = z;
        this.request = transformedRequest;
    }

    @Override
    public final Object accept(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        str.getClass();
        str2.getClass();

        // Only the exact, case-sensitive name "Content-Length" is skipped, and only when the flag
        // is true; any other name is always added.
        if (!this.skipContentLength || !str.equals("Content-Length"))
        {
            ChannelFlowProvider transformedHeaders = (ChannelFlowProvider) this.request.cache;
            transformedHeaders.getClass();
            HeaderAccess.validateName(str);
            HeaderAccess.validateValue(str2, str);
            HeaderAccess.addHeader(transformedHeaders,str,str2);
        }
        return Unit.INSTANCE;
    }
}
