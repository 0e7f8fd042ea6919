/*
 * Names four availability outcomes; the constants carry no other data.
 */
package unnamed;

public enum AvailabilityStatus {
    BRANDED,
    NOT_FOUND,
    OFFLINE,
    INVALID;


}
