/*
 * The target of an action an ActionHost dispatches (DispatchAction's kind 0): the dispatch only
 * passes it on, so the interface has no members.
 */
package unnamed;

public interface ActionTarget {
}
