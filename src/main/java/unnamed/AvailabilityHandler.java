/*
 * Handler that, on message 1, checks service availability against ServiceCodes.VERSION. For
 * statuses 1, 2, 3 and 9 it posts an error notification that opens a resolution activity when the
 * checker supplies one. Any other message code is only logged as a warning.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

@SuppressWarnings("all")
public final class AvailabilityHandler extends BaseHandler {
  public final AvailabilityChecker availability;

  public final Context appContext;

  public AvailabilityHandler(AvailabilityChecker availability, Context context) {
    // Uses the calling thread's looper if it has one and falls back to the main looper, so the
    // handler can be built on a thread without a looper.
    super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 0);
    this.availability = availability;
    // Only the application context is kept. The context passed in is never stored.
    this.appContext = context.getApplicationContext();
  }

  @Override
  public final void handleMessage(Message message) {
    int what = message.what;
    if (what != 1) {
      StringBuilder builder = new StringBuilder("Don't know how to handle this message: ");
      builder.append(what);
      Log.w("GoogleApiAvailability", builder.toString());
    } else {
      int versionCode = ServiceCodes.VERSION;
      Context context = this.appContext;
      AvailabilityChecker checker = this.availability;
      int status = checker.checkAvailability(context, versionCode);
      int flags = StatusFlags.FLAGS;
      switch (status) {
        case 1:
        case 2:
        case 3:
        case 9:
          Intent intent = checker.getErrorResolutionIntent(context, status, "n");
          PendingIntent pendingIntent;
          if (intent == null) {
            // With no resolution intent the notification is still posted, with a null
            // PendingIntent.
            pendingIntent = null;
          } else {
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
          }

          checker.showErrorNotification(context, status, pendingIntent);
        default:
          break;
      }
    }
  }
}
