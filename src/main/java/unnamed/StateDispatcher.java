/*
 * Sends one fixed action to an ActionHandler each time it is invoked, chosen by the kind code
 * given at construction. Kinds 0 and 3 send PrimaryAction, kind 2 sends OtherAction, and kind 1 or
 * any other value sends SecondaryAction. invoke always returns Completion.INSTANCE, whatever the
 * kind.
 */
package unnamed;

public final class StateDispatcher implements Clock2 {

    public final byte kind;

    public final ActionHandler viewModel;

    public StateDispatcher(ActionHandler viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        PrimaryAction intent = PrimaryAction.INSTANCE;
        SecondaryAction intent2 = SecondaryAction.INSTANCE;
        Completion done = Completion.INSTANCE;
        ActionHandler viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.onAction(intent);
                break;
            case 1:
                viewModel.onAction(intent2);
                break;
            case 2:
                viewModel.onAction(OtherAction.INSTANCE);
                break;
            case 3:
                viewModel.onAction(intent);
                break;
            default:
                viewModel.onAction(intent2);
                break;

        }
        return done;
    }
}
