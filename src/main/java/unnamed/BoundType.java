/*
 * An enumeration with two constants, Min then Max, with ordinals 0 and 1.
 */
package unnamed;

public enum BoundType {
    Min, Max;
}
