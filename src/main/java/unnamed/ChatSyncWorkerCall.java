/*
 * Continuation frame for owner.collectPending that keeps its iteration state across suspensions
 * and re-enters it on resume.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ChatSyncWorkerCall extends Continuation2 {
   public final WorkspaceRepository owner;
   public WorkspaceRepository stepA;
   public GuideCacheManager plan;
   public Collection items;
   public Iterator iterator;
   public WorkspaceRepository stepB;
   public Object result;
   public int resultBits;

   public ChatSyncWorkerCall(WorkspaceRepository owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the resume by setting the top bit of resultBits before re-entering with this frame.
      this.resultBits |= Integer.MIN_VALUE;
      return this.owner.collectPending(null, this);
   }
}
