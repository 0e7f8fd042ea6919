/*
 * Keeps the suspended locals of ManifestLoader.load between suspension points, including an int in
 * I$0, so load can continue where it stopped.
 */
package unnamed;

public final class LoadContinuation extends Continuation2 {
    public ManifestSource L$0;
    public ManifestEntry L$1;
    public ManifestNode L$2;
    public ManifestResult L$3;
    public ManifestNode L$4;
    public ManifestCache L$5;
    public int I$0;
    public int label;
    public Object result;
    public final ManifestLoader this$0;

    public LoadContinuation(ManifestLoader manifestLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = manifestLoader;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        // Resumes load with this continuation and returns whatever load returns: either another
        // suspension or the final result.
        return this.this$0.load(this);
    }
}
