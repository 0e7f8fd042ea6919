/*
 * Adapts a ResourceHandle to AutoCloseable so try-with-resources can release it; close only
 * forwards to the handle.
 */
package unnamed;

public final class ResourceCloser implements AutoCloseable {
    public final ResourceHandle resource;

    public ResourceCloser(ResourceHandle resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        this.resource.close();
    }
}
