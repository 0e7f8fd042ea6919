/*
 * Single hook that turns a DownloadableAsset into a ResultFlow.
 */
package unnamed;

public interface Transformer2 {
    ResultFlow intercept(DownloadableAsset downloadableAsset);
}
