/*
 * The settings text field's keyboard options as LabeledTextField builds them (keyboard type and IME
 * action as Compose's KeyboardType and ImeAction values; 113 the defaults mask of KeyboardOptions'
 * other arguments); TextFields turns them into foundation's KeyboardOptions.
 */
package unnamed;

public final class KeyboardConfig {
    public final int keyboardType;
    public final int imeAction;

    public KeyboardConfig(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
