/*
 * Closeable writer for indexed values, covering bytes, doubles, ints, longs and strings, plus
 * ending an object.
 */
package unnamed;

import java.io.Closeable;

public interface JsonWriterSink extends Closeable {
   void writeBytes(int index, byte[] bytes);

   void writeDouble(int index, double value);

   void writeInt(int index);

   void writeLong(long value, int index);

   void endObject();

   void writeString(String value, int index);
}
