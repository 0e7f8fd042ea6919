/*
 * Callback whose kind byte selects how an incoming value updates two f94 holders, target and flag,
 * read with getValue and written with setValue.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ValueSetter implements ActionCallback {
    public final MutableState target;
    public final MutableState flag;
    public final byte kind;

    public ValueSetter(MutableState target, MutableState flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState flag = this.flag;
        MutableState target = this.target;
        switch (kind) {
            // When value is null, flag first receives target's previous value. The two writes must
            // stay in this order, or that value is lost.
            case 0 -> {
                String value = (String) o;
                if (value == null) {
                    flag.setValue((String) target.getValue());
                }
                target.setValue(value);
                return unit;
            }
            case 1 -> {
                SelectedItem value = (SelectedItem) o;
                value.getClass();
                target.setValue(value);
                flag.setValue(Boolean.TRUE);
                return unit;
            }
            // The comparison is by reference. Only a different mode is stored, and only then is
            // flag cleared to null.
            case 2 -> {
                Choice mode = (Choice) o;
                mode.getClass();
                if (mode != (Choice) target.getValue()) {
                    target.setValue(mode);
                    flag.setValue(null);
                }
                return unit;
            }
            // target follows isActive. flag is set to false only when the event is inactive and
            // flag currently holds true; a null flag value throws on unboxing.
            default -> {
                androidx.compose.ui.focus.FocusState event = (androidx.compose.ui.focus.FocusState) o;
                event.getClass();
                target.setValue(event.isFocused());
                if (!event.isFocused() && (Boolean) flag.getValue()) {
                    flag.setValue(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}
