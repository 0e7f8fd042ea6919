/*
 * Runs one of several fixed reactions to a UI action, chosen by the actionType byte given at
 * construction, and always returns cd7.a. Some types read the flag holder as a Boolean and others
 * as a String, so each actionType requires the holder to contain the matching type or the cast
 * fails.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ByteActionHandler implements Function0 {
    public final byte actionType;
    public final ActionCallback3 sink;
    public final MutableState flag;

    public ByteActionHandler(ActionCallback3 sink, MutableState flag, byte actionType) {
        this.actionType = actionType;
        this.sink = sink;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        byte type = this.actionType;
        CloseEvent event = CloseEvent.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableState flag = this.flag;
        ActionCallback3 sink = this.sink;

        switch (type) {
            // Types 0 and 1 clear the flag before they send the close event.
            case 0:
            case 1:
                flag.setValue(Boolean.FALSE);
                sink.handleEvent(event);
                return unit;
            case 2:
                // Types 2, 6 and 7 send the held String itself, while types 3 and 4 wrap it in a
                // TextEvent.
                sink.handleEvent((String) flag.getValue());
                return unit;
            case 3:
                sink.handleEvent(new TextEvent((String) flag.getValue()));
                return unit;
            case 4:
                sink.handleEvent(new TextEvent((String) flag.getValue()));
                return unit;
            case 5:
                // Types 5, 8 and 9 set the flag before sending their own event.
                flag.setValue(Boolean.TRUE);
                sink.handleEvent(ActivateEvent.INSTANCE);
                return unit;
            case 6:
                sink.handleEvent((String) flag.getValue());
                return unit;
            case 7:
                sink.handleEvent((String) flag.getValue());
                return unit;
            case 8:
                flag.setValue(Boolean.TRUE);
                sink.handleEvent(EnableEvent.INSTANCE);
                return unit;
            case 9:
                flag.setValue(Boolean.TRUE);
                sink.handleEvent(ExpandEvent.INSTANCE);
                return unit;
            // Any other value, negative ones included, takes this two-press path, and the flag
            // stays true after the confirm event.
            default:
                // The first press only arms the flag; the second one sends the event
                if (((Boolean) flag.getValue()).booleanValue()) {
                    sink.handleEvent(ConfirmEvent.INSTANCE);
                } else {
                    flag.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
