/*
 * The engine playing now, as BoundFunctionRef reads it from the router (ProviderRouter.activeProvider):
 * where it is in the stream, in milliseconds.
 */
package unnamed;

public interface ActiveProvider {
    long currentPositionMs();
}
