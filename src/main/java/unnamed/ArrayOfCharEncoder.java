/*
 * R8's static bag holding lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory,
 * extras) as the settings root calls it (obtainBrowseVm): the view model kept in the owner's store
 * under the key, made by the factory the first time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ArrayOfCharEncoder {
    private ArrayOfCharEncoder() {
    }

    @SuppressWarnings("unchecked")
    public static ViewModel obtainBrowseVm(KClass modelClass, ViewModelOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        ViewModelProvider provider = ViewModelProvider.Companion.create(owner.owner.getViewModelStore(), factory, extras);
        return provider.get(key, modelClass);
    }
}
