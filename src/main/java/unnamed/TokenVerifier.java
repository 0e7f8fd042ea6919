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
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.encoding.Base64;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class TokenVerifier implements SignatureVerifier {
    public static final Base64 decoder;

    static {
        Base64.Default.getClass();
        Base64 stdBase64Codec = Base64.Default.getUrlSafe();
        Base64.PaddingOption padding = stdBase64Codec.getPaddingOption$kotlin_stdlib();
        Base64.PaddingOption absent = Base64.PaddingOption.ABSENT_OPTIONAL;
        // The shared codec is reused when its padding mode is already ABSENT_OPTIONAL; otherwise a
        // copy with the same other settings but that mode is built, so segments without trailing
        // '=' decode.
        decoder = padding != absent ?
                stdBase64Codec.withPadding(absent) : stdBase64Codec;
    }

    /**
     * Returns null when the key is absent or its value is JSON null; any other value is
     * returned as its content text.
     */
    public static String jsonString(JsonObject jsonEntry, String key) {
        JsonElement element = (JsonElement) jsonEntry.get(key);
        if (element == null) {
            return null;
        }
        JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
        if (primitive instanceof JsonNull) {
            return null;
        }
        return primitive.getContent();
    }

    public static EntitlementClaims parseEntitlementToken(String token, String jwksJson, SignatureVerifier verifier) {
        Base64 decoder = TokenVerifier.decoder;
        // A null token or verifier throws here, before the try block that turns errors into null.
        token.getClass();
        verifier.getClass();
        Object result;
        try {
            boolean renew = false;
            List split = StringsKt.split(token, new char[]{'.'}, false, 0);
            // A token must have exactly header, payload and signature; two or four parts give
            // null.
            if (split.size() != 3) {
                return null;
            }
            Json json = Json.Default;
            JsonObject header = JsonElementKt.getJsonObject(json.parseToJsonElement(StringsKt.decodeToString(decode(decoder, (CharSequence) split.get(0)))));
            // Only ES256 is accepted; a missing alg also fails this comparison and gives null.
            if (!Intrinsics.areEqual(jsonString(header, "alg"), "ES256")) {
                return null;
            }
            String kid = jsonString(header, "kid");
            JsonElement property = (JsonElement) JsonElementKt.getJsonObject(json.parseToJsonElement(jwksJson)).get("keys");
            Iterable keys;
            if (property != null) {
                keys = property instanceof JsonArray ? (JsonArray) property : null;
                if (keys == null) {
                    JsonElementKt.getJsonArray(property);
                    // A keys value that is not an array reaches getJsonArray; the throw that
                    // follows is caught below, so the method returns null.
                    throw null;
                }
            } else {
                keys = null;
            }
            List emptyList = CollectionsKt.emptyList();
            // A key set with no keys entry becomes an empty list, so no key matches and null is
            // returned.
            if (keys == null) {
                keys = emptyList;
            }
            ArrayList jwks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (JsonElement key : (Iterable<JsonElement>) keys) {
                jwks.add(JsonElementKt.getJsonObject(key));
            }
            // First EC P-256 key, matching the header's key id when one is given
            JsonObject jwk = null;
            int size = jwks.size();
            for (int i = 0; i < size; i++) {
                JsonObject candidate = (JsonObject) jwks.get(i);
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
            byte[] x = decode(decoder, xBase64);
            String yBase64 = jsonString(jwk, "y");
            if (yBase64 == null) {
                return null;
            }
            byte[] y = decode(decoder, yBase64);
            Object headerPart = split.get(0);
            Object payloadPart = split.get(1);
            // The signed message is the first two segments exactly as they appear in the token,
            // joined by a dot, not anything rebuilt from parsed JSON.
            if (!verifier.verify(StringsKt.encodeToByteArray(headerPart + "." + payloadPart),
                    decode(decoder, (CharSequence) split.get(2)), x, y)) {
                return null;
            }

            // The payload is parsed only after the signature has been accepted.
            JsonObject payload = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(StringsKt.decodeToString(decode(decoder, (CharSequence) split.get(1)))));

            JsonElement audClaim = (JsonElement) payload.get("aud");
            List audiences;
            if (audClaim != null) {
                Object parsed;
                try {
                    JsonArray array = audClaim instanceof JsonArray ? (JsonArray) audClaim : null;
                    if (array == null) {
                        JsonElementKt.getJsonArray(audClaim);
                        throw null;
                    }
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                    parsed = list;
                    for (JsonElement element : (List<JsonElement>) array) {
                        list.add(JsonElementKt.getJsonPrimitive(element).getContent());
                    }
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                // A single string audience is accepted as well as an array
                audiences = (List) (parsed instanceof Result.Failure ? CollectionsKt.listOf(JsonElementKt.getJsonPrimitive(audClaim).getContent()) : parsed);
            } else {
                audiences = null;
            }
            // Tokens whose audience list lacks verso-entitlement are rejected, including tokens
            // with no aud at all.
            if (!(audiences != null ? audiences : emptyList).contains("verso-entitlement")) {
                return null;
            }

            JsonElement premiumClaim = (JsonElement) payload.get("premium");
            Boolean premiumValue;
            boolean premium;
            // premium and renew default to false when missing or when getBooleanOrNull gives null;
            // src defaults to "none".
            if (premiumClaim != null && (premiumValue = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(premiumClaim))) != null) {
                premium = premiumValue;
            } else {
                premium = false;
            }
            String src = jsonString(payload, "src");
            String source = src == null ? "none" : src;
            JsonElement untilClaim = (JsonElement) payload.get("until");
            Long until;
            if (untilClaim != null) {
                JsonPrimitive untilValue = JsonElementKt.getJsonPrimitive(untilClaim);
                until = null;
                try {
                    // An until value that makes getLong throw NumberFormatException leaves until null
                    // instead of rejecting the token.
                    until = JsonElementKt.getLong(untilValue);
                } catch (NumberFormatException e) {
                }
            } else {
                until = null;
            }
            JsonElement renewClaim = (JsonElement) payload.get("renew");
            if (renewClaim != null) {
                Boolean renewValue = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(renewClaim));
                if (renewValue != null) {
                    renew = renewValue;
                }
            }
            JsonElement expClaim = (JsonElement) payload.get("exp");
            if (expClaim == null) {
                // exp is required: a missing value, or one getLong cannot read, returns
                // null.
                return null;
            }
            JsonPrimitive expValue = JsonElementKt.getJsonPrimitive(expClaim);
            Long expMillis = null;
            try {
                expMillis = JsonElementKt.getLong(expValue);
            } catch (NumberFormatException e) {
            }
            if (expMillis == null) {
                return null;
            }
            long expiry = expMillis;
            result = new EntitlementClaims(premium, source, until, renew, expiry);
        } catch (Throwable e) {
            // Exceptions from decoding, parsing or the verifier end here and the method returns
            // null.
            result = ResultKt.createFailure(e);
        }
        return (EntitlementClaims) (result instanceof Result.Failure ? null : result);
    }

    // Decodes a whole unpadded base64url segment (the stdlib's default-argument overload is not
    // reachable from Java).
    private static byte[] decode(Base64 codec, CharSequence text) {
        return codec.decode(text, 0, text.length());
    }
}
