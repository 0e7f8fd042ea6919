/*
 * Popup callback chosen by kind. Kind 0 stores a new content size and relayouts, kind 1 unwraps an
 * envelope and dispatches its non-null payload, and any other kind runs an Action on the popup's
 * handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PopupLambda implements ActionCallback3 {
  public final byte kind;
  public final PopupView popup;

  public PopupLambda(PopupView popup, byte kind) {
    this.kind = kind;
    this.popup = popup;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0:
        {
          PackedSize size = (PackedSize) arg;
          popup.setPopupContentSize_fhxjrPA(size);
          popup.relayout();
          return Unit.INSTANCE;
        }
      case 1:
        {
          PopupEnvelope payload = ((PopupEnvelope) arg).unwrap();
          payload.getClass();
          popup.dispatch(payload);
          return Unit.INSTANCE;
        }
      default:
        {
          Action action = (Action) arg;
          Handler handler = popup.getHandler();
          // Runs the action inline when the current looper is the handler's, and otherwise posts
          // it. With no handler on a looper thread the action is dropped. With no handler and no
          // looper, both sides are null, so it runs inline.
          if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
            action.run();
          } else {
            Handler handlerOnThread = popup.getHandler();
            if (handlerOnThread != null) {
              handlerOnThread.post(new ActionRunnable(action, (byte) 6));
            }
          }
          return Unit.INSTANCE;
        }
    }
  }
}
