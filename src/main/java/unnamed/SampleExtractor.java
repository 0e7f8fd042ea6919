/*
 * Extracts a single track from the input as raw bytes and emits it as one sample. init creates the
 * track and its format and sets state 1. Each read then pulls up to 1024 bytes until the input
 * ends, commits one sample covering the total byte count, and moves to state 2. A seek back to the
 * start restarts the count.
 */
package unnamed;

public final class SampleExtractor implements SampleSource {
  public final int trackId;
  public final int sampleRate;
  public final String mimeType;

  public ExtractorOutputSink output;
  public TrackSink track;
  public int sampleCount;
  // 1 while reading, 2 once the input is exhausted
  public byte state;

  public SampleExtractor(int i, int i2, String str) {
    this.trackId = i;
    this.sampleRate = i2;
    this.mimeType = str;
  }

  @Override
  public final void release() {
  }

  @Override
  public final boolean sniff(InputSource inputSource) {
    int i2 = this.sampleRate;
    // sniff requires both a track id and a sample rate. It peeks sampleRate bytes and accepts the
    // input when the header read from them equals trackId.
    Checks.checkState(this.trackId != -1 && i2 != -1);
    ByteReader byteReader = new ByteReader(i2);
    byte[] bArr = byteReader.data;
    PeekableInput peekableInput = (PeekableInput) inputSource;
    peekableInput.peekFully(bArr, 0, i2, false);
    if (byteReader.readHeader() == this.trackId) {
      return true;
    }
    return false;
  }

  @Override
  public final void seek(long j, long j2) {
    // Only a seek to 0, or any seek while still reading, resets the state; a nonzero seek after
    // the end leaves state 2.
    if (j == 0 || this.state == 1) {
      this.state = 1;
      this.sampleCount = 0;
    }
  }

  @Override
  public final int read(InputSource inputSource, SeekPosition seekPosition) {
    byte b = this.state;
    if (b != 1) {
      if (b != 2) {
        // A read before init, while state is still 0, goes to illegalState.
        Failures.illegalState();
        return 0;
      }
      return -1;
    }
    TrackSink trackSink = this.track;
    trackSink.getClass();
    int i = trackSink.pullSample(inputSource, 1024, true);
    if (i != -1) {
      this.sampleCount = this.sampleCount + i;
      return 0;
    }
    this.state = 2;
    TrackSink trackSink2 = this.track;
    int i2 = this.sampleCount;
    // The single committed sample has time 0, flag 1 and a size equal to all the bytes pulled.
    trackSink2.commitSample(0L, 1, i2, 0, null);
    this.sampleCount = 0;
    return 0;
  }

  @Override
  public final void init(ExtractorOutputSink outputSink) {
    this.output = outputSink;
    TrackSink trackSink = outputSink.query(1024, 4);
    this.track = trackSink;
    FormatBuilder formatBuilder = new FormatBuilder();
    String string = this.mimeType;
    formatBuilder.containerMimeType = MimeTypeUtil.normalize(string);
    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(string);
    TrackFormat trackFormat = new TrackFormat(formatBuilder);
    trackSink.setFormat(trackFormat);
    this.output.flush();
    this.output.accept(new NoSeekMap());
    this.state = 1;
  }
}
