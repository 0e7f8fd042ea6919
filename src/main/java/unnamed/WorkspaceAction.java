/*
 * An action sent to the channel-matching workspace (WorkspaceRepository.launchAction and the
 * workspace's action callback): a section chosen (SelectSection), a screen opened, the first visit.
 * Each action carries its own data; the interface has none.
 */
package unnamed;

public interface WorkspaceAction {
}
