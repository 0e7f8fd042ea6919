/*
 * Checks one signature over a message against a public key given as the two coordinates of an
 * elliptic-curve point, as a JSON web key carries them. TokenVerifier.parseEntitlementToken uses it
 * for the ES256 signature of an entitlement token: the signature is the raw r||s pair.
 */
package unnamed;

public interface SignatureVerifier {
    boolean verify(byte[] message, byte[] signature, byte[] x, byte[] y);
}
