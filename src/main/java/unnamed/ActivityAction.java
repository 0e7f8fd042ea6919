/*
 * Bundles MainActivity actions behind one Action: kind selects reporting the first full draw,
 * building helper objects for the activity, registering request options, creating the client
 * holder, finishing, or loading content.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tordavex.app.MainActivity;

import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAction implements Action {
    public final byte kind;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (b) {
            case 0:
                activity.reportFullyDrawn();
                return unit;
            case 1:
                // The wrapper holds a kind 0 action, so running it later reports the activity as
                // fully drawn.
                return new ActionWrapper(activity.overlay, new ActivityAction(activity, (byte) 0));
            case 2: {
                RequestOptions options = new RequestOptions();
                ObserverStore store = ((ClientHolder) activity.clientHolder.getValue()).store().observers;
                // A new RequestOptions is added on every call, and observers are told only when
                // the set reports it as newly added.
                if (((LinkedHashSet) store.entries).add(options)) {
                    ((ObserverCallback) store.callback).onChanged(store, options, -1);
                }
                return options;
            }
            case 3:
                // Extras are null when the activity has no intent.
                return new ArgsFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 4: {
                ClientHolder creator = new ClientHolder(new ClientConfig(activity, (byte) 0));
                // Below API 33 no back callback is registered, but the holder is still returned.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread the registration is posted to the main looper, so it
                        // happens after this call returns.
                        new Handler(Looper.getMainLooper()).post(new ReadyTask(activity, creator, (byte) 10));
                    } else {
                        activity.backDispatcher.addCallback(new BackCallbackObserver(creator, activity));
                    }
                }
                return creator;
            }
            case 5: {
                int flag = MainActivity.FLAG;
                activity.finish();
                return unit;
            }
            default:
                return ContentLoader.load(activity);
        }
    }
}
