/*
 * A bound method reference as the settings sections hold their view models' onEvent (ProfileSource;
 * kotlin's FunctionReference as R8 left it named).
 */
package unnamed;

public interface FunctionBase {
}
