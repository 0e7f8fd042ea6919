/*
 * An Action that sends one signal, chosen by caseIndex, to consumer and then runs next, returning
 * UnitResult.INSTANCE. Cases 0 and 3 send SignalB, 1 and 2 send SignalA, 4 and 5 send SignalC, 6
 * sends a new SignalD, 7 sends SignalE, and any other value sends SignalF.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CaseDispatcher implements Function0, Action {
    public final byte caseIndex;
    public final ActionCallback3 consumer;
    public final Action next;

    /**
     * The constructor takes the case index last, unlike the field order.
     */
    public CaseDispatcher(ActionCallback3 actionCallback3, Action action2, byte b) {
        this.caseIndex = b;
        this.consumer = actionCallback3;
        this.next = action2;
    }

    /** With next as the Function0 the settings dialogs hold their onClose as. */
    public CaseDispatcher(ActionCallback3 consumer, Function0 next, byte b) {
        this(consumer, (Action) next::invoke, b);
    }

    @Override
    public final Object invoke() {
        byte b = this.caseIndex;
        SignalA signalA = SignalA.INSTANCE;
        SignalB signalB = SignalB.INSTANCE;
        SignalC signalC = SignalC.INSTANCE;
        Object unit = UnitResult.INSTANCE;
        Action action = this.next;
        ActionCallback3 actionCallback3 = this.consumer;
        switch (b) {
            case 0:
                // In every branch the consumer is called before next runs, so next always sees the
                // signal already delivered.
                actionCallback3.invoke(signalB);
                action.run();
                return unit;
            case 1:
                actionCallback3.invoke(signalA);
                action.run();
                return unit;
            case 2:
                actionCallback3.invoke(signalA);
                action.run();
                return unit;
            case 3:
                actionCallback3.invoke(signalB);
                action.run();
                return unit;
            case 4:
                actionCallback3.invoke(signalC);
                action.run();
                return unit;
            case 5:
                actionCallback3.invoke(signalC);
                action.run();
                return unit;
            case 6:
                actionCallback3.invoke(new SignalD(null));
                action.run();
                return unit;
            case 7:
                actionCallback3.invoke(SignalE.INSTANCE);
                action.run();
                return unit;
            default:
                actionCallback3.invoke(SignalF.INSTANCE);
                action.run();
                return unit;
        }
    }

    /** As the settings' Action (the recovery dialogs' buttons hold it so). */
    @Override
    public void run() {
        invoke();
    }
}
