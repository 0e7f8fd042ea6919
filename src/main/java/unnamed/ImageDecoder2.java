/*
 * Decodes image sample bytes into bitmaps for a buffered decoder with one input and one output
 * buffer. decode requires the input to be a heap array starting at offset zero, picks a maximum
 * decode size and hands the bytes to decodeOrientedBitmap. Parse and I/O errors are returned as
 * ImageDecodeFailure values rather than thrown. On success it copies the input timestamp to the
 * output and returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoder2 extends BufferedDecoder {
    public final Context context;
    public final int targetSize;

    public ImageDecoder2(Context context) {
        super(new InputBuffer[1], new BitmapOutputBuffer[1]);
        this.context = context;
        // targetSize is always -1 here, so decode always derives the size from the display, or
        // uses 4096 when there is no context.
        this.targetSize = -1;
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final DecodeFailure decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean z) {
        BitmapOutputBuffer bitmapBuffer = (BitmapOutputBuffer) outputBuffer;
        ByteBuffer byteBuffer = inputBuffer.data;
        byteBuffer.getClass();
        // The decode call passes the whole backing array together with remaining(), so the data
        // must sit in an accessible array that starts at index zero.
        Dates.checkArgument(byteBuffer.hasArray());
        Dates.checkState(byteBuffer.arrayOffset() == 0);
        try {
            int size = this.targetSize;
            if (size == -1) {
                if (this.context != null) {
                    Point displaySize = LogTags.getDisplaySize(this.context);
                    int width = displaySize.x;
                    int height = displaySize.y;
                    MediaSample mediaSample = inputBuffer.format;
                    if (mediaSample != null) {
                        // A tile count of -1 leaves that dimension unscaled. For example, a
                        // 1920x1080 display with 2 columns and unknown rows gives 3840 by 1080, so
                        // the size becomes 3840 * 2 - 1 = 7679.
                        int columns = mediaSample.tileColumns;
                        if (columns != -1) {
                            width *= columns;
                        }
                        int rows = mediaSample.tileRows;
                        if (rows != -1) {
                            height *= rows;
                        }
                    }
                    // Limit the decoded size to roughly twice the (tiled) display size.
                    size = Math.max(width, height) * 2 - 1;
                } else {
                    // Without a context, no display size can be read, so a fixed 4096 is used.
                    size = 4096;
                }
            }
            bitmapBuffer.bitmap = AppHelpers.decodeOrientedBitmap(byteBuffer.array(), byteBuffer.remaining(), size);
        } catch (ImageParseException e) {
            return new ImageDecodeFailure("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new ImageDecodeFailure(e2);
        }
        // The timestamp is only copied on the success path; failures return early and leave the
        // output unstamped.
        bitmapBuffer.timeUs = inputBuffer.timeUs;
        return null;
    }
}
