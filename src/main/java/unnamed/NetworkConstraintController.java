/*
 * Constraint controller for network requirements. A work item falls under it when it carries a
 * network request or needs any network type other than NOT_REQUIRED, and its state is reported
 * through the flow from track rather than by polling.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintController implements ConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isRequestSatisfied(ChannelKey channelKey) {
        Object networkRequest = channelKey.constraints.getRequiredNetworkRequest();
        return (networkRequest != null) || channelKey.constraints.requiredNetworkType != NetworkType.NOT_REQUIRED;
    }

    @Override
    public final boolean isCurrentlyConstrained2(ChannelKey channelKey) {
        // Items outside this controller simply return false. For covered items, the failure is
        // reported through IllegalStateReporter.fail, and false is returned if that call comes
        // back.
        if (!isRequestSatisfied(channelKey)) {
            return false;
        }
        IllegalStateReporter.fail("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        return false;
    }

    @Override
    public final ChannelFlow track(Constraints constraints) {
        return new ChannelFlow(new ActionLauncher(constraints, this, null, (byte) 29), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }
}
