/*
 * A FrameSink that records queued frame timestamps in a FrameTimer and leaves surface, speed and
 * enable handling to a FrameController. queueFrame appends timestamps to the timer's ring buffer.
 * onInputStream queues size and offset changes keyed just after the latest input timestamp, and
 * flush collapses those queues. signalEndOfStream sets finalTimeUs, which isReady compares with
 * the last output time. Listener tasks run on listenerExecutor, which setListener switches to run
 * inline.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoFrameRenderer implements FrameSink {
    public final FrameController frameController;
    public final FrameClock clock;
    public final FrameRateEstimator frameRateEstimator;
    public final FrameTimer frameTimer;
    /**
     * Holds the frames given to queueFrame; only flush empties it.
     */
    public final ArrayDeque pendingFrames;
    public Surface surface;
    /**
     * The last input format, compared in onInputStream to detect size and frame-rate changes.
     */
    public MediaSample format;
    /**
     * Starts at the sentinel, so the first onInputStream always records its offset.
     */
    public long previousPresentationTimeUs;
    public VideoListener outputListener;
    public Executor listenerExecutor;
    public RenderListener videoSinkListener;

    /**
     * Also sets the handler factory on the given controller. The frame-rate estimator and the
     * timer share that controller and the clock.
     */
    public VideoFrameRenderer(FrameController frameController, FrameClock frameClock, HandlerFactory handlerFactory) {
        this.frameController = frameController;
        this.clock = frameClock;
        frameController.handlerFactory = handlerFactory;
        this.frameRateEstimator = new FrameRateEstimator(new DispatchAdapter(frameController, (byte)8));
        this.frameTimer = new FrameTimer(new ClockSource(this), frameController, frameClock, this.frameRateEstimator);
        this.pendingFrames = new ArrayDeque();
        MediaSampleBuilder builder = new MediaSampleBuilder();
        this.format = new MediaSample(builder);
        this.previousPresentationTimeUs = -9223372036854775807L;
        this.outputListener = VideoListener.NO_OP;
        this.listenerExecutor = new ByteExecutor((byte)1);
        this.videoSinkListener = new DefaultRenderListener();
    }

    @Override // unnamed.FrameSink
    public final void onDisabled() {
    }

    @Override // unnamed.FrameSink
    public final boolean isReady() {
        FrameTimer frameTimer = this.frameTimer;
        long j = frameTimer.finalTimeUs;
        // True only once end of stream has set finalTimeUs and output has reached it. For example,
        // with the latest input at 5000 µs, readiness waits for lastOutputTimeUs to equal 5000.
        return j != -9223372036854775807L && frameTimer.lastOutputTimeUs == j;
    }

    @Override // unnamed.FrameSink
    public final boolean isEnded() {
        return true;
    }

    @Override // unnamed.FrameSink
    public final void clearSurface() {
        this.surface = null;
        this.frameController.setOutputSurface(null);
    }

    @Override // unnamed.FrameSink
    public final Surface getSurface() {
        Surface surface = this.surface;
        // Throws NullPointerException when no surface has been set or it was cleared.
        surface.getClass();
        return surface;
    }

    @Override // unnamed.FrameSink
    public final void setListener(OutputListener outputListener) {
        this.outputListener = outputListener;
        // From now on listener tasks run on the calling thread.
        this.listenerExecutor = InlineExecutor.INSTANCE;
    }

    @Override // unnamed.FrameSink
    public final boolean queueFrame(long j, FrameSizeHolder frameSizeHolder) {
        this.pendingFrames.add(frameSizeHolder);
        FrameTimer frameTimer = this.frameTimer;
        RingBuffer ringBuffer = frameTimer.timestamps;
        int i = ringBuffer.size;
        long[] jArr = (long[])ringBuffer.array;
        // Double the ring buffer's capacity when it is full
        if (i == jArr.length) {
            // The mask arithmetic assumes a power-of-two capacity, which doubling keeps. A
            // negative result means the int overflowed, and the frame is refused.
            int length = jArr.length << 1;
            if (length < 0) {
                IllegalStateThrower.fail();
                return false;
            }
            long[] jArr2 = new long[length];
            int length2 = jArr.length;
            int i2 = ringBuffer.head;
            int i3 = length2 - i2;
            // The two copies unroll the wrapped contents so the oldest element lands at index 0.
            // For example, a full buffer of capacity 4 with head 2 copies slots 2–3 and then 0–1,
            // leaving head 0, tail 3 and mask 7.
            System.arraycopy(jArr, i2, jArr2, 0, i3);
            System.arraycopy((long[])ringBuffer.array, 0, jArr2, i3, i2);
            ringBuffer.head = 0;
            int i4 = ringBuffer.size;
            ringBuffer.tail = i4 - 1;
            ringBuffer.array = jArr2;
            ringBuffer.mask = length - 1;
            jArr = jArr2;
            i = i4;
        }
        int i5 = ringBuffer.tail + 1;
        // The new tail wraps through the mask, so with mask 7 a tail of 7 moves to slot 0.
        int i6 = ringBuffer.mask & i5;
        ringBuffer.tail = i6;
        jArr[i6] = j;
        ringBuffer.size = i + 1;
        frameTimer.latestInputTimeUs = j;
        // A newly queued frame cancels any pending end of stream, so isReady turns false again.
        frameTimer.finalTimeUs = -9223372036854775807L;
        Executor executor = this.listenerExecutor;
        QueueTask queueTask = new QueueTask(this, (byte)14);
        executor.execute(queueTask);
        return true;
    }

    @Override // unnamed.FrameSink
    public final boolean supportsFormat(MediaSample mediaSample) {
        return true;
    }

    @Override // unnamed.FrameSink
    public final void flush(boolean z) {
        // When z is true the controller's timing and join state are also reset, and
        // firstFrameState is capped at 1.
        if (z) {
            FrameController frameController = this.frameController;
            frameController.controllerState.resetTiming();
            frameController.lastReleaseTimeUs = -9223372036854775807L;
            frameController.firstFrameState = Math.min(frameController.firstFrameState, 1);
            frameController.joinDeadlineMs = -9223372036854775807L;
            frameController.joining = false;
        }
        FrameClock frameClock = this.clock;
        frameClock.reset();
        FrameTimer frameTimer = this.frameTimer;
        MeshData meshData = frameTimer.sizeChanges;
        RingBuffer ringBuffer = frameTimer.timestamps;
        // Empties the ring buffer without clearing the array; a tail of -1 makes the next append
        // land in slot 0.
        ringBuffer.head = 0;
        ringBuffer.tail = -1;
        ringBuffer.size = 0;
        frameTimer.latestInputTimeUs = -9223372036854775807L;
        frameTimer.lastOutputTimeUs = -9223372036854775807L;
        frameTimer.finalTimeUs = -9223372036854775807L;
        MeshData meshData2 = frameTimer.offsetChanges;
        // Keep only the most recent pending change of each queue
        if (meshData2.size() > 0) {
            Dates.checkState(meshData2.size() > 0);
            while (meshData2.size() > 1) {
                meshData2.pollFirst();
            }
            // The latest pending offset is applied at once rather than waiting for a timestamp.
            Object offset = meshData2.pollFirst();
            frameTimer.streamOffsetUs = (Long) offset;
        }
        if (meshData.size() > 0) {
            Dates.checkState(meshData.size() > 0);
            while (meshData.size() > 1) {
                meshData.pollFirst();
            }
            Object frameSize = meshData.pollFirst();
            frameSize.getClass();
            // The latest size is re-queued under key 0 so that it applies from the first frame
            // after the flush.
            meshData.add(0L, (FrameSize)frameSize);
        }
        this.pendingFrames.clear();
    }

    @Override // unnamed.FrameSink
    public final void setStreamList(List list) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.FrameSink
    public final void reset() {
        this.clock.reset();
        FrameController frameController = this.frameController;
        frameController.started = false;
        frameController.joinDeadlineMs = -9223372036854775807L;
        ControllerState controllerState = frameController.controllerState;
        controllerState.started = false;
        VsyncDisplayListener displayListener = controllerState.displayListener;
        if (displayListener != null) {
            displayListener.unregister();
        }
        controllerState.onStopped();
    }

    @Override // unnamed.FrameSink
    public final void render(long j, long j2) throws RenderingException {
        try {
            if (false) {
                throw (FrameException) null;
            }
            this.frameTimer.render(j, j2);
        } catch (FrameException frameException) {
            throw new RenderingException(frameException, this.format);
        }
    }

    @Override // unnamed.FrameSink
    public final void setEnabled(boolean z) {
        this.frameController.onEnabled(z);
    }

    @Override // unnamed.FrameSink
    public final boolean releaseOutputFrame(boolean z) {
        return this.frameController.isReady(z);
    }

    @Override // unnamed.FrameSink
    public final void releaseResources() {
        this.clock.reset();
        this.frameController.stop();
    }

    @Override // unnamed.FrameSink
    public final void onInputStream(MediaSample mediaSample, long j, int i, List list) {
        Dates.checkArgument(list.isEmpty());
        int i2 = mediaSample.width;
        int i3 = mediaSample.height;
        MediaSample mediaSample2 = this.format;
        int i4 = mediaSample2.width;
        FrameTimer frameTimer = this.frameTimer;
        if (i2 != i4 || i3 != mediaSample2.height) {
            MeshData meshData = frameTimer.sizeChanges;
            long j2 = frameTimer.latestInputTimeUs;
            meshData.add(j2 == -9223372036854775807L ? 0L : j2 + 1L, new FrameSize(i2, i3));
        }
        float f = mediaSample.frameRate;
        if (f != this.format.frameRate) {
            FrameRateEstimator frameRateEstimator = this.frameRateEstimator;
            frameRateEstimator.formatFrameRate = f;
            AdaptiveSampleHolder adaptiveSampleHolder = frameRateEstimator.primaryMatcher;
            adaptiveSampleHolder.reset();
            AdaptiveSampleHolder adaptiveSampleHolder2 = frameRateEstimator.candidateMatcher;
            adaptiveSampleHolder2.reset();
            frameRateEstimator.switched = false;
            frameRateEstimator.lastTimeNs = -9223372036854775807L;
            frameRateEstimator.frameCount = 0;
            frameRateEstimator.update();
        }
        this.format = mediaSample;
        if (j != this.previousPresentationTimeUs) {
            // With no timestamps pending, the offset is applied at once and the release control is
            // told of the new stream. Otherwise it is queued after the latest input, or under a
            // fixed key when there is no latest input.
            if (frameTimer.timestamps.size == 0) {
                frameTimer.releaseControl.onStreamChanged(i);
                frameTimer.streamOffsetUs = j;
            } else {
                MeshData meshData2 = frameTimer.offsetChanges;
                long j3 = frameTimer.latestInputTimeUs;
                meshData2.add(j3 == -9223372036854775807L ? -4611686018427387904L : j3 + 1L, j);
            }
            this.previousPresentationTimeUs = j;
        }
    }

    @Override // unnamed.FrameSink
    public final void setVideoSinkListener(RenderListener renderListener) {
        this.videoSinkListener = renderListener;
    }

    @Override // unnamed.FrameSink
    public final void setTunneling() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.FrameSink
    public final void setOutputSurface(Surface surface, OutputInfo outputInfo) {
        this.surface = surface;
        this.frameController.setOutputSurface(surface);
    }

    @Override // unnamed.FrameSink
    public final void setOutputStreamOffset(long j) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.FrameSink
    public final void signalEndOfStream() {
        FrameTimer frameTimer = this.frameTimer;
        long j = frameTimer.latestInputTimeUs;
        // With no input since a flush, both times are set to Long.MIN_VALUE, so isReady becomes
        // true at once.
        if (j == -9223372036854775807L) {
            j = Long.MIN_VALUE;
            frameTimer.latestInputTimeUs = Long.MIN_VALUE;
            frameTimer.lastOutputTimeUs = Long.MIN_VALUE;
        }
        frameTimer.finalTimeUs = j;
    }

    @Override // unnamed.FrameSink
    public final void onStreamStarted() {
        FrameController frameController = this.frameController;
        // Only moves firstFrameState from 0 to 1; higher values are left as they are.
        if (frameController.firstFrameState == 0) {
            frameController.firstFrameState = 1;
        }
    }

    @Override // unnamed.FrameSink
    public final void setVideoScalingMode(int i) {
        ControllerState controllerState = this.frameController.controllerState;
        // An unchanged mode returns early, so updateFrameRate(true) runs only on a real change.
        if (controllerState.scalingMode == i) {
            return;
        }
        controllerState.scalingMode = i;
        controllerState.updateFrameRate(true);
    }

    @Override // unnamed.FrameSink
    public final void setPlaybackSpeed(float f) {
        this.frameController.setPlaybackSpeed(f);
    }
}
