/*
 * Refresh every stored source, one after the other (SourceViewModel).
 */
package unnamed;

public final class ReloadEvent implements UiEvent {
}
