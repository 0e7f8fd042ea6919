/*
 * The list a screen's remembered producer builds (ValueOpcode kind 22, run by ScreenLambda's
 * ClockRunner); its readers use no member of it here.
 */
package unnamed;

public interface ItemList {
}
