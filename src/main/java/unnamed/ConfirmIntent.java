/*
 * Wraps an Intent as an InstallResult. Equality and hashCode are delegated to the wrapped Intent,
 * so two wrappers are equal exactly when their intents are, and toString prints
 * Confirm(intent=...).
 */
package unnamed;

import android.content.Intent;

import com.tordavex.android.updater.InstallResult;

public final class ConfirmIntent implements InstallResult {
    public final Intent intent;

    public ConfirmIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once, while any other type, including null, is unequal.
        if (this != obj) {
            if (obj instanceof ConfirmIntent) {
                ConfirmIntent other = (ConfirmIntent) obj;
                if (!this.intent.equals(other.intent)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        String sb = "Confirm(intent=" + this.intent + ")";
        return sb;
    }
}
