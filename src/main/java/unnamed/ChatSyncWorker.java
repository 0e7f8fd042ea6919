/*
 * Continuation frame that saves the locals of cleanupEpgCandidates across suspensions and
 * re-enters that function when resumed.
 */
package unnamed;

import com.tordavex.core.database.VersoDatabase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ChatSyncWorker extends Continuation2 {
   public Object result;
   public int resultBits;
   public VersoDatabase database;
   public String userId;
   public GuideEntity session;
   public List queue;
   public List pendingItems;
   public String cursor;
   public Iterator iterator;
   public String nextKey;
   public List remoteItems;
   public HashSet seenIds;

   public ChatSyncWorker(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit marks this call as a resume, so the callee can tell it apart from a
      // first call made with real arguments.
      this.resultBits |= Integer.MIN_VALUE;
      return AppHelpers.cleanupEpgCandidates(null, null, null, this);
   }
}
