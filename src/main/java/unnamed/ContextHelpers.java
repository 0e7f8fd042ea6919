/*
 * R8-outlined helpers SettingsScreens2 calls: resourcePackageName (the package whose resources the
 * context reads: its own), and defaultCreationExtras (the
 * owner's default CreationExtras when it offers them, as lifecycle's
 * HasDefaultViewModelProviderFactory, else empty), which each view model lookup passes on.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ContextHelpers {
    private ContextHelpers() {
    }

    public static String resourcePackageName(Context context) {
        return context.getPackageName();
    }

    public static CreationExtras defaultCreationExtras(ViewModelOwner owner) {
        if (owner.owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner.owner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
