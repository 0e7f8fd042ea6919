/*
 * Produces one value per call, selected by the byte kind given to the constructor. Most values are
 * serializers for API types: enum serializers built from wire names, or ListCodecs wrapping an
 * element serializer. Kind 26 instead builds a disk cache sized from the storage volume, and a few
 * kinds return null or Boolean.TRUE. Any kind not matched by a case falls into the final default
 * branch.
 */
package unnamed;

import android.os.StatFs;

import com.tordavex.core.api.CastMember;
import com.tordavex.core.api.SeasonSummary;
import com.tordavex.core.api.TraktDeviceTokenResponse;
import com.tordavex.core.api.TraktHistoryEpisode;
import com.tordavex.core.api.TraktHistoryItems;
import com.tordavex.core.api.TraktHistoryMovie;
import com.tordavex.core.api.TraktHistorySeason;
import com.tordavex.core.api.TraktHistoryShow;
import com.tordavex.core.api.TraktIdsRef;
import com.tordavex.core.api.TraktNotFound;
import com.tordavex.core.api.TraktScrobbleResponse;
import com.tordavex.core.api.TraktWatchedEpisode;
import com.tordavex.core.api.TraktWatchedSeason;
import com.tordavex.core.api.TraktWatchedShow;
import com.tordavex.core.api.TrendingResponse;
import com.tordavex.core.api.TrendingTitle;
import com.tordavex.core.api.TvDetails;
import com.tordavex.core.api.UnlinkDeviceRequest;
import com.tordavex.core.api.VaultPullResponse;
import com.tordavex.core.api.VaultPushRequest;
import com.tordavex.core.api.VaultPushResponse;
import com.tordavex.core.api.VaultRecord;
import com.tordavex.core.api.VaultRecordResult;

import java.io.File;
import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.api.TraktScrobbleAction;
import com.tordavex.core.api.UnlinkMode;
import com.tordavex.core.api.UnlinkMode$Companion;
import com.tordavex.core.api.TraktScrobbleAction$Companion;
import com.tordavex.core.api.TraktDeviceTokenStatus$Companion;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;
import coil3.disk.RealDiskCache;
import coil3.util.FileSystems_nonJsCommonKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import okio.FileSystem;
import okio.Path;

public final class SerializerProvider3 implements Function0 {
    public final byte kind;

