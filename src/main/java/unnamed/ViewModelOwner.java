/*
 * The view-model store owner a settings screen found in its composition (LocalOwnerAccess.current):
 * the owner set on the view tree (the activity, a ComponentActivity), held for the view model
 * lookups (ArrayOfCharEncoder.obtainBrowseVm) and their default extras (ContextHelpers).
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwner {
    public final ViewModelStoreOwner owner;

    public ViewModelOwner(ViewModelStoreOwner owner) {
        this.owner = owner;
    }
}
