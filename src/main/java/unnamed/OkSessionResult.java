/*
 * A ContinuationResult that carries a session and its list of libraries, with value equality over
 * both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OkSessionResult implements ContinuationResult {
    public final List libraries;
    public final StreamCandidate session;

    public OkSessionResult(StreamCandidate streamCandidate, List list) {
        // The getClass calls reject a null session or list with NullPointerException before any
        // field is assigned.
        streamCandidate.getClass();
        list.getClass();
        this.session = streamCandidate;
        this.libraries = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkSessionResult)) {
            return false;
        }
        OkSessionResult ok = (OkSessionResult) obj;
        // The session is compared first, and the libraries only when the sessions match.
        if (Intrinsics.areEqual(this.session, ok.session)) {
            return Intrinsics.areEqual(this.libraries, ok.libraries);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The session hash times 31 plus the libraries hash.
        return this.libraries.hashCode() + (this.session.hashCode() * 31);
    }

    public final String toString() {
        return "Ok(session=" + this.session + ", libraries=" + this.libraries + ')';
    }
}
