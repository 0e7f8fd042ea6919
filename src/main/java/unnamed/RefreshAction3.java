/*
 * MediaServerOwner's sign-in from phone credentials (BoundFunctionRef kind 0, no session yet): kind 0
 * signs the credentials' user in (beginSession false: no user given, only the server is looked for).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RefreshAction3 implements Function2<Object, Continuation<? super Object>, Object> {
    public final byte kind;
    public final MediaServerOwner owner;
    public final ServerCredentials credentials;
    public final boolean beginSession;

    public RefreshAction3(byte kind, Continuation<?> continuation, MediaServerOwner owner, ServerCredentials credentials, boolean beginSession) {
        this.kind = kind;
        this.owner = owner;
        this.credentials = credentials;
        this.beginSession = beginSession;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return owner.signIn(credentials, beginSession, continuation);
    }
}
