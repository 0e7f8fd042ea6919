/*
 * Installs a downloaded APK through the platform package installer: one full-install session for
 * this package, the file written into it, then committed with a broadcast to InstallResultReceiver,
 * which hands the installer's answer (confirm, success, abort, failure) to the UpdateManager.
 * `InstallerHelper(context, 1, false)`: the byte and the flag are kept as given; nothing in the tree
 * reads them. The session code is not in the tree; it is the platform's documented install path
 * that the receiver's status handling expects.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import com.tordavex.android.updater.InstallResultReceiver
import java.io.File

class InstallerHelper(
    @JvmField val context: Context,
    @JvmField val kind: Byte,
    @JvmField val flag: Boolean,
) {
    /** Throws IOException or SecurityException when the installer refuses the session. */
    @Throws(java.io.IOException::class)
    fun install(file: File) {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(context.packageName)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            try {
            file.inputStream().use { input ->
                session.openWrite("base.apk", 0, file.length()).use { output ->
                    input.copyTo(output)
                    session.fsync(output)
                }
            }
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
            val intent = Intent(context, InstallResultReceiver::class.java).setPackage(context.packageName)
            val pending = PendingIntent.getBroadcast(context, sessionId, intent, flags)
            session.commit(pending.intentSender)
            } catch (e: Throwable) {
                runCatching { session.abandon() }
                throw e
            }
        }
    }
}
