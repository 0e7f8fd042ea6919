/*
 * The when-mapping table the compiler wrote for PlayerOverlay's switches over PlaybackError (raw name
 * cx4): each error's ordinal gives its case number, 1 for PROVIDER_BUSY up to 10 for CONNECTION_LOST,
 * in the enum's order (problemMessage's and playbackStatus's cases follow the same order of texts).
 */
package unnamed;

public final class uc3 {
    public static final int[] $SwitchMap$unnamed$cx4;

    static {
        int[] map = new int[PlaybackError.values().length];
        for (PlaybackError error : PlaybackError.values()) {
            map[error.ordinal()] = error.ordinal() + 1;
        }
        $SwitchMap$unnamed$cx4 = map;
    }

    private uc3() {
    }
}
