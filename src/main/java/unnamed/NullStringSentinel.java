/*
 * Sentinel subclass whose shared NONE instance has a null name and kind 2.
 */
package unnamed;

public final class NullStringSentinel extends BaseSentinel {
   public static final NullStringSentinel NONE = new NullStringSentinel((String)null, (byte)2);

   public NullStringSentinel(String name, byte kind) {
      super(name, kind);
   }
}
