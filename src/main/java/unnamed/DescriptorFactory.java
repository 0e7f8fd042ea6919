/*
 * Hands out one value per kind code through provide(): kinds 0 to 4 give mutable state holders,
 * the first preset to the PROVIDERS settings section and the rest empty, and kind 5 returns cd7.a.
 * Every higher kind returns a serializer, either an enum serializer built from a fixed list of
 * wire names or a ListCodec wrapping an element serializer. The kind is fixed at construction, so
 * a given instance always yields the same sort of value, and callers pick the instance that
 * matches the field they need.
 */
package unnamed;

import com.tordavex.core.api.CatalogueStationDto;
import com.tordavex.core.api.SportsCompetitionDto;
import com.tordavex.core.api.SportsEventDto;
import com.tordavex.core.api.SportsRightsDto;
import com.tordavex.core.api.SportsScheduleResponse;
import com.tordavex.core.api.SportsTeamDto;
import com.tordavex.core.api.StationCatalogueResponse;
import com.tordavex.core.api.SyncChange;
import com.tordavex.core.api.SyncChangeResult;
import com.tordavex.core.api.SyncPullResponse;
import com.tordavex.core.api.SyncPushRequest;
import com.tordavex.core.api.SyncPushResponse;
import com.tordavex.core.data.guide.ReviewItem;
import com.tordavex.core.data.guide.SmartGuideRun;
import com.tordavex.core.data.workspace.StoredCandidate;
import com.tordavex.core.data.workspace.StoredSuggestion;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.api.SyncChangeStatus;
import com.tordavex.core.api.Sport;
import com.tordavex.core.api.SportsEventStatus;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;
import com.tordavex.core.api.SyncType;

/* Produces initial states and serializers, selected by kind. */
public final class DescriptorFactory implements Function0 {
    /**
     * Kind code fixed for the lifetime of the instance; provide() switches on it afresh on every
     * call, so the branch taken depends only on this value.
     */
    public final byte kind;

    public DescriptorFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The ListCodec branches construct a new codec on every call, so a caller that keeps the
        // returned value avoids building it again.
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(SettingsSection.PROVIDERS, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // Kinds 1 to 4 start with a null value, unlike kind 0, which starts at PROVIDERS.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return Unit.INSTANCE;
            case 6:
                SmartGuideRun.Companion companion = SmartGuideRun.Companion;
                // The element serializer here is ReviewItem's generated one; later kinds repeat
                // this pattern of a ListCodec over an element serializer.
                return new ArrayListSerializer(ReviewItem.$serializer.INSTANCE);
            case 7:
                // The 13 wire names are listed alongside ReaderOptions.values(), with one null
                // annotation entry per name, 13 in all, so adding a constant means adding both a
                // name and a null entry to keep the counts equal.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.Sport", Sport.values(), new String[]{"soccer", "american_football", "basketball", "ice_hockey", "baseball", "mma", "boxing", "motorsport", "tennis", "golf", "cricket", "rugby", "other"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 8:
                SportsCompetitionDto.Companion companion2 = SportsCompetitionDto.Companion;
                // Kind 8 uses the companion serializer of ReaderOptions instead of building an
                // enum serializer here as kind 7 does.
                return Sport.Companion.serializer();
            case 9:
                SportsCompetitionDto.Companion companion3 = SportsCompetitionDto.Companion;
                // Kinds 9, 14, 17 and 19 all wrap the same ap6.a element serializer.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                SportsEventDto.Companion companion4 = SportsEventDto.Companion;
                return EventKind.Companion.serializer();
            case 11:
                SportsEventDto.Companion companion5 = SportsEventDto.Companion;
                return SportsEventStatus.Companion.serializer();
            case 12:
                // Two wire names, fixture and session, paired with two null annotation entries.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SportsEventKind", EventKind.values(), new String[]{"fixture", "session"}, new Annotation[][]{null, null});
            case 13:
                // Four status names paired with four null annotation entries.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SportsEventStatus", SportsEventStatus.values(), new String[]{"scheduled", "live", "finished", "postponed"}, new Annotation[][]{null, null, null, null});
            case 14:
                SportsRightsDto.Companion companion6 = SportsRightsDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 15:
                SportsScheduleResponse.Companion companion7 = SportsScheduleResponse.Companion;
                return new ArrayListSerializer(SportsCompetitionDto.$serializer.INSTANCE);
            case 16:
                SportsScheduleResponse.Companion companion8 = SportsScheduleResponse.Companion;
                return new ArrayListSerializer(SportsEventDto.$serializer.INSTANCE);
            case 17:
                SportsScheduleResponse.Companion companion9 = SportsScheduleResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18:
                SportsScheduleResponse.Companion companion10 = SportsScheduleResponse.Companion;
                return new ArrayListSerializer(SportsRightsDto.$serializer.INSTANCE);
            case 19:
                SportsTeamDto.Companion companion11 = SportsTeamDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                StationCatalogueResponse.Companion companion12 = StationCatalogueResponse.Companion;
                return new ArrayListSerializer(CatalogueStationDto.$serializer.INSTANCE);
            case 21:
                StoredSuggestion.Companion companion13 = StoredSuggestion.Companion;
                return new ArrayListSerializer(StoredCandidate.$serializer.INSTANCE);
            case 22:
                SyncChange.Companion companion14 = SyncChange.Companion;
                // Kinds 22 and 23 both return the companion serializer of SyncType, and kind 24
                // returns that of SyncChangeStatus.
                return SyncType.Companion.serializer();
            case 23:
                SyncChangeResult.Companion companion15 = SyncChangeResult.Companion;
                return SyncType.Companion.serializer();
            case 24:
                SyncChangeResult.Companion companion16 = SyncChangeResult.Companion;
                return SyncChangeStatus.Companion.serializer();
            case 25:
                // Three status names for three annotation slots.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SyncChangeStatus", SyncChangeStatus.values(), new String[]{"applied", "stale", "rejected"}, new Annotation[][]{null, null, null});
            case 26:
                SyncPullResponse.Companion companion17 = SyncPullResponse.Companion;
                // Kinds 26 and 27 give equivalent codecs over SyncChange, each built separately.
                return new ArrayListSerializer(SyncChange.$serializer.INSTANCE);
            case 27:
                SyncPushRequest.Companion companion18 = SyncPushRequest.Companion;
                return new ArrayListSerializer(SyncChange.$serializer.INSTANCE);
            case 28:
                SyncPushResponse.Companion companion19 = SyncPushResponse.Companion;
                return new ArrayListSerializer(SyncChangeResult.$serializer.INSTANCE);
            default:
                // Catch-all branch: kind 29 and every other unmatched byte value, negatives
                // included since byte is signed, return the SyncType enum serializer with its 15
                // wire names and 15 null annotation entries.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.SyncType", SyncType.values(), new String[]{"favourite", "progress", "hidden", "epg_match", "provider", "guide", "watched", "station_pin", "station_split", "station_hidden", "setting", "preference", "vpn", "profile", "profiled"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
        }
    }
}
