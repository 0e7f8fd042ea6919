/*
 * The entitlement token rules the premium check rests on (TokenVerifier, EntitlementClaims), on
 * tokens signed here with a P-256 key whose public point is the key set (plain JUnit).
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.util.Base64

class EntitlementTokenTest {
    /**
     * A fresh P-256 key pair for each test instance; its public point is the only key in the key
     * set below.
     */
    private val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.genKeyPair()
    private val b64 = Base64.getUrlEncoder().withoutPadding()
    private fun seg(text: String) = b64.encodeToString(text.toByteArray())
    private val jwks = (keys.public as ECPublicKey).w.let {
        """{"keys":[{"kty":"EC","crv":"P-256","kid":"k1","x":"${b64.encodeToString(it.affineX.toByteArray())}","y":"${b64.encodeToString(it.affineY.toByteArray())}"}]}"""
    }

    /**
     * Joins the base64url header and payload with a dot and signs them in P1363 form (raw r and s,
     * as ES256 tokens carry it) rather than DER, so the verifier sees a standard three-part token.
     */
    private fun token(payload: String): String {
        val signed = seg("""{"alg":"ES256","kid":"k1"}""") + "." + seg(payload)
        val sig = Signature.getInstance("SHA256withECDSAinP1363Format").run { initSign(keys.private); update(signed.toByteArray()); sign() }
        return signed + "." + b64.encodeToString(sig)
    }

    /**
     * A refused token parses to null rather than throwing.
     */
    private fun parse(token: String) = TokenVerifier.parseEntitlementToken(token, jwks, DefaultTokenVerifier())

    @Test fun forgedForeignOrUndatedTokensAreRefused() {
        val unpaid = token("""{"aud":"verso-entitlement","premium":false,"exp":2000}""")
        assertEquals(false, parse(unpaid)!!.premium)
        // A payload swapped in under the unpaid token's signature.
        val parts = unpaid.split('.')
        // The unpaid token's header and signature over a new payload: the signature no longer
        // matches, so it is refused.
        assertNull(parse(parts[0] + "." + seg("""{"aud":"verso-entitlement","premium":true,"exp":2000}""") + "." + parts[2]))
        assertNull(parse(token("""{"aud":"other","premium":true,"exp":2000}""")))
        // An audience list is accepted, since the renewing token below uses one, so this token is
        // refused only for lacking exp.
        assertNull(parse(token("""{"aud":["verso-entitlement"],"premium":true}""")))
    }

    @Test fun premiumLapsesAtExpiryOrAtUntilUnlessRenewing() {
        val once = parse(token("""{"aud":"verso-entitlement","premium":true,"until":900,"exp":1000}"""))!!
        // Without renew, "until" ends premium: 800 < 900 is active, 950 is not.
        assertEquals(listOf(true, false), listOf(once.isActiveAt(800), once.isActiveAt(950)))
        val renewing = parse(token("""{"aud":["verso-entitlement"],"premium":true,"until":900,"renew":true,"exp":1000}"""))!!
        // With renew, 950 is still active past "until", but it ends at exp: isActiveAt(1000) is
        // false.
        assertEquals(listOf(true, false), listOf(renewing.isActiveAt(950), renewing.isActiveAt(1000)))
    }
}
