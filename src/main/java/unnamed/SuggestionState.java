/*
 * The state of the match workspace's suggestion job, as a sealed family: RunningState (a category's
 * done, total and added counts while it runs) and the other states the workspace shows. The family's
 * members carry their own data; the interface has none.
 */
package unnamed;

public interface SuggestionState {
}
