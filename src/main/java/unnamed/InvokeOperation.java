/*
 * Composition operation, described as 0 ints and 2 objects of kind 1, that invokes a stored action
 * with a stored key when executed. execute reads object 0 as the action and object 1 as its key.
 */
package unnamed;

public final class InvokeOperation extends ComposeOperation {

   public static final InvokeOperation DEFAULT = new InvokeOperation(0, 2, 1);

    public InvokeOperation(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override
    public void execute(Reader2 reader, NodeApplier applier, GapBuffer buffer, SlotEditor editor, RememberTracker tracker) {
        ClickAction action = (ClickAction)reader.getObject(0);
        Key2 key = (Key2)reader.getObject(1);
        action.invoke(key);
    }
}
