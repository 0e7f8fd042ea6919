/*
 * PinScreen's switch over the PIN attempt's result: WRONG is case 1 (the wrong-PIN line), BLOCKED
 * case 2 (the blocked line), OK no case.
 */
package unnamed;

public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] map = new int[AttemptResult.values().length];
        map[AttemptResult.WRONG.ordinal()] = 1;
        map[AttemptResult.BLOCKED.ordinal()] = 2;
        $EnumSwitchMapping$0 = map;
    }

    private WhenMappings() {
    }
}
