/*
 * Lazy value factory selected by kind. create switches on the id and returns null, Unit, a
 * ListCodec wrapping an element serializer, or a fresh state, counter or key object, and it fails
 * for ids whose value has no default. Because kind is a signed byte, every id outside 0 to 28,
 * negative ones included, goes to the default branch.
 */
package unnamed;

import com.tordavex.core.api.BroadcastStationDto;
import com.tordavex.core.api.BroadcastStationsResponse;
import com.tordavex.core.api.CatalogueStationDto;
import com.tordavex.core.api.StationAliasDto;
import com.tordavex.core.mediaserver.CodecProfileDto;
import com.tordavex.core.mediaserver.ConditionDto;
import com.tordavex.core.presentation.model.ChannelSummary;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import com.tordavex.core.presentation.model.TechTag;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.node.ComposeUiNode;

public final class SerializerProvider2 implements Function0 {

    public final byte kind;

    public SerializerProvider2(byte id) {
        kind = id;
    }

    @Override
    public final Object invoke() {
        byte id = kind;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
            case 1:
            case 2: {
                return null;
            }
            case 3: {
                // Reading a Companion field initializes the DTO class that owns it before the
                // element serializer is fetched.
                BroadcastStationDto.Companion companion = BroadcastStationDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                // Wraps the string serializer; every ListCodec case passes the same byte 0.
                return new ArrayListSerializer(serializer);
            }
            case 4: {
                BroadcastStationsResponse.Companion companion = BroadcastStationsResponse.Companion;
                BroadcastStationDto.$serializer serializer = BroadcastStationDto.$serializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 5:
            case 6: {
                return unit;
            }
            case 7: {
                CatalogueStationDto.Companion companion = CatalogueStationDto.Companion;
                StationAliasDto.$serializer serializer = StationAliasDto.$serializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 8: {
                CatalogueStationDto.Companion companion = CatalogueStationDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 9: {
                ChannelSummary.Companion companion = ChannelSummary.Companion;
                TechTag[] values = TechTag.values();
                // Enum serializer built from every StreamTag value in declaration order, under the
                // given serial name.
                EnumSerializer serializer = new EnumSerializer(
                        "com.tordavex.core.presentation.model.TechTag",
                        values
                );
                return new ArrayListSerializer(serializer);
            }
            case 10: {
                // Cases 10 and 12 each return a new mutable state, starting at null and at false.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 11: {
                // Each call builds a new instance, so callers never share one.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 12: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 13:
            case 14: {
                return unit;
            }
            case 15: {
                CodecProfileDto.Companion companion = CodecProfileDto.Companion;
                ConditionDto.$serializer serializer = ConditionDto.$serializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 16: {
                return unit;
            }
            case 17: {
                return ComposeUiNode.Companion.getVirtualConstructor().invoke();
            }
            case 18:
            case 19:
            case 20: {
                return null;
            }
            case 21: {
                // Cases 21 to 28 and default throw for the composition local they name, so these
                // branches never return a value.
                throw new IllegalStateException("CompositionLocal LocalViewConfiguration not present");
            }
            case 22: {
                throw new IllegalStateException("CompositionLocal LocalWindowInfo not present");
            }
            case 23: {
                // Case 23 is the only id above 17 that builds an object.
                return new ComposeDefault();
            }
            case 24: {
                return null;
            }
            case 25: {
                throw new IllegalStateException("CompositionLocal LocalAutofillTree not present");
            }
            case 26: {
                throw new IllegalStateException("CompositionLocal LocalAutofillManager not present");
            }
            case 27: {
                throw new IllegalStateException("CompositionLocal LocalClipboardManager not present");
            }
            case 28: {
                throw new IllegalStateException("CompositionLocal LocalClipboard not present");
            }
            default: {
                throw new IllegalStateException("CompositionLocal LocalGraphicsContext not present");
            }
        }
    }
}
