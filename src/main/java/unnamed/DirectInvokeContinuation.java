/*
 * Holds the suspended state of SettingsStateCollector.resolveSelection. On resume it saves the
 * result, sets the sign bit of label and calls resolveSelection again with itself.
 */
package unnamed;

public final class DirectInvokeContinuation extends Continuation2 {
    public MediaBrowseViewModel frame;
    public Object result;
    public int label;
    public final SettingsStateCollector owner;

    public DirectInvokeContinuation(SettingsStateCollector settingsStateCollector, vs0 continuation) {
        super(continuation);
        this.owner = settingsStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSelection(null, this);
    }
}
