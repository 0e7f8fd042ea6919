/*
 * The state of the matching workspace's guide proposals (MatchWorkspaceUiState.proposals): the
 * snapshot compares it by reference, so each state is one shared instance (an enum's constant)
 * and the interface has no members.
 */
package unnamed;

public interface ProposalList {
}
