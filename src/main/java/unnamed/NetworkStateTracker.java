package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager into a NetworkState holding connected,
 * validated, metered and not-roaming flags, with the caller's flag passed through last.
 * SecurityException is caught at two levels. If only the capability check fails, validated stays
 * false. If anything else fails, a fixed fallback state is returned.
 */
public abstract class NetworkStateTracker {

    public static final String tag = WorkLogger.prefixedTag("NetworkStateTracker");

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager, boolean flag) {
        connectivityManager.getClass();
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            boolean validated = false;
            // The capability lookup has its own try, so a denied validation check does not discard
            // the other readings.
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                    validated = networkCapabilities.hasCapability(16);
                }
            } catch (SecurityException e) {
                WorkLogger.instance().debug(tag, "Unable to validate active network", e);
            }
            boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
            // With no active network, notRoaming is false.
            boolean notRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
            return new NetworkState(connected, validated, isActiveNetworkMetered, notRoaming, flag);
        } catch (SecurityException e) {
            WorkLogger.instance().debug(tag, "Unable to get active network state", e);
            // The fallback state is disconnected, unvalidated, unmetered and not roaming.
            return new NetworkState(false, false, false, true, flag);
        }
    }
}
