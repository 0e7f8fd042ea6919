/*
 * Abstract dialog base that listens for cancellation and leaves activity lookup, state restore,
 * showing and dismissing to subclasses.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class BaseDialogFragment implements DialogInterface.OnCancelListener {
   /**
    * Volatile, so a write on one thread is seen by readers on other threads.
    */
   public volatile boolean dismissed;

   public abstract Activity getActivity();

   public abstract void onRestoreState(Bundle state);

   public abstract void dismissDialog();

   public abstract void showDialog();
}
