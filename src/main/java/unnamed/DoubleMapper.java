/*
 * Adapts mapper to DoubleUnaryOperator: applyAsDouble passes the value to mapper.b and reads the
 * returned object as a Number, so a null or non-Number result throws.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleMapper implements DoubleUnaryOperator {
   public final byte kind;
   public final zz1 mapper;

   public DoubleMapper(zz1 mapper, byte kind) {
      this.kind = kind;
      this.mapper = mapper;
   }

   @Override
   public final double applyAsDouble(double value) {
      byte kind = this.kind;
      zz1 mapper = this.mapper;
      switch (kind) {
         case 0:
            return ((Number)mapper.b(value)).doubleValue();
         default:
            return ((Number)mapper.b(value)).doubleValue();
      }
   }
}
