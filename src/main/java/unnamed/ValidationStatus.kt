/*
 * A VPN server's health as the backend reports it: OK or WARNING ("ok" / "warning"); any other
 * value is carried as no health at all.
 */
package unnamed

enum class ValidationStatus {
    OK,
    WARNING,
}
