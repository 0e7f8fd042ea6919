/*
 * Progress of a guide being added, as the guides screen holds it (GuidesUiState.addProgress; null
 * while nothing is being added). No member of it is shown in the tree.
 */
package unnamed;

public interface AddProgress {
}
