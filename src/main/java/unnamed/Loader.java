/*
 * What the player's controls bar runs when one of its hints is chosen (HomeScreenContent's loader,
 * DispatchStepLambda's handler): the hint's position in the bar.
 */
package unnamed;

public interface Loader {
    void load(int index);
}
