/*
 * A single-argument function object that runs one of many unrelated bodies, chosen by kind. Each
 * body is paired with the object held in state. Callers build it with the (state, kind)
 * constructor, or with the r94 constructor, which fixes kind 8. b casts state and its argument to
 * the types the chosen body expects, so a mismatched kind, state or argument fails with
 * ClassCastException. Bodies either mutate or forward to the captured object and return cd7.a, or
 * compute and return a value. Kinds from 29 up all fall into the scroll body in default.
 */
package unnamed;

import android.view.MotionEvent;

import com.tordavex.core.data.partner.PartnerRepository;
import com.tordavex.core.mediaserver.PlaybackInfoRequestDto;
import com.tordavex.core.mediaserver.PlaybackReportDto;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DispatchFunction implements zz1 {
    // Selects which body b() runs.
    public final byte kind;
    public final Object state;

    /**
     * The second argument is not stored; case 8 then calls d(null) on the held r94.
     */
    public DispatchFunction(r94 mutex, q94 extra) {
        this.kind = 8;
        this.state = mutex;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            // Compare-and-set loop. It reads the current state, builds a copy carrying the new
            // int, and retries until h accepts the swap, so a concurrent update between read and
            // write forces a fresh retry instead of being overwritten.
            case 0:
                ApiClient apiClient = (ApiClient) this.state;
                int intValue = (Integer) obj;
                xi6 stateFlow = apiClient.state;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.h(current, ManagerState.copy$default((ManagerState) current, false, null, null, intValue, 7)));
                return cd7.a;
            case 1:
                // Serializes the three counters under the keys "total", "withGuide" and "needYou".
                GuideCounts guideCounts = (GuideCounts) this.state;
                JsonWriter jsonWriter = (JsonWriter) obj;
                jsonWriter.getClass();
                jsonWriter.put(guideCounts.total, "total");
                jsonWriter.put(guideCounts.withGuide, "withGuide");
                jsonWriter.put(guideCounts.needYou, "needYou");
                return cd7.a;
            case 2:
                // Turns a suggestion result into a progress value that replaces only the progress
                // slot of the workspace state. It starts as ProgressNotPremium. A summary becomes
                // ProgressDone with its counts. A failure becomes ProgressFailed only when its
                // converted error is a RetryFailure, and any other error leaves
                // ProgressNotPremium. An unknown subtype calls Unreachable.fail and returns null.
                SuggestionResult suggestionResult = (SuggestionResult) this.state;
                MatchWorkspaceUiState matchWorkspaceUiState = (MatchWorkspaceUiState) obj;
                matchWorkspaceUiState.getClass();
                ProgressState progressState = ProgressNotPremium.INSTANCE;
                suggestionResult.getClass();
                if (suggestionResult instanceof SuggestionSummary) {
                    SuggestionSummary suggestionSummary = (SuggestionSummary) suggestionResult;
                    progressState = new ProgressDone(suggestionSummary.count, suggestionSummary.total, suggestionSummary.detail);
                } else if (!suggestionResult.equals(SuggestionNotPremium.INSTANCE)) {
                    if (!(suggestionResult instanceof SuggestionFailure)) {
                        Unreachable.fail();
                        return null;
                    }
                    FetchResult errorState = AppHelpersKt.toErrorState(((SuggestionFailure) suggestionResult).error);
                    if (errorState instanceof RetryFailure) {
                        RetryFailure retryFailure = (RetryFailure) errorState;
                        progressState = new ProgressFailed(retryFailure.code, retryFailure.message, retryFailure.details);
                    }
                }
                return MatchWorkspaceUiState.copy$default(matchWorkspaceUiState, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, progressState, null, null, null, false, null, null, null, null, null, 134086655);
            case 3:
                // Cases 3 to 5 each copy the workspace state with a single slot replaced by the
                // captured value; every other slot keeps the current value.
                SuggestionState suggestionState = (SuggestionState) this.state;
                MatchWorkspaceUiState matchWorkspaceUiState2 = (MatchWorkspaceUiState) obj;
                matchWorkspaceUiState2.getClass();
                return MatchWorkspaceUiState.copy$default(matchWorkspaceUiState2, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, false, null, suggestionState, null, null, null, 125829119);
            case 4:
                BatchState batchState = (BatchState) this.state;
                MatchWorkspaceUiState matchWorkspaceUiState3 = (MatchWorkspaceUiState) obj;
                matchWorkspaceUiState3.getClass();
                return MatchWorkspaceUiState.copy$default(matchWorkspaceUiState3, null, null, false, null, null, null, null, null, null, null, null, null, batchState, null, null, 0, null, null, null, null, false, null, null, null, null, null, 134209535);
            case 5:
                WorkspaceChange workspaceChange = (WorkspaceChange) this.state;
                // The change is cast to WorkspaceChangeValue, so any other WorkspaceChange subtype
                // throws here.
                return MatchWorkspaceUiState.copy$default((MatchWorkspaceUiState) obj, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, ((WorkspaceChangeValue) workspaceChange).value, null, false, null, null, null, null, null, 133693439);

            case 6:
                return ((fs3) this.state).c((Integer) obj);

            case 7:
                // Passes the cast list's size to scope.d1, along with two lambdas built over the
                // same list, so item count and item content come from one list instance.
                MovieDetailUiState movieDetailUiState = (MovieDetailUiState) this.state;
                f73 scope = (f73) obj;
                scope.getClass();
                List list = movieDetailUiState.cast;
                scope.d1(list.size(), null, new ListLambda(list, (byte) 17), new ComposableLambdaImpl(802480018, true, new ListItemLambda(list, (byte) 1)));
                return cd7.a;
            case 8:
                r94 mutex = (r94) this.state;
                mutex.d(null);
                return cd7.a;
            case 9:
                ((r84) this.state).a((r14) obj);
                return Boolean.TRUE;
            case 10:
                ai1 serializer = (ai1) this.state;
                kf0 builder = (kf0) obj;
                builder.getClass();
                List annotations = (List) serializer.c;
                annotations.getClass();
                // Replaces the builder's annotation list with the serializer's c list.
                builder.b = annotations;
                return cd7.a;
            case 11:
                return new PartnerViewModel((PartnerRepository) this.state);

            case 12:
                // Cases 12 and 13 set up the same request. They call sa.o0 with gs0.a, encode the
                // DTO with its own serializer into the body field d, and register String as the
                // response type. When nh5.c throws, the type is passed as null and the call still
                // proceeds.
                PlaybackReportDto playbackReportDto = (PlaybackReportDto) this.state;
                xm2 requestBuilder = (xm2) obj;
                requestBuilder.getClass();
                sa.o0(requestBuilder, gs0.a);
                requestBuilder.d = qc1.a.d((KSerializer) PlaybackReportDto.Companion.serializer(), playbackReportDto);
                jf0 kClass = nh5.a(String.class);
                cb7 kType;
                try {
                    kType = nh5.c(String.class);
                } catch (Throwable unused) {
                    kType = null;
                }
                requestBuilder.b(new za7(kClass, false, kType));
                return cd7.a;

            case 13:
                PlaybackInfoRequestDto playbackInfoRequestDto = (PlaybackInfoRequestDto) this.state;
                xm2 requestBuilder2 = (xm2) obj;
                requestBuilder2.getClass();
                sa.o0(requestBuilder2, gs0.a);
                requestBuilder2.d = qc1.a.d((KSerializer) PlaybackInfoRequestDto.Companion.serializer(), playbackInfoRequestDto);
                jf0 kClass2 = nh5.a(String.class);
                cb7 kType2;
                try {
                    kType2 = nh5.c(String.class);
                } catch (Throwable unused2) {
                    kType2 = null;
                }
                requestBuilder2.b(new za7(kClass2, false, kType2));
                return cd7.a;

            case 14:
                FeatureToggle featureToggle = (FeatureToggle) this.state;
                FeatureToggleState toggleState = (FeatureToggleState) obj;
                Boolean enabled = toggleState.enabled;
                // Stores the negation of the effective flag, which is the explicit value or, when
                // null, the default. Example: enabled null and enabledByDefault true store false,
                // so after one toggle the value is always explicit.
                return FeatureToggleState.copy$default(toggleState, null, null, null, null, null, null, null, !(enabled != null ? enabled.booleanValue() : featureToggle.enabledByDefault), 127);
            case 15:
                IndexShift indexShift = (IndexShift) this.state;
                // Shifts an index by a fixed offset; the held IndexShift must be a
                // FixedIndexShift.
                return ((Integer) obj).intValue() + ((FixedIndexShift) indexShift).offset;
            case 16:
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.state;
                int index = (Integer) obj;
                // Produces "elementName: elementSerialName" for the element at the given index.
                return serialDescriptor.e(index) + ": " + serialDescriptor.j(index).c();
            case 17:
                f15 pointerHolder = (f15) this.state;
                ((yf) pointerHolder.d()).b((MotionEvent) obj);
                return cd7.a;
            case 18:
                // Describes a two-element structure: a "type" element, and a "value" element whose
                // name embeds polymorphic.a.d() inside "kotlinx.serialization.Polymorphic<...>".
                l15 polymorphic = (l15) this.state;
                kf0 descriptorBuilder = (kf0) obj;
                descriptorBuilder.getClass();
                kf0.a(descriptorBuilder, "type", StringSerializer.b);
                kf0.a(descriptorBuilder, "value", ru4.c("kotlinx.serialization.Polymorphic<" + polymorphic.a.d() + ">", kw5.b, new SerialDescriptor[0]));
                descriptorBuilder.b = nf1.t;
                return cd7.a;
            case 19:
                TextEventSink textEventSink = (TextEventSink) this.state;
                String str = (String) obj;
                str.getClass();
                // Wraps each entered string in a TextEntered event; a null string fails at
                // getClass before any event is sent.
                textEventSink.onEvent(new TextEntered(str));
                return cd7.a;
            case 20:
                // Compare-and-set loop like case 0. Only a Ready state gets the new selection with
                // its existing details. Any other state is written back unchanged, so the swap
                // still succeeds and the loop ends.
                SourceViewModel sourceViewModel = (SourceViewModel) this.state;
                SourceSelection selection = (SourceSelection) obj;
                xi6 sourceFlow = sourceViewModel.uiState;
                Object sourceValue;
                SourceUiState sourceUiState;
                do {
                    sourceValue = sourceFlow.getValue();
                    sourceUiState = (SourceUiState) sourceValue;
                    if (sourceUiState instanceof SourceUiStateReady) {
                        SourceDetails details = ((SourceUiStateReady) sourceUiState).details;
                        details.getClass();
                        sourceUiState = new SourceUiStateReady(details, selection);
                    }
                } while (!sourceFlow.h(sourceValue, sourceUiState));
                return cd7.a;
            case 21:
                st matrix = (st) this.state;
                xb1 drawScope = (xb1) obj;
                drawScope.getClass();
                // Cell size is the draw width, taken from the high 32 bits of the packed size,
                // divided by the column count t. Rows come from u, and each row spans v ints of
                // bits in w.
                float cellSize = Float.intBitsToFloat((int) (drawScope.d() >> 32)) / matrix.t;
                int rows = matrix.u;
                for (int row = 0; row < rows; row++) {
                    int columns = matrix.t;
                    for (int column = 0; column < columns; column++) {
                        int rowOffset = matrix.v * row;
                        int word = column / 32 + rowOffset;
                        // Column c of a row lives in int c / 32 of that row, at bit c & 31; only
                        // set bits produce a square.
                        if ((matrix.w[word] >>> (column & 0x1f) & 1) != 0) {
                            long color = si0.b;
                            long x = Float.floatToRawIntBits(column * cellSize);
                            // Packs x into the high 32 bits and y into the low 32 bits. Example:
                            // cellSize 4 at row 2, column 3 gives top-left (12, 8).
                            long topLeft = Float.floatToRawIntBits(row * cellSize) & 0xffffffffL | x << 32;
                            // Each square is half a unit wider and taller than a cell, so
                            // neighbouring squares overlap.
                            float side = 0.5f + cellSize;
                            int sideBits = Float.floatToRawIntBits(side);
                            xb1.g0(drawScope, color, topLeft, Float.floatToRawIntBits(side) & 0xffffffffL | (long) sideBits << 32, 120);
                        }
                    }
                }
                return cd7.a;
            case 22:
                qe5 channelSource = (qe5) this.state;
                Throwable th = (Throwable) obj;
                // A null throwable does nothing. Otherwise the throwable is reused if it is
                // already a CancellationException, or wrapped with its message, or "Channel was
                // cancelled" when it has none.
                if (th != null) {
                    CancellationException cancellation = null;
                    if (th instanceof CancellationException) {
                        cancellation = (CancellationException) th;
                    }
                    if (cancellation == null) {
                        String message = th.getMessage();
                        if (message == null) {
                            message = "Channel was cancelled";
                        }
                        cancellation = ab7.a(message, th);
                    }
                    // Only the first cancellation is recorded and closes b; later calls find c set
                    // and change nothing.
                    if (channelSource.c == null) {
                        channelSource.c = new gg0(cancellation);
                        channelSource.b.close();
                    }
                }
                return cd7.a;
            case 23:
                SeriesDetailViewModel seriesDetailViewModel = (SeriesDetailViewModel) this.state;
                EpisodeRef episodeRef = (EpisodeRef) obj;
                episodeRef.getClass();
                // Launches LaunchBlock with the episode through bt8.r0 and returns without waiting
                // for it.
                bt8.r0(bn7.a(seriesDetailViewModel), null, null, new LaunchBlock(seriesDetailViewModel, episodeRef, null, (byte) 25), 3);
                return cd7.a;
            case 24:
                ((vn0) this.state).y(obj);
                return cd7.a;
            case 25:
                tg5 recomposer = (tg5) this.state;
                Throwable th2 = (Throwable) obj;
                CancellationException cancellationException = ab7.a("Recomposer effect job completed", th2);
                // Runs under the recomposer's c lock so the state change and job handling happen
                // together. With a live job, the state moves to ShuttingDown, the job is cancelled
                // with the wrapped exception, r is cleared and a completion handler is registered.
                // Without a job, the exception is kept in e and the state goes straight to
                // ShutDown.
                synchronized (recomposer.c) {
                    ew2 job = recomposer.d;
                    if (job != null) {
                        xi6 stateFlow3 = recomposer.u;
                        rg5 shuttingDown = rg5.ShuttingDown;
                        stateFlow3.getClass();
                        stateFlow3.j(null, shuttingDown);
                        job.l(cancellationException);
                        recomposer.r = null;
                        job.R(new s34(recomposer, th2, (byte) 16));
                    } else {
                        recomposer.e = cancellationException;
                        xi6 stateFlow4 = recomposer.u;
                        rg5 shutDown = rg5.ShutDown;
                        stateFlow4.getClass();
                        stateFlow4.j(null, shutDown);
                    }
                }
                return cd7.a;
            case 26:
                ((wg5) this.state).a((wd1) obj);
                return cd7.a;
            case 27:
                oq1 receiver = (oq1) this.state;
                lz1 assigned = (lz1) obj;
                assigned.getClass();
                receiver.i = assigned;
                return cd7.a;
            case 28:
                zo5 handler = ((xo5) this.state).v;
                // With no handler in v, the event counts as accepted.
                return handler != null ? handler.c(obj) : Boolean.TRUE;
            default:
                // Scrolls by delta. The fraction g left over from the last call is added, the
                // target is clamped to 0..max, and only the rounded whole part is applied,
                // carrying the rest in g. Returns delta when nothing was clamped, else the clamped
                // amount. Example: value 10, g 0.3, delta 2.5, max 100 give target 12.8, value 13,
                // g -0.2 and return 2.5.
                tr5 scrollState = (tr5) this.state;
                float delta = (Float) obj;
                xk4 valueState = scrollState.a;
                float target = valueState.h() + delta + scrollState.g;
                float clamped = bk4.k(target, 0.0f, scrollState.f.h());
                boolean fits = target == clamped;
                float consumed = clamped - valueState.h();
                int rounded = Math.round(consumed);
                valueState.i(valueState.h() + rounded);
                scrollState.g = consumed - rounded;
                return fits ? delta : consumed;
        }
    }

    public DispatchFunction(Object state, byte kind) {
        this.kind = kind;
        this.state = state;
    }
}
