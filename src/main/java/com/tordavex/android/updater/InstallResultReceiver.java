/*
 * Turns the package installer's status broadcast into a result object and hands it to the volatile
 * static listener. The status is mapped to a confirmation request, success, abort or failure.
 */
package com.tordavex.android.updater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.IntentCompat;

import kotlin.jvm.functions.Function1;

import unnamed.ConfirmIntent;
import unnamed.InstallAborted;
import unnamed.InstallSucceeded;
import unnamed.InstallFailed;
import unnamed.InstallResultReceiverCompanion;

public final class InstallResultReceiver extends BroadcastReceiver {
    public static final InstallResultReceiverCompanion Companion;
    public static volatile Function1 resultCallback;

    static {
        Companion = new InstallResultReceiverCompanion();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Failure is the default, so a missing status (read as 1), any status outside -1, 0 and 3,
        // and a -1 without an intent all become InstallFailed.
        Object result = InstallFailed.INSTANCE;
        Intent confirmationIntent;
        context.getClass();
        intent.getClass();
        // Installer status: -1 waits for user confirmation, 0 is success, 3 is aborted.
        int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
        if (intExtra == -1) {
            // On API 33 and later the typed parcelable lookup is used. Older releases use the
            // untyped getParcelableExtra.
            if (Build.VERSION.SDK_INT >= 33) {
                confirmationIntent = (Intent) IntentCompat.getParcelableExtra(intent, "android.intent.extra.INTENT", Intent.class);
            } else {
                confirmationIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
            }
            if (confirmationIntent != null) {
                result = new ConfirmIntent(confirmationIntent);
            }
        } else if (intExtra != 0) {
            if (intExtra == 3) {
                result = InstallAborted.INSTANCE;
            }
        } else {
            result = InstallSucceeded.INSTANCE;
        }
        // The listener is read once. When none is set, the result is dropped.
        Function1 resultListener = resultCallback;
        if (resultListener != null) {
            resultListener.invoke(result);
        }
    }
}
