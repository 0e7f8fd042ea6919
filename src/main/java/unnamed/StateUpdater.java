/*
 * Applies incoming values to a SessionViewModel's screen state, and the action byte chooses which
 * ScreenState field a value goes into. Each branch reads the current state, builds a copy with one
 * field changed, and retries with compareAndSet until no other writer has changed the state in
 * between. This keeps concurrent updates from overwriting each other. Every branch that writes
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements FlowCollector {
  public final byte action;
  public final SessionViewModel flow;

  public StateUpdater(SessionViewModel viewModel, byte action) {
    this.action = action;
    this.flow = viewModel;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    MutableStateFlow stateFlow;
    ScreenState screenState;
    Unit unit = Unit.INSTANCE;
    byte action = this.action;
    SessionViewModel viewModel = this.flow;
    switch (action) {
      case 0:
        stateFlow = viewModel.state;
        PhaseEvent event = (PhaseEvent) value;
        Object current;
        // When compareAndSet fails, the loop rereads the state and rebuilds the copy from the
        // newer value.
        do {
          current = stateFlow.getValue();
          screenState = (ScreenState) current;
          Phase currentPhase = screenState.phase;
          // finished or cancelled phases are left as they are
          if (!(currentPhase instanceof CompletedPhase) && !(currentPhase instanceof CancelledPhase)) {
            Phase nextPhase;
            if (event instanceof ErrorEvent) {
              nextPhase = new ErrorPhase(((ErrorEvent) event).value);
            } else if (event instanceof PhaseProgress) {
              nextPhase = new ActivePhase(((PhaseProgress) event).value, null, null, 6);
            } else {
              // An event that is neither an ErrorEvent nor a ProgressEvent goes to
              // noBranchMatched, and the state is not written.
              WhenErrors.noBranchMatched();
              return null;
            }
            // In every branch the last copy argument has exactly one bit clear, at the position of
            // the argument being replaced. Here 126 = 0b1111110 clears bit 0 for the phase; 123,
            // 119, 111 and 95 clear bits 2, 3, 4 and 5 for the Long, the selection and the two
            // Booleans.
            screenState = ScreenState.copy(screenState, nextPhase, false, null, null, false, false, false, 126);
          }
        } while (!stateFlow.compareAndSet(current, screenState));
        return unit;
      // Case 1 stores a Long, case 2 stores a SelectionInfo, and case 3 and the default each store
      // a Boolean into a different field.
      case 1:
        Long l = (Long) value;
        stateFlow = viewModel.state;
        ScreenState updated1;
        Object current1;
        do {
          current1 = stateFlow.getValue();
          ScreenState previous1 = (ScreenState) current1;
          updated1 = ScreenState.copy(previous1, null, false, l, null, false, false, false, 123);
        } while (!stateFlow.compareAndSet(current1, updated1));
        return unit;
      case 2:
        SelectionInfo selection = (SelectionInfo) value;
        stateFlow = viewModel.state;
        ScreenState updated2;
        Object current2;
        do {
          current2 = stateFlow.getValue();
          ScreenState previous2 = (ScreenState) current2;
          updated2 = ScreenState.copy(previous2, null, false, null, selection, false, false, false, 119);
        } while (!stateFlow.compareAndSet(current2, updated2));
        return unit;
      case 3:
        Boolean bool = (Boolean) value;
        stateFlow = viewModel.state;
        ScreenState updated3;
        Object current3;
        do {
          current3 = stateFlow.getValue();
          ScreenState previous3 = (ScreenState) current3;
          updated3 = ScreenState.copy(previous3, null, false, null, null, bool, false, false, 111);
        } while (!stateFlow.compareAndSet(current3, updated3));
        return unit;
      // Any action other than 0 to 3 takes this branch.
      default:
        Boolean bool2 = (Boolean) value;
        stateFlow = viewModel.state;
        ScreenState updated4;
        Object current4;
        do {
          current4 = stateFlow.getValue();
          ScreenState previous4 = (ScreenState) current4;
          updated4 = ScreenState.copy(previous4, null, false, null, null, false, bool2, false, 95);
        } while (!stateFlow.compareAndSet(current4, updated4));
        return unit;
    }
  }
}
