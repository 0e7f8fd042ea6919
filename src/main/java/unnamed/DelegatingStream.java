/*
 * Wraps a LoadableSource and passes each of the five overridden calls straight to it, returning
 * its result unchanged. The list given to the constructor is kept as items, which none of these
 * methods read.
 */
package unnamed;

import java.util.List;

public final class DelegatingStream implements LoadableSource {
    public final LoadableSource delegate;
    public final oq2 items;

    public DelegatingStream(LoadableSource loadableSource, List list) {
        this.delegate = loadableSource;
        this.items = oq2.n(list);
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public long bufferedPosition() {
        return this.delegate.bufferedPosition();
    }

    @Override
    public boolean proceed(LoadRequest request) {
        return this.delegate.proceed(request);
    }

    @Override
    public long nextPosition() {
        return this.delegate.nextPosition();
    }

    @Override
    public void reevaluate(long l) {
        this.delegate.reevaluate(l);
    }
}
