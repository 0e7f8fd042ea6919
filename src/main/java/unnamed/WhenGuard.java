/*
 * R8-outlined throw of a `when` over a sealed type that met none of its branches: Kotlin's
 * NoWhenBranchMatchedException (SettingsScreens2.isVpnBusy over the VPN connection states).
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenGuard {
    private WhenGuard() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
