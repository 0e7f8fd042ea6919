/*
 * MediaServerOwner's handling of phone credentials while a server is signed in (BoundFunctionRef kind
 * 0, ConnectedState): the credentials' user is signed in in place of the connected one. The tree's
 * call goes to SuspendLambdaDispatcher kind 0 (an R8 bundle of suspend lambdas that stays out).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ConnectedEntryTask implements Function2<Object, Continuation<? super Object>, Object> {
    public final MediaServerOwner owner;
    public final ConnectedState connected;
    public final ServerCredentials credentials;

    public ConnectedEntryTask(MediaServerOwner owner, ConnectedState connected, ServerCredentials credentials, Continuation<?> continuation, byte kind) {
        this.owner = owner;
        this.connected = connected;
        this.credentials = credentials;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return owner.signIn(credentials, true, continuation);
    }
}