    public SerializerProvider3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 19:
                // Kinds 0, 1 and 19 yield null, and kind 20 yields Boolean.TRUE, so callers must
                // accept results that are not serializers.
                return null;
            case 2:
                return DefaultValue.INSTANCE;
            case 3:
                // The companion is read first, and the result is the second companion's
                // serializer.
                TraktDeviceTokenResponse.Companion companion = TraktDeviceTokenResponse.Companion;
                TraktDeviceTokenStatus$Companion companion2 = TraktDeviceTokenStatus.Companion;
                return companion2.serializer();
            case 4:
                // The wire names pair with DeviceTokenStatus.values() by position, so reordering
                // either the enum constants or this array changes which constant each string
                // decodes to. The annotation array holds one null slot per constant.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.TraktDeviceTokenStatus", TraktDeviceTokenStatus.values(), new String[]{"authorized", "pending", "slow_down", "expired", "denied", "invalid"}, new Annotation[][]{null, null, null, null, null, null});
            case 5:
                TraktHistoryItems.Companion companion3 = TraktHistoryItems.Companion;
                // A ListCodec with flag 0 wraps an element serializer. Kinds 5 to 11, 14 to 18, 21
                // to 23, and 27 onward differ only in their element type.
                return new ArrayListSerializer(TraktHistoryMovie.$serializer.INSTANCE);
            case 6:
                TraktHistoryItems.Companion companion4 = TraktHistoryItems.Companion;
                return new ArrayListSerializer(TraktHistoryShow.$serializer.INSTANCE);
            case 7:
                TraktHistorySeason.Companion companion5 = TraktHistorySeason.Companion;
                return new ArrayListSerializer(TraktHistoryEpisode.$serializer.INSTANCE);
            case 8:
                TraktHistoryShow.Companion companion6 = TraktHistoryShow.Companion;
                return new ArrayListSerializer(TraktHistorySeason.$serializer.INSTANCE);
            case 9:
                TraktNotFound.Companion companion7 = TraktNotFound.Companion;
                // Kinds 9, 10 and 11 return identical TraktIdsRef codecs, and kinds 16 and 17
                // return identical TrendingTitle codecs.
                return new ArrayListSerializer(TraktIdsRef.$serializer.INSTANCE);
            case 10:
                TraktNotFound.Companion companion8 = TraktNotFound.Companion;
                return new ArrayListSerializer(TraktIdsRef.$serializer.INSTANCE);
            case 11:
                TraktNotFound.Companion companion9 = TraktNotFound.Companion;
                return new ArrayListSerializer(TraktIdsRef.$serializer.INSTANCE);
            case 12:
                // The same positional rule applies here: the three names map to ScrobbleAction
                // constants in declaration order.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.TraktScrobbleAction", TraktScrobbleAction.values(), new String[]{"start", "pause", "scrobble"}, new Annotation[][]{null, null, null});
            case 13:
                TraktScrobbleResponse.Companion companion11 = TraktScrobbleResponse.Companion;
                TraktScrobbleAction$Companion companion12 = TraktScrobbleAction.Companion;
                return companion12.serializer();
            case 14:
                TraktWatchedSeason.Companion companion13 = TraktWatchedSeason.Companion;
                return new ArrayListSerializer(TraktWatchedEpisode.$serializer.INSTANCE);
            case 15:
                TraktWatchedShow.Companion companion14 = TraktWatchedShow.Companion;
                return new ArrayListSerializer(TraktWatchedSeason.$serializer.INSTANCE);
            case 16:
                TrendingResponse.Companion companion15 = TrendingResponse.Companion;
                return new ArrayListSerializer(TrendingTitle.$serializer.INSTANCE);
            case 17:
                TrendingResponse.Companion companion16 = TrendingResponse.Companion;
                return new ArrayListSerializer(TrendingTitle.$serializer.INSTANCE);
            case 18:
                TrendingTitle.Companion companion17 = TrendingTitle.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                return Boolean.TRUE;
            case 21:
                TvDetails.Companion companion18 = TvDetails.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 22:
                TvDetails.Companion companion19 = TvDetails.Companion;
                return new ArrayListSerializer(SeasonSummary.$serializer.INSTANCE);
            case 23:
                TvDetails.Companion companion20 = TvDetails.Companion;
                return new ArrayListSerializer(CastMember.$serializer.INSTANCE);
            case 24:
                UnlinkDeviceRequest.Companion companion21 = UnlinkDeviceRequest.Companion;
                UnlinkMode$Companion companion22 = UnlinkMode.Companion;
                return companion22.serializer();
            case 25:
                // The two names map to UnlinkMode constants by position, as with the other enum
                // serializers.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.UnlinkMode", UnlinkMode.values(), new String[]{"wipe", "keep"}, new Annotation[][]{null, null});
            case 26:
                FileSystem fileSystem = FileSystems_nonJsCommonKt.defaultFileSystem();
                Path cachePath = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // 10485760 bytes (10 MiB) is the size used whenever measuring the volume throws.
                long maxSize = 10485760L;
                try {
                    File file = cachePath.toFile();
                    // mkdir makes sure the directory exists so StatFs can query its volume; its
                    // return value is ignored, so an existing directory is fine.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    // For example, a 32 GiB volume gives 0.02 × 34359738368 ≈ 687194767 bytes,
                    // which is clamped down to 262144000. A 256 MiB volume gives about 5368709
                    // bytes, which is raised to 10485760.
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume size, kept between 10 MiB and 250 MiB
                    maxSize = RangesKt.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                }
                // This line is reached either with the computed size or with the 10 MiB default,
                // after any exception from the file or StatFs calls has been caught and ignored.
                return new RealDiskCache(maxSize, cachePath, fileSystem, EmptyCoroutineContext.INSTANCE);
            case 27:
                VaultPullResponse.Companion companion23 = VaultPullResponse.Companion;
                return new ArrayListSerializer(VaultRecord.$serializer.INSTANCE);
            case 28:
                VaultPushRequest.Companion companion24 = VaultPushRequest.Companion;
                return new ArrayListSerializer(VaultRecord.$serializer.INSTANCE);
            // Every kind without a case, including 29 and any negative byte, returns the
            // VaultRecordResult list codec.
            default:
                VaultPushResponse.Companion companion25 = VaultPushResponse.Companion;
                return new ArrayListSerializer(VaultRecordResult.$serializer.INSTANCE);
        }
    }
}
