/*
 * Forwards a pn5 value and a fixed item list to one of an ItemStore's three adapters picked by
 * kind, and always returns cd7.a.
 */
package unnamed;

import java.util.List;

public final class SwitchConsumer implements zz1 {
    public final byte kind;
    public final ItemStore owner;
    public final List items;

    public SwitchConsumer(ItemStore store, List list, byte kind) {
        this.kind = kind;
        this.owner = store;
        this.items = list;
    }

    @Override
    public final Object b(Object input) {
        byte currentKind = this.kind;
        cd7 unit = cd7.a;
        List currentItems = this.items;
        ItemStore currentOwner = this.owner;

        // Kind 0 goes to thirdAdapter, kind 1 to secondAdapter, and every other kind to
        // firstAdapter; each call passes the same items list held at construction.
        switch (currentKind) {
            case 0: {
                // A non-pn5 input fails the cast with ClassCastException before any adapter is
                // called.
                pn5 connection = (pn5) input;
                currentOwner.thirdAdapter.L(connection, currentItems);
                return unit;
            }
            case 1: {
                pn5 connection = (pn5) input;
                currentOwner.secondAdapter.L(connection, currentItems);
                return unit;
            }
            default: {
                pn5 connection = (pn5) input;
                currentOwner.firstAdapter.L(connection, currentItems);
                return unit;
            }
        }
    }
}
