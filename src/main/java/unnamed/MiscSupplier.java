/*
 * Returns one value per kind byte, on demand: serializers for list fields and enums, fresh state
 * holders, a new SecureRandom, or SQLite methods found by reflection. Case 18 depends on the
 * method held in SessionMethods.sessionMethod and searches that method's return type for
 * beginTransaction. Nothing is cached here, and kinds outside 0 to 28 return Unit.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.tordavex.core.api.CastMember;
import com.tordavex.core.api.EntitlementResponse;
import com.tordavex.core.api.EpisodeDetails;
import com.tordavex.core.api.FeedLink;
import com.tordavex.core.api.FeedLinksResponse;
import com.tordavex.core.api.GuideChannelDto;
import com.tordavex.core.api.GuideDirectoryUpload;
import com.tordavex.core.data.sports.EventChannelNames$Kept;
import com.tordavex.core.data.sports.EventChannelNames$KeptHit;
import com.tordavex.core.update.Feed;
import com.tordavex.core.update.Version;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import com.tordavex.core.api.EntitlementSource;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import io.ktor.util.date.WeekDay;
import io.ktor.util.date.Month;

public final class MiscSupplier implements Function0 {
    public final byte kind;

    public MiscSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte selector = this.kind;
        // Stays null unless a reflection case finds its method, so callers get null whenever the
        // lookup fails.
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                EntitlementResponse.Companion companion = EntitlementResponse.Companion;
                return EntitlementSource.Companion.serializer();
            case 1:
                // The six names and the six null annotation rows follow the order of
                // EntitlementSource.values(). Adding or reordering constants means updating both
                // arrays to match.
                return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.EntitlementSource", EntitlementSource.values(), new String[]{"play", "app_store", "stripe", "debug", "grant", "none"}, new Annotation[][]{null, null, null, null, null, null});
            case 2:
                // Each call makes a new generator, and this supplier does not keep it.
                return new SecureRandom();
            case 3:
                return unit;
            case 4:
                EpisodeDetails.Companion companion2 = EpisodeDetails.Companion;
                return new ArrayListSerializer(CastMember.$serializer.INSTANCE);
            case 5:
                EpisodeDetails.Companion companion3 = EpisodeDetails.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 6:
                EpisodeDetails.Companion companion4 = EpisodeDetails.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 7:
                EventChannelNames$Kept.Companion companion5 = EventChannelNames$Kept.Companion;
                return new ArrayListSerializer(EventChannelNames$KeptHit.$serializer.INSTANCE);
            case 8:
                Feed.Companion companion6 = Feed.Companion;
                return new ArrayListSerializer(Version.$serializer.INSTANCE);
            case 9:
                FeedLinksResponse.Companion companion7 = FeedLinksResponse.Companion;
                return new ArrayListSerializer(FeedLink.$serializer.INSTANCE);
            case 10:
                // Every state case here starts from false except 15, which starts null, and 27 and
                // 28, which start from an empty string.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return unit;
            case 13:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return Boolean.FALSE;
            case 17:
                try {
                    // A null parameter array looks up the no-argument getThreadSession, and
                    // setAccessible allows the method to be called even if it is not public.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                    // Reflection is best effort; null means the method is unavailable.
                }
                return method;
            case 18:
                try {
                    // The cast and both lookups sit inside the try, so a null session method, a
                    // null return type or a missing overload all end with null.
                    Method sessionMethod = (Method) SessionMethods.sessionMethod.getValue();
                    if (sessionMethod != null) {
                        Class returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            // The overload must match exactly: int, SQLiteTransactionListener,
                            // int, CancellationSignal.
                            Class[] parameterTypes = new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class};
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {
                    // Reflection is best effort; null means the method is unavailable.
                }
                return method;
            case 19:
                WeekDay[] values = WeekDay.values();
                return new EnumSerializer("io.ktor.util.date.WeekDay", values);
            case 20:
                Month[] values2 = Month.values();
                return new EnumSerializer("io.ktor.util.date.Month", values2);
            case 21:
                return unit;
            case 22:
                GuideChannelDto.Companion companion8 = GuideChannelDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                GuideDirectoryUpload.Companion companion9 = GuideDirectoryUpload.Companion;
                return new ArrayListSerializer(GuideChannelDto.$serializer.INSTANCE);
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            default:
                return unit;
        }
    }
}
