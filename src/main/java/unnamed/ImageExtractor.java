/*
 * Reads one image format, chosen by mode, through a dedicated extractor, or through a generic
 * SampleExtractor fallback when the dedicated one does not recognize the input. Mode 0 uses the
 * HEIF pair and mode 1 the JPEG pair. init only saves the output. The choice is put off until the
 * first read, which sniffs the input, sets active, replays any seek made earlier, and only then
 * initializes active with the saved output. Every later read goes straight to active.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class ImageExtractor implements ComponentFactory {

    /**
     * Set by init; read must not run before init, or active is initialized with null.
     */
    public Dispatcher output;
    public ComponentFactory active;
    /**
     * A seek made before active is chosen lands here; a later early seek overwrites an earlier
     * one.
     */
    public Pair pendingSeek;
    public final byte mode;
    public final SampleExtractor fallback;
    public final ComponentFactory delegate;

    public ImageExtractor(byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.fallback = new SampleExtractor(65496, 2, "image/jpeg");
                this.delegate = new JpegExtractor();
                return;
            default:
                this.fallback = new SampleExtractor(-1, -1, "image/heif");
                this.delegate = new HeifExtractor();
                return;
        }
    }

    @Override
    public void release() {
        byte mode = this.mode;
        ComponentFactory delegate = this.delegate;
        switch (mode) {
            case 0: {
                HeifExtractor heif = (HeifExtractor) delegate;
                if (heif != null) {
                    heif.release();
                }
                return;
            }
            default: {
                JpegExtractor jpeg = (JpegExtractor) delegate;
                if (jpeg != null) {
                    jpeg.release();
                }
                return;
            }
        }
    }

    @Override
    public boolean sniff(SeekableInput input) {
        byte mode = this.mode;
        boolean result = true;
        ComponentFactory delegate = this.delegate;
        switch (mode) {
            case 0:
                // The result stays true when the dedicated check passes. Otherwise the peek
                // position is rewound to 0 and the check is run again with false. The input must
                // be a DefaultSeekableInput for the rewind cast.
                if ((HeifExtractor) delegate == null || !MediaServerRunner.sniffFormat(input, true)) {
                    ((DefaultSeekableInput) input).peekPosition = 0;
                    result = MediaServerRunner.sniffFormat(input, false);
                }
                return result;
            default: {
                JpegExtractor jpeg = (JpegExtractor) delegate;
                // Same retry pattern for JPEG: rewind the peek, then let the fallback decide.
                if (jpeg == null || !jpeg.sniff(input)) {
                    ((DefaultSeekableInput) input).peekPosition = 0;
                    result = this.fallback.sniff(input);
                }
                return result;
            }
        }
    }

    @Override
    public void init(Dispatcher output) {
        byte mode = this.mode;
        SampleExtractor fallback = this.fallback;
        ComponentFactory delegate = this.delegate;
        switch (mode) {
            case 0:
                this.output = output;
                // With a dedicated extractor present, active stays null until read picks one.
                if ((HeifExtractor) delegate == null) {
                    this.active = fallback;
                    fallback.init(output);
                }
                return;
            default:
                this.output = output;
                if ((JpegExtractor) delegate == null) {
                    this.active = fallback;
                    fallback.init(output);
                }
                return;
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (this.mode) {
            case 0: {
                ComponentFactory active = this.active;
                // Forward the seek once an extractor is active; before that, remember it for read
                // to replay.
                if (active != null) {
                    active.seek(position, timeUs);
                } else {
                    this.pendingSeek = Pair.create(position, timeUs);
                }
                return;
            }
            default: {
                ComponentFactory active = this.active;
                if (active != null) {
                    active.seek(position, timeUs);
                } else {
                    this.pendingSeek = Pair.create(position, timeUs);
                }
                return;
            }
        }
    }

    @Override
    public int read(SeekableInput input, SeekPosition position) throws IOException {
        byte mode = this.mode;
        ComponentFactory fallback = this.fallback;
        ComponentFactory delegate = this.delegate;
        switch (mode) {
            case 0: {
                if (this.active == null) {
                    HeifExtractor heif = (HeifExtractor) delegate;
                    Dates.checkState(this.active == null);
                    // Use the dedicated extractor only when it recognizes the input
                    this.active = MediaServerRunner.sniffFormat(input, true) ? heif : fallback;
                    // Rewinds the peek done by sniffing, so the chosen extractor starts reading
                    // from the beginning.
                    input.resetPeek();
                    if (this.pendingSeek != null) {
                        // The pending seek is replayed and cleared before init, so it is applied
                        // only once.
                        this.active.seek((Long) this.pendingSeek.first, (Long) this.pendingSeek.second);
                        this.pendingSeek = null;
                    }

                    ComponentFactory current = this.active;
                    Dispatcher output = this.output;
                    current.init(output);
                }

                return this.active.read(input, position);
            }
            default: {
                if (this.active == null) {
                    JpegExtractor jpeg = (JpegExtractor) delegate;
                    Dates.checkState(this.active == null);
                    // Sniffing with the JPEG extractor itself decides whether it or the fallback
                    // handles the input.
                    this.active = jpeg.sniff(input) ? jpeg : fallback;
                    input.resetPeek();
                    if (this.pendingSeek != null) {
                        this.active.seek((Long) this.pendingSeek.first, (Long) this.pendingSeek.second);
                        this.pendingSeek = null;
                    }

                    ComponentFactory current = this.active;
                    Dispatcher output = this.output;
                    current.init(output);
                }

                return this.active.read(input, position);
            }
        }
    }
}
