/*
 * Three-state toggle: on, off, or neither.
 */
package unnamed;

public enum ToggleState2 {
    On,
    Off,
    Indeterminate
}
