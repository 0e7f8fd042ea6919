/*
 * Why no pairing code could be had for the account page's link section (LinkSettingsSection):
 * the backend refused more codes for now (HTTP 429, settings_link_too_many), no answer came
 * (OFFLINE) or it answered with another failure (FAILED); the section words both of those as offline.
 */
package unnamed;

public enum LinkError {
    TOO_MANY_REQUESTS,
    OFFLINE,
    FAILED
}
