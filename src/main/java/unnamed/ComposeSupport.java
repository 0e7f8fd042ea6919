/*
 * R8-outlined Compose and lifecycle calls of the settings root: viewModelFactory (lifecycle's
 * viewModelFactory { initializer(modelClass, initializer) }, the builder finished by the given block)
 * and createFocusRequester (remember { FocusRequester() } in the slot the caller just read).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    @SuppressWarnings("unchecked")
    public static ViewModelProvider.Factory viewModelFactory(Class modelClass, DefaultFactory block, Callback initializer) {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(KClassLookup.of(modelClass), initializer);
        return (ViewModelProvider.Factory) block.invoke(builder);
    }

    public static FocusRequester createFocusRequester(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** An action entry with a subtitle (LambdaSwitch kind 12): LambdaSwitchViews.LabeledAction. */
    public static void LabeledAction(String title, String subtitle, Callback0 onClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        LambdaSwitchViews.LabeledAction(title, subtitle, onClick, modifier, composer, changed);
    }
}
