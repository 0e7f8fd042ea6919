/*
 * The scheduler Defaults2 exposes as its default. The tree names one value of it and no member.
 */
package unnamed;

public enum Scheduler {
    DEFAULT
}
