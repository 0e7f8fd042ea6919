/*
 * R8 lambda class of no-argument factories, a kind byte choosing the body. Kind 26 makes the browse
 * gate panel's state (BrowseGateKt.BrowseGateScreen remembers it). Other kinds are added when their
 * callers come in.
 */
package unnamed;

public final class PlaceholderAction implements xz1 {
    private final byte kind;

    public PlaceholderAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c() {
        if (kind == 26) {
            return new PanelState();
        }
        throw new IllegalStateException("PlaceholderAction kind " + kind + " is not written");
    }
}
