/*
 * One way to reach a partner's support, as shown in the app: its kind (e.g. phone, mail, web), the
 * label to show and the url to open.
 */
package unnamed

data class PartnerContact(val kind: String, val label: String, val url: String)
