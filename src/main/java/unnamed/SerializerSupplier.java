/*
 * Builds one value per kind byte, on demand: serializers for list, map and enum fields, fresh
 * state holders, Unit, the default language, a native library load result, the value held by
 * WgNative.loader, or a CallFactory. invoke switches on kind and keeps nothing between calls, so
 * each call builds its value again. Kinds outside 0 to 28, including negative bytes, reach the
 * default branch and get a new null state.
 */
package unnamed;

import androidx.work.Worker;

import com.tordavex.android.vpn.WgNative;
import com.tordavex.core.api.VaultRecordResult;
import com.tordavex.core.api.VaultRotation;
import com.tordavex.core.api.VaultRotationsResponse;
import com.tordavex.core.api.VaultTransferRequest;
import com.tordavex.core.api.VaultTransfersResponse;
import com.tordavex.core.api.VpnProviderServersDto;
import com.tordavex.core.api.VpnServerDto;
import com.tordavex.core.api.VpnServersResponse;
import com.tordavex.core.update.FeedFile;
import com.tordavex.core.update.Version;
import com.tordavex.core.vpn.VpnAccount;
import com.tordavex.core.vpn.VpnSettings;

import java.util.Locale;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import com.tordavex.core.api.SyncChangeStatus;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.Result;
import com.tordavex.core.vpn.LocationChoice;
import com.tordavex.core.vpn.SignInState;
import okhttp3.OkHttpClient;

public final class SerializerSupplier implements Function0 {
    public final byte kind;

    /**
     * A supplier built from a Worker always gets kind 28, so its invoke throws the
     * IllegalStateException below instead of returning a value.
     */
    public SerializerSupplier(Worker worker) {
        this.kind = 28;
    }

    public SerializerSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte selector = this.kind;
        // Unit is the usual result, and case 26 reuses this variable as its load outcome by
        // replacing it with a DecodeFailure when loading throws.
        Object unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                VaultRecordResult.Companion companion = VaultRecordResult.Companion;
                return SyncChangeStatus.Companion.serializer();
            case 1:
                VaultRotationsResponse.Companion companion2 = VaultRotationsResponse.Companion;
                return new ArrayListSerializer(VaultRotation.$serializer.INSTANCE);
            case 2:
                VaultTransfersResponse.Companion companion3 = VaultTransfersResponse.Companion;
                return new ArrayListSerializer(VaultTransferRequest.$serializer.INSTANCE);
            case 3:
                return unit;
            case 4:
                Version.Companion companion4 = Version.Companion;
                // Pairs the string serializer with the FeedFile serializer, one for each side of
                // the key-value form.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FeedFile.$serializer.INSTANCE);
            case 5:
                // Each state case calls StateFactory.newState on every invoke, and nothing here
                // caches the holder, so callers that need one shared state must keep the result.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return unit;
            case 9:
                // Read at call time, so a change to the default Locale shows up on the next
                // invoke. Only the language part is returned, for example "en" for en_US.
                return Locale.getDefault().getLanguage();
            case 10:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return Boolean.FALSE;
            case 12:
                return new ByteDefault((byte) 8);
            case 13:
                return null;
            case 14:
                VpnAccount.Companion companion5 = VpnAccount.Companion;
                VpnProvider[] values = VpnProvider.values();
                // Cases 14 and 24 build the same enum serializer over every VpnProvider constant
                // under the same serial name.
                return new EnumSerializer("com.tordavex.core.vpn.VpnProvider", values);
            case 15:
                VpnAccount.Companion companion6 = VpnAccount.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 16:
                VpnAccount.Companion companion7 = VpnAccount.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 17:
                VpnAccount.Companion companion8 = VpnAccount.Companion;
                AccessTier[] values2 = AccessTier.values();
                // The AccessTier constants are given the VpnPlan serial name. That string is
                // passed in explicitly and is not taken from the enum class.
                return new EnumSerializer("com.tordavex.core.vpn.VpnPlan", values2);
            case 18:
                VpnAccount.Companion companion9 = VpnAccount.Companion;
                return SignInState.SerialCompanion.serializer();
            case 19:
                VpnProviderServersDto.Companion companion10 = VpnProviderServersDto.Companion;
                return new ArrayListSerializer(VpnServerDto.$serializer.INSTANCE);
            case 20:
                return null;
            case 21:
                VpnServerDto.Companion companion11 = VpnServerDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 22:
                VpnServersResponse.Companion companion12 = VpnServersResponse.Companion;
                return new ArrayListSerializer(VpnProviderServersDto.$serializer.INSTANCE);
            case 23:
                VpnSettings.Companion companion13 = VpnSettings.Companion;
                return LocationChoice.SerialCompanion.serializer();
            case 24:
                VpnSettings.Companion companion14 = VpnSettings.Companion;
                VpnProvider[] values3 = VpnProvider.values();
                return new EnumSerializer("com.tordavex.core.vpn.VpnProvider", values3);
            case 25:
                return new OkHttpClient();
            case 26:
                WgNative nativeLibrary = WgNative.INSTANCE;
                // A load failure is kept as a failure value; the result tells whether loading worked.
                try {
                    System.loadLibrary("verso_wg");
                } catch (Throwable error) {
                    unit = new Result.Failure(error);
                }
                // Example: if loadLibrary throws UnsatisfiedLinkError, unit becomes a
                // DecodeFailure and false is returned. A clean load leaves Unit in place and
                // returns true.
                return !(unit instanceof Result.Failure);
            case 27:
                // Unlike case 26, this case never calls loadLibrary itself. It returns whatever
                // WgNative.loader currently holds.
                Object value = WgNative.loader.getValue();
                return value;
            case 28:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            default:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
