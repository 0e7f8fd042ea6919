/*
 * Prepared-statement contract: bind parameters, step with nextRow, read columns by index, then
 * reset for reuse or finish. It is also closable.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
   boolean nextRow();

   void bindNull(int index);

   void bindDouble(int index, double value);

   byte[] getBlob(int index);

   int getColumnCount();

   String getColumnName(int index);

   double getDouble(int index);

   long getLong(int index);

   /**
    * Unlike the other binders, the value comes before the index here and in bindText.
    */
   void bindLong(long value, int index);

   boolean isNull(int index);

   void finish();

   void bindBlob(int index, byte[] value);

   void bindText(String value, int index);

   void reset();

   String getText(int index);

   /**
    * Reads column 0 of the current row, so a row must be positioned first. For example, 0 gives
    * false and 5 gives true.
    */
   default boolean hasLongValue() {
      return this.getLong(0) != 0L;
   }
}
