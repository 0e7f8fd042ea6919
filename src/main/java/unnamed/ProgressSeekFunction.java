/*
 * Two-mode callback chosen by the constructor. With a BooleanHolder, it inspects a GestureTracker
 * and returns whether handling should go on, latching a stop flag in the holder. With a
 * TransitionClock, it receives frame times, records the first one as the start time, divides
 * elapsed time by amount to get the play time, and reports each frame through onFrame.
 */
package unnamed;

public final class ProgressSeekFunction implements ActionCallback3 {
    public final byte mode;
    public final float amount;
    public final Object target;

    public ProgressSeekFunction(float amount, BooleanHolder target) {
        this.mode = 0;
        this.amount = amount;
        this.target = target;
    }

    public ProgressSeekFunction(TransitionClock target, float amount) {
        this.mode = 1;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                BooleanHolder booleanHolder = (BooleanHolder) this.target;
                GestureTracker tracker = (GestureTracker) arg;
                boolean waiting = EqualityHelper.areEqual(tracker.getPhase(), "waiting");
                boolean matches = false;
                if (tracker.getOrientation() != null) {
                    ScrollOrientation orientation = tracker.getOrientation();
                    orientation.getClass();
                    float amount = this.amount;
                    if (orientation == ScrollOrientation.Horizontal) {
                        // A Horizontal orientation matches amounts up to 30, and any other
                        // orientation matches amounts above 30 up to 90; for example, amount 45
                        // matches only a non-horizontal orientation.
                        matches = amount <= 30.0f;
                    } else {
                        matches = amount > 30.0f && amount <= 90.0f;
                    }
                }
                // The holder latches: once stop is true it stays true, and every later call
                // returns false.
                boolean stop = booleanHolder.value || waiting && matches;
                booleanHolder.value = stop;
                return Boolean.valueOf(!stop);
            default:
                TransitionClock clock = (TransitionClock) this.target;
                long frameTime = (Long) arg;
                if (!clock.isSeeking()) {
                    MutableLongValue startTime = clock.startTime;
                    // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame
                    // time becomes the start and the running state is set to true.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(frameTime);
                        ((MutableStateValue) clock.transitionState.runningState).setValue(Boolean.TRUE);
                    }
                    long elapsed = frameTime - startTime.getLongValue();
                    if (this.amount != 0.0f) {
                        // amount acts as a divisor: with amount 2, an elapsed 1000 becomes 500.
                        // Zero means no scaling, and onFrame is told so through its first
                        // argument.
                        elapsed = AppHelpers.roundToLong((double) elapsed / this.amount);
                    }
                    // Play time is only written while no pendingTarget is set.
                    if (clock.pendingTarget == null) {
                        clock.playTime.setLongValue(elapsed);
                    }
                    clock.onFrame(this.amount == 0.0f, elapsed);
                }
                return UnitValue.INSTANCE;
        }
    }
}
