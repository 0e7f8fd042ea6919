/*
 * The compiler's switch map of the update dialog's failure text (ScreenContentLambda's update
 * dialog, a `when` over UpdateFailure): a failure's ordinal to its case, 1 storage, 2 a bad file,
 * 3 the install, 4 the download.
 */
package unnamed;

public final class UpdateSwitchMaps {
    public static final int[] $SwitchMap$unnamed$UpdateStatus;

    static {
        int[] map = new int[UpdateFailure.values().length];
        map[UpdateFailure.STORAGE.ordinal()] = 1;
        map[UpdateFailure.BAD_FILE.ordinal()] = 2;
        map[UpdateFailure.INSTALL.ordinal()] = 3;
        map[UpdateFailure.DOWNLOAD.ordinal()] = 4;
        $SwitchMap$unnamed$UpdateStatus = map;
    }

    private UpdateSwitchMaps() {
    }
}
