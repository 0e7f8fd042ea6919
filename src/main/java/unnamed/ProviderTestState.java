/*
 * The state of a provider test on the provider diagnostics screen (ProviderDiagnosticsUiState.test).
 * Marker interface: the tree shows no member of it and nothing that implements it.
 */
package unnamed;

public interface ProviderTestState {
}
