/*
 * Both tables are filled once, when the class loads. Each maps an enum ordinal to a case number,
 * and any slot left unset reads 0.
 */
package unnamed;

import com.tordavex.core.api.DevicePlatform$Companion;
import com.tordavex.core.api.DevicePlatform;

// Ordinal lookup tables for switches over DeviceFamily and DevicePlatform.
public abstract class PlatformSwitchMap {
    public static final int[] $SwitchMap$unnamed$DeviceFamily;
    public static final int[] $SwitchMap$com$tordavex$core$api$DevicePlatform;

    static {
        // Family ordinals 1, 2 and 0 map to cases 1, 2 and 3. Each write has its own try, so a
        // missing constant leaves only its own slot at 0.
        int[] familyMap = new int[DeviceFamily.values().length];
        try {
            familyMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            familyMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            familyMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DeviceFamily = familyMap;
        // Platform ordinals 2, 1 and 0 map to cases 1, 2 and 3 in the same way.
        int[] platformMap = new int[DevicePlatform.values().length];
        try {
            platformMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DevicePlatform$Companion companion = DevicePlatform.Companion;
            platformMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DevicePlatform$Companion companion = DevicePlatform.Companion;
            platformMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tordavex$core$api$DevicePlatform = platformMap;
    }
}
