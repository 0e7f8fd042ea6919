/*
 * A channel key as the player names channels: "<source id>|<channel id>". split gives both parts (the
 * whole key and "" when it holds no '|').
 */
package unnamed;

import kotlin.Pair;

public final class ChannelKeys {
    private ChannelKeys() {
    }

    public static Pair split(String key) {
        int bar = key.indexOf('|');
        return bar < 0 ? new Pair(key, "") : new Pair(key.substring(0, bar), key.substring(bar + 1));
    }
}
