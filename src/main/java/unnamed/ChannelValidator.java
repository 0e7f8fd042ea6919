/*
 * The check a guide channel's id and names pass before they are uploaded (TaskDispatcher2 tasks
 * 20 and 22): a value is invalid when it holds a control character, such as the unit separator
 * (U+001F) the names are packed with, a line break or a NUL.
 */
package unnamed;

public final class ChannelValidator {
    private ChannelValidator() {
    }

    public static boolean isInvalid(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (Character.isISOControl(value.charAt(i))) return true;
        }
        return false;
    }
}
