/*
 * The parental PIN's state (ParentalPinState) as the settings root names it (the Parental tab's badge,
 * SettingsScreenContent's parental section).
 */
package unnamed

interface ParentalState
