/*
 * The allocator an ActionHost dispatch carries with a row's action (DispatchAction's kind 0): the
 * dispatch only passes it on, so the interface has no members.
 */
package unnamed;

public interface Allocator {
}
