/*
 * R8 bag of small helpers. toDisplayName: the name a profile is shown by (PinScreen's "Switch to"
 * line): its own name; a profile without one shows blank.
 */
package unnamed;

public final class ResponseLoader {
    private ResponseLoader() {
    }

    public static String toDisplayName(ProfileItem item) {
        return item.name != null ? item.name : "";
    }
}
