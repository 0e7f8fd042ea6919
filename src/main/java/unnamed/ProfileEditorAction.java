/*
 * The profile editor's actions on its view model (ViewModelState): kind 0 the name typed (NameText),
 * kind 9 leaving the editor (back at its root: ResetEvent, the editor closed).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileEditorAction implements Callback, Function0 {
    private final ViewModelState viewModel;
    private final byte kind;

    public ProfileEditorAction(ViewModelState viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        viewModel.handleEvent(new NameText((String) text));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        viewModel.handleEvent(ResetEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
