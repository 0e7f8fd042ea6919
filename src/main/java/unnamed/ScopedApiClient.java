/*
 * Client base that hands the context, looper, shared supervisor, availability checker and wrapped
 * listeners to BaseClient, then records the scope set taken from layoutParams. getTags exposes
 * those scopes only when requiresSignIn returns true. getRequestedScopes always returns them, and
 * getAccount always returns null.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedApiClient extends BaseClient implements Track {
    public final Set requiredScopes;

    public ScopedApiClient(Context context, Looper looper, int gravity, LayoutParams layoutParams, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        ClientSupervisor supervisor = ClientSupervisor.getInstance(context);
        AvailabilityChecker availability = AvailabilityChecker.instance;
        // Both listeners are checked before being wrapped for the base constructor, so a null one
        // fails before any base setup runs.
        Require.checkNotNull(connectedListener);
        Require.checkNotNull(connectionFailedListener);
        super(
                context,
                looper,
                supervisor,
                availability,
                gravity,
                new DataStore(connectedListener),
                new FlowSource(connectionFailedListener, (byte) 21),
                (String) layoutParams.clientPackageName
        );

        Set set = (Set) layoutParams.scopes;
        for (Object obj : set) {
            Scope scope = (Scope) obj;
            if (!set.contains(scope)) {
                CoroutineErrors.fail("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        // The same set reference from layoutParams is kept, not a copy.
        this.requiredScopes = (Set) layoutParams.scopes;
    }

    @Override
    public final Set getTags() {
        if (requiresSignIn()) {
            return this.requiredScopes;
        }
        // When sign-in is not required, callers get the shared empty set rather than the scopes.
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set getRequestedScopes() {
        return this.requiredScopes;
    }

    @Override
    public final Account getAccount() {
        return null;
    }
}
