/*
 * The store GuideOwner saves its second flag through (StateFlowUpdater variant 1): an item's flag,
 * as a suspend call compiled with an explicit continuation (first, as R8 left the order).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlagStore {
    Object updateFlag(Continuation continuation, Object itemId, boolean enabled);
}
