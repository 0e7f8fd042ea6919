/*
 * A chosen value a screen keeps in a state and reads back when it must be there (ValueOpcode kinds
 * 5 and 7: "Required value was null." otherwise); its readers use no member of it.
 */
package unnamed;

public interface Selection {
}
