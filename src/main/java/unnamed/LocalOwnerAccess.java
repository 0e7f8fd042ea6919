/*
 * LocalViewModelStoreOwner.current as the settings screens read it: the view-model store owner of
 * the composition's view tree (ViewTreeViewModelStoreOwner of LocalView; the activity sets it when
 * it sets its content), null when there is none (the callers then report it).
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class LocalOwnerAccess {
    private LocalOwnerAccess() {
    }

    public static ViewModelOwner current(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(view);
        return owner == null ? null : new ViewModelOwner(owner);
    }
}
