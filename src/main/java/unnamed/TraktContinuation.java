/*
 * Holds the suspended state of TraktAuthManager.clearAccount. invokeSuspend saves the resumed
 * result, sets the top bit of resultState, and calls clearAccount again with false and this
 * object.
 */
package unnamed;

import com.tordavex.core.data.trakt.TraktAuthManager;

public final class TraktContinuation extends Continuation2 {
   public final TraktAuthManager manager;
   public Object result;
   public int resultState;
   public boolean ignoreEmpty;

   public TraktContinuation(TraktAuthManager manager, Continuation2 completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.manager.clearAccount(false, this);
   }
}
