/*
 * Where the guides screen's add-a-guide flow stands (GuidesUiState.addState). The tree names only
 * IDLE, the default; the other steps of the flow are not in the tree.
 */
package unnamed;

public enum AddState {
    IDLE
}
