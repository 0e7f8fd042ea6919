/*
 * Implements Codec purely by delegation: transform passes its value to the callback's apply and
 * evaluate hands scope and value to suspendFn's invoke, each returning the delegate's result
 * unchanged.
 */
package unnamed;

public final class ForwardingCodec implements Codec {
   public final AwaitAtomic suspendFn;
   public final BooleanContainer callback;

   public ForwardingCodec(AwaitAtomic suspendFn, BooleanContainer callback) {
      this.suspendFn = suspendFn;
      this.callback = callback;
   }

   @Override
   public final Object transform(Object value) {
      return this.callback.apply(value);
   }

   @Override
   public final Object evaluate(EvalScope scope, Object value) {
      return this.suspendFn.invoke(scope, value);
   }
}
