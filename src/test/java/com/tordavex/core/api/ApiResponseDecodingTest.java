package com.tordavex.core.api;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

/** Backend response bodies decoded through the real kotlinx Json with the classes' own generated serializers. */
public class ApiResponseDecodingTest {
    // The app's JSON decoders are configured this way (ApiRequest, AccountInfoParser).
    private static final Json JSON = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    @SuppressWarnings("unchecked")
    private static <T> T decode(KSerializer serializer, String text) {
        return (T) JSON.decodeFromString(serializer, text);
    }

    @Test
    public void devicesListDecodesWithPlatformsAndDefaults() {
        DevicesResponse response = decode(DevicesResponse.Companion.serializer(),
                "{\"devices\":[{\"id\":\"d1\",\"platform\":\"android\",\"name\":\"Living room\",\"lastSeenAt\":1734300000000,"
                        + "\"current\":true,\"model\":\"ignored\"},{\"id\":\"d2\",\"platform\":\"ios\",\"lastSeenAt\":5}],\"next\":null}");
        assertEquals(2, response.devices.size());
        DeviceSummary tv = (DeviceSummary) response.devices.get(0);
        DeviceSummary phone = (DeviceSummary) response.devices.get(1);
        assertEquals("d1", tv.id);
        assertSame(DevicePlatform.ANDROID, tv.platform);
        assertEquals("Living room", tv.name);
        assertEquals(1734300000000L, tv.lastSeenAt);
        assertTrue(tv.current);
        assertSame(DevicePlatform.IOS, phone.platform);
        assertNull(phone.name);
        assertFalse(phone.current);
    }

    @Test
    public void vaultInfoDecodesAndEncodesBack() {
        KSerializer serializer = VaultInfo.Companion.serializer();
        VaultInfo info = decode(serializer, "{\"epoch\":3,\"keyCheck\":\"kc-1\",\"rotationDue\":true}");
        assertEquals(3, info.epoch);
        assertEquals("kc-1", info.keyCheck);
        assertTrue(info.rotationDue);
        VaultInfo plain = decode(serializer, "{\"keyCheck\":\"kc-2\",\"epoch\":7}");
        assertFalse(plain.rotationDue);
        assertEquals("{\"epoch\":7,\"keyCheck\":\"kc-2\"}", JSON.encodeToString(serializer, plain));
    }

    @Test(expected = MissingFieldException.class)
    public void deviceWithoutLastSeenIsRejected() {
        decode(DevicesResponse.Companion.serializer(), "{\"devices\":[{\"id\":\"d1\",\"platform\":\"android\"}]}");
    }
}
