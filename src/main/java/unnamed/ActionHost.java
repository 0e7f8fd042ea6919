/*
 * What DispatchAction's kind 0 hands a row's action to: dispatch runs the action for the target,
 * under the row's key, with the allocator the row was drawn with.
 */
package unnamed;

public interface ActionHost {
    void dispatch(Action action, ActionTarget target, String key, Allocator allocator);
}
