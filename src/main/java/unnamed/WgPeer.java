/*
 * Immutable description of one peer, made of a public key, a preshared key, an endpoint host and
 * an endpoint port, all nullable and all compared and hashed field by field.
 */
package unnamed;

public final class WgPeer {
    public final String publicKey;
    public final String presharedKey;
    public final String endpointHost;
    public final Integer endpointPort;

    public WgPeer(String str, String str2, String str3, Integer num) {
        this.publicKey = str;
        this.presharedKey = str2;
        this.endpointHost = str3;
        this.endpointPort = num;
    }

    /**
     * Two peers are equal only when each of the four fields, the port included, is equal by
     * EqualityUtils.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WgPeer)) return false;
        WgPeer that = (WgPeer) other;
        if (!EqualityUtils.areEqual(this.publicKey, that.publicKey)) return false;
        if (!EqualityUtils.areEqual(this.presharedKey, that.presharedKey)) return false;
        if (!EqualityUtils.areEqual(this.endpointHost, that.endpointHost)) return false;
        if (!EqualityUtils.areEqual(this.endpointPort, that.endpointPort)) return false;
        return true;
    }

    /**
     * Each field adds its hash, or 0 when null, to the running total times 31, so a peer with
     * every field null hashes to 0.
     */
    public final int hashCode() {
        String str = this.publicKey;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.presharedKey;
        int result1 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.endpointHost;
        int result2 = (result1 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.endpointPort;
        return result2 + (num != null ? num.hashCode() : 0);
    }

    /**
     * Lists the four fields in order, giving text such as WgPeer(publicKey=k, presharedKey=null,
     * endpointHost=h, endpointPort=null); startBuilder supplies the opening through the host
     * label.
     */
    public final String toString() {
        String str = this.publicKey;
        String str2 = this.presharedKey;
        String str3 = this.endpointHost;
        Integer num = this.endpointPort;
        StringBuilder sb = ExceptionUtils.startBuilder("WgPeer(publicKey=", str, ", presharedKey=", str2, ", endpointHost=");
        sb.append(str3);
        sb.append(", endpointPort=");
        sb.append(num);
        sb.append(")");
        return sb.toString();
    }
}
