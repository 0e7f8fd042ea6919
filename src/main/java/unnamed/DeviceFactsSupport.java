/*
 * The device facts the general section shows (the app's version, the device, its Android release
 * and memory class), remembered per call site: SettingsScreens2.rememberDeviceInfo reads them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class DeviceFactsSupport {
    private DeviceFactsSupport() {
    }

    public static DeviceFacts rememberDeviceFacts(Composer composer) {
        return SettingsScreens2.rememberDeviceInfo(composer);
    }
}
