/*
 * Serves as one factory whose result is chosen by the kind byte fixed at construction, with a new
 * or shared value produced each time create is called. Most kinds return serializers: list codecs
 * over item serializers, a map codec, an enum serializer, and serializers taken from companions.
 * Others return shared descriptors, a fresh key or pair object, a mutable state, null, or the
 * shared cd7.a value. Two kinds throw because a composition local has no value.
 */
package unnamed;

import com.tordavex.core.api.MatchChoice;
import com.tordavex.core.api.MatchDecision;
import com.tordavex.core.api.MatchDecisionsRequest;
import com.tordavex.core.api.MatchExample;
import com.tordavex.core.api.MatchFeedbackRequest;
import com.tordavex.core.api.MatchItemDto;
import com.tordavex.core.api.MatchJobCreated;
import com.tordavex.core.api.MatchJobRequest;
import com.tordavex.core.data.cloud.LocalSetupBackup$Backup;
import com.tordavex.core.data.cloud.LocalSetupBackup$Item;
import com.tordavex.core.mediaserver.ItemDto;
import com.tordavex.core.mediaserver.ItemsPageDto;
import com.tordavex.core.vpn.LocationChoice$Automatic;

import java.lang.annotation.Annotation;
import com.tordavex.core.api.MatchBandDto;
import com.tordavex.core.api.MatchJobState;
import com.tordavex.core.api.MatchPriority;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

public final class SerializerFactory implements Function0 {
    /**
     * Selects the branch in create. Every value outside 0 to 28, negative bytes included, falls
     * through to the default list codec.
     */
    public final byte kind;

    public SerializerFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        switch (b) {
            case 0:
                // Reading the companion field triggers ItemsPageDto's static initialisation before
                // the codec is built; the same pattern recurs in later cases.
                ItemsPageDto.Companion companion = ItemsPageDto.Companion;
                return new ArrayListSerializer(ItemDto.$serializer.INSTANCE);
            case 1:
                return ObjectDescriptorHolder.descriptor;
            case 2:
                return vx2.b;
            case 3:
                return PrimitiveDescriptorHolder.descriptor;
            case 4:
                return ArrayDescriptorHolder.descriptor;
            case 5:
                return ElementDescriptorHolder.descriptor;
            case 6:
                return ComposeUiNode.Companion.getConstructor().invoke();
            case 7:
                return new LazyListState(0, 0);
            case 8:
            // Kinds 8 and 9 share a result, as do 12 and 13, and 15 and 16.
            case 9:
                return Unit.INSTANCE;
            case 10:
                return DefaultLocalValue.instance;
            case 11:
                return ResultMapper3.instance;
            case 12:
            case 13:
                // Kinds 12 and 13 both yield a mutable state created with null as its starting
                // value.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                // Kinds 14 and 18 never return a value; they throw to report that the lifecycle
                // owner or the saved state registry owner was not provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 15:
            case 16:
                return null;
            case 17:
                // The handle is read, but the value returned is always EmptySlot.EMPTY.
                Composer.Companion handle = Composer.Companion;
                return handle.getEmpty();
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                LocalSetupBackup$Backup.Companion backupCompanion = LocalSetupBackup$Backup.Companion;
                StringSerializer codec;
                // The same TextCodec instance serves as both key codec and value codec.
                return new LinkedHashMapSerializer(codec = StringSerializer.INSTANCE, codec);
            case 20:
                LocalSetupBackup$Backup.Companion backupCompanion2 = LocalSetupBackup$Backup.Companion;
                return new ArrayListSerializer(LocalSetupBackup$Item.$serializer.INSTANCE);
            case 21:
                LocalSetupBackup$Item.Companion itemCompanion = LocalSetupBackup$Item.Companion;
                return SetupItemType.Companion.serializer();
            case 22:
                // Wraps the Automatic location object with an empty annotation array.
                return new ai1(LocationChoice$Automatic.INSTANCE, new Annotation[0]);
            case 23:
                // Pairs the MatchBand values by position with the serial names auto, review,
                // suggest and none, giving none of them annotations.
                return SerializerFactories.createEnumSerializer("com.tordavex.core.api.MatchBandDto", MatchBandDto.values(), new String[]{"auto", "review", "suggest", "none"}, new Annotation[][]{null, null, null, null});
            case 24:
                MatchDecisionsRequest.Companion decisionsCompanion = MatchDecisionsRequest.Companion;
                return new ArrayListSerializer(MatchDecision.$serializer.INSTANCE);
            case 25:
                MatchFeedbackRequest.Companion feedbackCompanion = MatchFeedbackRequest.Companion;
                return new ArrayListSerializer(MatchChoice.$serializer.INSTANCE);
            case 26:
                MatchJobCreated.Companion jobCreatedCompanion = MatchJobCreated.Companion;
                return MatchJobState.Companion.serializer();
            case 27:
                MatchJobRequest.Companion jobRequestCompanion = MatchJobRequest.Companion;
                return new ArrayListSerializer(MatchItemDto.$serializer.INSTANCE);
            case 28:
                MatchJobRequest.Companion jobRequestCompanion2 = MatchJobRequest.Companion;
                return MatchPriority.Companion.serializer();
            default:
                // Besides kind 29, this default branch also handles any negative kind and any kind
                // above 29.
                MatchJobRequest.Companion jobRequestCompanion3 = MatchJobRequest.Companion;
                return new ArrayListSerializer(MatchExample.$serializer.INSTANCE);
        }
    }
}
