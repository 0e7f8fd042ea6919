/*
 * A failure cause (FailureCause): the VPN the app routes streams through is not connected.
 */
package unnamed;

public final class VpnDown implements FailureCause {
    public static final VpnDown INSTANCE = new VpnDown();

    private VpnDown() {
    }

    @Override
    public String toString() {
        return "VpnDown";
    }
}
