/*
 * Deferred action that binds a SourceViewModel to a text. run wraps the text in an event chosen by
 * kind and passes it to handleEvent.
 */
package unnamed;

public final class EventEmitter implements kotlin.jvm.functions.Function0 {
    public final byte kind;
    public final SourceViewModel dispatcher;
    public final String payload;

    public EventEmitter(SourceViewModel sourceViewModel, String text, byte kind) {
        this.kind = kind;
        this.dispatcher = sourceViewModel;
        this.payload = text;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SourceViewModel sourceViewModel = this.dispatcher;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String text = this.payload;
        // Only kind 0 sends a TextEvent; any other value, such as 1, sends an EditEvent.
        switch (kind) {
            case 0:
                sourceViewModel.handleEvent(new TextEvent(text));
                break;
            default:
                sourceViewModel.handleEvent(new EditEvent(text));
                break;
        }
        // The same cd7.a value is returned whichever event was sent.
        return unit;
    }
}
