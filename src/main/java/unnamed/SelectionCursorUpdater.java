/*
 * Callback that publishes a selection handle's state to a SemanticsReceiver under
 * SemanticsKeys.SELECTION. It picks the start or end anchor and the left or right side from its
 * two flags.
 */
package unnamed;

public final class SelectionCursorUpdater implements ActionCallback3 {
    public final Timer timeSource;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionCursorUpdater(Timer timeSource, boolean isStart, boolean isLeft) {
        this.timeSource = timeSource;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
        long j = timeSource.currentValue();

        SelectionAnchor selectionAnchor = this.isStart ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd;

        SelectionSide selectionSide = this.isLeft ? SelectionSide.Left : SelectionSide.Right;

        // The mask clears the top bit of each 32-bit half of j before the comparison with the
        // constant. Any other value makes z true.
        boolean z = (j & 0x7fffffff7fffffffL) != 9205357640488583168L;

        SelectionState selectionState = new SelectionState(selectionAnchor, j, selectionSide, z);

        semanticsReceiver.set(SemanticsKeys.SELECTION, selectionState);

        return Unit.INSTANCE;
    }
}
