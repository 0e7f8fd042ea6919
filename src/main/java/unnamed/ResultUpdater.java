/*
 * Update function whose mode is chosen by the type byte. Type 0 copies the held FightEvent,
 * attaches the update context under key, records key as TRUE in the copy's attributes map, and
 * returns the copy. Any other type attaches the context to the held event itself and returns that
 * same instance.
 */
package unnamed;

import java.util.HashMap;

public final class ResultUpdater implements ResultFunction {
    public final byte type;
    public final FightEvent evictResult;
    public final String key;

    public ResultUpdater(FightEvent copyResult, String key, byte state) {
        this.type = state;
        this.evictResult = copyResult;
        this.key = key;
    }

    @Override
    public final FightEvent apply(UpdateContext result) {
        byte type = this.type;
        String key = this.key;
        FightEvent evictResult = this.evictResult;
        switch (type) {
            case 0:
                {
                    FightEvent copy = evictResult.copy();
                    copy.attach(key, result);
                    ((HashMap) copy.attributes).put(key, Boolean.TRUE);
                    return copy;
                }
            default:
                evictResult.attach(key, result);
                return evictResult;
        }
    }
}
