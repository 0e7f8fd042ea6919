/*
 * One adapter object serves many single-method interfaces by wrapping a target and a kind byte.
 * The methods that several interfaces share, accept2, get, addSample and writeSample, switch on
 * kind to choose how target is cast and called. The rest ignore kind and assume target has the one
 * type they cast it to. A kind that does not match its target fails with ClassCastException when
 * the method is called, not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.ffmpeg.FfmpegAudioDecoder;

import java.util.List;
import java.util.concurrent.Executor;

public final class DispatchAdapter implements ListenerEvent, TrackInfoFactory, ValueSink, ComponentSource, ElementFactory, ValueSupplier, TimestampConverter, DataSourceProvider, ResultChecker, CodecFilter {
    public final byte kind;
    public final Object target;

	public DispatchAdapter(ListenerOwner owner, Object bytecodeTarget, byte kind) {
		this.kind = kind;
		this.target = bytecodeTarget;
	}

	public DispatchAdapter(Object bytecodeTarget, byte kind) {
		this.kind = kind;
		this.target = bytecodeTarget;
	}

	@Override
	public void accept2(Object obj) {
        byte kind = this.kind;
        Object sink = this.target;
        // Kinds 4 and 5 notify a RequestListener; kinds 11 to 15 and any other kind notify a
        // PlayerListener.
        switch (kind) {
            case 4:
                ((RequestListener) obj).onRedirect((RedirectEvent) sink);
                return;
            case 5:
                ((RequestListener) obj).onCancel((CancelEvent) sink);
                return;
            case 11:
                ((PlayerListener) obj).onMediaInfoChanged((MediaInfo) sink);
                return;
            case 12:
                ((PlayerListener) obj).onTracksChanged((TrackSet) sink);
                return;
            case 13:
                ((PlayerListener) obj).onParametersChanged((PlaybackParams) sink);
                return;
            // Kind 14 reads the media info from the host's player when the event is dispatched,
            // not when the adapter was built.
            case 14:
                ((PlayerListener) obj).onMediaInfoChanged(((ServiceHost) sink).player.mediaInfo);
                return;
            case 15:
                ((PlayerListener) obj).onStatusChanged((PlaybackStatus) sink);
                return;
            default:
                ((PlayerListener) obj).onItemsChanged((List) sink);
                return;
        }
    }

	@Override
	public ComponentFactory[] createComponents() {
		return new ComponentFactory[]{new SubtitleExtractor(SingleSampleExtractor.DEFAULT.forSample((MediaSample) this.target), (MediaSample) this.target)};
	}

	@Override
	public int resolve(int id, Allocator allocator) {
		return ((VerticalAlignment) this.target).align(0, id, allocator);
	}

	@Override
	public Object create(AppRepository container) {
		QualifiedKey key = (QualifiedKey) this.target;
		// The executor comes from the container under the qualified key held as target; the other
		// dependencies are looked up by type.
		return new ContextService((Context) container.getService(Context.class), ((AppInfo) container.getService(AppInfo.class)).name(), container.getSet(QualifiedKey.of(EmptySlot.class)), container.getProviderOf(ScopeSet.class), (Executor) container.getValueOf(key));
	}

	@Override
	public Object get() {
        byte kind = this.kind;
        Object sink = this.target;
        // Kind 9 yields the target as a CachedValue; every other kind yields it as ConfigParams.
        switch (kind) {
            default:
                return (ConfigParams) sink;
            case 9:
                return (CachedValue) sink;
        }
    }

	public void addSample(DecoderBuffer buffer) {
        Object sink = this.target;
        byte kind = this.kind;
        switch (kind) {
            // Kind 3 clears the returned buffer before putting it back on the pool's available
            // list, so the next user takes it in a cleared state.
            case 3:
                BufferPool pool = (BufferPool) sink;
                PooledBuffer pooled = (PooledBuffer) buffer;
                pooled.clear();
                pool.available.add(pooled);
                return;
            default:
                ((FfmpegAudioDecoder) sink).o((SimpleDecoderOutputBuffer) buffer);
                return;
        }
    }

	@Override
	public DataSourceHandle getDataSource() {
		return ((DataSourceProvider) ((ByteConfig) this.target).provider).getDataSource();
	}

	@Override
	public long toSampleIndex(long time) {
		StreamInfo info = (StreamInfo) this.target;
		// Treats time as microseconds: for example 500000 at 44100 Hz gives 22050. The result is
		// then clamped into the range 0 to totalSamples - 1.
		return MathUtils.clamp(time * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
	}

	public void registerListener() {
		SuspendFunction2 functionBase = (SuspendFunction2) this.target;
		// The read and the reassignment of observers both happen under TimeUtils.lock, so two
		// concurrent registrations cannot both start from the old list and lose one addition.
		synchronized (TimeUtils.lock) {
			TimeUtils.observers = ListUtils.plus(TimeUtils.observers, functionBase);
		}
	}

	@Override
	public void accept(Object value) {
		((ListBuilder) this.target).add((ListEntry) value);
	}

	@Override
	public boolean verify(byte[] first, byte[] second, byte[] third, byte[] fourth) {
		return ((ByteVerifier) ((AppContainer) this.target).ticker.getValue()).verify(first, second, third, fourth);
	}

	@Override
	public Lock createTrackInfos(int groupIndex, TrackGroup trackGroup, int[] values) {
		SelectionParameters params = (SelectionParameters) this.target;
		ListBuilder builder = ListFactory.builder();
		// Builds one TrackInfo per track in the group; values must have at least trackGroup.length
		// entries, each paired with the track at the same index.
		for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
			builder.add(new TrackInfo(groupIndex, trackGroup, trackIndex, params, values[trackIndex]));
		}
		return builder.build();
	}

	public void writeSample(long time, PacketBuffer buffer) {
        byte kind = this.kind;
        Object sink = this.target;
        switch (kind) {
            // Kinds 20 and 26 pass samples straight to the outputs; any other kind, also read as a
            // SampleReader, goes through the buffered consume path.
            case 20:
                MediaGuideUtils.consume(time, buffer, ((SampleSource) sink).outputs);
                return;
            case 26:
                MediaGuideUtils.consume(time, buffer, ((SampleReader) sink).outputs);
                return;
            default:
                MediaGuideUtils.consumeBuffered(time, buffer, ((SampleReader) sink).outputs);
                return;
        }
    }
}
