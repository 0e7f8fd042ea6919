/*
 * Wraps a single ResultValue in one immutable holder field.
 */
package unnamed;

public final class ResultWrapper {
   public final ResultValue value;

   public ResultWrapper(ResultValue value) {
      this.value = value;
   }
}
