/*
 * Immutable wrapper around a map from header name to a list of values, compared and hashed by that
 * map alone; EMPTY holds no headers.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {
    public static final NetworkHeaders EMPTY;
    public final Map data;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        EMPTY = new NetworkHeaders(CapacityUtils.toMap(map));
    }

    public NetworkHeaders(Map data) {
        this.data = data;
    }

    public final String contentType() {
        // The lookup key is lower-cased with the root locale, so it only matches headers whose
        // names are stored in lower case. A missing entry gives null; otherwise the list is
        // reduced to a single value by elementOrNull.
        List list = (List) this.data.get("Content-Type".toLowerCase(Locale.ROOT));
        if (list != null) {
            return (String) ListHelpers.elementOrNull(list);
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NetworkHeaders) && this.data.equals(((NetworkHeaders) other).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkHeaders(data=" + this.data + ')';
    }
}
