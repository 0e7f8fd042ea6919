/*
 * Decodes backend response bodies with a Json that ignores unknown keys. The tests check that
 * enums are read from their lowercase wire names, that absent optional fields take their defaults
 * (null, false, empty list, a default enum), and that nested objects and lists decode. One test
 * also encodes a decoded value back. The last test expects a MissingFieldException when a required
 * field is absent. Every test goes through decode, whose result is cast to the assignment's type.
 */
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

    /**
     * The cast to T is erased, so a serializer that does not match shows up as a
     * ClassCastException at the caller's assignment, not inside decode.
     */
    @SuppressWarnings("unchecked")
    private static <T> T decode(KSerializer serializer, String text) {
        return (T) JSON.decodeFromString(serializer, text);
    }

    @Test
    public void devicesListDecodesWithPlatformsAndDefaults() {
        // The key "model" is unknown and is accepted only because ignoreUnknownKeys is on; the
        // second device leaves out name and current.
        DevicesResponse response = decode(DevicesResponse.Companion.serializer(),
                "{\"devices\":[{\"id\":\"d1\",\"platform\":\"android\",\"name\":\"Living room\",\"lastSeenAt\":1734300000000,"
                        + "\"current\":true,\"model\":\"ignored\"},{\"id\":\"d2\",\"platform\":\"ios\",\"lastSeenAt\":5}],\"next\":null}");
        assertEquals(2, response.devices.size());
        DeviceSummary tv = (DeviceSummary) response.devices.get(0);
        DeviceSummary phone = (DeviceSummary) response.devices.get(1);
        assertEquals("d1", tv.id);
        // The wire value "android" maps to ANDROID, and "ios" to IOS below.
        assertSame(DevicePlatform.ANDROID, tv.platform);
        assertEquals("Living room", tv.name);
        assertEquals(1734300000000L, tv.lastSeenAt);
        assertTrue(tv.current);
        assertSame(DevicePlatform.IOS, phone.platform);
        // An absent name decodes as null and an absent current as false, so both fields carry
        // defaults.
        assertNull(phone.name);
        assertFalse(phone.current);
    }

    @Test
    public void vaultInfoDecodesAndEncodesBack() {
        // One serializer is used for decoding both bodies and for the encode below.
        KSerializer serializer = VaultInfo.Companion.serializer();
        VaultInfo info = decode(serializer, "{\"epoch\":3,\"keyCheck\":\"kc-1\",\"rotationDue\":true}");
        assertEquals(3, info.epoch);
        assertEquals("kc-1", info.keyCheck);
        assertTrue(info.rotationDue);
        // The keys come in a different order and rotationDue is left out, so it falls back to
        // false.
        VaultInfo plain = decode(serializer, "{\"keyCheck\":\"kc-2\",\"epoch\":7}");
        assertFalse(plain.rotationDue);
        // The output follows the class's property order (epoch first), and rotationDue is omitted
        // because kotlinx Json does not encode default values unless encodeDefaults is set.
        assertEquals("{\"epoch\":7,\"keyCheck\":\"kc-2\"}", JSON.encodeToString(serializer, plain));
    }

    @Test
    public void sportsScheduleDecodesWireEnumsListsAndDefaults() {
        SportsScheduleResponse schedule = decode(SportsScheduleResponse.Companion.serializer(),
                "{\"from\":\"2025-01-04\",\"days\":2,\"competitions\":[{\"id\":\"epl\",\"name\":\"Premier League\",\"sport\":\"american_football\","
                        + "\"aliases\":[\"EPL\"]}],\"events\":[{\"id\":\"e1\",\"competitionId\":\"epl\",\"kind\":\"session\",\"startUtcMs\":1736000000000,"
                        + "\"home\":{\"id\":\"t1\",\"name\":\"Reds\"},\"status\":\"live\",\"homeScore\":2},{\"id\":\"e2\",\"competitionId\":\"epl\","
                        + "\"kind\":\"fixture\",\"startUtcMs\":5}],\"rights\":[{\"competitionId\":\"epl\",\"country\":\"GB\",\"broadcaster\":\"B\","
                        + "\"stationKeys\":[\"s1\",\"s2\"],\"partial\":true}]}");
        assertEquals("2025-01-04", schedule.from);
        assertEquals(2, schedule.days);
        SportsCompetitionDto competition = (SportsCompetitionDto) schedule.competitions.get(0);
        // The wire value "american_football" maps to AMERICAN_FOOTBALL.
        assertSame(Sport.AMERICAN_FOOTBALL, competition.sport);
        assertEquals(java.util.List.of("EPL"), competition.aliases);
        SportsEventDto live = (SportsEventDto) schedule.events.get(0);
        SportsEventDto plain = (SportsEventDto) schedule.events.get(1);
        assertSame(unnamed.EventKind.SESSION, live.kind);
        assertSame(SportsEventStatus.LIVE, live.status);
        // homeScore is boxed, so the expected value is an Integer.
        assertEquals(Integer.valueOf(2), live.homeScore);
        assertEquals("Reds", live.home.name);
        assertSame(unnamed.EventKind.FIXTURE, plain.kind);
        // The second event has no status, so it takes the SCHEDULED default; its missing home
        // decodes as null.
        assertSame(SportsEventStatus.SCHEDULED, plain.status);
        assertNull(plain.home);
        assertEquals(java.util.List.of("s1", "s2"), ((SportsRightsDto) schedule.rights.get(0)).stationKeys);
        assertTrue(((SportsRightsDto) schedule.rights.get(0)).partial);
        // attribution is absent from the body and decodes as an empty list.
        assertTrue(schedule.attribution.isEmpty());
    }

    @Test
    public void matchJobStatusDecodesStateAndResults() {
        MatchJobStatus status = decode(MatchJobStatus.Companion.serializer(),
                "{\"jobId\":\"j9\",\"state\":\"completed\",\"total\":3,\"done\":3,\"results\":[{\"itemId\":\"i1\",\"channelId\":\"c1\","
                        + "\"confidence\":0.75,\"band\":\"review\",\"method\":\"exact_id\",\"candidates\":[{\"channelId\":\"c2\",\"displayName\":\"Two\","
                        + "\"score\":0.5}],\"aiSkipped\":\"no_candidates\"}]}");
        assertEquals("j9", status.jobId);
        assertSame(MatchJobState.COMPLETED, status.state);
        assertEquals(3, status.done);
        MatchResultDto result = (MatchResultDto) status.results.get(0);
        // 0.75 is exact in binary, so a delta of 0.0 is enough.
        assertEquals(0.75, result.confidence, 0.0);
        assertSame(MatchBandDto.REVIEW, result.band);
        assertSame(MatchMethod.EXACT_ID, result.method);
        assertSame(AiSkipReason.NO_CANDIDATES, result.aiSkipped);
        assertEquals("Two", ((MatchCandidateDto) result.candidates.get(0)).displayName);
        // This body has no results field, so results falls back to an empty list.
        MatchJobStatus queued = decode(MatchJobStatus.Companion.serializer(), "{\"jobId\":\"j1\",\"state\":\"queued\",\"total\":5,\"done\":0}");
        assertSame(MatchJobState.QUEUED, queued.state);
        assertTrue(queued.results.isEmpty());
    }

    @Test(expected = MissingFieldException.class)
    public void deviceWithoutLastSeenIsRejected() {
        // The device lacks lastSeenAt; name and current were shown optional in the first test, so
        // lastSeenAt is the required field that makes this decode throw.
        decode(DevicesResponse.Companion.serializer(), "{\"devices\":[{\"id\":\"d1\",\"platform\":\"android\"}]}");
    }
}
