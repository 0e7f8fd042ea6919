/*
 * Verifies a compact ES256-signed token against a JSON key set and extracts entitlement claims
 * from it. The header and payload are unpadded Base64 segments holding JSON; the header names the
 * algorithm and optionally a key id, the key set supplies the P-256 public point, and the
 * signature covers "header.payload" as written in the token. Any failed check, missing required
 * field or exception inside the parser yields null instead of an error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class TokenVerifier {
    public static final Base64Codec decoder;

    static {
        Base64Codec.f.getClass();
        Base64Codec stdBase64Codec = Base64Codec.h;
        Base64Padding padding = stdBase64Codec.d;
        Base64Padding absent = Base64Padding.ABSENT_OPTIONAL;
        // The shared codec is reused when its padding mode is already ABSENT_OPTIONAL; otherwise a
        // copy with the same other settings but that mode is built, so segments without trailing
        // '=' decode.
        decoder = padding != absent ?
                new Base64Codec(stdBase64Codec.a, stdBase64Codec.b, stdBase64Codec.c, absent) : stdBase64Codec;
    }

    /**
     * Returns null when the key is absent or its value is a ux2 instance; any other value is
     * returned as its b() text.
     */
    public static String jsonString(JsonEntry jsonEntry, String key) {
        JsonResult element = (JsonResult) jsonEntry.get(key);
        if (element == null) {
            return null;
        }
        JsonValue primitive = JsonConverters.g(element);
        if (primitive instanceof ux2) {
            return null;
        }
        return primitive.b();
    }

    public static EntitlementClaims parseEntitlementToken(String token, String jwksJson, SignatureVerifier verifier) {
        Base64Codec decoder = TokenVerifier.decoder;
        // A null token or verifier throws here, before the try block that turns errors into null.
        token.getClass();
        verifier.getClass();
        Object result;
        try {
            boolean renew = false;
            List split = StringUtils.y0(token, new char[]{'.'}, 0, 6);
            // A token must have exactly header, payload and signature; two or four parts give
            // null.
            if (split.size() != 3) {
                return null;
            }
            rw2 json = rw2.d;
            JsonEntry header = JsonConverters.f(json.e(op6.J(Base64Codec.a(decoder, (CharSequence) split.get(0), 0, 6))));
            // Only ES256 is accepted; a missing alg also fails this comparison and gives null.
            if (!Intrinsics.areEqual(jsonString(header, "alg"), "ES256")) {
                return null;
            }
            String kid = jsonString(header, "kid");
            JsonResult property = (JsonResult) JsonConverters.f(json.e(jwksJson)).get("keys");
            Iterable keys;
            if (property != null) {
                keys = property instanceof tw2 ? (tw2) property : null;
                if (keys == null) {
                    JsonConverters.c(property, "JsonArray");
                    // A keys value that is not an array reaches JsonConverters.c; the throw that
                    // follows is caught below, so the method returns null.
                    throw null;
                }
            } else {
                keys = null;
            }
            List emptyList = nf1.t;
            // A key set with no keys entry becomes an empty list, so no key matches and null is
            // returned.
            if (keys == null) {
                keys = emptyList;
            }
            ArrayList jwks = new ArrayList<>(ji0.t(keys, 10));
            for (JsonResult key : (Iterable<JsonResult>) keys) {
                jwks.add(JsonConverters.f(key));
            }
            // First EC P-256 key, matching the header's key id when one is given
            JsonEntry jwk = null;
            int size = jwks.size();
            for (int i = 0; i < size; i++) {
                JsonEntry candidate = (JsonEntry) jwks.get(i);
                if (Intrinsics.areEqual(jsonString(candidate, "kty"), "EC")
                        && Intrinsics.areEqual(jsonString(candidate, "crv"), "P-256")
                        && (kid == null || Intrinsics.areEqual(jsonString(candidate, "kid"), kid))) {
                    jwk = candidate;
                    break;
                }
            }
            if (jwk == null) {
                return null;
            }
            String xBase64 = jsonString(jwk, "x");
            if (xBase64 == null) {
                return null;
            }
            // x and y are the public point's coordinates, passed to the verifier beside the signed
            // message and the decoded signature.
            byte[] x = Base64Codec.a(decoder, xBase64, 0, 6);
            String yBase64 = jsonString(jwk, "y");
            if (yBase64 == null) {
                return null;
            }
            byte[] y = Base64Codec.a(decoder, yBase64, 0, 6);
            Object headerPart = split.get(0);
            Object payloadPart = split.get(1);
            // The signed message is the first two segments exactly as they appear in the token,
            // joined by a dot, not anything rebuilt from parsed JSON.
            if (!verifier.a(op6.L(headerPart + "." + payloadPart),
                    Base64Codec.a(decoder, (CharSequence) split.get(2), 0, 6), x, y)) {
                return null;
            }

            // The payload is parsed only after the signature has been accepted.
            JsonEntry payload = JsonConverters.f(rw2.d.e(op6.J(Base64Codec.a(decoder, (CharSequence) split.get(1), 0, 6))));

            JsonResult audClaim = (JsonResult) payload.get("aud");
            List audiences;
            if (audClaim != null) {
                Object parsed;
                try {
                    tw2 array = audClaim instanceof tw2 ? (tw2) audClaim : null;
                    if (array == null) {
                        JsonConverters.c(audClaim, "JsonArray");
                        throw null;
                    }
                    ArrayList list = new ArrayList<>(ji0.t(array, 10));
                    parsed = list;
                    for (JsonResult element : (List<JsonResult>) array.t) {
                        list.add(JsonConverters.g(element).b());
                    }
                } catch (Throwable e) {
                    parsed = new ResultWrapper(e);
                }
                // A single string audience is accepted as well as an array
                audiences = (List) (pk5.a(parsed) != null ? ji0.K(JsonConverters.g(audClaim).b()) : parsed);
            } else {
                audiences = null;
            }
            // Tokens whose audience list lacks verso-entitlement are rejected, including tokens
            // with no aud at all.
            if (!(audiences != null ? audiences : emptyList).contains("verso-entitlement")) {
                return null;
            }

            JsonResult premiumClaim = (JsonResult) payload.get("premium");
            Boolean premiumValue;
            boolean premium;
            // premium and renew default to false when missing or when JsonConverters.d gives null;
            // src defaults to "none".
            if (premiumClaim != null && (premiumValue = JsonConverters.d(JsonConverters.g(premiumClaim))) != null) {
                premium = premiumValue;
            } else {
                premium = false;
            }
            String src = jsonString(payload, "src");
            String source = src == null ? "none" : src;
            JsonResult untilClaim = (JsonResult) payload.get("until");
            Long until;
            if (untilClaim != null) {
                JsonValue untilValue = JsonConverters.g(untilClaim);
                until = null;
                try {
                    // An until value that makes JsonConverters.h throw cx2 leaves until null
                    // instead of rejecting the token.
                    until = JsonConverters.h(untilValue);
                } catch (cx2 e) {
                }
            } else {
                until = null;
            }
            JsonResult renewClaim = (JsonResult) payload.get("renew");
            if (renewClaim != null) {
                Boolean renewValue = JsonConverters.d(JsonConverters.g(renewClaim));
                if (renewValue != null) {
                    renew = renewValue;
                }
            }
            JsonResult expClaim = (JsonResult) payload.get("exp");
            if (expClaim == null) {
                // exp is required: a missing value, or one JsonConverters.h cannot read, returns
                // null.
                return null;
            }
            JsonValue expValue = JsonConverters.g(expClaim);
            Long expMillis = null;
            try {
                expMillis = JsonConverters.h(expValue);
            } catch (cx2 e) {
            }
            if (expMillis == null) {
                return null;
            }
            long expiry = expMillis;
            result = new EntitlementClaims(premium, source, until, renew, expiry);
        } catch (Throwable e) {
            // Exceptions from decoding, parsing or the verifier end here and the method returns
            // null.
            result = new ResultWrapper(e);
        }
        return (EntitlementClaims) (result instanceof ResultWrapper ? null : result);
    }
}
