/*
 * Stage whose a method ignores every argument except record, on which it calls d(); DEFAULT shares
 * one instance built with (0, 0, 3).
 */
package unnamed;

public final class EmptyStage extends xh4 {
   public static final EmptyStage DEFAULT = new EmptyStage(0, 0, 3);

   @Override
   public final void a(gf0 reader, nj record, i86 buffer, vi5 context, yh4 callback) {
      record.d();
   }

   public EmptyStage(int intArgs, int objectArgs, int flags) {
      super(intArgs, objectArgs, flags);
   }
}
