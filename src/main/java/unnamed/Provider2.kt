/*
 * R8 lambda object over the container (`new Provider2(container, kind)`): kind 0 is the mpv
 * engine's listener (MpvPlayer keeps it and never calls it), kind 1 is what the container's lazy 16
 * wraps in a lazy for the stream resolver's previewClient. Neither body is in the tree, so invoke()
 * can only report that.
 */
package unnamed

class Provider2(
    @JvmField val container: AppContainer,
    @JvmField val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? =
        throw UnsupportedOperationException("Provider2 kind $kind: its body is not in the first commit")
}
