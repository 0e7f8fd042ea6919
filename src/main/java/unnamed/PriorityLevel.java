/*
 * How urgent a workspace row is (WorkspaceRowItem.priority): the row compares it by reference, so
 * each level is one shared instance and the interface has no members.
 */
package unnamed;

public interface PriorityLevel {
}
