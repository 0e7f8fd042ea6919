/*
 * Four no-argument actions, chosen by the kind byte, each exposed as a static constant. Kind 0
 * builds the VersoDatabase through UiUtils, kind 1 wraps a fixed color value, kind 2 returns null,
 * and any other kind wraps ColorTheme.defaultColor. Kinds 1 and 3 create a new BoxedColor on every
 * invoke call.
 */
package unnamed;

import com.tordavex.core.database.VersoDatabase;

public final class AppDependencyFactory implements Action {
    public final byte kind;
    public static final AppDependencyFactory DATABASE;
    public static final AppDependencyFactory TIMER;
    public static final AppDependencyFactory NONE;
    public static final AppDependencyFactory FALLBACK;

    static {
        AppDependencyFactory database = new AppDependencyFactory((byte) 0);
        DATABASE = database;
        AppDependencyFactory timer = new AppDependencyFactory((byte) 1);
        TIMER = timer;
        AppDependencyFactory none = new AppDependencyFactory((byte) 2);
        NONE = none;
        AppDependencyFactory fallback = new AppDependencyFactory((byte) 3);
        FALLBACK = fallback;
    }
    public AppDependencyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
        case 0:
            BaseDatabase database = (BaseDatabase) UiUtils.instantiateDatabase(VersoDatabase.class);
            return database;
        case 1:
            long light = ComposeUtils.intToHighBits(1308617531);
            BoxedColor light1 = new BoxedColor(light);
            return light1;
        case 2:
            return null;
        default:
            long main = ColorTheme.defaultColor;
            BoxedColor main1 = new BoxedColor(main);
            return main1;
        }
    }
}
