/*
 * Where the add-a-source form of SourceViewModel stands (its uiState; the view model is still out):
 * failed, with why (FailedResult2), among its states. The tree names this interface `Result`, which in
 * package unnamed would hide kotlin.Result from every Kotlin file beside it.
 */
package unnamed;

public interface SourceFormState {
}
