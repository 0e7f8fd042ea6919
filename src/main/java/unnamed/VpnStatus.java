/*
 * Holds an enabled flag together with the VpnData it goes with.
 */
package unnamed;

import com.tordavex.core.data.cloud.VpnData;

public final class VpnStatus {
	
	public final boolean enabled;
	
	public final VpnData vpnData;
	
	public VpnStatus(boolean enabled, VpnData vpnData) {
		this.enabled = enabled;
		this.vpnData = vpnData;
	}
}
