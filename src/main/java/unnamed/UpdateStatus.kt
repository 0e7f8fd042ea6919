/*
 * Where the in-app update stands, as the update dialog shows it: offered, downloading, waiting for
 * the install permission, no settings screen to grant it, installing, or failed. The dialog
 * switches on the ordinal, so the order is fixed.
 */
package unnamed

enum class UpdateStatus {
    OFFERED,
    DOWNLOADING,
    NEEDS_PERMISSION,
    NO_PERMISSION_SCREEN,
    INSTALLING,
    FAILED,
}
