/*
 * The settings text field's IME actions as LabeledTextField builds them (done and next; 58 the
 * defaults mask of KeyboardActions' other actions); TextFields turns them into foundation's
 * KeyboardActions.
 */
package unnamed;

public final class KeyboardHandlers {
    public final Callback onDone;
    public final Callback onNext;

    public KeyboardHandlers(Callback onDone, Callback onNext, int defaults) {
        this.onDone = onDone;
        this.onNext = onNext;
    }
}
