/*
 * A language chosen on the language page (kind 4, the first commit's ActionFunction case 4, which
 * stays out): its tag is committed to the "verso_language" preferences under "tag" (an empty tag:
 * same as the TV) before the activity is recreated, so the new activity's context (LocaleContexts)
 * shows it, and it is kept across a restart.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

public final class LanguageChoice implements zz1 {
    public final Activity activity;

    public LanguageChoice(Object activity, byte kind) {
        this.activity = (Activity) activity;
    }

    @Override
    public Object b(Object tag) {
        if (activity != null) {
            activity.getSharedPreferences("verso_language", 0).edit().putString("tag", (String) tag).commit();
            activity.recreate();
        }
        return Unit.INSTANCE;
    }
}
