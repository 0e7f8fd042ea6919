/*
 * Builds one serializer, codec, state holder or value on each create call, chosen by the byte kind
 * fixed at construction. Kinds 0 to 28 each map to a fixed result: enum serializers with wire
 * names, list and map codecs over element serializers, mutable states with start values, or a unit
 * value. Any other kind tries to load the native player library and returns whether it loaded.
 * Callers get a plain Object and must cast it to what their kind yields.
 */
package unnamed;

import android.util.Log;

import com.tordavex.android.player_mpv.MpvNative;
import com.tordavex.core.api.CastMember;
import com.tordavex.core.api.ItemProposals;
import com.tordavex.core.api.MatchCandidateDto;
import com.tordavex.core.api.MatchItemDto;
import com.tordavex.core.api.MatchJobStatus;
import com.tordavex.core.api.MatchProposalsRequest;
import com.tordavex.core.api.MatchProposalsResponse;
import com.tordavex.core.api.MatchResultDto;
import com.tordavex.core.api.MetaResolveRequest;
import com.tordavex.core.api.MovieDetails;
import com.tordavex.core.data.workspace.MatchingSummary;
import com.tordavex.core.mediaserver.MediaServerConfig;
import com.tordavex.core.mediaserver.MediaSourceDto;
import com.tordavex.core.mediaserver.MediaStreamDto;
import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.core.presentation.model.MediaShelf;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.EnumSerializer;
import com.tordavex.core.api.MatchBandDto;
import com.tordavex.core.api.AiSkipReason;
import com.tordavex.core.api.MatchJobState;
import com.tordavex.core.api.MatchMethod;
import com.tordavex.core.api.MatchPriority;
import com.tordavex.core.presentation.model.TechTag;
import com.tordavex.core.data.vod.VodGenre;
import com.tordavex.core.api.MediaType;
import com.tordavex.core.presentation.model.MediaKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.serialization.internal.EnumsKt;

public final class SerializerRegistry2 implements Function0 {
   /**
    * Set once in the constructor; every create call branches on it.
    */
   public final byte kind;

