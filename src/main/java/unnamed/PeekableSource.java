/*
 * Reads ahead through an upstream buffer without consuming it, copying bytes from a private
 * position while the upstream data stays unread. Each read first checks that the upstream's head
 * segment and its start offset are still the ones remembered, because any read from upstream would
 * shift them.
 */
package unnamed;

public final class PeekableSource implements DataSource {
   public final BufferSource upstream;
   public final Buffer2 buffer;
   public Segment2 head;
   public int headPos;
   public long position;
   public boolean closed;

   public PeekableSource(BufferSource upstream) {
      this.upstream = upstream;
      this.buffer = upstream.getBuffer();
      Segment2 bufferHead = this.buffer.head;
      this.head = bufferHead;
      // -1 records that the upstream buffer was empty; the head is captured on the first read that
      // finds data.
      this.headPos = bufferHead != null ? bufferHead.pos : -1;
   }

   @Override
   public final long read(long byteCount, Buffer2 sink) {
      sink.getClass();
      if (byteCount >= 0L) {
         if (!this.closed) {
            Segment2 head = this.head;
            Buffer2 buffer = this.buffer;
            if (head != null) {
               Segment2 bufferHead = buffer.head;
               if (head != bufferHead) {
                  IllegalStateReporter.illegalState("Peek source is invalid because upstream source was used");
                  return 0L;
               }

               int headPos = this.headPos;
               bufferHead.getClass();
               if (headPos != bufferHead.pos) {
                  IllegalStateReporter.illegalState("Peek source is invalid because upstream source was used");
                  return 0L;
               }
            }

            if (byteCount == 0L) {
               return 0L;
            }

            // Asks upstream to buffer at least one byte past position; false means the stream has
            // ended, which is reported as -1.
            if (!this.upstream.request(this.position + 1L)) {
               return -1L;
            }

            if (this.head == null) {
               Segment2 bufferHead = buffer.head;
               if (bufferHead != null) {
                  this.head = bufferHead;
                  this.headPos = bufferHead.pos;
               }
            }

            // Example: with a buffer size of 10, position 4 and byteCount 100, 6 bytes are copied
            // and position moves to 10.
            long toCopy = Math.min(byteCount, buffer.size - this.position);
            this.buffer.copyTo(sink, this.position, toCopy);
            this.position += toCopy;
            return toCopy;
         }

         IllegalStateReporter.illegalState("closed");
         return 0L;
      }

      IllegalStateReporter.illegalArgument(HashMixer.formatWith(byteCount, "byteCount < 0: "));
      return 0L;
   }

   @Override
   public final void close() {
      // Only this view is closed; upstream stays open.
      this.closed = true;
   }

   @Override
   public final TimeoutPolicy timeout() {
      return this.upstream.timeout();
   }
}
