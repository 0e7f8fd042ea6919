/*
 * Why an update failed: the download broke, there was not enough free space, the file did not
 * match the release (size, hash, package or version), or the package installer refused it.
 */
package unnamed

enum class UpdateFailure {
    DOWNLOAD,
    STORAGE,
    BAD_FILE,
    INSTALL,
}
