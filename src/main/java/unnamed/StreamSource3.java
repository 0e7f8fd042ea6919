/*
 * Pairs a SourceDescriptor with an InputStream. A null stream throws at construction, while the
 * descriptor is not checked.
 */
package unnamed;

import java.io.InputStream;

import okhttp3.Response;

public final class StreamSource3 {
    public final Response source;
    public final InputStream stream;

    public StreamSource3(Response sourceDescriptor, InputStream inputStream) {
        inputStream.getClass();
        this.source = sourceDescriptor;
        this.stream = inputStream;
    }
}
