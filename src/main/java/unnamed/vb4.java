/*
 * Declares six constants; any use of ordinal() depends on this exact order.
 */
package unnamed;

public enum vb4 {
    NOT_REQUIRED, CONNECTED, UNMETERED,
    NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
