/*
 * Where this install came from: fetch gives the attribution code the install was made with (a
 * partner code), or null when there is none. PartnerRepository asks it once per install.
 */
package unnamed

fun interface InstallIdSource {
    suspend fun fetch(): String?
}
