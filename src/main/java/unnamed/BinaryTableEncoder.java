/*
 * R8-outlined helpers the lowered code still calls under this holder's name. rotateAfter(key,
 * keys): the keys that follow key in keys, then the ones before it, without key itself, so its
 * first element is the next key, wrapping round at the end (DispatchAction's kind 1 moves the
 * selection to it); a key not in keys gives all keys in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BinaryTableEncoder {
    private BinaryTableEncoder() {
    }

    public static List rotateAfter(String key, List keys) {
        int index = keys.indexOf(key);
        List rotated = new ArrayList(keys.subList(index + 1, keys.size()));
        if (index > 0) {
            rotated.addAll(keys.subList(0, index));
        }
        return rotated;
    }

    /** The title a guide switch shows for a chosen category: its name. */
    public static String getChannelTitle(CategoryItem2 item) {
        return item.name;
    }
}
