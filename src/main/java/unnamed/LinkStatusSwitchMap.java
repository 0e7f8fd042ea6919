/*
 * The when-mapping table kotlinc makes for a switch over LinkStatus (LinkSettingsSection's status
 * line): a constant's ordinal gives its branch, 1 LINKED, 2 INVALID_CODE, 3 OFFLINE, 4 FAILED.
 */
package unnamed;

public final class LinkStatusSwitchMap {
    public static final int[] ordinals = new int[LinkStatus.values().length];

    static {
        ordinals[LinkStatus.LINKED.ordinal()] = 1;
        ordinals[LinkStatus.INVALID_CODE.ordinal()] = 2;
        ordinals[LinkStatus.OFFLINE.ordinal()] = 3;
        ordinals[LinkStatus.FAILED.ordinal()] = 4;
    }

    private LinkStatusSwitchMap() {
    }
}
