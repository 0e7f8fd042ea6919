/*
 * The update prompt's actions (ScreenContentLambda's update dialog), under the class name that dialog
 * builds them by. SearchGuideAction.java, the R8 bundle of bound method references they belong to,
 * stays out of the build: its branch 6 is compose-ui's FocusInvalidator over the library's internal
 * focus nodes (its search branch, 13, is written in ShellViewModel). Its update branches are these,
 * each a bound reference to the UpdateController (the UpdateManager): 18 "later" resets the flow,
 * 19, 20 and 22 start the install, and 21 opens the screen where this app may be allowed to install
 * apps (the per-app "unknown sources" screen, else the security settings; on API 26 and later),
 * moving the flow to NO_PERMISSION_SCREEN when neither opens.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.flow.update

class SearchGuideAction(
    arity: Int,
    @JvmField val u: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val label: Byte,
) : Action, FunctionBase, Function0<Unit> {

    override fun run() = invoke()

    override fun invoke() {
        val manager = u as UpdateManager
        when (label.toInt()) {
            18 -> manager.reset()
            19, 20, 22 -> manager.startInstall()
            21 -> openInstallSettings(manager)
            else -> throw IllegalArgumentException("label $label is not one of the update prompt's actions")
        }
    }

    private fun openInstallSettings(manager: UpdateManager) {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        val context = manager.appContext
        val screens = listOf(
            Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.packageName)),
            Intent("android.settings.SECURITY_SETTINGS"),
        )
        for (screen in screens) {
            try {
                context.startActivity(screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            } catch (e: ActivityNotFoundException) {
                // the next screen
            }
        }
        manager.stateFlow.update {
            UpdateState.copy(it as UpdateState, null, UpdateStatus.NO_PERMISSION_SCREEN, 0, null, false, false, false, 125)
        }
    }
}
