/*
 * Runs one of thirty fixed actions on a single shared MutableState, picked by the variant byte
 * given at construction. Most variants write a constant (a SourceType, TRUE, FALSE or null) and
 * return Unit.INSTANCE. Others read the state back, toggle it, run a Producer stored in it, or
 * wrap a stored ActionCallback3. Each instance therefore expects the state to hold the type its
 * variant casts to.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ValueOpcode implements Producer, Action {
    public final byte variant;
    public final MutableState state;

    public ValueOpcode(MutableState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object produce() {
        byte variant = this.variant;
        Selection selection = null;
        Unit done = Unit.INSTANCE;
        MutableState state = this.state;
        // Variants 0 to 28 are listed; 29 and any other value fall to the default branch, which
        // sets TRUE.
        switch (variant) {
            case 0:
                state.setValue(SourceType.XTREAM);
                return done;
            case 1:
                state.setValue(SourceType.M3U);
                return done;
            case 2:
                state.setValue(Boolean.FALSE);
                return done;
            case 3:
                state.setValue(Boolean.FALSE);
                return done;
            case 4:
                state.setValue(Boolean.TRUE);
                return done;
            case 5:
                {
                    // Needs a non-null Selection; a null state is passed to
                    // Preconditions.checkFailed and Failures.nothingReturned rather than handled
                    // here.
                    Selection value = (Selection) state.getValue();
                    if (value != null) {
                        selection = value;
                    } else {
                        Preconditions.checkFailed("Required value was null.");
                        Failures.nothingReturned();
                    }
                    return selection;
                }
            // The stored Producer runs only for its effect; its result is dropped and
            // Unit.INSTANCE is returned.
            case 6:
                {
                    ((Producer) state.getValue()).produce();
                    return done;
                }
            case 7:
                {
                    Selection value = (Selection) state.getValue();
                    if (value != null) {
                        selection = value;
                    } else {
                        Preconditions.checkFailed("Required value was null.");
                        Failures.nothingReturned();
                    }
                    return selection;
                }
            case 8:
                state.setValue(Boolean.TRUE);
                return done;
            case 9:
                state.setValue(Boolean.TRUE);
                return done;
            case 10:
                // Flips the stored flag, so TRUE becomes FALSE. Unboxing throws
                // NullPointerException if the state holds null.
                state.setValue(!(Boolean) state.getValue());
                return done;
            case 11:
                {
                    // Returns the stored Boolean itself; booleanValue throws NullPointerException
                    // on null, so null is never returned.
                    Boolean value = (Boolean) state.getValue();
                    value.booleanValue();
                    return value;
                }
            case 12:
                state.setValue(Boolean.TRUE);
                return done;
            case 13:
                state.setValue(Boolean.FALSE);
                return done;
            case 14:
                state.setValue(Boolean.FALSE);
                return done;
            case 15:
                state.setValue(Boolean.TRUE);
                return done;
            case 16:
                state.setValue(Boolean.TRUE);
                return done;
            case 17:
                state.setValue(Boolean.FALSE);
                return done;
            case 18:
                state.setValue(Boolean.TRUE);
                return done;
            case 19:
                state.setValue(Boolean.FALSE);
                return done;
            case 20:
                // Runs the stored Producer and casts its result, so a non-String result throws
                // ClassCastException here rather than at the caller.
                return (String) ((Producer) state.getValue()).produce();
            case 21:
                // Variants 21 and 23 wrap the same stored ActionCallback3, one in CallbackHolder
                // and the other in CallbackAdapter.
                return new CallbackHolder((ActionCallback3) state.getValue());
            case 22:
                return (ItemList) ((Producer) state.getValue()).produce();
            case 23:
                return new CallbackAdapter((ActionCallback3) state.getValue());
            case 24:
                state.setValue(null);
                return done;
            case 25:
                return (String) state.getValue();
            case 26:
                state.setValue(Boolean.FALSE);
                return done;
            case 27:
                state.setValue(Boolean.FALSE);
                return done;
            case 28:
                state.setValue(Boolean.TRUE);
                return done;
            default:
                state.setValue(Boolean.TRUE);
                return done;
        }
    }

    /** Run as a click (the screens hand these to buttons as their action): the variant's write, its result dropped. */
    @Override
    public final void run() {
        produce();
    }
}