   public SerializerRegistry2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Since kind is a byte, it ranges from -128 to 127, and every value outside 0 to 28 falls
      // through to the library load, for example -1 or 29.
      switch (this.kind) {
         case 0:
            // Wire names pair with MatchJobState.values() by position, so "queued" is used for the
            // first constant. Both the name array and the null annotation rows must have as many
            // entries as the enum has constants.
            return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchJobState", MatchJobState.values(), new String[]{"queued", "running", "completed", "failed"}, new Annotation[][]{null, null, null, null});
         case 1:
            // Reading the static companion field forces MatchJobStatus to be initialized before
            // its state serializer is handed out. Later cases read companions in the same way.
            MatchJobStatus.Companion jobStatusCompanion = MatchJobStatus.Companion;
            return MatchJobState.Companion.serializer();
         case 2:
            jobStatusCompanion = MatchJobStatus.Companion;
            // Each call builds a new list codec around the element serializer.
            return new ArrayListSerializer(MatchResultDto.$serializer.INSTANCE);
         case 3:
            return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchMethod", MatchMethod.values(), new String[]{"exact_id", "name", "crowd", "ai", "none"}, new Annotation[][]{null, null, null, null, null});
         case 4:
            return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MatchPriority", MatchPriority.values(), new String[]{"interactive", "background"}, new Annotation[][]{null, null});
         case 5:
            MatchProposalsRequest.Companion proposalsRequestCompanion = MatchProposalsRequest.Companion;
            return new ArrayListSerializer(MatchItemDto.$serializer.INSTANCE);
         case 6:
            MatchProposalsResponse.Companion proposalsResponseCompanion = MatchProposalsResponse.Companion;
            return new ArrayListSerializer(ItemProposals.$serializer.INSTANCE);
         case 7:
            MatchResultDto.Companion resultCompanion = MatchResultDto.Companion;
            return MatchBandDto.Companion.serializer();
         case 8:
            resultCompanion = MatchResultDto.Companion;
            return MatchMethod.Companion.serializer();
         case 9:
            resultCompanion = MatchResultDto.Companion;
            return new ArrayListSerializer(MatchCandidateDto.$serializer.INSTANCE);
         case 10:
            resultCompanion = MatchResultDto.Companion;
            return AiSkipReason.Companion.serializer();
         case 11:
            MatchingSummary.Companion summaryCompanion = MatchingSummary.Companion;
            // Map codec with string keys and values handled by CountCodec.
            return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
         case 12:
            MediaCard.Companion mediaCardCompanion = MediaCard.Companion;
            MediaKind[] mediaKinds = MediaKind.values();
            // Calling getClass on the array acts as a null check before it goes into the enum
            // codec.
            mediaKinds.getClass();
            return new EnumSerializer("com.tordavex.core.presentation.model.MediaKind", mediaKinds);
         case 13:
            mediaCardCompanion = MediaCard.Companion;
            TechTag[] techTags = TechTag.values();
            techTags.getClass();
            return new EnumSerializer("com.tordavex.core.presentation.model.TechTag", techTags);
         case 14:
            MediaServerConfig.Companion serverConfigCompanion = MediaServerConfig.Companion;
            ServerKind[] serverKinds = ServerKind.values();
            serverKinds.getClass();
            return new EnumSerializer("com.tordavex.core.mediaserver.ServerKind", serverKinds);
         case 15:
            // Kinds 15, 16 and 17 give the same kind of result: a mutable state starting from an
            // empty string.
            return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
         case 16:
            return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
         case 17:
            return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
         case 18:
            MediaShelf.Companion mediaShelfCompanion = MediaShelf.Companion;
            HomeSection[] shelfKinds = HomeSection.values();
            shelfKinds.getClass();
            return new EnumSerializer("com.tordavex.core.presentation.model.ShelfKind", shelfKinds);
         case 19:
            mediaShelfCompanion = MediaShelf.Companion;
            return new ArrayListSerializer(MediaCard.$serializer.INSTANCE);
         case 20:
            mediaShelfCompanion = MediaShelf.Companion;
            VodGenre[] genres = VodGenre.values();
            genres.getClass();
            return new EnumSerializer("com.tordavex.core.data.vod.VodGenre", genres);
         case 21:
            MediaSourceDto.Companion sourceCompanion = MediaSourceDto.Companion;
            return new ArrayListSerializer(MediaStreamDto.$serializer.INSTANCE);
         case 22:
            return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.MediaType", MediaType.values(), new String[]{"movie", "tv"}, new Annotation[][]{null, null});
         case 23:
            MetaResolveRequest.Companion resolveCompanion = MetaResolveRequest.Companion;
            return MediaType.Companion.serializer();
         case 24:
            MovieDetails.Companion movieDetailsCompanion = MovieDetails.Companion;
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 25:
            movieDetailsCompanion = MovieDetails.Companion;
            return new ArrayListSerializer(CastMember.$serializer.INSTANCE);
         case 26:
            // Returns the shared unit instance rather than building a new object.
            return Unit.INSTANCE;
         case 27:
            // Kinds 27 and 28 differ only in start value: null here, false next.
            return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
         case 28:
            return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
         default:
            // Touching the companion makes sure MpvNative is initialized before loading.
            MpvNativeCompanion mpvCompanion = MpvNative.Companion;
            // Stays true unless the load throws UnsatisfiedLinkError. Other errors from the load
            // propagate out of create.
            boolean available = true;
            try {
               System.loadLibrary("verso_mpv");
            } catch (UnsatisfiedLinkError e) {
               // A missing library is logged as a warning, not rethrown, so callers learn of it
               // only through the false result.
               Log.w("Player/mpv", "libmpv is not available on this device", e);
               available = false;
            }
            // Boxed Boolean; each call attempts the load again.
            return available;
      }
   }
}
