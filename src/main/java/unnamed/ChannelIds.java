/*
 * A station's id from its match key (the core) and its time shift: the key alone without a shift,
 * else "key|shift" (makeChannelId's form).
 */
package unnamed;

public final class ChannelIds {
    private ChannelIds() {
    }

    public static String of(String matchKey, int number) {
        return number == 0 ? matchKey : matchKey + "|" + number;
    }
}
