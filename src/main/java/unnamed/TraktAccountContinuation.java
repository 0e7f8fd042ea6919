/*
 * Suspension state for TraktAuthManager.saveAccount. It keeps the stored account in L$0 across a
 * suspension. When resumed, it records the result and calls saveAccount again with itself, so the
 * method continues where it stopped.
 */
package unnamed;

import com.tordavex.core.data.trakt.TraktAccount$Stored;
import com.tordavex.core.data.trakt.TraktAuthManager;

public final class TraktAccountContinuation extends Continuation2 {
   public TraktAccount$Stored L$0;
   public Object result;
   public int label;
   public final TraktAuthManager this$0;

   public TraktAccountContinuation(TraktAuthManager owner, Continuation2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags a resumption, following the Kotlin coroutine
      // convention saveAccount relies on to reuse this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveAccount(null, this);
   }
}
