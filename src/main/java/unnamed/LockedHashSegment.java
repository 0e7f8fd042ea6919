/*
 * One lock-guarded segment of a hash table. Writes run while this ReentrantLock is held, and
 * findEntry reads the volatile table and count without locking. Chains are singly linked HashNode
 * lists in an AtomicReferenceArray, and creating, copying and writing nodes is delegated to
 * owner.nodeOps, while key comparison is delegated to owner.keyEquivalence. Every 64th recorded
 * access and every put tries a non-blocking drain through the drainQueues hook, which subclasses
 * fill in along with onAccess.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LockedHashSegment extends ReentrantLock {
    /**
     * Counts accesses since the last drain; it is reset to 0 whenever drainIfDue gets the lock.
     */
    public final AtomicInteger accessTicks = new AtomicInteger();
    /**
     * Volatile so that findEntry, which runs without the lock, sees the count written at the end
     * of each put.
     */
    public volatile int count;
    public int modCount;
    public final SegmentOwner owner;
    /**
     * Three quarters of the table length: a table of 16 slots holds 12 entries before putValue
     * resizes it.
     */
    public int threshold;
    /**
     * Slots are chosen with hash & (length - 1), so the length, including initialCapacity, must be
     * a power of two for every slot to be used.
     */
    public volatile AtomicReferenceArray table;

    public LockedHashSegment(SegmentOwner segmentOwner, int initialCapacity) {
        this.owner = segmentOwner;
        AtomicReferenceArray atomicReferenceArray = new AtomicReferenceArray(initialCapacity);
        this.threshold = (atomicReferenceArray.length() * 3) / 4;
        this.table = atomicReferenceArray;
    }

    public final HashNode findEntry(int i, Object obj) {
        if (this.count != 0) {
            AtomicReferenceArray atomicReferenceArray = this.table;
            // Walks the chain in the hash's slot without locking; hashes are compared first, so
            // the equivalence check runs only on matching nodes.
            for (HashNode node = (HashNode) atomicReferenceArray.get(i & (atomicReferenceArray.length() - 1)); node != null; node = node.next()) {
                if (node.hash() == i) {
                    Object obj2 = node.getKey();
                    if (obj2 == null) {
                        // A node with a null key is passed over, and a drain is tried only if the
                        // lock is free, so lookups never block.
                        drainNow();
                    } else if (this.owner.keyEquivalence.matches(obj, obj2)) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    public void onAccess() {
    }

    public void drainQueues() {
    }

    public final void recordAccess() {
        // Drains on every 64th access, since the mask is 0 at counts 64, 128 and so on.
        if ((this.accessTicks.incrementAndGet() & 63) == 0) {
            drainIfDue();
        }
    }

    /**
     * Returns WriteResult.VALUE when the key was already present, replacing its value unless
     * onlyIfAbsent is set, and returns null when a new node was added.
     */
    public final Object putValue(int i, Object key, Object value, boolean onlyIfAbsent) {
        lock();
        try {
            drainIfDue();
            int newCount = this.count + 1;
            if (newCount > this.threshold) {
                // A resize can lower count when copies come back null, so the new count is
                // computed again.
                resize();
                newCount = this.count + 1;
            }
            AtomicReferenceArray currentTable = this.table;
            int currentSlot = (currentTable.length() - 1) & i;
            HashNode oldHead = (HashNode) currentTable.get(currentSlot);
            for (HashNode node = oldHead; node != null; node = node.next()) {
                Object nodeKey = node.getKey();
                if (node.hash() == i && nodeKey != null && this.owner.keyEquivalence.matches(key, nodeKey)) {
                    WriteResult result = WriteResult.VALUE;
                    if (onlyIfAbsent) {
                        return result;
                    }
                    this.modCount++;
                    setValue(node, value);
                    return result;
                }
            }
            this.modCount++;
            // New nodes go at the head, linked to the old head, so the existing nodes stay
            // reachable for lock-free readers.
            HashNode newNode = this.owner.nodeOps.newNode(asSegment(), key, i, oldHead);
            setValue(newNode, value);
            currentTable.set(currentSlot, newNode);
            // count is written last, after the node is already in the table.
            this.count = newCount;
            return null;
        } finally {
            unlock();
        }
    }

    /**
     * Rebuilds the chain without hashNode2: each node from hashNode up to it is copied onto
     * hashNode2's successor. For chain A, B, C, D with C removed, the result is B', A', D, and B'
     * is returned. count drops only for nodes whose copy is null.
     */
    public final HashNode removeFromChain(HashNode hashNode, HashNode hashNode2) {
        int i = this.count;
        HashNode next = hashNode2.next();

        while (hashNode != hashNode2) {
            HashNode copy = this.owner.nodeOps.copyNode(asSegment(), hashNode, next);
            if (copy != null) {
                next = copy;
            } else {
                i--;
            }
            hashNode = hashNode.next();
        }
        this.count = i;
        return next;
    }

    public final void resize() {
        AtomicReferenceArray oldTable = this.table;
        int length = oldTable.length();
        // At 2^30 slots the table stops growing, and further puts only lengthen the chains.
        if (length >= 1073741824) {
            return;
        }
        int currentCount = this.count;
        // Doubling adds one hash bit: going from 16 to 32 slots changes the mask from 15 to 31, so
        // a node stays in slot i or moves to slot i + 16.
        AtomicReferenceArray newTable = new AtomicReferenceArray(length << 1);
        this.threshold = (newTable.length() * 3) / 4;
        int length2 = newTable.length() - 1;
        for (int i2 = 0; i2 < length; i2++) {
            HashNode hashNode = (HashNode) oldTable.get(i2);
            if (hashNode != null) {
                HashNode next = hashNode.next();
                int hash = hashNode.hash() & length2;
                if (next == null) {
                    newTable.set(hash, hashNode);
                } else {
                    // The trailing run of nodes that land in one slot is moved as is.
                    HashNode hashNode2 = hashNode;
                    int i3 = hash;
                    for (HashNode node = next; node != null; node = node.next()) {
                        int i4 = node.hash() & length2;
                        if (i4 != i3) {
                            i3 = i4;
                            hashNode2 = node;
                        }
                    }
                    newTable.set(i3, hashNode2);
                    // Nodes before that run are copied into their new slots.
                    for (HashNode node = hashNode; node != hashNode2; node = node.next()) {
                        int i5 = node.hash() & length2;
                        HashNode hashNode4 = (HashNode) newTable.get(i5);
                        // Copies are prepended to whatever the new slot already holds; a null copy
                        // is dropped and lowers the count.
                        HashNode copyNode = this.owner.nodeOps.copyNode(asSegment(), node, hashNode4);
                        if (copyNode != null) {
                            newTable.set(i5, copyNode);
                        } else {
                            currentCount--;
                        }
                    }
                }
            }
        }
        // The new table is published before count, once every node has been placed.
        this.table = newTable;
        this.count = currentCount;
    }

    public final void drainIfDue() {
        // tryLock makes the drain skip when another thread holds the lock; the holder itself, as
        // in putValue, gets it again because the lock is reentrant.
        if (tryLock()) {
            try {
                drainQueues();
                this.accessTicks.set(0);
            } finally {
                unlock();
            }
        }
    }

    /**
     * Hook that lets subclasses pass a different segment to nodeOps; here it is the segment
     * itself.
     */
    public LockedHashSegment asSegment() {
        return this;
    }

    public final void setValue(HashNode hashNode, Object value) {
        this.owner.nodeOps.writeValue(asSegment(), hashNode, value);
    }

    /**
     * Works like drainIfDue but leaves the access counter unchanged.
     */
    public final void drainNow() {
        if (tryLock()) {
            try {
                drainQueues();
            } finally {
                unlock();
            }
        }
    }
}
